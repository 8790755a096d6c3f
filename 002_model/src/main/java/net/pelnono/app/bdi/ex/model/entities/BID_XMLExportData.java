/*
 * A JPA entity for table XS08 that stores a dataTimestamp string and a content byte array held as
 * an eagerly fetched LOB, with a sequence-generated seq. Public getters and setters reject a
 * disposed object, then delegate to _persistence_get_/_set_ accessors. Those accessors check the
 * fetch group and report each change before storing it. Before the first insert, prePersistHook
 * stamps the creation date and time.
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
import javax.persistence.Lob;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements the EclipseLink weaving interfaces for by-name field access, fetch groups and change
 * tracking; with no lazy relation, it has no value holders.
 */
@Entity
@Table(name = "XS08")
public class BID_XMLExportData extends BaseSEQ implements IEntity, PersistenceWeaved,
        PersistenceObject, PersistenceWeavedFetchGroups,
        PersistenceWeavedChangeTracking {

    // default logger
    private static Logger log = LoggerFactory.getLogger(BID_XMLExportData.class);

    private static IPersistenceService persistenceService;

    /**
     * Fixed serialization id, so serialized instances stay compatible while the class layout is
     * kept.
     */
    static final long serialVersionUID = 8323422023519973221L;

    /**
     * Returns "BID", the same persistence unit name used by BID_VAT.
     */
    public static String getPersistenceUnit() {
        return "BID";
    }

    public static String GetMultiTenantPropertyID() {
        return "";
    }

    /**
     * Each insert takes exactly one value from the XS08_SEQ sequence, because allocationSize is 1.
     */
    @SequenceGenerator(name = "XS08_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "XS08_SEQ")
    @Column(name = "SEQ")
    @Hidden
    private int seq;

    @Column(name = "DATA_TIMESTAMP")
    private String dataTimestamp;

    @Basic(fetch = FetchType.EAGER)
    @Lob
    @Column(name = "CONTENT")
    @Properties(properties = @Property(key = "type", value = "richTextArea"))
    @Valid
    private byte[] content;

    /**
     * Called first by every public accessor, so reading or writing after dispose throws a
     * RuntimeException.
     */
    private void checkDisposed() {
        if (isDisposed()) {
            throw new RuntimeException("Object already disposed: " + this);
        }
    }

    /**
     * A second call returns early, so the superclass dispose runs only once.
     */
    @Override
    @Dispose
    public void dispose() {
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

    public String getDataTimestamp() {
        checkDisposed();
        return _persistence_get_dataTimestamp();
    }

    public void setDataTimestamp(String dataTimestamp) {
        checkDisposed();
        _persistence_set_dataTimestamp(dataTimestamp);
    }

    public byte[] getContent() {
        checkDisposed();
        return _persistence_get_content();
    }

    public void setContent(byte[] content) {
        checkDisposed();
        _persistence_set_content(content);
    }

    public BID_XMLExportData() {
        super();
    }

    /**
     * Sets creationDate to now and creationTime from that same date; unlike BID_VAT, no other
     * field is reset.
     */
    public void fillContent() {
        Date _date = new Date();
        this.setCreationDate(_date);
        this.setCreationTime(DateHelper.getTime(this.getCreationDate()));
    }

    @Override
    @PreRemove
    protected void preRemove() {

    }

    /**
     * Returns a new, empty list on each call: no superindex entities.
     */
    @Override
    public List<Class<? extends IEntity>> getSuperindexEntities() {
        List<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();

        return superindexes;
    }

    @Override
    public void updateSuperindexes(EntityManager entityManager,
            PersistenceMode persistenceMode) {

    }

    public static void fullyRebuildSuperindexes(EntityManager entityManager) {
    }

    public static boolean needsFullySuperindexRebuild() {
        return false;
    }

    /**
     * JPA calls this before the first insert. Errors are logged and rethrown so the persist still
     * fails; only unchecked exceptions can occur, since fillContent declares none.
     */
    @PrePersist
    protected void prePersistHook() {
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
    }

    // Persistence Weave Methods

    @Override
    public Object _persistence_post_clone() {
        // Clears listener, fetch group, session and primary key so the clone is detached from the
        // original's tracking and identity.
        super._persistence_post_clone();
        this._persistence_listener = null;
        this._persistence_fetchGroup = null;
        this._persistence_session = null;
        this._persistence_primaryKey = null;
        return this;
    }

    @Override
    public Object _persistence_new(
            org.eclipse.persistence.internal.descriptors.PersistenceObject object) {
        return new BID_XMLExportData();
    }

    /**
     * Reads a field by attribute name for the persistence layer; names not matched here go to the
     * superclass.
     */
    @Override
    public Object _persistence_get(String name) {
        if (name == "dataTimestamp") {
            return this.dataTimestamp;
        }

        if (name == "seq") {
            return this.seq;
        }

        if (name == "content") {
            return this.content;
        }

        return super._persistence_get(name);
    }

    @Override
    public void _persistence_set(String name, Object value) {
        // Writes a field by attribute name. seq is unboxed, so a null value for it throws a
        // NullPointerException.
        if (name == "dataTimestamp") {
            this.dataTimestamp = (java.lang.String) value;
            return;
        }

        if (name == "seq") {
            this.seq = ((Integer) value).intValue();
            return;
        }

        if (name == "content") {
            // Stores the given array reference as is.
            this.content = (byte[]) value;
            return;
        }

        super._persistence_set(name, value);
    }

    public String _persistence_get_dataTimestamp() {
        this._persistence_checkFetched("dataTimestamp");
        return this.dataTimestamp;
    }

    public void _persistence_set_dataTimestamp(String dataTimestamp) {
        // Checks the fetch group, then reports the old and new value before assigning, so the
        // listener sees the previous timestamp.
        this._persistence_checkFetchedForSet("dataTimestamp");
        this._persistence_propertyChange("dataTimestamp",
                this.dataTimestamp, dataTimestamp);
        this.dataTimestamp = dataTimestamp;
    }

    public int _persistence_get_seq() {
        this._persistence_checkFetched("seq");
        return this.seq;
    }

    public void _persistence_set_seq(int seq) {
        this._persistence_checkFetchedForSet("seq");
        // Boxed because _persistence_propertyChange takes objects.
        this._persistence_propertyChange("seq", new Integer(this.seq),
                new Integer(seq));
        this.seq = seq;
    }

    public byte[] _persistence_get_content() {
        this._persistence_checkFetched("content");
        return this.content;
    }

    public void _persistence_set_content(byte[] content) {
        this._persistence_checkFetchedForSet("content");
        // Only the array reference is compared and stored, so changing the array's bytes after
        // setContent alters the entity without any change report.
        this._persistence_propertyChange("content", this.content, content);
        this.content = content;
    }

}
