/*
 * Maps one inventory fact row, which holds six numeric measures and lazily loaded links to a day
 * (Mtime_by_day) and to a store (Mstore). Public accessors refuse use after dispose, then call the
 * _persistence_ accessors, which run the fetch-group check and fire a change event before each
 * write. Each link lives in its field and in a value holder. Reads always refresh the field from
 * the holder, and writes set the field and then the holder, so the holder decides what later reads
 * see. The public link setters also keep the day's and the store's inventories in step, removing
 * this fact from the old owner before adding it to the new one.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * Inventory fact row with two lazily loaded many-to-one references, to Mtime_by_day and Mstore.
 * Each reference is kept both in its field and in a value holder that EclipseLink uses for
 * deferred loading.
 */
@Entity
@Table(name = "MINVENTORY_FACT")
public class Minventory_fact extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	/**
	 * The six measure columns map to primitives, so a new object starts at 0 or 0.0 for each one
	 * and these fields can never hold null.
	 */
	@Column(name="UNITS_ORDERED")
	private int units_ordered;
		
	@Column(name="UNITS_SHIPPED")
	private int units_shipped;
		
	@Column(name="WAREHOUSE_SALES")
	private double warehouse_sales;
		
	@Column(name="WAREHOUSE_COST")
	private double warehouse_cost;
		
	@Column(name="SUPPLY_TIME")
	private int supply_time;
		
	@Column(name="STORE_INVOICE")
	private double store_invoice;
		
	/**
	 * Lazy link. The field can be null while the day is not loaded yet, so code should read it
	 * through getThattime, which goes through the value holder, and not through the field itself.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="THATTIME_ID")
	private Mtime_by_day thattime;	
	
	/**
	 * Lazy like thattime: this field may be null until the store is read through its holder.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="STORE_ID")
	private Mstore store;	
	
	/**
	 * Pins the serialization identity of the class, so instances serialized under another value
	 * fail to deserialize.
	 */
	static final long serialVersionUID = -3442977911833457708L;
	
	/**
	 * Sets no fields of its own: measures start at zero, both links at null, and both holders stay
	 * null until first use.
	 */
	public Minventory_fact() {
		super();
	}
	
	/**
	 * Every public getter and setter calls this first, so any access after dispose throws a
	 * RuntimeException instead of reading stale state.
	 */
	private void checkDisposed() {
		if (this.isDisposed()) throw new RuntimeException("Object already disposed: "+this);
	}
	
	/**
	 * Repeated calls return early, so super.dispose runs at most once.
	 */
	@Dispose
	public void dispose(){
		if (isDisposed()) return;
		super.dispose();
	}
	
	public  int getUnits_ordered(){
		checkDisposed();
		// Delegates so that the fetch-group check in _persistence_get_units_ordered always runs
		// before the field is read.
		return _persistence_get_units_ordered();
	}
	
	public void setUnits_ordered(int units_ordered){
		checkDisposed();
		// The delegate reports the old and new value to the change listener and only then stores
		// the new value.
		_persistence_set_units_ordered(units_ordered);
	}
	
	public  int getUnits_shipped(){
		checkDisposed();
		return _persistence_get_units_shipped();
	}
	
	public void setUnits_shipped(int units_shipped){
		checkDisposed();
		_persistence_set_units_shipped(units_shipped);
	}
	
	public  double getWarehouse_sales(){
		checkDisposed();
		return _persistence_get_warehouse_sales();
	}
	
	public void setWarehouse_sales(double warehouse_sales){
		checkDisposed();
		_persistence_set_warehouse_sales(warehouse_sales);
	}
	
	public  double getWarehouse_cost(){
		checkDisposed();
		return _persistence_get_warehouse_cost();
	}
	
	public void setWarehouse_cost(double warehouse_cost){
		checkDisposed();
		_persistence_set_warehouse_cost(warehouse_cost);
	}
	
	public  int getSupply_time(){
		checkDisposed();
		return _persistence_get_supply_time();
	}
	
	public void setSupply_time(int supply_time){
		checkDisposed();
		_persistence_set_supply_time(supply_time);
	}
	
	public  double getStore_invoice(){
		checkDisposed();
		return _persistence_get_store_invoice();
	}
	
	public void setStore_invoice(double store_invoice){
		checkDisposed();
		_persistence_set_store_invoice(store_invoice);
	}
	
	/**
	 * The read goes through the day's value holder, so the first call after loading can fetch the
	 * day from the database.
	 */
	public  Mtime_by_day getThattime(){
		checkDisposed();
		return _persistence_get_thattime();
	}
	
	/**
	 * Keeps both sides of the link in step: the fact leaves the old day's inventories before the
	 * reference changes and joins the new day's after. Swapping these steps would remove it from
	 * the new day instead of the old one. Passing null only detaches.
	 */
	public void setThattime(Mtime_by_day thattime){
		checkDisposed();
		// Passing the day that is already set still runs both the remove and the add on that same
		// day.
		if(this._persistence_get_thattime()!=null){
			this._persistence_get_thattime().internalRemoveFromInventories(this);
		}
		this.internalSetThattime(thattime);
		// Reads back through the holder, so the day that gets this fact added is the one just
		// stored.
		if(this._persistence_get_thattime()!=null){
			this._persistence_get_thattime().internalAddToInventories(this);
		}
	}
	
	/**
	 * Changes only this side and skips the disposed check. Called alone, it leaves the old day's
	 * inventories still holding this fact.
	 */
	public void internalSetThattime(Mtime_by_day thattime){
		this._persistence_set_thattime(thattime);
	}	
	/**
	 * Reads through the store holder, so like getThattime it can load the store.
	 */
	public  Mstore getStore(){
		checkDisposed();
		return _persistence_get_store();
	}
	
	/**
	 * Same detach, set, attach order as setThattime, applied to the store's inventories.
	 */
	public void setStore(Mstore store){
		checkDisposed();
		if(this._persistence_get_store()!=null){
			this._persistence_get_store().internalRemoveFromInventories(this);
		}
		this.internalSetStore(store);
		if(this._persistence_get_store()!=null){
			this._persistence_get_store().internalAddToInventories(this);
		}
	}
	
	/**
	 * Changes only this side and skips the disposed check, as internalSetThattime does; the
	 * store's inventories are not touched.
	 */
	public void internalSetStore(Mstore store){
		this._persistence_set_store(store);
	}	
	
	/**
	 * Runs before the entity is removed and does nothing, so removal alone leaves this fact in its
	 * day's and its store's inventories.
	 */
	@PreRemove
	protected void preRemove() {
	}
	
	/**
	 * A clone must not share lazy-loading state with its source. Each value holder is copied, so
	 * setting a reference on one object leaves the other untouched.
	 */
	public Object _persistence_post_clone() {
		// When this runs, the holder fields still refer to the source object's holders, which is
		// why they are replaced below.
		super._persistence_post_clone();
		// A holder that was never created stays null here and is built from the field on first
		// access.
		if (this._persistence_thattime_vh != null) {
			this._persistence_thattime_vh =  (WeavedAttributeValueHolderInterface) this._persistence_thattime_vh.clone();
		}
		if (this._persistence_store_vh != null) {
			this._persistence_store_vh =  (WeavedAttributeValueHolderInterface) this._persistence_store_vh.clone();
		}
		// Tracking state is dropped so the clone is not registered under the source's session,
		// listener or primary key.
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}
	
	/**
	 * Returns a new Minventory_fact made by the PersistenceObject constructor, which passes
	 * original to the superclass only.
	 */
	public Object _persistence_new(PersistenceObject original) {
		return new Minventory_fact(original);
	}
	
	/**
	 * Only BaseUUID receives original: measures in this class start at zero and both links at
	 * null.
	 */
	public Minventory_fact(PersistenceObject original) {
		super(original);
	}
	
	/**
	 * Attribute names are matched by identity, not equals, so the caller must pass the same
	 * interned string as these literals. Any other name falls through to the superclass.
	 */
	public Object _persistence_get(String name) {
		// Primitive measures come back boxed. A supply_time of 5 is returned as Integer 5.
		if (name == "supply_time") {
			return this.supply_time;
		}
		if (name == "store_invoice") {
			return this.store_invoice;
		}
		if (name == "warehouse_cost") {
			return this.warehouse_cost;
		}
		if (name == "warehouse_sales") {
			return this.warehouse_sales;
		}
		if (name == "units_shipped") {
			return this.units_shipped;
		}
		if (name == "units_ordered") {
			return this.units_ordered;
		}
		// Returns the field as stored, without going through the holder, so a day that is not
		// loaded yet reads as null.
		if (name == "thattime") {
			return this.thattime;
		}
		if (name == "store") {
			return this.store;
		}
		return super._persistence_get(name);
	}
	
	/**
	 * Primitive fields are unboxed from the value, so it must be a non-null Integer or Double of
	 * the exact type. Null or a Long throws.
	 */
	public void _persistence_set(String name, Object value) {
		if (name== "supply_time"){
			this.supply_time =  (Integer) value;
			return;
		}
		if (name== "store_invoice"){
			this.store_invoice =  (Double) value;
			return;
		}
		if (name== "warehouse_cost"){
			this.warehouse_cost =  (Double) value;
			return;
		}
		if (name== "warehouse_sales"){
			this.warehouse_sales =  (Double) value;
			return;
		}
		if (name== "units_shipped"){
			this.units_shipped =  (Integer) value;
			return;
		}
		if (name== "units_ordered"){
			this.units_ordered =  (Integer) value;
			return;
		}
		// Links are written to the field only. The value holder and the owner's inventories are
		// left unchanged.
		if (name== "thattime"){
			this.thattime =  (Mtime_by_day) value;
			return;
		}
		if (name== "store"){
			this.store =  (Mstore) value;
			return;
		}
		super._persistence_set(name, value);
	}
	
	/**
	 * _persistence_checkFetched receives this attribute's name before the field is returned, so no
	 * read skips that check.
	 */
	public int _persistence_get_supply_time() {
		_persistence_checkFetched("supply_time");
		return this.supply_time;
	}

	public void _persistence_set_supply_time(int supply_time) {
		// The fetch-group check runs first, before any change event or assignment.
		_persistence_checkFetchedForSet("supply_time");
		// The change event is fired before the field is assigned, so the listener gets the old
		// value. Moving supply_time from 5 to 7 reports 5 then 7; assigning first would report 7
		// twice.
		_persistence_propertyChange("supply_time", new Integer(this.supply_time), new Integer(supply_time));
		this.supply_time = supply_time;
	}

	public double _persistence_get_store_invoice() {
		_persistence_checkFetched("store_invoice");
		return this.store_invoice;
	}

	public void _persistence_set_store_invoice(double store_invoice) {
		_persistence_checkFetchedForSet("store_invoice");
		// Doubles are boxed for the event. Moving store_invoice from 12.5 to 13.0 reports Double
		// 12.5, then Double 13.0.
		_persistence_propertyChange("store_invoice", new Double(this.store_invoice), new Double(store_invoice));
		this.store_invoice = store_invoice;
	}

	public double _persistence_get_warehouse_cost() {
		_persistence_checkFetched("warehouse_cost");
		return this.warehouse_cost;
	}

	public void _persistence_set_warehouse_cost(double warehouse_cost) {
		_persistence_checkFetchedForSet("warehouse_cost");
		_persistence_propertyChange("warehouse_cost", new Double(this.warehouse_cost), new Double(warehouse_cost));
		this.warehouse_cost = warehouse_cost;
	}

	public double _persistence_get_warehouse_sales() {
		_persistence_checkFetched("warehouse_sales");
		return this.warehouse_sales;
	}

	public void _persistence_set_warehouse_sales(double warehouse_sales) {
		_persistence_checkFetchedForSet("warehouse_sales");
		_persistence_propertyChange("warehouse_sales", new Double(this.warehouse_sales), new Double(warehouse_sales));
		this.warehouse_sales = warehouse_sales;
	}

	public int _persistence_get_units_shipped() {
		_persistence_checkFetched("units_shipped");
		return this.units_shipped;
	}

	public void _persistence_set_units_shipped(int units_shipped) {
		_persistence_checkFetchedForSet("units_shipped");
		_persistence_propertyChange("units_shipped", new Integer(this.units_shipped), new Integer(units_shipped));
		this.units_shipped = units_shipped;
	}

	public int _persistence_get_units_ordered() {
		_persistence_checkFetched("units_ordered");
		return this.units_ordered;
	}

	public void _persistence_set_units_ordered(int units_ordered) {
		_persistence_checkFetchedForSet("units_ordered");
		_persistence_propertyChange("units_ordered", new Integer(this.units_ordered), new Integer(units_ordered));
		this.units_ordered = units_ordered;
	}

	/**
	 * Transient and excluded from XML, so neither JPA nor JAXB maps it. It lives only in memory
	 * and is null until first initialized.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_thattime_vh;

	/**
	 * Created on first use from whatever the field already holds, and flagged as new so the next
	 * holder read resyncs it with the field.
	 */
	protected void _persistence_initialize_thattime_vh() {
		if (_persistence_thattime_vh == null) {
			_persistence_thattime_vh = new org.eclipse.persistence.indirection.ValueHolder(thattime);
			_persistence_thattime_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * Before handing the holder out, pushes the current reference into it if the two have drifted
	 * apart.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_thattime_vh() {
		_persistence_initialize_thattime_vh();
        if (_persistence_thattime_vh.isCoordinatedWithProperty() || _persistence_thattime_vh.isNewlyWeavedValueHolder()) {
        	net.pelnono.app.pos.common.entities.Mtime_by_day thattime = this._persistence_get_thattime();
            // The comparison is by identity, so an equal but distinct day object still counts as a
            // change and is written into the holder.
            if (thattime != _persistence_thattime_vh.getValue()) {
	            // This fires a change event and stores the day in both the field and the holder.
	            _persistence_set_thattime(thattime);
            }
        }
        return _persistence_thattime_vh;
	}

	/**
	 * A non-instantiated holder means the reference is not loaded yet, so the field is cleared and
	 * refilled from the holder on the next read. The holder must not be null.
	 */
	public void _persistence_set_thattime_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_thattime_vh = valueHolder;
        if (valueHolder.isInstantiated())  {
            net.pelnono.app.pos.common.entities.Mtime_by_day oldValue = this._persistence_get_thattime();
            Object newValue = valueHolder.getValue();
            if (oldValue != newValue) {
                this._persistence_set_thattime((net.pelnono.app.pos.common.entities.Mtime_by_day) newValue);
            }
		}
		else {
        	this.thattime = null;
		}
	}

	public Mtime_by_day _persistence_get_thattime() {
		_persistence_checkFetched("thattime");
		_persistence_initialize_thattime_vh();
		// Reading the holder may load the day from the database. The field is overwritten so it
		// always matches the holder.
		thattime = (net.pelnono.app.pos.common.entities.Mtime_by_day) _persistence_thattime_vh.getValue();
		return this.thattime;
	}

	public void _persistence_set_thattime(Mtime_by_day thattime) {
		_persistence_checkFetchedForSet("thattime");
		_persistence_initialize_thattime_vh();
		// The field is refreshed from the holder first, so the change event's old value is the
		// loaded day and not an unloaded null.
		this.thattime = (net.pelnono.app.pos.common.entities.Mtime_by_day) _persistence_thattime_vh.getValue();
		// The event passes the old day and then the new one. A null argument is reported as a null
		// new value.
		_persistence_propertyChange("thattime", (this.thattime), (thattime));
		this.thattime = thattime;
		// The holder is updated last. Every later read takes its value from here, so skipping this
		// would undo the assignment above.
		_persistence_thattime_vh.setValue(thattime);
	}

	/**
	 * Same role as _persistence_thattime_vh, for the store link.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_store_vh;

	/**
	 * Built lazily from the current store field and flagged as new, exactly like the day holder.
	 */
	protected void _persistence_initialize_store_vh() {
		if (_persistence_store_vh == null) {
			_persistence_store_vh = new org.eclipse.persistence.indirection.ValueHolder(store);
			_persistence_store_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * Store counterpart of _persistence_get_thattime_vh, with the same resync rule.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_store_vh() {
		_persistence_initialize_store_vh();
        if (_persistence_store_vh.isCoordinatedWithProperty() || _persistence_store_vh.isNewlyWeavedValueHolder()) {
        	net.pelnono.app.pos.common.entities.Mstore store = this._persistence_get_store();
            if (store != _persistence_store_vh.getValue()) {
	            _persistence_set_store(store);
            }
        }
        return _persistence_store_vh;
	}

	/**
	 * Store counterpart of _persistence_set_thattime_vh. The holder must not be null, and a holder
	 * that is not instantiated clears the store field.
	 */
	public void _persistence_set_store_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_store_vh = valueHolder;
        if (valueHolder.isInstantiated())  {
            net.pelnono.app.pos.common.entities.Mstore oldValue = this._persistence_get_store();
            Object newValue = valueHolder.getValue();
            if (oldValue != newValue) {
                this._persistence_set_store((net.pelnono.app.pos.common.entities.Mstore) newValue);
            }
		}
		else {
        	this.store = null;
		}
	}

	/**
	 * Every read overwrites store with the holder's value, which can load the store from the
	 * database.
	 */
	public Mstore _persistence_get_store() {
		_persistence_checkFetched("store");
		_persistence_initialize_store_vh();
		store = (net.pelnono.app.pos.common.entities.Mstore) _persistence_store_vh.getValue();
		return this.store;
	}

	/**
	 * Same refresh, notify, assign, holder-update order as _persistence_set_thattime.
	 */
	public void _persistence_set_store(Mstore store) {
		_persistence_checkFetchedForSet("store");
		_persistence_initialize_store_vh();
		this.store = (net.pelnono.app.pos.common.entities.Mstore) _persistence_store_vh.getValue();
		_persistence_propertyChange("store", (this.store), (store));
		this.store = store;
		// The holder is updated last, as for the day, because every later read takes its value
		// from the holder.
		_persistence_store_vh.setValue(store);
	}

}
