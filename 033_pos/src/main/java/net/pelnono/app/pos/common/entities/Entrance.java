/*
 * Persists an entrance record: text fields, image strings and boolean settings, plus two lazy
 * many-to-one links, to Mstore and to CashSlipParameter. Public getters and setters first throw if
 * the object is disposed, then go through the _persistence_ accessors, which check that the
 * attribute is fetched and report each change. The two links keep the other side's list in step:
 * setStore and setOrderPrint remove this entrance from the old target's list and add it to the new
 * one's. Each link also has a value holder that the lazy getter reads and the setter writes, so
 * field and holder stay equal.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Cacheable;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.DomainDescription;
import org.eclipse.osbp.runtime.common.annotations.Filter;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;

/**
 * IP must be unique across all rows, and NUM only within one store; the entity is also excluded
 * from the shared cache.
 */
@Entity
@Table(name = "ENTRANCE", indexes = { @Index(name = "ENTRANCEENTRANCE_IP_INDEX", unique=true, columnList="IP"), @Index(name = "ENTRANCEENTRANCE_NUM_INDEX", unique=true, columnList="STORE_ID, NUM")})
@Cacheable(value = false)
public class Entrance extends net.pelnono.app.pos.common.entities.BaseUUID implements IEntity, org.eclipse.persistence.internal.weaving.PersistenceWeaved, org.eclipse.persistence.internal.descriptors.PersistenceObject,org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups,org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy,org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking {

	

	// Marked as the domain description; unique only together with STORE_ID.
	@DomainDescription
	@Column(name = "NUM")
	@UIGroup(name = "Entrance")
	private String num;
	
	
	@Column(name = "LOCATION")
	@UIGroup(name = "Entrance")
	@Filter
	private String location;
	
	
	@Column(name = "IP")
	@UIGroup(name = "Entrance")
	@Filter
	private String ip;
	
