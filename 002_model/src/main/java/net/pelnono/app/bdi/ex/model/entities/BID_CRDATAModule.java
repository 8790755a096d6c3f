package net.pelnono.app.bdi.ex.model.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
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
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * <b>CR_DATA Transport Module</b>
 * 
 *
 */
@Entity
@Table(name="WS71")
public class BID_CRDATAModule  extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy {

	/**
	 * the persistence logger
	 */
	private static Logger log = LoggerFactory.getLogger(BID_CRDATAModule.class);
	
	/**
	 * the persistence service
	 */
	private static IPersistenceService persistenceService;
	
	/**
	 * the identifier and its definition
	 */
	@SequenceGenerator(name="WS71_SEQ", 
		allocationSize=1)
	@GeneratedValue(strategy=GenerationType.SEQUENCE, 
		generator="WS71_SEQ")
	@Hidden
	@Column(name="SEQ")
	private int seq;
	
	/**
	 * the ccid is a technical identifier to identify
	 * the instance even within an replicated environment
	 */
	@Column(name="CCID")
	private long ccid;
	
	/**
	 * the INTConsumer allows identify objects to process
	 */
	@Column(name="PROCESSED")
	private boolean processed;
	
	/**
	 * Supplier ID
	 * 
	 */
	@Column(name="SUPPLIER_ID")
	private long supplierId;
	
	/**
	 * Name of module
	 * 
	 */
	@Column(name="MODULE_NAME")
	private String moduleName;
	
	/**
	 * Description
	 * 
	 */
	@Column(name="DESCRIPTION")
	private String description;
	
	/**
	 * Date from when the module is valid
	 * 
	 */
	@Column(name="VALID_FROM")
	@Temporal(TemporalType.DATE)
	@Valid
	private Date validFrom;
	
	/**
	 * Date until when the module is valid
	 * 
	 */
	@Column(name="VALID_TO")
	@Temporal(TemporalType.DATE)
	@Valid
	private Date validTo;
	
	/**
	 * The head is loaded lazily through _persistence_head_vh; HEAD_ID holds the foreign key.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="HEAD_ID")
	private BID_CRDATAHead head;
		
	/**
	 * Contains the standard entries
	 * 
	 */
	@JoinColumn(name="PRODUCTS_ID")
	@OneToMany(mappedBy="module_ref", cascade=CascadeType.REMOVE, orphanRemoval=true, fetch=FetchType.EAGER)
	private List<BID_CRDATAProduct> products;
	
				
	static final long serialVersionUID = -2782923233255770904L;

	/**
	 * lazy value holder for the head reference
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_head_vh;

	/**
	 * empty constructor
	 */
	public BID_CRDATAModule(){
	}

	/**
	 * Returns the used persistence unit name in the <code>persistence.xml</code>.
	 */
	public static String getPersistenceUnit() {
		// This must match a persistence unit name in persistence.xml.
		return "BID";
	}

	/**
	 * Returns the property key that can be used to specify the multi-tenant
	 * identifier that should be used for retrieving the entity manager.
	 */
	public static String GetMultiTenantPropertyID() {
		return "";
	}
	
	/**
	 * Throws an exception if this object has already been disposed.
	 * Should be called desirably in every method.
	 */
	private void checkDisposed() {
		if(isDisposed())
			throw new RuntimeException("Object already disposed: "+this);
	}
	
	/**
	 * Disposes this object.
	 * Calling methods on this object afterwards will result in an exception.
	 * You need a good reason for calling this method since it is
	 * usually only called from framework code.
	 * For instance if you remove objects, check references, etc...
	 */
	@Override
	@Dispose
	public void dispose() {
		// do nothing when already disposed
		if(isDisposed()) {
			// A repeated dispose call does nothing.
			return;
		}
		// Children are disposed before this object. The finally block marks this module disposed
		// even if a child's dispose throws.
		try {
			// dispose all owned entity children to remove them from EntityManager
			if(_persistence_get_products()!=null) {
				// The field is a raw List, so each element is cast when it is disposed.
				for(Object _child : (List<?>)_persistence_get_products()) {
					((BID_CRDATAProduct)_child).dispose();
				}
				// set the list to null
				_persistence_set_products(null);
			}
		} finally {
			// Runs even if disposing a child fails.
			super.dispose();
		}
	}

	/**
	 * global unique identifier
	 */
	public int getSeq(){
		// Every public accessor checks disposal first, so any use after dispose throws instead of
		// returning stale state.
		checkDisposed();
		return _persistence_get_seq();
	}

	/**
	 * global unique identifier
	 */
	public void setSeq(int seq) {
		checkDisposed();
		_persistence_set_seq(seq);
	}
	/**
	 * global unique identifier
	 */
	public long getCcid(){
		checkDisposed();
		return _persistence_get_ccid();
	}

