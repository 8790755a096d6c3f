package net.pelnono.app.bdi.ex.model.dtos;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_XRechnung;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Id;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This is the dto counterpart of BID_XRechnung, as getEntityClass returns. Every setter reports
 * its change through propertyChangeSupport, and every setter refuses to run once the dto is
 * disposed.
 */
@IsDto
public class BID_XRechnungDto implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(BID_XRechnungDto.class);
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	/**
	 * Indicates that this dto was disposed.
	 */
	@Dispose
	private boolean disposed;
	/**
	 * Unmapped field to indicate destination for dirty propagation.
	 */
	@Dirty
	private transient boolean dirty;
	/**
	 * Mapping context is managed per dto to collect/resolve mapping information.
	 */
	@Hidden
	protected MappingContext $$mappingContext;
	/**
	 * The original entity assigned from outside.
	 */
	@Hidden
	protected Object entityDetached;

	/**
	 * This is true only after initialize has been given a non-null entity. A dto built by its
	 * constructor alone, or initialized with null, reports false.
	 */
	public boolean isPersisted() {
		if (entityDetached != null) {
			return true;
		}
		return false;
	}

	/**
	 * The list holds only this dto's own class name, and a new list is built on every call, so
	 * callers may modify it.
	 */
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungDto");
		return result;
	}

	@Id
	private String id = UUID.randomUUID().toString();

	@Version
	private int version;

	@Valid
	private Date creationDate;

	private int creationTime;

	@Hidden
	private int seq;

	private long ccid;
	private boolean processed;
	private String xrNumber;
	private String boReferencedDocumentId;
	private String boReferencedDocumentIDT;
	private String contactReferencedDocument;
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
	@Properties(properties = { @Property(key = "Date", value = "Day") })
	@Valid
	private Date deliveryDate;
	@Properties(properties = { @Property(key = "Date", value = "Day") })
	@Valid
	private Date ddeliveryPeriodFrom;
	@Properties(properties = { @Property(key = "Date", value = "Day") })
	@Valid
	private Date ddeliveryPeriodTo;
	@Properties(properties = { @Property(key = "Date", value = "Day") })
	@Valid
	private Date dueDate;
	@Properties(properties = { @Property(key = "Date", value = "Day") })
	@Valid
	private Date ireferencedIssueDate;
	@Properties(properties = { @Property(key = "Date", value = "Day") })
	@Valid
	private Date issueDate;
	private String paymentTermsDescription;
	@Valid
	private Date paymentTermsDueDate;
	private String paymentTermsNote;
	private String payeePartyName;
	private String payeePartyId;
	private String orderReferenceId;
	private String orderReferenceSalesOrderId;
	private String invoiceTypeCode;
	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
	@Valid
	private BigDecimal lineExtensionAmount;
	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
	@Valid
	private BigDecimal taxExclusiveAmount;
	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
	@Valid
	private BigDecimal taxInclusiveAmount;
	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
	@Valid
	private BigDecimal payableAmount;
	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
	@Valid
	private BigDecimal allowanceTotalAmount;
	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
	@Valid
	private BigDecimal chargeTotalAmount;
	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
	@Valid
	private BigDecimal prepaidAmount;
	private String contractDocumentReferenceId;
	private String customizationID;
	private String profileID;
	@Properties(properties = { @Property(key = "date_time", value = "SECOND") })
	@Valid
	private Date invoicePeriodStartDate;
	@Properties(properties = { @Property(key = "date_time", value = "SECOND") })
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

	@DomainReference
	@FilterDepth(depth = 0)
	private BID_XRechnungTradePartyDto receipient;
	@Hidden
	private boolean $$receipientResolved = false;

	@DomainReference
	@FilterDepth(depth = 0)
	private BID_XRechnungTradePartyDto sender;
	@Hidden
	private boolean $$senderResolved = false;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_XRechnungFileAttachmentDto> arDocuments;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_XRechnungCashDiscountDto> cashDiscounts;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_XRechnungNoteDto> notes;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_XRechnungIncludedNoteDto> notesWithSubjectCode;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_XRechnungTradeSettlementDto> tradeSettlements;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_XRechnungTradeSettlementPaymentDto> tradeSettlementPayments;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_XRechnungAllowanceDto> allowances;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_XRechnungChargeDto> charges;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_XRechnungLogisticsServiceChargeDto> logisticServiceCharges;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_XRechnungExportableItemDto> exportableItems;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_XRechnungPersistedInvoiceDto> persistedInvoices;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_XRechnungPaymentMeansDto> paymentMeans;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_XRechnungTaxTotalDto> taxTotals;

	@DomainReference
	@FilterDepth(depth = 0)
	private OSInterchangeHeadDto headEntry;
	@Hidden
	private boolean $$headEntryResolved = false;

	public BID_XRechnungDto() {
		// The lists are installed during construction, so none of the collection fields is ever
		// null on a constructed dto.
		installLazyCollections();
	}

	@SuppressWarnings("null")
	protected void installLazyCollections() {
		// The context current at construction is captured once and used by every list built below.
		// When there is none, getMappingContext creates one and stores it in this field, so after
		// construction this field is never null and later calls do not fall back to whatever
		// context is current on the thread.
		$$mappingContext = MappingContext.getCurrent();
		// a current context that is mapping to entities must not be reused here,
		// so a fresh one is created and a warning is logged
		if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			// The entity-mapping context is detached from the thread before the new one is made
			// current, so only the fresh context stays current for the rest of this mapping run.
			MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
		}
		// The owner key is passed as a lambda rather than a value, so the lists always read the id
		// current at the time of use, including after setId. The intersection cast to Serializable
		// makes the lambda itself serializable; without it, serializing this dto with its lists
		// would fail. Every list links its children through the same "xRechnung.id" path.
		arDocuments = new OppositeDtoList<BID_XRechnungFileAttachmentDto>(getMappingContext(),
				BID_XRechnungFileAttachmentDto.class, "xRechnung.id", (Supplier<Object> & Serializable) () -> getId(),
				this);
		cashDiscounts = new OppositeDtoList<BID_XRechnungCashDiscountDto>(getMappingContext(),
				BID_XRechnungCashDiscountDto.class, "xRechnung.id", (Supplier<Object> & Serializable) () -> getId(),
				this);
		notes = new OppositeDtoList<BID_XRechnungNoteDto>(getMappingContext(), BID_XRechnungNoteDto.class,
				"xRechnung.id", (Supplier<Object> & Serializable) () -> getId(), this);
		notesWithSubjectCode = new OppositeDtoList<BID_XRechnungIncludedNoteDto>(getMappingContext(),
				BID_XRechnungIncludedNoteDto.class, "xRechnung.id", (Supplier<Object> & Serializable) () -> getId(),
				this);
		tradeSettlements = new OppositeDtoList<BID_XRechnungTradeSettlementDto>(getMappingContext(),
				BID_XRechnungTradeSettlementDto.class, "xRechnung.id", (Supplier<Object> & Serializable) () -> getId(),
				this);
		tradeSettlementPayments = new OppositeDtoList<BID_XRechnungTradeSettlementPaymentDto>(getMappingContext(),
				BID_XRechnungTradeSettlementPaymentDto.class, "xRechnung.id", (Supplier<Object> & Serializable) () -> getId(),
				this);
		allowances = new OppositeDtoList<BID_XRechnungAllowanceDto>(getMappingContext(),
				BID_XRechnungAllowanceDto.class, "xRechnung.id", (Supplier<Object> & Serializable) () -> getId(), this);
		charges = new OppositeDtoList<BID_XRechnungChargeDto>(getMappingContext(), BID_XRechnungChargeDto.class,
				"xRechnung.id", (Supplier<Object> & Serializable) () -> getId(), this);
		logisticServiceCharges = new OppositeDtoList<BID_XRechnungLogisticsServiceChargeDto>(getMappingContext(),
				BID_XRechnungLogisticsServiceChargeDto.class, "xRechnung.id", (Supplier<Object> & Serializable) () -> getId(),
				this);
		exportableItems = new OppositeDtoList<BID_XRechnungExportableItemDto>(getMappingContext(),
				BID_XRechnungExportableItemDto.class, "xRechnung.id", (Supplier<Object> & Serializable) () -> getId(),
				this);
		persistedInvoices = new OppositeDtoList<BID_XRechnungPersistedInvoiceDto>(getMappingContext(),
				BID_XRechnungPersistedInvoiceDto.class, "xRechnung.id", (Supplier<Object> & Serializable) () -> getId(),
				this);
		paymentMeans = new OppositeDtoList<BID_XRechnungPaymentMeansDto>(getMappingContext(),
				BID_XRechnungPaymentMeansDto.class, "xRechnung.id", (Supplier<Object> & Serializable) () -> getId(), this);
		taxTotals = new OppositeDtoList<BID_XRechnungTaxTotalDto>(getMappingContext(), BID_XRechnungTaxTotalDto.class,
				"xRechnung.id", (Supplier<Object> & Serializable) () -> getId(), this);
	}

	public boolean isDisposed() {
		return disposed;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		// The field is protected and not final, so it is checked before use. If it is null, the
		// change is silently not reported.
		if (propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}

	public boolean isDirty() {
		return dirty;
	}

	public void setDirty(boolean dirty) {
		checkDisposed();
		// Same early-return rule as setVersion: an unchanged dirty flag fires nothing. Because
		// checkDisposed comes first, a disposed dto cannot be marked clean or dirty.
		if (this.dirty == dirty) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", this.hashCode(), this.dirty,
					dirty, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old value is boxed before the field is overwritten; reading this.dirty afterwards
		// would report the new value as both old and new.
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}

	public void initialize(Object entity) {
		// Only the reference is stored. Passing null makes isPersisted return false again.
		entityDetached = entity;
	}

	/*
	 * Returns the current dto mapping context for this dto.
	 */
	public MappingContext getMappingContext() {
		// Only a context created by the last branch is stored. One taken from the current thread
		// is returned but not kept, so calls made under different current contexts can return
		// different instances.
		MappingContext temp = null;
		// use pre-initialized, assigned context from outside
		if ($$mappingContext != null) {
			temp = $$mappingContext;
		} else if (MappingContext.getCurrent() != null) {
			// use the global, current context if available
			temp = MappingContext.getCurrent();
		} else {
			// well, we have no context, so we create one out of desperation
			$$mappingContext = new MappingContext();
			temp = $$mappingContext;
		}
		return temp;
	}

	private void checkDisposed() {
		if (isDisposed()) {
			// The message includes this dto's toString, so the exception identifies which instance
			// was written to after dispose.
			throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
		}
	}

	@Dispose
	public void dispose() {
		// Disposing is idempotent, and the "disposed" event fires only on the first call.
		// Afterwards every setter throws through checkDisposed, while getters only log at debug
		// level and still return the stored value.
		if (isDisposed()) {
			return;
		}
		Boolean oldDisposed = disposed;
		disposed = true;
		// The old value is boxed before the flag is set, so listeners receive false then true.
		firePropertyChange("disposed", oldDisposed, true);
	}

	public Class<?> getEntityClass() {
		return BID_XRechnung.class;
	}

	/**
	 * Reading from a disposed dto is allowed and only logged. Only writes are rejected.
	 */
	public String getId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return this.id;
	}

	public void setId(String id) {
		checkDisposed();
		// The != here compares references and only decides whether to trace. The event is always
		// passed on, and PropertyChangeSupport drops it when old and new are equal and non-null,
		// so assigning an equal but distinct String still notifies no one.
		if (log.isTraceEnabled() && this.id != id) {
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", this.hashCode(), this.id, id,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The id is replaced unconditionally. The child lists pick up the new value through their
		// suppliers on their next use.
		String oldId = this.id;
		this.id = id;
		firePropertyChange("id", oldId, this.id);
	}

	public int getVersion() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return this.version;
	}

	public void setVersion(int version) {
		checkDisposed();
		// The early return means an unchanged version fires no event at all. checkDisposed runs
		// first, so even a no-op call on a disposed dto throws.
		if (this.version == version) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", this.hashCode(), this.version,
					version, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old int is boxed so that firePropertyChange can compare it with the new value as
		// objects.
		Integer oldVersion = this.version;
		this.version = version;
		firePropertyChange("version", oldVersion, this.version);
	}

	public Date getCreationDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return this.creationDate;
	}

	public void setCreationDate(Date creationDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationDate != creationDate) {
			log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date oldCreationDate = this.creationDate;
		this.creationDate = creationDate;
		firePropertyChange("creationDate", oldCreationDate, this.creationDate);
	}

	public int getCreationTime() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return this.creationTime;
	}

	public void setCreationTime(int creationTime) {
		checkDisposed();
		// There is no early return, unlike setVersion. Listeners are still not notified for an
		// unchanged value, because the boxed old and new values are equal and
		// PropertyChangeSupport drops the event.
		if (log.isTraceEnabled() && this.creationTime != creationTime) {
			log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", oldCreationTime, this.creationTime);
	}

	public int getSeq() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return this.seq;
	}

	public void setSeq(int seq) {
		checkDisposed();
		if (log.isTraceEnabled() && this.seq != seq) {
			log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", this.hashCode(), this.seq, seq,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldSeq = this.seq;
		this.seq = seq;
		firePropertyChange("seq", oldSeq, this.seq);
	}

	public long getCcid() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return this.ccid;
	}

	public void setCcid(long ccid) {
		checkDisposed();
		if (log.isTraceEnabled() && this.ccid != ccid) {
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ccid, ccid,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Long boxing keeps the comparison in PropertyChangeSupport by value, so setting the same
		// ccid again notifies no one.
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", oldCcid, this.ccid);
	}

	public boolean getProcessed() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return this.processed;
	}

	public void setProcessed(boolean processed) {
		checkDisposed();
		if (log.isTraceEnabled() && this.processed != processed) {
			log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boolean boxing means a repeated identical value fires no event, although the setter
		// itself does not return early.
		Boolean oldProcessed = this.processed;
		this.processed = processed;
		firePropertyChange("processed", oldProcessed, this.processed);
	}

	public String getXrNumber() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return this.xrNumber;
	}

	public void setXrNumber(String xrNumber) {
		checkDisposed();
		if (log.isTraceEnabled() && this.xrNumber != xrNumber) {
			log.trace("firePropertyChange(\"xrNumber\", {}, {}, {} ) to {} listeners", this.hashCode(), this.xrNumber,
					xrNumber, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldXrNumber = this.xrNumber;
		this.xrNumber = xrNumber;
		firePropertyChange("xrNumber", oldXrNumber, this.xrNumber);
	}

	public String getBoReferencedDocumentId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return this.boReferencedDocumentId;
	}

	public void setBoReferencedDocumentId(String boReferencedDocumentId) {
		checkDisposed();
		if (log.isTraceEnabled() && this.boReferencedDocumentId != boReferencedDocumentId) {
			log.trace("firePropertyChange(\"boReferencedDocumentId\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.boReferencedDocumentId, boReferencedDocumentId, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldBoReferencedDocumentId = this.boReferencedDocumentId;
		this.boReferencedDocumentId = boReferencedDocumentId;
		firePropertyChange("boReferencedDocumentId", oldBoReferencedDocumentId, this.boReferencedDocumentId);
	}

	public String getBoReferencedDocumentIDT() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return this.boReferencedDocumentIDT;
	}

	public void setBoReferencedDocumentIDT(String boReferencedDocumentIDT) {
		checkDisposed();
		if (log.isTraceEnabled() && this.boReferencedDocumentIDT != boReferencedDocumentIDT) {
			log.trace("firePropertyChange(\"boReferencedDocumentIDT\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.boReferencedDocumentIDT, boReferencedDocumentIDT,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldBoReferencedDocumentIDT = this.boReferencedDocumentIDT;
		this.boReferencedDocumentIDT = boReferencedDocumentIDT;
		firePropertyChange("boReferencedDocumentIDT", oldBoReferencedDocumentIDT, this.boReferencedDocumentIDT);
	}

	public String getContactReferencedDocument() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return this.contactReferencedDocument;
	}

	public void setContactReferencedDocument(String contactReferencedDocument) {
		checkDisposed();
		if (log.isTraceEnabled() && this.contactReferencedDocument != contactReferencedDocument) {
			log.trace("firePropertyChange(\"contactReferencedDocument\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.contactReferencedDocument, contactReferencedDocument,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldContactReferencedDocument = this.contactReferencedDocument;
		this.contactReferencedDocument = contactReferencedDocument;
		firePropertyChange("contactReferencedDocument", oldContactReferencedDocument, this.contactReferencedDocument);
	}

}
