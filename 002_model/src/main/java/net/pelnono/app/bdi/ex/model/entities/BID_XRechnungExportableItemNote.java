/*
 * Persists a note tied to a BID_XRechnungExportableItem in table XS01, holding a rich-text byte
 * body, a ccid number and a processed flag, keyed by a sequence-drawn seq. Public getters and
 * setters first reject a disposed note, then go through the _persistence_ accessors, which check
 * fetch groups and fire a property change before writing the field. The exportableItem link sits
 * in a lazy value holder, and setExportableItem also updates the item-note collections of the old
 * and new parent. Before insert, prePersistHook stamps the creation date and time and resets
 * processed to false.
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
@Table(name="XS01")
public class BID_XRechnungExportableItemNote extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	private static Logger log = LoggerFactory.getLogger(BID_XRechnungExportableItemNote.class);

	public static String getPersistenceUnit(){
		return "BID";
	}
	
			public static String GetMultiTenantPropertyID(){
				return "";
			}

	private static IPersistenceService persistenceService;

	/**
	 * allocationSize 1 means each insert draws one fresh value from XS01_SEQ rather than a block
	 * reserved in advance.
	 */
	@SequenceGenerator(name="XS01_SEQ", allocationSize=1)
	@GeneratedValue (strategy=GenerationType.SEQUENCE, generator="XS01_SEQ")
	@Hidden
	@Column(name="SEQ")
	private int seq;

	@Column(name="CCID")
	private long ccid;

	@Column(name="PROCESSED")
	private boolean processed;

	/**
	 * Stored as a LOB but loaded eagerly with the row; the type property tells the UI to edit it
	 * as a rich text area.
	 */
	@Column(name="CONTENT")
	@Lob
	@Basic(fetch=FetchType.EAGER)
	@Properties( properties = {	@Property(key="type", value="richTextArea") })
	@Valid
	private byte[] content;

	/**
	 * The foreign key EXPORTABLE_ITEM_ID lives in XS01, and the parent is loaded only when first
	 * read through the value holder.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="EXPORTABLE_ITEM_ID")
	private BID_XRechnungExportableItem exportableItem;



	static final long serialVersionUID =3720676556802315723L;

	public BID_XRechnungExportableItemNote() {
	}
	/**
	 * Guards the public getters and setters so that a disposed note fails fast with a
	 * RuntimeException naming the object.
	 */
	private void checkDisposed() {
			if (isDisposed()) {
				throw new RuntimeException("Object already disposed: " + this);
			}
		}

	@Override
	@Dispose
	public void dispose() {
			// Returns early on an already disposed note, so calling dispose twice does not reach
			// super.dispose again.
			if (isDisposed()) {
				return;
			}
			super.dispose();

	}
	

	public int getSeq() {
		checkDisposed();
		return this._persistence_get_seq();
	}

	public void setSeq(int seq) {
		checkDisposed();
		this._persistence_set_seq(seq);
	}

	public long getCcid() {
		checkDisposed();
		return this._persistence_get_ccid();
	}

	public void setCcid(long ccid) {
		checkDisposed();
		this._persistence_set_ccid(ccid);
	}

	public boolean getProcessed() {
		checkDisposed();
		return this._persistence_get_processed();
	}

	public void setProcessed(boolean processed) {
		checkDisposed();
		this._persistence_set_processed(processed);
	}

	public byte[] getContent() {
		checkDisposed();
		return this._persistence_get_content();
	}

	public void setContent(byte[] content) {
		checkDisposed();
		this._persistence_set_content(content);
	}

	public BID_XRechnungExportableItem getExportableItem() {
		checkDisposed();
		return this._persistence_get_exportableItem();
	}

	/**
	 * Keeps both sides in step: the note leaves the old parent's collection, then joins the new
	 * one; moving from A to B removes it from A's notes and adds it to B's, and passing null only
	 * detaches it.
	 */
	public void setExportableItem(BID_XRechnungExportableItem exportableItem) {
		checkDisposed();
		if (this._persistence_get_exportableItem() != null) {
			this._persistence_get_exportableItem().internalRemoveFromItemNotes(this);
		}
		this.internalSetExportableItem(exportableItem);
		if (this._persistence_get_exportableItem() != null) {
			this._persistence_get_exportableItem().internalAddToItemNotes(this);
		}
	}

	/**
	 * Changes only this side of the link, without checkDisposed and without touching any parent's
	 * collection; setExportableItem builds on it.
	 */
	public void internalSetExportableItem(BID_XRechnungExportableItem exportableItem) {
		this._persistence_set_exportableItem(exportableItem);
	}

