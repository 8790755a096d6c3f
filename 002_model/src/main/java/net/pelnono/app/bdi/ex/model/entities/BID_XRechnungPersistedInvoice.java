/*
 * Maps one persisted invoice row of table XS05: a sequence number, ccid, a processed flag, an
 * invoice number, a byte content large object and a lazy many-to-one link to BID_XRechnung. Each
 * public getter and setter first rejects a disposed object, then goes through the matching
 * _persistence_ accessor. Those accessors check that the field is fetched, report old and new
 * values to the change listener, and then write the field. The xRechnung link lives in a value
 * holder, so it loads only when first read. Before the first insert, the PrePersist hook stamps
 * the creation date and time and forces processed to false.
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
import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.utils.datehelper.DateHelper;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Entity
@Table(name="XS05")
public class BID_XRechnungPersistedInvoice extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups,
		PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

public static String getPersistenceUnit() {
	return "BID";
}	

public static String GetMultiTenantPropertyID() {
	String multiTenantID = "";
	return multiTenantID;
}	

	
private static Logger log = LoggerFactory.getLogger(BID_XRechnungPersistedInvoice.class);

private static IPersistenceService persistenceService;

/**
 * Every public getter and setter of a mapped field calls this first (internalSetXRechnung does
 * not), so any access after dispose throws a RuntimeException naming the object.
 */
private void checkDisposed(){
	if (this.isDisposed()){
		throw new RuntimeException("Object already disposed: "+this);
	}
}

/**
 * The early return makes a second dispose call a no-op, so super.dispose runs at most once from
 * here.
 */
@Dispose
@Override
public void dispose(){
	if (this.isDisposed())	return;
	super.dispose();
}

/**
 * allocationSize=1 makes each insert draw exactly one value from XS05_SEQ instead of reserving a
 * block.
 */
@SequenceGenerator(name="XS05_SEQ", allocationSize=1)
@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="XS05_SEQ")
@Column(name="SEQ")
@Hidden	
private int seq;

public int getSeq() {
	checkDisposed();
	return _persistence_get_seq();
}

public void setSeq(int seq) {
	checkDisposed();
	_persistence_set_seq(seq);
}

@Column(name="CCID")
private long ccid;

public long getCcid() {
	checkDisposed();
	return _persistence_get_ccid();
}

public void setCcid(long ccid) {
	checkDisposed();
	_persistence_set_ccid(ccid);
}

@Column(name="PROCESSED")
private boolean processed;

public boolean getProcessed() {
	checkDisposed();
	return _persistence_get_processed();
}

public void setProcessed(boolean processed) {
	checkDisposed();
	_persistence_set_processed(processed);
}

@Column(name="INVOICE_NUMBER")
private String invoiceNumber;

public String getInvoiceNumber() {
	checkDisposed();
	return _persistence_get_invoiceNumber();
}

public void setInvoiceNumber(String invoiceNumber) {
	checkDisposed();
	_persistence_set_invoiceNumber(invoiceNumber);
}

/**
 * Stored as a large object but fetched eagerly with the row; the property hint asks the UI to show
 * it as a rich text area.
 */
@Column(name="CONTENT")
@Lob
@Basic(fetch=FetchType.EAGER)
@Properties(
properties={@Property(key="type",value="richTextArea")}
)
@Valid
private byte[] content;

public byte[] getContent() {
	checkDisposed();
	return _persistence_get_content();
}

public void setContent(byte[] content) {
	checkDisposed();
	_persistence_set_content(content);
}

/**
 * Stored in column X_RECHNUNG_ID; the referenced BID_XRechnung is loaded through
 * _persistence_xRechnung_vh on first access, not together with this row.
 */
@ManyToOne(fetch=javax.persistence.FetchType.LAZY)
@JoinColumn(name="X_RECHNUNG_ID")
private BID_XRechnung xRechnung;

public BID_XRechnung getXRechnung() {
	checkDisposed();
	return _persistence_get_xRechnung();
}

/**
 * Keeps both sides consistent: detach from the old parent's persisted-invoices list, store the new
 * reference, then attach to the new parent. Moving from A to B removes this from A and adds it to
 * B, and passing null only detaches.
 */
public void setXRechnung(BID_XRechnung xRechnung) {
	checkDisposed();
	if(_persistence_get_xRechnung() != null) {
		_persistence_get_xRechnung().internalRemoveFromPersistedInvoices(this);
	}		
	internalSetXRechnung(xRechnung);
	if(_persistence_get_xRechnung() != null) {
		_persistence_get_xRechnung().internalAddToPersistedInvoices(this);
	}	
	
}

