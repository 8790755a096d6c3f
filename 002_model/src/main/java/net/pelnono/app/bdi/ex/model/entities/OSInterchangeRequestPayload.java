/*
 * JPA entity for table WSJP that holds a binary payload, a processed flag, a sequence-generated
 * number and a lazily loaded link to an OSInterchangeHead. The public getters and setters first
 * reject disposed objects, then delegate to the _persistence_get_/_persistence_set_ accessors.
 * Those accessors check the fetch group and fire a property change event before they touch a
 * field. The head link goes through a value holder so it can load lazily, and setHead also updates
 * the old and new heads through their internal payload methods. Before the first persist, the
 * PrePersist hook runs fillContent to stamp the creation date and time and to reset processed.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.PostPersist;
import javax.persistence.PostUpdate;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.Valid;
import javax.xml.bind.annotation.XmlTransient;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.utils.datehelper.DateHelper;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Entity
@Table(name = "WSJP")

public class OSInterchangeRequestPayload extends BaseSEQ implements IEntity,PersistenceWeaved,PersistenceObject,PersistenceWeavedFetchGroups,PersistenceWeavedLazy,PersistenceWeavedChangeTracking {

	/**
	 * the logger
	 */
	private static Logger log = LoggerFactory.getLogger(OSInterchangeRequestPayload.class);
	
				
			/**
			 * the persistence service for this entity
			 */
			private static IPersistenceService persistenceService;
		/**
		 * returns the name of the persistence unit to be used by this entity
		 */
		
		
		public static String getPersistenceUnit() {
			return "BID";
		}
		/*
		*  the qualifier for multi tenant
		*/
		
		
		public static String GetMultiTenantPropertyID() {
			return "";
		}
		
		
		/**
		 * throws a RuntimeException if the object has already been disposed.
		 */
		private void checkDisposed() {
		// Guard called first by every public getter and setter here; internalSetHead and the
		// _persistence_ accessors skip it.
		if(isDisposed()) {
			 throw new RuntimeException("Object already disposed: "+this);
		}
		}
		@Override
		@Dispose	
		public void dispose() {
		// A second call returns early, so super.dispose runs at most once per object.
		if(isDisposed()) {
		return;
				}
					super.dispose();
		
		}
	static final long serialVersionUID = -2436834565765295756L;
	
	
	
		
	
	/**
	 * With allocationSize 1, each insert takes exactly one value from WSJP_SEQ rather than a
	 * preallocated block.
	 */
	@SequenceGenerator(name="WSJP_SEQ",allocationSize=1)@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WSJP_SEQ")


@Hidden	
	@Column(name="SEQ")
	

	private int seq;




	
	/**
	 * Stored as a LOB in column PAYLOAD and loaded eagerly together with the row.
	 */
	@Lob

	

	@Column(name="PAYLOAD")
	
	
	@Basic(fetch = FetchType.EAGER)
	
	

	@Properties (properties = {
		@Property(key = "type", value = "richTextArea")
	})
	@Valid
	private byte[] payload;




	

	/**
	 * A primitive defaults to false, and fillContent writes false again before the first persist.
	 */
	@Column(name="PROCESSED")
	
	

	private boolean processed;




	
		
		/**
		 * Loaded lazily: the real value lives in _persistence_head_vh, and this field is a cache
		 * that the head accessors refresh from the holder.
		 */
		@ManyToOne(fetch=FetchType.LAZY) 
		
		@JoinColumn(name="HEAD_ID")
		
		private OSInterchangeHead head;
		
		

	
	/**
	 * No-argument constructor, needed by JPA and used by _persistence_new.
	 */
	public OSInterchangeRequestPayload(){
		super();
	}
	

public int getSeq () {
	checkDisposed();
	return _persistence_get_seq();
}

public void setSeq (int seq) {
		checkDisposed();

	_persistence_set_seq(seq);
}


public byte[] getPayload () {
	checkDisposed();
	return _persistence_get_payload();
}

