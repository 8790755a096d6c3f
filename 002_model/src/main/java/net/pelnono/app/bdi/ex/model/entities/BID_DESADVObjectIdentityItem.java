/*
 * Maps one row of table WS58 to an object identity entry (a qualifier and number pair, a processed
 * flag and a ccid) that belongs to a despatch advice item through a lazy many-to-one link. Public
 * getters and setters first reject use after dispose, then go through the EclipseLink
 * `_persistence_*` accessors, which check fetch groups and report changes to the change-tracking
 * listener. The parent link is held both in a field and in a value holder, and the accessors keep
 * the two in step. On persist, a hook stamps the creation date and time and resets the processed
 * flag.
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
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Entity
@Table(name = "WS58")
public class BID_DESADVObjectIdentityItem extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

  private static Logger log = LoggerFactory.getLogger(BID_DESADVObjectIdentityItem.class);
  
	
	public static String getPersistenceUnit() {
	   return "BID";
	}
	
	private static IPersistenceService persistenceService;
	/**
	 * returns the multi-tenancy property id; empty when none is used
	 */
	public static String GetMultiTenantPropertyID() {
		return "";
	}

/**
 * The sequence allocates one value per fetch, so each insert draws its own number from WS58_SEQ.
 */
@SequenceGenerator(name = "WS58_SEQ", allocationSize = 1)	@GeneratedValue (strategy = GenerationType.SEQUENCE, generator = "WS58_SEQ")	@Hidden
	@Column(name = "SEQ")
private int seq;

	@Column(name = "CCID")
private long ccid;

	@Column(name = "PROCESSED")
private boolean processed;

	@Column(name = "IDENTITY_QUALIFIER")
private String identityQualifier;

	@Column(name = "IDENTITY_NUMBER")
private String identityNumber;

	/**
	 * Lazy fetch means the parent is read through `_persistence_despatchAdviceItem_vh` on first
	 * access, not when this row is loaded.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DESPATCH_ADVICE_ITEM_ID")
private BID_DESADVDespatchAdviceItem despatchAdviceItem;

static final long serialVersionUID = -8870504281491107929L;

/**
 * Every public getter and setter calls this first, so any access after `dispose()` fails with a
 * RuntimeException.
 */
