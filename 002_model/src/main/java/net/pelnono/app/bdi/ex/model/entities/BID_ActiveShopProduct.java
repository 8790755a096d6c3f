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
import org.eclipse.osbp.runtime.common.annotations.ReadOnly;
import org.eclipse.osbp.utils.datehelper.DateHelper;
import org.eclipse.persistence.annotations.ConversionValue;
import org.eclipse.persistence.annotations.Convert;
import org.eclipse.persistence.annotations.ObjectTypeConverter;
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
@Table(name="WS32")
public class BID_ActiveShopProduct extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
    
    /** Logger for this class */
    private static Logger log = LoggerFactory.getLogger(BID_ActiveShopProduct.class);
    
    private static IPersistenceService persistenceService;
    
    @SuppressWarnings("restriction")
    public static String getPersistenceUnit() {
        return "BID";
    }
    
    /**
     * <p>
     * Returns the name of the multi-tenant property's getter, or an empty string
     * if this entity has no multi-tenant property.
     * </p>
     *
     * @return an empty string or the multi-tenant property's name
     */
    public static String GetMultiTenantPropertyID() {
        return "";
    }
    
    private void checkDisposed() {
        if (isDisposed()) {
            throw new RuntimeException("Object already disposed: " + this);
        }
    }
    
    @Dispose
    @Override
    public void dispose() {
        if (isDisposed()) {
            return;
        }
        super.dispose();
    }
    
    @SequenceGenerator(name="WS32_SEQ", allocationSize=1)
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="WS32_SEQ")
    @Hidden
    @Column(name="SEQ")
    private int seq;
    
    public int getSeq() {
        checkDisposed();
        return this._persistence_get_seq();
    }
    
    public void setSeq(int seq) {
        checkDisposed();
        this._persistence_set_seq(seq);
    }
    
    @Column(name="CCID")
    private long ccid;
    
    public long getCcid() {
        checkDisposed();
        return this._persistence_get_ccid();
    }
    
    public void setCcid(long ccid) {
        checkDisposed();
        this._persistence_set_ccid(ccid);
    }
    
    @Column(name="PROCESSED")
    private boolean processed;
    
    public boolean getProcessed() {
        checkDisposed();
        return this._persistence_get_processed();
    }
    
    public void setProcessed(boolean processed) {
        checkDisposed();
        this._persistence_set_processed(processed);
    }
    
        
    @Column(name="CHANGE_TYPE")
    @ObjectTypeConverter(name = "changeTypeConverter", objectType = EChangeType.class, 
		dataType = java.lang.String.class, 
		conversionValues = {
			 @ConversionValue(objectValue = "INSERTORUPDATE", dataValue = "INSERTORUPDATE"),
			 @ConversionValue(objectValue = "DELETE", dataValue = "DELETE")
			 })
