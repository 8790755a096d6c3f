/*
 * Maps one error item row of table WS84 as a JPA entity, with an optional lazy link to a
 * BID_ReportErrorHead and hand-written EclipseLink weaving methods. Each getX/setX first checks
 * that the object is not disposed. It then goes through a _persistence_get_/_persistence_set_
 * method, which checks the fetch group and, on writes, reports the old and new value to the change
 * listener before storing the field. The head link is held in a value holder. setHeadEntry keeps
 * both sides of that link in step through the head's internal add and remove methods. Before the
 * insert, the persist hook stamps creation date and time and resets the processed flag.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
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
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements EclipseLink's weaving interfaces for change tracking, fetch groups and lazy loading;
 * their methods are the _persistence_ members below together with those inherited from BaseSEQ.
 */
@Entity
@Table(name = "WS84")
public class BID_ReportErrorItem extends BaseSEQ implements org.eclipse.osbp.dsl.common.datatypes.IEntity,PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	private static Logger log = LoggerFactory.getLogger(BID_ReportErrorItem.class);
	
	static final long serialVersionUID = -6488127959227782803L;
	
	private static IPersistenceService persistenceService;
	
	public BID_ReportErrorItem  () {
		super();
	}
	
	public static String getPersistenceUnit() {
		return "BID";
	}
	
	public static String GetMultiTenantPropertyID(){
	return "";
}
	
	/**
	 * Skips the superclass disposal when the object already reports itself as disposed.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
		
	}
	
	/**
	 * Guard at the top of every getX/setX: once disposed, any such access throws a
	 * RuntimeException whose message includes this object's toString.
	 */
	private void checkDisposed() {
		if (this.isDisposed()){
			throw new RuntimeException("Object already disposed: " + this); 
		}
	}
	
	/**
	 * Key column filled from sequence WS84_SEQ; allocationSize 1 means one sequence value is
	 * fetched per insert rather than a cached block.
	 */
	@SequenceGenerator(name="WS84_SEQ", allocationSize=1)
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator = "WS84_SEQ")
	@Hidden
	@Column(name="SEQ")
	private int seq;
	
	@Column(name="CCID")
	private long ccid;
	
	/**
	 * fillContent sets this back to false during prePersist, so a true value set before the first
	 * persist is not what gets inserted.
	 */
	@Column(name="PROCESSED")
	private boolean processed;
	
	@Column(name="MESSAGE_CCID")
	private long messageCcid;
	
	@Column(name="ITEM_ID")
	private String itemId;
	
	@Column(name="ERROR_SEVERITY")
	private String errorSeverity;
	
	@Column(name="ERROR_ELEMENT")
	private String errorElement;
	
	@Column(name="ERROR_TEXT")
	private String errorText;
	
	/**
	 * Optional lazy link to the head through column HEAD_ENTRY_ID; the weaved accessors reach it
	 * through _persistence_headEntry_vh so that reading it can trigger the load.
	 */
	@ManyToOne(fetch=FetchType.LAZY, optional=true)
	@JoinColumn(name = "HEAD_ENTRY_ID")
	private BID_ReportErrorHead headEntry;
	
	public int getSeq(){
		checkDisposed();
		return this._persistence_get_seq();
	}
	
	public void setSeq(int seq){
		checkDisposed();
		this._persistence_set_seq(seq);
	}
	
	public long getCcid(){
		checkDisposed();
		return this._persistence_get_ccid();
	}
	
	public void setCcid(long ccid){
		checkDisposed();
		this._persistence_set_ccid(ccid);
	}
	
	public boolean getProcessed(){
		checkDisposed();
		return this._persistence_get_processed();
	}
	
	public void setProcessed(boolean processed){
		checkDisposed();
		this._persistence_set_processed(processed);
	}
	
	public long getMessageCcid(){
		checkDisposed();
		return this._persistence_get_messageCcid();
	}
	
	public void setMessageCcid(long messageCcid){
		checkDisposed();
		this._persistence_set_messageCcid(messageCcid);
	}
	
	public String getItemId(){
		checkDisposed();
		return this._persistence_get_itemId();
	}
	
	public void setItemId(String itemId){
		checkDisposed();
		this._persistence_set_itemId(itemId);
	}
	
	public String getErrorSeverity(){
		checkDisposed();
		return this._persistence_get_errorSeverity();
	}
	
	public void setErrorSeverity(String errorSeverity){
		checkDisposed();
		this._persistence_set_errorSeverity(errorSeverity);
	}
	
	public String getErrorElement(){
		checkDisposed();
		return this._persistence_get_errorElement();
	}
	
	public void setErrorElement(String errorElement){
		checkDisposed();
		this._persistence_set_errorElement(errorElement);
	}
	
	public String getErrorText(){
		checkDisposed();
		return this._persistence_get_errorText();
	}
	
	public void setErrorText(String errorText){
		checkDisposed();
		this._persistence_set_errorText(errorText);
	}
	
	public BID_ReportErrorHead getHeadEntry(){
		checkDisposed();
		return this._persistence_get_headEntry();
	}
	
	/**
	 * Moves this item between heads in three steps: leave the old head's item collection, set the
	 * link, join the new head's collection, so both sides agree. Passing null only detaches;
	 * setting the same head again removes and re-adds the item.
	 */
	public void setHeadEntry(BID_ReportErrorHead headEntry){
		checkDisposed();
		if (this._persistence_get_headEntry() != null) {
			this._persistence_get_headEntry().internalRemoveFromErrorItems(this);
		}
		this.internalSetHeadEntry(headEntry);
		if (this._persistence_get_headEntry() != null) {
			this._persistence_get_headEntry().internalAddToErrorItems(this);
		}
	}

	/**
	 * Sets only this side of the link, with no disposed check, and leaves every head's item
	 * collection unchanged.
	 */
	public void internalSetHeadEntry(BID_ReportErrorHead headEntry){
		this._persistence_set_headEntry(headEntry);
	}
	
	/**
	 * Called from prePersistHook. The creation time is derived from the creation date just stored,
	 * so both describe one instant. processed is written through the weaved setter, which records
	 * the change but bypasses the disposed guard.
	 */
	public void fillContent() {
		Date _date = new Date();
		setCreationDate(_date);
		setCreationTime(DateHelper.getTime(getCreationDate()));
		this._persistence_set_processed(false); 
	}
	
	@PreRemove
	protected void preRemove() {
	}
	
	/**
	 * Returns a new empty list on each call, matching the empty superindex update and rebuild
	 * methods below.
	 */
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
		return superindexes;
	}

	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
	}

	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	}
	
	// tells whether superindexes need to be fully rebuilt when updating 
	// only some of the entities of the corresponding type
	public static boolean needsFullySuperindexRebuild() {
		return false;
	}
	
	/**
	 * Runs before the insert; any exception from fillContent is logged and then rethrown, so the
	 * persist fails instead of going on with unset creation fields.
	 */
	@PrePersist
	protected void prePersistHook() {
		try{
			this.fillContent();
		}catch (Exception e) {
			log.error("exception in prePersistHook: " ,e);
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
	 * Prepares a copy: the head value holder is cloned so the copy does not share lazy-load state
	 * with this object. The listener, fetch group, session and primary key are cleared so the copy
	 * starts without the source object's tracking and identity.
	 */
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if(_persistence_headEntry_vh != null) {
			_persistence_headEntry_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_headEntry_vh.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}
	
	/**
	 * Creates a fresh empty instance; the object passed in is not used.
	 */
	public Object _persistence_new(PersistenceObject original) {
	    return new BID_ReportErrorItem();
	}
	
	/**
	 * Reads a field by attribute name with no fetch-group check and no lazy load. Names are
	 * compared with ==, so a match needs the same interned String as these literals; any other
	 * name goes to the superclass. headEntry returns the raw field, which can be null while the
	 * holder is uninstantiated.
	 */
	public Object _persistence_get(String attribute) {
		if (attribute == "errorElement") {
			return this.errorElement;
		}
		if (attribute == "errorSeverity") {
			return this.errorSeverity;
		}
		if (attribute == "messageCcid") {
			return this.messageCcid;
		}
		if (attribute == "processed") {
			return this.processed;
		}
		if (attribute == "itemId") {
			return this.itemId;
		}
		if (attribute == "errorText") {
			return this.errorText;
		}
		if (attribute == "ccid") {
			return this.ccid;
		}
		if (attribute == "headEntry") {
			return this.headEntry;
		}
		if (attribute == "seq") {
			return this.seq;
		}
		return super._persistence_get(attribute);
	}
	
	/**
	 * Writes a field by name directly, with no change event. Primitive fields are unboxed from the
	 * cast wrapper, so null for messageCcid, processed, ccid or seq throws NullPointerException,
	 * and a wrong wrapper type throws ClassCastException.
	 */
	public void _persistence_set(String attribute, Object value) {
		if (attribute == "errorElement") {
			this.errorElement = (String) value;return;
		}
		if (attribute == "errorSeverity") {
			this.errorSeverity = (String) value;return;
		}
		if (attribute == "messageCcid") {
			this.messageCcid = (Long) value;return;
		}
		if (attribute == "processed") {
			this.processed = (Boolean) value;return;
		}
		if (attribute == "itemId") {
			this.itemId = (String) value;return;
		}
		if (attribute == "errorText") {
			this.errorText = (String) value;return;
		}
		if (attribute == "ccid") {
			this.ccid = (Long) value;return;
		}
		if (attribute == "headEntry") {
			this.headEntry = (BID_ReportErrorHead) value;return;
		}
		if (attribute == "seq") {
			this.seq = (Integer) value;return;
		}
		super._persistence_set(attribute, value);
	}
	
	public String _persistence_get_errorElement() {
		this._persistence_checkFetched("errorElement");
		return errorElement;
	}
	
	public void _persistence_set_errorElement(String errorElement) {
		this._persistence_checkFetchedForSet("errorElement");
		this._persistence_propertyChange("errorElement", this.errorElement, errorElement);
		this.errorElement = errorElement;
	}
		
	public String _persistence_get_errorSeverity() {
		this._persistence_checkFetched("errorSeverity");
		return errorSeverity;
	}
	
	public void _persistence_set_errorSeverity(String errorSeverity) {
		this._persistence_checkFetchedForSet("errorSeverity");
		this._persistence_propertyChange("errorSeverity", this.errorSeverity, errorSeverity);
		this.errorSeverity = errorSeverity;
	}
		
	public long _persistence_get_messageCcid() {
		this._persistence_checkFetched("messageCcid");
		return messageCcid;
	}
	
	public void _persistence_set_messageCcid(long messageCcid) {
		this._persistence_checkFetchedForSet("messageCcid");
		// Primitive old and new values are boxed because the change listener takes objects.
		this._persistence_propertyChange("messageCcid", new Long(this.messageCcid), new Long(messageCcid));
		this.messageCcid = messageCcid;
	}
		
	public boolean _persistence_get_processed() {
		this._persistence_checkFetched("processed");
		return processed;
	}
	
	public void _persistence_set_processed(boolean processed) {
		this._persistence_checkFetchedForSet("processed");
		this._persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
		this.processed = processed;
	}
		
	public String _persistence_get_itemId() {
		this._persistence_checkFetched("itemId");
		return itemId;
	}
	
	public void _persistence_set_itemId(String itemId) {
		this._persistence_checkFetchedForSet("itemId");
		this._persistence_propertyChange("itemId", this.itemId, itemId);
		this.itemId = itemId;
	}
		
	public String _persistence_get_errorText() {
		this._persistence_checkFetched("errorText");
		return errorText;
	}
	
	public void _persistence_set_errorText(String errorText) {
		this._persistence_checkFetchedForSet("errorText");
		this._persistence_propertyChange("errorText", this.errorText, errorText);
		this.errorText = errorText;
	}
		
	public long _persistence_get_ccid() {
		this._persistence_checkFetched("ccid");
		return ccid;
	}
	
	public void _persistence_set_ccid(long ccid) {
		this._persistence_checkFetchedForSet("ccid");
		this._persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
		this.ccid = ccid;
	}
		
	/**
	 * Lazy-load holder for headEntry, excluded from the mapping and from XML binding; null until
	 * first initialized, after which the headEntry field only caches the holder's value.
	 */
	@Transient
	@XmlTransient
	protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_headEntry_vh;
	
	/**
	 * Creates the holder on first use around the current headEntry field and marks it newly
	 * weaved, so _persistence_get_headEntry_vh syncs it with the property.
	 */
	protected void _persistence_initialize_headEntry_vh(){ 
		if (_persistence_headEntry_vh == null) {
			_persistence_headEntry_vh = new ValueHolder(headEntry);
			_persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
		} 
	}
	
	/**
	 * When the holder is coordinated with the property or newly weaved, the property value is
	 * compared by identity with the holder value and, if they differ, written back through the
	 * change-tracking setter before the holder is returned.
	 */
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
		_persistence_initialize_headEntry_vh();
		if ((_persistence_headEntry_vh.isCoordinatedWithProperty() || _persistence_headEntry_vh.isNewlyWeavedValueHolder())) {
			// keep the value holder in sync with the property
			net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead change = (net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead) _persistence_get_headEntry();
			if (change != _persistence_headEntry_vh.getValue()){			
				_persistence_set_headEntry(change);
			}
		}
		return _persistence_headEntry_vh;
	}
	
	/**
	 * Installs a holder. If the holder is instantiated, its value is pushed into the property
	 * through the change-tracking setter. If not, the field is cleared so the next get reads
	 * through the holder.
	 */
	public void _persistence_set_headEntry_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface headEntry_vh) {
		_persistence_headEntry_vh = headEntry_vh;
		if (headEntry_vh.isInstantiated()) {
			// reset Property if ValueHolder indicates that it has been instantiated
			net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead change = (net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead) _persistence_get_headEntry();
			if (change != headEntry_vh.getValue()){			
				_persistence_set_headEntry((net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead)headEntry_vh.getValue());
			}
		} else {
			this.headEntry = null;
		}
	}
	
	/**
	 * After the fetch-group check, the value always comes from the holder, which may trigger the
	 * lazy load; the field is then refreshed as a cache of it.
	 */
	public net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead _persistence_get_headEntry() {
		this._persistence_checkFetched("headEntry");
		this._persistence_initialize_headEntry_vh();
		headEntry = (BID_ReportErrorHead) _persistence_headEntry_vh.getValue();
		return headEntry;
	}
	
	public void _persistence_set_headEntry(net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead headEntry) {
		this._persistence_checkFetchedForSet("headEntry");
		this._persistence_initialize_headEntry_vh();
		// The old value is taken from the holder first so the change event reports the real
		// previous head, even when the field was cleared or stale.
		this.headEntry = (BID_ReportErrorHead) this._persistence_headEntry_vh.getValue();
		this._persistence_propertyChange("headEntry", this.headEntry, headEntry);
		this.headEntry = headEntry;
		// Field and holder are both updated so later reads through either agree.
		this._persistence_headEntry_vh.setValue(headEntry);
	}
		
	public int _persistence_get_seq() {
		this._persistence_checkFetched("seq");
		return seq;
	}
	
	public void _persistence_set_seq(int seq) {
		this._persistence_checkFetchedForSet("seq");
		this._persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
		this.seq = seq;
	}
}
