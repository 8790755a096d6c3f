package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.Date;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the invoice-related text and date properties; each setter reports its change
 * through the property change support.
 */
@IsDto
@SuppressWarnings("all")
public class BID_XRechnungDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * The logger is static, so it is shared by all instances and is not part of the serialized
   * state.
   */
  private static Logger log = LoggerFactory.getLogger(BID_XRechnungDto.class);
  
  /**
   * Every event fired through this support names this instance as its source. When the object is
   * serialized, the support writes out only listeners that are themselves Serializable, so any
   * other listeners are gone after deserialization.
   */
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  private String customizationID;
  
  private String profileID;
  
  /**
   * Only invoicePeriodStartDate and invoicePeriodEndDate carry date_time = SECOND.
   * invoicePeriodStart, invoicePeriodEnd and taxPointDate carry no such property, so the two pairs
   * of period dates are not set up alike.
   */
  @Properties(properties = { @Property(key = "date_time", value = "SECOND")})
  @Valid
  private Date invoicePeriodStartDate;
  
  @Properties(properties = { @Property(key = "date_time", value = "SECOND")})
  @Valid
  private Date invoicePeriodEndDate;
  
  private String projectReferenceId;
  
  private String daStreet;
  
  private String daAdditionalStreet;
  
  private String daCity;
  
  private String daPostalZone;
  
  private String daCountryId;
  
  private String daCountrySubentity;
  
  private String deliveryPartyName;
  
  private String deliveryLocationId;
  
  private String odReferenceId;
  
  private String trPartyName;
  
  private String trCountryId;
  
  private String trPartyTaxSchemeCompanyId;
  
  private String trPartyTaxSchemeId;
  
  @Valid
  private Date invoicePeriodStart;
  
  @Valid
  private Date invoicePeriodEnd;
  
  private String biDocumentReference;
  
  @Valid
  private Date taxPointDate;
  
  private String taxCurrencyCode;
  
  private String filenameImport;
  
  private String filenameExport;
  
  /**
   * Any String, including null, is accepted. The only check before assignment is the disposed
   * state.
   */
  public void setCustomizationID(final String customizationID) {
    // Setters call checkDisposed() before touching the field. Getters instead only log at debug
    // when isDisposed() is true and still return the stored value, so reads and writes on a
    // disposed instance are handled differently.
    this.checkDisposed();
    // The guard keeps getPropertyChangeListeners() from running when trace is off, because it
    // builds a new listener array on each call.
    if (log.isTraceEnabled()) {
      // != compares references, so an equal but distinct String still produces this trace line.
      // This check only decides whether to log and never whether the event is fired.
      if (this.customizationID != customizationID) {
        log.trace("firePropertyChange(\"customizationID\", {}, {}, {} ) to {} listeners", 
          this.hashCode(), this.customizationID, customizationID, this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    // The old value is read before the field is overwritten so the event can carry both the
    // previous and the new value. If these two lines were swapped, the new value would be reported
    // as both old and new. The same order holds in every setter below. firePropertyChange is
    // called on every set, even when the value is unchanged; whether an unchanged value is then
    // dropped is up to firePropertyChange.
    String customizationID1 = this.customizationID;
    this.customizationID = customizationID;
    // The property name passed here must match the field name exactly. Listeners registered for a
    // named property depend on this literal, so renaming a field without updating its literal
    // would leave them without events.
    this.firePropertyChange("customizationID", customizationID1, customizationID);
  }
  
  public String getProfileID() {
    // A disposed instance does not block the read. This only logs at debug, then falls through to
    // return the field.
    if(this.isDisposed()){
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return profileID;
  }
  
  public void setProfileID(final String profileID) {
    this.checkDisposed();
    if (log.isTraceEnabled()) {
      if (this.profileID != profileID) {
        log.trace("firePropertyChange(\"profileID\", {}, {}, {} ) to {} listeners", 
          this.hashCode(), this.profileID, profileID, this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    String profileID1 = this.profileID;
    this.profileID = profileID;
    this.firePropertyChange("profileID", profileID1, profileID);
  }
  
  public Date getInvoicePeriodStartDate() {
    if(this.isDisposed()){
      log.debug("!!!!{} isDisposed!!!", this);
    }
    // Returns the stored Date object itself, not a copy. Changing it in place changes this object
    // without any property change event.
    return invoicePeriodStartDate;
  }
  
  public void setInvoicePeriodStartDate(final Date invoicePeriodStartDate) {
    this.checkDisposed();
    if (log.isTraceEnabled()) {
      if (this.invoicePeriodStartDate != invoicePeriodStartDate) {
        log.trace("firePropertyChange(\"invoicePeriodStartDate\", {}, {}, {} ) to {} listeners", 
          this.hashCode(), this.invoicePeriodStartDate, invoicePeriodStartDate, this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    Date invoicePeriodStartDate1 = this.invoicePeriodStartDate;
    // Stores the caller's Date reference as given. Later in-place changes to that object by the
    // caller show up here without an event. The other Date setters behave the same way.
    this.invoicePeriodStartDate = invoicePeriodStartDate;
    this.firePropertyChange("invoicePeriodStartDate", invoicePeriodStartDate1, invoicePeriodStartDate);
  }
  
  public Date getInvoicePeriodEndDate() {
    if(this.isDisposed()){
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return invoicePeriodEndDate;
  }
  
  /**
   * Nothing here relates this value to invoicePeriodStartDate, so an end date before the start
   * date is accepted. Null is also accepted.
   */
  public void setInvoicePeriodEndDate(final Date invoicePeriodEndDate) {
    this.checkDisposed();
    if (log.isTraceEnabled()) {
      if (this.invoicePeriodEndDate != invoicePeriodEndDate) {
        log.trace("firePropertyChange(\"invoicePeriodEndDate\", {}, {}, {} ) to {} listeners", 
          this.hashCode(), this.invoicePeriodEndDate, invoicePeriodEndDate, this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    Date invoicePeriodEndDate1 = this.invoicePeriodEndDate;
    this.invoicePeriodEndDate = invoicePeriodEndDate;
    this.firePropertyChange("invoicePeriodEndDate", invoicePeriodEndDate1, invoicePeriodEndDate);
  }
  
  public String getProjectReferenceId() {
    if(this.isDisposed()){
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return projectReferenceId;
  }
  
  public void setProjectReferenceId(final String projectReferenceId) {
    this.checkDisposed();
    if (log.isTraceEnabled()) {
      if (this.projectReferenceId != projectReferenceId) {
        log.trace("firePropertyChange(\"projectReferenceId\", {}, {}, {} ) to {} listeners", 
          this.hashCode(), this.projectReferenceId, projectReferenceId, this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    String projectReferenceId1 = this.projectReferenceId;
    this.projectReferenceId = projectReferenceId;
    this.firePropertyChange("projectReferenceId", projectReferenceId1, projectReferenceId);
  }
  
  public String getDaStreet() {
    if(this.isDisposed()){
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return daStreet;
  }
  
  public void setDaStreet(final String daStreet) {
    this.checkDisposed();
    if (log.isTraceEnabled()) {
      if (this.daStreet != daStreet) {
        log.trace("firePropertyChange(\"daStreet\", {}, {}, {} ) to {} listeners", 
          this.hashCode(), this.daStreet, daStreet, this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    String daStreet1 = this.daStreet;
    this.daStreet = daStreet;
    this.firePropertyChange("daStreet", daStreet1, daStreet);
  }
  
  public String getDaAdditionalStreet() {
    if(this.isDisposed()){
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return daAdditionalStreet;
  }
  
  public void setDaAdditionalStreet(final String daAdditionalStreet) {
    this.checkDisposed();
    if (log.isTraceEnabled()) {
      if (this.daAdditionalStreet != daAdditionalStreet) {
        log.trace("firePropertyChange(\"daAdditionalStreet\", {}, {}, {} ) to {} listeners", 
          this.hashCode(), this.daAdditionalStreet, daAdditionalStreet, this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    String daAdditionalStreet1 = this.daAdditionalStreet;
    this.daAdditionalStreet = daAdditionalStreet;
    this.firePropertyChange("daAdditionalStreet", daAdditionalStreet1, daAdditionalStreet);
  }
  
  public String getDaCity() {
    if(this.isDisposed()){
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return daCity;
  }
  
  public void setDaCity(final String daCity) {
    this.checkDisposed();
    if (log.isTraceEnabled()) {
      if (this.daCity != daCity) {
        log.trace("firePropertyChange(\"daCity\", {}, {}, {} ) to {} listeners", 
          this.hashCode(), this.daCity, daCity, this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    String daCity1 = this.daCity;
    this.daCity = daCity;
    this.firePropertyChange("daCity", daCity1, daCity);
  }
  
  public String getDaPostalZone() {
    if(this.isDisposed()){
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return daPostalZone;
  }
  
  public void setDaPostalZone(final String daPostalZone) {
    this.checkDisposed();
    if (log.isTraceEnabled()) {
      if (this.daPostalZone != daPostalZone) {
        log.trace("firePropertyChange(\"daPostalZone\", {}, {}, {} ) to {} listeners", 
          this.hashCode(), this.daPostalZone, daPostalZone, this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    String daPostalZone1 = this.daPostalZone;
    this.daPostalZone = daPostalZone;
    this.firePropertyChange("daPostalZone", daPostalZone1, daPostalZone);
  }
  
  public String getDaCountryId() {
    if(this.isDisposed()){
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return daCountryId;
  }
  
  public void setDaCountryId(final String daCountryId) {
    this.checkDisposed();
    if (log.isTraceEnabled()) {
      if (this.daCountryId != daCountryId) {
        log.trace("firePropertyChange(\"daCountryId\", {}, {}, {} ) to {} listeners", 
          this.hashCode(), this.daCountryId, daCountryId, this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    String daCountryId1 = this.daCountryId;
    this.daCountryId = daCountryId;
    this.firePropertyChange("daCountryId", daCountryId1, daCountryId);
  }
  
  public String getDaCountrySubentity() {
    if(this.isDisposed()){
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return daCountrySubentity;
  }
  
  public void setDaCountrySubentity(final String daCountrySubentity) {
    this.checkDisposed();
    if (log.isTraceEnabled()) {
      if (this.daCountrySubentity != daCountrySubentity) {
        log.trace("firePropertyChange(\"daCountrySubentity\", {}, {}, {} ) to {} listeners", 
          this.hashCode(), this.daCountrySubentity, daCountrySubentity, this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    String daCountrySubentity1 = this.daCountrySubentity;
    this.daCountrySubentity = daCountrySubentity;
    this.firePropertyChange("daCountrySubentity", daCountrySubentity1, daCountrySubentity);
  }
  
  public String getDeliveryPartyName() {
    if(this.isDisposed()){
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return deliveryPartyName;
  }
  
  public void setDeliveryPartyName(final String deliveryPartyName) {
    this.checkDisposed();
    if (log.isTraceEnabled()) {
      if (this.deliveryPartyName != deliveryPartyName) {
        log.trace("firePropertyChange(\"deliveryPartyName\", {}, {}, {} ) to {} listeners", 
          this.hashCode(), this.deliveryPartyName, deliveryPartyName, this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    String deliveryPartyName1 = this.deliveryPartyName;
    this.deliveryPartyName = deliveryPartyName;
    this.firePropertyChange("deliveryPartyName", deliveryPartyName1, deliveryPartyName);
  }
  
  public String getDeliveryLocationId() {
    if(this.isDisposed()){
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return deliveryLocationId;
  }
  
  public void setDeliveryLocationId(final String deliveryLocationId) {
    this.checkDisposed();
    if (log.isTraceEnabled()) {
      if (this.deliveryLocationId != deliveryLocationId) {
        log.trace("firePropertyChange(\"deliveryLocationId\", {}, {}, {} ) to {} listeners", 
          this.hashCode(), this.deliveryLocationId, deliveryLocationId, this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    String deliveryLocationId1 = this.deliveryLocationId;
    this.deliveryLocationId = deliveryLocationId;
    this.firePropertyChange("deliveryLocationId", deliveryLocationId1, deliveryLocationId);
  }
  
  public String getOdReferenceId() {
    if(this.isDisposed()){
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return odReferenceId;
  }
  
  public void setOdReferenceId(final String odReferenceId) {
    this.checkDisposed();
    if (log.isTraceEnabled()) {
      if (this.odReferenceId != odReferenceId) {
        log.trace("firePropertyChange(\"odReferenceId\", {}, {}, {} ) to {} listeners", 
          this.hashCode(), this.odReferenceId, odReferenceId, this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    String odReferenceId1 = this.odReferenceId;
    this.odReferenceId = odReferenceId;
    this.firePropertyChange("odReferenceId", odReferenceId1, odReferenceId);
  }
  
  public String getTrPartyName() {
    if(this.isDisposed()){
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return trPartyName;
  }
  
  public void setTrPartyName(final String trPartyName) {
    this.checkDisposed();
    if (log.isTraceEnabled()) {
      if (this.trPartyName != trPartyName) {
        log.trace("firePropertyChange(\"trPartyName\", {}, {}, {} ) to {} listeners", 
          this.hashCode(), this.trPartyName, trPartyName, this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    String trPartyName1 = this.trPartyName;
    this.trPartyName = trPartyName;
    this.firePropertyChange("trPartyName", trPartyName1, trPartyName);
  }
  
  public String getTrCountryId() {
    if(this.isDisposed()){
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return trCountryId;
  }
  
  public void setTrCountryId(final String trCountryId) {
    this.checkDisposed();
    if (log.isTraceEnabled()) {
      if (this.trCountryId != trCountryId) {
        log.trace("firePropertyChange(\"trCountryId\", {}, {}, {} ) to {} listeners", 
          this.hashCode(), this.trCountryId, trCountryId, this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    String trCountryId1 = this.trCountryId;
    this.trCountryId = trCountryId;
    this.firePropertyChange("trCountryId", trCountryId1, trCountryId);
  }
  
  public String getTrPartyTaxSchemeCompanyId() {
    if(this.isDisposed()){
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return trPartyTaxSchemeCompanyId;
  }
  
  public void setTrPartyTaxSchemeCompanyId(final String trPartyTaxSchemeCompanyId) {
    this.checkDisposed();
    if (log.isTraceEnabled()) {
      if (this.trPartyTaxSchemeCompanyId != trPartyTaxSchemeCompanyId) {
        log.trace("firePropertyChange(\"trPartyTaxSchemeCompanyId\", {}, {}, {} ) to {} listeners", 
          this.hashCode(), this.trPartyTaxSchemeCompanyId, trPartyTaxSchemeCompanyId, this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    String trPartyTaxSchemeCompanyId1 = this.trPartyTaxSchemeCompanyId;
    this.trPartyTaxSchemeCompanyId = trPartyTaxSchemeCompanyId;
    this.firePropertyChange("trPartyTaxSchemeCompanyId", trPartyTaxSchemeCompanyId1, trPartyTaxSchemeCompanyId);
  }
  
  public String getTrPartyTaxSchemeId() {
    if(this.isDisposed()){
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return trPartyTaxSchemeId;
  }
  
  public void setTrPartyTaxSchemeId(final String trPartyTaxSchemeId) {
    this.checkDisposed();
    if (log.isTraceEnabled()) {
      if (this.trPartyTaxSchemeId != trPartyTaxSchemeId) {
        log.trace("firePropertyChange(\"trPartyTaxSchemeId\", {}, {}, {} ) to {} listeners", 
          this.hashCode(), this.trPartyTaxSchemeId, trPartyTaxSchemeId, this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    String trPartyTaxSchemeId1 = this.trPartyTaxSchemeId;
    this.trPartyTaxSchemeId = trPartyTaxSchemeId;
    this.firePropertyChange("trPartyTaxSchemeId", trPartyTaxSchemeId1, trPartyTaxSchemeId);
  }
  
  public Date getInvoicePeriodStart() {
    if(this.isDisposed()){
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return invoicePeriodStart;
  }
  
  /**
   * Like invoicePeriodStartDate, this is a separate field with its own event name. Setting one of
   * the two start dates never updates or notifies the other.
   */
  public void setInvoicePeriodStart(final Date invoicePeriodStart) {
    this.checkDisposed();
    if (log.isTraceEnabled()) {
      if (this.invoicePeriodStart != invoicePeriodStart) {
        log.trace("firePropertyChange(\"invoicePeriodStart\", {}, {}, {} ) to {} listeners", 
          this.hashCode(), this.invoicePeriodStart, invoicePeriodStart, this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    Date invoicePeriodStart1 = this.invoicePeriodStart;
    this.invoicePeriodStart = invoicePeriodStart;
    this.firePropertyChange("invoicePeriodStart", invoicePeriodStart1, invoicePeriodStart);
  }
  
  public Date getInvoicePeriodEnd() {
    if(this.isDisposed()){
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return invoicePeriodEnd;
  }
  
  /**
   * Independent of invoicePeriodEndDate. Setting this field fires only the "invoicePeriodEnd"
   * event.
   */
  public void setInvoicePeriodEnd(final Date invoicePeriodEnd) {
    this.checkDisposed();
    if (log.isTraceEnabled()) {
      if (this.invoicePeriodEnd != invoicePeriodEnd) {
        log.trace("firePropertyChange(\"invoicePeriodEnd\", {}, {}, {} ) to {} listeners", 
          this.hashCode(), this.invoicePeriodEnd, invoicePeriodEnd, this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    Date invoicePeriodEnd1 = this.invoicePeriodEnd;
    this.invoicePeriodEnd = invoicePeriodEnd;
    this.firePropertyChange("invoicePeriodEnd", invoicePeriodEnd1, invoicePeriodEnd);
  }
  
  public String getBiDocumentReference() {
    if(this.isDisposed()){
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return biDocumentReference;
  }
  
  public void setBiDocumentReference(final String biDocumentReference) {
    this.checkDisposed();
    if (log.isTraceEnabled()) {
      if (this.biDocumentReference != biDocumentReference) {
        log.trace("firePropertyChange(\"biDocumentReference\", {}, {}, {} ) to {} listeners", 
          this.hashCode(), this.biDocumentReference, biDocumentReference, this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    String biDocumentReference1 = this.biDocumentReference;
    this.biDocumentReference = biDocumentReference;
    this.firePropertyChange("biDocumentReference", biDocumentReference1, biDocumentReference);
  }
  
  public Date getTaxPointDate() {
    if(this.isDisposed()){
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return taxPointDate;
  }
  
  public void setTaxPointDate(final Date taxPointDate) {
    this.checkDisposed();
    if (log.isTraceEnabled()) {
      if (this.taxPointDate != taxPointDate) {
        log.trace("firePropertyChange(\"taxPointDate\", {}, {}, {} ) to {} listeners", 
          this.hashCode(), this.taxPointDate, taxPointDate, this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    Date taxPointDate1 = this.taxPointDate;
    this.taxPointDate = taxPointDate;
    this.firePropertyChange("taxPointDate", taxPointDate1, taxPointDate);
  }
  
  public String getTaxCurrencyCode() {
    if(this.isDisposed()){
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return taxCurrencyCode;
  }
  
  public void setTaxCurrencyCode(final String taxCurrencyCode) {
    this.checkDisposed();
    if (log.isTraceEnabled()) {
      if (this.taxCurrencyCode != taxCurrencyCode) {
        log.trace("firePropertyChange(\"taxCurrencyCode\", {}, {}, {} ) to {} listeners", 
          this.hashCode(), this.taxCurrencyCode, taxCurrencyCode, this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    String taxCurrencyCode1 = this.taxCurrencyCode;
    this.taxCurrencyCode = taxCurrencyCode;
    this.firePropertyChange("taxCurrencyCode", taxCurrencyCode1, taxCurrencyCode);
  }
  
  public String getFilenameImport() {
    if(this.isDisposed()){
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return filenameImport;
  }
  
  public void setFilenameImport(final String filenameImport) {
    this.checkDisposed();
    if (log.isTraceEnabled()) {
      if (this.filenameImport != filenameImport) {
        log.trace("firePropertyChange(\"filenameImport\", {}, {}, {} ) to {} listeners", 
          this.hashCode(), this.filenameImport, filenameImport, this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    String filenameImport1 = this.filenameImport;
    this.filenameImport = filenameImport;
    this.firePropertyChange("filenameImport", filenameImport1, filenameImport);
  }
  
  public String getFilenameExport() {
    if(this.isDisposed()){
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return filenameExport;
  }
  
  public void setFilenameExport(final String filenameExport) {
    this.checkDisposed();
    if (log.isTraceEnabled()) {
      if (this.filenameExport != filenameExport) {
        log.trace("firePropertyChange(\"filenameExport\", {}, {}, {} ) to {} listeners", 
          this.hashCode(), this.filenameExport, filenameExport, this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    String filenameExport1 = this.filenameExport;
    this.filenameExport = filenameExport;
    this.firePropertyChange("filenameExport", filenameExport1, filenameExport);
  }
}