/**
 * Writes only this side: it skips the disposed check and leaves the parent's list untouched, so
 * calling it alone puts the two sides out of step.
 */
public void internalSetXRechnung(BID_XRechnung xRechnung){
	_persistence_set_xRechnung(xRechnung);
}

	
/**
 * Returns a new empty list on each call; the superindex update and rebuild methods below do
 * nothing, and needsFullySuperindexRebuild always answers false.
 */
@Override
public List<Class<? extends IEntity>> getSuperindexEntities(){
	List<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
	return superindexes;
}
@Override
public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode){
}

public static void fullyRebuildSuperindexes(EntityManager entityManager){
}

public static boolean needsFullySuperindexRebuild(){
	boolean needed = false;
	return needed;
}

public BID_XRechnungPersistedInvoice(){
	
}	

/**
 * The time is derived from the same Date as the creation date, so both stamps agree; processed is
 * reset through the low-level setter, which bypasses checkDisposed.
 */
public void fillContent(){
	final Date creationDate = new Date();
	setCreationDate(creationDate);
	setCreationTime(DateHelper.getTime(getCreationDate()));
	_persistence_set_processed(false);
}
@PreRemove
@Override
protected void preRemove(){
}
/**
 * Runs before insert; an exception from fillContent is logged and rethrown, so the persist fails
 * instead of storing a row without creation stamps.
 */
@PrePersist
protected void prePersistHook(){
	try{
		fillContent();
	}catch (Exception e){
		log.error("exception in prePersistHook: ", e);
		throw e;
	}
}
@PostPersist
protected void postPersistHook(){
}
@PostUpdate
protected void postUpdateHook(){
}
/**
 * After a shallow copy, the clone gets its own copy of the value holder, so re-pointing its link
 * leaves the source alone. Listener, fetch group, session and primary key are cleared so the copy
 * carries none of the source's persistence state.
 */
public Object _persistence_post_clone() {
    super._persistence_post_clone();

    // BEGIN WEAVED PERSISTENCE PART
    if (this._persistence_xRechnung_vh != null) {
        this._persistence_xRechnung_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) this._persistence_xRechnung_vh.clone();
    }
    this._persistence_listener = null;
    this._persistence_fetchGroup = null;
    this._persistence_session = null;
    this._persistence_primaryKey = null;
    // END WEAVED PERSISTENCE PART

    return this;
}
/**
 * Not mapped and left out of XML binding; it holds the lazy xRechnung reference and is created on
 * demand by _persistence_initialize_xRechnung_vh.
 */
@javax.xml.bind.annotation.XmlTransient
@javax.persistence.Transient
protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_xRechnung_vh;
    static final long serialVersionUID = 9098682800326590746l;
/**
 * The parent argument is ignored; a fresh empty instance is returned.
 */
public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject parent) {
    return new net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPersistedInvoice();
}
/**
 * Reads the raw field by name with no fetch check and no value-holder access, so xRechnung may be
 * null if it was never loaded. Primitives come back boxed, and unknown names go to the superclass.
 */
public Object _persistence_get(String attributeName) {
    if (attributeName == "processed") {
        return processed;
    } else if (attributeName == "ccid") {
        return ccid;
    } else if (attributeName == "xRechnung") {
        return xRechnung;
    } else if (attributeName == "invoiceNumber") {
        return invoiceNumber;
    } else if (attributeName == "seq") {
        return seq;
    } else if (attributeName == "content") {
        return content;
    }
    return super._persistence_get(attributeName);
}
/**
 * Writes the raw field by name without a change event; values for primitive fields are unboxed, so
 * they must be non-null instances of the matching wrapper class.
 */
public void _persistence_set(String attributeName, Object value) {
    if (attributeName == "processed") {
        this.processed = (Boolean) value;
    } else if (attributeName == "ccid") {
        this.ccid = (Long) value;
    } else if (attributeName == "xRechnung") {
        this.xRechnung = (net.pelnono.app.bdi.ex.model.entities.BID_XRechnung) value;
    } else if (attributeName == "invoiceNumber") {
        this.invoiceNumber = (String) value;
    } else if (attributeName == "seq") {
        this.seq = (Integer) value;
    } else if (attributeName == "content") {
        this.content = (byte[]) value;
    } else {
        super._persistence_set(attributeName, value);
    }
}
public boolean _persistence_get_processed() {
    _persistence_checkFetched("processed");
    return processed;
}
/**
 * The order matters: the listener must receive the old value before the field is overwritten.
 */
