/*
 * Maps one note row of table WS90 that belongs to a BID_XRechnung, holding a sequence-drawn seq, a
 * ccid, a processed flag, byte-array content shown as rich text, and a subject code. Every public
 * getter and setter first rejects a disposed instance, then goes through a
 * _persistence_get_/_persistence_set_ pair. That pair checks the fetch group and, on set, reports
 * old and new values to the change listener before storing. The lazy xRechnung link lives in a
 * value holder that is kept in step with the plain field. Before insert, the pre-persist hook
 * stamps the creation date and time and resets processed to false.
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
@Table(name = "WS90")
public class BID_XRechnungIncludedNote extends  BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {		
		private static Logger log = LoggerFactory.getLogger(BID_XRechnungIncludedNote.class);	

 	private static IPersistenceService persistenceService;
 	
 	@SequenceGenerator(name = "WS90_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator="WS90_SEQ")
 	@Column(name = "SEQ")
 	@Hidden
 	private int seq;

	@Column(name = "CCID")
 	private long ccid;

	@Column(name = "PROCESSED")
 	private boolean processed;

	/**
	 * content is a LOB loaded eagerly with the row, and the property entry marks it for display in
	 * a rich text area.
	 */
	@Column(name = "CONTENT")
	@Basic(fetch = FetchType.EAGER)
	@Properties(properties = { @Property(key = "type", value = "richTextArea") })
	@Lob
 	@Valid
 	private byte[] content;

	@Column(name = "SUBJECT_CODE")
 	private String subjectCode;

	/**
	 * Lazy link to the owning invoice through column X_RECHNUNG_ID; reads go through
	 * _persistence_xRechnung_vh rather than this field directly.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "X_RECHNUNG_ID")
 	private BID_XRechnung xRechnung;
 	
	static final long serialVersionUID = -727781380373866434L;


	/**
	 * Static name of the persistence unit this entity is registered in.
	 */
	public static String getPersistenceUnit() {
		return "BID";
	}

	public static String GetMultiTenantPropertyID() {
		return "";
	}

	/**
	 * Guard called by each public accessor; once the instance is disposed it throws a
	 * RuntimeException naming the instance.
	 */
	private void checkDisposed() {
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	



	@Override
	@Dispose
	public  void dispose(){
		/*
		 * Disposing an object can be called whenever the instance 
		 * will not be used anymore.
		 * After calling dispose, the accessors of this instance throw.
		 */		
		if(isDisposed()){
			return;
		}
		super.dispose();
	}
	
	public  BID_XRechnungIncludedNote(){
		super();
	}


	// BEGIN GETTER & SETTER

	public int getSeq(){
		this.checkDisposed();

		return this._persistence_get_seq();

	}

	public void setSeq(int seq){
		this.checkDisposed();
		this._persistence_set_seq(seq);
	}

	public long getCcid(){
		this.checkDisposed();

		return this._persistence_get_ccid();

	}

	public void setCcid(long ccid){
		this.checkDisposed();
		this._persistence_set_ccid(ccid);
	}

	public boolean getProcessed(){
		this.checkDisposed();

		return this._persistence_get_processed();

	}

	public void setProcessed(boolean processed){
		this.checkDisposed();
		this._persistence_set_processed(processed);
	}

	public byte[] getContent(){
		this.checkDisposed();

		return this._persistence_get_content();

	}

	public void setContent(byte[] content){
		this.checkDisposed();
		this._persistence_set_content(content);
	}

	public String getSubjectCode(){
		this.checkDisposed();

		return this._persistence_get_subjectCode();

	}

	public void setSubjectCode(String subjectCode){
		this.checkDisposed();
		this._persistence_set_subjectCode(subjectCode);
	}

	public BID_XRechnung getXRechnung(){
		this.checkDisposed();

		return this._persistence_get_xRechnung();

	}

	/**
	 * Keeps both sides consistent: moving a note from A to B calls
	 * A.internalRemoveFromNotesWithSubjectCode(this), stores B, then calls
	 * B.internalAddToNotesWithSubjectCode(this); passing null only removes it from A.
	 */
	public void setXRechnung(BID_XRechnung xRechnung){
		this.checkDisposed();
		if ((this._persistence_get_xRechnung() != null)) {
			(this._persistence_get_xRechnung()).internalRemoveFromNotesWithSubjectCode(this);
		}
		
		this.internalSetXRechnung(xRechnung);
		
		if (this._persistence_get_xRechnung() != null) {
			(this._persistence_get_xRechnung()).internalAddToNotesWithSubjectCode(this);

		}

	}
	/**
	 * Sets only this side of the link, leaving the note collections of both the old and the new
	 * BID_XRechnung untouched, and skips the disposed check.
	 */
	public void internalSetXRechnung(BID_XRechnung xRechnung){
		this._persistence_set_xRechnung(xRechnung);
	}
	
	


	// END GETTER & SETTER

	public void fillContent() {
		// The creation time is derived by DateHelper from the same Date, so both values describe
		// one instant; processed is forced to false through the persistence setter, so the change
		// is still tracked.
		Date myCreationDate = new Date();
		this.setCreationDate(myCreationDate);
		this.setCreationTime(DateHelper.getTime(this.getCreationDate()));
		this._persistence_set_processed(false);
	}

	@Override
	@PreRemove
	protected void preRemove(){
	}
	/**
	 * Returns a fresh empty list on each call, so this entity takes part in no super-index.
	 */
	public List<Class<? extends IEntity>> getSuperindexEntities(){
		List<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();

		return superindexes;
	}

	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
	}
	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	}
	
	/**
	 * Always false, so no full super-index rebuild is ever requested for this entity.
	 */
	public static boolean needsFullySuperindexRebuild() {
		return false;
	}

	// Listener callback methods for JPA
    @PrePersist
    protected void prePersistHook() { 
    	// JPA calls this before insert; any exception is logged and rethrown, so the persist fails
    	// instead of storing a row without its creation stamp.
    	try {
	    	fillContent();
	    } catch (Exception ex) {
	    	log.error("exception in prePersistHook: ", ex);
	    	throw ex;
    	}
    }

	@PostPersist
	protected void postPersistHook() {
		
	}

	@PostUpdate
	protected void postUpdateHook() {
		
	}


    /**
     * The value holder is cloned so that the copy and the original never share lazy-loading state;
     * listener, fetch group, session and primary key are cleared so that the copy starts detached.
     */
    public Object _persistence_post_clone(){
		super._persistence_post_clone();
    	if (this._persistence_xRechnung_vh != null) { 	
    		this._persistence_xRechnung_vh = (WeavedAttributeValueHolderInterface)(this._persistence_xRechnung_vh.clone());
    	}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null; 
		return this; 
   	}
         
	public Object _persistence_new(PersistenceObject factory){
        return new BID_XRechnungIncludedNote(); 
    }

    /**
     * Looks up a field by attribute name, boxing primitives; any name not matched here is passed
     * to BaseSEQ.
     */
    public Object _persistence_get(String attribute){
	    if (attribute == "processed") { 
	    	return this.processed; 
	    } 
	    if (attribute == "ccid") { 
	    	return this.ccid; 
	    } 
	    if (attribute == "xRechnung") { 
	    	return this.xRechnung; 
	    } 
	    if (attribute == "subjectCode") { 
	    	return this.subjectCode; 
	    } 
	    if (attribute == "seq") { 
	    	return this.seq; 
	    } 
	    if (attribute == "content") { 
	    	return this.content; 
	    } 
		return super._persistence_get(attribute);
    }
    
	/**
	 * Writes the raw field without change notification, casting value to the field's wrapper type;
	 * a null value for processed, ccid or seq fails on unboxing.
	 */
	public void _persistence_set(String attribute, Object value){
	    if (attribute == "processed") { 
	    	this.processed = (Boolean)value; 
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
	    if (attribute == "subjectCode") { 
	    	this.subjectCode = (String)value; 
	    	return;
	    } 
	    if (attribute == "seq") { 
	    	this.seq = (Integer)value; 
	    	return;
	    } 
	    if (attribute == "content") { 
	    	this.content = (byte[])value; 
	    	return;
	    } 
	    super._persistence_set(attribute, value);
	} 
	
	public boolean _persistence_get_processed() {
		_persistence_checkFetched("processed");
		return this.processed;
	}

	/**
	 * Old and new values are boxed because the property-change call takes objects; the listener is
	 * told before the field changes.
	 */
	public void _persistence_set_processed(boolean new_processed) {
        _persistence_checkFetchedForSet("processed");
		this._persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(new_processed));
		this.processed = new_processed;
	}
	public long _persistence_get_ccid() {
		_persistence_checkFetched("ccid");
		return this.ccid;
	}

	public void _persistence_set_ccid(long new_ccid) {
        _persistence_checkFetchedForSet("ccid");
		this._persistence_propertyChange("ccid", new Long(this.ccid), new Long(new_ccid));
		this.ccid = new_ccid;
	}
	/**
	 * Not persisted and not written to XML; wraps the xRechnung reference so it can be loaded on
	 * first access.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_xRechnung_vh;
	/**
	 * Creates the holder only once, around the current field value, and flags it as newly created
	 * so the next _persistence_get_xRechnung_vh call reconciles it with the field.
	 */
	protected void _persistence_initialize_xRechnung_vh() {
		if (this._persistence_xRechnung_vh == null) {
			this._persistence_xRechnung_vh = new ValueHolder(this.xRechnung);
			((WeavedAttributeValueHolderInterface)this._persistence_xRechnung_vh).setIsNewlyWeavedValueHolder(true);
		}
	}
	
	/**
	 * When the holder is coordinated or newly created, the current value is read and, if it
	 * differs from the holder's value, written back through the tracked setter before the holder
	 * is returned.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_xRechnung_vh() {
		this._persistence_initialize_xRechnung_vh();
		if ((this._persistence_xRechnung_vh.isCoordinatedWithProperty() || this._persistence_xRechnung_vh.isNewlyWeavedValueHolder())) {
			BID_XRechnung new_xRechnung = this._persistence_get_xRechnung();
			if (new_xRechnung != this._persistence_xRechnung_vh.getValue()) {
				this._persistence_set_xRechnung(new_xRechnung);
			}
		}
		return this._persistence_xRechnung_vh;
	}
	
	/**
	 * Installs a holder supplied by the persistence layer; if it already holds a value that
	 * differs from the current one, that value is adopted through the tracked setter, otherwise
	 * the field is cleared until the holder loads.
	 */
	public void _persistence_set_xRechnung_vh(WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_xRechnung_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			BID_XRechnung new_xRechnung = this._persistence_get_xRechnung();
			Object old_xRechnung = valueHolder.getValue();
			if (new_xRechnung != old_xRechnung) {
				 this._persistence_set_xRechnung((BID_XRechnung)old_xRechnung);
			}
		} else {
			this.xRechnung = null;
		}
	}

	/**
	 * Reading the holder's value may load the parent invoice; the result is cached in the field so
	 * both agree afterwards.
	 */
	public BID_XRechnung _persistence_get_xRechnung() {
		this._persistence_checkFetched("xRechnung");
		this._persistence_initialize_xRechnung_vh();
		this.xRechnung = (BID_XRechnung) this._persistence_xRechnung_vh.getValue();
		return this.xRechnung;
	}
	
	/**
	 * The field is refreshed from the holder first so the change event carries the real old value
	 * rather than a stale one; then the field and the holder both receive the new reference.
	 */
	public void _persistence_set_xRechnung(BID_XRechnung new_xRechnung) {
        _persistence_checkFetchedForSet("xRechnung");
        this._persistence_initialize_xRechnung_vh();
        this.xRechnung = (BID_XRechnung) this._persistence_xRechnung_vh.getValue();
		this._persistence_propertyChange("xRechnung", this.xRechnung, new_xRechnung);
		this.xRechnung = new_xRechnung;
		this._persistence_xRechnung_vh.setValue(new_xRechnung);
	}
	
	public String _persistence_get_subjectCode() {
		_persistence_checkFetched("subjectCode");
		return this.subjectCode;
	}

	public void _persistence_set_subjectCode(String new_subjectCode) {
        _persistence_checkFetchedForSet("subjectCode");
		this._persistence_propertyChange("subjectCode", this.subjectCode, new_subjectCode);
		this.subjectCode = new_subjectCode;
	}
	public int _persistence_get_seq() {
		_persistence_checkFetched("seq");
		return this.seq;
	}

	public void _persistence_set_seq(int new_seq) {
        _persistence_checkFetchedForSet("seq");
		this._persistence_propertyChange("seq", new Integer(this.seq), new Integer(new_seq));
		this.seq = new_seq;
	}
	public byte[] _persistence_get_content() {
		_persistence_checkFetched("content");
		return this.content;
	}

	public void _persistence_set_content(byte[] new_content) {
        _persistence_checkFetchedForSet("content");
		this._persistence_propertyChange("content", this.content, new_content);
		this.content = new_content;
	}

}
