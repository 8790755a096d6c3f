/*
 * A JPA entity stored in table WS70 that holds a header record: a sequence-generated seq, ccid, a
 * processed flag, a message number, a lazy link to an OSInterchangeHead and two eagerly loaded
 * child lists, modules and locations. Public accessors first reject a disposed object, then go
 * through the _persistence_get/_persistence_set methods, which run a fetch-group check before
 * touching the field. headEntry is read and written through a value holder rather than directly.
 * Before the first persist, the creation date and time are stamped and processed is reset.
 * Disposing the head disposes every loaded child before the base class.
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

@Entity
@Table(name = "WS70")

public class BID_CRDATAHead extends BaseSEQ implements IEntity,PersistenceWeaved,PersistenceObject,PersistenceWeavedFetchGroups,PersistenceWeavedLazy{

 private static Logger log = LoggerFactory.getLogger(BID_CRDATAHead.class);
 
   private static IPersistenceService persistenceService;
   	
   	public static String getPersistenceUnit() {
   		return "BID";
   	}	
   	public static String GetMultiTenantPropertyID() {
		return "";
   	}

	/**
	 * Throws if this object has already been disposed.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
   @Override
    @Dispose
    public void dispose() {
        // Disposing twice is a no-op, so children are never disposed a second time.
        if (isDisposed()) {
            return;
        }
        // The finally block makes super.dispose run even if disposing a child throws.
        try{
        // Each child is disposed, then the list reference is dropped. A later internalGetModules
        // call would create a fresh empty list.
        if (_persistence_get_modules() != null) {
            for (BID_CRDATAModule element : (List<BID_CRDATAModule>) _persistence_get_modules()) {
                element.dispose();
            }
            _persistence_set_modules(null);
        }
        if (_persistence_get_locations() != null) {
            for (BID_CRDATALocation element : (List<BID_CRDATALocation>) _persistence_get_locations()) {
                element.dispose();
            }
            _persistence_set_locations(null);
        }
        } finally {
            super.dispose();
        }
    }

	/**
	 * The field seq
	 */
 	
	@SequenceGenerator(name = "WS70_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS70_SEQ")
	@Hidden
	@Column(name="SEQ")
	private int seq;
	
	/**
	 * The field ccid
	 */
 	
	@Column(name="CCID")
	private long ccid;
	
	/**
	 * The field processed
	 */
 	
	@Column(name="PROCESSED")
	private boolean processed = false;
	
	/**
	 * The field messageNumber
	 */
 	
	@Column(name="MESSAGE_NUMBER")
	private long messageNumber;
	
	/**
	 * The field headEntry
	 */
 	
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name= "HEAD_ENTRY_ID")
	private OSInterchangeHead headEntry;
	
	
/**
	 * Returns the value of field seq
	 * @return the value of field seq
	 * 
	 */
	
	public int getSeq() {
        // Like every public accessor here, this checks disposal first and then reads through the
        // weaved accessor, which runs the fetch-group check.
        checkDisposed();
        return _persistence_get_seq();
	}
	
/**
	 * Sets a new value for field seq
	 * @param seq new value
	 * 
	 */
	
	public void setSeq(int seq) {
        checkDisposed();        
		_persistence_set_seq(seq);
	}
	
 /**
 * the many-sided attribute modules
 */
	@JoinColumn(name= "MODULES_ID")
	@OneToMany(mappedBy = "head", cascade = CascadeType.REMOVE, orphanRemoval = true, fetch = FetchType.EAGER)
		private List<BID_CRDATAModule> modules;
	
	
/**
	 * Returns the value of field ccid
	 * @return the value of field ccid
	 * 
	 */
	
	public long getCcid() {
        checkDisposed();
        return _persistence_get_ccid();
	}
	
/**
	 * Sets a new value for field ccid
	 * @param ccid new value
	 * 
	 */
	
	public void setCcid(long ccid) {
        checkDisposed();        
		_persistence_set_ccid(ccid);
	}
	
/**
	 * Returns the value of field processed
	 * @return the value of field processed
	 * 
	 */
	
	public boolean getProcessed() {
        checkDisposed();
        return _persistence_get_processed();
	}
	
/**
	 * Sets a new value for field processed
	 * @param processed new value
	 * 
	 */
	
	public void setProcessed(boolean processed) {
        checkDisposed();        
		_persistence_set_processed(processed);
	}
	
/**
	 * Returns the value of field messageNumber
	 * @return the value of field messageNumber
	 * 
	 */
	
	public long getMessageNumber() {
        checkDisposed();
        return _persistence_get_messageNumber();
	}
	
