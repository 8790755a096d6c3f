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
 * Every setter follows one order: checkDisposed, optional trace log, capture the old value,
 * assign, then firePropertyChange with old and new. Getters never call checkDisposed. On a
 * disposed instance they only log at debug level and still return the stored value, so reads keep
 * working after disposal while writes go through checkDisposed first.
 */
@IsDto
public class BID_XRechnungDto implements IDto, Serializable, PropertyChangeListener {
	/**
	 * Static and shared by all instances. As a static field it is not part of the serialized
	 * state.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_XRechnungDto.class);
	/**
	 * Created per instance with this DTO as the event source, so listeners get the DTO itself from
	 * getSource(). It is protected so subclasses fire through the same listener list.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * All String properties accept null. No setter checks, trims or copies its argument.
	 */
	private String currency;
	private String ddocumentReferenceId;
	private String documentCode;
	private String documentName;
	private String ireferencedDocumentId;
	private String ownCountry;
	private String ownForeignOID;
	private String ownLocation;
	private String ooFullPlaintextInfo;
	private String ooName;
	private String ownStreet;
	private String ownTaxId;
	private String ownVATId;
	private String ownZIP;
	private String paymentTermDescription;
	private String referenceNumber;
	private String soReferencedDocumentId;
	private String shipToCountry;
	private String shipToLocation;
	private String shipToOrganisationId;
	private String shipToStreet;
	private String shipToZIP;
	private String spProjectId;
	private String spProjectName;
	private String subjectNote;
	private String vatDueDateTypeCode;
	/**
	 * The only property here that is not a String. java.util.Date is mutable and the getter hands
	 * out the stored instance, so a caller that changes it alters this DTO without any property
	 * change event.
	 */
	@Properties(properties = @Property(key = "Date", value = "Day"))
	@Valid
	private Date deliveryDate;