	/**
	 * global unique identifier
	 */
	public void setCcid(long ccid) {
		checkDisposed();
		_persistence_set_ccid(ccid);
	}
	/**
	 * processed flag to identify processed objects
	 */
	public boolean getProcessed(){
		checkDisposed();
		return _persistence_get_processed();
	}

	/**
	 * processed flag to identify processed objects
	 */
	public void setProcessed(boolean processed) {
		checkDisposed();
		_persistence_set_processed(processed);
	}
	/**
	 * Supplier ID
	 */
	public long getSupplierId(){
		checkDisposed();
		return _persistence_get_supplierId();
	}

	/**
	 * Supplier ID
	 */
	public void setSupplierId(long supplierId) {
		checkDisposed();
		_persistence_set_supplierId(supplierId);
	}
	/**
	 * Name of module
	 */
	public String getModuleName(){
		checkDisposed();
		return _persistence_get_moduleName();
	}

	/**
	 * Name of module
	 */
	public void setModuleName(String moduleName) {
		checkDisposed();
		_persistence_set_moduleName(moduleName);
	}
	/**
	 * Description
	 */
	public String getDescription(){
		checkDisposed();
		return _persistence_get_description();
	}

	/**
	 * Description
	 */
	public void setDescription(String description) {
		checkDisposed();
		_persistence_set_description(description);
	}
	/**
	 * Date from when the module is valid
	 */
	public Date getValidFrom(){
		checkDisposed();
		return _persistence_get_validFrom();
	}

	/**
	 * Date from when the module is valid
	 */
	public void setValidFrom(Date validFrom) {
		checkDisposed();
		_persistence_set_validFrom(validFrom);
	}
	/**
	 * Date until when the module is valid
	 */
	public Date getValidTo(){
		checkDisposed();
		return _persistence_get_validTo();
	}

	/**
	 * Date until when the module is valid
	 */
	public void setValidTo(Date validTo) {
		checkDisposed();
		_persistence_set_validTo(validTo);
	}

	public BID_CRDATAHead getHead() {
		checkDisposed();
		return _persistence_get_head();
	}

	public void setHead(BID_CRDATAHead head) {
		checkDisposed();
		// make sure that a removal causes an event to _head
		// if it is still not removed somewhere else
		if(_persistence_get_head() != null) {
			// The order is detach from the old head, set the field, then attach to the new head.
			// Both heads' module lists then agree with this reference.
			_persistence_get_head().internalRemoveFromModules(this);
		} 
		// now update foreign key field
		internalSetHead(head);
		// if the new value is not null make sure that at least an
		// property-change event is fired into the new value list
		if(_persistence_get_head() != null) {
			_persistence_get_head().internalAddToModules(this);
		}
	}

	/**
	 * just internal methods, you never should use it
	 */
	 public void internalSetHead(BID_CRDATAHead head) {
		// Sets only the field: no disposal check and no update of either head's module list.
		_persistence_set_head(head);
	}

	/**
	 * Contains the standard entries
	 */
	public List<BID_CRDATAProduct> getProducts() {
		checkDisposed();
		// The view is read-only, so changes must go through addToProducts or removeFromProducts.
		// It is never null, because internalGetProducts creates an empty list on demand.
		return Collections.unmodifiableList(internalGetProducts());
	}

	/**
	 * Contains the standard entries
	 */
	public void setProducts(List<BID_CRDATAProduct> p_products) {
		// remove all old objects
		List<BID_CRDATAProduct> _toBeRemoved = new ArrayList<>(internalGetProducts());
		// The loop runs over a copy so that clearing back references, which may shrink the live
		// list, cannot disturb the iteration.
		for (BID_CRDATAProduct oldElement : _toBeRemoved) {
			removeFromProducts(oldElement);
		}
		// add all new objects
		for (BID_CRDATAProduct newElement : p_products) {
			addToProducts(newElement);
		}
	}
	
	/**
	 * just internal methods, you never should use it
	 */
	public List<BID_CRDATAProduct> internalGetProducts() {
		// make sure there is no null list returned
		if (_persistence_get_products() == null) {
			// An empty list is stored, not just returned, so later additions land in the persisted
			// field.
			_persistence_set_products(new ArrayList<BID_CRDATAProduct>());
		}
		return _persistence_get_products();
	}

	/**
	 * see API documentation on addToXXX()
	 */
	public void addToProducts(BID_CRDATAProduct p_products) {
		checkDisposed();
		// system networks different from containment networks don't allow to 
		// reset the old reference
		p_products.setModule_ref(this);
	}
	
