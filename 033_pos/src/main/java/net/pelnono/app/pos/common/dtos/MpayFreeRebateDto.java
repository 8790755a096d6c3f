/*
 * Holds one set of price values as a bindable data transfer object: a price_id string and three
 * doubles named pay, free and ratio. Each setter first checks that the object is not disposed,
 * then boxes the old value and passes old and new to the inherited firePropertyChange. The getters
 * keep returning values after dispose and only log. There are no references to other objects and
 * no lazy collections of its own.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class MpayFreeRebateDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {


	private static Logger log = LoggerFactory.getLogger(MpayFreeRebateDto.class);

	private String price_id;

	private double pay;

	private double free;

	private double ratio;


	
	public MpayFreeRebateDto() {
	
		// lazy collections
		installLazyCollections();
		
	}

	@Override
	protected void installLazyCollections() {
	// lazy collections
	super.installLazyCollections();
	
	}

	/** 
	 * Throws if this object is already disposed.
	 */
	private void checkDisposed() {
	// Every setter goes through here, so any write after dispose throws with the object's string
	// form in the message.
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
	
		// Makes repeated calls harmless: only the first reaches super.dispose.
		if(isDisposed()) {
		return;
		}
	
		super.dispose();
	}

	

	public String getPrice_id()
	{
	// Reading after dispose is allowed; it only writes a debug message.
	if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
	
		return this.price_id;
	}
	public void setPrice_id(String price_id)
	{
		checkDisposed();
		// Strings are compared by identity here, so equal text in a different String instance
		// still counts as a change for the debug message; the event is fired in every case.
		if(log.isDebugEnabled() && this.price_id != price_id) {
				log.debug("firePropertyChange(\"price_id\", {}, {}, {} ) to {} listeners", hashCode(), this.price_id, price_id, propertyChangeSupport.getPropertyChangeListeners().length);
			
		}
		String oldValue = this.price_id;
		
		this.price_id = price_id;
		
		firePropertyChange("price_id", oldValue, price_id);
	
	}

	public double getPay()
	{
	if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
	
		return this.pay;
	}
	public void setPay(double pay)
	{
		checkDisposed();
		if(log.isDebugEnabled() && this.pay != pay) {
				log.debug("firePropertyChange(\"pay\", {}, {}, {} ) to {} listeners", hashCode(), this.pay, pay, propertyChangeSupport.getPropertyChangeListeners().length);
			
		}
		// Boxed to Double for firePropertyChange; the field is written before the event, so
		// listeners reading getPay see the new value.
		Double oldValue = this.pay;
		
		this.pay = pay;
		
		firePropertyChange("pay", oldValue, pay);
	
	}

	public double getFree()
	{
	if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
	
		return this.free;
	}
	public void setFree(double free)
	{
		checkDisposed();
		if(log.isDebugEnabled() && this.free != free) {
				log.debug("firePropertyChange(\"free\", {}, {}, {} ) to {} listeners", hashCode(), this.free, free, propertyChangeSupport.getPropertyChangeListeners().length);
			
		}
		Double oldValue = this.free;
		
		this.free = free;
		
		firePropertyChange("free", oldValue, free);
	
	}

	public double getRatio()
	{
	if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
	
		return this.ratio;
	}
	public void setRatio(double ratio)
	{
		// ratio is stored as given; nothing here computes it from pay or free or checks it against
		// them.
		checkDisposed();
		if(log.isDebugEnabled() && this.ratio != ratio) {
				log.debug("firePropertyChange(\"ratio\", {}, {}, {} ) to {} listeners", hashCode(), this.ratio, ratio, propertyChangeSupport.getPropertyChangeListeners().length);
			
		}
		Double oldValue = this.ratio;
		
		this.ratio = ratio;
		
		firePropertyChange("ratio", oldValue, ratio);
	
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
