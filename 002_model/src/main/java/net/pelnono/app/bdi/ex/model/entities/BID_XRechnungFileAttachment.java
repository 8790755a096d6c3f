/*
 * Stores one file attachment row in table WS87 of the BID persistence unit: the file bytes, name,
 * MIME type, description, an attachment id, a ccid and a processed flag, linked many-to-one to a
 * BID_XRechnung. Each public getter and setter first rejects a disposed instance. It then goes
 * through a _persistence_get_/_persistence_set_ pair, which checks the fetch group and reports the
 * old and new value to EclipseLink change tracking before touching the field. The xRechnung link
 * is read through a lazy value holder, and setXRechnung also updates the parent's attachment
 * collection. Before the first insert, the JPA callback stamps the creation date and time and
 * clears processed.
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
@Table(name="WS87")
public class BID_XRechnungFileAttachment  extends BaseSEQ implements IEntity,PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking{

    private static Logger log = LoggerFactory.getLogger(BID_XRechnungFileAttachment.class);
    

	private static IPersistenceService persistenceService;

	public static String getPersistenceUnit() {
		return "BID";
	}

	public static String GetMultiTenantPropertyID() {
		return ""; 
	} 

	/**
	 * Guards every public accessor: once dispose has run, any get or set throws a RuntimeException
	 * that names this object.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: "+this);
		}
	}

	


	
	@Override
	@Dispose
	public void dispose() {
	    // Returns early on a repeated call, so super.dispose runs at most once per instance.
	    if(isDisposed()) {
	        return;
	    }
		super.dispose();

	}
	

	/**
	 * With allocationSize=1, each insert takes exactly one value from WS87_SEQ and keeps no
	 * preallocated block of ids in memory.
	 */
	@SequenceGenerator(name="WS87_SEQ", allocationSize=1)
	@GeneratedValue(strategy=GenerationType.SEQUENCE,generator="WS87_SEQ")
				@Hidden
	@Column(name="SEQ")
	private int seq;

	@Column(name="CCID")
	private long ccid;

	@Column(name="PROCESSED")
	private boolean processed;

	@Column(name="ATTACHMENT_ID")
	private String attachmentId;

	@Column(name="DESCRIPTION")
	private String description;

	@Column(name="FILENAME")
	private String filename;

	@Column(name="MIMETYPE")
	private String mimetype;

				
	/**
	 * Fetched eagerly with the row, so every load of an attachment reads the full file bytes; the
	 * property key marks the field for a rich text area editor.
	 */
	@Column(name="DATA")
	@Lob
	@Basic(fetch=FetchType.EAGER)
	@Properties(properties={ @Property(key="type", value="richTextArea")} )
				@Valid
	private byte[] data;

		
	/**
	 * Lazy link to the owning invoice; the field is kept in step with _persistence_xRechnung_vh,
	 * so read it through the getter rather than directly.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="X_RECHNUNG_ID")
	private BID_XRechnung xRechnung;
	

	static final long serialVersionUID = -8547203896215775896L;
	
	/**
	 * Holds the lazily loaded xRechnung; transient and XML-transient, so neither the database
	 * mapping nor JAXB sees it.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_xRechnung_vh; 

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

	public String getAttachmentId() {
		checkDisposed();
					return _persistence_get_attachmentId();
			}

	public void setAttachmentId(String attachmentId) {
		checkDisposed();
					_persistence_set_attachmentId(attachmentId);
			}

	public String getDescription() {
		checkDisposed();
					return _persistence_get_description();
			}

	public void setDescription(String description) {
		checkDisposed();
					_persistence_set_description(description);
			}

	public String getFilename() {
		checkDisposed();
					return _persistence_get_filename();
			}

	public void setFilename(String filename) {
		checkDisposed();
					_persistence_set_filename(filename);
			}
			
	public String getMimetype() {
		checkDisposed();
					return _persistence_get_mimetype();
			}

	public void setMimetype(String mimetype) {
		checkDisposed();
					_persistence_set_mimetype(mimetype);
			}
		
	/**
	 * Returns the stored array reference itself; writing into that array bypasses
	 * _persistence_propertyChange, so call setData for a change to be tracked.
	 */
	public byte[] getData() {
		checkDisposed();
					return _persistence_get_data();
			}
	
	public void setData(byte[] data) {
		checkDisposed();
					_persistence_set_data(data);
			}
			
	public BID_XRechnung getXRechnung() {
		checkDisposed();
					return _persistence_get_xRechnung();
			}
			
	/**
	 * Keeps both sides of the link consistent: detaches this from the old parent's collection,
	 * sets the field, then adds it to the new parent's collection. Passing null only detaches, and
	 * passing the current parent removes and re-adds it.
	 */
	public void setXRechnung(BID_XRechnung   xRechnung ) {
		checkDisposed();
		if (_persistence_get_xRechnung() != null) {
		    _persistence_get_xRechnung().internalRemoveFromArDocuments(this);
		}
		internalSetXRechnung(xRechnung);
		if (_persistence_get_xRechnung() != null) {
		    _persistence_get_xRechnung().internalAddToArDocuments(this);
		}
	}
	
    /**
     * Sets only this side of the link; unlike setXRechnung, it leaves the parents' collections
     * untouched.
     */
    public void internalSetXRechnung(BID_XRechnung   xRechnung ) {
		_persistence_set_xRechnung(xRechnung);
	}
	
	
	
	/**
	 * Takes date and time from one Date, so the two stamps always match; processed is forced to
	 * false, so a true set before the first persist is stored as false.
	 */
	public void fillContent() {
		Date _date = new Date();
		setCreationDate(_date);
		setCreationTime(DateHelper.getTime(getCreationDate()));
		_persistence_set_processed(false);
	}
	
	
	
	@Override
	@PreRemove
	protected void preRemove() {
	}	
	

	
	
    /**
     * Builds a new empty list on each call, so no superindex entity types are reported for this
     * class.
     */
    @Override
    public List<Class<? extends IEntity>> getSuperindexEntities(){
    	ArrayList<Class<? extends org.eclipse.osbp.dsl.common.datatypes.IEntity>> superindexes = new ArrayList<>();
    	
    	return superindexes;
    }
    
    @Override
    public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
    }
    
	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	}
	
	/**
	 * Always returns false.
	 */
	public static boolean needsFullySuperindexRebuild() {
		return false;
	}
	
    /**
     * Logs any failure from fillContent and rethrows it, so the persist fails instead of writing a
     * row without creation stamps.
     */
    @PrePersist
    protected void prePersistHook() {
        try {
    		fillContent();
    	} catch (Exception e) {
    		log.error("exception in prePersistHook: ",e);
    		throw e;
    	}

    	
    }
    
    @PostPersist
    protected void postPersistHook() {
    	
    }

    @PostUpdate
    protected void postUpdateHook() {
    	
    }
    
        /**
         * Runs on a copy: the copy gets its own clone of the value holder, so loading the link on
         * one object does not change the other. Listener, fetch group, session and primary key are
         * dropped so the copy is not tied to the source's tracking.
         */
        @Override
        public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (this._persistence_xRechnung_vh != null) {
			this._persistence_xRechnung_vh = (WeavedAttributeValueHolderInterface)this._persistence_xRechnung_vh.clone();
		}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}
	
        /**
         * Returns a fresh instance with default field values; nothing is copied from this object
         * or the factory.
         */
        @Override
        public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject factory) {
		return new net.pelnono.app.bdi.ex.model.entities.BID_XRechnungFileAttachment();
	}
	
        /**
         * Reads a field by attribute name, compared with == rather than equals, so only the same
         * String instance as these literals matches; any other name goes to the superclass.
         * xRechnung returns the raw field without consulting the value holder.
         */
        @Override
        public Object _persistence_get(String attribute) {
		if (attribute == "data") {
			return data;
		}
		if (attribute == "description") {
			return description;
		}
		if (attribute == "processed") {
			return processed;
		}
		if (attribute == "filename") {
			return filename;
		}
		if (attribute == "ccid") {
			return ccid;
		}
		if (attribute == "xRechnung") {
			return xRechnung;
		}
		if (attribute == "mimetype") {
			return mimetype;
		}
		if (attribute == "attachmentId") {
			return attachmentId;
		}
		if (attribute == "seq") {
			return seq;
		}
		return super._persistence_get(attribute);
	}
	
        /**
         * Writes a field by name with no fetch check and no change event. The casts unbox
         * primitives, so a null value for processed, ccid or seq throws a NullPointerException.
         */
        @Override
        public void _persistence_set(String attribute, Object value) {
		if (attribute == "data") {
			this.data = (byte[])value;
			return;
		}
		if (attribute == "description") {
			this.description = (String)value;
			return;
		}
		if (attribute == "processed") {
			this.processed = (Boolean)value;
			return;
		}
		if (attribute == "filename") {
			this.filename = (String)value;
			return;
		}
		if (attribute == "ccid") {
			this.ccid = (Long)value;
			return;
		}
		if (attribute == "xRechnung") {
			this.xRechnung = (BID_XRechnung)value;
			return;
		}
		if (attribute == "mimetype") {
			this.mimetype = (String)value;
			return;
		}
		if (attribute == "attachmentId") {
			this.attachmentId = (String)value;
			return;
		}
		if (attribute == "seq") {
			this.seq = (Integer)value;
			return;
		}
		super._persistence_set(attribute, value);
	}
	
        public byte[] _persistence_get_data() {
		_persistence_checkFetched("data");
		return this.data;
	}
	
        /**
         * Order shared by every scalar setter here: fetch check, then the change event with old
         * and new value, then the write, so the listener sees the value before it is overwritten.
         */
        public void _persistence_set_data(byte[] data) {
		_persistence_checkFetchedForSet("data");
		_persistence_propertyChange("data", this.data, data);
		this.data = data;
	}
		
        public String _persistence_get_description() {
		_persistence_checkFetched("description");
		return this.description;
	}
	
        public void _persistence_set_description(String description) {
		_persistence_checkFetchedForSet("description");
		_persistence_propertyChange("description", this.description, description);
		this.description = description;
	}
		
        public boolean _persistence_get_processed() {
		_persistence_checkFetched("processed");
		return this.processed;
	}
	
        public void _persistence_set_processed(boolean processed) {
		_persistence_checkFetchedForSet("processed");
		// Boxes both values because the change event takes objects.
		_persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
		this.processed = processed;
	}
		
        public String _persistence_get_filename() {
		_persistence_checkFetched("filename");
		return this.filename;
	}
	
        public void _persistence_set_filename(String filename) {
		_persistence_checkFetchedForSet("filename");
		_persistence_propertyChange("filename", this.filename, filename);
		this.filename = filename;
	}
		
        public long _persistence_get_ccid() {
		_persistence_checkFetched("ccid");
		return this.ccid;
	}
	
        public void _persistence_set_ccid(long ccid) {
		_persistence_checkFetchedForSet("ccid");
		_persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
		this.ccid = ccid;
	}
	
        /**
         * Creates the holder only once, wrapping whatever the field holds at that moment; the
         * newly-weaved flag lets the holder getter below resync it with the field.
         */
        protected void _persistence_initialize_xRechnung_vh() { 
		if (this._persistence_xRechnung_vh == null) {
			this._persistence_xRechnung_vh = new ValueHolder(this.xRechnung);
			this._persistence_xRechnung_vh.setIsNewlyWeavedValueHolder(true); 
		}
	}
    
        /**
         * Before returning the holder, if it is coordinated with the field or still new, reads the
         * current target through the getter and writes it back only when holder and field point at
         * different objects.
         */
        public WeavedAttributeValueHolderInterface _persistence_get_xRechnung_vh() {
    	    	_persistence_initialize_xRechnung_vh();
    			if (this._persistence_xRechnung_vh.isCoordinatedWithProperty() || this._persistence_xRechnung_vh.isNewlyWeavedValueHolder()){
    			net.pelnono.app.bdi.ex.model.entities.BID_XRechnung the_xRechnung = this._persistence_get_xRechnung();
    			if (the_xRechnung !=  this._persistence_xRechnung_vh.getValue()){
    				this._persistence_set_xRechnung(the_xRechnung);
    			}    	
    		}
    		return this._persistence_xRechnung_vh;
	}
	
        public void _persistence_set_xRechnung_vh(WeavedAttributeValueHolderInterface xRechnung_vh) {
    	    			this._persistence_xRechnung_vh = xRechnung_vh;
		// An instantiated holder already carries its target, so the field and change tracking are
		// updated to it only when the two differ.
		if (xRechnung_vh.isInstantiated()) {
			net.pelnono.app.bdi.ex.model.entities.BID_XRechnung the_xRechnung = this._persistence_get_xRechnung();
			Object the_xRechnung_vhValue = xRechnung_vh.getValue();
			if (the_xRechnung !=  the_xRechnung_vhValue){
				this._persistence_set_xRechnung((net.pelnono.app.bdi.ex.model.entities.BID_XRechnung)the_xRechnung_vhValue);
			}
		} else {
    		// not instantiated: cleared here, the next get reads it from the value holder
			this.xRechnung = null;
		}	
	}
	
        public net.pelnono.app.bdi.ex.model.entities.BID_XRechnung _persistence_get_xRechnung() {
		_persistence_checkFetched("xRechnung");
		_persistence_initialize_xRechnung_vh();
		// The holder's value replaces the field on every read, so whatever the holder yields is
		// what callers get.
		this.xRechnung = (net.pelnono.app.bdi.ex.model.entities.BID_XRechnung)this._persistence_xRechnung_vh.getValue();
		return this.xRechnung;
	}
	
        public void _persistence_set_xRechnung(net.pelnono.app.bdi.ex.model.entities.BID_XRechnung xRechnung) {
		_persistence_checkFetchedForSet("xRechnung");
		_persistence_initialize_xRechnung_vh();
		// Reads the old value from the holder first, so the change event reports the real previous
		// target even if the field was not yet filled.
		this.xRechnung = (net.pelnono.app.bdi.ex.model.entities.BID_XRechnung)this._persistence_xRechnung_vh.getValue();
		_persistence_propertyChange("xRechnung", this.xRechnung, xRechnung);
		this.xRechnung = xRechnung;
		// Field and holder are both set, so later reads through either see the same parent.
		this._persistence_xRechnung_vh.setValue(xRechnung);
	}
		
        public String _persistence_get_mimetype() {
		_persistence_checkFetched("mimetype");
		return this.mimetype;
	}
	
        public void _persistence_set_mimetype(String mimetype) {
		_persistence_checkFetchedForSet("mimetype");
		_persistence_propertyChange("mimetype", this.mimetype, mimetype);
		this.mimetype = mimetype;
	}
		
        public String _persistence_get_attachmentId() {
		_persistence_checkFetched("attachmentId");
		return this.attachmentId;
	}
	
        public void _persistence_set_attachmentId(String attachmentId) {
		_persistence_checkFetchedForSet("attachmentId");
		_persistence_propertyChange("attachmentId", this.attachmentId, attachmentId);
		this.attachmentId = attachmentId;
	}
		
        public int _persistence_get_seq() {
		_persistence_checkFetched("seq");
		return this.seq;
	}
	
        public void _persistence_set_seq(int seq) {
		_persistence_checkFetchedForSet("seq");
		// Boxes both values because the change event takes objects.
		_persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
		this.seq = seq;
	}
	
}