public void setPayload (byte[] payload) {
		checkDisposed();

	_persistence_set_payload(payload);
}


public boolean getProcessed () {
	checkDisposed();
	return _persistence_get_processed();
}

public void setProcessed (boolean processed) {
		checkDisposed();

	_persistence_set_processed(processed);
}




public OSInterchangeHead getHead() {
	checkDisposed();
	return _persistence_get_head();
}

public void setHead(OSInterchangeHead head) {
	checkDisposed();
	// The old head must drop this payload before the reference is replaced, or it would keep a
	// stale entry; a null argument only detaches.
	if (_persistence_get_head() != null) {
		_persistence_get_head().internalRemoveFromPayloads(this);
	}
	internalSetHead(head);
	if (_persistence_get_head() != null) {
		_persistence_get_head().internalAddToPayloads(this);
	}
}

/**
 * Sets the reference without the disposal check or any call on the head side.
 */
public void internalSetHead(OSInterchangeHead head) {
	_persistence_set_head(head);
}

/**
 * this method is provided to fill the object with content, esp. if there are non persisted derived fields
 */
public void fillContent() {


// The creation time is derived from the same Date, so date and time describe one instant.
Date _date = new Date();
setCreationDate(_date);
setCreationTime(DateHelper.getTime(getCreationDate()));
	
	// Because this runs from prePersistHook, setProcessed(true) before the first persist is stored
	// as false.
	_persistence_set_processed(false);}

/*
 * Callback which will be called from jpa machinery.
 */
	@Override
	@PreRemove
	protected void preRemove(){
	}
	
	/*
	 * returns a list of superindex entities
	 */
	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		 // No superindex entities, so the list is always empty.
		 List<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
	
		return superindexes;
	}
	
	/*
	 * General update superindex method.
	 */
	@Override
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
}
	
	/*
	 * Triggers the full rebuild of superindex fields. 
	 */
	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	
	}
	
	
	/*
	 * Marker to check the need to make a full superindex rebuild.
	 */
	 
	 public static boolean needsFullySuperindexRebuild() {
		// Always false, so a full superindex rebuild is never requested for this entity.
		return false;
	 }

	
	/*
	 * Callback which will be called from jpa machinery.
	 */
	@PrePersist
	protected void prePersistHook() {
		try{
		fillContent();
		}catch(Exception e){
			log.error("exception in prePersistHook: ",e);
			// fillContent declares no checked exceptions, so the rethrow compiles, and the persist
			// still fails after the error is logged.
			throw e;
		}

}

	/*
	 * Callback which will be called from jpa machinery.
	 */
	@PostPersist
	protected void postPersistHook(){

}


	/*
	 * Callback which will be called from jpa machinery.
	 */
	@PostUpdate
	protected void postUpdateHook(){


}


	/**
	 * Transient and XML-transient, so the holder is neither mapped to a column nor marshalled.
	 */
	@Transient
	@XmlTransient
		protected WeavedAttributeValueHolderInterface _persistence_head_vh;
	
