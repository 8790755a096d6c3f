/*
 * A JPA entity in table WS57 holding one text line with its qualifier, a processed flag and a
 * ccid, linked lazily to a parent BID_DESADVDespatchAdviceItem. Public getters and setters first
 * reject disposed objects, then go through the _persistence_ accessors, which run a fetch-group
 * check and report each change to the change-tracking listener before writing the field. The
 * parent reference is held in a value holder that the accessors keep in step with the plain field.
 * setDespatchAdviceItem also updates the parent's collection on both the old and the new side.
 * Before insert, the PrePersist hook stamps creation date and time and sets processed to false.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.ArrayList;
import java.util.Date;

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
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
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
@Table(name = "WS57")
public class BID_DESADVOrderTextItem extends BaseSEQ
    implements org.eclipse.osbp.dsl.common.datatypes.IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {


	/**
	 * Used only by prePersistHook to record a failure before rethrowing it.
	 */
	private static Logger log = LoggerFactory
			.getLogger(BID_DESADVOrderTextItem.class);

	private static IPersistenceService persistenceService;

	/**
	 * Static name of the persistence unit this entity belongs to.
	 */
	public static String getPersistenceUnit() {
		
		return "BID";
	}

	 public static String GetMultiTenantPropertyID()
	 {
		
		return ""; 
	 }
	 
/**
 * Every public getter and setter calls this first, so touching a disposed instance fails with a
 * RuntimeException instead of returning or changing stale state.
 */
