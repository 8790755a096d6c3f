/*
 * Holds one inventory record as a bindable data transfer object: six numeric values plus two
 * many-to-one references, one to a Mtime_by_dayDto and one to a MstoreDto. Each setter boxes the
 * old value and passes old and new to the inherited firePropertyChange. Each reference is loaded
 * lazily from the detached entity on first read, and a $$…Resolved flag per reference records that
 * this load or an explicit set has happened. Setting a reference calls the old target's
 * internalRemoveFromInventories and the new target's internalAddToInventories. After dispose the
 * setters and reference getters throw, while the scalar getters only log.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class Minventory_factDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {


	private static Logger log = LoggerFactory.getLogger(Minventory_factDto.class);

	private int units_ordered;

	private int units_shipped;

	private double warehouse_sales;

	private double warehouse_cost;

	private int supply_time;

	private double store_invoice;


	@DomainReference
	@FilterDepth(depth = 0)
	private Mtime_by_dayDto thattime;

	/**
	 * True once thattime has been lazily resolved or explicitly set; from then on getThattime
	 * returns the field as it stands, null included, without going back to the entity.
	 */
	@Hidden
	private boolean $$thattimeResolved;

	@DomainReference
	@FilterDepth(depth = 0)
	private MstoreDto store;

	/**
	 * Same role as $$thattimeResolved, for store.
	 */
	@Hidden
	private boolean $$storeResolved;

	
	public Minventory_factDto() {
	
		// lazy collections
		installLazyCollections();
		
	}

	/**
	 * Adds no collections of its own; only the inherited ones are installed.
	 */
	@Override
	protected void installLazyCollections() {
	// lazy collections
	super.installLazyCollections();
	
	}

	/** 
	 * Throws if this object is already disposed.
	 */
	private void checkDisposed() {
	// Every setter and both reference getters call this, so writes and lazy loads after dispose
	// fail with the object's string form in the message.
	if(isDisposed()) {
	throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * explicit dispose this object
	 */
	@Override
	@Dispose
	public void dispose() {
	
		// A second call returns here, so super.dispose runs at most once per object.
		if(isDisposed()) {
		return;
		}
	
		super.dispose();
	}

	

	public int getUnits_ordered()
	{
	// Scalar getters still return the last value after dispose and only log it, unlike the setters
	// and the reference getters, which throw.
	if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
	
		return this.units_ordered;
	}
	public void setUnits_ordered(int units_ordered)
	{
		checkDisposed();
		// The debug message is built only when the value really changes; firePropertyChange below
		// is called either way.
		if(log.isDebugEnabled() && this.units_ordered != units_ordered) {
				log.debug("firePropertyChange(\"units_ordered\", {}, {}, {} ) to {} listeners", hashCode(), this.units_ordered, units_ordered, propertyChangeSupport.getPropertyChangeListeners().length);
			
		}
		// Boxed so the old and new values can be passed as objects to firePropertyChange; the
		// field already holds the new value when the event fires.
		Integer oldValue = this.units_ordered;
		
		this.units_ordered = units_ordered;
		
		firePropertyChange("units_ordered", oldValue, units_ordered);
	
	}

	public int getUnits_shipped()
	{
	if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
	
		return this.units_shipped;
	}
	public void setUnits_shipped(int units_shipped)
	{
		checkDisposed();
		if(log.isDebugEnabled() && this.units_shipped != units_shipped) {
				log.debug("firePropertyChange(\"units_shipped\", {}, {}, {} ) to {} listeners", hashCode(), this.units_shipped, units_shipped, propertyChangeSupport.getPropertyChangeListeners().length);
			
		}
		Integer oldValue = this.units_shipped;
		
		this.units_shipped = units_shipped;
		
		firePropertyChange("units_shipped", oldValue, units_shipped);
	
	}

	public double getWarehouse_sales()
	{
	if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
	
		return this.warehouse_sales;
	}
	public void setWarehouse_sales(double warehouse_sales)
	{
		checkDisposed();
		if(log.isDebugEnabled() && this.warehouse_sales != warehouse_sales) {
				log.debug("firePropertyChange(\"warehouse_sales\", {}, {}, {} ) to {} listeners", hashCode(), this.warehouse_sales, warehouse_sales, propertyChangeSupport.getPropertyChangeListeners().length);
			
		}
		Double oldValue = this.warehouse_sales;
		
		this.warehouse_sales = warehouse_sales;
		
		firePropertyChange("warehouse_sales", oldValue, warehouse_sales);
	
	}

	public double getWarehouse_cost()
	{
	if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
	
		return this.warehouse_cost;
	}
	public void setWarehouse_cost(double warehouse_cost)
	{
		checkDisposed();
		if(log.isDebugEnabled() && this.warehouse_cost != warehouse_cost) {
				log.debug("firePropertyChange(\"warehouse_cost\", {}, {}, {} ) to {} listeners", hashCode(), this.warehouse_cost, warehouse_cost, propertyChangeSupport.getPropertyChangeListeners().length);
			
		}
		Double oldValue = this.warehouse_cost;
		
		this.warehouse_cost = warehouse_cost;
		
		firePropertyChange("warehouse_cost", oldValue, warehouse_cost);
	
	}

	public int getSupply_time()
	{
	if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
	
		return this.supply_time;
	}
	public void setSupply_time(int supply_time)
	{
		checkDisposed();
		if(log.isDebugEnabled() && this.supply_time != supply_time) {
				log.debug("firePropertyChange(\"supply_time\", {}, {}, {} ) to {} listeners", hashCode(), this.supply_time, supply_time, propertyChangeSupport.getPropertyChangeListeners().length);
			
		}
		Integer oldValue = this.supply_time;
		
		this.supply_time = supply_time;
		
		firePropertyChange("supply_time", oldValue, supply_time);
	
	}

	public double getStore_invoice()
	{
	if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
	
		return this.store_invoice;
	}
	public void setStore_invoice(double store_invoice)
	{
		checkDisposed();
		if(log.isDebugEnabled() && this.store_invoice != store_invoice) {
				log.debug("firePropertyChange(\"store_invoice\", {}, {}, {} ) to {} listeners", hashCode(), this.store_invoice, store_invoice, propertyChangeSupport.getPropertyChangeListeners().length);
			
		}
		Double oldValue = this.store_invoice;
		
		this.store_invoice = store_invoice;
		
		firePropertyChange("store_invoice", oldValue, store_invoice);
	
	}


	public Mtime_by_dayDto getThattime()
	{
	checkDisposed();
	
		// The resolver runs only when nothing is set yet, no earlier load or set happened, a
		// detached entity exists and the mapping context is not mapping to an entity. If
		// entityDetached is null the flag stays false, so a later call tries again.
		if( !$$thattimeResolved && this.thattime == null){
		if(!$$thattimeResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
			// Set before resolving, so a resolve that yields null is not repeated on the next
			// call.
			$$thattimeResolved = true;
			LazyManyToOneResolver  resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), Mtime_by_dayDto.class,"thattime");
			thattime = (Mtime_by_dayDto)resolver.resolve();
		}
		return thattime;
		}
		return this.thattime;
		
	}
	
	public void setThattime(Mtime_by_dayDto thattime)
	{
		checkDisposed();
		
		// Clearing an unread reference first loads it, so the current target still gets its
		// removal call: with store S not yet read, setting null resolves S, calls
		// S.internalRemoveFromInventories(this), then stores null. A non-null argument skips this
		// load, so an unread previous target is not called.
		if(thattime == null && !$$thattimeResolved) {
			getThattime();
		}
		// The old target is called while the field still points at it, and the new one only after
		// internalSetThattime has stored it.
		if(this.thattime != null) {
			this.thattime.internalRemoveFromInventories(this);
		}
		internalSetThattime(thattime);
		if(this.thattime != null) {
			this.thattime.internalAddToInventories(this);
		}
	}
	
	/**
	 * Sets the field and fires the event without calling either target, and marks the reference
	 * resolved so a later getThattime keeps this value instead of loading one.
	 */
	public void internalSetThattime(Mtime_by_dayDto thattime)
	{
		this.$$thattimeResolved = true;
		if(log.isDebugEnabled() && this.thattime != thattime) {
				log.debug("firePropertyChange(\"thattime\", {}, {}, {} ) to {} listeners", hashCode(), this.thattime, thattime, propertyChangeSupport.getPropertyChangeListeners().length);
			
		}
		Mtime_by_dayDto oldThattime = this.thattime;
		
		this.thattime = thattime;

		firePropertyChange("thattime", oldThattime, thattime);
		
	
	}

	/**
	 * Lets callers tell an unread reference from one that was loaded or set, even to null.
	 */
	public boolean is$$thattimeResolved(){
		return $$thattimeResolved;
	}
	

	public MstoreDto getStore()
	{
	checkDisposed();
	
		// Same lazy rule as getThattime, applied to the store property.
		if( !$$storeResolved && this.store == null){
		if(!$$storeResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
			$$storeResolved = true;
			LazyManyToOneResolver  resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), MstoreDto.class,"store");
			store = (MstoreDto)resolver.resolve();
		}
		return store;
		}
		return this.store;
		
	}
	
	public void setStore(MstoreDto store)
	{
		checkDisposed();
		
		// As in setThattime, a null argument first triggers the lazy load so the stored target
		// gets its internalRemoveFromInventories call.
		if(store == null && !$$storeResolved) {
			getStore();
		}
		if(this.store != null) {
			this.store.internalRemoveFromInventories(this);
		}
		internalSetStore(store);
		if(this.store != null) {
			this.store.internalAddToInventories(this);
		}
	}
	
	public void internalSetStore(MstoreDto store)
	{
		// Marked before the event fires, so a listener calling getStore gets this value rather
		// than a lazy load.
		this.$$storeResolved = true;
		if(log.isDebugEnabled() && this.store != store) {
				log.debug("firePropertyChange(\"store\", {}, {}, {} ) to {} listeners", hashCode(), this.store, store, propertyChangeSupport.getPropertyChangeListeners().length);
			
		}
		MstoreDto oldStore = this.store;
		
		this.store = store;

		firePropertyChange("store", oldStore, store);
		
	
	}

	public boolean is$$storeResolved(){
		return $$storeResolved;
	}
	

	/**
	 * Delegates property change events to the super class.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
	event.getSource();
	
		super.propertyChange(event);
	}

}
