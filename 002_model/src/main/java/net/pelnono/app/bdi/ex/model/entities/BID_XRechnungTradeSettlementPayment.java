/*
 * Stores one payment record for a BID_XRechnung in table WS93: own account name, BIC, IBAN,
 * payment info text, a settlement XML string, a processed flag and a ccid. Public getters and
 * setters first reject use after dispose(). They then go through the
 * _persistence_get_/_persistence_set_ accessors, which check the fetch group and report each
 * change to the EclipseLink change listener before writing the field. The xRechnung link is lazy
 * and lives in a value holder, and setXRechnung keeps the parent's payment collection in step.
 * Before the first insert, prePersistHook stamps the creation date and time and clears processed.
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

/**
 * The EclipseLink interfaces implemented here let the provider read and write fields by name,
 * track changes per attribute and load the xRechnung link lazily.
 */
@Entity
@Table(name = "WS93")
public class BID_XRechnungTradeSettlementPayment extends BaseSEQ
        implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
    /**
     * Used only by prePersistHook, to log a failure before rethrowing it.
     */
    private static Logger log = LoggerFactory.getLogger(BID_XRechnungTradeSettlementPayment.class);
    private static IPersistenceService persistenceService;

    /**
     * allocationSize 1 makes the provider fetch a new value from sequence WS93_SEQ for every
     * inserted row instead of reserving a block of values.
     */
    @SequenceGenerator(name = "WS93_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS93_SEQ")
    @Hidden
    @Column(name = "SEQ")
    private int seq;

    @Column(name = "CCID")
    private long ccid;

    @Column(name = "PROCESSED")
    private boolean processed;

    @Column(name = "OWN_PAYMENT_INFO_TEXT")
    private String ownPaymentInfoText;

    @Column(name = "OWNBIC")
    private String ownBIC;

    @Column(name = "OWNIBAN")
    private String ownIBAN;

    @Column(name = "ACCOUNT_NAME")
    private String accountName;

    @Column(name = "SETTLEMENT_XML")
    private String settlementXml;

    /**
     * Lazy link: the raw field can be null or out of date until _persistence_get_xRechnung loads
     * it from _persistence_xRechnung_vh, so read it through getXRechnung rather than directly.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "X_RECHNUNG_ID")
    private BID_XRechnung xRechnung;

    /**
     * Class Serial Version UID for Serializable classes.
     */
    static final long serialVersionUID = 1399647239005602423L;

    /**
     * Holds the lazy xRechnung reference; it is transient and excluded from XML binding, so it is
     * neither stored as a column nor marshalled, and it is created on first need by
     * _persistence_initialize_xRechnung_vh.
     */
    @Transient
    @XmlTransient
    protected WeavedAttributeValueHolderInterface _persistence_xRechnung_vh;

    /**
     * Returns the persistence unit name
     *
     * @return
     */
    public static String getPersistenceUnit() {
        return "BID";
    }

    public static String GetMultiTenantPropertyID() {
        return "";
    }

    /**
     * This method throws an exception if the object is no longer valid.
     */
    private void checkDisposed() {
        // Every public getter and setter calls this first, so any property access after dispose()
        // fails with a RuntimeException.
        if (isDisposed()) {
            throw new RuntimeException("Object already disposed: " + this);
        }
    }

    @Override
    @Dispose
    public void dispose() {
        // The guard makes dispose idempotent: a second call does nothing instead of disposing the
        // base state again.
        if (!isDisposed()) {
            super.dispose();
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

    public String getOwnPaymentInfoText() {
        checkDisposed();
        return _persistence_get_ownPaymentInfoText();
    }

    public void setOwnPaymentInfoText(String ownPaymentInfoText) {
        checkDisposed();
        _persistence_set_ownPaymentInfoText(ownPaymentInfoText);
    }

    public String getOwnBIC() {
        checkDisposed();
        return _persistence_get_ownBIC();
    }

    public void setOwnBIC(String ownBIC) {
        checkDisposed();
        _persistence_set_ownBIC(ownBIC);
    }

    public String getOwnIBAN() {
        checkDisposed();
        return _persistence_get_ownIBAN();
    }

    public void setOwnIBAN(String ownIBAN) {
        checkDisposed();
        _persistence_set_ownIBAN(ownIBAN);
    }

    public String getAccountName() {
        checkDisposed();
        return _persistence_get_accountName();
    }

    public void setAccountName(String accountName) {
        checkDisposed();
        _persistence_set_accountName(accountName);
    }

    public String getSettlementXml() {
        checkDisposed();
        return _persistence_get_settlementXml();
    }

    public void setSettlementXml(String settlementXml) {
        checkDisposed();
        _persistence_set_settlementXml(settlementXml);
    }

    public BID_XRechnung getXRechnung() {
        checkDisposed();
        return _persistence_get_xRechnung();
    }

    public void setXRechnung(BID_XRechnung xRechnung) {
        checkDisposed();
        // The payment is removed from the old parent's collection first, otherwise the previous
        // BID_XRechnung would still list it. Example: moving from invoice A to B removes it from
        // A, sets the link to B, then adds it to B; setting null only removes it from A.
        if (_persistence_get_xRechnung() != null) {
            this._persistence_get_xRechnung().internalRemoveFromTradeSettlementPayments(this);
        }
        internalSetXRechnung(xRechnung);
        if (_persistence_get_xRechnung() != null) {
            this._persistence_get_xRechnung().internalAddToTradeSettlementPayments(this);
        }
    }

    /**
     * Changes only this side of the link and leaves the parent's collection untouched, so a caller
     * that already maintains that collection can set the link without a second add or remove.
     */
    public void internalSetXRechnung(BID_XRechnung xRechnung) {
        this._persistence_set_xRechnung(xRechnung);
    }

    public void fillContent() {
        // One Date feeds both the creation date and the creation time, so the two always describe
        // the same instant. processed goes through the tracked setter, so a true value assigned
        // before the first persist is reset and a new row always starts unprocessed.
        Date _date = new Date();
        this.setCreationDate(_date);
        this.setCreationTime(DateHelper.getTime(this.getCreationDate()));
        this._persistence_set_processed(false);
    }

    @Override
    @PreRemove
    protected void preRemove() {
    }

    @Override
    public List<Class<? extends IEntity>> getSuperindexEntities() {
        // Returns a fresh empty list on each call: this entity has no superindex entities, which
        // matches the no-op updateSuperindexes and fullyRebuildSuperindexes and
        // needsFullySuperindexRebuild returning false.
        ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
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
     * Fills the default content before the entity is persisted.
     */
    @PrePersist
    protected void prePersistHook() {
        // Any exception from fillContent is logged and rethrown unchanged, so the persist fails
        // rather than storing a row without creation stamps.
        try {
            this.fillContent();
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
    }

    @Override
    public Object _persistence_post_clone() {
        // After the base class adjusts its own state, the value holder is cloned so the copy does
        // not share lazy-load state with the original. The listener, fetch group, session and
        // primary key are then cleared so the copy starts detached from tracking.
        super._persistence_post_clone();
        if (_persistence_xRechnung_vh != null) {
            _persistence_xRechnung_vh = (WeavedAttributeValueHolderInterface) _persistence_xRechnung_vh.clone();
        }
        _persistence_listener = null;
        _persistence_fetchGroup = null;
        _persistence_session = null;
        _persistence_primaryKey = null;
        return this;
    }

    @Override
    public Object _persistence_new(PersistenceObject parent) {
        // Returns an empty instance; the parent argument is not used.
        return new BID_XRechnungTradeSettlementPayment();
    }

    @Override
    public Object _persistence_get(String attribute) {
        // Names are compared with ==, so a match needs the same String instance, such as an
        // interned literal; any other name falls through to the superclass. The raw fields are
        // returned without fetch-group checks or lazy loading, so xRechnung may not be loaded
        // here.
        if (attribute == "accountName") {
            return accountName;
        }
        if (attribute == "ownPaymentInfoText") {
            return ownPaymentInfoText;
        }
        if (attribute == "processed") {
            return processed;
        }
        if (attribute == "ccid") {
            return ccid;
        }
        if (attribute == "xRechnung") {
            return xRechnung;
        }
        if (attribute == "ownIBAN") {
            return ownIBAN;
        }
        if (attribute == "settlementXml") {
            return settlementXml;
        }
        if (attribute == "seq") {
            return seq;
        }
        if (attribute == "ownBIC") {
            return ownBIC;
        }
        return super._persistence_get(attribute);
    }

    @Override
    public void _persistence_set(String attribute, Object value) {
        // Writes fields directly, with no change notification or fetch check. Primitive fields
        // unbox the value, so null for processed, ccid or seq throws a NullPointerException, and a
        // wrong wrapper type throws a ClassCastException.
        if (attribute == "accountName") {
            accountName = (String) value;
            return;
        }
        if (attribute == "ownPaymentInfoText") {
            ownPaymentInfoText = (String) value;
            return;
        }
        if (attribute == "processed") {
            processed = (Boolean) value;
            return;
        }
        if (attribute == "ccid") {
            ccid = (Long) value;
            return;
        }
        if (attribute == "xRechnung") {
            xRechnung = (BID_XRechnung) value;
            return;
        }
        if (attribute == "ownIBAN") {
            ownIBAN = (String) value;
            return;
        }
        if (attribute == "settlementXml") {
            settlementXml = (String) value;
            return;
        }
        if (attribute == "seq") {
            seq = (Integer) value;
            return;
        }
        if (attribute == "ownBIC") {
            ownBIC = (String) value;
            return;
        }
        super._persistence_set(attribute, value);
    }

    public String _persistence_get_accountName() {
        // Each raw read first calls _persistence_checkFetched so that an attribute outside the
        // loaded fetch group is loaded before use. The setters do the same with
        // _persistence_checkFetchedForSet.
        _persistence_checkFetched("accountName");
        return accountName;
    }

    public void _persistence_set_accountName(String accountName) {
        _persistence_checkFetchedForSet("accountName");
        // The old value is captured before the assignment; swapping these two lines would report
        // the new value as both old and new.
        _persistence_propertyChange("accountName", this.accountName, accountName);
        this.accountName = accountName;
    }

    public String _persistence_get_ownPaymentInfoText() {
        _persistence_checkFetched("ownPaymentInfoText");
        return ownPaymentInfoText;
    }

    public void _persistence_set_ownPaymentInfoText(String ownPaymentInfoText) {
        _persistence_checkFetchedForSet("ownPaymentInfoText");
        _persistence_propertyChange("ownPaymentInfoText", this.ownPaymentInfoText, ownPaymentInfoText);
        this.ownPaymentInfoText = ownPaymentInfoText;
    }

    public boolean _persistence_get_processed() {
        _persistence_checkFetched("processed");
        return processed;
    }

    public void _persistence_set_processed(boolean processed) {
        _persistence_checkFetchedForSet("processed");
        // Primitives are boxed because the change listener takes Object values.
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

    protected void _persistence_initialize_xRechnung_vh() {
        // Creates the holder on first use from the current field value and flags it as newly
        // created, which makes _persistence_get_xRechnung_vh resync the field on its next call.
        if (_persistence_xRechnung_vh == null) {
            _persistence_xRechnung_vh = new ValueHolder(xRechnung);
            _persistence_xRechnung_vh.setIsNewlyWeavedValueHolder (true);
        }
    }

    public WeavedAttributeValueHolderInterface _persistence_get_xRechnung_vh() {
        _persistence_initialize_xRechnung_vh();
        // This will trigger an instantiation. 
        if (_persistence_xRechnung_vh.isCoordinatedWithProperty() || _persistence_xRechnung_vh.isNewlyWeavedValueHolder()) { 
            // Reading through the getter and writing back any difference makes the holder and the
            // field agree before the holder is handed out.
            BID_XRechnung xRechnung = this._persistence_get_xRechnung();
            if (xRechnung != _persistence_xRechnung_vh.getValue()) {
                _persistence_set_xRechnung(xRechnung);
            }
        }
        return _persistence_xRechnung_vh;
    }

    public void _persistence_set_xRechnung_vh(WeavedAttributeValueHolderInterface valueHolder) {
        _persistence_xRechnung_vh = valueHolder;
        // A loaded holder is mirrored into the field through the tracked setter. An unloaded one
        // leaves the field null, so no stale reference stands in for the value the holder will
        // load later.
        if (_persistence_xRechnung_vh.isInstantiated()) {
            BID_XRechnung xRechnung = this._persistence_get_xRechnung();
            Object objectValue = _persistence_xRechnung_vh.getValue();
            if (xRechnung != objectValue) {
                _persistence_set_xRechnung((BID_XRechnung)objectValue);
            }
        } else {
            xRechnung = null;
        }
    }

    public BID_XRechnung _persistence_get_xRechnung() {
        _persistence_checkFetched("xRechnung");
        _persistence_initialize_xRechnung_vh();
        // The field is refreshed from the holder on every read, so the holder, not the field,
        // decides the current xRechnung.
        xRechnung = (BID_XRechnung) _persistence_xRechnung_vh.getValue();
        return xRechnung;
    }

    public void _persistence_set_xRechnung(BID_XRechnung xRechnung) {
        _persistence_checkFetchedForSet("xRechnung");
        _persistence_initialize_xRechnung_vh();
        // The current value is read from the holder first, so the change event carries the real
        // previous parent even when the field was not yet loaded; then both the field and the
        // holder receive the new value.
        this.xRechnung = (BID_XRechnung) _persistence_xRechnung_vh.getValue();
        _persistence_propertyChange("xRechnung", this.xRechnung, xRechnung);
        this.xRechnung = xRechnung;
        _persistence_xRechnung_vh.setValue(xRechnung);
    }

    public String _persistence_get_ownIBAN() {
        _persistence_checkFetched("ownIBAN");
        return ownIBAN;
    }

    public void _persistence_set_ownIBAN(String ownIBAN) {
        _persistence_checkFetchedForSet("ownIBAN");
        _persistence_propertyChange("ownIBAN", this.ownIBAN, ownIBAN);
        this.ownIBAN = ownIBAN;
    }

    public String _persistence_get_settlementXml() {
        _persistence_checkFetched("settlementXml");
        return settlementXml;
    }

    public void _persistence_set_settlementXml(String settlementXml) {
        _persistence_checkFetchedForSet("settlementXml");
        _persistence_propertyChange("settlementXml", this.settlementXml, settlementXml);
        this.settlementXml = settlementXml;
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

    public String _persistence_get_ownBIC() {
        _persistence_checkFetched("ownBIC");
        return ownBIC;
    }

    public void _persistence_set_ownBIC(String ownBIC) {
        _persistence_checkFetchedForSet("ownBIC");
        _persistence_propertyChange("ownBIC", this.ownBIC, ownBIC);
        this.ownBIC = ownBIC;
    }
}
