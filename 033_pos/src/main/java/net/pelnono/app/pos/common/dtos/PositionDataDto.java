/*
 * Holds one position-data record as an observable transfer object for the PositionData entity,
 * with five String fields and one double quantity. It has no references or collections, so
 * installLazyCollections adds nothing beyond the base class. Each setter throws through
 * checkDisposed once the DTO is disposed, stores the new value and fires a property change with
 * the old and new value through the inherited firePropertyChange. Each getter logs at debug level
 * when the DTO is disposed but still returns the stored value.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;

import net.pelnono.app.pos.common.entities.PositionData;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class PositionDataDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(PositionDataDto.class);
	private String setid;	
	private String customer;	
	private String gtin;	
	private double quantity;	
	private String unit;	
	private String pos_id;	
	
	
	/**
	 * Returns a new single-element list holding this class's fully qualified name, so callers may
	 * change it freely.
	 */
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.pos.common.dtos.PositionDataDto");
		return result;
	}
	public PositionDataDto() {
		super();
		installLazyCollections();
	}
	
	/**
	 * Only the base class's lazy setup runs here, because this DTO declares no collection fields
	 * of its own.
	 */
	protected void installLazyCollections() {
		super.installLazyCollections();
		
		
	}
	
	/**
	 * Every setter calls this first, so no field changes and no event fires after disposal.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	@Dispose
	public void dispose(){
		// Returns early when the DTO is already disposed, so super.dispose is not called a second
		// time.
		if(isDisposed()) {
			return;
		}
		super.dispose();
	}
	
	public Class<?> getEntityClass() {
		return PositionData.class;
	}
	
		
	public String getSetid() {
		// A disposed DTO stays readable here; the state is only logged, not enforced.
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return setid;
	}
	
	public void setSetid(String setid) {
		checkDisposed();
		if (log.isTraceEnabled() && this.setid != setid) {
			log.trace(
					"firePropertyChange(\"setid\", {}, {}, {} ) to {} listeners",
					hashCode(), this.setid, setid,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old value is kept before the assignment so the event can report both. For example,
		// changing setid from "A" to "B" fires ("setid", "A", "B").
		String oldSetid = this.setid;
		this.setid = setid;
		firePropertyChange("setid", oldSetid, setid);
	}
				
		
	public String getCustomer() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return customer;
	}
	
	/**
	 * Here the customer is a plain String, not a reference to a customer DTO, so no lazy loading
	 * is involved.
	 */
	public void setCustomer(String customer) {
		checkDisposed();
		if (log.isTraceEnabled() && this.customer != customer) {
			log.trace(
					"firePropertyChange(\"customer\", {}, {}, {} ) to {} listeners",
					hashCode(), this.customer, customer,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldCustomer = this.customer;
		this.customer = customer;
		firePropertyChange("customer", oldCustomer, customer);
	}
				
		
	public String getGtin() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return gtin;
	}
	
	public void setGtin(String gtin) {
		checkDisposed();
		if (log.isTraceEnabled() && this.gtin != gtin) {
			log.trace(
					"firePropertyChange(\"gtin\", {}, {}, {} ) to {} listeners",
					hashCode(), this.gtin, gtin,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldGtin = this.gtin;
		this.gtin = gtin;
		firePropertyChange("gtin", oldGtin, gtin);
	}
				
		
	public double getQuantity() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return quantity;
	}
	
	public void setQuantity(double quantity) {
		checkDisposed();
		if (log.isTraceEnabled() && this.quantity != quantity) {
			log.trace(
					"firePropertyChange(\"quantity\", {}, {}, {} ) to {} listeners",
					hashCode(), this.quantity, quantity,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The primitive double is boxed to Double so it can be passed as the Object old value; for
		// example, going from 1.0 to 2.5 fires ("quantity", 1.0, 2.5).
		Double oldQuantity = this.quantity;
		this.quantity = quantity;
		firePropertyChange("quantity", oldQuantity, quantity);
	}
				
		
	public String getUnit() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return unit;
	}
	
	public void setUnit(String unit) {
		checkDisposed();
		if (log.isTraceEnabled() && this.unit != unit) {
			log.trace(
					"firePropertyChange(\"unit\", {}, {}, {} ) to {} listeners",
					hashCode(), this.unit, unit,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldUnit = this.unit;
		this.unit = unit;
		firePropertyChange("unit", oldUnit, unit);
	}
				
		
	public String getPos_id() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return pos_id;
	}
	
	public void setPos_id(String pos_id) {
		checkDisposed();
		if (log.isTraceEnabled() && this.pos_id != pos_id) {
			log.trace(
					"firePropertyChange(\"pos_id\", {}, {}, {} ) to {} listeners",
					hashCode(), this.pos_id, pos_id,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldPosId = this.pos_id;
		this.pos_id = pos_id;
		firePropertyChange("pos_id", oldPosId, pos_id);
	}
		
		

	/**
	 * Passes received property change events on to the base class handler.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
		super.propertyChange(event);
	}

}
