/*
 * Stores one invoice record in table WS85: header values, amounts, dates and address strings, plus
 * links to two trade parties, an interchange head and thirteen lists of child records that point
 * back to it. Every public accessor first calls checkDisposed, so any read or write after dispose
 * throws. It then goes through a _persistence_get_ or _persistence_set_ method, which calls
 * _persistence_checkFetched or _persistence_checkFetchedForSet and reports old and new value via
 * _persistence_propertyChange before assigning. The three lazy many-to-one references live in
 * value holders, and the field is refreshed from its holder on each read. Before insert,
 * fillContent stamps creation date and time and resets processed to false; before delete, every
 * child in the thirteen lists is detached.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PostPersist;
import javax.persistence.PostUpdate;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.Valid;
import javax.xml.bind.annotation.XmlTransient;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.utils.datehelper.DateHelper;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mapped to table WS85 with the secondary index BI_D_X_RECHNUNGI1 on CCID, so queries filtering on
 * ccid can use that index. The weaving interfaces listed here are what the _persistence_ methods
 * at the end of the class implement; they share the field names as string keys, so renaming a
 * field means changing the field, its accessors and every string literal that names it.
 */
@Entity
@Table(name = "WS85", indexes = { @Index(name = "BI_D_X_RECHNUNGI1", columnList = "CCID")})
public class BID_XRechnung extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	// One logger for all instances; only preRemove and prePersistHook write to it, each time just
	// before rethrowing the exception it logs.
	private static Logger log = LoggerFactory.getLogger(BID_XRechnung.class);
	
	private static IPersistenceService persistenceService;
	
	// Static, so the persistence unit name can be read without an instance; it is a fixed literal
	// and is not looked up from configuration.
	public static String getPersistenceUnit() {
		return "BID";
	}

	public static String GetMultiTenantPropertyID() {
		return ""; 
	}

	// Guard at the top of every public scalar and reference accessor and of the addTo and
	// removeFrom methods. Once isDisposed reports true, it throws an unchecked RuntimeException
	// whose message includes this object's toString. The internalGet, internalAddTo and
	// internalRemoveFrom helpers and all _persistence_ methods skip this guard, so persistence
	// code can still read and write a disposed instance.
	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: "+this);
		}
	}

	// Returns early when isDisposed is already true, so calling dispose a second time does nothing
	// and the base class dispose is not re-entered for an object it has already marked.
	@Dispose
	@Override
	public void dispose() {
		if(isDisposed()) {
		  return;
		}
		super.dispose();
	}

	// The value comes from sequence WS85_SEQ; allocationSize 1 means one sequence value is fetched
	// per new row and none are reserved in advance, so a failed insert leaves a gap of at most one
	// number.
	@SequenceGenerator(name = "WS85_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS85_SEQ")
	@Hidden
	@Column(name = "SEQ")
	private int seq;
	
	// Returns 0 for a new object until the provider assigns a sequence value, because an int field
	// cannot be null.
	public int getSeq() {
		checkDisposed();
		return _persistence_get_seq();
	}

	// Overwrites whatever the sequence produced; the write still passes through
	// _persistence_set_seq, so it is reported as a change like any other attribute.
	public void setSeq(int seq) {
		checkDisposed();
		_persistence_set_seq(seq);
	}

	// Primitive long, so a record that never had ccid set stores 0 rather than null; this is the
	// column covered by the table index.
	@Column(name = "CCID")
	private long ccid;

	public long getCcid() {
		checkDisposed();
		return _persistence_get_ccid();
	}

	// The long is boxed only for the change event inside _persistence_set_ccid; the field itself
	// stays primitive and cannot hold null.
	public void setCcid(long ccid) {
		checkDisposed();
		_persistence_set_ccid(ccid);
	}


	// Primitive flag, false by default; there is no third state for records whose processing
	// status is unknown.
	@Column(name = "PROCESSED")
	private boolean processed;

	public boolean getProcessed() {
		checkDisposed();
		return _persistence_get_processed();
	}

	// A value set before the first persist does not survive it. Example: setProcessed(true) on a
	// new object followed by persist ends with processed false, because prePersistHook runs
	// fillContent, which writes false. Set the flag after the insert to keep it true.
	public void setProcessed(boolean processed) {
		checkDisposed();
		_persistence_set_processed(processed);
	}
		

	// Like the other String columns below, accepts null and any length at this level. @Column
	// gives no length, so schema generation would use the JPA default of 255 characters, and
	// longer values are limited only by the real database column.
	@Column(name = "XR_NUMBER")
	private String xrNumber;

	public String getXrNumber() {
		checkDisposed();
		return _persistence_get_xrNumber();
	}

	public void setXrNumber(String xrNumber) {
		checkDisposed();
		_persistence_set_xrNumber(xrNumber);
	}
		

	@Column(name = "BO_REFERENCED_DOCUMENT_ID")
	private String boReferencedDocumentId;

	public String getBoReferencedDocumentId() {
		checkDisposed();
		return _persistence_get_boReferencedDocumentId();
	}

	public void setBoReferencedDocumentId(String boReferencedDocumentId) {
		checkDisposed();
		_persistence_set_boReferencedDocumentId(boReferencedDocumentId);
	}
		

	// Separate from boReferencedDocumentId: that field maps to BO_REFERENCED_DOCUMENT_ID, this one
	// to BO_REFERENCED_DOCUMENTIDT. Writing one leaves the other unchanged, and nothing here keeps
	// them consistent.
	@Column(name = "BO_REFERENCED_DOCUMENTIDT")
	private String boReferencedDocumentIDT;

	public String getBoReferencedDocumentIDT() {
		checkDisposed();
		return _persistence_get_boReferencedDocumentIDT();
	}

	public void setBoReferencedDocumentIDT(String boReferencedDocumentIDT) {
		checkDisposed();
		_persistence_set_boReferencedDocumentIDT(boReferencedDocumentIDT);
	}
		

	@Column(name = "CONTACT_REFERENCED_DOCUMENT")
	private String contactReferencedDocument;

	public String getContactReferencedDocument() {
		checkDisposed();
		return _persistence_get_contactReferencedDocument();
	}

	public void setContactReferencedDocument(String contactReferencedDocument) {
		checkDisposed();
		_persistence_set_contactReferencedDocument(contactReferencedDocument);
	}
		

	// Stored exactly as given; nothing links it to taxCurrencyCode, which is its own column and
	// may hold a different value or stay null.
	@Column(name = "CURRENCY")
	private String currency;

	public String getCurrency() {
		checkDisposed();
		return _persistence_get_currency();
	}

	public void setCurrency(String currency) {
		checkDisposed();
		_persistence_set_currency(currency);
	}
		

	// The field name starts with a double d and the column is DDOCUMENT_REFERENCE_ID; both
	// spellings are used as they stand in the change events and in _persistence_get and
	// _persistence_set.
	@Column(name = "DDOCUMENT_REFERENCE_ID")
	private String ddocumentReferenceId;

	public String getDdocumentReferenceId() {
		checkDisposed();
		return _persistence_get_ddocumentReferenceId();
	}

	public void setDdocumentReferenceId(String ddocumentReferenceId) {
		checkDisposed();
		_persistence_set_ddocumentReferenceId(ddocumentReferenceId);
	}
		

	// documentCode and documentName are independent strings; setting a code does not look up or
	// fill the name.
	@Column(name = "DOCUMENT_CODE")
	private String documentCode;

	public String getDocumentCode() {
		checkDisposed();
		return _persistence_get_documentCode();
	}

	public void setDocumentCode(String documentCode) {
		checkDisposed();
		_persistence_set_documentCode(documentCode);
	}
		

	@Column(name = "DOCUMENT_NAME")
	private String documentName;

	public String getDocumentName() {
		checkDisposed();
		return _persistence_get_documentName();
	}

	public void setDocumentName(String documentName) {
		checkDisposed();
		_persistence_set_documentName(documentName);
	}
		

	@Column(name = "IREFERENCED_DOCUMENT_ID")
	private String ireferencedDocumentId;

	public String getIreferencedDocumentId() {
		checkDisposed();
		return _persistence_get_ireferencedDocumentId();
	}

	public void setIreferencedDocumentId(String ireferencedDocumentId) {
		checkDisposed();
		_persistence_set_ireferencedDocumentId(ireferencedDocumentId);
	}
		

	// The own-prefixed columns from here down to ownZIP are independent strings. This class never
	// copies them from the sender reference or from the ship-to, da- or tr- groups, so each must
	// be set on its own.
	@Column(name = "OWN_COUNTRY")
	private String ownCountry;

	public String getOwnCountry() {
		checkDisposed();
		return _persistence_get_ownCountry();
	}

	public void setOwnCountry(String ownCountry) {
		checkDisposed();
		_persistence_set_ownCountry(ownCountry);
	}
		

	// The field ownForeignOID maps to column OWN_FOREIGNOID. Change events, _persistence_get and
	// _persistence_set use the field name, not the column name.
	@Column(name = "OWN_FOREIGNOID")
	private String ownForeignOID;

	public String getOwnForeignOID() {
		checkDisposed();
		return _persistence_get_ownForeignOID();
	}

	public void setOwnForeignOID(String ownForeignOID) {
		checkDisposed();
		_persistence_set_ownForeignOID(ownForeignOID);
	}
		

	@Column(name = "OWN_LOCATION")
	private String ownLocation;

	public String getOwnLocation() {
		checkDisposed();
		return _persistence_get_ownLocation();
	}

	public void setOwnLocation(String ownLocation) {
		checkDisposed();
		_persistence_set_ownLocation(ownLocation);
	}
		

	@Column(name = "OO_FULL_PLAINTEXT_INFO")
	private String ooFullPlaintextInfo;

	public String getOoFullPlaintextInfo() {
		checkDisposed();
		return _persistence_get_ooFullPlaintextInfo();
	}

	public void setOoFullPlaintextInfo(String ooFullPlaintextInfo) {
		checkDisposed();
		_persistence_set_ooFullPlaintextInfo(ooFullPlaintextInfo);
	}
		

	@Column(name = "OO_NAME")
	private String ooName;

	public String getOoName() {
		checkDisposed();
		return _persistence_get_ooName();
	}

	public void setOoName(String ooName) {
		checkDisposed();
		_persistence_set_ooName(ooName);
	}
		

	@Column(name = "OWN_STREET")
	private String ownStreet;

	public String getOwnStreet() {
		checkDisposed();
		return _persistence_get_ownStreet();
	}

	public void setOwnStreet(String ownStreet) {
		checkDisposed();
		_persistence_set_ownStreet(ownStreet);
	}
		

	@Column(name = "OWN_TAX_ID")
	private String ownTaxId;

	public String getOwnTaxId() {
		checkDisposed();
		return _persistence_get_ownTaxId();
	}

	public void setOwnTaxId(String ownTaxId) {
		checkDisposed();
		_persistence_set_ownTaxId(ownTaxId);
	}
		

	// The property string used in the change events and in _persistence_get is "ownVATId", while
	// the column is OWNVAT_ID, so a search by column name will not find the accessors.
	@Column(name = "OWNVAT_ID")
	private String ownVATId;

	public String getOwnVATId() {
		checkDisposed();
		return _persistence_get_ownVATId();
	}

	public void setOwnVATId(String ownVATId) {
		checkDisposed();
		_persistence_set_ownVATId(ownVATId);
	}
		

	// Column OWNZIP has no underscore between the two words, unlike most columns here; the mapping
	// takes the name literally.
	@Column(name = "OWNZIP")
	private String ownZIP;

	public String getOwnZIP() {
		checkDisposed();
		return _persistence_get_ownZIP();
	}

	public void setOwnZIP(String ownZIP) {
		checkDisposed();
		_persistence_set_ownZIP(ownZIP);
	}
		

	// Not the same as paymentTermsDescription further down. This field maps to
	// PAYMENT_TERM_DESCRIPTION and that one to PAYMENT_TERMS_DESCRIPTION; nothing here keeps the
	// two equal, so a reader must know which one the writer filled.
	@Column(name = "PAYMENT_TERM_DESCRIPTION")
	private String paymentTermDescription;

	public String getPaymentTermDescription() {
		checkDisposed();
		return _persistence_get_paymentTermDescription();
	}

	public void setPaymentTermDescription(String paymentTermDescription) {
		checkDisposed();
		_persistence_set_paymentTermDescription(paymentTermDescription);
	}
		

	@Column(name = "REFERENCE_NUMBER")
	private String referenceNumber;

	public String getReferenceNumber() {
		checkDisposed();
		return _persistence_get_referenceNumber();
	}

	public void setReferenceNumber(String referenceNumber) {
		checkDisposed();
		_persistence_set_referenceNumber(referenceNumber);
	}
		

	@Column(name = "SO_REFERENCED_DOCUMENT_ID")
	private String soReferencedDocumentId;

	public String getSoReferencedDocumentId() {
		checkDisposed();
		return _persistence_get_soReferencedDocumentId();
	}

	public void setSoReferencedDocumentId(String soReferencedDocumentId) {
		checkDisposed();
		_persistence_set_soReferencedDocumentId(soReferencedDocumentId);
	}
		

	// The shipTo columns down to shipToZIP form one group that is separate from the da-prefixed
	// delivery columns further down; filling one group leaves the other null.
	@Column(name = "SHIP_TO_COUNTRY")
	private String shipToCountry;

	public String getShipToCountry() {
		checkDisposed();
		return _persistence_get_shipToCountry();
	}

	public void setShipToCountry(String shipToCountry) {
		checkDisposed();
		_persistence_set_shipToCountry(shipToCountry);
	}
		

	@Column(name = "SHIP_TO_LOCATION")
	private String shipToLocation;

	public String getShipToLocation() {
		checkDisposed();
		return _persistence_get_shipToLocation();
	}

	public void setShipToLocation(String shipToLocation) {
		checkDisposed();
		_persistence_set_shipToLocation(shipToLocation);
	}
		

	@Column(name = "SHIP_TO_ORGANISATION_ID")
	private String shipToOrganisationId;

	public String getShipToOrganisationId() {
		checkDisposed();
		return _persistence_get_shipToOrganisationId();
	}

	public void setShipToOrganisationId(String shipToOrganisationId) {
		checkDisposed();
		_persistence_set_shipToOrganisationId(shipToOrganisationId);
	}
		

	@Column(name = "SHIP_TO_STREET")
	private String shipToStreet;

	public String getShipToStreet() {
		checkDisposed();
		return _persistence_get_shipToStreet();
	}

	public void setShipToStreet(String shipToStreet) {
		checkDisposed();
		_persistence_set_shipToStreet(shipToStreet);
	}
		

	// Field shipToZIP maps to column SHIP_TOZIP; keep both spellings as they are when writing
	// queries or mappings against this table.
	@Column(name = "SHIP_TOZIP")
	private String shipToZIP;

	public String getShipToZIP() {
		checkDisposed();
		return _persistence_get_shipToZIP();
	}

	public void setShipToZIP(String shipToZIP) {
		checkDisposed();
		_persistence_set_shipToZIP(shipToZIP);
	}
		

	// spProjectId and spProjectName are separate columns, and both are unrelated to
	// projectReferenceId; none is derived from another.
	@Column(name = "SP_PROJECT_ID")
	private String spProjectId;

	public String getSpProjectId() {
		checkDisposed();
		return _persistence_get_spProjectId();
	}

	public void setSpProjectId(String spProjectId) {
		checkDisposed();
		_persistence_set_spProjectId(spProjectId);
	}
		

	@Column(name = "SP_PROJECT_NAME")
	private String spProjectName;

	public String getSpProjectName() {
		checkDisposed();
		return _persistence_get_spProjectName();
	}

	public void setSpProjectName(String spProjectName) {
		checkDisposed();
		_persistence_set_spProjectName(spProjectName);
	}
		

	// Free text; it does not interact with the notes or notesWithSubjectCode child lists, which
	// are stored in their own tables.
	@Column(name = "SUBJECT_NOTE")
	private String subjectNote;

	public String getSubjectNote() {
		checkDisposed();
		return _persistence_get_subjectNote();
	}

	public void setSubjectNote(String subjectNote) {
		checkDisposed();
		_persistence_set_subjectNote(subjectNote);
	}
		

	// Kept as an opaque code string; no list of allowed codes is checked here.
	@Column(name = "VAT_DUE_DATE_TYPE_CODE")
	private String vatDueDateTypeCode;

	public String getVatDueDateTypeCode() {
		checkDisposed();
		return _persistence_get_vatDueDateTypeCode();
	}

	public void setVatDueDateTypeCode(String vatDueDateTypeCode) {
		checkDisposed();
		_persistence_set_vatDueDateTypeCode(vatDueDateTypeCode);
	}
		

	// @Temporal(DATE) stores only the calendar day, so a Date holding an afternoon time reads back
	// after a reload without that time. The Date/Day entry in @Properties is runtime metadata and
	// does not change the column mapping.
	@Column(name = "DELIVERY_DATE")
	@Properties(properties= {
		@Property(key="Date", value="Day")
	})
	@Temporal(TemporalType.DATE)
	@Valid
	private Date deliveryDate;

	// Returns the stored Date object itself, not a copy. Changing it with setTime alters the
	// entity's value without any _persistence_propertyChange call, so such a change may not be
	// seen as dirty. Pass a new Date to the setter instead.
	public Date getDeliveryDate() {
		checkDisposed();
		return _persistence_get_deliveryDate();
	}

	// The object passed in is kept as is; a caller that later mutates the same Date changes this
	// entity too.
	public void setDeliveryDate(Date deliveryDate) {
		checkDisposed();
		_persistence_set_deliveryDate(deliveryDate);
	}
		

	// No check is made that the from date lies before ddeliveryPeriodTo; both ends are stored as
	// given, and either may be null.
	@Column(name = "DDELIVERY_PERIOD_FROM")
	@Properties(properties= {
		@Property(key="Date", value="Day")
	})
	@Temporal(TemporalType.DATE)
	@Valid
	private Date ddeliveryPeriodFrom;

	public Date getDdeliveryPeriodFrom() {
		checkDisposed();
		return _persistence_get_ddeliveryPeriodFrom();
	}

	public void setDdeliveryPeriodFrom(Date ddeliveryPeriodFrom) {
		checkDisposed();
		_persistence_set_ddeliveryPeriodFrom(ddeliveryPeriodFrom);
	}
		

	// Independent of ddeliveryPeriodFrom; an end date earlier than the start is accepted.
	@Column(name = "DDELIVERY_PERIOD_TO")
	@Properties(properties= {
		@Property(key="Date", value="Day")
	})
	@Temporal(TemporalType.DATE)
	@Valid
	private Date ddeliveryPeriodTo;

	public Date getDdeliveryPeriodTo() {
		checkDisposed();
		return _persistence_get_ddeliveryPeriodTo();
	}

	public void setDdeliveryPeriodTo(Date ddeliveryPeriodTo) {
		checkDisposed();
		_persistence_set_ddeliveryPeriodTo(ddeliveryPeriodTo);
	}
		

	// dueDate and paymentTermsDueDate are unrelated columns; setting one does not fill the other.
	@Column(name = "DUE_DATE")
	@Properties(properties= {
		@Property(key="Date", value="Day")
	})
	@Temporal(TemporalType.DATE)
	@Valid
	private Date dueDate;

	public Date getDueDate() {
		checkDisposed();
		return _persistence_get_dueDate();
	}

	public void setDueDate(Date dueDate) {
		checkDisposed();
		_persistence_set_dueDate(dueDate);
	}
		

	@Column(name = "IREFERENCED_ISSUE_DATE")
	@Properties(properties= {
		@Property(key="Date", value="Day")
	})
	@Temporal(TemporalType.DATE)
	@Valid
	private Date ireferencedIssueDate;

	public Date getIreferencedIssueDate() {
		checkDisposed();
		return _persistence_get_ireferencedIssueDate();
	}

	public void setIreferencedIssueDate(Date ireferencedIssueDate) {
		checkDisposed();
		_persistence_set_ireferencedIssueDate(ireferencedIssueDate);
	}
		

	// Stored day-only like the other @Temporal(DATE) fields, so two invoices issued at different
	// times of the same day hold equal values after a reload.
	@Column(name = "ISSUE_DATE")
	@Properties(properties= {
		@Property(key="Date", value="Day")
	})
	@Temporal(TemporalType.DATE)
	@Valid
	private Date issueDate;

	public Date getIssueDate() {
		checkDisposed();
		return _persistence_get_issueDate();
	}

	public void setIssueDate(Date issueDate) {
		checkDisposed();
		_persistence_set_issueDate(issueDate);
	}
		

	// See paymentTermDescription: this is the PAYMENT_TERMS_DESCRIPTION column, and the two are
	// kept apart.
	@Column(name = "PAYMENT_TERMS_DESCRIPTION")
	private String paymentTermsDescription;

	public String getPaymentTermsDescription() {
		checkDisposed();
		return _persistence_get_paymentTermsDescription();
	}

	public void setPaymentTermsDescription(String paymentTermsDescription) {
		checkDisposed();
		_persistence_set_paymentTermsDescription(paymentTermsDescription);
	}
		

	// Lacks the Date/Day property that dueDate carries, but @Temporal(DATE) still stores only the
	// day.
	@Column(name = "PAYMENT_TERMS_DUE_DATE")
	@Temporal(TemporalType.DATE)
	@Valid
	private Date paymentTermsDueDate;

	public Date getPaymentTermsDueDate() {
		checkDisposed();
		return _persistence_get_paymentTermsDueDate();
	}

	public void setPaymentTermsDueDate(Date paymentTermsDueDate) {
		checkDisposed();
		_persistence_set_paymentTermsDueDate(paymentTermsDueDate);
	}
		

	@Column(name = "PAYMENT_TERMS_NOTE")
	private String paymentTermsNote;

	public String getPaymentTermsNote() {
		checkDisposed();
		return _persistence_get_paymentTermsNote();
	}

	public void setPaymentTermsNote(String paymentTermsNote) {
		checkDisposed();
		_persistence_set_paymentTermsNote(paymentTermsNote);
	}
		

	// payeePartyName and payeePartyId are plain strings; neither refers to a trade party entity
	// the way sender and receipient do.
	@Column(name = "PAYEE_PARTY_NAME")
	private String payeePartyName;

	public String getPayeePartyName() {
		checkDisposed();
		return _persistence_get_payeePartyName();
	}

	public void setPayeePartyName(String payeePartyName) {
		checkDisposed();
		_persistence_set_payeePartyName(payeePartyName);
	}
		

	@Column(name = "PAYEE_PARTY_ID")
	private String payeePartyId;

	public String getPayeePartyId() {
		checkDisposed();
		return _persistence_get_payeePartyId();
	}

	public void setPayeePartyId(String payeePartyId) {
		checkDisposed();
		_persistence_set_payeePartyId(payeePartyId);
	}
		

	// orderReferenceId and orderReferenceSalesOrderId are separate columns; setting one does not
	// derive the other.
	@Column(name = "ORDER_REFERENCE_ID")
	private String orderReferenceId;

	public String getOrderReferenceId() {
		checkDisposed();
		return _persistence_get_orderReferenceId();
	}

	public void setOrderReferenceId(String orderReferenceId) {
		checkDisposed();
		_persistence_set_orderReferenceId(orderReferenceId);
	}
		

	@Column(name = "ORDER_REFERENCE_SALES_ORDER_ID")
	private String orderReferenceSalesOrderId;

	public String getOrderReferenceSalesOrderId() {
		checkDisposed();
		return _persistence_get_orderReferenceSalesOrderId();
	}

	public void setOrderReferenceSalesOrderId(String orderReferenceSalesOrderId) {
		checkDisposed();
		_persistence_set_orderReferenceSalesOrderId(orderReferenceSalesOrderId);
	}
		

	// Stored as an opaque code; no value list is enforced here.
	@Column(name = "INVOICE_TYPE_CODE")
	private String invoiceTypeCode;

	public String getInvoiceTypeCode() {
		checkDisposed();
		return _persistence_get_invoiceTypeCode();
	}

	public void setInvoiceTypeCode(String invoiceTypeCode) {
		checkDisposed();
		_persistence_set_invoiceTypeCode(invoiceTypeCode);
	}
		

	// precision 8 with scale 2 allows at most six digits before the decimal point, so 999999.99 is
	// the largest value the declared column holds. The setter accepts any BigDecimal; a value such
	// as 1234567.00, or one with three decimals, is not rejected or rounded here but only, if at
	// all, by the database. Read as a java.text.DecimalFormat pattern, the decimalformat entry
	// shows 1234.5 as 1,234.50 with English separators.
	@Column(name = "LINE_EXTENSION_AMOUNT", precision = 8, scale = 2)
	@Properties(properties= {
		@Property(key="decimalformat", value="###,##0.00")
	})
	@Valid
	private BigDecimal lineExtensionAmount;

	// Returns the stored BigDecimal. Since BigDecimal is immutable, handing it out cannot change
	// the entity.
	public BigDecimal getLineExtensionAmount() {
		checkDisposed();
		return _persistence_get_lineExtensionAmount();
	}

	public void setLineExtensionAmount(BigDecimal lineExtensionAmount) {
		checkDisposed();
		_persistence_set_lineExtensionAmount(lineExtensionAmount);
	}
		

	// No relation between lineExtensionAmount, allowanceTotalAmount, chargeTotalAmount,
	// taxExclusiveAmount and taxInclusiveAmount is computed or checked in this class; each amount
	// is stored exactly as set, and any may be null.
	@Column(name = "TAX_EXCLUSIVE_AMOUNT", precision = 8, scale = 2)
	@Properties(properties= {
		@Property(key="decimalformat", value="###,##0.00")
	})
	@Valid
	private BigDecimal taxExclusiveAmount;

	public BigDecimal getTaxExclusiveAmount() {
		checkDisposed();
		return _persistence_get_taxExclusiveAmount();
	}

	public void setTaxExclusiveAmount(BigDecimal taxExclusiveAmount) {
		checkDisposed();
		_persistence_set_taxExclusiveAmount(taxExclusiveAmount);
	}
		

	@Column(name = "TAX_INCLUSIVE_AMOUNT", precision = 8, scale = 2)
	@Properties(properties= {
		@Property(key="decimalformat", value="###,##0.00")
	})
	@Valid
	private BigDecimal taxInclusiveAmount;

	public BigDecimal getTaxInclusiveAmount() {
		checkDisposed();
		return _persistence_get_taxInclusiveAmount();
	}

	public void setTaxInclusiveAmount(BigDecimal taxInclusiveAmount) {
		checkDisposed();
		_persistence_set_taxInclusiveAmount(taxInclusiveAmount);
	}
		

	// Never derived from prepaidAmount or the other totals here; the caller must supply a payable
	// value that matches them.
	@Column(name = "PAYABLE_AMOUNT", precision = 8, scale = 2)
	@Properties(properties= {
		@Property(key="decimalformat", value="###,##0.00")
	})
	@Valid
	private BigDecimal payableAmount;

	public BigDecimal getPayableAmount() {
		checkDisposed();
		return _persistence_get_payableAmount();
	}

	public void setPayableAmount(BigDecimal payableAmount) {
		checkDisposed();
		_persistence_set_payableAmount(payableAmount);
	}
		

	@Column(name = "ALLOWANCE_TOTAL_AMOUNT", precision = 8, scale = 2)
	@Properties(properties= {
		@Property(key="decimalformat", value="###,##0.00")
	})
	@Valid
	private BigDecimal allowanceTotalAmount;

	public BigDecimal getAllowanceTotalAmount() {
		checkDisposed();
		return _persistence_get_allowanceTotalAmount();
	}

	public void setAllowanceTotalAmount(BigDecimal allowanceTotalAmount) {
		checkDisposed();
		_persistence_set_allowanceTotalAmount(allowanceTotalAmount);
	}
		

	@Column(name = "CHARGE_TOTAL_AMOUNT", precision = 8, scale = 2)
	@Properties(properties= {
		@Property(key="decimalformat", value="###,##0.00")
	})
	@Valid
	private BigDecimal chargeTotalAmount;

	public BigDecimal getChargeTotalAmount() {
		checkDisposed();
		return _persistence_get_chargeTotalAmount();
	}

	public void setChargeTotalAmount(BigDecimal chargeTotalAmount) {
		checkDisposed();
		_persistence_set_chargeTotalAmount(chargeTotalAmount);
	}
		

	// Same column limits as the other amounts: at most six integer digits and two decimals in the
	// declared column.
	@Column(name = "PREPAID_AMOUNT", precision = 8, scale = 2)
	@Properties(properties= {
		@Property(key="decimalformat", value="###,##0.00")
	})
	@Valid
	private BigDecimal prepaidAmount;

	public BigDecimal getPrepaidAmount() {
		checkDisposed();
		return _persistence_get_prepaidAmount();
	}

	public void setPrepaidAmount(BigDecimal prepaidAmount) {
		checkDisposed();
		_persistence_set_prepaidAmount(prepaidAmount);
	}
		

	// Plain reference string; it does not point to any entity in this model.
	@Column(name = "CONTRACT_DOCUMENT_REFERENCE_ID")
	private String contractDocumentReferenceId;

	public String getContractDocumentReferenceId() {
		checkDisposed();
		return _persistence_get_contractDocumentReferenceId();
	}

	public void setContractDocumentReferenceId(String contractDocumentReferenceId) {
		checkDisposed();
		_persistence_set_contractDocumentReferenceId(contractDocumentReferenceId);
	}
		

	// customizationID and profileID map to CUSTOMIZATIONID and PROFILEID, with no underscore; both
	// are opaque strings.
	@Column(name = "CUSTOMIZATIONID")
	private String customizationID;

	public String getCustomizationID() {
		checkDisposed();
		return _persistence_get_customizationID();
	}

	public void setCustomizationID(String customizationID) {
		checkDisposed();
		_persistence_set_customizationID(customizationID);
	}
		

	@Column(name = "PROFILEID")
	private String profileID;

	public String getProfileID() {
		checkDisposed();
		return _persistence_get_profileID();
	}

	public void setProfileID(String profileID) {
		checkDisposed();
		_persistence_set_profileID(profileID);
	}
		

	// Stored day-only because of @Temporal(DATE), so any time of day is lost on reload. This is a
	// separate column from invoicePeriodStart further down; nothing copies one into the other.
	@Column(name = "INVOICE_PERIOD_START_DATE")
	@Properties(properties= {
		@Property(key="date_time", value="SECOND")
	})
	@Temporal(TemporalType.DATE)
	@Valid
	private Date invoicePeriodStartDate;

	public Date getInvoicePeriodStartDate() {
		checkDisposed();
		return _persistence_get_invoicePeriodStartDate();
	}

	public void setInvoicePeriodStartDate(Date invoicePeriodStartDate) {
		checkDisposed();
		_persistence_set_invoicePeriodStartDate(invoicePeriodStartDate);
	}
		

	@Column(name = "INVOICE_PERIOD_END_DATE")
	@Properties(properties= {
		@Property(key="date_time", value="SECOND")
	})
	@Temporal(TemporalType.DATE)
	@Valid
	private Date invoicePeriodEndDate;

	public Date getInvoicePeriodEndDate() {
		checkDisposed();
		return _persistence_get_invoicePeriodEndDate();
	}

	public void setInvoicePeriodEndDate(Date invoicePeriodEndDate) {
		checkDisposed();
		_persistence_set_invoicePeriodEndDate(invoicePeriodEndDate);
	}
		

	@Column(name = "PROJECT_REFERENCE_ID")
	private String projectReferenceId;

	public String getProjectReferenceId() {
		checkDisposed();
		return _persistence_get_projectReferenceId();
	}

	public void setProjectReferenceId(String projectReferenceId) {
		checkDisposed();
		_persistence_set_projectReferenceId(projectReferenceId);
	}
		

	// The da-prefixed columns down to daCountrySubentity form their own address group.
	// daAdditionalStreet is independent and may stay null while daStreet is set.
	@Column(name = "DA_STREET")
	private String daStreet;

	public String getDaStreet() {
		checkDisposed();
		return _persistence_get_daStreet();
	}

	public void setDaStreet(String daStreet) {
		checkDisposed();
		_persistence_set_daStreet(daStreet);
	}
		

	// Optional second street line; an empty or null value here has no effect on daStreet.
	@Column(name = "DA_ADDITIONAL_STREET")
	private String daAdditionalStreet;

	public String getDaAdditionalStreet() {
		checkDisposed();
		return _persistence_get_daAdditionalStreet();
	}

	public void setDaAdditionalStreet(String daAdditionalStreet) {
		checkDisposed();
		_persistence_set_daAdditionalStreet(daAdditionalStreet);
	}
		

	@Column(name = "DA_CITY")
	private String daCity;

	public String getDaCity() {
		checkDisposed();
		return _persistence_get_daCity();
	}

	public void setDaCity(String daCity) {
		checkDisposed();
		_persistence_set_daCity(daCity);
	}
		

	@Column(name = "DA_POSTAL_ZONE")
	private String daPostalZone;

	public String getDaPostalZone() {
		checkDisposed();
		return _persistence_get_daPostalZone();
	}

	public void setDaPostalZone(String daPostalZone) {
		checkDisposed();
		_persistence_set_daPostalZone(daPostalZone);
	}
		

	@Column(name = "DA_COUNTRY_ID")
	private String daCountryId;

	public String getDaCountryId() {
		checkDisposed();
		return _persistence_get_daCountryId();
	}

	public void setDaCountryId(String daCountryId) {
		checkDisposed();
		_persistence_set_daCountryId(daCountryId);
	}
		

	@Column(name = "DA_COUNTRY_SUBENTITY")
	private String daCountrySubentity;

	public String getDaCountrySubentity() {
		checkDisposed();
		return _persistence_get_daCountrySubentity();
	}

	public void setDaCountrySubentity(String daCountrySubentity) {
		checkDisposed();
		_persistence_set_daCountrySubentity(daCountrySubentity);
	}
		

	// deliveryPartyName and deliveryLocationId are strings, not links to another entity.
	@Column(name = "DELIVERY_PARTY_NAME")
	private String deliveryPartyName;

	public String getDeliveryPartyName() {
		checkDisposed();
		return _persistence_get_deliveryPartyName();
	}

	public void setDeliveryPartyName(String deliveryPartyName) {
		checkDisposed();
		_persistence_set_deliveryPartyName(deliveryPartyName);
	}
		

	@Column(name = "DELIVERY_LOCATION_ID")
	private String deliveryLocationId;

	public String getDeliveryLocationId() {
		checkDisposed();
		return _persistence_get_deliveryLocationId();
	}

	public void setDeliveryLocationId(String deliveryLocationId) {
		checkDisposed();
		_persistence_set_deliveryLocationId(deliveryLocationId);
	}
		

	@Column(name = "OD_REFERENCE_ID")
	private String odReferenceId;

	public String getOdReferenceId() {
		checkDisposed();
		return _persistence_get_odReferenceId();
	}

	public void setOdReferenceId(String odReferenceId) {
		checkDisposed();
		_persistence_set_odReferenceId(odReferenceId);
	}
		

	// The tr-prefixed columns down to trPartyTaxSchemeId hold one more party's name, country and
	// tax scheme values as strings, independent of sender and receipient.
	@Column(name = "TR_PARTY_NAME")
	private String trPartyName;

	public String getTrPartyName() {
		checkDisposed();
		return _persistence_get_trPartyName();
	}

	public void setTrPartyName(String trPartyName) {
		checkDisposed();
		_persistence_set_trPartyName(trPartyName);
	}
		

	@Column(name = "TR_COUNTRY_ID")
	private String trCountryId;

	public String getTrCountryId() {
		checkDisposed();
		return _persistence_get_trCountryId();
	}

	public void setTrCountryId(String trCountryId) {
		checkDisposed();
		_persistence_set_trCountryId(trCountryId);
	}
		

	@Column(name = "TR_PARTY_TAX_SCHEME_COMPANY_ID")
	private String trPartyTaxSchemeCompanyId;

	public String getTrPartyTaxSchemeCompanyId() {
		checkDisposed();
		return _persistence_get_trPartyTaxSchemeCompanyId();
	}

	public void setTrPartyTaxSchemeCompanyId(String trPartyTaxSchemeCompanyId) {
		checkDisposed();
		_persistence_set_trPartyTaxSchemeCompanyId(trPartyTaxSchemeCompanyId);
	}
		

	@Column(name = "TR_PARTY_TAX_SCHEME_ID")
	private String trPartyTaxSchemeId;

	public String getTrPartyTaxSchemeId() {
		checkDisposed();
		return _persistence_get_trPartyTaxSchemeId();
	}

	public void setTrPartyTaxSchemeId(String trPartyTaxSchemeId) {
		checkDisposed();
		_persistence_set_trPartyTaxSchemeId(trPartyTaxSchemeId);
	}
		

	// Separate column from invoicePeriodStartDate; the two may hold different days, and no code
	// here keeps them aligned.
	@Column(name = "INVOICE_PERIOD_START")
	@Temporal(TemporalType.DATE)
	@Valid
	private Date invoicePeriodStart;

	public Date getInvoicePeriodStart() {
		checkDisposed();
		return _persistence_get_invoicePeriodStart();
	}

	public void setInvoicePeriodStart(Date invoicePeriodStart) {
		checkDisposed();
		_persistence_set_invoicePeriodStart(invoicePeriodStart);
	}
		

	// Likewise separate from invoicePeriodEndDate, and not checked against invoicePeriodStart.
	@Column(name = "INVOICE_PERIOD_END")
	@Temporal(TemporalType.DATE)
	@Valid
	private Date invoicePeriodEnd;

	public Date getInvoicePeriodEnd() {
		checkDisposed();
		return _persistence_get_invoicePeriodEnd();
	}

	public void setInvoicePeriodEnd(Date invoicePeriodEnd) {
		checkDisposed();
		_persistence_set_invoicePeriodEnd(invoicePeriodEnd);
	}
		

	// Stored as given; it does not point to any of the child document lists such as arDocuments.
	@Column(name = "BI_DOCUMENT_REFERENCE")
	private String biDocumentReference;

	public String getBiDocumentReference() {
		checkDisposed();
		return _persistence_get_biDocumentReference();
	}

	public void setBiDocumentReference(String biDocumentReference) {
		checkDisposed();
		_persistence_set_biDocumentReference(biDocumentReference);
	}
		

	// Day-only like the other dates; stored without comparison to issueDate or deliveryDate.
	@Column(name = "TAX_POINT_DATE")
	@Temporal(TemporalType.DATE)
	@Valid
	private Date taxPointDate;

	public Date getTaxPointDate() {
		checkDisposed();
		return _persistence_get_taxPointDate();
	}

	public void setTaxPointDate(Date taxPointDate) {
		checkDisposed();
		_persistence_set_taxPointDate(taxPointDate);
	}
		

	// Independent of currency; both can be set to different codes, and neither is validated.
	@Column(name = "TAX_CURRENCY_CODE")
	private String taxCurrencyCode;

	public String getTaxCurrencyCode() {
		checkDisposed();
		return _persistence_get_taxCurrencyCode();
	}

	public void setTaxCurrencyCode(String taxCurrencyCode) {
		checkDisposed();
		_persistence_set_taxCurrencyCode(taxCurrencyCode);
	}
		

	// Plain strings; nothing here opens, checks or normalises a path, and filenameImport and
	// filenameExport are not related to each other.
	@Column(name = "FILENAME_IMPORT")
	private String filenameImport;

	public String getFilenameImport() {
		checkDisposed();
		return _persistence_get_filenameImport();
	}

	public void setFilenameImport(String filenameImport) {
		checkDisposed();
		_persistence_set_filenameImport(filenameImport);
	}
		

	@Column(name = "FILENAME_EXPORT")
	private String filenameExport;

	public String getFilenameExport() {
		checkDisposed();
		return _persistence_get_filenameExport();
	}

	public void setFilenameExport(String filenameExport) {
		checkDisposed();
		_persistence_set_filenameExport(filenameExport);
	}
		

	// Lazy ManyToOne held in _persistence_receipient_vh, so the referenced party is fetched only
	// when the holder is read. Unlike setHeadEntry, this reference has no bidirectional upkeep;
	// the party keeps no list of invoices through this class.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "RECEIPIENT_ID")
	private BID_XRechnungTradeParty receipient;

	// The read goes through the value holder and may be the point at which the party is loaded; it
	// returns null if no party is linked.
	public BID_XRechnungTradeParty getReceipient() {
		checkDisposed();
		return _persistence_get_receipient();
	}

	// Changes only this side; the previous party is not told about the change.
	public void setReceipient(BID_XRechnungTradeParty receipient) {
		checkDisposed();
		_persistence_set_receipient(receipient);
	}

	// Same party type as receipient but its own join column SENDER_ID and its own value holder, so
	// one party may be both sender and receipient of the same record.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SENDER_ID")
	private BID_XRechnungTradeParty sender;

	public BID_XRechnungTradeParty getSender() {
		checkDisposed();
		return _persistence_get_sender();
	}

	public void setSender(BID_XRechnungTradeParty sender) {
		checkDisposed();
		_persistence_set_sender(sender);
	}

	// Inverse side of the relation (mappedBy "xRechnung"): the stored link is the child's
	// reference, so only the child's xRechnung decides what is written. This list is an in-memory
	// view that the provider fills on load and internalAddToArDocuments extends.
	@OneToMany(mappedBy = "xRechnung")
	@JoinColumn(name = "AR_DOCUMENTS_ID")
	private List<BID_XRechnungFileAttachment> arDocuments;

	// Wraps the live list in Collections.unmodifiableList, which is a read-only view: add or
	// remove on it throws UnsupportedOperationException, but later changes through
	// internalAddToArDocuments show up in a view already handed out. Goes through
	// internalGetArDocuments, so it never returns null.
	public List<BID_XRechnungFileAttachment> getArDocuments() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetArDocuments());
	}

	// Detaches every current child, then attaches each new one through addToArDocuments. The loop
	// walks a copy, so it stays valid even if a child's setXRechnung changes the live list. A null
	// argument throws NullPointerException after the old children are already detached.
	// checkDisposed is reached only through the per-element calls, so an empty old list with an
	// empty new list passes even on a disposed object.
	public void setArDocuments(List<BID_XRechnungFileAttachment> arDocuments) {
		for (BID_XRechnungFileAttachment oldElement : new ArrayList<>(internalGetArDocuments())) {
			removeFromArDocuments(oldElement);
		}
		for (BID_XRechnungFileAttachment newElement : arDocuments) {
			addToArDocuments(newElement);
		}
	}
	
	// Replaces a null list with a new empty ArrayList through _persistence_set_arDocuments, which
	// reports that as a change, then returns the live, modifiable list. Code that mutates the
	// returned list directly leaves the children's back references untouched.
	public List<BID_XRechnungFileAttachment> internalGetArDocuments() {
		if (_persistence_get_arDocuments() == null) {
			_persistence_set_arDocuments(new ArrayList<>());
		}
		return _persistence_get_arDocuments();
	}
 
	// Sets only the child's back reference and never touches arDocuments itself. Whether the child
	// shows up in getArDocuments afterwards depends on what the child's setXRechnung does. A null
	// argument throws NullPointerException.
	public void addToArDocuments(BID_XRechnungFileAttachment bID_XRechnungFileAttachment) {
		checkDisposed();
		bID_XRechnungFileAttachment.setXRechnung(this);
	}

	// Sets the child's reference to null whatever invoice it pointed to, so passing a child that
	// belongs to another invoice detaches it from that invoice.
	public void removeFromArDocuments(BID_XRechnungFileAttachment bID_XRechnungFileAttachment) {
		checkDisposed();
		bID_XRechnungFileAttachment.setXRechnung(null);
	}
	
	// Ignores null and otherwise appends; duplicates are not filtered, so adding the same child
	// twice lists it twice.
	public void internalAddToArDocuments(BID_XRechnungFileAttachment bID_XRechnungFileAttachment) {
		if (bID_XRechnungFileAttachment == null) {
			return;
		}
		this.internalGetArDocuments().add(bID_XRechnungFileAttachment);
	}

	// List.remove(Object) removes only the first element equal to the argument; an absent or null
	// argument leaves the list unchanged. A child added twice needs two calls.
	public void internalRemoveFromArDocuments(BID_XRechnungFileAttachment bID_XRechnungFileAttachment) {
		internalGetArDocuments().remove(bID_XRechnungFileAttachment);
	}

	// Same inverse mapping and helper set as arDocuments, with BID_XRechnungCashDiscount elements;
	// preRemove detaches them like the other lists.
	@OneToMany(mappedBy = "xRechnung")
	@JoinColumn(name = "CASH_DISCOUNTS_ID")
	private List<BID_XRechnungCashDiscount> cashDiscounts;

	public List<BID_XRechnungCashDiscount> getCashDiscounts() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetCashDiscounts());
	}

	// A child that appears twice in the argument is passed to addToCashDiscounts twice, which just
	// sets its back reference to this object again.
	public void setCashDiscounts(List<BID_XRechnungCashDiscount> cashDiscounts) {
		for (BID_XRechnungCashDiscount oldElement : new ArrayList<>(internalGetCashDiscounts())) {
			removeFromCashDiscounts(oldElement);
		}
		for (BID_XRechnungCashDiscount newElement : cashDiscounts) {
			addToCashDiscounts(newElement);
		}
	}
	
	public List<BID_XRechnungCashDiscount> internalGetCashDiscounts() {
		if (_persistence_get_cashDiscounts() == null) {
			_persistence_set_cashDiscounts(new ArrayList<>());
		}
		return _persistence_get_cashDiscounts();
	}
 
	public void addToCashDiscounts(BID_XRechnungCashDiscount bID_XRechnungCashDiscount) {
		checkDisposed();
		bID_XRechnungCashDiscount.setXRechnung(this);
	}

	public void removeFromCashDiscounts(BID_XRechnungCashDiscount bID_XRechnungCashDiscount) {
		checkDisposed();
		bID_XRechnungCashDiscount.setXRechnung(null);
	}
	
	public void internalAddToCashDiscounts(BID_XRechnungCashDiscount bID_XRechnungCashDiscount) {
		if (bID_XRechnungCashDiscount == null) {
			return;
		}
		this.internalGetCashDiscounts().add(bID_XRechnungCashDiscount);
	}

	public void internalRemoveFromCashDiscounts(BID_XRechnungCashDiscount bID_XRechnungCashDiscount) {
		internalGetCashDiscounts().remove(bID_XRechnungCashDiscount);
	}

	// Elements are BID_XRechnungNote. This is a different type and list from notesWithSubjectCode,
	// so a note added here does not appear there.
	@OneToMany(mappedBy = "xRechnung")
	@JoinColumn(name = "NOTES_ID")
	private List<BID_XRechnungNote> notes;

	public List<BID_XRechnungNote> getNotes() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetNotes());
	}

	// Passing getNotes() itself hands in a view of the live list, so the second loop sees whatever
	// the first loop left in it. Pass a copy such as new ArrayList<>(getNotes()) to reattach the
	// same notes.
	public void setNotes(List<BID_XRechnungNote> notes) {
		for (BID_XRechnungNote oldElement : new ArrayList<>(internalGetNotes())) {
			removeFromNotes(oldElement);
		}
		for (BID_XRechnungNote newElement : notes) {
			addToNotes(newElement);
		}
	}
	
	public List<BID_XRechnungNote> internalGetNotes() {
		if (_persistence_get_notes() == null) {
			_persistence_set_notes(new ArrayList<>());
		}
		return _persistence_get_notes();
	}
 
	public void addToNotes(BID_XRechnungNote bID_XRechnungNote) {
		checkDisposed();
		bID_XRechnungNote.setXRechnung(this);
	}

	public void removeFromNotes(BID_XRechnungNote bID_XRechnungNote) {
		checkDisposed();
		bID_XRechnungNote.setXRechnung(null);
	}
	
	public void internalAddToNotes(BID_XRechnungNote bID_XRechnungNote) {
		if (bID_XRechnungNote == null) {
			return;
		}
		this.internalGetNotes().add(bID_XRechnungNote);
	}

	public void internalRemoveFromNotes(BID_XRechnungNote bID_XRechnungNote) {
		internalGetNotes().remove(bID_XRechnungNote);
	}

	// Holds BID_XRechnungIncludedNote elements, unrelated to the notes list and to the subjectNote
	// column.
	@OneToMany(mappedBy = "xRechnung")
	@JoinColumn(name = "NOTES_WITH_SUBJECT_CODE_ID")
	private List<BID_XRechnungIncludedNote> notesWithSubjectCode;

	public List<BID_XRechnungIncludedNote> getNotesWithSubjectCode() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetNotesWithSubjectCode());
	}

	public void setNotesWithSubjectCode(List<BID_XRechnungIncludedNote> notesWithSubjectCode) {
		for (BID_XRechnungIncludedNote oldElement : new ArrayList<>(internalGetNotesWithSubjectCode())) {
			removeFromNotesWithSubjectCode(oldElement);
		}
		for (BID_XRechnungIncludedNote newElement : notesWithSubjectCode) {
			addToNotesWithSubjectCode(newElement);
		}
	}
	
	public List<BID_XRechnungIncludedNote> internalGetNotesWithSubjectCode() {
		if (_persistence_get_notesWithSubjectCode() == null) {
			_persistence_set_notesWithSubjectCode(new ArrayList<>());
		}
		return _persistence_get_notesWithSubjectCode();
	}
 
	public void addToNotesWithSubjectCode(BID_XRechnungIncludedNote bID_XRechnungIncludedNote) {
		checkDisposed();
		bID_XRechnungIncludedNote.setXRechnung(this);
	}

	public void removeFromNotesWithSubjectCode(BID_XRechnungIncludedNote bID_XRechnungIncludedNote) {
		checkDisposed();
		bID_XRechnungIncludedNote.setXRechnung(null);
	}
	
	public void internalAddToNotesWithSubjectCode(BID_XRechnungIncludedNote bID_XRechnungIncludedNote) {
		if (bID_XRechnungIncludedNote == null) {
			return;
		}
		this.internalGetNotesWithSubjectCode().add(bID_XRechnungIncludedNote);
	}

	public void internalRemoveFromNotesWithSubjectCode(BID_XRechnungIncludedNote bID_XRechnungIncludedNote) {
		internalGetNotesWithSubjectCode().remove(bID_XRechnungIncludedNote);
	}

	// Trade settlement children, linked through their xRechnung reference like every other list
	// here.
	@OneToMany(mappedBy = "xRechnung")
	@JoinColumn(name = "TRADE_SETTLEMENTS_ID")
	private List<BID_XRechnungTradeSettlement> tradeSettlements;

	public List<BID_XRechnungTradeSettlement> getTradeSettlements() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetTradeSettlements());
	}

	public void setTradeSettlements(List<BID_XRechnungTradeSettlement> tradeSettlements) {
		for (BID_XRechnungTradeSettlement oldElement : new ArrayList<>(internalGetTradeSettlements())) {
			removeFromTradeSettlements(oldElement);
		}
		for (BID_XRechnungTradeSettlement newElement : tradeSettlements) {
			addToTradeSettlements(newElement);
		}
	}
	
	public List<BID_XRechnungTradeSettlement> internalGetTradeSettlements() {
		if (_persistence_get_tradeSettlements() == null) {
			_persistence_set_tradeSettlements(new ArrayList<>());
		}
		return _persistence_get_tradeSettlements();
	}
 
	public void addToTradeSettlements(BID_XRechnungTradeSettlement bID_XRechnungTradeSettlement) {
		checkDisposed();
		bID_XRechnungTradeSettlement.setXRechnung(this);
	}

	public void removeFromTradeSettlements(BID_XRechnungTradeSettlement bID_XRechnungTradeSettlement) {
		checkDisposed();
		bID_XRechnungTradeSettlement.setXRechnung(null);
	}
	
	public void internalAddToTradeSettlements(BID_XRechnungTradeSettlement bID_XRechnungTradeSettlement) {
		if (bID_XRechnungTradeSettlement == null) {
			return;
		}
		this.internalGetTradeSettlements().add(bID_XRechnungTradeSettlement);
	}

	public void internalRemoveFromTradeSettlements(BID_XRechnungTradeSettlement bID_XRechnungTradeSettlement) {
		internalGetTradeSettlements().remove(bID_XRechnungTradeSettlement);
	}

	// Payment children for trade settlements; they are attached to this invoice directly, not
	// through the tradeSettlements list.
	@OneToMany(mappedBy = "xRechnung")
	@JoinColumn(name = "TRADE_SETTLEMENT_PAYMENTS_ID")
	private List<BID_XRechnungTradeSettlementPayment> tradeSettlementPayments;

	public List<BID_XRechnungTradeSettlementPayment> getTradeSettlementPayments() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetTradeSettlementPayments());
	}

	public void setTradeSettlementPayments(List<BID_XRechnungTradeSettlementPayment> tradeSettlementPayments) {
		for (BID_XRechnungTradeSettlementPayment oldElement : new ArrayList<>(internalGetTradeSettlementPayments())) {
			removeFromTradeSettlementPayments(oldElement);
		}
		for (BID_XRechnungTradeSettlementPayment newElement : tradeSettlementPayments) {
			addToTradeSettlementPayments(newElement);
		}
	}
	
	public List<BID_XRechnungTradeSettlementPayment> internalGetTradeSettlementPayments() {
		if (_persistence_get_tradeSettlementPayments() == null) {
			_persistence_set_tradeSettlementPayments(new ArrayList<>());
		}
		return _persistence_get_tradeSettlementPayments();
	}
 
	public void addToTradeSettlementPayments(BID_XRechnungTradeSettlementPayment bID_XRechnungTradeSettlementPayment) {
		checkDisposed();
		bID_XRechnungTradeSettlementPayment.setXRechnung(this);
	}

	public void removeFromTradeSettlementPayments(BID_XRechnungTradeSettlementPayment bID_XRechnungTradeSettlementPayment) {
		checkDisposed();
		bID_XRechnungTradeSettlementPayment.setXRechnung(null);
	}
	
	public void internalAddToTradeSettlementPayments(BID_XRechnungTradeSettlementPayment bID_XRechnungTradeSettlementPayment) {
		if (bID_XRechnungTradeSettlementPayment == null) {
			return;
		}
		this.internalGetTradeSettlementPayments().add(bID_XRechnungTradeSettlementPayment);
	}

	public void internalRemoveFromTradeSettlementPayments(BID_XRechnungTradeSettlementPayment bID_XRechnungTradeSettlementPayment) {
		internalGetTradeSettlementPayments().remove(bID_XRechnungTradeSettlementPayment);
	}

	// Allowance children. Their amounts are not summed into allowanceTotalAmount by this class.
	@OneToMany(mappedBy = "xRechnung")
	@JoinColumn(name = "ALLOWANCES_ID")
	private List<BID_XRechnungAllowance> allowances;

	public List<BID_XRechnungAllowance> getAllowances() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetAllowances());
	}

	public void setAllowances(List<BID_XRechnungAllowance> allowances) {
		for (BID_XRechnungAllowance oldElement : new ArrayList<>(internalGetAllowances())) {
			removeFromAllowances(oldElement);
		}
		for (BID_XRechnungAllowance newElement : allowances) {
			addToAllowances(newElement);
		}
	}
	
	public List<BID_XRechnungAllowance> internalGetAllowances() {
		if (_persistence_get_allowances() == null) {
			_persistence_set_allowances(new ArrayList<>());
		}
		return _persistence_get_allowances();
	}
 
	public void addToAllowances(BID_XRechnungAllowance bID_XRechnungAllowance) {
		checkDisposed();
		bID_XRechnungAllowance.setXRechnung(this);
	}

	public void removeFromAllowances(BID_XRechnungAllowance bID_XRechnungAllowance) {
		checkDisposed();
		bID_XRechnungAllowance.setXRechnung(null);
	}
	
	public void internalAddToAllowances(BID_XRechnungAllowance bID_XRechnungAllowance) {
		if (bID_XRechnungAllowance == null) {
			return;
		}
		this.internalGetAllowances().add(bID_XRechnungAllowance);
	}

	public void internalRemoveFromAllowances(BID_XRechnungAllowance bID_XRechnungAllowance) {
		internalGetAllowances().remove(bID_XRechnungAllowance);
	}

	// Charge children. They are not summed into chargeTotalAmount here, and they are kept apart
	// from logisticServiceCharges.
	@OneToMany(mappedBy = "xRechnung")
	@JoinColumn(name = "CHARGES_ID")
	private List<BID_XRechnungCharge> charges;

	public List<BID_XRechnungCharge> getCharges() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetCharges());
	}

	public void setCharges(List<BID_XRechnungCharge> charges) {
		for (BID_XRechnungCharge oldElement : new ArrayList<>(internalGetCharges())) {
			removeFromCharges(oldElement);
		}
		for (BID_XRechnungCharge newElement : charges) {
			addToCharges(newElement);
		}
	}
	
	public List<BID_XRechnungCharge> internalGetCharges() {
		if (_persistence_get_charges() == null) {
			_persistence_set_charges(new ArrayList<>());
		}
		return _persistence_get_charges();
	}
 
	public void addToCharges(BID_XRechnungCharge bID_XRechnungCharge) {
		checkDisposed();
		bID_XRechnungCharge.setXRechnung(this);
	}

	public void removeFromCharges(BID_XRechnungCharge bID_XRechnungCharge) {
		checkDisposed();
		bID_XRechnungCharge.setXRechnung(null);
	}
	
	public void internalAddToCharges(BID_XRechnungCharge bID_XRechnungCharge) {
		if (bID_XRechnungCharge == null) {
			return;
		}
		this.internalGetCharges().add(bID_XRechnungCharge);
	}

	public void internalRemoveFromCharges(BID_XRechnungCharge bID_XRechnungCharge) {
		internalGetCharges().remove(bID_XRechnungCharge);
	}

	// The field name has no s after Logistic, while the element type
	// BID_XRechnungLogisticsServiceCharge has one; the property key used everywhere is
	// "logisticServiceCharges".
	@OneToMany(mappedBy = "xRechnung")
	@JoinColumn(name = "LOGISTIC_SERVICE_CHARGES_ID")
	private List<BID_XRechnungLogisticsServiceCharge> logisticServiceCharges;

	public List<BID_XRechnungLogisticsServiceCharge> getLogisticServiceCharges() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetLogisticServiceCharges());
	}

	public void setLogisticServiceCharges(List<BID_XRechnungLogisticsServiceCharge> logisticServiceCharges) {
		for (BID_XRechnungLogisticsServiceCharge oldElement : new ArrayList<>(internalGetLogisticServiceCharges())) {
			removeFromLogisticServiceCharges(oldElement);
		}
		for (BID_XRechnungLogisticsServiceCharge newElement : logisticServiceCharges) {
			addToLogisticServiceCharges(newElement);
		}
	}
	
	public List<BID_XRechnungLogisticsServiceCharge> internalGetLogisticServiceCharges() {
		if (_persistence_get_logisticServiceCharges() == null) {
			_persistence_set_logisticServiceCharges(new ArrayList<>());
		}
		return _persistence_get_logisticServiceCharges();
	}
 
	public void addToLogisticServiceCharges(BID_XRechnungLogisticsServiceCharge bID_XRechnungLogisticsServiceCharge) {
		checkDisposed();
		bID_XRechnungLogisticsServiceCharge.setXRechnung(this);
	}

	public void removeFromLogisticServiceCharges(BID_XRechnungLogisticsServiceCharge bID_XRechnungLogisticsServiceCharge) {
		checkDisposed();
		bID_XRechnungLogisticsServiceCharge.setXRechnung(null);
	}
	
	public void internalAddToLogisticServiceCharges(BID_XRechnungLogisticsServiceCharge bID_XRechnungLogisticsServiceCharge) {
		if (bID_XRechnungLogisticsServiceCharge == null) {
			return;
		}
		this.internalGetLogisticServiceCharges().add(bID_XRechnungLogisticsServiceCharge);
	}

	public void internalRemoveFromLogisticServiceCharges(BID_XRechnungLogisticsServiceCharge bID_XRechnungLogisticsServiceCharge) {
		internalGetLogisticServiceCharges().remove(bID_XRechnungLogisticsServiceCharge);
	}

	// Exportable item children; clearing the list through setExportableItems detaches them but
	// does not delete them.
	@OneToMany(mappedBy = "xRechnung")
	@JoinColumn(name = "EXPORTABLE_ITEMS_ID")
	private List<BID_XRechnungExportableItem> exportableItems;

	public List<BID_XRechnungExportableItem> getExportableItems() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetExportableItems());
	}

	// Old items are detached one by one before any new item is attached, so an item present in
	// both lists ends up attached again.
	public void setExportableItems(List<BID_XRechnungExportableItem> exportableItems) {
		for (BID_XRechnungExportableItem oldElement : new ArrayList<>(internalGetExportableItems())) {
			removeFromExportableItems(oldElement);
		}
		for (BID_XRechnungExportableItem newElement : exportableItems) {
			addToExportableItems(newElement);
		}
	}
	
	public List<BID_XRechnungExportableItem> internalGetExportableItems() {
		if (_persistence_get_exportableItems() == null) {
			_persistence_set_exportableItems(new ArrayList<>());
		}
		return _persistence_get_exportableItems();
	}
 
	public void addToExportableItems(BID_XRechnungExportableItem bID_XRechnungExportableItem) {
		checkDisposed();
		bID_XRechnungExportableItem.setXRechnung(this);
	}

	public void removeFromExportableItems(BID_XRechnungExportableItem bID_XRechnungExportableItem) {
		checkDisposed();
		bID_XRechnungExportableItem.setXRechnung(null);
	}
	
	public void internalAddToExportableItems(BID_XRechnungExportableItem bID_XRechnungExportableItem) {
		if (bID_XRechnungExportableItem == null) {
			return;
		}
		this.internalGetExportableItems().add(bID_XRechnungExportableItem);
	}

	public void internalRemoveFromExportableItems(BID_XRechnungExportableItem bID_XRechnungExportableItem) {
		internalGetExportableItems().remove(bID_XRechnungExportableItem);
	}

	// Persisted invoice children, handled with the same attach and detach helpers as the other
	// lists.
	@OneToMany(mappedBy = "xRechnung")
	@JoinColumn(name = "PERSISTED_INVOICES_ID")
	private List<BID_XRechnungPersistedInvoice> persistedInvoices;

	public List<BID_XRechnungPersistedInvoice> getPersistedInvoices() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetPersistedInvoices());
	}

	public void setPersistedInvoices(List<BID_XRechnungPersistedInvoice> persistedInvoices) {
		for (BID_XRechnungPersistedInvoice oldElement : new ArrayList<>(internalGetPersistedInvoices())) {
			removeFromPersistedInvoices(oldElement);
		}
		for (BID_XRechnungPersistedInvoice newElement : persistedInvoices) {
			addToPersistedInvoices(newElement);
		}
	}
	
	public List<BID_XRechnungPersistedInvoice> internalGetPersistedInvoices() {
		if (_persistence_get_persistedInvoices() == null) {
			_persistence_set_persistedInvoices(new ArrayList<>());
		}
		return _persistence_get_persistedInvoices();
	}
 
	public void addToPersistedInvoices(BID_XRechnungPersistedInvoice bID_XRechnungPersistedInvoice) {
		checkDisposed();
		bID_XRechnungPersistedInvoice.setXRechnung(this);
	}

	public void removeFromPersistedInvoices(BID_XRechnungPersistedInvoice bID_XRechnungPersistedInvoice) {
		checkDisposed();
		bID_XRechnungPersistedInvoice.setXRechnung(null);
	}
	
	public void internalAddToPersistedInvoices(BID_XRechnungPersistedInvoice bID_XRechnungPersistedInvoice) {
		if (bID_XRechnungPersistedInvoice == null) {
			return;
		}
		this.internalGetPersistedInvoices().add(bID_XRechnungPersistedInvoice);
	}

	public void internalRemoveFromPersistedInvoices(BID_XRechnungPersistedInvoice bID_XRechnungPersistedInvoice) {
		internalGetPersistedInvoices().remove(bID_XRechnungPersistedInvoice);
	}

	// Payment means children. They are separate from tradeSettlementPayments even though both
	// concern payment.
	@OneToMany(mappedBy = "xRechnung")
	@JoinColumn(name = "PAYMENT_MEANS_ID")
	private List<BID_XRechnungPaymentMeans> paymentMeans;

	public List<BID_XRechnungPaymentMeans> getPaymentMeans() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetPaymentMeans());
	}

	public void setPaymentMeans(List<BID_XRechnungPaymentMeans> paymentMeans) {
		for (BID_XRechnungPaymentMeans oldElement : new ArrayList<>(internalGetPaymentMeans())) {
			removeFromPaymentMeans(oldElement);
		}
		for (BID_XRechnungPaymentMeans newElement : paymentMeans) {
			addToPaymentMeans(newElement);
		}
	}
	
	public List<BID_XRechnungPaymentMeans> internalGetPaymentMeans() {
		if (_persistence_get_paymentMeans() == null) {
			_persistence_set_paymentMeans(new ArrayList<>());
		}
		return _persistence_get_paymentMeans();
	}
 
	public void addToPaymentMeans(BID_XRechnungPaymentMeans bID_XRechnungPaymentMeans) {
		checkDisposed();
		bID_XRechnungPaymentMeans.setXRechnung(this);
	}

	public void removeFromPaymentMeans(BID_XRechnungPaymentMeans bID_XRechnungPaymentMeans) {
		checkDisposed();
		bID_XRechnungPaymentMeans.setXRechnung(null);
	}
	
	public void internalAddToPaymentMeans(BID_XRechnungPaymentMeans bID_XRechnungPaymentMeans) {
		if (bID_XRechnungPaymentMeans == null) {
			return;
		}
		this.internalGetPaymentMeans().add(bID_XRechnungPaymentMeans);
	}

	public void internalRemoveFromPaymentMeans(BID_XRechnungPaymentMeans bID_XRechnungPaymentMeans) {
		internalGetPaymentMeans().remove(bID_XRechnungPaymentMeans);
	}

	// Tax total children. They are not checked against taxInclusiveAmount or taxExclusiveAmount
	// here.
	@OneToMany(mappedBy = "xRechnung")
	@JoinColumn(name = "TAX_TOTALS_ID")
	private List<BID_XRechnungTaxTotal> taxTotals;

	public List<BID_XRechnungTaxTotal> getTaxTotals() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetTaxTotals());
	}

	// After this call, getTaxTotals reflects the new set only if each child's setXRechnung updates
	// this list; this method itself never adds to it.
	public void setTaxTotals(List<BID_XRechnungTaxTotal> taxTotals) {
		for (BID_XRechnungTaxTotal oldElement : new ArrayList<>(internalGetTaxTotals())) {
			removeFromTaxTotals(oldElement);
		}
		for (BID_XRechnungTaxTotal newElement : taxTotals) {
			addToTaxTotals(newElement);
		}
	}
	
	public List<BID_XRechnungTaxTotal> internalGetTaxTotals() {
		if (_persistence_get_taxTotals() == null) {
			_persistence_set_taxTotals(new ArrayList<>());
		}
		return _persistence_get_taxTotals();
	}
 
	public void addToTaxTotals(BID_XRechnungTaxTotal bID_XRechnungTaxTotal) {
		checkDisposed();
		bID_XRechnungTaxTotal.setXRechnung(this);
	}

	public void removeFromTaxTotals(BID_XRechnungTaxTotal bID_XRechnungTaxTotal) {
		checkDisposed();
		bID_XRechnungTaxTotal.setXRechnung(null);
	}
	
	public void internalAddToTaxTotals(BID_XRechnungTaxTotal bID_XRechnungTaxTotal) {
		if (bID_XRechnungTaxTotal == null) {
			return;
		}
		this.internalGetTaxTotals().add(bID_XRechnungTaxTotal);
	}

	public void internalRemoveFromTaxTotals(BID_XRechnungTaxTotal bID_XRechnungTaxTotal) {
		internalGetTaxTotals().remove(bID_XRechnungTaxTotal);
	}

	// Lazy ManyToOne held in _persistence_headEntry_vh. It is the only reference in this class
	// whose public setter also keeps the other side's list in step.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "HEAD_ENTRY_ID")
	private OSInterchangeHead headEntry;

	// Reading the head can trigger its lazy load through the value holder; it returns null if the
	// record is not attached to a head.
	public OSInterchangeHead getHeadEntry() {
		checkDisposed();
		return _persistence_get_headEntry();
	}
	
	// Order matters: the old head is read and asked to drop this record before the field is
	// overwritten, otherwise it would keep a stale entry. Example: moving from head A to head B
	// calls A.internalRemoveFromXRechnungItems(this), stores B, then
	// B.internalAddToXRechnungItems(this). Passing A again removes and re-adds; passing null only
	// removes.
	public void setHeadEntry(OSInterchangeHead headEntry) {
		checkDisposed();
		if (_persistence_get_headEntry() != null) {
			_persistence_get_headEntry().internalRemoveFromXRechnungItems(this);
		}
		internalSetHeadEntry(headEntry);
		if (_persistence_get_headEntry() != null) {
			_persistence_get_headEntry().internalAddToXRechnungItems(this);
		}
	}
	
	// Stores the reference through _persistence_set_headEntry without checkDisposed and without
	// touching either head's XRechnungItems list, so calling it alone leaves those lists out of
	// step with this field.
	public void internalSetHeadEntry(OSInterchangeHead headEntry) {
		_persistence_set_headEntry(headEntry);
	}

	// One Date is taken so that creation date and time come from the same instant; the time is
	// computed with DateHelper.getTime from the value read back through getCreationDate. processed
	// is written through _persistence_set_processed, which bypasses checkDisposed. Every call
	// restamps all three values, not only the first.
	public void fillContent() {
		Date _date = new Date();
		setCreationDate(_date);
		setCreationTime(DateHelper.getTime(getCreationDate()));
		_persistence_set_processed(false); 
	}

	// Runs before delete and sets the back reference of every child in the thirteen lists to null,
	// so those children no longer point at the removed invoice in memory. Each loop walks a copy
	// of its list. sender, receipient and headEntry are not cleared here. removeFrom methods call
	// checkDisposed, so removing a disposed object that still has children throws.
	@Override
	@PreRemove
	protected void preRemove() {
		try {
			for (BID_XRechnungFileAttachment oldElement : new ArrayList<>(internalGetArDocuments())) {
				removeFromArDocuments(oldElement);
			}
			for (BID_XRechnungCashDiscount oldElement : new ArrayList<>(internalGetCashDiscounts())) {
				removeFromCashDiscounts(oldElement);
			}
			for (BID_XRechnungNote oldElement : new ArrayList<>(internalGetNotes())) {
				removeFromNotes(oldElement);
			}
			for (BID_XRechnungIncludedNote oldElement : new ArrayList<>(internalGetNotesWithSubjectCode())) {
				removeFromNotesWithSubjectCode(oldElement);
			}
			for (BID_XRechnungTradeSettlement oldElement : new ArrayList<>(internalGetTradeSettlements())) {
				removeFromTradeSettlements(oldElement);
			}
			for (BID_XRechnungTradeSettlementPayment oldElement : new ArrayList<>(internalGetTradeSettlementPayments())) {
				removeFromTradeSettlementPayments(oldElement);
			}
			for (BID_XRechnungAllowance oldElement : new ArrayList<>(internalGetAllowances())) {
				removeFromAllowances(oldElement);
			}
			for (BID_XRechnungCharge oldElement : new ArrayList<>(internalGetCharges())) {
				removeFromCharges(oldElement);
			}
			for (BID_XRechnungLogisticsServiceCharge oldElement : new ArrayList<>(internalGetLogisticServiceCharges())) {
				removeFromLogisticServiceCharges(oldElement);
			}
			for (BID_XRechnungExportableItem oldElement : new ArrayList<>(internalGetExportableItems())) {
				removeFromExportableItems(oldElement);
			}
			for (BID_XRechnungPersistedInvoice oldElement : new ArrayList<>(internalGetPersistedInvoices())) {
				removeFromPersistedInvoices(oldElement);
			}
			for (BID_XRechnungPaymentMeans oldElement : new ArrayList<>(internalGetPaymentMeans())) {
				removeFromPaymentMeans(oldElement);
			}
			for (BID_XRechnungTaxTotal oldElement : new ArrayList<>(internalGetTaxTotals())) {
				removeFromTaxTotals(oldElement);
			}
		} catch (Exception e) {
			// Logs and rethrows the same exception, so the removal fails. Lists handled before the
			// failing loop stay detached in memory. Rethrowing e without a throws clause compiles
			// because the try block can throw only unchecked exceptions.
			log.error("exception in preRemove: ", e);
			throw e;
		}
		
	}

	// Builds a new empty list on every call, so a caller may modify the result without affecting
	// later calls; no superindex entity types are declared for this entity.
	@Override
	public java.util.List<java.lang.Class<? extends org.eclipse.osbp.dsl.common.datatypes.IEntity>> getSuperindexEntities() {
		ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
		return superindexes;
	}

	// Does nothing for any persistence mode, matching the empty list returned by
	// getSuperindexEntities.
	@Override
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
	}
	
	// No-op for this entity; the entity manager passed in is not used.
	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	}
	
	/**
	 * If return true, the superindex needs to be rebuilt for the entity.
	 */
	public static boolean needsFullySuperindexRebuild() {
		return false;
	}

	// Runs before the first insert. Any exception from fillContent is logged with the hook name
	// and rethrown, so the persist operation fails instead of going on without creation date and
	// time.
	@PrePersist
	protected void prePersistHook() {
		try {
			fillContent();
		} catch (Exception e) {
			log.error("exception in prePersistHook: ", e);
			throw e;
		}
		
	}
	// This hook and postUpdateHook are empty, so nothing is reset or synchronised after an insert
	// or an update; processed, for example, keeps whatever value it had.
	@PostPersist
	protected void postPersistHook() {
	}

	@PostUpdate
	protected void postUpdateHook() {
	}

	// A fixed value keeps serialized forms compatible while the fields stay the same; Java
	// serialization also accepts this non-private declaration.
	static final long serialVersionUID = -2181401907934491663L;

	// manytoone
    @Transient
    @XmlTransient
    protected WeavedAttributeValueHolderInterface _persistence_sender_vh;

    // The value-holder fields are @Transient and @XmlTransient, so they are neither stored as
    // columns nor written to XML. Each wraps the lazily loaded target of one ManyToOne and is the
    // source that the matching _persistence_get_ method reads from.
    @Transient
    @XmlTransient
    protected WeavedAttributeValueHolderInterface _persistence_receipient_vh;

    // Null until first access, or until a holder is installed through
    // _persistence_set_headEntry_vh; _persistence_initialize_headEntry_vh then creates one around
    // the current field value.
    @Transient
    @XmlTransient
    protected WeavedAttributeValueHolderInterface _persistence_headEntry_vh;

	// basic methods
	@Override
	public Object _persistence_post_clone() {
		// After the base class clone step, each non-null value holder is replaced by its own clone
		// so the copy and the original stop sharing lazy-reference state. Without this, setting
		// sender on the clone would call setValue on the original's holder and change the original
		// too.
		super._persistence_post_clone();
		if (this._persistence_sender_vh != null) {
			this._persistence_sender_vh = (WeavedAttributeValueHolderInterface) this._persistence_sender_vh.clone();
		}
		if (this._persistence_receipient_vh != null) {
			this._persistence_receipient_vh = (WeavedAttributeValueHolderInterface) this._persistence_receipient_vh.clone();
		}
		if (this._persistence_headEntry_vh != null) {
			this._persistence_headEntry_vh = (WeavedAttributeValueHolderInterface) this._persistence_headEntry_vh.clone();
		}
		// Listener, fetch group, session and primary key are cleared so the copy is not attached
		// to the original's change tracking, session or identity; the method returns the same
		// object it changed.
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}
	
	@Override
	public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject object) {
		// Ignores its argument and returns a fresh instance built with the implicit no-argument
		// constructor; no field is copied.
		return new BID_XRechnung();
	}

	@Override
	public Object _persistence_get(String name) {
		// Compares name with ==, by String identity, so only the interned instance of a field
		// name, such as a string literal, finds its branch; an equal string built at run time
		// falls through to super._persistence_get. Raw fields are returned without
		// _persistence_checkFetched. For sender, receipient and headEntry the holder is not
		// consulted, so the result can be null for a reference that is not loaded.
		if (name == "notesWithSubjectCode") {
			return this.notesWithSubjectCode;
		} else if (name == "prepaidAmount") {
			return this.prepaidAmount;
		} else if (name == "invoicePeriodEnd") {
			return this.invoicePeriodEnd;
		} else if (name == "ownVATId") {
			return this.ownVATId;
		} else if (name == "shipToStreet") {
			return this.shipToStreet;
		} else if (name == "paymentTermsDueDate") {
			return this.paymentTermsDueDate;
		} else if (name == "trCountryId") {
			return this.trCountryId;
		} else if (name == "referenceNumber") {
			return this.referenceNumber;
		} else if (name == "daAdditionalStreet") {
			return this.daAdditionalStreet;
		} else if (name == "odReferenceId") {
			return this.odReferenceId;
		} else if (name == "shipToLocation") {
			return this.shipToLocation;
		} else if (name == "ooName") {
			return this.ooName;
		} else if (name == "boReferencedDocumentIDT") {
			return this.boReferencedDocumentIDT;
		} else if (name == "lineExtensionAmount") {
			return this.lineExtensionAmount;
		} else if (name == "xrNumber") {
			return this.xrNumber;
		} else if (name == "charges") {
			return this.charges;
		} else if (name == "paymentTermsNote") {
			return this.paymentTermsNote;
		} else if (name == "paymentTermDescription") {
			return this.paymentTermDescription;
		} else if (name == "sender") {
			return this.sender;
		} else if (name == "subjectNote") {
			return this.subjectNote;
		} else if (name == "boReferencedDocumentId") {
			return this.boReferencedDocumentId;
		} else if (name == "ireferencedIssueDate") {
			return this.ireferencedIssueDate;
		} else if (name == "invoicePeriodStartDate") {
			return this.invoicePeriodStartDate;
		} else if (name == "projectReferenceId") {
			return this.projectReferenceId;
		} else if (name == "ddocumentReferenceId") {
			return this.ddocumentReferenceId;
		} else if (name == "invoicePeriodEndDate") {
			return this.invoicePeriodEndDate;
		} else if (name == "orderReferenceId") {
			return this.orderReferenceId;
		} else if (name == "payableAmount") {
			return this.payableAmount;
		} else if (name == "shipToZIP") {
			return this.shipToZIP;
		} else if (name == "spProjectName") {
			return this.spProjectName;
		} else if (name == "ccid") {
			// The primitive is autoboxed, so callers get a Long here, an Integer for seq and a
			// Boolean for processed.
			return this.ccid;
		} else if (name == "ownStreet") {
			return this.ownStreet;
		} else if (name == "allowanceTotalAmount") {
			return this.allowanceTotalAmount;
		} else if (name == "currency") {
			return this.currency;
		} else if (name == "deliveryDate") {
			return this.deliveryDate;
		} else if (name == "seq") {
			return this.seq;
		} else if (name == "taxCurrencyCode") {
			return this.taxCurrencyCode;
		} else if (name == "ddeliveryPeriodFrom") {
			return this.ddeliveryPeriodFrom;
		} else if (name == "contractDocumentReferenceId") {
			return this.contractDocumentReferenceId;
		} else if (name == "ownTaxId") {
			return this.ownTaxId;
		} else if (name == "documentName") {
			return this.documentName;
		} else if (name == "contactReferencedDocument") {
			return this.contactReferencedDocument;
		} else if (name == "vatDueDateTypeCode") {
			return this.vatDueDateTypeCode;
		} else if (name == "ooFullPlaintextInfo") {
			return this.ooFullPlaintextInfo;
		} else if (name == "daCountryId") {
			return this.daCountryId;
		} else if (name == "trPartyTaxSchemeCompanyId") {
			return this.trPartyTaxSchemeCompanyId;
		} else if (name == "chargeTotalAmount") {
			return this.chargeTotalAmount;
		} else if (name == "allowances") {
			return this.allowances;
		} else if (name == "documentCode") {
			return this.documentCode;
		} else if (name == "ddeliveryPeriodTo") {
			return this.ddeliveryPeriodTo;
		} else if (name == "notes") {
			return this.notes;
		} else if (name == "exportableItems") {
			return this.exportableItems;
		} else if (name == "ownLocation") {
			return this.ownLocation;
		} else if (name == "dueDate") {
			return this.dueDate;
		} else if (name == "ownCountry") {
			return this.ownCountry;
		} else if (name == "taxExclusiveAmount") {
			return this.taxExclusiveAmount;
		} else if (name == "deliveryPartyName") {
			return this.deliveryPartyName;
		} else if (name == "trPartyTaxSchemeId") {
			return this.trPartyTaxSchemeId;
		} else if (name == "ireferencedDocumentId") {
			return this.ireferencedDocumentId;
		} else if (name == "daStreet") {
			return this.daStreet;
		} else if (name == "arDocuments") {
			return this.arDocuments;
		} else if (name == "ownZIP") {
			return this.ownZIP;
		} else if (name == "daCity") {
			return this.daCity;
		} else if (name == "filenameExport") {
			return this.filenameExport;
		} else if (name == "profileID") {
			return this.profileID;
		} else if (name == "tradeSettlements") {
			return this.tradeSettlements;
		} else if (name == "cashDiscounts") {
			return this.cashDiscounts;
		} else if (name == "persistedInvoices") {
			return this.persistedInvoices;
		} else if (name == "taxInclusiveAmount") {
			return this.taxInclusiveAmount;
		} else if (name == "shipToOrganisationId") {
			return this.shipToOrganisationId;
		} else if (name == "customizationID") {
			return this.customizationID;
		} else if (name == "deliveryLocationId") {
			return this.deliveryLocationId;
		} else if (name == "soReferencedDocumentId") {
			return this.soReferencedDocumentId;
		} else if (name == "paymentMeans") {
			return this.paymentMeans;
		} else if (name == "biDocumentReference") {
			return this.biDocumentReference;
		} else if (name == "receipient") {
			return this.receipient;
		} else if (name == "daPostalZone") {
			return this.daPostalZone;
		} else if (name == "paymentTermsDescription") {
			return this.paymentTermsDescription;
		} else if (name == "orderReferenceSalesOrderId") {
			return this.orderReferenceSalesOrderId;
		} else if (name == "invoicePeriodStart") {
			return this.invoicePeriodStart;
		} else if (name == "taxPointDate") {
			return this.taxPointDate;
		} else if (name == "filenameImport") {
			return this.filenameImport;
		} else if (name == "tradeSettlementPayments") {
			return this.tradeSettlementPayments;
		} else if (name == "spProjectId") {
			return this.spProjectId;
		} else if (name == "taxTotals") {
			return this.taxTotals;
		} else if (name == "payeePartyId") {
			return this.payeePartyId;
		} else if (name == "issueDate") {
			return this.issueDate;
		} else if (name == "shipToCountry") {
			return this.shipToCountry;
		} else if (name == "trPartyName") {
			return this.trPartyName;
		} else if (name == "ownForeignOID") {
			return this.ownForeignOID;
		} else if (name == "daCountrySubentity") {
			return this.daCountrySubentity;
		} else if (name == "processed") {
			return this.processed;
		} else if (name == "logisticServiceCharges") {
			return this.logisticServiceCharges;
		} else if (name == "headEntry") {
			return this.headEntry;
		} else if (name == "invoiceTypeCode") {
			return this.invoiceTypeCode;
		} else if (name == "payeePartyName") {
			// payeePartyName is the last name tested, so it is reached only after every earlier
			// comparison fails; the chain's order does not follow the field declarations.
			return this.payeePartyName;
		}
		// Any name not matched above, whether inherited or unknown, is resolved by the superclass.
		return super._persistence_get(name);
	}

	@Override
	public void _persistence_set(String name, Object value) {
		// Assigns straight into the field with a cast and no _persistence_propertyChange call, so
		// change tracking does not see writes made here. The value holders of sender, receipient
		// and headEntry are left as they were, and the next read through _persistence_get_sender
		// and the like replaces the field with the holder's value. Names are matched by identity
		// as in _persistence_get.
		if (name == "notesWithSubjectCode") {
			this.notesWithSubjectCode = (List<BID_XRechnungIncludedNote>)value;
		} else if (name == "prepaidAmount") {
			this.prepaidAmount = (BigDecimal)value;
		} else if (name == "invoicePeriodEnd") {
			this.invoicePeriodEnd = (Date)value;
		} else if (name == "ownVATId") {
			this.ownVATId = (String)value;
		} else if (name == "shipToStreet") {
			this.shipToStreet = (String)value;
		} else if (name == "paymentTermsDueDate") {
			this.paymentTermsDueDate = (Date)value;
		} else if (name == "trCountryId") {
			this.trCountryId = (String)value;
		} else if (name == "referenceNumber") {
			this.referenceNumber = (String)value;
		} else if (name == "daAdditionalStreet") {
			this.daAdditionalStreet = (String)value;
		} else if (name == "odReferenceId") {
			this.odReferenceId = (String)value;
		} else if (name == "shipToLocation") {
			this.shipToLocation = (String)value;
		} else if (name == "ooName") {
			this.ooName = (String)value;
		} else if (name == "boReferencedDocumentIDT") {
			this.boReferencedDocumentIDT = (String)value;
		} else if (name == "lineExtensionAmount") {
			this.lineExtensionAmount = (BigDecimal)value;
		} else if (name == "xrNumber") {
			this.xrNumber = (String)value;
		} else if (name == "charges") {
			this.charges = (List<BID_XRechnungCharge>)value;
		} else if (name == "paymentTermsNote") {
			this.paymentTermsNote = (String)value;
		} else if (name == "paymentTermDescription") {
			this.paymentTermDescription = (String)value;
		} else if (name == "sender") {
			this.sender = (BID_XRechnungTradeParty)value;
		} else if (name == "subjectNote") {
			this.subjectNote = (String)value;
		} else if (name == "boReferencedDocumentId") {
			this.boReferencedDocumentId = (String)value;
		} else if (name == "ireferencedIssueDate") {
			this.ireferencedIssueDate = (Date)value;
		} else if (name == "invoicePeriodStartDate") {
			this.invoicePeriodStartDate = (Date)value;
		} else if (name == "projectReferenceId") {
			this.projectReferenceId = (String)value;
		} else if (name == "ddocumentReferenceId") {
			this.ddocumentReferenceId = (String)value;
		} else if (name == "invoicePeriodEndDate") {
			this.invoicePeriodEndDate = (Date)value;
		} else if (name == "orderReferenceId") {
			this.orderReferenceId = (String)value;
		} else if (name == "payableAmount") {
			this.payableAmount = (BigDecimal)value;
		} else if (name == "shipToZIP") {
			this.shipToZIP = (String)value;
		} else if (name == "spProjectName") {
			this.spProjectName = (String)value;
		} else if (name == "ccid") {
			// The (Long) cast needs a Long: an Integer such as Integer.valueOf(5) throws
			// ClassCastException even though the number fits, and null throws NullPointerException
			// when unboxed into the primitive field.
			this.ccid = (Long)value;
		} else if (name == "ownStreet") {
			this.ownStreet = (String)value;
		} else if (name == "allowanceTotalAmount") {
			this.allowanceTotalAmount = (BigDecimal)value;
		} else if (name == "currency") {
			this.currency = (String)value;
		} else if (name == "deliveryDate") {
			this.deliveryDate = (Date)value;
		} else if (name == "seq") {
			// Same rule for seq: the value must be an Integer, so a Long value is rejected, and
			// null fails on unboxing.
			this.seq = (Integer)value;
		} else if (name == "taxCurrencyCode") {
			this.taxCurrencyCode = (String)value;
		} else if (name == "ddeliveryPeriodFrom") {
			this.ddeliveryPeriodFrom = (Date)value;
		} else if (name == "contractDocumentReferenceId") {
			this.contractDocumentReferenceId = (String)value;
		} else if (name == "ownTaxId") {
			this.ownTaxId = (String)value;
		} else if (name == "documentName") {
			this.documentName = (String)value;
		} else if (name == "contactReferencedDocument") {
			this.contactReferencedDocument = (String)value;
		} else if (name == "vatDueDateTypeCode") {
			this.vatDueDateTypeCode = (String)value;
		} else if (name == "ooFullPlaintextInfo") {
			this.ooFullPlaintextInfo = (String)value;
		} else if (name == "daCountryId") {
			this.daCountryId = (String)value;
		} else if (name == "trPartyTaxSchemeCompanyId") {
			this.trPartyTaxSchemeCompanyId = (String)value;
		} else if (name == "chargeTotalAmount") {
			this.chargeTotalAmount = (BigDecimal)value;
		} else if (name == "allowances") {
			this.allowances = (List<BID_XRechnungAllowance>)value;
		} else if (name == "documentCode") {
			this.documentCode = (String)value;
		} else if (name == "ddeliveryPeriodTo") {
			this.ddeliveryPeriodTo = (Date)value;
		} else if (name == "notes") {
			this.notes = (List<BID_XRechnungNote>)value;
		} else if (name == "exportableItems") {
			this.exportableItems = (List<BID_XRechnungExportableItem>)value;
		} else if (name == "ownLocation") {
			this.ownLocation = (String)value;
		} else if (name == "dueDate") {
			this.dueDate = (Date)value;
		} else if (name == "ownCountry") {
			this.ownCountry = (String)value;
		} else if (name == "taxExclusiveAmount") {
			this.taxExclusiveAmount = (BigDecimal)value;
		} else if (name == "deliveryPartyName") {
			this.deliveryPartyName = (String)value;
		} else if (name == "trPartyTaxSchemeId") {
			this.trPartyTaxSchemeId = (String)value;
		} else if (name == "ireferencedDocumentId") {
			this.ireferencedDocumentId = (String)value;
		} else if (name == "daStreet") {
			this.daStreet = (String)value;
		} else if (name == "arDocuments") {
			this.arDocuments = (List<BID_XRechnungFileAttachment>)value;
		} else if (name == "ownZIP") {
			this.ownZIP = (String)value;
		} else if (name == "daCity") {
			this.daCity = (String)value;
		} else if (name == "filenameExport") {
			this.filenameExport = (String)value;
		} else if (name == "profileID") {
			this.profileID = (String)value;
		} else if (name == "tradeSettlements") {
			this.tradeSettlements = (List<BID_XRechnungTradeSettlement>)value;
		} else if (name == "cashDiscounts") {
			this.cashDiscounts = (List<BID_XRechnungCashDiscount>)value;
		} else if (name == "persistedInvoices") {
			this.persistedInvoices = (List<BID_XRechnungPersistedInvoice>)value;
		} else if (name == "taxInclusiveAmount") {
			this.taxInclusiveAmount = (BigDecimal)value;
		} else if (name == "shipToOrganisationId") {
			this.shipToOrganisationId = (String)value;
		} else if (name == "customizationID") {
			this.customizationID = (String)value;
		} else if (name == "deliveryLocationId") {
			this.deliveryLocationId = (String)value;
		} else if (name == "soReferencedDocumentId") {
			this.soReferencedDocumentId = (String)value;
		} else if (name == "paymentMeans") {
			this.paymentMeans = (List<BID_XRechnungPaymentMeans>)value;
		} else if (name == "biDocumentReference") {
			this.biDocumentReference = (String)value;
		} else if (name == "receipient") {
			this.receipient = (BID_XRechnungTradeParty)value;
		} else if (name == "daPostalZone") {
			this.daPostalZone = (String)value;
		} else if (name == "paymentTermsDescription") {
			this.paymentTermsDescription = (String)value;
		} else if (name == "orderReferenceSalesOrderId") {
			this.orderReferenceSalesOrderId = (String)value;
		} else if (name == "invoicePeriodStart") {
			this.invoicePeriodStart = (Date)value;
		} else if (name == "taxPointDate") {
			this.taxPointDate = (Date)value;
		} else if (name == "filenameImport") {
			this.filenameImport = (String)value;
		} else if (name == "tradeSettlementPayments") {
			this.tradeSettlementPayments = (List<BID_XRechnungTradeSettlementPayment>)value;
		} else if (name == "spProjectId") {
			this.spProjectId = (String)value;
		} else if (name == "taxTotals") {
			this.taxTotals = (List<BID_XRechnungTaxTotal>)value;
		} else if (name == "payeePartyId") {
			this.payeePartyId = (String)value;
		} else if (name == "issueDate") {
			this.issueDate = (Date)value;
		} else if (name == "shipToCountry") {
			this.shipToCountry = (String)value;
		} else if (name == "trPartyName") {
			this.trPartyName = (String)value;
		} else if (name == "ownForeignOID") {
			this.ownForeignOID = (String)value;
		} else if (name == "daCountrySubentity") {
			this.daCountrySubentity = (String)value;
		} else if (name == "processed") {
			// A Boolean is required; null throws NullPointerException while unboxing into the
			// primitive processed field.
			this.processed = (Boolean)value;
		} else if (name == "logisticServiceCharges") {
			this.logisticServiceCharges = (List<BID_XRechnungLogisticsServiceCharge>)value;
		} else if (name == "headEntry") {
			this.headEntry = (OSInterchangeHead)value;
		} else if (name == "invoiceTypeCode") {
			this.invoiceTypeCode = (String)value;
		} else if (name == "payeePartyName") {
			this.payeePartyName = (String)value;
		} else {
			// Unmatched names are passed to the superclass, so no exception is raised here for a
			// name this class does not know.
			super._persistence_set(name, value);
		}
	}

	// _persistence_checkFetched runs before the field is read, so any fetch-group handling of an
	// unloaded attribute happens first. The list is returned as stored, possibly null, which is
	// why public code goes through internalGetNotesWithSubjectCode.
	public List _persistence_get_notesWithSubjectCode() {
		this._persistence_checkFetched("notesWithSubjectCode");
		return this.notesWithSubjectCode;
	}
	
	// Order: checkFetchedForSet, then the change event with the old list and the new one, then the
	// assignment; swapping the last two would report the new list as the old value. The event
	// carries only the two list objects, not which elements differ.
	public void _persistence_set_notesWithSubjectCode(List notesWithSubjectCode) {
		this._persistence_checkFetchedForSet("notesWithSubjectCode");
		this._persistence_propertyChange("notesWithSubjectCode", this.notesWithSubjectCode, notesWithSubjectCode);
		this.notesWithSubjectCode = notesWithSubjectCode;
	}
	
	public BigDecimal _persistence_get_prepaidAmount() {
		this._persistence_checkFetched("prepaidAmount");
		return this.prepaidAmount;
	}
	
	// Old and new BigDecimal are passed to _persistence_propertyChange without being compared
	// here, so replacing 10.0 with 10.00, or a value with itself, still produces a call.
	public void _persistence_set_prepaidAmount(BigDecimal prepaidAmount) {
		this._persistence_checkFetchedForSet("prepaidAmount");
		this._persistence_propertyChange("prepaidAmount", this.prepaidAmount, prepaidAmount);
		this.prepaidAmount = prepaidAmount;
	}
	
	public Date _persistence_get_invoicePeriodEnd() {
		this._persistence_checkFetched("invoicePeriodEnd");
		return this.invoicePeriodEnd;
	}
	
	public void _persistence_set_invoicePeriodEnd(Date invoicePeriodEnd) {
		this._persistence_checkFetchedForSet("invoicePeriodEnd");
		this._persistence_propertyChange("invoicePeriodEnd", this.invoicePeriodEnd, invoicePeriodEnd);
		this.invoicePeriodEnd = invoicePeriodEnd;
	}
	
	public String _persistence_get_ownVATId() {
		this._persistence_checkFetched("ownVATId");
		return this.ownVATId;
	}
	
	// The literal "ownVATId" used here must match the one in _persistence_get and
	// _persistence_set; renaming the field means changing all three places.
	public void _persistence_set_ownVATId(String ownVATId) {
		this._persistence_checkFetchedForSet("ownVATId");
		this._persistence_propertyChange("ownVATId", this.ownVATId, ownVATId);
		this.ownVATId = ownVATId;
	}
	
	public String _persistence_get_shipToStreet() {
		this._persistence_checkFetched("shipToStreet");
		return this.shipToStreet;
	}
	
	public void _persistence_set_shipToStreet(String shipToStreet) {
		this._persistence_checkFetchedForSet("shipToStreet");
		this._persistence_propertyChange("shipToStreet", this.shipToStreet, shipToStreet);
		this.shipToStreet = shipToStreet;
	}
	
	public Date _persistence_get_paymentTermsDueDate() {
		this._persistence_checkFetched("paymentTermsDueDate");
		return this.paymentTermsDueDate;
	}
	
	public void _persistence_set_paymentTermsDueDate(Date paymentTermsDueDate) {
		this._persistence_checkFetchedForSet("paymentTermsDueDate");
		this._persistence_propertyChange("paymentTermsDueDate", this.paymentTermsDueDate, paymentTermsDueDate);
		this.paymentTermsDueDate = paymentTermsDueDate;
	}
	
	public String _persistence_get_trCountryId() {
		this._persistence_checkFetched("trCountryId");
		return this.trCountryId;
	}
	
	public void _persistence_set_trCountryId(String trCountryId) {
		this._persistence_checkFetchedForSet("trCountryId");
		this._persistence_propertyChange("trCountryId", this.trCountryId, trCountryId);
		this.trCountryId = trCountryId;
	}
	
	public String _persistence_get_referenceNumber() {
		this._persistence_checkFetched("referenceNumber");
		return this.referenceNumber;
	}
	
	public void _persistence_set_referenceNumber(String referenceNumber) {
		this._persistence_checkFetchedForSet("referenceNumber");
		this._persistence_propertyChange("referenceNumber", this.referenceNumber, referenceNumber);
		this.referenceNumber = referenceNumber;
	}
	
	public String _persistence_get_daAdditionalStreet() {
		this._persistence_checkFetched("daAdditionalStreet");
		return this.daAdditionalStreet;
	}
	
	public void _persistence_set_daAdditionalStreet(String daAdditionalStreet) {
		this._persistence_checkFetchedForSet("daAdditionalStreet");
		this._persistence_propertyChange("daAdditionalStreet", this.daAdditionalStreet, daAdditionalStreet);
		this.daAdditionalStreet = daAdditionalStreet;
	}
	
	public String _persistence_get_odReferenceId() {
		this._persistence_checkFetched("odReferenceId");
		return this.odReferenceId;
	}
	
	public void _persistence_set_odReferenceId(String odReferenceId) {
		this._persistence_checkFetchedForSet("odReferenceId");
		this._persistence_propertyChange("odReferenceId", this.odReferenceId, odReferenceId);
		this.odReferenceId = odReferenceId;
	}
	
	public String _persistence_get_shipToLocation() {
		this._persistence_checkFetched("shipToLocation");
		return this.shipToLocation;
	}
	
	public void _persistence_set_shipToLocation(String shipToLocation) {
		this._persistence_checkFetchedForSet("shipToLocation");
		this._persistence_propertyChange("shipToLocation", this.shipToLocation, shipToLocation);
		this.shipToLocation = shipToLocation;
	}
	
	public String _persistence_get_ooName() {
		this._persistence_checkFetched("ooName");
		return this.ooName;
	}
	
	public void _persistence_set_ooName(String ooName) {
		this._persistence_checkFetchedForSet("ooName");
		this._persistence_propertyChange("ooName", this.ooName, ooName);
		this.ooName = ooName;
	}
	
	public String _persistence_get_boReferencedDocumentIDT() {
		this._persistence_checkFetched("boReferencedDocumentIDT");
		return this.boReferencedDocumentIDT;
	}
	
	public void _persistence_set_boReferencedDocumentIDT(String boReferencedDocumentIDT) {
		this._persistence_checkFetchedForSet("boReferencedDocumentIDT");
		this._persistence_propertyChange("boReferencedDocumentIDT", this.boReferencedDocumentIDT, boReferencedDocumentIDT);
		this.boReferencedDocumentIDT = boReferencedDocumentIDT;
	}
	
	public BigDecimal _persistence_get_lineExtensionAmount() {
		this._persistence_checkFetched("lineExtensionAmount");
		return this.lineExtensionAmount;
	}
	
	public void _persistence_set_lineExtensionAmount(BigDecimal lineExtensionAmount) {
		this._persistence_checkFetchedForSet("lineExtensionAmount");
		this._persistence_propertyChange("lineExtensionAmount", this.lineExtensionAmount, lineExtensionAmount);
		this.lineExtensionAmount = lineExtensionAmount;
	}
	
	public String _persistence_get_xrNumber() {
		this._persistence_checkFetched("xrNumber");
		return this.xrNumber;
	}
	
	public void _persistence_set_xrNumber(String xrNumber) {
		this._persistence_checkFetchedForSet("xrNumber");
		this._persistence_propertyChange("xrNumber", this.xrNumber, xrNumber);
		this.xrNumber = xrNumber;
	}
	
	// May return null for a new object; getCharges avoids that through internalGetCharges, which
	// installs an empty list first.
	public List _persistence_get_charges() {
		this._persistence_checkFetched("charges");
		return this.charges;
	}
	
	public void _persistence_set_charges(List charges) {
		this._persistence_checkFetchedForSet("charges");
		this._persistence_propertyChange("charges", this.charges, charges);
		this.charges = charges;
	}
	
	public String _persistence_get_paymentTermsNote() {
		this._persistence_checkFetched("paymentTermsNote");
		return this.paymentTermsNote;
	}
	
	public void _persistence_set_paymentTermsNote(String paymentTermsNote) {
		this._persistence_checkFetchedForSet("paymentTermsNote");
		this._persistence_propertyChange("paymentTermsNote", this.paymentTermsNote, paymentTermsNote);
		this.paymentTermsNote = paymentTermsNote;
	}
	
	public String _persistence_get_paymentTermDescription() {
		this._persistence_checkFetched("paymentTermDescription");
		return this.paymentTermDescription;
	}
	
	public void _persistence_set_paymentTermDescription(String paymentTermDescription) {
		this._persistence_checkFetchedForSet("paymentTermDescription");
		this._persistence_propertyChange("paymentTermDescription", this.paymentTermDescription, paymentTermDescription);
		this.paymentTermDescription = paymentTermDescription;
	}
	
	// Creates the holder lazily around whatever the field holds at that moment and marks it newly
	// woven so the next _persistence_get_sender_vh re-syncs it; an existing holder is kept as is.
	protected void _persistence_initialize_sender_vh() {
		if (this._persistence_sender_vh == null) {
			this._persistence_sender_vh = new ValueHolder(this.sender);
			this._persistence_sender_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	// If the holder is coordinated with the property or newly created, the reference is read
	// through _persistence_get_sender and written back with _persistence_set_sender when it
	// differs by identity from the holder's value, so the holder returned matches what the getter
	// sees.
	public WeavedAttributeValueHolderInterface _persistence_get_sender_vh() {
		_persistence_initialize_sender_vh();
		if (this._persistence_sender_vh.isCoordinatedWithProperty() || this._persistence_sender_vh.isNewlyWeavedValueHolder()) {
			BID_XRechnungTradeParty sender = this._persistence_get_sender();
			if (sender != this._persistence_sender_vh.getValue()) {
				this._persistence_set_sender(sender);
			}
		}
		return this._persistence_sender_vh;
	}
	
	// Installs a holder supplied from outside. If it is already instantiated, its value is copied
	// into the field through _persistence_set_sender, and only when the reference differs.
	// Otherwise the field is set to null so no stale party remains and the next read goes through
	// the new holder.
	public void _persistence_set_sender_vh(WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_sender_vh = valueHolder;
		if (this._persistence_sender_vh.isInstantiated()) {
			BID_XRechnungTradeParty sender = this._persistence_get_sender();
			Object newSender = this._persistence_sender_vh.getValue();
			if(sender != newSender) {
				this._persistence_set_sender((BID_XRechnungTradeParty)newSender);
			}
		} else {
			this.sender = null;
		}
	}
	
	// The holder, not the field, is the source of truth: each read takes getValue and overwrites
	// the field, so a value written straight into the field, for example by _persistence_set, is
	// replaced on the next call.
	public BID_XRechnungTradeParty _persistence_get_sender() {
		this._persistence_checkFetched("sender");
		_persistence_initialize_sender_vh();
		this.sender = (BID_XRechnungTradeParty)this._persistence_sender_vh.getValue();
		return this.sender;
	}
	
	// Reloads the field from the holder before the change event so the event carries the holder's
	// current value as old value rather than a stale field. Then the new reference is stored in
	// both field and holder so they agree. Example: with field null but holder holding party P,
	// setting Q reports P to Q.
	public void _persistence_set_sender(BID_XRechnungTradeParty sender) {
		this._persistence_checkFetchedForSet("sender");
		_persistence_initialize_sender_vh();
		this.sender = (BID_XRechnungTradeParty)this._persistence_sender_vh.getValue();
		this._persistence_propertyChange("sender", this.sender, sender);
		this.sender = sender;
		this._persistence_sender_vh.setValue(sender);
	}
	
	public String _persistence_get_subjectNote() {
		this._persistence_checkFetched("subjectNote");
		return this.subjectNote;
	}
	
	public void _persistence_set_subjectNote(String subjectNote) {
		this._persistence_checkFetchedForSet("subjectNote");
		this._persistence_propertyChange("subjectNote", this.subjectNote, subjectNote);
		this.subjectNote = subjectNote;
	}
	
	public String _persistence_get_boReferencedDocumentId() {
		this._persistence_checkFetched("boReferencedDocumentId");
		return this.boReferencedDocumentId;
	}
	
	public void _persistence_set_boReferencedDocumentId(String boReferencedDocumentId) {
		this._persistence_checkFetchedForSet("boReferencedDocumentId");
		this._persistence_propertyChange("boReferencedDocumentId", this.boReferencedDocumentId, boReferencedDocumentId);
		this.boReferencedDocumentId = boReferencedDocumentId;
	}
	
	public Date _persistence_get_ireferencedIssueDate() {
		this._persistence_checkFetched("ireferencedIssueDate");
		return this.ireferencedIssueDate;
	}
	
	public void _persistence_set_ireferencedIssueDate(Date ireferencedIssueDate) {
		this._persistence_checkFetchedForSet("ireferencedIssueDate");
		this._persistence_propertyChange("ireferencedIssueDate", this.ireferencedIssueDate, ireferencedIssueDate);
		this.ireferencedIssueDate = ireferencedIssueDate;
	}
	
	public Date _persistence_get_invoicePeriodStartDate() {
		this._persistence_checkFetched("invoicePeriodStartDate");
		return this.invoicePeriodStartDate;
	}
	
	public void _persistence_set_invoicePeriodStartDate(Date invoicePeriodStartDate) {
		this._persistence_checkFetchedForSet("invoicePeriodStartDate");
		this._persistence_propertyChange("invoicePeriodStartDate", this.invoicePeriodStartDate, invoicePeriodStartDate);
		this.invoicePeriodStartDate = invoicePeriodStartDate;
	}
	
	public String _persistence_get_projectReferenceId() {
		this._persistence_checkFetched("projectReferenceId");
		return this.projectReferenceId;
	}
	
	public void _persistence_set_projectReferenceId(String projectReferenceId) {
		this._persistence_checkFetchedForSet("projectReferenceId");
		this._persistence_propertyChange("projectReferenceId", this.projectReferenceId, projectReferenceId);
		this.projectReferenceId = projectReferenceId;
	}
	
	public String _persistence_get_ddocumentReferenceId() {
		this._persistence_checkFetched("ddocumentReferenceId");
		return this.ddocumentReferenceId;
	}
	
	public void _persistence_set_ddocumentReferenceId(String ddocumentReferenceId) {
		this._persistence_checkFetchedForSet("ddocumentReferenceId");
		this._persistence_propertyChange("ddocumentReferenceId", this.ddocumentReferenceId, ddocumentReferenceId);
		this.ddocumentReferenceId = ddocumentReferenceId;
	}
	
	public Date _persistence_get_invoicePeriodEndDate() {
		this._persistence_checkFetched("invoicePeriodEndDate");
		return this.invoicePeriodEndDate;
	}
	
	public void _persistence_set_invoicePeriodEndDate(Date invoicePeriodEndDate) {
		this._persistence_checkFetchedForSet("invoicePeriodEndDate");
		this._persistence_propertyChange("invoicePeriodEndDate", this.invoicePeriodEndDate, invoicePeriodEndDate);
		this.invoicePeriodEndDate = invoicePeriodEndDate;
	}
	
	public String _persistence_get_orderReferenceId() {
		this._persistence_checkFetched("orderReferenceId");
		return this.orderReferenceId;
	}
	
	public void _persistence_set_orderReferenceId(String orderReferenceId) {
		this._persistence_checkFetchedForSet("orderReferenceId");
		this._persistence_propertyChange("orderReferenceId", this.orderReferenceId, orderReferenceId);
		this.orderReferenceId = orderReferenceId;
	}
	
	public BigDecimal _persistence_get_payableAmount() {
		this._persistence_checkFetched("payableAmount");
		return this.payableAmount;
	}
	
	public void _persistence_set_payableAmount(BigDecimal payableAmount) {
		this._persistence_checkFetchedForSet("payableAmount");
		this._persistence_propertyChange("payableAmount", this.payableAmount, payableAmount);
		this.payableAmount = payableAmount;
	}
	
	public String _persistence_get_shipToZIP() {
		this._persistence_checkFetched("shipToZIP");
		return this.shipToZIP;
	}
	
	public void _persistence_set_shipToZIP(String shipToZIP) {
		this._persistence_checkFetchedForSet("shipToZIP");
		this._persistence_propertyChange("shipToZIP", this.shipToZIP, shipToZIP);
		this.shipToZIP = shipToZIP;
	}
	
	public String _persistence_get_spProjectName() {
		this._persistence_checkFetched("spProjectName");
		return this.spProjectName;
	}
	
	public void _persistence_set_spProjectName(String spProjectName) {
		this._persistence_checkFetchedForSet("spProjectName");
		this._persistence_propertyChange("spProjectName", this.spProjectName, spProjectName);
		this.spProjectName = spProjectName;
	}
	
	// Returns the primitive directly, so an unset ccid reads as 0 and never as null.
	public long _persistence_get_ccid() {
		this._persistence_checkFetched("ccid");
		return this.ccid;
	}
	
	// Both values are boxed with new Long, giving fresh objects each call, and the field is
	// assigned only after the event. Example: setting 42 over 0 reports Long 0 as old and Long 42
	// as new.
	public void _persistence_set_ccid(long ccid) {
		this._persistence_checkFetchedForSet("ccid");
		this._persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
		this.ccid = ccid;
	}
	
	public String _persistence_get_ownStreet() {
		this._persistence_checkFetched("ownStreet");
		return this.ownStreet;
	}
	
	public void _persistence_set_ownStreet(String ownStreet) {
		this._persistence_checkFetchedForSet("ownStreet");
		this._persistence_propertyChange("ownStreet", this.ownStreet, ownStreet);
		this.ownStreet = ownStreet;
	}
	
	public BigDecimal _persistence_get_allowanceTotalAmount() {
		this._persistence_checkFetched("allowanceTotalAmount");
		return this.allowanceTotalAmount;
	}
	
	public void _persistence_set_allowanceTotalAmount(BigDecimal allowanceTotalAmount) {
		this._persistence_checkFetchedForSet("allowanceTotalAmount");
		this._persistence_propertyChange("allowanceTotalAmount", this.allowanceTotalAmount, allowanceTotalAmount);
		this.allowanceTotalAmount = allowanceTotalAmount;
	}
	
	public String _persistence_get_currency() {
		this._persistence_checkFetched("currency");
		return this.currency;
	}
	
	public void _persistence_set_currency(String currency) {
		this._persistence_checkFetchedForSet("currency");
		this._persistence_propertyChange("currency", this.currency, currency);
		this.currency = currency;
	}
	
	public Date _persistence_get_deliveryDate() {
		this._persistence_checkFetched("deliveryDate");
		return this.deliveryDate;
	}
	
	public void _persistence_set_deliveryDate(Date deliveryDate) {
		this._persistence_checkFetchedForSet("deliveryDate");
		this._persistence_propertyChange("deliveryDate", this.deliveryDate, deliveryDate);
		this.deliveryDate = deliveryDate;
	}
	
	public int _persistence_get_seq() {
		this._persistence_checkFetched("seq");
		return this.seq;
	}
	
	// Boxes old and new seq with new Integer for the event; setting the same number again still
	// produces an event with two equal but distinct objects.
	public void _persistence_set_seq(int seq) {
		this._persistence_checkFetchedForSet("seq");
		this._persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
		this.seq = seq;
	}
	
	public String _persistence_get_taxCurrencyCode() {
		this._persistence_checkFetched("taxCurrencyCode");
		return this.taxCurrencyCode;
	}
	
	public void _persistence_set_taxCurrencyCode(String taxCurrencyCode) {
		this._persistence_checkFetchedForSet("taxCurrencyCode");
		this._persistence_propertyChange("taxCurrencyCode", this.taxCurrencyCode, taxCurrencyCode);
		this.taxCurrencyCode = taxCurrencyCode;
	}
	
	public Date _persistence_get_ddeliveryPeriodFrom() {
		this._persistence_checkFetched("ddeliveryPeriodFrom");
		return this.ddeliveryPeriodFrom;
	}
	
	public void _persistence_set_ddeliveryPeriodFrom(Date ddeliveryPeriodFrom) {
		this._persistence_checkFetchedForSet("ddeliveryPeriodFrom");
		this._persistence_propertyChange("ddeliveryPeriodFrom", this.ddeliveryPeriodFrom, ddeliveryPeriodFrom);
		this.ddeliveryPeriodFrom = ddeliveryPeriodFrom;
	}
	
	public String _persistence_get_contractDocumentReferenceId() {
		this._persistence_checkFetched("contractDocumentReferenceId");
		return this.contractDocumentReferenceId;
	}
	
	public void _persistence_set_contractDocumentReferenceId(String contractDocumentReferenceId) {
		this._persistence_checkFetchedForSet("contractDocumentReferenceId");
		this._persistence_propertyChange("contractDocumentReferenceId", this.contractDocumentReferenceId, contractDocumentReferenceId);
		this.contractDocumentReferenceId = contractDocumentReferenceId;
	}
	
	public String _persistence_get_ownTaxId() {
		this._persistence_checkFetched("ownTaxId");
		return this.ownTaxId;
	}
	
	public void _persistence_set_ownTaxId(String ownTaxId) {
		this._persistence_checkFetchedForSet("ownTaxId");
		this._persistence_propertyChange("ownTaxId", this.ownTaxId, ownTaxId);
		this.ownTaxId = ownTaxId;
	}
	
	public String _persistence_get_documentName() {
		this._persistence_checkFetched("documentName");
		return this.documentName;
	}
	
	public void _persistence_set_documentName(String documentName) {
		this._persistence_checkFetchedForSet("documentName");
		this._persistence_propertyChange("documentName", this.documentName, documentName);
		this.documentName = documentName;
	}
	
	public String _persistence_get_contactReferencedDocument() {
		this._persistence_checkFetched("contactReferencedDocument");
		return this.contactReferencedDocument;
	}
	
	public void _persistence_set_contactReferencedDocument(String contactReferencedDocument) {
		this._persistence_checkFetchedForSet("contactReferencedDocument");
		this._persistence_propertyChange("contactReferencedDocument", this.contactReferencedDocument, contactReferencedDocument);
		this.contactReferencedDocument = contactReferencedDocument;
	}
	
	public String _persistence_get_vatDueDateTypeCode() {
		this._persistence_checkFetched("vatDueDateTypeCode");
		return this.vatDueDateTypeCode;
	}
	
	public void _persistence_set_vatDueDateTypeCode(String vatDueDateTypeCode) {
		this._persistence_checkFetchedForSet("vatDueDateTypeCode");
		this._persistence_propertyChange("vatDueDateTypeCode", this.vatDueDateTypeCode, vatDueDateTypeCode);
		this.vatDueDateTypeCode = vatDueDateTypeCode;
	}
	
	public String _persistence_get_ooFullPlaintextInfo() {
		this._persistence_checkFetched("ooFullPlaintextInfo");
		return this.ooFullPlaintextInfo;
	}
	
	public void _persistence_set_ooFullPlaintextInfo(String ooFullPlaintextInfo) {
		this._persistence_checkFetchedForSet("ooFullPlaintextInfo");
		this._persistence_propertyChange("ooFullPlaintextInfo", this.ooFullPlaintextInfo, ooFullPlaintextInfo);
		this.ooFullPlaintextInfo = ooFullPlaintextInfo;
	}
	
	public String _persistence_get_daCountryId() {
		this._persistence_checkFetched("daCountryId");
		return this.daCountryId;
	}
	
	public void _persistence_set_daCountryId(String daCountryId) {
		this._persistence_checkFetchedForSet("daCountryId");
		this._persistence_propertyChange("daCountryId", this.daCountryId, daCountryId);
		this.daCountryId = daCountryId;
	}
	
	public String _persistence_get_trPartyTaxSchemeCompanyId() {
		this._persistence_checkFetched("trPartyTaxSchemeCompanyId");
		return this.trPartyTaxSchemeCompanyId;
	}
	
	public void _persistence_set_trPartyTaxSchemeCompanyId(String trPartyTaxSchemeCompanyId) {
		this._persistence_checkFetchedForSet("trPartyTaxSchemeCompanyId");
		this._persistence_propertyChange("trPartyTaxSchemeCompanyId", this.trPartyTaxSchemeCompanyId, trPartyTaxSchemeCompanyId);
		this.trPartyTaxSchemeCompanyId = trPartyTaxSchemeCompanyId;
	}
	
	public BigDecimal _persistence_get_chargeTotalAmount() {
		this._persistence_checkFetched("chargeTotalAmount");
		return this.chargeTotalAmount;
	}
	
	public void _persistence_set_chargeTotalAmount(BigDecimal chargeTotalAmount) {
		this._persistence_checkFetchedForSet("chargeTotalAmount");
		this._persistence_propertyChange("chargeTotalAmount", this.chargeTotalAmount, chargeTotalAmount);
		this.chargeTotalAmount = chargeTotalAmount;
	}
	
	public List _persistence_get_allowances() {
		this._persistence_checkFetched("allowances");
		return this.allowances;
	}
	
	public void _persistence_set_allowances(List allowances) {
		this._persistence_checkFetchedForSet("allowances");
		this._persistence_propertyChange("allowances", this.allowances, allowances);
		this.allowances = allowances;
	}
	
	public String _persistence_get_documentCode() {
		this._persistence_checkFetched("documentCode");
		return this.documentCode;
	}
	
	public void _persistence_set_documentCode(String documentCode) {
		this._persistence_checkFetchedForSet("documentCode");
		this._persistence_propertyChange("documentCode", this.documentCode, documentCode);
		this.documentCode = documentCode;
	}
	
	public Date _persistence_get_ddeliveryPeriodTo() {
		this._persistence_checkFetched("ddeliveryPeriodTo");
		return this.ddeliveryPeriodTo;
	}
	
	public void _persistence_set_ddeliveryPeriodTo(Date ddeliveryPeriodTo) {
		this._persistence_checkFetchedForSet("ddeliveryPeriodTo");
		this._persistence_propertyChange("ddeliveryPeriodTo", this.ddeliveryPeriodTo, ddeliveryPeriodTo);
		this.ddeliveryPeriodTo = ddeliveryPeriodTo;
	}
	
	public List _persistence_get_notes() {
		this._persistence_checkFetched("notes");
		return this.notes;
	}
	
	// Called by internalGetNotes with a new empty list when the field is null, so on a fresh
	// object the first getNotes call already records a change from null to an empty list.
	public void _persistence_set_notes(List notes) {
		this._persistence_checkFetchedForSet("notes");
		this._persistence_propertyChange("notes", this.notes, notes);
		this.notes = notes;
	}
	
	public List _persistence_get_exportableItems() {
		this._persistence_checkFetched("exportableItems");
		return this.exportableItems;
	}
	
	public void _persistence_set_exportableItems(List exportableItems) {
		this._persistence_checkFetchedForSet("exportableItems");
		this._persistence_propertyChange("exportableItems", this.exportableItems, exportableItems);
		this.exportableItems = exportableItems;
	}
	
	public String _persistence_get_ownLocation() {
		this._persistence_checkFetched("ownLocation");
		return this.ownLocation;
	}
	
	public void _persistence_set_ownLocation(String ownLocation) {
		this._persistence_checkFetchedForSet("ownLocation");
		this._persistence_propertyChange("ownLocation", this.ownLocation, ownLocation);
		this.ownLocation = ownLocation;
	}
	
	public Date _persistence_get_dueDate() {
		this._persistence_checkFetched("dueDate");
		return this.dueDate;
	}
	
	public void _persistence_set_dueDate(Date dueDate) {
		this._persistence_checkFetchedForSet("dueDate");
		this._persistence_propertyChange("dueDate", this.dueDate, dueDate);
		this.dueDate = dueDate;
	}
	
	public String _persistence_get_ownCountry() {
		this._persistence_checkFetched("ownCountry");
		return this.ownCountry;
	}
	
	public void _persistence_set_ownCountry(String ownCountry) {
		this._persistence_checkFetchedForSet("ownCountry");
		this._persistence_propertyChange("ownCountry", this.ownCountry, ownCountry);
		this.ownCountry = ownCountry;
	}
	
	public BigDecimal _persistence_get_taxExclusiveAmount() {
		this._persistence_checkFetched("taxExclusiveAmount");
		return this.taxExclusiveAmount;
	}
	
	public void _persistence_set_taxExclusiveAmount(BigDecimal taxExclusiveAmount) {
		this._persistence_checkFetchedForSet("taxExclusiveAmount");
		this._persistence_propertyChange("taxExclusiveAmount", this.taxExclusiveAmount, taxExclusiveAmount);
		this.taxExclusiveAmount = taxExclusiveAmount;
	}
	
	public String _persistence_get_deliveryPartyName() {
		this._persistence_checkFetched("deliveryPartyName");
		return this.deliveryPartyName;
	}
	
	public void _persistence_set_deliveryPartyName(String deliveryPartyName) {
		this._persistence_checkFetchedForSet("deliveryPartyName");
		this._persistence_propertyChange("deliveryPartyName", this.deliveryPartyName, deliveryPartyName);
		this.deliveryPartyName = deliveryPartyName;
	}
	
	public String _persistence_get_trPartyTaxSchemeId() {
		this._persistence_checkFetched("trPartyTaxSchemeId");
		return this.trPartyTaxSchemeId;
	}
	
	public void _persistence_set_trPartyTaxSchemeId(String trPartyTaxSchemeId) {
		this._persistence_checkFetchedForSet("trPartyTaxSchemeId");
		this._persistence_propertyChange("trPartyTaxSchemeId", this.trPartyTaxSchemeId, trPartyTaxSchemeId);
		this.trPartyTaxSchemeId = trPartyTaxSchemeId;
	}
	
	public String _persistence_get_ireferencedDocumentId() {
		this._persistence_checkFetched("ireferencedDocumentId");
		return this.ireferencedDocumentId;
	}
	
	public void _persistence_set_ireferencedDocumentId(String ireferencedDocumentId) {
		this._persistence_checkFetchedForSet("ireferencedDocumentId");
		this._persistence_propertyChange("ireferencedDocumentId", this.ireferencedDocumentId, ireferencedDocumentId);
		this.ireferencedDocumentId = ireferencedDocumentId;
	}
	
	public String _persistence_get_daStreet() {
		this._persistence_checkFetched("daStreet");
		return this.daStreet;
	}
	
	public void _persistence_set_daStreet(String daStreet) {
		this._persistence_checkFetchedForSet("daStreet");
		this._persistence_propertyChange("daStreet", this.daStreet, daStreet);
		this.daStreet = daStreet;
	}
	
	// Returns the raw list, possibly null; internalGetArDocuments relies on this null to decide
	// when to install an empty list.
	public List _persistence_get_arDocuments() {
		this._persistence_checkFetched("arDocuments");
		return this.arDocuments;
	}
	
	public void _persistence_set_arDocuments(List arDocuments) {
		this._persistence_checkFetchedForSet("arDocuments");
		this._persistence_propertyChange("arDocuments", this.arDocuments, arDocuments);
		this.arDocuments = arDocuments;
	}
	
	public String _persistence_get_ownZIP() {
		this._persistence_checkFetched("ownZIP");
		return this.ownZIP;
	}
	
	public void _persistence_set_ownZIP(String ownZIP) {
		this._persistence_checkFetchedForSet("ownZIP");
		this._persistence_propertyChange("ownZIP", this.ownZIP, ownZIP);
		this.ownZIP = ownZIP;
	}
	
	public String _persistence_get_daCity() {
		this._persistence_checkFetched("daCity");
		return this.daCity;
	}
	
	public void _persistence_set_daCity(String daCity) {
		this._persistence_checkFetchedForSet("daCity");
		this._persistence_propertyChange("daCity", this.daCity, daCity);
		this.daCity = daCity;
	}
	
	public String _persistence_get_filenameExport() {
		this._persistence_checkFetched("filenameExport");
		return this.filenameExport;
	}
	
	public void _persistence_set_filenameExport(String filenameExport) {
		this._persistence_checkFetchedForSet("filenameExport");
		this._persistence_propertyChange("filenameExport", this.filenameExport, filenameExport);
		this.filenameExport = filenameExport;
	}
	
	public String _persistence_get_profileID() {
		this._persistence_checkFetched("profileID");
		return this.profileID;
	}
	
	public void _persistence_set_profileID(String profileID) {
		this._persistence_checkFetchedForSet("profileID");
		this._persistence_propertyChange("profileID", this.profileID, profileID);
		this.profileID = profileID;
	}
	
	public List _persistence_get_tradeSettlements() {
		this._persistence_checkFetched("tradeSettlements");
		return this.tradeSettlements;
	}
	
	public void _persistence_set_tradeSettlements(List tradeSettlements) {
		this._persistence_checkFetchedForSet("tradeSettlements");
		this._persistence_propertyChange("tradeSettlements", this.tradeSettlements, tradeSettlements);
		this.tradeSettlements = tradeSettlements;
	}
	
	public List _persistence_get_cashDiscounts() {
		this._persistence_checkFetched("cashDiscounts");
		return this.cashDiscounts;
	}
	
	public void _persistence_set_cashDiscounts(List cashDiscounts) {
		this._persistence_checkFetchedForSet("cashDiscounts");
		this._persistence_propertyChange("cashDiscounts", this.cashDiscounts, cashDiscounts);
		this.cashDiscounts = cashDiscounts;
	}
	
	public List _persistence_get_persistedInvoices() {
		this._persistence_checkFetched("persistedInvoices");
		return this.persistedInvoices;
	}
	
	public void _persistence_set_persistedInvoices(List persistedInvoices) {
		this._persistence_checkFetchedForSet("persistedInvoices");
		this._persistence_propertyChange("persistedInvoices", this.persistedInvoices, persistedInvoices);
		this.persistedInvoices = persistedInvoices;
	}
	
	public BigDecimal _persistence_get_taxInclusiveAmount() {
		this._persistence_checkFetched("taxInclusiveAmount");
		return this.taxInclusiveAmount;
	}
	
	public void _persistence_set_taxInclusiveAmount(BigDecimal taxInclusiveAmount) {
		this._persistence_checkFetchedForSet("taxInclusiveAmount");
		this._persistence_propertyChange("taxInclusiveAmount", this.taxInclusiveAmount, taxInclusiveAmount);
		this.taxInclusiveAmount = taxInclusiveAmount;
	}
	
	public String _persistence_get_shipToOrganisationId() {
		this._persistence_checkFetched("shipToOrganisationId");
		return this.shipToOrganisationId;
	}
	
	public void _persistence_set_shipToOrganisationId(String shipToOrganisationId) {
		this._persistence_checkFetchedForSet("shipToOrganisationId");
		this._persistence_propertyChange("shipToOrganisationId", this.shipToOrganisationId, shipToOrganisationId);
		this.shipToOrganisationId = shipToOrganisationId;
	}
	
	public String _persistence_get_customizationID() {
		this._persistence_checkFetched("customizationID");
		return this.customizationID;
	}
	
	public void _persistence_set_customizationID(String customizationID) {
		this._persistence_checkFetchedForSet("customizationID");
		this._persistence_propertyChange("customizationID", this.customizationID, customizationID);
		this.customizationID = customizationID;
	}
	
	public String _persistence_get_deliveryLocationId() {
		this._persistence_checkFetched("deliveryLocationId");
		return this.deliveryLocationId;
	}
	
	public void _persistence_set_deliveryLocationId(String deliveryLocationId) {
		this._persistence_checkFetchedForSet("deliveryLocationId");
		this._persistence_propertyChange("deliveryLocationId", this.deliveryLocationId, deliveryLocationId);
		this.deliveryLocationId = deliveryLocationId;
	}
	
	public String _persistence_get_soReferencedDocumentId() {
		this._persistence_checkFetched("soReferencedDocumentId");
		return this.soReferencedDocumentId;
	}
	
	public void _persistence_set_soReferencedDocumentId(String soReferencedDocumentId) {
		this._persistence_checkFetchedForSet("soReferencedDocumentId");
		this._persistence_propertyChange("soReferencedDocumentId", this.soReferencedDocumentId, soReferencedDocumentId);
		this.soReferencedDocumentId = soReferencedDocumentId;
	}
	
	public List _persistence_get_paymentMeans() {
		this._persistence_checkFetched("paymentMeans");
		return this.paymentMeans;
	}
	
	public void _persistence_set_paymentMeans(List paymentMeans) {
		this._persistence_checkFetchedForSet("paymentMeans");
		this._persistence_propertyChange("paymentMeans", this.paymentMeans, paymentMeans);
		this.paymentMeans = paymentMeans;
	}
	
	public String _persistence_get_biDocumentReference() {
		this._persistence_checkFetched("biDocumentReference");
		return this.biDocumentReference;
	}
	
	public void _persistence_set_biDocumentReference(String biDocumentReference) {
		this._persistence_checkFetchedForSet("biDocumentReference");
		this._persistence_propertyChange("biDocumentReference", this.biDocumentReference, biDocumentReference);
		this.biDocumentReference = biDocumentReference;
	}
	
	// Same holder protocol as sender, over _persistence_receipient_vh; the two holders are
	// independent, so loading one never loads the other.
	protected void _persistence_initialize_receipient_vh() {
		if (this._persistence_receipient_vh == null) {
			this._persistence_receipient_vh = new ValueHolder(this.receipient);
			this._persistence_receipient_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	public WeavedAttributeValueHolderInterface _persistence_get_receipient_vh() {
		_persistence_initialize_receipient_vh();
		if (this._persistence_receipient_vh.isCoordinatedWithProperty() || this._persistence_receipient_vh.isNewlyWeavedValueHolder()) {
			BID_XRechnungTradeParty receipient = this._persistence_get_receipient();
			if (receipient != this._persistence_receipient_vh.getValue()) {
				this._persistence_set_receipient(receipient);
			}
		}
		return this._persistence_receipient_vh;
	}
	
	// A holder that is not instantiated nulls the receipient field, so _persistence_get with
	// "receipient" returns null until the holder is read through _persistence_get_receipient.
	public void _persistence_set_receipient_vh(WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_receipient_vh = valueHolder;
		if (this._persistence_receipient_vh.isInstantiated()) {
			BID_XRechnungTradeParty receipient = this._persistence_get_receipient();
			Object newReceipient = this._persistence_receipient_vh.getValue();
			if(receipient != newReceipient) {
				this._persistence_set_receipient((BID_XRechnungTradeParty)newReceipient);
			}
		} else {
			this.receipient = null;
		}
	}
	
	// Each call overwrites the field with the holder's value, so after
	// _persistence_set_receipient_vh the getter returns the new holder's party.
	public BID_XRechnungTradeParty _persistence_get_receipient() {
		this._persistence_checkFetched("receipient");
		_persistence_initialize_receipient_vh();
		this.receipient = (BID_XRechnungTradeParty)this._persistence_receipient_vh.getValue();
		return this.receipient;
	}
	
	// Takes the old value from the holder before the event, then updates field and holder
	// together, keeping them equal after every call.
	public void _persistence_set_receipient(BID_XRechnungTradeParty receipient) {
		this._persistence_checkFetchedForSet("receipient");
		_persistence_initialize_receipient_vh();
		this.receipient = (BID_XRechnungTradeParty)this._persistence_receipient_vh.getValue();
		this._persistence_propertyChange("receipient", this.receipient, receipient);
		this.receipient = receipient;
		this._persistence_receipient_vh.setValue(receipient);
	}
	
	public String _persistence_get_daPostalZone() {
		this._persistence_checkFetched("daPostalZone");
		return this.daPostalZone;
	}
	
	public void _persistence_set_daPostalZone(String daPostalZone) {
		this._persistence_checkFetchedForSet("daPostalZone");
		this._persistence_propertyChange("daPostalZone", this.daPostalZone, daPostalZone);
		this.daPostalZone = daPostalZone;
	}
	
	public String _persistence_get_paymentTermsDescription() {
		this._persistence_checkFetched("paymentTermsDescription");
		return this.paymentTermsDescription;
	}
	
	public void _persistence_set_paymentTermsDescription(String paymentTermsDescription) {
		this._persistence_checkFetchedForSet("paymentTermsDescription");
		this._persistence_propertyChange("paymentTermsDescription", this.paymentTermsDescription, paymentTermsDescription);
		this.paymentTermsDescription = paymentTermsDescription;
	}
	
	public String _persistence_get_orderReferenceSalesOrderId() {
		this._persistence_checkFetched("orderReferenceSalesOrderId");
		return this.orderReferenceSalesOrderId;
	}
	
	public void _persistence_set_orderReferenceSalesOrderId(String orderReferenceSalesOrderId) {
		this._persistence_checkFetchedForSet("orderReferenceSalesOrderId");
		this._persistence_propertyChange("orderReferenceSalesOrderId", this.orderReferenceSalesOrderId, orderReferenceSalesOrderId);
		this.orderReferenceSalesOrderId = orderReferenceSalesOrderId;
	}
	
	public Date _persistence_get_invoicePeriodStart() {
		this._persistence_checkFetched("invoicePeriodStart");
		return this.invoicePeriodStart;
	}
	
	public void _persistence_set_invoicePeriodStart(Date invoicePeriodStart) {
		this._persistence_checkFetchedForSet("invoicePeriodStart");
		this._persistence_propertyChange("invoicePeriodStart", this.invoicePeriodStart, invoicePeriodStart);
		this.invoicePeriodStart = invoicePeriodStart;
	}
	
	public Date _persistence_get_taxPointDate() {
		this._persistence_checkFetched("taxPointDate");
		return this.taxPointDate;
	}
	
	public void _persistence_set_taxPointDate(Date taxPointDate) {
		this._persistence_checkFetchedForSet("taxPointDate");
		this._persistence_propertyChange("taxPointDate", this.taxPointDate, taxPointDate);
		this.taxPointDate = taxPointDate;
	}
	
	public String _persistence_get_filenameImport() {
		this._persistence_checkFetched("filenameImport");
		return this.filenameImport;
	}
	
	public void _persistence_set_filenameImport(String filenameImport) {
		this._persistence_checkFetchedForSet("filenameImport");
		this._persistence_propertyChange("filenameImport", this.filenameImport, filenameImport);
		this.filenameImport = filenameImport;
	}
	
	public List _persistence_get_tradeSettlementPayments() {
		this._persistence_checkFetched("tradeSettlementPayments");
		return this.tradeSettlementPayments;
	}
	
	public void _persistence_set_tradeSettlementPayments(List tradeSettlementPayments) {
		this._persistence_checkFetchedForSet("tradeSettlementPayments");
		this._persistence_propertyChange("tradeSettlementPayments", this.tradeSettlementPayments, tradeSettlementPayments);
		this.tradeSettlementPayments = tradeSettlementPayments;
	}
	
	public String _persistence_get_spProjectId() {
		this._persistence_checkFetched("spProjectId");
		return this.spProjectId;
	}
	
	public void _persistence_set_spProjectId(String spProjectId) {
		this._persistence_checkFetchedForSet("spProjectId");
		this._persistence_propertyChange("spProjectId", this.spProjectId, spProjectId);
		this.spProjectId = spProjectId;
	}
	
	public List _persistence_get_taxTotals() {
		this._persistence_checkFetched("taxTotals");
		return this.taxTotals;
	}
	
	public void _persistence_set_taxTotals(List taxTotals) {
		this._persistence_checkFetchedForSet("taxTotals");
		this._persistence_propertyChange("taxTotals", this.taxTotals, taxTotals);
		this.taxTotals = taxTotals;
	}
	
	public String _persistence_get_payeePartyId() {
		this._persistence_checkFetched("payeePartyId");
		return this.payeePartyId;
	}
	
	public void _persistence_set_payeePartyId(String payeePartyId) {
		this._persistence_checkFetchedForSet("payeePartyId");
		this._persistence_propertyChange("payeePartyId", this.payeePartyId, payeePartyId);
		this.payeePartyId = payeePartyId;
	}
	
	public Date _persistence_get_issueDate() {
		this._persistence_checkFetched("issueDate");
		return this.issueDate;
	}
	
	public void _persistence_set_issueDate(Date issueDate) {
		this._persistence_checkFetchedForSet("issueDate");
		this._persistence_propertyChange("issueDate", this.issueDate, issueDate);
		this.issueDate = issueDate;
	}
	
	public String _persistence_get_shipToCountry() {
		this._persistence_checkFetched("shipToCountry");
		return this.shipToCountry;
	}
	
	public void _persistence_set_shipToCountry(String shipToCountry) {
		this._persistence_checkFetchedForSet("shipToCountry");
		this._persistence_propertyChange("shipToCountry", this.shipToCountry, shipToCountry);
		this.shipToCountry = shipToCountry;
	}
	
	public String _persistence_get_trPartyName() {
		this._persistence_checkFetched("trPartyName");
		return this.trPartyName;
	}
	
	public void _persistence_set_trPartyName(String trPartyName) {
		this._persistence_checkFetchedForSet("trPartyName");
		this._persistence_propertyChange("trPartyName", this.trPartyName, trPartyName);
		this.trPartyName = trPartyName;
	}
	
	public String _persistence_get_ownForeignOID() {
		this._persistence_checkFetched("ownForeignOID");
		return this.ownForeignOID;
	}
	
	public void _persistence_set_ownForeignOID(String ownForeignOID) {
		this._persistence_checkFetchedForSet("ownForeignOID");
		this._persistence_propertyChange("ownForeignOID", this.ownForeignOID, ownForeignOID);
		this.ownForeignOID = ownForeignOID;
	}
	
	public String _persistence_get_daCountrySubentity() {
		this._persistence_checkFetched("daCountrySubentity");
		return this.daCountrySubentity;
	}
	
	public void _persistence_set_daCountrySubentity(String daCountrySubentity) {
		this._persistence_checkFetchedForSet("daCountrySubentity");
		this._persistence_propertyChange("daCountrySubentity", this.daCountrySubentity, daCountrySubentity);
		this.daCountrySubentity = daCountrySubentity;
	}
	
	// Returns the flag as stored; before the first insert it can differ from what will be saved,
	// since fillContent sets it to false.
	public boolean _persistence_get_processed() {
		this._persistence_checkFetched("processed");
		return this.processed;
	}
	
	// new Boolean creates distinct objects, so old and new are never the same reference even when
	// equal; false over false reports two separate Boolean(false) objects.
	public void _persistence_set_processed(boolean processed) {
		this._persistence_checkFetchedForSet("processed");
		this._persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
		this.processed = processed;
	}
	
	public List _persistence_get_logisticServiceCharges() {
		this._persistence_checkFetched("logisticServiceCharges");
		return this.logisticServiceCharges;
	}
	
	public void _persistence_set_logisticServiceCharges(List logisticServiceCharges) {
		this._persistence_checkFetchedForSet("logisticServiceCharges");
		this._persistence_propertyChange("logisticServiceCharges", this.logisticServiceCharges, logisticServiceCharges);
		this.logisticServiceCharges = logisticServiceCharges;
	}
	
	// Like the other two initialisers, wraps the current field in a fresh holder only when none
	// exists yet; repeated calls reuse it.
	protected void _persistence_initialize_headEntry_vh() {
		if (this._persistence_headEntry_vh == null) {
			this._persistence_headEntry_vh = new ValueHolder(this.headEntry);
			this._persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	public WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
		_persistence_initialize_headEntry_vh();
		if (this._persistence_headEntry_vh.isCoordinatedWithProperty() || this._persistence_headEntry_vh.isNewlyWeavedValueHolder()) {
			OSInterchangeHead headEntry = this._persistence_get_headEntry();
			if (headEntry != this._persistence_headEntry_vh.getValue()) {
				this._persistence_set_headEntry(headEntry);
			}
		}
		return this._persistence_headEntry_vh;
	}
	
	// When a new head holder is installed, only this field is refreshed or cleared; the head's
	// XRechnungItems list is not touched, unlike in setHeadEntry.
	public void _persistence_set_headEntry_vh(WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_headEntry_vh = valueHolder;
		if (this._persistence_headEntry_vh.isInstantiated()) {
			OSInterchangeHead headEntry = this._persistence_get_headEntry();
			Object newHeadEntry = this._persistence_headEntry_vh.getValue();
			if(headEntry != newHeadEntry) {
				this._persistence_set_headEntry((OSInterchangeHead)newHeadEntry);
			}
		} else {
			this.headEntry = null;
		}
	}
	
	// Reached from getHeadEntry and from setHeadEntry's before and after checks, so setHeadEntry
	// may load the old head through the holder before asking it to drop this record.
	public OSInterchangeHead _persistence_get_headEntry() {
		this._persistence_checkFetched("headEntry");
		_persistence_initialize_headEntry_vh();
		this.headEntry = (OSInterchangeHead)this._persistence_headEntry_vh.getValue();
		return this.headEntry;
	}
	
	// Only swaps this side's reference and reports the change; the XRechnungItems bookkeeping on
	// OSInterchangeHead happens in setHeadEntry, not here.
	public void _persistence_set_headEntry(OSInterchangeHead headEntry) {
		this._persistence_checkFetchedForSet("headEntry");
		_persistence_initialize_headEntry_vh();
		this.headEntry = (OSInterchangeHead)this._persistence_headEntry_vh.getValue();
		this._persistence_propertyChange("headEntry", this.headEntry, headEntry);
		this.headEntry = headEntry;
		this._persistence_headEntry_vh.setValue(headEntry);
	}
	
	public String _persistence_get_invoiceTypeCode() {
		this._persistence_checkFetched("invoiceTypeCode");
		return this.invoiceTypeCode;
	}
	
	public void _persistence_set_invoiceTypeCode(String invoiceTypeCode) {
		this._persistence_checkFetchedForSet("invoiceTypeCode");
		this._persistence_propertyChange("invoiceTypeCode", this.invoiceTypeCode, invoiceTypeCode);
		this.invoiceTypeCode = invoiceTypeCode;
	}
	
	// Reached from getPayeePartyName after checkDisposed; like every scalar reader here it returns
	// the field as stored, which is null when never set.
	public String _persistence_get_payeePartyName() {
		this._persistence_checkFetched("payeePartyName");
		return this.payeePartyName;
	}
	
	public void _persistence_set_payeePartyName(String payeePartyName) {
		this._persistence_checkFetchedForSet("payeePartyName");
		this._persistence_propertyChange("payeePartyName", this.payeePartyName, payeePartyName);
		this.payeePartyName = payeePartyName;
	}
}
