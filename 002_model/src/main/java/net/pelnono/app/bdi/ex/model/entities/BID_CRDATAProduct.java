/*
 * A JPA entity mapped to table WS72 holds one row: a sequence-assigned key, a numeric ccid, a cpc
 * string, a processed flag, a validity date range and a lazily loaded many-to-one link to
 * BID_CRDATAModule. Each public property getter and setter first rejects use after dispose. It
 * then goes through a _persistence_get_/_persistence_set_ accessor, which checks that the
 * attribute is fetched and reports the old and new value to the change listener before the field
 * is written. The module link lives in a value holder, and setModule_ref keeps the module's
 * product list in step. Before insert, prePersistHook stamps the creation date and time and resets
 * processed to false.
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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.Valid;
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

@Entity()
@Table(name = "WS72")
public class BID_CRDATAProduct extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
    private static Logger log = LoggerFactory.getLogger(BID_CRDATAProduct.class);
    private static IPersistenceService persistenceService;

    /**
     * Keys come from sequence WS72_SEQ with allocationSize=1, so each new row takes exactly one
     * sequence value and no block of numbers is reserved in memory.
     */
    @SequenceGenerator(name="WS72_SEQ", allocationSize=1)
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="WS72_SEQ")
    @Hidden
    @Column(name = "SEQ")
    private int seq;

    @Column(name = "CCID")
    private long ccid;

    @Column(name = "PROCESSED")
    private boolean processed;

    @Column(name = "CPC")
    private String cpc;

    /**
     * Stored as a date only (TemporalType.DATE), so any time-of-day part of the Date is not kept
     * in the column.
     */
    @Column(name = "VALID_FROM")
    @Temporal(TemporalType.DATE)
    @Valid
    private Date validFrom;

    @Column(name = "VALID_TO")
    @Temporal(TemporalType.DATE)
    @Valid
    private Date validTo;

    /**
     * Loaded on first access; the real value lives in _persistence_module_ref_vh, and the
     * module_ref accessors refresh this field from the holder.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="MODULE_REF_ID")
    private BID_CRDATAModule module_ref;

    static final long serialVersionUID = 9045365159765564317L;

    /**
     * Value holder behind module_ref, excluded from persistence and XML binding. It is created on
     * demand by _persistence_initialize_module_ref_vh, and each clone gets its own copy in
     * _persistence_post_clone.
     */
    @Transient()
    @XmlTransient()
    protected WeavedAttributeValueHolderInterface _persistence_module_ref_vh;

    /**
     * Name of the persistence unit this entity is registered in.
     */
    public static  String getPersistenceUnit() {
        return "BID";
    }

    public static  String GetMultiTenantPropertyID() {
        return "";
    }

    /**
     * Guard called first by each public property getter and setter except internalSetModule_ref;
     * after dispose any such call throws RuntimeException instead of touching the entity's state.
     */
    private void checkDisposed() {
        if (isDisposed()) {
            throw new RuntimeException("Object already disposed: " + this);
        }
    }

    @Override
    @Dispose
    public void dispose() {
        // Returning early on a repeated call means the parent's dispose runs only once.
        if (isDisposed()) {
            return; // already disposed
        }
        super.dispose();
    }

    /**
     * Default constructor
     */
    public BID_CRDATAProduct() {
        super();
    }

    public int getSeq() {
        checkDisposed();
        return _persistence_get_seq();
    }

    public void setSeq(int seq) {
        checkDisposed();
        this._persistence_set_seq(seq);
    }

    public long getCcid() {
        checkDisposed();
        return _persistence_get_ccid();
    }

    public void setCcid(long ccid) {
        checkDisposed();
        this._persistence_set_ccid(ccid);
    }

    public boolean getProcessed() {
        checkDisposed();
        return _persistence_get_processed();
    }

    public void setProcessed(boolean processed) {
        checkDisposed();
        this._persistence_set_processed(processed);
    }

    public String getCpc() {
        checkDisposed();
        return _persistence_get_cpc();
    }

    public void setCpc(String cpc) {
        checkDisposed();
        this._persistence_set_cpc(cpc);
    }

    public Date getValidFrom() {
        checkDisposed();
        return _persistence_get_validFrom();
    }

    public void setValidFrom(Date validFrom) {
        checkDisposed();
        this._persistence_set_validFrom(validFrom);
    }

    public Date getValidTo() {
        checkDisposed();
        return _persistence_get_validTo();
    }

    public void setValidTo(Date validTo) {
        checkDisposed();
        this._persistence_set_validTo(validTo);
    }

    public BID_CRDATAModule getModule_ref() {
        checkDisposed();
        return _persistence_get_module_ref();
    }

    /**
     * Keeps both ends of the relation in step. The current module drops this product from its
     * list, then the new value is stored, then the new module adds it. Example: moving from module
     * A to B calls A.internalRemoveFromProducts(this), then B.internalAddToProducts(this); passing
     * null only detaches from A.
     */
    public void setModule_ref(BID_CRDATAModule module_ref) {
        checkDisposed();
        // this is a bidirectional attribute -> value might already exist
        if (this._persistence_get_module_ref() != null) {
            this._persistence_get_module_ref().internalRemoveFromProducts(this);
        }
        internalSetModule_ref(module_ref);
        if (this._persistence_get_module_ref() != null) {
            this._persistence_get_module_ref().internalAddToProducts(this);
        }
    }

    /**
     * Sets only this side of the relation, leaving the module's product list untouched, and skips
     * the dispose check.
     */
    public void internalSetModule_ref(BID_CRDATAModule module_ref) {
        this._persistence_set_module_ref(module_ref);
    }

        /**
         * Called from prePersistHook. The creation time is derived from the same Date as the
         * creation date, so both fields describe one instant. processed is reset through the
         * change-tracking accessor, bypassing checkDisposed.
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
         * Returns a new empty list on every call, so no superindex entities are declared for this
         * entity.
         */
        @Override
        public List<Class<? extends IEntity>> getSuperindexEntities() {
        	ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
        	return superindexes;
        }
            
        /**
         * With no superindexes, the update, the full rebuild and the rebuild check below do
         * nothing, and a rebuild is never reported as needed.
         */
        @SuppressWarnings("unused")
		@Override
		public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
        }
        
        public static void fullyRebuildSuperindexes(EntityManager entityManager) {
        }
        
        public static boolean needsFullySuperindexRebuild() {
        	boolean _needsFullySuperindexRebuild = false;
        	return _needsFullySuperindexRebuild;
        }
            
        /*************************************************
        * lifecycle methods
        **************************************************/

        @PrePersist
        protected void prePersistHook() {
            // A failure is logged with the entity's logger and then rethrown, so the persist call
            // fails instead of saving a row without creation data.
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

    /**
     * Gives the clone its own copy of the module value holder, so a lazy load in one copy does not
     * change the other. It also clears the listener, fetch group, session and primary key, so the
     * copy carries none of the original's tracking state.
     */
    @Override
    public Object _persistence_post_clone() {
        super._persistence_post_clone();
        if (_persistence_module_ref_vh != null) {
            _persistence_module_ref_vh = (WeavedAttributeValueHolderInterface)_persistence_module_ref_vh.clone();
        }
        _persistence_listener = null;
        _persistence_fetchGroup = null;
        _persistence_session = null;
        _persistence_primaryKey = null;
        return this;
    }

    /**
     * Factory for a blank instance; the argument is ignored.
     */
    public Object _persistence_new(PersistenceObject temporary){
            return new BID_CRDATAProduct();
    }

    /**
     * Reflective read by attribute name; names not listed here are passed to the superclass.
     * module_ref is returned from the field directly, without going through the value holder.
     */
    public Object _persistence_get(String attribute){
        if(attribute=="processed"){
            return processed;
        }
        if(attribute=="ccid"){
            return ccid;
        }
        if(attribute=="cpc"){
            return cpc;
        }
        if(attribute=="module_ref"){
            return module_ref;
        }
        if(attribute=="validFrom"){
            return validFrom;
        }
        if(attribute=="seq"){
            return seq;
        }
        if(attribute=="validTo"){
            return validTo;
        }
        return super._persistence_get(attribute);
    }

    /**
     * Reflective write. Values are cast to the field's wrapper type and unboxed, so a null for
     * processed, ccid or seq throws NullPointerException, and a value of the wrong type throws
     * ClassCastException.
     */
    public void _persistence_set(String attribute, Object value){
        if(attribute=="processed"){
            this.processed = (Boolean) value;
            return;
        }
        if(attribute=="ccid"){
            this.ccid = (Long) value;
            return;
        }
        if(attribute=="cpc"){
            this.cpc = (String) value;
            return;
        }
        if(attribute=="module_ref"){
            this.module_ref = (BID_CRDATAModule) value;
            return;
        }
        if(attribute=="validFrom"){
            this.validFrom = (Date) value;
            return;
        }
        if(attribute=="seq"){
            this.seq = (Integer) value;
            return;
        }
        if(attribute=="validTo"){
            this.validTo = (Date) value;
            return;
        }
        super._persistence_set(attribute, value);
    }

    public boolean _persistence_get_processed(){
        _persistence_checkFetched("processed");
        return this.processed;
    }

    /**
     * The old and new value are handed to the change listener as boxed objects before the field is
     * overwritten, so the change is recorded against the attribute.
     */
    public void _persistence_set_processed(boolean processed){
        _persistence_checkFetchedForSet("processed");
        _persistence_propertyChange("processed",new Boolean(this.processed), new Boolean(processed));
        this.processed=processed;
    }

    public long _persistence_get_ccid(){
        _persistence_checkFetched("ccid");
        return this.ccid;
    }

    public void _persistence_set_ccid(long ccid){
        _persistence_checkFetchedForSet("ccid");
        _persistence_propertyChange("ccid",new Long(this.ccid), new Long(ccid));
        this.ccid=ccid;
    }

    public String _persistence_get_cpc(){
        _persistence_checkFetched("cpc");
        return this.cpc;
    }

    public void _persistence_set_cpc(String cpc){
        _persistence_checkFetchedForSet("cpc");
        _persistence_propertyChange("cpc",this.cpc, cpc);
        this.cpc=cpc;
    }

    /*
     * ValueHolder initialization.
     * Begin PERSISTENCE Only
     */

    protected void _persistence_initialize_module_ref_vh() {
        // Created only once, wrapping whatever module_ref currently holds. It is flagged as new so
        // that the next _persistence_get_module_ref_vh call syncs it.
        if (_persistence_module_ref_vh == null) {
            _persistence_module_ref_vh = new ValueHolder(module_ref);
            _persistence_module_ref_vh.setIsNewlyWeavedValueHolder(true);
        }
    }

    /**
     * When the holder is coordinated with the property or newly created, the current value is read
     * and written back if it differs from the holder's value. A module set before the holder
     * existed therefore becomes visible through the holder.
     */
    public WeavedAttributeValueHolderInterface _persistence_get_module_ref_vh() {
        _persistence_initialize_module_ref_vh();
        if (_persistence_module_ref_vh.isCoordinatedWithProperty() || _persistence_module_ref_vh.isNewlyWeavedValueHolder()) {
            // force instantiation for new entities with already set relation attributes.
            BID_CRDATAModule cr = this._persistence_get_module_ref();
            if (cr != _persistence_module_ref_vh.getValue()) {
                this._persistence_set_module_ref(cr);
            }
        }
        return _persistence_module_ref_vh;
    }

    /**
     * Installs a holder from the persistence layer. If it is already instantiated, its value is
     * copied in through the tracking setter; otherwise the field is cleared, so the next getter
     * reads from the holder.
     */
    public void _persistence_set_module_ref_vh(WeavedAttributeValueHolderInterface valueHolder) {
        _persistence_module_ref_vh = valueHolder;
        if (valueHolder.isInstantiated()) {
            BID_CRDATAModule cr = this._persistence_get_module_ref();
            Object newValue = valueHolder.getValue();
            if (cr != newValue) {
                this._persistence_set_module_ref((BID_CRDATAModule) newValue);
            }
        } else {
            module_ref = null;
        }
    }

    /**
     * The holder is the source of truth: reading it may trigger the lazy load, and the field is
     * overwritten with its result on every read.
     */
    public BID_CRDATAModule _persistence_get_module_ref(){
        _persistence_checkFetched("module_ref");
        _persistence_initialize_module_ref_vh();
        this.module_ref = (BID_CRDATAModule) _persistence_module_ref_vh.getValue();
        return this.module_ref;
    }

    /**
     * The old value is read from the holder first, so the change event carries the real previous
     * module rather than a stale field. The new value is then written to both the field and the
     * holder.
     */
    public void _persistence_set_module_ref(BID_CRDATAModule module_ref){
        _persistence_checkFetchedForSet("module_ref");
        _persistence_initialize_module_ref_vh();
        this.module_ref = (BID_CRDATAModule) _persistence_module_ref_vh.getValue();
        _persistence_propertyChange("module_ref",this.module_ref, module_ref);
        this.module_ref = module_ref;
        _persistence_module_ref_vh.setValue(module_ref);
    }

    public Date _persistence_get_validFrom(){
        _persistence_checkFetched("validFrom");
        return this.validFrom;
    }

    public void _persistence_set_validFrom(Date validFrom){
        _persistence_checkFetchedForSet("validFrom");
        _persistence_propertyChange("validFrom",this.validFrom, validFrom);
        this.validFrom=validFrom;
    }

    public int _persistence_get_seq(){
        _persistence_checkFetched("seq");
        return this.seq;
    }

    public void _persistence_set_seq(int seq){
        _persistence_checkFetchedForSet("seq");
        _persistence_propertyChange("seq",new Integer(this.seq), new Integer(seq));
        this.seq=seq;
    }

    public Date _persistence_get_validTo(){
        _persistence_checkFetched("validTo");
        return this.validTo;
    }

    public void _persistence_set_validTo(Date validTo){
        _persistence_checkFetchedForSet("validTo");
        _persistence_propertyChange("validTo",this.validTo, validTo);
        this.validTo=validTo;
    }
	
}
