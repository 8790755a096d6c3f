/*
 * Carries one tax-rate entry as a DTO on top of DSFin_BaseDto that notifies bound-property
 * listeners of each change: an int id, a double rate and a description string. Setters reject
 * disposed instances and fire the old and new values. Getters on a disposed instance log at debug
 * level and still return the field.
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

@SuppressWarnings("restriction")
@IsDto
public class DSFin_TaxRatesDto extends DSFin_BaseDto implements IDto, Serializable, PropertyChangeListener
{
	private static Logger log = LoggerFactory.getLogger(DSFin_TaxRatesDto.class);
	private int taxID;
	/**
	 * Stored as a double with no range check; any value given is kept and broadcast as is.
	 */
	private double taxRate;
	private String taxDescription;
	
	
	/**
	 * Delegates to the base constructor and then the collection hook, which only reaches the base
	 * implementation here.
	 */
	public DSFin_TaxRatesDto()
	{
		super();
		installLazyCollections();
	}
	
	@Override
	protected void installLazyCollections() {
	super.installLazyCollections();
		}

	private void checkDisposed()
	{
		if (isDisposed())
		{
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	/**
	 * Does nothing on repeated calls; only the first call reaches the base dispose.
	 */
	@Dispose
	public void dispose()
	{
		if (isDisposed())
		{
			return;
		}
		super.dispose();
	}
	
		/**
	 * taxID
	 */
	public int getTaxID()
	{
		// Reads stay allowed after dispose and only leave a debug trace.
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.taxID;
	}
	public void setTaxID(int taxID)
	{
		checkDisposed();
		if(log.isDebugEnabled() && this.taxID!=taxID) {
				log.debug("firePropertyChange(\"taxID\", {}, {}, {} ) to {} listeners", hashCode(),this.taxID,taxID, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldTaxID = this.taxID;
		this.taxID=taxID;
		firePropertyChange("taxID", oldTaxID ,taxID);
	}
	/**
	 * taxRate
	 */
	public double getTaxRate()
	{
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.taxRate;
	}
	public void setTaxRate(double taxRate)
	{
		checkDisposed();
		if(log.isDebugEnabled() && this.taxRate!=taxRate) {
				log.debug("firePropertyChange(\"taxRate\", {}, {}, {} ) to {} listeners", hashCode(),this.taxRate,taxRate, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Example: changing the rate from 7.0 to 19.0 boxes 7.0 as the old Double, stores 19.0 and
		// fires "taxRate" with both.
		Double oldTaxRate = this.taxRate;
		this.taxRate=taxRate;
		firePropertyChange("taxRate", oldTaxRate ,taxRate);
	}
	/**
	 * taxDescription
	 */
	public String getTaxDescription()
	{
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.taxDescription;
	}
	public void setTaxDescription(String taxDescription)
	{
		checkDisposed();
		if(log.isDebugEnabled() && this.taxDescription!=taxDescription) {
				log.debug("firePropertyChange(\"taxDescription\", {}, {}, {} ) to {} listeners", hashCode(),this.taxDescription,taxDescription, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldTaxDescription = this.taxDescription;
		this.taxDescription=taxDescription;
		firePropertyChange("taxDescription", oldTaxDescription ,taxDescription);
	}
	

	
	/**
	 * Forwards every event to the superclass without handling of its own.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt)
	{
		Object source = evt.getSource();
		super.propertyChange(evt);
	}
	
	
	
}