@Convert(value="changeTypeConverter")
    @ReadOnly
    private EChangeType changeType;
    
    public EChangeType getChangeType()  {
    	checkDisposed();
        return this._persistence_get_changeType();
    }
    
    public void setChangeType(EChangeType changeType) {
    	checkDisposed();
    	this._persistence_set_changeType(changeType);
    }
    
        
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="HEAD_ENTRY_ID")
    private OSInterchangeHead headEntry;
    
    public OSInterchangeHead getHeadEntry() {
    	checkDisposed();
        return this._persistence_get_headEntry();
    }
    
    public void setHeadEntry(OSInterchangeHead headEntry) {
        checkDisposed();
        if (this._persistence_get_headEntry() != null) {
        	this._persistence_get_headEntry().internalRemoveFromActiveShopProducts(this);
        }
        this.internalSetHeadEntry(headEntry);
        if (this._persistence_get_headEntry() != null) {
        	this._persistence_get_headEntry().internalAddToActiveShopProducts(this);
        }
    }
    
    public void internalSetHeadEntry(OSInterchangeHead headEntry) {
        this._persistence_set_headEntry(headEntry);
    }
    
    @Column(name="CPC")
    private String cpc;
    
    public String getCpc() {
        checkDisposed();
        return this._persistence_get_cpc();
    }
    
    public void setCpc(String cpc) {
        checkDisposed();
        this._persistence_set_cpc(cpc);
    }
    
    @Column(name="CUSTOMERGLN")
    private String customerGLN;
    
    public String getCustomerGLN() {
        checkDisposed();
        return this._persistence_get_customerGLN();
    }
    
    public void setCustomerGLN(String customerGLN) {
        checkDisposed();
        this._persistence_set_customerGLN(customerGLN);
    }
    
    @Column(name="DEEPLINK")
    private String deeplink;
    
    public String getDeeplink() {
        checkDisposed();
        return this._persistence_get_deeplink();
    }
    
    public void setDeeplink(String deeplink) {
        checkDisposed();
        this._persistence_set_deeplink(deeplink);
    }
    
    @Column(name="LOCAL_STOCK")
    private int localStock;
    
    public int getLocalStock() {
        checkDisposed();
        return this._persistence_get_localStock();
    }
    
    public void setLocalStock(int localStock) {
        checkDisposed();
        this._persistence_set_localStock(localStock);
    }
    
    @Column(name="AVAILABILITY_CENTRAL_WAREHOUSE")
    private int availabilityCentralWarehouse;
    
    public int getAvailabilityCentralWarehouse() {
        checkDisposed();
        return this._persistence_get_availabilityCentralWarehouse();
    }
    
    public void setAvailabilityCentralWarehouse(int availabilityCentralWarehouse) {
        checkDisposed();
        this._persistence_set_availabilityCentralWarehouse(availabilityCentralWarehouse);
    }
    
    @Column(name="FIELD_ONLINE")
    private boolean field_online;
    
    public boolean getField_online() {
    	checkDisposed();
    	return this._persistence_get_field_online();
    }
    
    public void setField_online(boolean field_online) {
    	checkDisposed();
    	this._persistence_set_field_online(field_online);
    }
    
    @Column(name="PROMOTIONID")
    private String promotionID;
    
    public String getPromotionID() {
        checkDisposed();
        return this._persistence_get_promotionID();
    }
    
    public void setPromotionID(String promotionID) {
        checkDisposed();
        this._persistence_set_promotionID(promotionID);
    }
    
    @Column(name="PRICE")
    private float price;
    
    public float getPrice() {
        checkDisposed();
        return this._persistence_get_price();
    }
    
    public void setPrice(float price) {
        checkDisposed();
        this._persistence_set_price(price);
    }
    
    
    /**
     * @generated
     */
	static final long serialVersionUID = 8878996689578037001L;

    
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
    
    public static boolean needsFullySuperindexRebuild() {
        return false;
    }
    
    public static void fullyRebuildSuperindexes(final EntityManager entityManager) {
    }
    
    @Override
    public List<Class<? extends IEntity>> getSuperindexEntities() {
        ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
        return superindexes;
    }



    @Override
    @SuppressWarnings("restriction")
    public void updateSuperindexes(final EntityManager entityManager, final PersistenceMode persistenceMode) {
    }
    
    
    @PrePersist
    protected void prePersistHook() {
        try {
            fillContent();
        } catch (Exception e) {
            log.error("exception in prePersistHook: " , e);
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
		if (_persistence_headEntry_vh != null) {
			_persistence_headEntry_vh = (WeavedAttributeValueHolderInterface)_persistence_headEntry_vh.clone();
		}

		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey  = null;

		return this;
	}
 
	@Override
	public Object _persistence_new(PersistenceObject _persistence_parent) {
		return new BID_ActiveShopProduct();
	}

	@Override
	public Object _persistence_get(String _persistence_name) {
		if (_persistence_name == "field_online"){
			return ((Boolean)field_online);
		}
		if (_persistence_name == "changeType"){
			return ((EChangeType)changeType);
		}
		if (_persistence_name == "deeplink"){
			return ((String)deeplink);
		}
		if (_persistence_name == "localStock"){
			return ((int)localStock);
		}
		if (_persistence_name == "customerGLN"){
			return ((String)customerGLN);
		}
		if (_persistence_name == "promotionID"){
			return ((String)promotionID);
		}
		if (_persistence_name == "processed"){
			return ((boolean)processed);
		}
		if (_persistence_name == "ccid"){
			return ((long)ccid);
		}
		if (_persistence_name == "price"){
			return ((float)price);
		}
		if (_persistence_name == "headEntry"){
			return (OSInterchangeHead)this.headEntry;
		}
		if (_persistence_name == "cpc"){
			return ((String)cpc);
		}
		if (_persistence_name == "availabilityCentralWarehouse"){
			return ((int)availabilityCentralWarehouse);
		}
		if (_persistence_name == "seq"){
			return ((int)seq);
		}
		return super._persistence_get(_persistence_name);
	}

	@Override
	public void _persistence_set(String _persistence_name, Object _persistence_value) {
		if (_persistence_name == "field_online") {
			field_online = (Boolean)_persistence_value; 
			return;
		}
		if (_persistence_name == "changeType") {
			changeType = (EChangeType)_persistence_value; 
			return;
		}
		if (_persistence_name == "deeplink") {
			deeplink = (String)_persistence_value; 
			return;
		}
		if (_persistence_name == "localStock") {
			localStock = (Integer)_persistence_value; 
			return;
		}
		if (_persistence_name == "customerGLN") {
			customerGLN = (String)_persistence_value; 
			return;
		}
		if (_persistence_name == "promotionID") {
			promotionID = (String)_persistence_value; 
			return;
		}
		if (_persistence_name == "processed") {
			processed = (Boolean)_persistence_value; 
			return;
		}
		if (_persistence_name == "ccid") {
			ccid = (Long)_persistence_value; 
			return;
		}
		if (_persistence_name == "price") {
			price = (Float)_persistence_value; 
			return;
		}
		if (_persistence_name == "headEntry") {
			headEntry = (OSInterchangeHead)_persistence_value; 
			return;
		}
		if (_persistence_name == "cpc") {
			cpc = (String)_persistence_value; 
			return;
		}
		if (_persistence_name == "availabilityCentralWarehouse") {
			availabilityCentralWarehouse = (Integer)_persistence_value; 
			return;
		}
		if (_persistence_name == "seq") {
			seq = (Integer)_persistence_value; 
			return;
		}
		super._persistence_set(_persistence_name, _persistence_value);
	}

	public boolean _persistence_get_field_online() {
		_persistence_checkFetched("field_online");
		return this.field_online;
	}
	public void _persistence_set_field_online(boolean field_online) {
		_persistence_checkFetchedForSet("field_online");
		_persistence_propertyChange("field_online", new Boolean(this.field_online), new Boolean(field_online));
		this.field_online = field_online;
	}
	public EChangeType _persistence_get_changeType() {
		_persistence_checkFetched("changeType");
		return this.changeType;
	}
	public void _persistence_set_changeType(EChangeType changeType) {
		_persistence_checkFetchedForSet("changeType");
		_persistence_propertyChange("changeType", this.changeType, changeType);
		this.changeType = changeType;
	}
	public String _persistence_get_deeplink() {
		_persistence_checkFetched("deeplink");
		return this.deeplink;
	}
	public void _persistence_set_deeplink(String deeplink) {
		_persistence_checkFetchedForSet("deeplink");
		_persistence_propertyChange("deeplink", this.deeplink, deeplink);
		this.deeplink = deeplink;
	}
	public int _persistence_get_localStock() {
		_persistence_checkFetched("localStock");
		return this.localStock;
	}
	public void _persistence_set_localStock(int localStock) {
		_persistence_checkFetchedForSet("localStock");
		_persistence_propertyChange("localStock", new Integer(this.localStock), new Integer(localStock));
		this.localStock = localStock;
	}
	public String _persistence_get_customerGLN() {
		_persistence_checkFetched("customerGLN");
		return this.customerGLN;
	}
	public void _persistence_set_customerGLN(String customerGLN) {
		_persistence_checkFetchedForSet("customerGLN");
		_persistence_propertyChange("customerGLN", this.customerGLN, customerGLN);
		this.customerGLN = customerGLN;
	}
	public String _persistence_get_promotionID() {
		_persistence_checkFetched("promotionID");
		return this.promotionID;
	}
	public void _persistence_set_promotionID(String promotionID) {
		_persistence_checkFetchedForSet("promotionID");
		_persistence_propertyChange("promotionID", this.promotionID, promotionID);
		this.promotionID = promotionID;
	}
	public boolean _persistence_get_processed() {
		_persistence_checkFetched("processed");
		return this.processed;
	}
	public void _persistence_set_processed(boolean processed) {
		_persistence_checkFetchedForSet("processed");
		_persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
		this.processed = processed;
	}
	public long _persistence_get_ccid() {
		_persistence_checkFetched("ccid");
		return this.ccid;
	}
	public void _persistence_set_ccid(long ccid) {
		_persistence_checkFetchedForSet("ccid");
		_persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
		this.ccid = ccid;
	}
	public float _persistence_get_price() {
		_persistence_checkFetched("price");
		return this.price;
	}
	public void _persistence_set_price(float price) {
		_persistence_checkFetchedForSet("price");
		_persistence_propertyChange("price", new Float(this.price), new Float(price));
		this.price = price;
	}
	
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_headEntry_vh;
	
	protected void _persistence_initialize_headEntry_vh() {
		if (_persistence_headEntry_vh == null) {
			_persistence_headEntry_vh = new ValueHolder(headEntry);
			_persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	public WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
		_persistence_initialize_headEntry_vh();
		if (_persistence_headEntry_vh.isCoordinatedWithProperty() || _persistence_headEntry_vh.isNewlyWeavedValueHolder()) {
			// reading the property instantiates the value holder if not yet done
			OSInterchangeHead value = this._persistence_get_headEntry();
			if (value != _persistence_headEntry_vh.getValue()) {
				_persistence_set_headEntry(value);
			}
		}
		return _persistence_headEntry_vh;
	}
	
	public void _persistence_set_headEntry_vh(WeavedAttributeValueHolderInterface _persistence_headEntry_vh) {
		this._persistence_headEntry_vh = _persistence_headEntry_vh;
		if (_persistence_headEntry_vh.isInstantiated()) {
			OSInterchangeHead _persistence_old_headEntry = this._persistence_get_headEntry();
			Object _persistence_new_headEntry = _persistence_headEntry_vh.getValue();
			if (_persistence_old_headEntry != _persistence_new_headEntry) {
				this._persistence_set_headEntry((OSInterchangeHead)_persistence_new_headEntry);
			}
		} else {
			// not loaded yet: drop the stale value
			headEntry = null;
		}
	}
	public OSInterchangeHead _persistence_get_headEntry() {
		_persistence_checkFetched("headEntry");
		_persistence_initialize_headEntry_vh();
		headEntry = (OSInterchangeHead)_persistence_headEntry_vh.getValue();
		return headEntry;
	}
	public void _persistence_set_headEntry(OSInterchangeHead headEntry) {
		_persistence_checkFetchedForSet("headEntry");
		_persistence_initialize_headEntry_vh();
		this.headEntry = (OSInterchangeHead)_persistence_headEntry_vh.getValue();
		_persistence_propertyChange("headEntry", this.headEntry, headEntry);
		this.headEntry = headEntry;
		_persistence_headEntry_vh.setValue(headEntry);
	}
    
	public String _persistence_get_cpc() {
		_persistence_checkFetched("cpc");
		return this.cpc;
	}
	public void _persistence_set_cpc(String cpc) {
		_persistence_checkFetchedForSet("cpc");
		_persistence_propertyChange("cpc", this.cpc, cpc);
		this.cpc = cpc;
	}
	public int _persistence_get_availabilityCentralWarehouse() {
		_persistence_checkFetched("availabilityCentralWarehouse");
		return this.availabilityCentralWarehouse;
	}
	public void _persistence_set_availabilityCentralWarehouse(int availabilityCentralWarehouse) {
		_persistence_checkFetchedForSet("availabilityCentralWarehouse");
		_persistence_propertyChange("availabilityCentralWarehouse", new Integer(this.availabilityCentralWarehouse), new Integer(availabilityCentralWarehouse));
		this.availabilityCentralWarehouse = availabilityCentralWarehouse;
	}
	public int _persistence_get_seq() {
		_persistence_checkFetched("seq");
		return this.seq;
	}
	public void _persistence_set_seq(int seq) {
		_persistence_checkFetchedForSet("seq");
		_persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
		this.seq = seq;
	}
	

}
