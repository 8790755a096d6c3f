/*
 * Holds six string descriptors of a cash register version: brand, model, serial number, software
 * brand, software version and currency. Both the cash register and the cash terminal DTOs point to
 * it as master data. It has no references of its own, so there is no lazy resolution. Each getter
 * returns its field even after dispose and only logs at debug level. Each setter throws on a
 * disposed instance, then stores the value and fires a property change named after the field with
 * the old and new strings.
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
public class DSFin_CashRegisterVersionDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Static logger for this class, used only for debug traces of disposed reads and property
   * changes.
   */
  private static Logger log = LoggerFactory.getLogger(DSFin_CashRegisterVersionDto.class);;
  
  /**
   * None of the string fields is checked for null or format, and they start as null until their
   * setters are called.
   */
  private String brand;
  
  private String model;
  
  private String serialNumber;
  
  private String softwareBrand;
  
  private String softwareVersion;
  
  private String currency;
  
  public DSFin_CashRegisterVersionDto() {
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  /**
   * Only the setters call this check, so reads stay possible after dispose while writes fail with
   * a RuntimeException naming the instance.
   */
  private void checkDisposed() {
    if(isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  /**
   * Dispose becomes a no-op once the instance is disposed, so calling it twice reaches
   * super.dispose only once.
   */
  @Dispose
  public void dispose() {
    if(isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public String getBrand() {
    // A read after dispose is logged but not refused, so callers can still see the last brand.
    if (this.isDisposed()){
    	log.debug("!!!!{} isDisposed!!!",this);
    }
    return this.brand;
  }
  
  public void setBrand(final String brand) {
    checkDisposed();
    // The debug check compares references, so an equal but distinct string still produces a trace
    // line, while the same instance does not.
    if (log.isDebugEnabled() && this.brand!=brand){
    	log.debug("firePropertyChange(\"brand\", {}, {}, {} ) to {} listeners",this.hashCode(), this.brand, brand,propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // The old value is captured before the assignment so the event can report both; for example,
    // changing "A" to "B" fires "brand" with old "A" and new "B".
    String oldBrand = this.brand;
    this.brand = brand;
    firePropertyChange("brand", oldBrand, brand);
  }
  
  public String getModel() {
    if (this.isDisposed()){
    	log.debug("!!!!{} isDisposed!!!",this);
    }
    return this.model;
  }
  
  public void setModel(final String model) {
    checkDisposed();
    if (log.isDebugEnabled() && this.model!=model){
    	log.debug("firePropertyChange(\"model\", {}, {}, {} ) to {} listeners",this.hashCode(), this.model, model,propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldModel = this.model;
    this.model = model;
    firePropertyChange("model", oldModel, model);
  }
  
  public String getSerialNumber() {
    if (this.isDisposed()){
    	log.debug("!!!!{} isDisposed!!!",this);
    }
    return this.serialNumber;
  }
  
  /**
   * Same sequence as the other setters: disposed check, optional debug trace, store, then fire
   * "serialNumber".
   */
  public void setSerialNumber(final String serialNumber) {
    checkDisposed();
    if (log.isDebugEnabled() && this.serialNumber!=serialNumber){
    	log.debug("firePropertyChange(\"serialNumber\", {}, {}, {} ) to {} listeners",this.hashCode(), this.serialNumber, serialNumber,propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldSerialNumber = this.serialNumber;
    this.serialNumber = serialNumber;
    firePropertyChange("serialNumber", oldSerialNumber, serialNumber);
  }
  
  public String getSoftwareBrand() {
    if (this.isDisposed()){
    	log.debug("!!!!{} isDisposed!!!",this);
    }
    return this.softwareBrand;
  }
  
  public void setSoftwareBrand(final String softwareBrand) {
    checkDisposed();
    if (log.isDebugEnabled() && this.softwareBrand!=softwareBrand){
    	log.debug("firePropertyChange(\"softwareBrand\", {}, {}, {} ) to {} listeners",this.hashCode(), this.softwareBrand, softwareBrand,propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldSoftwareBrand = this.softwareBrand;
    this.softwareBrand = softwareBrand;
    firePropertyChange("softwareBrand", oldSoftwareBrand, softwareBrand);
  }
  
  public String getSoftwareVersion() {
    if (this.isDisposed()){
    	log.debug("!!!!{} isDisposed!!!",this);
    }
    return this.softwareVersion;
  }
  
  public void setSoftwareVersion(final String softwareVersion) {
    checkDisposed();
    if (log.isDebugEnabled() && this.softwareVersion!=softwareVersion){
    	log.debug("firePropertyChange(\"softwareVersion\", {}, {}, {} ) to {} listeners",this.hashCode(), this.softwareVersion, softwareVersion,propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldSoftwareVersion = this.softwareVersion;
    this.softwareVersion = softwareVersion;
    firePropertyChange("softwareVersion", oldSoftwareVersion, softwareVersion);
  }
  
  public String getCurrency() {
    if (this.isDisposed()){
    	log.debug("!!!!{} isDisposed!!!",this);
    }
    return this.currency;
  }
  
  /**
   * The currency is kept as a free string. Changing it fires "currency", like the other fields.
   */
  public void setCurrency(final String currency) {
    checkDisposed();
    if (log.isDebugEnabled() && this.currency!=currency){
    	log.debug("firePropertyChange(\"currency\", {}, {}, {} ) to {} listeners",this.hashCode(), this.currency, currency,propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldCurrency = this.currency;
    this.currency = currency;
    firePropertyChange("currency", oldCurrency, currency);
  }
  
  /**
   * This class adds nothing to event handling; the event goes straight to the base DTO.
   */
  public void propertyChange(final PropertyChangeEvent event) {
    Object source = event.getSource();
    super.propertyChange(event);
  }
}