	/**
	 * The disposed state only produces a debug message here. The value is returned either way.
	 */
	public String getCurrency() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return currency;
	}

	/**
	 * This is the template for every other String setter below. Only the field and the property
	 * name literal differ.
	 */
	public void setCurrency(String currency) {
		// Runs before the field is touched, so whatever checkDisposed does for a disposed DTO
		// happens while the old value is still in place.
		checkDisposed();

		// The isTraceEnabled test comes first so the Object[] and the listener array copy from
		// getPropertyChangeListeners are built only when trace is on. The != is a reference
		// comparison and decides only whether the message is written. Two equal strings held in
		// different objects still get logged.
		if (log.isTraceEnabled() && this.currency != currency) {
			// Four placeholders take the four array entries in order: hash code, old value, new
			// value, listener count.
			log.trace("firePropertyChange(\"currency\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.currency, currency,
							this.propertyChangeSupport.getPropertyChangeListeners().length });
		}

		// The old value must be read before the assignment. Moving this below the next line would
		// report the new value as both old and new.
		String currency1 = this.currency;
		this.currency = currency;
		// The literal must stay equal to the property name listeners register for, and here it is
		// spelled exactly like the field. Whether an event goes out when old and new are equal is
		// left to firePropertyChange.
		firePropertyChange("currency", currency1, currency);
	}

	public String getDdocumentReferenceId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return ddocumentReferenceId;
	}

	/**
	 * The property name keeps the double d of the field, "ddocumentReferenceId", so listeners must
	 * use that spelling.
	 */
	public void setDdocumentReferenceId(String ddocumentReferenceId) {
		checkDisposed();

		if (log.isTraceEnabled() && this.ddocumentReferenceId != ddocumentReferenceId) {
			log.trace("firePropertyChange(\"ddocumentReferenceId\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.ddocumentReferenceId, ddocumentReferenceId,
							this.propertyChangeSupport.getPropertyChangeListeners().length });
		}

		String ddocumentReferenceId1 = this.ddocumentReferenceId;
		this.ddocumentReferenceId = ddocumentReferenceId;
		firePropertyChange("ddocumentReferenceId", ddocumentReferenceId1, ddocumentReferenceId);
	}

	public String getDocumentCode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return documentCode;
	}

	public void setDocumentCode(String documentCode) {
		checkDisposed();

		if (log.isTraceEnabled() && this.documentCode != documentCode) {
			log.trace("firePropertyChange(\"documentCode\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.documentCode, documentCode,
							this.propertyChangeSupport.getPropertyChangeListeners().length });
		}

		String documentCode1 = this.documentCode;
		this.documentCode = documentCode;
		firePropertyChange("documentCode", documentCode1, documentCode);
	}

	public String getDocumentName() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return documentName;
	}

	public void setDocumentName(String documentName) {
		checkDisposed();

		if (log.isTraceEnabled() && this.documentName != documentName) {
			log.trace("firePropertyChange(\"documentName\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.documentName, documentName,
							this.propertyChangeSupport.getPropertyChangeListeners().length });
		}

		String documentName1 = this.documentName;
		this.documentName = documentName;
		firePropertyChange("documentName", documentName1, documentName);
	}

	public String getIreferencedDocumentId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return ireferencedDocumentId;
	}

	public void setIreferencedDocumentId(String ireferencedDocumentId) {
		checkDisposed();

		if (log.isTraceEnabled() && this.ireferencedDocumentId != ireferencedDocumentId) {
			log.trace("firePropertyChange(\"ireferencedDocumentId\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.ireferencedDocumentId, ireferencedDocumentId,
							this.propertyChangeSupport.getPropertyChangeListeners().length });
		}

		String ireferencedDocumentId1 = this.ireferencedDocumentId;
		this.ireferencedDocumentId = ireferencedDocumentId;
		firePropertyChange("ireferencedDocumentId", ireferencedDocumentId1, ireferencedDocumentId);
	}

	public String getOwnCountry() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return ownCountry;
	}

	public void setOwnCountry(String ownCountry) {
		checkDisposed();

		if (log.isTraceEnabled() && this.ownCountry != ownCountry) {
			log.trace("firePropertyChange(\"ownCountry\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.ownCountry, ownCountry,
							this.propertyChangeSupport.getPropertyChangeListeners().length });
		}

		String ownCountry1 = this.ownCountry;
		this.ownCountry = ownCountry;
		firePropertyChange("ownCountry", ownCountry1, ownCountry);
	}

	public String getOwnForeignOID() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return ownForeignOID;
	}

	/**
	 * Events carry "ownForeignOID" with OID in capitals, matching the field.
	 */
	public void setOwnForeignOID(String ownForeignOID) {
		checkDisposed();

		if (log.isTraceEnabled() && this.ownForeignOID != ownForeignOID) {
			log.trace("firePropertyChange(\"ownForeignOID\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.ownForeignOID, ownForeignOID,
							this.propertyChangeSupport.getPropertyChangeListeners().length });
		}

		String ownForeignOID1 = this.ownForeignOID;
		this.ownForeignOID = ownForeignOID;
		firePropertyChange("ownForeignOID", ownForeignOID1, ownForeignOID);
	}

	public String getOwnLocation() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return ownLocation;
	}

	public void setOwnLocation(String ownLocation) {
		checkDisposed();

		if (log.isTraceEnabled() && this.ownLocation != ownLocation) {
			log.trace("firePropertyChange(\"ownLocation\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.ownLocation, ownLocation,
							this.propertyChangeSupport.getPropertyChangeListeners().length });
		}

		String ownLocation1 = this.ownLocation;
		this.ownLocation = ownLocation;
		firePropertyChange("ownLocation", ownLocation1, ownLocation);
	}

	public String getOoFullPlaintextInfo() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return ooFullPlaintextInfo;
	}

	public void setOoFullPlaintextInfo(String ooFullPlaintextInfo) {
		checkDisposed();

		if (log.isTraceEnabled() && this.ooFullPlaintextInfo != ooFullPlaintextInfo) {
			log.trace("firePropertyChange(\"ooFullPlaintextInfo\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.ooFullPlaintextInfo, ooFullPlaintextInfo,
							this.propertyChangeSupport.getPropertyChangeListeners().length });
		}

		String ooFullPlaintextInfo1 = this.ooFullPlaintextInfo;
		this.ooFullPlaintextInfo = ooFullPlaintextInfo;
		firePropertyChange("ooFullPlaintextInfo", ooFullPlaintextInfo1, ooFullPlaintextInfo);
	}

	public String getOoName() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return ooName;
	}

	public void setOoName(String ooName) {
		checkDisposed();

		if (log.isTraceEnabled() && this.ooName != ooName) {
			log.trace("firePropertyChange(\"ooName\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.ooName, ooName,
							this.propertyChangeSupport.getPropertyChangeListeners().length });
		}

		String ooName1 = this.ooName;
		this.ooName = ooName;
		firePropertyChange("ooName", ooName1, ooName);
	}

	public String getOwnStreet() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return ownStreet;
	}

	public void setOwnStreet(String ownStreet) {
		checkDisposed();

		if (log.isTraceEnabled() && this.ownStreet != ownStreet) {
			log.trace("firePropertyChange(\"ownStreet\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.ownStreet, ownStreet,
							this.propertyChangeSupport.getPropertyChangeListeners().length });
		}

		String ownStreet1 = this.ownStreet;
		this.ownStreet = ownStreet;
		firePropertyChange("ownStreet", ownStreet1, ownStreet);
	}

	public String getOwnTaxId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return ownTaxId;
	}

	public void setOwnTaxId(String ownTaxId) {
		checkDisposed();

		if (log.isTraceEnabled() && this.ownTaxId != ownTaxId) {
			log.trace("firePropertyChange(\"ownTaxId\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.ownTaxId, ownTaxId,
							this.propertyChangeSupport.getPropertyChangeListeners().length });
		}

		String ownTaxId1 = this.ownTaxId;
		this.ownTaxId = ownTaxId;
		firePropertyChange("ownTaxId", ownTaxId1, ownTaxId);
	}

	public String getOwnVATId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return ownVATId;
	}

	/**
	 * Property names are case-sensitive, so events carry "ownVATId" and not "ownVatId".
	 */
	public void setOwnVATId(String ownVATId) {
		checkDisposed();

		if (log.isTraceEnabled() && this.ownVATId != ownVATId) {
			log.trace("firePropertyChange(\"ownVATId\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.ownVATId, ownVATId,
							this.propertyChangeSupport.getPropertyChangeListeners().length });
		}

		String ownVATId1 = this.ownVATId;
		this.ownVATId = ownVATId;
		firePropertyChange("ownVATId", ownVATId1, ownVATId);
	}

	public String getOwnZIP() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return ownZIP;
	}

	/**
	 * Events carry "ownZIP" in capitals, matching the field.
	 */
	public void setOwnZIP(String ownZIP) {
		checkDisposed();

		if (log.isTraceEnabled() && this.ownZIP != ownZIP) {
			log.trace("firePropertyChange(\"ownZIP\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.ownZIP, ownZIP,
							this.propertyChangeSupport.getPropertyChangeListeners().length });
		}

		String ownZIP1 = this.ownZIP;
		this.ownZIP = ownZIP;
		firePropertyChange("ownZIP", ownZIP1, ownZIP);
	}

	public String getPaymentTermDescription() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return paymentTermDescription;
	}

	public void setPaymentTermDescription(String paymentTermDescription) {
		checkDisposed();

		if (log.isTraceEnabled() && this.paymentTermDescription != paymentTermDescription) {
			log.trace("firePropertyChange(\"paymentTermDescription\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.paymentTermDescription, paymentTermDescription,
							this.propertyChangeSupport.getPropertyChangeListeners().length });
		}

		String paymentTermDescription1 = this.paymentTermDescription;
		this.paymentTermDescription = paymentTermDescription;
		firePropertyChange("paymentTermDescription", paymentTermDescription1, paymentTermDescription);
	}

	public String getReferenceNumber() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return referenceNumber;
	}

	public void setReferenceNumber(String referenceNumber) {
		checkDisposed();

		if (log.isTraceEnabled() && this.referenceNumber != referenceNumber) {
			log.trace("firePropertyChange(\"referenceNumber\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.referenceNumber, referenceNumber,
							this.propertyChangeSupport.getPropertyChangeListeners().length });
		}

		String referenceNumber1 = this.referenceNumber;
		this.referenceNumber = referenceNumber;
		firePropertyChange("referenceNumber", referenceNumber1, referenceNumber);
	}

	public String getSoReferencedDocumentId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return soReferencedDocumentId;
	}

	public void setSoReferencedDocumentId(String soReferencedDocumentId) {
		checkDisposed();

		if (log.isTraceEnabled() && this.soReferencedDocumentId != soReferencedDocumentId) {
			log.trace("firePropertyChange(\"soReferencedDocumentId\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.soReferencedDocumentId, soReferencedDocumentId,
							this.propertyChangeSupport.getPropertyChangeListeners().length });
		}

		String soReferencedDocumentId1 = this.soReferencedDocumentId;
		this.soReferencedDocumentId = soReferencedDocumentId;
		firePropertyChange("soReferencedDocumentId", soReferencedDocumentId1, soReferencedDocumentId);
	}

	public String getShipToCountry() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return shipToCountry;
	}

	public void setShipToCountry(String shipToCountry) {
		checkDisposed();

		if (log.isTraceEnabled() && this.shipToCountry != shipToCountry) {
			log.trace("firePropertyChange(\"shipToCountry\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.shipToCountry, shipToCountry,
							this.propertyChangeSupport.getPropertyChangeListeners().length });
		}

		String shipToCountry1 = this.shipToCountry;
		this.shipToCountry = shipToCountry;
		firePropertyChange("shipToCountry", shipToCountry1, shipToCountry);
	}

	public String getShipToLocation() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return shipToLocation;
	}

	public void setShipToLocation(String shipToLocation) {
		checkDisposed();

		if (log.isTraceEnabled() && this.shipToLocation != shipToLocation) {
			log.trace("firePropertyChange(\"shipToLocation\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.shipToLocation, shipToLocation,
							this.propertyChangeSupport.getPropertyChangeListeners().length });
		}

		String shipToLocation1 = this.shipToLocation;
		this.shipToLocation = shipToLocation;
		firePropertyChange("shipToLocation", shipToLocation1, shipToLocation);
	}

	public String getShipToOrganisationId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return shipToOrganisationId;
	}

	public void setShipToOrganisationId(String shipToOrganisationId) {
		checkDisposed();

		if (log.isTraceEnabled() && this.shipToOrganisationId != shipToOrganisationId) {
			log.trace("firePropertyChange(\"shipToOrganisationId\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.shipToOrganisationId, shipToOrganisationId,
							this.propertyChangeSupport.getPropertyChangeListeners().length });
		}

		String shipToOrganisationId1 = this.shipToOrganisationId;
		this.shipToOrganisationId = shipToOrganisationId;
		firePropertyChange("shipToOrganisationId", shipToOrganisationId1, shipToOrganisationId);
	}

	public String getShipToStreet() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return shipToStreet;
	}

	public void setShipToStreet(String shipToStreet) {
		checkDisposed();

		if (log.isTraceEnabled() && this.shipToStreet != shipToStreet) {
			log.trace("firePropertyChange(\"shipToStreet\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.shipToStreet, shipToStreet,
							this.propertyChangeSupport.getPropertyChangeListeners().length });
		}

		String shipToStreet1 = this.shipToStreet;
		this.shipToStreet = shipToStreet;
		firePropertyChange("shipToStreet", shipToStreet1, shipToStreet);
	}

	public String getShipToZIP() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return shipToZIP;
	}

	/**
	 * Events carry "shipToZIP" in capitals, matching the field.
	 */
	public void setShipToZIP(String shipToZIP) {
		checkDisposed();

		if (log.isTraceEnabled() && this.shipToZIP != shipToZIP) {
			log.trace("firePropertyChange(\"shipToZIP\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.shipToZIP, shipToZIP,
							this.propertyChangeSupport.getPropertyChangeListeners().length });
		}

		String shipToZIP1 = this.shipToZIP;
		this.shipToZIP = shipToZIP;
		firePropertyChange("shipToZIP", shipToZIP1, shipToZIP);
	}

	public String getSpProjectId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return spProjectId;
	}

	public void setSpProjectId(String spProjectId) {
		checkDisposed();

		if (log.isTraceEnabled() && this.spProjectId != spProjectId) {
			log.trace("firePropertyChange(\"spProjectId\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.spProjectId, spProjectId,
							this.propertyChangeSupport.getPropertyChangeListeners().length });
		}

		String spProjectId1 = this.spProjectId;
		this.spProjectId = spProjectId;
		firePropertyChange("spProjectId", spProjectId1, spProjectId);
	}

	public String getSpProjectName() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return spProjectName;
	}

	public void setSpProjectName(String spProjectName) {
		checkDisposed();

		if (log.isTraceEnabled() && this.spProjectName != spProjectName) {
			log.trace("firePropertyChange(\"spProjectName\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.spProjectName, spProjectName,
							this.propertyChangeSupport.getPropertyChangeListeners().length });
		}

		String spProjectName1 = this.spProjectName;
		this.spProjectName = spProjectName;
		firePropertyChange("spProjectName", spProjectName1, spProjectName);
	}

	public String getSubjectNote() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return subjectNote;
	}

	public void setSubjectNote(String subjectNote) {
		checkDisposed();

		if (log.isTraceEnabled() && this.subjectNote != subjectNote) {
			log.trace("firePropertyChange(\"subjectNote\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.subjectNote, subjectNote,
							this.propertyChangeSupport.getPropertyChangeListeners().length });
		}

		String subjectNote1 = this.subjectNote;
		this.subjectNote = subjectNote;
		firePropertyChange("subjectNote", subjectNote1, subjectNote);
	}

	public String getVatDueDateTypeCode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return vatDueDateTypeCode;
	}

	public void setVatDueDateTypeCode(String vatDueDateTypeCode) {
		checkDisposed();

		if (log.isTraceEnabled() && this.vatDueDateTypeCode != vatDueDateTypeCode) {
			log.trace("firePropertyChange(\"vatDueDateTypeCode\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.vatDueDateTypeCode, vatDueDateTypeCode,
							this.propertyChangeSupport.getPropertyChangeListeners().length });
		}

		String vatDueDateTypeCode1 = this.vatDueDateTypeCode;
		this.vatDueDateTypeCode = vatDueDateTypeCode;
		firePropertyChange("vatDueDateTypeCode", vatDueDateTypeCode1, vatDueDateTypeCode);
	}

	/**
	 * Same disposal handling as the String getters. The Date comes back as stored, not as a copy.
	 */
	public Date getDeliveryDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return deliveryDate;
	}

}
