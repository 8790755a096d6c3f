package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

/**
 * Inventory fact row for one store and one thattime entry, holding unit counts, warehouse sales
 * and cost, supply time and store invoice. Only the two reference setters check disposal.
 */
@SuppressWarnings("all")
public class Minventory_factDto extends BaseUUIDDto implements IDto,Serializable,PropertyChangeListener {
	
	private int units_ordered;
	
	private int units_shipped;
	
	private double warehouse_sales;
	
	private double warehouse_cost;
	
	private int supply_time;
	
	private double store_invoice;
	
	@DomainReference
	@FilterDepth(depth=0)
	private Mtime_by_dayDto thattime;
	
	@DomainReference
	@FilterDepth(depth=0)
	private MstoreDto store;
	
public Minventory_factDto() {
		super();
		installLazyCollections();
	}
	
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
	}
	
	/* Stable utility methods for dto management */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	@Override
	@Dispose
	public void dispose() {
		if (isDisposed())  {
			return;
		}
		super.dispose();
	}

	/**
	 * Returns the units_ordered.
	 * 
	 * @return int
	 */
	public int getUnits_ordered() {
		return units_ordered;
	}
	/**
	 * Sets a new value for units_ordered. 
	 * @param new Value units_ordered
	 *	 
	 */
	public void setUnits_ordered(int units_ordered) {
		
		// Counts are not checked, so zero or negative values are stored as given.
		Integer oldUnits_ordered = this.units_ordered;
		this.units_ordered = units_ordered;
		firePropertyChange("units_ordered",oldUnits_ordered,units_ordered);
		
	}
	
	
	/**
	 * Returns the units_shipped.
	 * 
	 * @return int
	 */
	public int getUnits_shipped() {
		return units_shipped;
	}
	/**
	 * Sets a new value for units_shipped. 
	 * @param new Value units_shipped
	 *	 
	 */
	public void setUnits_shipped(int units_shipped) {
		
		Integer oldUnits_shipped = this.units_shipped;
		this.units_shipped = units_shipped;
		firePropertyChange("units_shipped",oldUnits_shipped,units_shipped);
		
	}
	
	
	/**
	 * Returns the warehouse_sales.
	 * 
	 * @return double
	 */
	public double getWarehouse_sales() {
		return warehouse_sales;
	}
	/**
	 * Sets a new value for warehouse_sales. 
	 * @param new Value warehouse_sales
	 *	 
	 */
	public void setWarehouse_sales(double warehouse_sales) {
		
		Double oldWarehouse_sales = this.warehouse_sales;
		this.warehouse_sales = warehouse_sales;
		firePropertyChange("warehouse_sales",oldWarehouse_sales,warehouse_sales);
		
	}
	
	
	/**
	 * Returns the warehouse_cost.
	 * 
	 * @return double
	 */
	public double getWarehouse_cost() {
		return warehouse_cost;
	}
	/**
	 * Sets a new value for warehouse_cost. 
	 * @param new Value warehouse_cost
	 *	 
	 */
	public void setWarehouse_cost(double warehouse_cost) {
		
		Double oldWarehouse_cost = this.warehouse_cost;
		this.warehouse_cost = warehouse_cost;
		firePropertyChange("warehouse_cost",oldWarehouse_cost,warehouse_cost);
		
	}
	
	
	/**
	 * Returns the supply_time.
	 * 
	 * @return int
	 */
	public int getSupply_time() {
		return supply_time;
	}
	/**
	 * Sets a new value for supply_time. 
	 * @param new Value supply_time
	 *	 
	 */
	public void setSupply_time(int supply_time) {
		
		Integer oldSupply_time = this.supply_time;
		this.supply_time = supply_time;
		firePropertyChange("supply_time",oldSupply_time,supply_time);
		
	}
	
	
	/**
	 * Returns the store_invoice.
	 * 
	 * @return double
	 */
	public double getStore_invoice() {
		return store_invoice;
	}
	/**
	 * Sets a new value for store_invoice. 
	 * @param new Value store_invoice
	 *	 
	 */
	public void setStore_invoice(double store_invoice) {
		
		Double oldStore_invoice = this.store_invoice;
		this.store_invoice = store_invoice;
		firePropertyChange("store_invoice",oldStore_invoice,store_invoice);
		
	}
	
	
	/**
	 * Returns the thattime.
	 * 
	 * @return Mtime_by_dayDto
	 */
	public Mtime_by_dayDto getThattime() {
		return thattime;
	}
	/**
	 * Sets a new value for thattime. 
	 * Note: Bidirectional references will be handled. 
	 * Please take a look at {@link internalSetThattime}
	 * @param new Value thattime
	 *	 
	 */
	public void setThattime(Mtime_by_dayDto thattime) {
		
		checkDisposed();
		
		// Remove from the old thattime's inventories first so this fact is listed under at most
		// one of them.
		if(this.thattime != null) {
			this.thattime.internalRemoveFromInventories(this);
		}
		
		internalSetThattime(thattime);
		
		if(this.thattime != null) {
			this.thattime.internalAddToInventories(this);
		}
		
	}
	
		/**
		 * Sets only this side and fires the event; the opposite inventories list is not changed.
		 */
		public void internalSetThattime(Mtime_by_dayDto thattime) {
			Mtime_by_dayDto oldThattime = this.thattime;
			this.thattime = thattime;
			firePropertyChange("thattime",oldThattime,thattime);
		}
	
	/**
	 * Returns the store.
	 * 
	 * @return MstoreDto
	 */
	public MstoreDto getStore() {
		return store;
	}
	/**
	 * Sets a new value for store. 
	 * Note: Bidirectional references will be handled. 
	 * Please take a look at {@link internalSetStore}
	 * @param new Value store
	 *	 
	 */
	public void setStore(MstoreDto store) {
		
		checkDisposed();
		
		// Unlink from the old store before relinking, or the old store keeps this fact in its
		// inventories.
		if(this.store != null) {
			this.store.internalRemoveFromInventories(this);
		}
		
		internalSetStore(store);
		
		if(this.store != null) {
			this.store.internalAddToInventories(this);
		}
		
	}
	
		/**
		 * Sets only this side and fires the event; the store's inventories list is not changed.
		 */
		public void internalSetStore(MstoreDto store) {
			MstoreDto oldStore = this.store;
			this.store = store;
			firePropertyChange("store",oldStore,store);
		}
	
	
	public void propertyChange(PropertyChangeEvent event) {
		Object src = event.getSource();
		super.propertyChange(event);
	}
}