private void checkDisposed() {
	if (isDisposed()) {
		throw new RuntimeException("Object already disposed: " + this);
	}
}

	@Override
	@Dispose
	public void dispose() {
		// Returning early makes repeated dispose calls harmless, so the superclass dispose runs at
		// most once per instance.
		if (isDisposed()) {
			return;
		}
		super.dispose();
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
	
	public String getIdentityQualifier() {
		checkDisposed();
		return _persistence_get_identityQualifier();
	}
	
	public void setIdentityQualifier(String identityQualifier) {
		checkDisposed();
		_persistence_set_identityQualifier(identityQualifier);
	}
	
	public String getIdentityNumber() {
		checkDisposed();
		return _persistence_get_identityNumber();
	}
	
	public void setIdentityNumber(String identityNumber) {
		checkDisposed();
		_persistence_set_identityNumber(identityNumber);
	}
	
	public BID_DESADVDespatchAdviceItem getDespatchAdviceItem() {
		checkDisposed();
		return _persistence_get_despatchAdviceItem();
	}
	
	public void setDespatchAdviceItem(BID_DESADVDespatchAdviceItem despatchAdviceItem) {
		checkDisposed();
		// Detaches from the old parent before switching, so the old parent's list no longer holds
		// this item. Passing null only detaches.
		if(this._persistence_get_despatchAdviceItem() != null) {
			this._persistence_get_despatchAdviceItem().internalRemoveFromObjectIdentityItems(this);
		}
		internalSetDespatchAdviceItem(despatchAdviceItem);
		// Registers with the new parent after the field is set, so both sides of the link agree.
		if(this._persistence_get_despatchAdviceItem() != null) {
			this._persistence_get_despatchAdviceItem().internalAddToObjectIdentityItems(this);
		}
	}
	
	/**
	 * Changes only this side of the link and skips the disposed check; the parent's collection is
	 * left as it is.
	 */
	public void internalSetDespatchAdviceItem(BID_DESADVDespatchAdviceItem despatchAdviceItem) {
		this._persistence_set_despatchAdviceItem(despatchAdviceItem);
	}
	/**
	 * Runs on every persist through `prePersistHook`, so a processed flag set before the first
	 * save is overwrite. For example, `setProcessed(true)` followed by persist stores false.
	 */
	public void fillContent() {
		Date _date = new Date();
		setCreationDate(_date);
		// Time is taken from the stored creation date, not a second clock read, so date and time
		// describe the same instant.
		setCreationTime(DateHelper.getTime(getCreationDate()));
		
		// fill processed
		_persistence_set_processed(false);
	}

	@Override
	@PreRemove
	protected void preRemove() {
	}
	
	/**
	 * returns the superindex entity classes of this entity; none here
	 */
	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		// A new empty list is returned on each call, so callers may change it without affecting
		// other calls.
		List<Class<? extends IEntity>> superindexes = new ArrayList<>();
		return superindexes;
	}

	/**
	 * updates the superindexes of this entity; nothing to do here
	 * @param entityManager the entity manager which to use
	 * @param persistenceMode the persistence mode which to use for update of those superindex entity
	 */
	@Override
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
		
      
	}

	/**
	 * triggers the full rebuild for all superindex entities, this entity
	 * maps the source List for
	 * 
	 * @param entityManager the entityManager which to use
	 */
	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	}
	/**
	 * tells whether a full superindex rebuild is needed; never for this entity
	 */
	public static boolean needsFullySuperindexRebuild(){
        return false;
	}
	@PrePersist
	protected void prePersistHook() {
		// The exception is logged and then rethrown, so the persist still fails and the cause is
		// also in the log.
		try {
			fillContent();
		} catch (Exception e) {
			log.error("exception in prePersistHook: ", e);
			throw e;
		}
	}
	
	@PostPersist
	protected void postPersistHook() {
	}
	
	@PostUpdate
	protected void postUpdateHook() {
		//no CASCADE types
		//no containments
	}

	/**
	 * Returns this instance after clearing its per-session state, so the copy starts detached from
	 * any listener, fetch group, session or cached key.
	 */
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// Cloning the holder keeps the copy from sharing, and so changing, the source object's
		// lazy parent reference.
		if (_persistence_despatchAdviceItem_vh != null) {
			this._persistence_despatchAdviceItem_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_despatchAdviceItem_vh.clone();
		}
        this._persistence_listener = null;
        this._persistence_fetchGroup = null;
        this._persistence_session = null;
        this._persistence_primaryKey = null;
		return this;
	}

	/**
	 * Returns a fresh empty instance; the `original` argument is not used here and its values are
	 * not copied.
	 */
	public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject original) {
		BID_DESADVObjectIdentityItem clone = new BID_DESADVObjectIdentityItem();

        return clone;
    }

    /**
     * Names are matched with ==, that is by reference, so only the same interned literals are
     * recognized. Any other name falls through to the superclass.
     */
    public Object _persistence_get(String attribute) {
    	if (attribute == "processed") {
    		return processed;
    	}
    	if (attribute == "ccid") {
    		return ccid;
    	}
    	if (attribute == "identityNumber") {
    		return identityNumber;
    	}
    	if (attribute == "despatchAdviceItem") {
    		return despatchAdviceItem;
    	}
    	if (attribute == "identityQualifier") {
    		return identityQualifier;
    	}
    	if (attribute == "seq") {
    		return seq;
    	}
    	return super._persistence_get(attribute);
    }

    /**
     * Writes the raw field with no fetch check or change event. A value of the wrong type fails at
     * the cast with ClassCastException, and a null for a primitive field fails with
     * NullPointerException.
     */
    public void _persistence_set(String attribute, Object value) {
    	if (attribute == "processed") {
    		this.processed = (boolean)value;
    		return;
    	}
    	if (attribute == "ccid") {
    		this.ccid = (long)value;
    		return;
    	}
    	if (attribute == "identityNumber") {
    		this.identityNumber = (String)value;
    		return;
    	}
    	if (attribute == "despatchAdviceItem") {
    		this.despatchAdviceItem = (BID_DESADVDespatchAdviceItem)value;
    		return;
    	}
    	if (attribute == "identityQualifier") {
    		this.identityQualifier = (String)value;
    		return;
    	}
    	if (attribute == "seq") {
    		this.seq = (int)value;
    		return;
    	}
    	super._persistence_set(attribute, value);
        }

	/**
	 * Holds the lazily loaded parent; it is excluded from JPA mapping and XML binding so only the
	 * field itself is mapped.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_despatchAdviceItem_vh;

	public boolean _persistence_get_processed() {
		_persistence_checkFetched("processed");
		return processed;
	}

	public void _persistence_set_processed(boolean processed) {
            _persistence_checkFetchedForSet("processed");
        // The change is reported before the field is updated, so the listener receives the old
        // value and the new one.
        _persistence_propertyChange("processed", this.processed, processed);
		this.processed = processed;
	}

	public long _persistence_get_ccid() {
		_persistence_checkFetched("ccid");
		return ccid;
	}

	public void _persistence_set_ccid(long ccid) {
            _persistence_checkFetchedForSet("ccid");
        _persistence_propertyChange("ccid", this.ccid, ccid);
		this.ccid = ccid;
	}

	public String _persistence_get_identityNumber() {
		_persistence_checkFetched("identityNumber");
		return identityNumber;
	}

	public void _persistence_set_identityNumber(String identityNumber) {
            _persistence_checkFetchedForSet("identityNumber");
        _persistence_propertyChange("identityNumber", this.identityNumber, identityNumber);
		this.identityNumber = identityNumber;
	}

	protected void _persistence_initialize_despatchAdviceItem_vh() {
		// The holder is created only once, from whatever the field holds at that time. The
		// newly-weaved mark tells later reads that the field may be more current than the holder.
		if (_persistence_despatchAdviceItem_vh == null) {
			_persistence_despatchAdviceItem_vh = new ValueHolder(despatchAdviceItem);
			_persistence_despatchAdviceItem_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_despatchAdviceItem_vh() {
		// If the holder is coordinated with the property or newly created, the field is read
		// through the getter and pushed back in when it differs. This way the caller gets a holder
		// that matches the latest assignment.
		_persistence_initialize_despatchAdviceItem_vh();
		// only issue read if coordinated with property and not a newly weaved value holder
		// otherwise property is most up to date
		if (_persistence_despatchAdviceItem_vh.isCoordinatedWithProperty() || _persistence_despatchAdviceItem_vh.isNewlyWeavedValueHolder()) {
			// check if value has changed
			BID_DESADVDespatchAdviceItem newDespatchAdviceItem = (BID_DESADVDespatchAdviceItem)this._persistence_get_despatchAdviceItem();
			if(newDespatchAdviceItem != _persistence_despatchAdviceItem_vh.getValue()){
				this._persistence_set_despatchAdviceItem(newDespatchAdviceItem);
			}
		}
		return _persistence_despatchAdviceItem_vh;
	}

	public void _persistence_set_despatchAdviceItem_vh(WeavedAttributeValueHolderInterface valueHolder) {
	    this._persistence_despatchAdviceItem_vh = valueHolder;
	    // check if the valueholder has a different value
	    if(valueHolder.isInstantiated()) {
	    	BID_DESADVDespatchAdviceItem currentObject = this._persistence_get_despatchAdviceItem();
	    	Object newObject = valueHolder.getValue();
	    	if(currentObject != newObject) {
	    		this._persistence_set_despatchAdviceItem((BID_DESADVDespatchAdviceItem)newObject);
	    	}
	    } else {
			despatchAdviceItem = null;
	    }
	}

	public BID_DESADVDespatchAdviceItem _persistence_get_despatchAdviceItem() {
		_persistence_checkFetched("despatchAdviceItem");
		_persistence_initialize_despatchAdviceItem_vh();
		// The field is refreshed from the holder on every read, which triggers the lazy load the
		// first time.
		despatchAdviceItem = (BID_DESADVDespatchAdviceItem) _persistence_despatchAdviceItem_vh.getValue();
		return despatchAdviceItem;
	}

	public void _persistence_set_despatchAdviceItem(BID_DESADVDespatchAdviceItem despatchAdviceItem) {
            _persistence_checkFetchedForSet("despatchAdviceItem");
		_persistence_initialize_despatchAdviceItem_vh();
		// Loading the current value first makes the change event report the real old parent
		// instead of an unloaded null.
		this.despatchAdviceItem = (BID_DESADVDespatchAdviceItem)_persistence_despatchAdviceItem_vh.getValue();
            _persistence_propertyChange("despatchAdviceItem", this.despatchAdviceItem, despatchAdviceItem);
		this.despatchAdviceItem = despatchAdviceItem;
		// The holder is updated as well as the field so that later reads through the holder see
		// the same parent.
		_persistence_despatchAdviceItem_vh.setValue(despatchAdviceItem);
	}

	public String _persistence_get_identityQualifier() {
		_persistence_checkFetched("identityQualifier");
		return identityQualifier;
	}

	public void _persistence_set_identityQualifier(String identityQualifier) {
            _persistence_checkFetchedForSet("identityQualifier");
        _persistence_propertyChange("identityQualifier", this.identityQualifier, identityQualifier);
		this.identityQualifier = identityQualifier;
	}

	public int _persistence_get_seq() {
		_persistence_checkFetched("seq");
		return seq;
	}

	public void _persistence_set_seq(int seq) {
            _persistence_checkFetchedForSet("seq");
        _persistence_propertyChange("seq", this.seq, seq);
		this.seq = seq;
	}
}