/**
	 * Sets a new value for field messageNumber
	 * @param messageNumber new value
	 * 
	 */
	
	public void setMessageNumber(long messageNumber) {
        checkDisposed();        
		_persistence_set_messageNumber(messageNumber);
	}
	
/**
	 * Returns the value of field headEntry
	 * @return the value of field headEntry
	 * 
	 */
	
	public OSInterchangeHead getHeadEntry() {
        checkDisposed();
        return _persistence_get_headEntry();
	}
	
/**
	 * Sets a new value for field headEntry
	 * @param headEntry new value
	 * 
	 */
	
	public void setHeadEntry(OSInterchangeHead headEntry) {
        // This keeps both sides in step. Moving from head A to head B calls
        // A.internalRemoveFromCrdataheads(this), sets the field to B, then calls
        // B.internalAddToCrdataheads(this). Passing null detaches this object and adds it nowhere.
        checkDisposed();        
		if (_persistence_get_headEntry() != null) {
	          _persistence_get_headEntry().internalRemoveFromCrdataheads(this);
	    }
	    internalSetHeadEntry(headEntry);
	    if (_persistence_get_headEntry() != null) {
	  		_persistence_get_headEntry().internalAddToCrdataheads(this);
	    }
	}
	
/**
	 * Sets a new value for field headEntry
	 * @param headEntry new value
	 * 
	 */
	
	public void internalSetHeadEntry(OSInterchangeHead headEntry) {
        // This sets only this side. It has no disposal check and updates no OSInterchangeHead
        // collection.
        _persistence_set_headEntry(headEntry);
	}
	
	

	    public List<BID_CRDATAModule> getModules() {
			checkDisposed();
			// The list is read-only to callers, so changes must go through addToModules and
			// removeFromModules. It is created empty on first use, so the result is never null.
			return Collections.unmodifiableList(internalGetModules());
		}
		
		public void setModules(List<BID_CRDATAModule> newList) {
			// The loop runs over a copy so it stays valid if removing an element changes the
			// backing list. A null newList throws only after all old elements have been removed.
			for (BID_CRDATAModule oldElement : new ArrayList<>(internalGetModules())) {
				removeFromModules(oldElement);
			}
			for (BID_CRDATAModule newElement : newList) {
				addToModules(newElement);
			}
		}
		
		
		public List<BID_CRDATAModule> internalGetModules(){
			// The list is created lazily so that the internal add and remove methods never see
			// null.
			if (_persistence_get_modules() == null) {
				_persistence_set_modules(new ArrayList<>());
			}
			return _persistence_get_modules();
		}
		
		public void addToModules(BID_CRDATAModule element) {
			checkDisposed();
			// This only points the child at this head and does not touch modules itself. A null
			// element throws NullPointerException.
			element.setHead(this);
		}
		
		public void removeFromModules(BID_CRDATAModule element) {	
			checkDisposed();	
			element.setHead(null);
		}
		
		
		public void internalAddToModules(BID_CRDATAModule element) {
			// Null is ignored, but duplicates are not checked, so adding the same element twice
			// stores it twice.
			if(element == null){
	        return;
	      }
	      internalGetModules().add(element);
		}
	  	
		public void internalRemoveFromModules(BID_CRDATAModule element) {
			// This removes the first equal element, and does nothing if the element is absent.
			internalGetModules().remove(element);
		}
			
	
 /**
 * the many-sided attribute locations
 */
	@JoinColumn(name= "LOCATIONS_ID")
	@OneToMany(mappedBy = "head", cascade = CascadeType.REMOVE, orphanRemoval = true, fetch = FetchType.EAGER)
		private List<BID_CRDATALocation> locations;
	
	
	    public List<BID_CRDATALocation> getLocations() {
			checkDisposed();
			return Collections.unmodifiableList(internalGetLocations());
		}
		
		/**
		 * This works like setModules: old elements are detached via a copy, then each new element
		 * is attached through the child's setHead.
		 */
		public void setLocations(List<BID_CRDATALocation> newList) {
			for (BID_CRDATALocation oldElement : new ArrayList<>(internalGetLocations())) {
				removeFromLocations(oldElement);
			}
			for (BID_CRDATALocation newElement : newList) {
				addToLocations(newElement);
			}
		}
		
		
		/**
		 * The list is created lazily, exactly as for modules.
		 */
		public List<BID_CRDATALocation> internalGetLocations(){
			if (_persistence_get_locations() == null) {
				_persistence_set_locations(new ArrayList<>());
			}
			return _persistence_get_locations();
		}
		
		public void addToLocations(BID_CRDATALocation element) {
			checkDisposed();
			element.setHead(this);
		}
		
		public void removeFromLocations(BID_CRDATALocation element) {	
			checkDisposed();	
			element.setHead(null);
		}
		
		
		/**
		 * Null is ignored; duplicates are kept.
		 */
		public void internalAddToLocations(BID_CRDATALocation element) {
			if(element == null){
	        return;
	      }
	      internalGetLocations().add(element);
		}
	  	
		public void internalRemoveFromLocations(BID_CRDATALocation element) {
			internalGetLocations().remove(element);
		}
			
	
	static final long serialVersionUID = -6769563046499142164l;