@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// Runs on the copy, so this is the clone: its head holder is cloned rather than shared,
		// and its listener, fetch group, session and key are cleared.
		OSInterchangeRequestPayload cloneObj = (OSInterchangeRequestPayload)this;
		if (_persistence_head_vh != null) {
			cloneObj._persistence_head_vh = (WeavedAttributeValueHolderInterface)_persistence_head_vh.clone();
		}
			cloneObj._persistence_listener = null;
			cloneObj._persistence_fetchGroup = null;
			cloneObj._persistence_session = null;
			cloneObj._persistence_primaryKey = null;
			return cloneObj;
	}

	@Override
		public Object _persistence_new(PersistenceObject original) {
		// Builds a fresh instance with the no-argument constructor; original is not read.
		return new OSInterchangeRequestPayload();
	}
	
	@Override
		public Object _persistence_get(String attribute) {
		// Names are compared by reference, so only the identical string constant matches and any
		// other name falls to the superclass. Raw fields are returned, so head may still be null
		// when the holder has not been loaded.
		if (attribute == "head") {
				return head;
				}
				if (attribute == "processed") {
				return processed;
				}
				if (attribute == "payload") {
				return payload;
				}
				if (attribute == "seq") {
				return seq;
				}
		return super._persistence_get(attribute);
	}
	
	@Override
		public void _persistence_set(String attribute, Object value) {
		if (attribute == "head") {
				head = (OSInterchangeHead)value;
				return;
				}
				if (attribute == "processed") {
				// An unboxing cast, so a null value throws NullPointerException, as does seq
				// below.
				processed = (Boolean)value;
				return;
				}
				if (attribute == "payload") {
				payload = (byte[])value;
				return;
				}
				if (attribute == "seq") {
				seq = (Integer)value;
				return;
				}
		super._persistence_set(attribute, value);
	}
	
	protected void _persistence_initialize_head_vh(){
	// Creates the holder on first use, wrapping the current field value, and marks it as newly
	// weaved.
	if (_persistence_head_vh == null) {
			this._persistence_head_vh = new ValueHolder(head);
					this._persistence_head_vh.setIsNewlyWeavedValueHolder(true);
				}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_head_vh() {
		_persistence_initialize_head_vh();
		// A coordinated or newly created holder is re-read through the getter and re-set if the
		// field and the holder differ.
		if (_persistence_head_vh.isCoordinatedWithProperty() || _persistence_head_vh.isNewlyWeavedValueHolder()) {
		      		OSInterchangeHead head = _persistence_get_head();
if (head != this._persistence_head_vh.getValue()) {
	_persistence_set_head(head);
}
		
	}
	return _persistence_head_vh;
}	
	

public void _persistence_set_head_vh(WeavedAttributeValueHolderInterface valueHolder) {
	this._persistence_head_vh = valueHolder;
// An instantiated holder pushes its value into the field through the setter, which fires a change
// event. Otherwise the field is cleared so the next read goes through the holder.
if (valueHolder.isInstantiated()) {
			OSInterchangeHead head = _persistence_get_head();
Object value = valueHolder.getValue();
if (head != value) {
	_persistence_set_head((OSInterchangeHead)value);
}
		
	} else {
	      		head = null;
		
	}
}
	public OSInterchangeHead _persistence_get_head() {
		_persistence_checkFetched("head");
_persistence_initialize_head_vh();
// Reading through the holder may trigger the lazy load, and the field is refreshed from the
// result.
head = (OSInterchangeHead)this._persistence_head_vh.getValue();
return head;
}

public void _persistence_set_head(OSInterchangeHead head) {
_persistence_checkFetchedForSet("head");
_persistence_initialize_head_vh();
// The field is refreshed first so the change event carries the holder's real old value; then both
// the field and the holder take the new head.
this.head = (OSInterchangeHead)this._persistence_head_vh.getValue();
_persistence_propertyChange("head", this.head, head);
this.head = head;
this._persistence_head_vh.setValue(head);
}
	public boolean _persistence_get_processed() {
		_persistence_checkFetched("processed");
return processed;
}

public void _persistence_set_processed(boolean processed) {
_persistence_checkFetchedForSet("processed");
// Values are boxed for the event, which fires before assignment, so the old value is still in the
// field.
_persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
this.processed = processed;
}
	public byte[] _persistence_get_payload() {
		_persistence_checkFetched("payload");
return payload;
}

public void _persistence_set_payload(byte[] payload) {
_persistence_checkFetchedForSet("payload");
// The array reference itself is stored and reported.
_persistence_propertyChange("payload", this.payload, payload);
this.payload = payload;
}
	public int _persistence_get_seq() {
		_persistence_checkFetched("seq");
return seq;
}

public void _persistence_set_seq(int seq) {
_persistence_checkFetchedForSet("seq");
// Same pattern as processed: boxed event first, then assignment.
_persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
this.seq = seq;
}
}