	/**
	 * see API documentation on removeFromXXX()
	 */
	public void removeFromProducts(BID_CRDATAProduct p_products) {
		checkDisposed();
		p_products.setModule_ref(null);
	}
	
	
	
	/**
	 * just internal methods, you never should use it
	 */
	public void internalAddToProducts(BID_CRDATAProduct p_products) {
		if( p_products == null) {
			return;
		}
		// Duplicates are not checked, so adding the same product twice gives two entries.
		internalGetProducts().add(p_products);
	}
		
	/**
	 * just internal methods, you never should use it
	 */
	public void internalRemoveFromProducts(BID_CRDATAProduct p_products) {
		// List.remove drops only the first matching entry; an absent product is ignored.
		internalGetProducts().remove(p_products);
	}
	
	
	
	public void fillContent(){
		Date currdateTime = new Date();
		setCreationDate(currdateTime);
		setCreationTime(DateHelper.getTime(getCreationDate()));
		// Any processed flag set before persisting is reset to false here. Creation date and time
		// both come from the same Date, so they cannot disagree.
		_persistence_set_processed(false);
	}
	
	@Override
	@PreRemove
	protected void preRemove() {
	}
		
	
	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		// A new empty list is returned on each call, so this entity declares no superindex
		// entities.
		List<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
		return superindexes;
	}

	/**
	 * update the superindexes of this and all contained entity objects 
	 */
	@Override
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
	}

	/**
	 * Tries to update all superindexes in a fast way.
	 * Used in data migrations.
	 */
	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	}

	/**
	 * Returns true when the superindexes needs a rebuild.
	 * Used in data migrations.
	 */
	public static boolean needsFullySuperindexRebuild() {
		// Always false, because no superindexes are maintained for this entity.
		return false;
	}
	
		/**
	 * initialize some values before storing to the database
	 * - creation date and time, processed flag
	 */
	@PrePersist
	protected void prePersistHook() {
		try {
			//fill content
			fillContent();
		} catch (Exception e){
			log.error("exception in prePersistHook: ", e);
			// The exception is rethrown after logging, so the persist operation fails rather than
			// storing incomplete content.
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
		super._persistence_post_clone();
		if(this._persistence_head_vh != null) {
			// The clone gets its own head holder, so lazy loading on the clone cannot change the
			// original's reference.
			this._persistence_head_vh = (WeavedAttributeValueHolderInterface) this._persistence_head_vh.clone(); 
		}
		// The clone keeps no fetch group, session or primary key from its source.
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}
	

		
	/**
     * return the corresponding {@link PersistenceWeaved} object and do the necessary initialisation.
     */
    @Override
	public Object _persistence_new(PersistenceObject original) {
        // The original is not used; this returns a fresh empty instance.
        return new BID_CRDATAModule();
	}
    
	@Override
	public Object _persistence_get(String attribute) {
        // Names are compared by reference (==), so only interned strings such as literals match. A
        // name built at runtime falls through to the superclass.
        if (attribute == "supplierId") {
            return this.supplierId;
        }
        if (attribute == "moduleName") {
            return this.moduleName;
        }
        if (attribute == "description") {
            return this.description;
        }
        if (attribute == "validFrom") {
            return this.validFrom;
        }
        if (attribute == "products") {
            return this.products;
        }
        if (attribute == "head") {
            return this.head;
        }
        if (attribute == "processed") {
            return this.processed;
        }
        if (attribute == "ccid") {
            return this.ccid;
        }
        if (attribute == "seq") {
            return this.seq;
        }
        if (attribute == "validTo") {
            return this.validTo;
        }
        return super._persistence_get(attribute);
	}
        
    @Override
	public void _persistence_set(String attribute, Object value) {
        if (attribute == "supplierId") {
            // The unboxing casts throw NullPointerException for a null value on a primitive field,
            // and ClassCastException for a wrong wrapper type (for example Integer for a long).
            this.supplierId = (Long) value;
            return;
        }
        if (attribute == "moduleName") {
            this.moduleName = (String) value;
            return;
        }
        if (attribute == "description") {
            this.description = (String) value;
            return;
        }
        if (attribute == "validFrom") {
            this.validFrom = (Date) value;
            return;
        }
        if (attribute == "products") {
            this.products = (List) value;
            return;
        }
        if (attribute == "head") {
            this.head = (BID_CRDATAHead) value;
            return;
        }
        if (attribute == "processed") {
            this.processed = (Boolean) value;
            return;
        }
        if (attribute == "ccid") {
            this.ccid = (Long) value;
            return;
        }
        if (attribute == "seq") {
            this.seq = (Integer) value;
            return;
        }
        if (attribute == "validTo") {
            this.validTo = (Date) value;
            return;
        }
        super._persistence_set(attribute, value);
	}

    public long _persistence_get_supplierId(){
        // This loads the attribute when the object was read with a fetch group that left it out.
        this._persistence_checkFetched("supplierId");
        return supplierId;
    }

    public void _persistence_set_supplierId(long supplierId){
        // This makes sure the attribute is loaded before it is overwritten, even when it lay
        // outside the fetch group.
        this._persistence_checkFetchedForSet("supplierId");
        this.supplierId = supplierId;
    }

    public java.lang.String _persistence_get_moduleName(){
        this._persistence_checkFetched("moduleName");
        return moduleName;
    }

    public void _persistence_set_moduleName(java.lang.String moduleName){
        this._persistence_checkFetchedForSet("moduleName");
        this.moduleName = moduleName;
    }

    public java.lang.String _persistence_get_description(){
        this._persistence_checkFetched("description");
        return description;
    }

    public void _persistence_set_description(java.lang.String description){
        this._persistence_checkFetchedForSet("description");
        this.description = description;
    }

    public java.util.Date _persistence_get_validFrom(){
        this._persistence_checkFetched("validFrom");
        return validFrom;
    }

    public void _persistence_set_validFrom(java.util.Date validFrom){
        this._persistence_checkFetchedForSet("validFrom");
        this.validFrom = validFrom;
    }

    public java.util.List _persistence_get_products(){
        this._persistence_checkFetched("products");
        return products;
    }

    public void _persistence_set_products(java.util.List products){
        this._persistence_checkFetchedForSet("products");
        this.products = products;
    }

    protected void _persistence_initialize_head_vh() {
        if (this._persistence_head_vh == null) {
            // The holder is created only once, wrapping whatever the head field holds at that
            // moment.
            this._persistence_head_vh = new ValueHolder(this.head);
            this._persistence_head_vh.setIsNewlyWeavedValueHolder(true);
        }
    }

    public WeavedAttributeValueHolderInterface _persistence_get_head_vh() {
        this._persistence_initialize_head_vh();
        // The holder is resynced from the field only while it is coordinated with the property or
        // newly created.
        if (this._persistence_head_vh.isCoordinatedWithProperty() || this._persistence_head_vh.isNewlyWeavedValueHolder()) {
            BID_CRDATAHead h = this._persistence_get_head();
            if (h != this._persistence_head_vh.getValue()) {
                this._persistence_set_head(h);
            }
        }
        return this._persistence_head_vh;
    }

    public void _persistence_set_head_vh(WeavedAttributeValueHolderInterface head_vh) {
        this._persistence_head_vh = head_vh;
        if (this._persistence_head_vh.isInstantiated()) {
            BID_CRDATAHead h = this._persistence_get_head();
            Object v = this._persistence_head_vh.getValue();
            if (h != v) {
                this._persistence_set_head((BID_CRDATAHead) v);
            }
        } else {
            // An uninstantiated holder means the head is not loaded yet, so the field is cleared.
            // It is loaded through the holder on the next access.
            this.head = null;
        }
    }

    public BID_CRDATAHead _persistence_get_head(){
        this._persistence_checkFetched("head");
        this._persistence_initialize_head_vh();
        // Reading the holder may trigger the lazy load; the field is refreshed from it each time.
        this.head = (BID_CRDATAHead) this._persistence_head_vh.getValue();
        return head;
    }

    public void _persistence_set_head(BID_CRDATAHead head){
        this._persistence_checkFetchedForSet("head");
        this._persistence_initialize_head_vh();
        // The old value is read from the holder first, so it is instantiated before the new head
        // replaces it in both the field and the holder.
        this.head = (BID_CRDATAHead) this._persistence_head_vh.getValue();
        this.head=head;
        this._persistence_head_vh.setValue(head);
    }

    public boolean _persistence_get_processed(){
        this._persistence_checkFetched("processed");
        return processed;
    }

    public void _persistence_set_processed(boolean processed){
        this._persistence_checkFetchedForSet("processed");
        this.processed = processed;
    }

    public long _persistence_get_ccid(){
        this._persistence_checkFetched("ccid");
        return ccid;
    }

    public void _persistence_set_ccid(long ccid){
        this._persistence_checkFetchedForSet("ccid");
        this.ccid = ccid;
    }

    public int _persistence_get_seq(){
        this._persistence_checkFetched("seq");
        return seq;
    }

    public void _persistence_set_seq(int seq){
        this._persistence_checkFetchedForSet("seq");
        this.seq = seq;
    }

    public java.util.Date _persistence_get_validTo(){
        this._persistence_checkFetched("validTo");
        return validTo;
    }

    public void _persistence_set_validTo(java.util.Date validTo){
        this._persistence_checkFetchedForSet("validTo");
        this.validTo = validTo;
    }
}