public void _persistence_set_processed(boolean processed) {
    _persistence_checkFetchedForSet("processed");
    _persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
    this.processed = processed;
}
public long _persistence_get_ccid() {
    _persistence_checkFetched("ccid");
    return ccid;
}
public void _persistence_set_ccid(long ccid) {
    _persistence_checkFetchedForSet("ccid");
    _persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
    this.ccid = ccid;
}
/**
 * Wraps the current field value in a new holder marked as newly created, so callers can tell it
 * did not come from a database load.
 */
protected void _persistence_initialize_xRechnung_vh() {
    if (_persistence_xRechnung_vh == null) {
        this._persistence_xRechnung_vh = new org.eclipse.persistence.indirection.ValueHolder(this.xRechnung);
        this._persistence_xRechnung_vh.setIsNewlyWeavedValueHolder(true);
    }
}
/**
 * If the holder tracks the field or is new, the field is read through the getter, and a mismatch
 * is pushed back through the setter, so holder and field agree before the holder is returned.
 */
public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_xRechnung_vh() {
    _persistence_initialize_xRechnung_vh();
    if (_persistence_xRechnung_vh.isCoordinatedWithProperty() || _persistence_xRechnung_vh.isNewlyWeavedValueHolder()) {
        net.pelnono.app.bdi.ex.model.entities.BID_XRechnung xRechnung = this._persistence_get_xRechnung();
        if (xRechnung != _persistence_xRechnung_vh.getValue()) {
            _persistence_set_xRechnung(xRechnung);
        }
    }
    return _persistence_xRechnung_vh;
}
/**
 * If the installed holder is not loaded yet, the field is cleared so the next read goes through
 * the holder. Otherwise a differing loaded value is copied in through the setter, which also fires
 * a change event.
 */
public void _persistence_set_xRechnung_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface xRechnung_vh) {
    _persistence_xRechnung_vh = xRechnung_vh;
    if (!_persistence_xRechnung_vh.isInstantiated()) {
        this.xRechnung = null;
    } else {
        net.pelnono.app.bdi.ex.model.entities.BID_XRechnung xRechnung = this._persistence_get_xRechnung();
        Object value = _persistence_xRechnung_vh.getValue();
        if (xRechnung != value) {
            _persistence_set_xRechnung((net.pelnono.app.bdi.ex.model.entities.BID_XRechnung) value);
        }
    }
}
/**
 * Always refreshes the field from the holder, which triggers the lazy load on first access.
 */
public net.pelnono.app.bdi.ex.model.entities.BID_XRechnung _persistence_get_xRechnung() {
    _persistence_checkFetched("xRechnung");
    _persistence_initialize_xRechnung_vh();
    this.xRechnung = (net.pelnono.app.bdi.ex.model.entities.BID_XRechnung) _persistence_xRechnung_vh.getValue();
    return xRechnung;
}
/**
 * Syncs the field from the holder first so the change event reports the real prior value, then
 * writes both the field and the holder.
 */
public void _persistence_set_xRechnung(net.pelnono.app.bdi.ex.model.entities.BID_XRechnung xRechnung) {
    _persistence_checkFetchedForSet("xRechnung");
    _persistence_initialize_xRechnung_vh();
    this.xRechnung = (net.pelnono.app.bdi.ex.model.entities.BID_XRechnung) _persistence_xRechnung_vh.getValue();

    _persistence_propertyChange("xRechnung", this.xRechnung, xRechnung);
    this.xRechnung = xRechnung;
    _persistence_xRechnung_vh.setValue(xRechnung);
}
public String _persistence_get_invoiceNumber() {
    _persistence_checkFetched("invoiceNumber");
    return invoiceNumber;
}
public void _persistence_set_invoiceNumber(String invoiceNumber) {
    _persistence_checkFetchedForSet("invoiceNumber");
    _persistence_propertyChange("invoiceNumber", this.invoiceNumber, invoiceNumber);
    this.invoiceNumber = invoiceNumber;
}
public int _persistence_get_seq() {
    _persistence_checkFetched("seq");
    return seq;
}
public void _persistence_set_seq(int seq) {
    _persistence_checkFetchedForSet("seq");
    _persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
    this.seq = seq;
}
public byte[] _persistence_get_content() {
    _persistence_checkFetched("content");
    return content;
}
/**
 * Stores the caller's array itself, so later edits to that array change this entity's content
 * without a change event.
 */
public void _persistence_set_content(byte[] content) {
    _persistence_checkFetchedForSet("content");
    _persistence_propertyChange("content", this.content, content);
    this.content = content;
}
}