/**
 * The creation time is derived from the same Date as the creation date, so both stamps agree;
 * processed is forced to false, so a note marked processed before its first save is still stored
 * unprocessed.
 */
public void fillContent(){
    Date _date = new Date();
    this.setCreationDate(_date);
    this.setCreationTime(DateHelper.getTime(this.getCreationDate()));
    this._persistence_set_processed(false);
}
	@Override
	@PreRemove
	protected void preRemove() {
	}

// SUPERINDEXES
@Override
public List<Class<? extends IEntity>> getSuperindexEntities(){
    // No superindex entities, so the superindex methods below do nothing and a full rebuild is
    // never reported as needed.
    List<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
    return superindexes;
}
@Override
public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode){
}
public static void fullyRebuildSuperindexes(EntityManager entityManager){
}
public static boolean needsFullySuperindexRebuild(){
    return false;
}

	@PrePersist
	protected void prePersistHook() {
		// A failure in fillContent is logged and rethrown, so it propagates out of the persist
		// call rather than being swallowed.
		try {
			fillContent();
		} catch(Exception e) {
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

@Override
public Object _persistence_post_clone() {
	// The clone gets its own copy of the value holder, so loading or changing the parent on one
	// object leaves the other alone; listener, fetch group, session and primary key are cleared so
	// the copy is not bound to them.
	super._persistence_post_clone();
	if(this._persistence_exportableItem_vh != null) {
		this._persistence_exportableItem_vh = (WeavedAttributeValueHolderInterface) this._persistence_exportableItem_vh.clone();
	}
_persistence_listener = null;
_persistence_fetchGroup = null;
_persistence_session = null;
_persistence_primaryKey = null;

return this;
}

@Override
public Object _persistence_new(PersistenceObject parent) {
    return new BID_XRechnungExportableItemNote();
}



/**
 * Reads raw fields by name with no fetch check or lazy loading; names not listed here fall through
 * to BaseSEQ.
 */
@Override
public Object _persistence_get(String attributeName) {
    if (attributeName == "processed") {
        return processed; 
    }
    if (attributeName == "ccid") {
        return ccid; 
    }
    if (attributeName == "exportableItem") {
        return exportableItem; 
    }
    if (attributeName == "seq") {
        return seq; 
    }
    if (attributeName == "content") {
        return content; 
    }
    return super._persistence_get(attributeName);
}
/**
 * Writes raw fields with no change event; primitive fields unbox the value, so null for processed,
 * ccid or seq throws NullPointerException.
 */
@Override
public void _persistence_set(String attributeName, Object attributeValue) {
    if (attributeName == "processed") {
      this.processed = (java.lang.Boolean) attributeValue;
      return;
    }
    if (attributeName == "ccid") {
      this.ccid = (java.lang.Long) attributeValue;
      return;
    }
    if (attributeName == "exportableItem") {
      this.exportableItem = (BID_XRechnungExportableItem)attributeValue;
      return;
    }
    if (attributeName == "seq") {
      this.seq = (java.lang.Integer) attributeValue;
      return;
    }
    if (attributeName == "content") {
      this.content = (byte[])attributeValue;
      return;
    }
    super._persistence_set(attributeName, attributeValue);
    return;
}
// Persistence Weaved
public boolean _persistence_get_processed() {
    this._persistence_checkFetched("processed");
    return this.processed;
}

public void _persistence_set_processed(boolean processed) {
    this._persistence_checkFetchedForSet("processed");
    // Old and new values are boxed because the change call takes objects, and the event fires
    // before the field changes so it still sees the old value.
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

	/**
	 * Runtime state wrapping exportableItem, kept out of both the table and XML output.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_exportableItem_vh;

	/**
	 * Created lazily around the current field value and marked newly made, so the next
	 * _persistence_get_exportableItem_vh call syncs it with the field.
	 */
	protected void _persistence_initialize_exportableItem_vh() {
		if (_persistence_exportableItem_vh == null) {
			_persistence_exportableItem_vh = new ValueHolder(this.exportableItem);
			_persistence_exportableItem_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	public WeavedAttributeValueHolderInterface _persistence_get_exportableItem_vh() {
		_persistence_initialize_exportableItem_vh();
		// When the holder tracks the property or is new, a parent read that differs from the
		// holder's value is pushed back through the setter.
		if (_persistence_exportableItem_vh.isCoordinatedWithProperty() || _persistence_exportableItem_vh.isNewlyWeavedValueHolder()) {
			BID_XRechnungExportableItem exportableItem = this._persistence_get_exportableItem();
			if (exportableItem != _persistence_exportableItem_vh.getValue()) {
				this._persistence_set_exportableItem(exportableItem);
			}
		}
		return _persistence_exportableItem_vh;
	}
	
	public void _persistence_set_exportableItem_vh(WeavedAttributeValueHolderInterface exportableItem_vh) {
		_persistence_exportableItem_vh = exportableItem_vh;
		// An instantiated holder carries a loaded parent that is copied into the field; otherwise
		// the field is cleared so the next getter loads the parent through the holder.
		if (exportableItem_vh.isInstantiated()) {
			BID_XRechnungExportableItem exportableItem = this._persistence_get_exportableItem();
			Object value = exportableItem_vh.getValue();
			if (exportableItem != value) {
				this._persistence_set_exportableItem((BID_XRechnungExportableItem) value);
			}
		} else {
			exportableItem = null;
		}
	}
	
	public BID_XRechnungExportableItem _persistence_get_exportableItem() {
		_persistence_checkFetched("exportableItem");
		_persistence_initialize_exportableItem_vh();
		// The holder is the source of truth: reading through it triggers the lazy load and
		// refreshes the plain field.
		exportableItem = (BID_XRechnungExportableItem)_persistence_exportableItem_vh.getValue();
		return exportableItem;
	}
	
	public void _persistence_set_exportableItem(BID_XRechnungExportableItem exportableItem) {
		_persistence_checkFetchedForSet("exportableItem");
		_persistence_initialize_exportableItem_vh();
		// Reading the holder first makes the change event carry the actual old parent even if it
		// had not been loaded yet.
		this.exportableItem = (BID_XRechnungExportableItem) _persistence_exportableItem_vh.getValue();

		_persistence_propertyChange("exportableItem", this.exportableItem, exportableItem);
		this.exportableItem = exportableItem;
		_persistence_exportableItem_vh.setValue(exportableItem);
	}
public int _persistence_get_seq() {
    this._persistence_checkFetched("seq");
    return this.seq;
}

public void _persistence_set_seq(int seq) {
    this._persistence_checkFetchedForSet("seq");
    this._persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
    this.seq = seq;
}

public byte[] _persistence_get_content() {
    this._persistence_checkFetched("content");
    return this.content;
}

public void _persistence_set_content(byte[] content) {
    this._persistence_checkFetchedForSet("content");
    // Only this setter fires the event, so changing bytes inside the array after setContent
    // reports no property change here.
    this._persistence_propertyChange("content", this.content, content);
    this.content = content;
}
}