/**
	 * The empty constructor
	 * 
	 */
	
	public BID_CRDATAHead() {
		super();
	}

	

    /**
	 * Sets creation date and time and resets the processed flag.
	 */

	public void fillContent() {
		// The time is derived from the stored creation date, so both come from the same instant.
		// processed is set through the weaved setter, which skips the disposal check.
		Date now = new Date();
		setCreationDate(now);
		setCreationTime(DateHelper.getTime(getCreationDate()));
		_persistence_set_processed(false);
	}

	@Override
	@PreRemove
	protected void preRemove() {
	}
	
	/**
	 * This returns a new empty list on every call.
	 */
	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
    	ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<>();
		return superindexes;
	}
	
	@Override
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
	}
	
	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
    }
	
	public static boolean needsFullySuperindexRebuild() {
return false;
	}
		
	/**
	 * The exception is logged and then rethrown, so the failure still reaches the persist call.
	 */
	@PrePersist
	protected void prePersistHook() {
		try {
				fillContent();
		} catch (Exception e1) {
			log.error("exception in prePersistHook: ", e1);
			throw e1;
		}
	}
	
	@PostPersist
	protected void postPersistHook() {
	}
	
	@PostUpdate
	protected void postUpdateHook() {
	}

	/**
	 * The value holder is cloned so the copy does not share it with the original. The fetch group,
	 * session and primary key are cleared so the clone is not tied to the source's persistence
	 * state.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_headEntry_vh != null) {	
			_persistence_headEntry_vh = (WeavedAttributeValueHolderInterface) _persistence_headEntry_vh.clone();
		}
 		_persistence_fetchGroup = null;
		_persistence_session = null;
 		_persistence_primaryKey = null;

		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject original) {
		// This returns a fresh empty instance and ignores the original.
		return new BID_CRDATAHead();
	}
	
	@Override
	public Object _persistence_get(String attributeName){
        // Names are compared with ==, by identity, so a name matches only when it is the same
        // interned String as the literal. Anything unmatched goes to the superclass. Fields are
        // read directly, with no fetch check, and primitives are boxed.
        if (attributeName == "processed") {
            return this.processed;
        }
		if (attributeName == "messageNumber") {
		    return this.messageNumber;
		}
		if (attributeName == "ccid") {
		    return this.ccid;
		}
		if (attributeName == "headEntry") {
		    return this.headEntry;
		}
		if (attributeName == "locations") {
		    return this.locations;
		}
		if (attributeName == "seq") {
		    return this.seq;
		}
		if (attributeName == "modules") {
		    return this.modules;
		}
		return super._persistence_get(attributeName);	
	}
	
	@Override
	public void _persistence_set(String attributeName, Object attributeValue){
		// The casts unbox primitives, so null for processed, messageNumber, ccid or seq throws
		// NullPointerException, and a wrong type throws ClassCastException.
		if(attributeName == "processed"){
		    this.processed = (Boolean)attributeValue;
		    return;
		}		
		if(attributeName == "messageNumber"){
		    this.messageNumber = (Long)attributeValue;
		    return;
		}		
		if(attributeName == "ccid"){
		    this.ccid = (Long)attributeValue;
		    return;
		}		
		if(attributeName == "headEntry"){
		    this.headEntry = (OSInterchangeHead)attributeValue;
		    return;
		}		
		if(attributeName == "locations"){
		    this.locations = (List)attributeValue;
		    return;
		}		
		if(attributeName == "seq"){
		    this.seq = (Integer)attributeValue;
		    return;
		}		
		if(attributeName == "modules"){
		    this.modules = (List)attributeValue;
		    return;
		}		
			super._persistence_set(attributeName, attributeValue);
	}
	
	/**
	 * The holder is transient and excluded from XML binding, so it is neither stored nor
	 * serialized.
	 */
	@Transient
    @XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_headEntry_vh;

	public boolean _persistence_get_processed() {
	   	// The fetch check runs before the field is returned, so an unfetched attribute is handled
	   	// before its value is used.
	   	_persistence_checkFetched("processed");
	    return processed;
	}

	public void _persistence_set_processed(boolean processed) {
	   	_persistence_checkFetchedForSet("processed");
		this.processed = processed;
	}

	public long _persistence_get_messageNumber() {
	   	_persistence_checkFetched("messageNumber");
	    return messageNumber;
	}

	public void _persistence_set_messageNumber(long messageNumber) {
	   	_persistence_checkFetchedForSet("messageNumber");
		this.messageNumber = messageNumber;
	}

	public long _persistence_get_ccid() {
	   	_persistence_checkFetched("ccid");
	    return ccid;
	}

	public void _persistence_set_ccid(long ccid) {
	   	_persistence_checkFetchedForSet("ccid");
		this.ccid = ccid;
	}

	/**
	 * The holder is created once, wrapping the current field value, and marked as newly weaved.
	 */
	protected void _persistence_initialize_headEntry_vh() {
		if (_persistence_headEntry_vh == null) {
			_persistence_headEntry_vh = new ValueHolder(headEntry);
			_persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * If the holder is coordinated with the property or newly weaved, the current field value is
	 * pushed into it when the two differ, before the holder is returned.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
		_persistence_initialize_headEntry_vh();
		if (_persistence_headEntry_vh.isCoordinatedWithProperty() ||_persistence_headEntry_vh.isNewlyWeavedValueHolder()) {
            OSInterchangeHead tempHeadEntry = _persistence_get_headEntry();
			if (tempHeadEntry != _persistence_headEntry_vh.getValue()) {
				_persistence_set_headEntry(tempHeadEntry);
			}
 		}
		return _persistence_headEntry_vh;
	}
	
	/**
	 * An instantiated holder's value is copied into the field through the setter. Otherwise the
	 * field is cleared so that it is later read from the holder. A null argument throws
	 * NullPointerException.
	 */
	public void _persistence_set_headEntry_vh(WeavedAttributeValueHolderInterface _persistence_headEntry_vh) {
		this._persistence_headEntry_vh = _persistence_headEntry_vh;
		if (_persistence_headEntry_vh.isInstantiated()) {
            OSInterchangeHead tempHeadEntry = _persistence_get_headEntry();
			Object value = _persistence_headEntry_vh.getValue();
			if (tempHeadEntry != value) {
				_persistence_set_headEntry((OSInterchangeHead)value);
			}
		} else {
			headEntry = null;
		}
	}
	
	/**
	 * The field is refreshed from the holder on each read, so the holder's value wins over
	 * whatever the field held.
	 */
	public OSInterchangeHead _persistence_get_headEntry() {
		_persistence_checkFetched("headEntry");
		_persistence_initialize_headEntry_vh();
		headEntry = (OSInterchangeHead)_persistence_headEntry_vh.getValue();
		return headEntry;
	}

	/**
	 * After this call, the field and the holder both hold the new value.
	 */
	public void _persistence_set_headEntry(OSInterchangeHead headEntry) {
		_persistence_checkFetchedForSet("headEntry");
		_persistence_initialize_headEntry_vh();
		this.headEntry = (OSInterchangeHead) _persistence_headEntry_vh.getValue();
		this.headEntry = headEntry;
		_persistence_headEntry_vh.setValue(headEntry);
	}

	/**
	 * Unlike internalGetLocations, this creates nothing and can return null.
	 */
	public List _persistence_get_locations() {
		_persistence_checkFetched("locations");
		return locations;
	}

	public void _persistence_set_locations(List locations) {
		_persistence_checkFetchedForSet("locations");
		this.locations = locations;
	}

	public int _persistence_get_seq() {
		_persistence_checkFetched("seq");
		return seq;
	}

	public void _persistence_set_seq(int seq) {
		_persistence_checkFetchedForSet("seq");
		this.seq = seq;
	}

	/**
	 * This can return null; internalGetModules is the variant that creates the list.
	 */
	public List _persistence_get_modules() {
		_persistence_checkFetched("modules");
		return modules;
	}

	public void _persistence_set_modules(List modules) {
		_persistence_checkFetchedForSet("modules");
		this.modules = modules;
	}
	
}
