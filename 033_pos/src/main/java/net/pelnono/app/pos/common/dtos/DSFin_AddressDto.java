/*
 * Plain address record with seven string fields: company, street, postal code, city, country, tax
 * number and ustid. Each getter logs at debug level when read after dispose but still returns its
 * value. Each setter throws through checkDisposed, logs the change at debug level when enabled,
 * stores the value and passes old and new to the inherited firePropertyChange. It holds no
 * references to other DTOs, so nothing is loaded lazily.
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

@SuppressWarnings("all")
@IsDto
public class DSFin_AddressDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(DSFin_AddressDto.class);
	
	private String company;
	
	private String street;
	
	private String postalCode;
	
	private String city;
	
	private String country;
	
	private String taxNumber;
	
	private String ustid;
	
	
	public DSFin_AddressDto(){
		installLazyCollections();		
	}
	
	@Override
	protected void installLazyCollections(){
		super.installLazyCollections();
	}	
	
	/**
	 * Throws a RuntimeException naming this object once disposed; only the setters call it.
	 */
	private void checkDisposed(){
		if(isDisposed()){
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose(){
		// A repeated dispose() returns here instead of reaching the superclass again.
		if(isDisposed()){
			return;
		}
		
		super.dispose();
	}	
			

	public String getCompany(){
		// Reading after dispose is allowed: it logs at debug level and returns the stored company.
		if(isDisposed())
		{
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return this.company;
		
	}
	
	public void setCompany(String company){
		checkDisposed();
		
		// The debug check compares references with !=, so two distinct but equal strings still log
		// while the same instance does not. The fire call below runs in both cases.
		if (log.isDebugEnabled() && this.company != company) {
			log.debug("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "company", this.hashCode(), this.company, company, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old value is captured first so the fire call gets both states; a change from A to B
		// passes A, then B.
		String oldCompany = this.company;
		this.company = company;
		firePropertyChange("company", oldCompany, company);
	}
	public String getStreet(){
		if(isDisposed())
		{
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return this.street;
		
	}
	
	/**
	 * Each setter below follows the same order: disposed check, debug log, capture old value,
	 * assign, fire.
	 */
	public void setStreet(String street){
		checkDisposed();
		
		if (log.isDebugEnabled() && this.street != street) {
			log.debug("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "street", this.hashCode(), this.street, street, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldStreet = this.street;
		this.street = street;
		firePropertyChange("street", oldStreet, street);
	}
	public String getPostalCode(){
		if(isDisposed())
		{
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return this.postalCode;
		
	}
	
	public void setPostalCode(String postalCode){
		checkDisposed();
		
		if (log.isDebugEnabled() && this.postalCode != postalCode) {
			log.debug("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "postalCode", this.hashCode(), this.postalCode, postalCode, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldPostalCode = this.postalCode;
		this.postalCode = postalCode;
		firePropertyChange("postalCode", oldPostalCode, postalCode);
	}
	public String getCity(){
		if(isDisposed())
		{
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return this.city;
		
	}
	
	public void setCity(String city){
		checkDisposed();
		
		if (log.isDebugEnabled() && this.city != city) {
			log.debug("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "city", this.hashCode(), this.city, city, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldCity = this.city;
		this.city = city;
		firePropertyChange("city", oldCity, city);
	}
	public String getCountry(){
		if(isDisposed())
		{
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return this.country;
		
	}
	
	public void setCountry(String country){
		checkDisposed();
		
		if (log.isDebugEnabled() && this.country != country) {
			log.debug("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "country", this.hashCode(), this.country, country, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldCountry = this.country;
		this.country = country;
		firePropertyChange("country", oldCountry, country);
	}
	public String getTaxNumber(){
		if(isDisposed())
		{
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return this.taxNumber;
		
	}
	
	public void setTaxNumber(String taxNumber){
		checkDisposed();
		
		if (log.isDebugEnabled() && this.taxNumber != taxNumber) {
			log.debug("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "taxNumber", this.hashCode(), this.taxNumber, taxNumber, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldTaxNumber = this.taxNumber;
		this.taxNumber = taxNumber;
		firePropertyChange("taxNumber", oldTaxNumber, taxNumber);
	}
	public String getUstid(){
		if(isDisposed())
		{
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return this.ustid;
		
	}
	
	public void setUstid(String ustid){
		checkDisposed();
		
		// As with every string field here, null is not rejected and fires a change from the old
		// value to null.
		if (log.isDebugEnabled() && this.ustid != ustid) {
			log.debug("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "ustid", this.hashCode(), this.ustid, ustid, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldUstid = this.ustid;
		this.ustid = ustid;
		firePropertyChange("ustid", oldUstid, ustid);
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
		super.propertyChange(event);
	}
}