	// Loaded lazily through _persistence_store_vh; read it with _persistence_get_store, since the
	// field may not hold the loaded store until then.
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="STORE_ID")
	private Mstore store;
	
	
	// Stored as a String column tagged with a Blob property; welcomeImage and pelnonoImage carry
	// the same tag.
	@Column(name = "COMPANYLOGO")
	@UIGroup(name = "EntranceSettings")
	@Properties(properties = @Property(key = "Blob", value = "2"))
	private String companylogo;
	
	
	@Column(name = "WELCOME_IMAGE")
	@UIGroup(name = "EntranceSettings")
	@Properties(properties = @Property(key = "Blob", value = "2"))
	private String welcomeImage;
	
	
	@Column(name = "PELNONO_IMAGE")
	@UIGroup(name = "EntranceSettings")
	@Properties(properties = @Property(key = "Blob", value = "2"))
	private String pelnonoImage;
	
	// Marked Hidden, unlike the other settings, but persisted and accessed like them.
	@Hidden
	@Column(name = "PROTOCOL")
	@UIGroup(name = "EntranceSettings")
	private boolean protocol;
	
	
	@Column(name = "OPEN_DRAWER")
	@UIGroup(name = "EntranceSettings")
	private boolean openDrawer;
	
	
	@Column(name = "WAIT_FOR_CLOSING")
	@UIGroup(name = "EntranceSettings")
	private boolean waitForClosing;
	
	
	@Column(name = "CONFIGURATION")
	@UIGroup(name = "EntranceSettings")
	private String configuration;
	
	// Same lazy pattern as store, with _persistence_orderPrint_vh as its holder.
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="ORDER_PRINT_ID")
	private CashSlipParameter orderPrint;
	
	

   /** 
    * The no arguments constructor of Entrance.
    **/
	public Entrance() {
		super();
	}        
    	
	/**
	 * Throws an exception, if this object has already been disposed.
	 */
	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@org.eclipse.osbp.runtime.common.annotations.Dispose
	public void dispose() {
		// Only base disposal runs; store and orderPrint are neither disposed nor detached.
		if(isDisposed()) {
			return;
		}
		super.dispose();
	}
	
	public String getNum() {
		checkDisposed();
		return this._persistence_get_num();
		
	}  
	
	// Uniqueness of NUM per store, like that of IP, is left to the database indexes, so a
	// duplicate fails only when written, not here.
	public void setNum(String pNum) {
		checkDisposed();
		this._persistence_set_num(pNum);
	}

	
	
	
	
	public String getLocation() {
		checkDisposed();
		return this._persistence_get_location();
		
	}  
	
	public void setLocation(String pLocation) {
		checkDisposed();
		this._persistence_set_location(pLocation);
	}

	
	
	
	
	public String getIp() {
		checkDisposed();
		return this._persistence_get_ip();
		
	}  
	
	public void setIp(String pIp) {
		checkDisposed();
		this._persistence_set_ip(pIp);
	}

	
	
	public Mstore getStore() {
		checkDisposed();
		return this._persistence_get_store();
		
	}  
	// Order matters: the old store is unlinked before the field changes, since afterwards it can
	// no longer be reached. Example: moving from store A to B removes this from A's entrances,
	// sets the field, then adds this to B's; passing null only removes it from A.
	public void setStore(Mstore pStore) {
		checkDisposed();
		if(this._persistence_get_store() != null) {
			this._persistence_get_store().internalRemoveFromEntrances(this);
		}
		internalSetStore(pStore);
		if(this._persistence_get_store() != null) {
			this._persistence_get_store().internalAddToEntrances(this);
		}
		
	}  
	// Changes only this side of the link and skips the disposed check; used alone, it leaves the
	// store's entrances list out of step.
	public void internalSetStore(Mstore pStore) {
		this._persistence_set_store(pStore);
		
		
	}
	
	
	
	public String getCompanylogo() {
		checkDisposed();
		return this._persistence_get_companylogo();
		
	}  
	
	public void setCompanylogo(String pCompanylogo) {
		checkDisposed();
		this._persistence_set_companylogo(pCompanylogo);
	}

	
	
	
	
	public String getWelcomeImage() {
		checkDisposed();
		return this._persistence_get_welcomeImage();
		
	}  
	
	public void setWelcomeImage(String pWelcomeImage) {
		checkDisposed();
		this._persistence_set_welcomeImage(pWelcomeImage);
	}

	
	
	
	
	public String getPelnonoImage() {
		checkDisposed();
		return this._persistence_get_pelnonoImage();
		
	}  
	
	public void setPelnonoImage(String pPelnonoImage) {
		checkDisposed();
		this._persistence_set_pelnonoImage(pPelnonoImage);
	}

	
	
	
	
	// Primitive field, so an attribute that was never set reads as false.
	public boolean getProtocol() {
		checkDisposed();
		return this._persistence_get_protocol();
		
	}  
	
	public void setProtocol(boolean pProtocol) {
		checkDisposed();
		this._persistence_set_protocol(pProtocol);
	}

	
	
	
	
	public boolean getOpenDrawer() {
		checkDisposed();
		return this._persistence_get_openDrawer();
		
	}  
	
	public void setOpenDrawer(boolean pOpenDrawer) {
		checkDisposed();
		this._persistence_set_openDrawer(pOpenDrawer);
	}

	
	
	
	public boolean getWaitForClosing() {
		checkDisposed();
		return this._persistence_get_waitForClosing();
		
	}  
	
	public void setWaitForClosing(boolean pWaitForClosing) {
		checkDisposed();
		this._persistence_set_waitForClosing(pWaitForClosing);
	}

	
	
	
	public String getConfiguration() {
		checkDisposed();
		return this._persistence_get_configuration();
		
	}  
	
	public void setConfiguration(String pConfiguration) {
		checkDisposed();
		this._persistence_set_configuration(pConfiguration);
	}

	
	
	
	public CashSlipParameter getOrderPrint() {
		checkDisposed();
		return this._persistence_get_orderPrint();
		
	}  
	// Same unlink, set, relink order as setStore, against CashSlipParameter's entrance list; null
	// only unlinks.
	public void setOrderPrint(CashSlipParameter pOrderPrint) {
		checkDisposed();
		if(this._persistence_get_orderPrint() != null) {
			this._persistence_get_orderPrint().internalRemoveFromEntrance(this);
		}
		internalSetOrderPrint(pOrderPrint);
		if(this._persistence_get_orderPrint() != null) {
			this._persistence_get_orderPrint().internalAddToEntrance(this);
		}
		
	}  
	// Like internalSetStore, touches only this side and skips the disposed check.
	public void internalSetOrderPrint(CashSlipParameter pOrderPrint) {
		this._persistence_set_orderPrint(pOrderPrint);
		
		
	}
	
	

    
    

	// Leaves store and orderPrint untouched when the row is deleted.
	@javax.persistence.PreRemove
	protected void preRemove() {		
		
		
	}


	static final long serialVersionUID = 8347606031780462121L;
	// Holder for the lazily loaded store, excluded from persistence and XML binding and created on
	// first use.
	@javax.persistence.Transient
	@javax.xml.bind.annotation.XmlTransient
    protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_store_vh;

	@javax.persistence.Transient
	@javax.xml.bind.annotation.XmlTransient
    protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_orderPrint_vh;

	// Clones each existing value holder so the copy does not share lazy state with the source,
	// then clears listener, fetch group, session and primary key.
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if( this._persistence_store_vh != null ) {
			this._persistence_store_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) this._persistence_store_vh.clone();
		}
		if( this._persistence_orderPrint_vh != null ) {
			this._persistence_orderPrint_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) this._persistence_orderPrint_vh.clone();
		}
		//Clear all internal (example: EclipseLink) fields with default values.
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject original) {
		return new Entrance(original);
	}
	
	public Entrance(org.eclipse.persistence.internal.descriptors.PersistenceObject original) {
		super(original);
	}
	
	// Names are compared with ==, so only interned strings such as these literals match; boolean
	// fields come back boxed, and any other name goes to BaseUUID.
	public Object _persistence_get(String attribute) {
		if(attribute == "welcomeImage") {
			return this.welcomeImage;
		}
		if(attribute == "waitForClosing") {
			return this.waitForClosing;
		}
		if(attribute == "configuration") {
			return this.configuration;
		}
		if(attribute == "num") {
			return this.num;
		}
		if(attribute == "ip") {
			return this.ip;
		}
		if(attribute == "store") {
			return this.store;
		}
		if(attribute == "openDrawer") {
			return this.openDrawer;
		}
		if(attribute == "pelnonoImage") {
			return this.pelnonoImage;
		}
		if(attribute == "protocol") {
			return this.protocol;
		}
		if(attribute == "companylogo") {
			return this.companylogo;
		}
		if(attribute == "location") {
			return this.location;
		}
		if(attribute == "orderPrint") {
			return this.orderPrint;
		}
		return super._persistence_get(attribute);
	}

	// Boolean attributes are unboxed from value, so null for waitForClosing, openDrawer or
	// protocol throws NullPointerException. Fields are assigned directly, with no change event
	// and, for store and orderPrint, no update of the value holders.
	public void _persistence_set(String attribute, Object value) {
		if(attribute == "welcomeImage") {
			this.welcomeImage = (String) value;
			return;
		}
		if(attribute == "waitForClosing") {
			this.waitForClosing = (Boolean) value;
			return;
		}
		if(attribute == "configuration") {
			this.configuration = (String) value;
			return;
		}
		if(attribute == "num") {
			this.num = (String) value;
			return;
		}
		if(attribute == "ip") {
			this.ip = (String) value;
			return;
		}
		if(attribute == "store") {
			this.store = (Mstore) value;
			return;
		}
		if(attribute == "openDrawer") {
			this.openDrawer = (Boolean) value;
			return;
		}
		if(attribute == "pelnonoImage") {
			this.pelnonoImage = (String) value;
			return;
		}
		if(attribute == "protocol") {
			this.protocol = (Boolean) value;
			return;
		}
		if(attribute == "companylogo") {
			this.companylogo = (String) value;
			return;
		}
		if(attribute == "location") {
			this.location = (String) value;
			return;
		}
		if(attribute == "orderPrint") {
			this.orderPrint = (CashSlipParameter) value;
			return;
		}
		super._persistence_set(attribute, value);
	}
	
	public String _persistence_get_welcomeImage() {
		this._persistence_checkFetched("welcomeImage");
		return welcomeImage;
	}
    
	public void _persistence_set_welcomeImage(String newwelcomeImage) {
		this._persistence_checkFetchedForSet("welcomeImage");
		this._persistence_propertyChange("welcomeImage", this.welcomeImage, newwelcomeImage);
		this.welcomeImage = newwelcomeImage;
	}
	public boolean _persistence_get_waitForClosing() {
		this._persistence_checkFetched("waitForClosing");
		return waitForClosing;
	}
    
	public void _persistence_set_waitForClosing(boolean newwaitForClosing) {
		this._persistence_checkFetchedForSet("waitForClosing");
		// Primitive values are boxed because the change event carries objects.
		this._persistence_propertyChange("waitForClosing", new Boolean(this.waitForClosing), new Boolean(newwaitForClosing));
		this.waitForClosing = newwaitForClosing;
	}
	public String _persistence_get_configuration() {
		this._persistence_checkFetched("configuration");
		return configuration;
	}
    
	public void _persistence_set_configuration(String newconfiguration) {
		this._persistence_checkFetchedForSet("configuration");
		this._persistence_propertyChange("configuration", this.configuration, newconfiguration);
		this.configuration = newconfiguration;
	}
	public String _persistence_get_num() {
		this._persistence_checkFetched("num");
		return num;
	}
    
	public void _persistence_set_num(String newnum) {
		this._persistence_checkFetchedForSet("num");
		this._persistence_propertyChange("num", this.num, newnum);
		this.num = newnum;
	}
	public String _persistence_get_ip() {
		this._persistence_checkFetched("ip");
		return ip;
	}
    
	public void _persistence_set_ip(String newip) {
		this._persistence_checkFetchedForSet("ip");
		this._persistence_propertyChange("ip", this.ip, newip);
		this.ip = newip;
	}
	// Creates the holder only once, from the current field value, and flags it as newly created.
	protected void _persistence_initialize_store_vh() {
		if (_persistence_store_vh == null) {
			// Uses indirection to support configuration as well as instantiation on demand.
			_persistence_store_vh = new org.eclipse.persistence.indirection.ValueHolder(store);
			_persistence_store_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
    // When the holder is coordinated with the field or newly created, the value read through
    // _persistence_get_store is written back through the setter only if it differs from what the
    // holder returns.
    public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_store_vh() {
        _persistence_initialize_store_vh();
        if( _persistence_store_vh.isCoordinatedWithProperty() || _persistence_store_vh.isNewlyWeavedValueHolder() ) {
        Mstore valueFromObject = _persistence_get_store();
		if(valueFromObject != _persistence_store_vh.getValue()) {
			_persistence_set_store(valueFromObject);
		}
		}
		return _persistence_store_vh;
	}

    // Installs a holder supplied from outside. If it already holds a value, that value goes
    // through the setter so the change is reported; otherwise the field is nulled and the store is
    // taken from the holder on the next read.
    public void _persistence_set_store_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface valueHolder) {
		// Uses indirection to support configuration as well as instantiation on demand.
		_persistence_store_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			Mstore originalValue = _persistence_get_store();
			Object modelValue = valueHolder.getValue();
			if (originalValue != modelValue) {
				_persistence_set_store((Mstore)modelValue);
			}
	    } else {
			this.store = null;
		}
    }

	// Each read overwrites the field with the holder's value, so whatever the holder supplies
	// becomes the field value.
	public Mstore _persistence_get_store() {
		this._persistence_checkFetched("store");
        _persistence_initialize_store_vh();
		store = (Mstore)_persistence_store_vh.getValue();
		return store;
	}
	
	// Refreshes the field from the holder first so the change event reports the actual old store,
	// then writes the new value to both field and holder to keep them equal.
	public void _persistence_set_store(Mstore newStore) {
		this._persistence_checkFetchedForSet("store");
        _persistence_initialize_store_vh();
		store = (Mstore)_persistence_store_vh.getValue();
		this._persistence_propertyChange("store", this.store, newStore);
		this.store = newStore;
		_persistence_store_vh.setValue(newStore);
	}
	public boolean _persistence_get_openDrawer() {
		this._persistence_checkFetched("openDrawer");
		return openDrawer;
	}
    
	public void _persistence_set_openDrawer(boolean newopenDrawer) {
		this._persistence_checkFetchedForSet("openDrawer");
		this._persistence_propertyChange("openDrawer", new Boolean(this.openDrawer), new Boolean(newopenDrawer));
		this.openDrawer = newopenDrawer;
	}
	public String _persistence_get_pelnonoImage() {
		this._persistence_checkFetched("pelnonoImage");
		return pelnonoImage;
	}
    
	public void _persistence_set_pelnonoImage(String newosbeeImage) {
		this._persistence_checkFetchedForSet("pelnonoImage");
		this._persistence_propertyChange("pelnonoImage", this.pelnonoImage, newosbeeImage);
		this.pelnonoImage = newosbeeImage;
	}
	public boolean _persistence_get_protocol() {
		this._persistence_checkFetched("protocol");
		return protocol;
	}
    
	public void _persistence_set_protocol(boolean newprotocol) {
		this._persistence_checkFetchedForSet("protocol");
		this._persistence_propertyChange("protocol", new Boolean(this.protocol), new Boolean(newprotocol));
		this.protocol = newprotocol;
	}
	public String _persistence_get_companylogo() {
		this._persistence_checkFetched("companylogo");
		return companylogo;
	}
    
	public void _persistence_set_companylogo(String newcompanylogo) {
		this._persistence_checkFetchedForSet("companylogo");
		this._persistence_propertyChange("companylogo", this.companylogo, newcompanylogo);
		this.companylogo = newcompanylogo;
	}
	public String _persistence_get_location() {
		this._persistence_checkFetched("location");
		return location;
	}
    
	public void _persistence_set_location(String newlocation) {
		this._persistence_checkFetchedForSet("location");
		this._persistence_propertyChange("location", this.location, newlocation);
		this.location = newlocation;
	}
	// The orderPrint holder methods from here on mirror the store ones step for step.
	protected void _persistence_initialize_orderPrint_vh() {
		if (_persistence_orderPrint_vh == null) {
			// Uses indirection to support configuration as well as instantiation on demand.
			_persistence_orderPrint_vh = new org.eclipse.persistence.indirection.ValueHolder(orderPrint);
			_persistence_orderPrint_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
    public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_orderPrint_vh() {
        _persistence_initialize_orderPrint_vh();
        if( _persistence_orderPrint_vh.isCoordinatedWithProperty() || _persistence_orderPrint_vh.isNewlyWeavedValueHolder() ) {
        net.pelnono.app.pos.common.entities.CashSlipParameter valueFromObject = _persistence_get_orderPrint();
		if(valueFromObject != _persistence_orderPrint_vh.getValue()) {
			_persistence_set_orderPrint(valueFromObject);
		}
		}
		return _persistence_orderPrint_vh;
	}

    public void _persistence_set_orderPrint_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface valueHolder) {
		// Uses indirection to support configuration as well as instantiation on demand.
		_persistence_orderPrint_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			CashSlipParameter originalValue = _persistence_get_orderPrint();
			Object modelValue = valueHolder.getValue();
			if (originalValue != modelValue) {
				_persistence_set_orderPrint((CashSlipParameter)modelValue);
			}
	    } else {
			this.orderPrint = null;
		}
    }

	public CashSlipParameter _persistence_get_orderPrint() {
		this._persistence_checkFetched("orderPrint");
        _persistence_initialize_orderPrint_vh();
		orderPrint = (CashSlipParameter)_persistence_orderPrint_vh.getValue();
		return orderPrint;
	}
	
	// As with store, the field is refreshed from the holder before the change event so the old
	// value is the real one.
	public void _persistence_set_orderPrint(CashSlipParameter newOrderPrint) {
		this._persistence_checkFetchedForSet("orderPrint");
        _persistence_initialize_orderPrint_vh();
		orderPrint = (CashSlipParameter)_persistence_orderPrint_vh.getValue();
		this._persistence_propertyChange("orderPrint", this.orderPrint, newOrderPrint);
		this.orderPrint = newOrderPrint;
		_persistence_orderPrint_vh.setValue(newOrderPrint);
	}

}