private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

    /**
     * Disposes the actual instance. References to bean properties will be lost.
     */
	@Override
	 @Dispose
    public void dispose() {
		// only act on non disposed objects
		if (isDisposed()) {
			// Makes repeated dispose calls no-ops, so the superclass dispose runs at most once per
			// instance.
			return;
		}
		
		super.dispose();

	}

	/**
	 * Key drawn from sequence WS57_SEQ; allocationSize 1 means each insert takes exactly one value
	 * from the sequence, with no block cached in memory.
	 */
	@SequenceGenerator(name = "WS57_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator= "WS57_SEQ")
	@Column(name = "SEQ")
	@Hidden
	private int seq;

    public int getSeq() {
		checkDisposed();
		return this._persistence_get_seq();
	}
	public void setSeq(int seq) {
		checkDisposed();
		 this._persistence_set_seq(seq);
	}
	@Column(name = "CCID")
	private long ccid;

    public long getCcid() {
		checkDisposed();
		return this._persistence_get_ccid();
	}
	public void setCcid(long ccid) {
		checkDisposed();
		 this._persistence_set_ccid(ccid);
	}
	
    @Column(name = "PROCESSED")
	private boolean processed;

    public boolean getProcessed() {
		checkDisposed();
		return this._persistence_get_processed();
	}
	public void setProcessed(boolean processed) {
		checkDisposed();
		 this._persistence_set_processed(processed);
	}
	@Column(name = "TEXT_QUALIFIER")
	private String textQualifier;

    public String getTextQualifier() {
		checkDisposed();
		return this._persistence_get_textQualifier();
	}
	public void setTextQualifier(String textQualifier) {
		checkDisposed();
		 this._persistence_set_textQualifier(textQualifier);
	}
	
	@Column(name = "TEXT_LINE")
	private String textLine;

    public String getTextLine() {
		checkDisposed();
		return this._persistence_get_textLine();
	}
	public void setTextLine(String textLine) {
		checkDisposed();
		 this._persistence_set_textLine(textLine);
	}	
	

    static final long serialVersionUID = 311910668561748117L;

    /**
     * Lazy many-to-one on DESPATCH_ADVICE_ITEM_ID; the value holder below is the source of truth,
     * and this field is overwritten from it on each access.
     */
    @ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DESPATCH_ADVICE_ITEM_ID")
	private BID_DESADVDespatchAdviceItem despatchAdviceItem;

    public BID_DESADVDespatchAdviceItem getDespatchAdviceItem() {
		checkDisposed();
		return  this._persistence_get_despatchAdviceItem();

	}

	/**
	 * Keeps both sides of the relation consistent: moving from parent A to parent B calls
	 * A.internalRemoveFromOrderTextItems(this), stores B, then calls
	 * B.internalAddToOrderTextItems(this). Passing null only detaches from the old parent.
	 */
	public void setDespatchAdviceItem(
			final BID_DESADVDespatchAdviceItem despatchAdviceItem) {
		checkDisposed();
		 if (this._persistence_get_despatchAdviceItem() != null) { 
		 	this._persistence_get_despatchAdviceItem().internalRemoveFromOrderTextItems(this); 
		}
		this.internalSetDespatchAdviceItem(despatchAdviceItem);
		 if (this._persistence_get_despatchAdviceItem() != null) { 
		 	this._persistence_get_despatchAdviceItem().internalAddToOrderTextItems(this); 
		} 
	}

	/**
	 * Sets this side only and leaves the parent's collection untouched, so calling it alone can
	 * leave the parent's list out of step.
	 */
	public void internalSetDespatchAdviceItem(
			final BID_DESADVDespatchAdviceItem param) {
		this._persistence_set_despatchAdviceItem(param);
	}

	/**
	 * Calls the woven setter for processed directly, so this skips the disposed check that
	 * setProcessed performs.
	 */
	public void fillContent() {
		Date creationDate = new Date();
		setCreationDate(creationDate);
		setCreationTime(DateHelper.getTime(getCreationDate()));
		this._persistence_set_processed(false);
	}

	
	@PreRemove
	protected void preRemove() {
		// do nothing
	}

	/**
	 * Returns a new empty list on every call, so no superindex entities are declared.
	 */
	public java.util.List<java.lang.Class<? extends org.eclipse.osbp.dsl.common.datatypes.IEntity>> getSuperindexEntities() {
		ArrayList<java.lang.Class<? extends org.eclipse.osbp.dsl.common.datatypes.IEntity>> superindexes = new ArrayList<java.lang.Class<? extends org.eclipse.osbp.dsl.common.datatypes.IEntity>>();
		return superindexes;
	}

	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
		
	}

	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	
	}

	/**
	 * Always false, so a full superindex rebuild is never requested for this entity.
	 */
	public static boolean needsFullySuperindexRebuild() {
		return false;
	}

	/**
	 * The exception is logged and rethrown, so a failure while filling content aborts the persist
	 * instead of storing a row without creation data.
	 */
	@PrePersist
	protected void prePersistHook() {
		try {
			fillContent();
		}
		catch(Exception e) {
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

	/**
	 * Clones the value holder so the copy does not share lazy-loading state with the original. It
	 * also clears the listener, fetch group, session and primary key, so the clone starts with no
	 * tracking and no identity.
	 */
	public Object _persistence_post_clone()
	{
		super._persistence_post_clone();
		if (this._persistence_despatchAdviceItem_vh != null)
		{
			this._persistence_despatchAdviceItem_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)this._persistence_despatchAdviceItem_vh.clone();
		}		
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	/**
	 * Returns a fresh empty instance; the parent argument is not used.
	 */
	public Object _persistence_new(PersistenceObject parent)
	{
		return new BID_DESADVOrderTextItem();
	}
		
	/**
	 * Reads raw field values without fetch checks or change events. Names are compared with ==,
	 * and any name not listed falls through to BaseSEQ.
	 */
	public Object _persistence_get(String propertyName)
	{
		if (propertyName == "processed") return this.processed;
		if (propertyName == "ccid") return this.ccid;
		if (propertyName == "despatchAdviceItem") return this.despatchAdviceItem;
		if (propertyName == "textLine") return this.textLine;
		if (propertyName == "textQualifier") return this.textQualifier;
		if (propertyName == "seq") return this.seq;
		return super._persistence_get(propertyName);
			
	}
		
	/**
	 * Writes fields directly with no change event. Values are unboxed for primitive properties, so
	 * a null for processed, ccid or seq throws NullPointerException.
	 */
	public void _persistence_set(String propertyName, Object value)
	{
		if (propertyName == "processed") this.processed = (Boolean)value;
		else if (propertyName == "ccid") this.ccid = (Long)value;
		else if (propertyName == "despatchAdviceItem") this.despatchAdviceItem = (BID_DESADVDespatchAdviceItem)value;
		else if (propertyName == "textLine") this.textLine = (String)value;
		else if (propertyName == "textQualifier") this.textQualifier = (String)value;
		else if (propertyName == "seq") this.seq = (Integer)value;
		else super._persistence_set(propertyName, value);
			
	}
		


	/**
	 * Runs the fetch-group check for this attribute before returning the field.
	 */
	public boolean _persistence_get_processed() {
		this._persistence_checkFetched("processed");
			return this.processed;
	}

	public void _persistence_set_processed(boolean processed) {
		this._persistence_checkFetchedForSet("processed");
		// Old and new values are boxed because the change listener takes objects; the event fires
		// before the field is overwritten, so it carries the previous value.
		this._persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
		this.processed = processed;
	}

	public long _persistence_get_ccid() {
		this._persistence_checkFetched("ccid");
			return this.ccid;
	}

	public void _persistence_set_ccid(long ccid) {
		this._persistence_checkFetchedForSet("ccid");
		this._persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
		this.ccid = ccid;
	}

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_despatchAdviceItem_vh;
	/**
	 * On first use, wraps the current field value in a ValueHolder and flags it as newly woven, so
	 * later accessors always have a holder to work with.
	 */
	protected void _persistence_initialize_despatchAdviceItem_vh()
	{
		if (_persistence_despatchAdviceItem_vh == null)
		{
			_persistence_despatchAdviceItem_vh = new ValueHolder(this.despatchAdviceItem);	
			_persistence_despatchAdviceItem_vh.setIsNewlyWeavedValueHolder(true);	
		}
	}
	/**
	 * When the holder is coordinated with the property or newly woven, it reads the current value
	 * through the getter and pushes it back through the setter if it differs from the holder's
	 * value, then returns the holder.
	 */
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_despatchAdviceItem_vh()
	{
		_persistence_initialize_despatchAdviceItem_vh();
		if (_persistence_despatchAdviceItem_vh.isCoordinatedWithProperty() || _persistence_despatchAdviceItem_vh.isNewlyWeavedValueHolder())
		{
			BID_DESADVDespatchAdviceItem __persistence_global_value = (BID_DESADVDespatchAdviceItem)_persistence_get_despatchAdviceItem();
			if (__persistence_global_value != (BID_DESADVDespatchAdviceItem)_persistence_despatchAdviceItem_vh.getValue())
			{
				_persistence_set_despatchAdviceItem(__persistence_global_value);
			}
		}
		return _persistence_despatchAdviceItem_vh;
	}
	/**
	 * If the new holder is already instantiated, its value is copied into the field through the
	 * setter, which raises a change event. Otherwise the field is cleared, so the next read takes
	 * its value from the holder.
	 */
	public void _persistence_set_despatchAdviceItem_vh(WeavedAttributeValueHolderInterface valueHolder)
	{		
		this._persistence_despatchAdviceItem_vh = valueHolder;
			if (_persistence_despatchAdviceItem_vh.isInstantiated())
		{
			BID_DESADVDespatchAdviceItem __persistence_local_despatchAdviceItem =  this._persistence_get_despatchAdviceItem();
			Object __persistence_container_value = _persistence_despatchAdviceItem_vh.getValue();
			if (__persistence_local_despatchAdviceItem != __persistence_container_value)
			{
				_persistence_set_despatchAdviceItem((BID_DESADVDespatchAdviceItem)__persistence_container_value );
			}
		}
		else
		{
			this.despatchAdviceItem = null;	
		}	
	}

	/**
	 * The field is refreshed from the holder on every read, so direct field access elsewhere only
	 * sees the value from the last accessor call.
	 */
	public BID_DESADVDespatchAdviceItem _persistence_get_despatchAdviceItem() {
		this._persistence_checkFetched("despatchAdviceItem");
		this._persistence_initialize_despatchAdviceItem_vh();
		this.despatchAdviceItem = (BID_DESADVDespatchAdviceItem)this._persistence_despatchAdviceItem_vh.getValue();
			return this.despatchAdviceItem;
	}

	/**
	 * Reloads the current value from the holder before reporting the change, so the event carries
	 * the real previous parent. It then writes the new value to both the field and the holder so
	 * they agree.
	 */
	public void _persistence_set_despatchAdviceItem(BID_DESADVDespatchAdviceItem despatchAdviceItem) {
		this._persistence_checkFetchedForSet("despatchAdviceItem");
		this._persistence_initialize_despatchAdviceItem_vh();
		this.despatchAdviceItem = (BID_DESADVDespatchAdviceItem)this._persistence_despatchAdviceItem_vh.getValue();
		this._persistence_propertyChange("despatchAdviceItem", this.despatchAdviceItem, despatchAdviceItem);
		this.despatchAdviceItem = despatchAdviceItem;
		this._persistence_despatchAdviceItem_vh.setValue(despatchAdviceItem);
	}

	public String _persistence_get_textLine() {
		this._persistence_checkFetched("textLine");
			return this.textLine;
	}

	/**
	 * Reports the change before assigning it, following the same pattern as the other simple
	 * attributes.
	 */
	public void _persistence_set_textLine(String textLine) {
		this._persistence_checkFetchedForSet("textLine");
		this._persistence_propertyChange("textLine", this.textLine, textLine);
		this.textLine = textLine;
	}

	public String _persistence_get_textQualifier() {
		this._persistence_checkFetched("textQualifier");
			return this.textQualifier;
	}

	public void _persistence_set_textQualifier(String textQualifier) {
		this._persistence_checkFetchedForSet("textQualifier");
		this._persistence_propertyChange("textQualifier", this.textQualifier, textQualifier);
		this.textQualifier = textQualifier;
	}

	public int _persistence_get_seq() {
		this._persistence_checkFetched("seq");
			return this.seq;
	}

	/**
	 * Also raises a change event when seq is set by hand, although the value is normally generated
	 * from the sequence.
	 */
	public void _persistence_set_seq(int seq) {
		this._persistence_checkFetchedForSet("seq");
		this._persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
		this.seq = seq;
	}
}
