/*
 * Holds one invoice record as a bean-style transfer object for the entity class BID_XRechnung:
 * plain fields with getters and setters, two single references resolved on first read, a
 * many-to-one head entry, and thirteen child lists. Every setter first checks that the object is
 * not disposed, then stores the value and reports old and new values through
 * PropertyChangeSupport, so listeners can follow each edit. The constructor binds each child list
 * to the mapping context and to a supplier of this DTO's id. The class adds and removes list
 * elements only in its internalAddTo and internalRemoveFrom methods, while the public addTo and
 * removeFrom methods only set or clear the child's back-reference. After dispose, setters and
 * reference or list getters throw, but plain field getters still return their value and only log.
 */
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
import java.util.Collections;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import java.beans.PropertyChangeEvent;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;

@IsDto
public class BID_XRechnungDto implements IDto, Serializable, PropertyChangeListener {
	/**
	 * A single static logger serves all instances. The setters send their old and new values to it
	 * at trace level, the list methods send their timings at debug level, and getters send their
	 * disposed warnings at debug level too.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_XRechnungDto.class);
	/**
	 * Created with this DTO as the event source, so every event names this object. Each setter,
	 * dispose and the list methods fire through it via firePropertyChange. The field is not
	 * transient, so it is serialized along with the DTO.
	 */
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
	 * Returns true once initialize has stored a non-null entity. It returns false again only if
	 * initialize is later called with null, because nothing else in the class writes
	 * entityDetached.
	 */
	public boolean isPersisted() {
		if (entityDetached != null) {
			return true;
		}
		return false;
	}

	/**
	 * Builds a new one-element list holding this class's fully qualified name on each call. A
	 * caller may therefore change the result without affecting later calls or other callers.
	 */
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungDto");
		return result;
	}

	/**
	 * Each new instance gets a random UUID string at construction, before any setter runs. The
	 * child-list suppliers read it through getId, so a later setId changes what they see without
	 * rebuilding the lists.
	 */
	@Id
	private String id = UUID.randomUUID().toString();

	/**
	 * Starts at 0. equalVersions compares it together with id. setVersion returns early on an
	 * unchanged value, so no event is fired for it.
	 */
	@Version
	private int version;

	@Valid
	private Date creationDate;

	/**
	 * A primitive int, so an unset value reads as 0 rather than null. Callers cannot tell "not
	 * set" apart from an explicit 0.
	 */
	private int creationTime;

	/**
	 * Marked Hidden like the mapping fields above, but it is written and read only through setSeq
	 * and getSeq and fires its own event like any other property.
	 */
	@Hidden
	private int seq;

	/**
	 * The scalar fields from here to filenameExport have no logic of their own. Each is read and
	 * written only through its getter and setter pair below, and the setter fires an event named
	 * exactly like the field.
	 */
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
	/**
	 * The Properties annotation attaches the key Date with the value Day to this and the next five
	 * dates as metadata. The class itself never reads it, and the setters store whatever Date they
	 * receive, including its time of day.
	 */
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
	/**
	 * A separate property from paymentTermDescription above; the two names differ by one letter.
	 * Nothing in the class copies a value from one to the other.
	 */
	private String paymentTermsDescription;
	@Valid
	private Date paymentTermsDueDate;
	private String paymentTermsNote;
	private String payeePartyName;
	private String payeePartyId;
	private String orderReferenceId;
	private String orderReferenceSalesOrderId;
	private String invoiceTypeCode;
	/**
	 * Each amount carries the decimalformat pattern ###,##0.00 only as annotation metadata. The
	 * setters keep the BigDecimal exactly as passed, so a value of 12.345 keeps its three decimals
	 * here.
	 */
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
	/**
	 * These three identifiers are plain strings with no format check in their setters. Any value,
	 * including null, is stored and announced.
	 */
	private String contractDocumentReferenceId;
	private String customizationID;
	private String profileID;
	/**
	 * These two dates carry date_time SECOND instead of Day. invoicePeriodStart and
	 * invoicePeriodEnd further down are separate unannotated fields, and nothing in the class
	 * keeps the two pairs in step.
	 */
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
	/**
	 * Distinct from invoicePeriodStartDate above. Setting one never changes the other, so a
	 * maintainer has to pick which pair a feature uses.
	 */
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
	 * Loaded on first call to getReceipient when it is still null and not yet marked resolved. The
	 * spelling receipient is also the property name passed to the resolver and used in events, so
	 * renaming it changes both.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private BID_XRechnungTradePartyDto receipient;
	/**
	 * Becomes true after a lazy load has run or after any setReceipient call, and it is never
	 * reset. A resolved null is therefore not looked up again.
	 */
	@Hidden
	private boolean $$receipientResolved = false;

	/**
	 * Resolved the same way as receipient, through getSender, with sender as the property name
	 * given to the resolver.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private BID_XRechnungTradePartyDto sender;
	/**
	 * Set by a successful lazy load in getSender or by setSender. Once true, getSender never
	 * attempts a load again.
	 */
	@Hidden
	private boolean $$senderResolved = false;

	/**
	 * Replaced in installLazyCollections by an OppositeDtoList bound to this DTO. If the field is
	 * ever null, internalGetArDocuments substitutes a plain ArrayList instead.
	 */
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

	/**
	 * Like the other twelve child lists, this one is changed only by internalAddToTradeSettlements
	 * and internalRemoveFromTradeSettlements. Everything else reads it or goes through the child's
	 * back-reference.
	 */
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

	/**
	 * Installed in installLazyCollections with the same xRechnung.id path as every other child
	 * list.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_XRechnungPersistedInvoiceDto> persistedInvoices;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_XRechnungPaymentMeansDto> paymentMeans;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_XRechnungTaxTotalDto> taxTotals;

	/**
	 * A many-to-one link to the head entry. Unlike receipient and sender, setHeadEntry also calls
	 * the head entry's own item methods, so both sides change together.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private OSInterchangeHeadDto headEntry;
	/**
	 * Marks that getHeadEntry has loaded the head entry or that internalSetHeadEntry has assigned
	 * one. setHeadEntry(null) checks this flag before clearing.
	 */
	@Hidden
	private boolean $$headEntryResolved = false;

	/**
	 * Because the lists are installed in the constructor, every instance starts with all thirteen
	 * lists bound to its own id supplier. This includes instances created while a mapping is
	 * running.
	 */
	public BID_XRechnungDto() {
		installLazyCollections();
	}

	/**
	 * Runs from the constructor before any outside setter. It fixes $$mappingContext first,
	 * because getMappingContext returns that field once it is non-null and every list below is
	 * built with that value.
	 */
	@SuppressWarnings("null")
	protected void installLazyCollections() {
		$$mappingContext = MappingContext.getCurrent();
		// a current context that is mapping to entities must not be reused here,
		// so a fresh one is created and a warning is logged
		if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			// Calls getCurrent again, which returns the to-entity context just tested, and stops
			// it being current. A fresh context is then created, stored on this DTO and made
			// current, so later MappingContext.getCurrent calls return the fresh one.
			MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new MappingContext();
			$$mappingContext.makeCurrent();
			// Logged once per DTO constructed while a to-entity context is current. A mapping that
			// builds many DTOs therefore produces one warning for each of them.
			log.warn("recreated invalid context");
		}
		// Each list receives the child class, the property path xRechnung.id, and a supplier
		// rather than the id value itself. The supplier calls getId whenever it is used, so a
		// later setId is seen. The intersection cast makes the lambda Serializable, matching the
		// DTO.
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
		// The references receipient, sender and headEntry get no list here. They are single values
		// filled on first read by their getters.
		taxTotals = new OppositeDtoList<BID_XRechnungTaxTotalDto>(getMappingContext(), BID_XRechnungTaxTotalDto.class,
				"xRechnung.id", (Supplier<Object> & Serializable) () -> getId(), this);
	}

	public boolean isDisposed() {
		return disposed;
	}

	/**
	 * A listener added here receives every event this DTO fires, including dirty, disposed, id and
	 * the list changes. The debug line logs the listener through its toString.
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	/**
	 * Restricts the listener to one property name. PropertyChangeSupport matches names exactly, so
	 * a listener for notes does not receive notesWithSubjectCode events.
	 */
	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	/**
	 * Removes one registration of a listener that was added without a name. A listener registered
	 * for a specific property has to be removed with the two-argument overload.
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	/**
	 * Must be given the same property name used when adding. A different name leaves the
	 * registration in place.
	 */
	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	/**
	 * PropertyChangeSupport sends nothing when old and new are equal and non-null, so repeating a
	 * value is silent, while two nulls still fire. The guard skips firing when the protected field
	 * has been cleared.
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		if (propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}

	public boolean isDirty() {
		return dirty;
	}

	/**
	 * Unlike most setters it returns early on an unchanged value, so setDirty(true) on a DTO that
	 * is already dirty sends nothing. The field is transient, so a deserialized copy starts with
	 * dirty false.
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		if (this.dirty == dirty) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", this.hashCode(), this.dirty,
					dirty, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Captures the old state before assigning. A change from false to true therefore fires
		// with old false and new true.
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}

	/**
	 * Stores the entity this DTO was mapped from without checking its type against getEntityClass.
	 * Its presence turns isPersisted true and enables the lazy loads in getReceipient, getSender
	 * and getHeadEntry.
	 */
	public void initialize(Object entity) {
		entityDetached = entity;
	}

	/*
	 * Returns the current dto mapping context for this dto.
	 */
	public MappingContext getMappingContext() {
		// Prefers the context stored on this DTO, then the current global one, then a new one.
		// Only the first and last are kept in $$mappingContext, so in the middle case each call
		// follows whatever context is current at that moment.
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
			// Once created here, the context is stored in the field, so every later call returns
			// this same instance even if a global context appears afterwards.
			temp = $$mappingContext;
		}
		return temp;
	}

	/**
	 * Every setter, every reference getter and every public list getter calls this first. The
	 * message appends this object's toString, which is Object's default because the class does not
	 * override it.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
		}
	}

	/**
	 * Calling it a second time returns before firing, so listeners see the disposed event only
	 * once. It only sets the flag; lists, references and registered listeners all stay in place.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		// The event fires after the flag is set. A listener that calls a setter on this DTO while
		// handling the event therefore gets the disposed exception.
		Boolean oldDisposed = disposed;
		disposed = true;
		firePropertyChange("disposed", oldDisposed, true);
	}

	/**
	 * Names the entity class this DTO maps to. It is constant and does not depend on the object
	 * passed to initialize.
	 */
	public Class<?> getEntityClass() {
		return BID_XRechnung.class;
	}

	/**
	 * Plain field getters only log when the object is disposed and still return the stored value.
	 * This lets the child-list id suppliers keep working after dispose.
	 */
	public String getId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return this.id;
	}

	/**
	 * Accepts any id, including null, and equalVersions treats two null ids as equal. The
	 * child-list suppliers pick up the new value the next time they are called.
	 */
	public void setId(String id) {
		checkDisposed();
		// The trace check compares references. An equal but distinct string is therefore logged,
		// even though PropertyChangeSupport, which compares with equals, sends no event for it.
		if (log.isTraceEnabled() && this.id != id) {
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", this.hashCode(), this.id, id,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldId = this.id;
		this.id = id;
		// Fires with the field after assignment, which is the same reference as the argument at
		// this point.
		firePropertyChange("id", oldId, this.id);
	}

	public int getVersion() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return this.version;
	}

	/**
	 * Returns early on an equal value, as setDirty does, so re-applying the stored version is
	 * silent.
	 */
	public void setVersion(int version) {
		checkDisposed();
		if (this.version == version) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", this.hashCode(), this.version,
					version, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The int is boxed to Integer for the event. A change from 3 to 4 sends old 3 and new 4.
		Integer oldVersion = this.version;
		this.version = version;
		firePropertyChange("version", oldVersion, this.version);
	}

	/**
	 * Returns the stored Date object itself, so a caller that mutates it changes this DTO without
	 * firing any event.
	 */
	public Date getCreationDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return this.creationDate;
	}

	/**
	 * Stores the caller's Date object rather than a copy. Later changes made through that
	 * reference alter this DTO silently.
	 */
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

	/**
	 * Setting 5 when 5 is already stored still runs the assignment. The boxed old and new values
	 * are equal, though, so PropertyChangeSupport delivers no event.
	 */
	public void setCreationTime(int creationTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationTime != creationTime) {
			log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old value is boxed before the field is overwritten. Boxing afterwards would report
		// the new value as the old one.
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

	/**
	 * Follows the same steps as setCreationTime. Two equal ints box to equal Integers, so
	 * repeating a value fires nothing.
	 */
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

	/**
	 * Boxed as Long, so events carry a Long. A listener comparing against an Integer 7 sees Long 7
	 * as unequal, because Long.equals only accepts Long.
	 */
	public void setCcid(long ccid) {
		checkDisposed();
		if (log.isTraceEnabled() && this.ccid != ccid) {
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ccid, ccid,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", oldCcid, this.ccid);
	}

	/**
	 * Uses the get prefix for a primitive boolean. Bean introspection accepts get as well as is
	 * for such a getter.
	 */
	public boolean getProcessed() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return this.processed;
	}

	/**
	 * Boxed to Boolean for the event. Switching false to true fires once, and setting true again
	 * fires nothing.
	 */
	public void setProcessed(boolean processed) {
		checkDisposed();
		if (log.isTraceEnabled() && this.processed != processed) {
			log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length);
		}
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

	/**
	 * String setters follow one sequence: check disposal, trace-log when the reference changes,
	 * keep the old value, assign, then fire under a literal name. The literal must match the field
	 * name exactly, because listeners registered for a property name depend on it.
	 */
	public void setXrNumber(String xrNumber) {
		checkDisposed();
		if (log.isTraceEnabled() && this.xrNumber != xrNumber) {
			log.trace("firePropertyChange(\"xrNumber\", {}, {}, {} ) to {} listeners", this.hashCode(), this.xrNumber,
					xrNumber, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old value must be read before the assignment; after it, both arguments to
		// firePropertyChange would be the new string and no event would reach listeners.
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

	/**
	 * Passing null clears the value. An event fires when a non-null value was stored before; a
	 * null-to-null change also fires, because PropertyChangeSupport suppresses only equal non-null
	 * values.
	 */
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

	/**
	 * The event name keeps the IDT capitalisation of the field, which differs from
	 * boReferencedDocumentId. A listener for one of them does not receive the other.
	 */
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

	/**
	 * No format or length check is made. Any string is stored as given and announced to listeners.
	 */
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

	public String getCurrency() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return currency;
	}

	/**
	 * The trace call passes an explicit Object array. SLF4J spreads it over the four placeholders
	 * in the same way as the varargs form used by the earlier setters.
	 */
	public void setCurrency(String currency) {
		checkDisposed();

		if (log.isTraceEnabled() && this.currency != currency) {
			log.trace("firePropertyChange(\"currency\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.currency, currency,
							this.propertyChangeSupport.getPropertyChangeListeners().length });
		}

		// The event reports the argument rather than re-reading the field; both hold the same
		// reference at this point.
		String currency1 = this.currency;
		this.currency = currency;
		firePropertyChange("currency", currency1, currency);
	}

	/**
	 * Reads the field without this., as the later getters do. It is the same field, because no
	 * local variable shadows it here.
	 */
	public String getDdocumentReferenceId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return ddocumentReferenceId;
	}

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

	/**
	 * Same sequence as setCurrency. A listener registered for documentCode does not see this
	 * event, because the names differ.
	 */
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

	/**
	 * Stored independently of shipToCountry, daCountryId and trCountryId. No setter copies or
	 * checks one country value against another.
	 */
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

	/**
	 * Holds free text of any length. The trace log prints the whole old and new values, so long
	 * texts appear in full at trace level.
	 */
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

	/**
	 * A separate property from paymentTermsDescription further down. Setting this one does not
	 * change or notify that one.
	 */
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

	/**
	 * Independent of projectReferenceId. Each has its own event name, and no method keeps the two
	 * aligned.
	 */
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

	/**
	 * Stored as a free string. No check limits it to a particular set of codes.
	 */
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

	public Date getDeliveryDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return deliveryDate;
	}

	/**
	 * Date setters store the passed reference. Date.equals compares milliseconds, so a distinct
	 * Date for the same instant fires no event, although the trace line still logs it.
	 */
	public void setDeliveryDate(Date deliveryDate) {
		checkDisposed();
		if(log.isTraceEnabled() && this.deliveryDate != deliveryDate) {
			log.trace("firePropertyChange(\"deliveryDate\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.deliveryDate , deliveryDate, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		// The old reference must be kept before the assignment; reading it afterwards would make
		// old and new identical and suppress the event.
		Date oldValue = this.deliveryDate;
		this.deliveryDate = deliveryDate;
		firePropertyChange("deliveryDate", oldValue, deliveryDate);
	}

	public Date getDdeliveryPeriodFrom() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return ddeliveryPeriodFrom;
	}

	/**
	 * No ordering check against ddeliveryPeriodTo is made. A From date later than the To date is
	 * stored and announced like any other.
	 */
	public void setDdeliveryPeriodFrom(Date ddeliveryPeriodFrom) {
		checkDisposed();
		if(log.isTraceEnabled() && this.ddeliveryPeriodFrom != ddeliveryPeriodFrom) {
			log.trace("firePropertyChange(\"ddeliveryPeriodFrom\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.ddeliveryPeriodFrom , ddeliveryPeriodFrom, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Date oldValue = this.ddeliveryPeriodFrom;
		this.ddeliveryPeriodFrom = ddeliveryPeriodFrom;
		firePropertyChange("ddeliveryPeriodFrom", oldValue, ddeliveryPeriodFrom);
	}

	public Date getDdeliveryPeriodTo() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return ddeliveryPeriodTo;
	}

	/**
	 * Accepts null to clear the end of the period. Listeners then receive the previous Date as the
	 * old value and null as the new one.
	 */
	public void setDdeliveryPeriodTo(Date ddeliveryPeriodTo) {
		checkDisposed();
		if(log.isTraceEnabled() && this.ddeliveryPeriodTo != ddeliveryPeriodTo) {
			log.trace("firePropertyChange(\"ddeliveryPeriodTo\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.ddeliveryPeriodTo , ddeliveryPeriodTo, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Date oldValue = this.ddeliveryPeriodTo;
		this.ddeliveryPeriodTo = ddeliveryPeriodTo;
		firePropertyChange("ddeliveryPeriodTo", oldValue, ddeliveryPeriodTo);
	}

	public Date getDueDate() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return dueDate;
	}

	/**
	 * Independent of paymentTermsDueDate. Setting one never updates the other.
	 */
	public void setDueDate(Date dueDate) {
		checkDisposed();
		if(log.isTraceEnabled() && this.dueDate != dueDate) {
			log.trace("firePropertyChange(\"dueDate\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.dueDate , dueDate, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Date oldValue = this.dueDate;
		this.dueDate = dueDate;
		firePropertyChange("dueDate", oldValue, dueDate);
	}

	public Date getIreferencedIssueDate() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return ireferencedIssueDate;
	}

	/**
	 * Stored without comparison to issueDate. Any Date, earlier or later, is accepted.
	 */
	public void setIreferencedIssueDate(Date ireferencedIssueDate) {
		checkDisposed();
		if(log.isTraceEnabled() && this.ireferencedIssueDate != ireferencedIssueDate) {
			log.trace("firePropertyChange(\"ireferencedIssueDate\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.ireferencedIssueDate , ireferencedIssueDate, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Date oldValue = this.ireferencedIssueDate;
		this.ireferencedIssueDate = ireferencedIssueDate;
		firePropertyChange("ireferencedIssueDate", oldValue, ireferencedIssueDate);
	}

	public Date getIssueDate() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return issueDate;
	}

	/**
	 * Carries the Day metadata, but the setter keeps any time of day contained in the passed Date.
	 */
	public void setIssueDate(Date issueDate) {
		checkDisposed();
		if(log.isTraceEnabled() && this.issueDate != issueDate) {
			log.trace("firePropertyChange(\"issueDate\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.issueDate , issueDate, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Date oldValue = this.issueDate;
		this.issueDate = issueDate;
		firePropertyChange("issueDate", oldValue, issueDate);
	}

	public String getPaymentTermsDescription() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return paymentTermsDescription;
	}

	/**
	 * A separate property from paymentTermDescription. Listeners must register for this exact name
	 * to hear it.
	 */
	public void setPaymentTermsDescription(String paymentTermsDescription) {
		checkDisposed();
		if(log.isTraceEnabled() && this.paymentTermsDescription != paymentTermsDescription) {
			log.trace("firePropertyChange(\"paymentTermsDescription\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.paymentTermsDescription , paymentTermsDescription, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldValue = this.paymentTermsDescription;
		this.paymentTermsDescription = paymentTermsDescription;
		firePropertyChange("paymentTermsDescription", oldValue, paymentTermsDescription);
	}

	public Date getPaymentTermsDueDate() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return paymentTermsDueDate;
	}

	/**
	 * Has no Day annotation, unlike dueDate, and nothing links the two dates.
	 */
	public void setPaymentTermsDueDate(Date paymentTermsDueDate) {
		checkDisposed();
		if(log.isTraceEnabled() && this.paymentTermsDueDate != paymentTermsDueDate) {
			log.trace("firePropertyChange(\"paymentTermsDueDate\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.paymentTermsDueDate , paymentTermsDueDate, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Date oldValue = this.paymentTermsDueDate;
		this.paymentTermsDueDate = paymentTermsDueDate;
		firePropertyChange("paymentTermsDueDate", oldValue, paymentTermsDueDate);
	}

	public String getPaymentTermsNote() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return paymentTermsNote;
	}

	public void setPaymentTermsNote(String paymentTermsNote) {
		checkDisposed();
		if(log.isTraceEnabled() && this.paymentTermsNote != paymentTermsNote) {
			log.trace("firePropertyChange(\"paymentTermsNote\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.paymentTermsNote , paymentTermsNote, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldValue = this.paymentTermsNote;
		this.paymentTermsNote = paymentTermsNote;
		firePropertyChange("paymentTermsNote", oldValue, paymentTermsNote);
	}

	public String getPayeePartyName() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return payeePartyName;
	}

	/**
	 * The event is fired under payeePartyName, distinct from payeePartyId. Changing the name does
	 * not touch the id.
	 */
	public void setPayeePartyName(String payeePartyName) {
		checkDisposed();
		if(log.isTraceEnabled() && this.payeePartyName != payeePartyName) {
			log.trace("firePropertyChange(\"payeePartyName\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.payeePartyName , payeePartyName, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldValue = this.payeePartyName;
		this.payeePartyName = payeePartyName;
		firePropertyChange("payeePartyName", oldValue, payeePartyName);
	}

	public String getPayeePartyId() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return payeePartyId;
	}

	public void setPayeePartyId(String payeePartyId) {
		checkDisposed();
		if(log.isTraceEnabled() && this.payeePartyId != payeePartyId) {
			log.trace("firePropertyChange(\"payeePartyId\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.payeePartyId , payeePartyId, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldValue = this.payeePartyId;
		this.payeePartyId = payeePartyId;
		firePropertyChange("payeePartyId", oldValue, payeePartyId);
	}

	public String getOrderReferenceId() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return orderReferenceId;
	}

	public void setOrderReferenceId(String orderReferenceId) {
		checkDisposed();
		if(log.isTraceEnabled() && this.orderReferenceId != orderReferenceId) {
			log.trace("firePropertyChange(\"orderReferenceId\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.orderReferenceId , orderReferenceId, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldValue = this.orderReferenceId;
		this.orderReferenceId = orderReferenceId;
		firePropertyChange("orderReferenceId", oldValue, orderReferenceId);
	}

	public String getOrderReferenceSalesOrderId() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return orderReferenceSalesOrderId;
	}

	public void setOrderReferenceSalesOrderId(String orderReferenceSalesOrderId) {
		checkDisposed();
		if(log.isTraceEnabled() && this.orderReferenceSalesOrderId != orderReferenceSalesOrderId) {
			log.trace("firePropertyChange(\"orderReferenceSalesOrderId\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.orderReferenceSalesOrderId , orderReferenceSalesOrderId, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldValue = this.orderReferenceSalesOrderId;
		this.orderReferenceSalesOrderId = orderReferenceSalesOrderId;
		firePropertyChange("orderReferenceSalesOrderId", oldValue, orderReferenceSalesOrderId);
	}

	public String getInvoiceTypeCode() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return invoiceTypeCode;
	}

	/**
	 * Any string is accepted. The code does not validate it against known invoice type values.
	 */
	public void setInvoiceTypeCode(String invoiceTypeCode) {
		checkDisposed();
		if(log.isTraceEnabled() && this.invoiceTypeCode != invoiceTypeCode) {
			log.trace("firePropertyChange(\"invoiceTypeCode\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.invoiceTypeCode , invoiceTypeCode, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldValue = this.invoiceTypeCode;
		this.invoiceTypeCode = invoiceTypeCode;
		firePropertyChange("invoiceTypeCode", oldValue, invoiceTypeCode);
	}

	public BigDecimal getLineExtensionAmount() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return lineExtensionAmount;
	}

	/**
	 * BigDecimal.equals also compares scale. Changing 10.0 to 10.00 therefore fires an event even
	 * though compareTo would call them equal.
	 */
	public void setLineExtensionAmount(BigDecimal lineExtensionAmount) {
		checkDisposed();
		if(log.isTraceEnabled() && this.lineExtensionAmount != lineExtensionAmount) {
			log.trace("firePropertyChange(\"lineExtensionAmount\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.lineExtensionAmount , lineExtensionAmount, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		BigDecimal oldValue = this.lineExtensionAmount;
		this.lineExtensionAmount = lineExtensionAmount;
		firePropertyChange("lineExtensionAmount", oldValue, lineExtensionAmount);
	}

	public BigDecimal getTaxExclusiveAmount() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return taxExclusiveAmount;
	}

	public void setTaxExclusiveAmount(BigDecimal taxExclusiveAmount) {
		checkDisposed();
		if(log.isTraceEnabled() && this.taxExclusiveAmount != taxExclusiveAmount) {
			log.trace("firePropertyChange(\"taxExclusiveAmount\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.taxExclusiveAmount , taxExclusiveAmount, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		BigDecimal oldValue = this.taxExclusiveAmount;
		this.taxExclusiveAmount = taxExclusiveAmount;
		firePropertyChange("taxExclusiveAmount", oldValue, taxExclusiveAmount);
	}

	public BigDecimal getTaxInclusiveAmount() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return taxInclusiveAmount;
	}

	public void setTaxInclusiveAmount(BigDecimal taxInclusiveAmount) {
		checkDisposed();
		if(log.isTraceEnabled() && this.taxInclusiveAmount != taxInclusiveAmount) {
			log.trace("firePropertyChange(\"taxInclusiveAmount\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.taxInclusiveAmount , taxInclusiveAmount, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		BigDecimal oldValue = this.taxInclusiveAmount;
		this.taxInclusiveAmount = taxInclusiveAmount;
		firePropertyChange("taxInclusiveAmount", oldValue, taxInclusiveAmount);
	}

	public BigDecimal getPayableAmount() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return payableAmount;
	}

	/**
	 * Stored as given. No setter recomputes it from the other amounts, so keeping totals
	 * consistent is left to the caller.
	 */
	public void setPayableAmount(BigDecimal payableAmount) {
		checkDisposed();
		if(log.isTraceEnabled() && this.payableAmount != payableAmount) {
			log.trace("firePropertyChange(\"payableAmount\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.payableAmount , payableAmount, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		BigDecimal oldValue = this.payableAmount;
		this.payableAmount = payableAmount;
		firePropertyChange("payableAmount", oldValue, payableAmount);
	}

	public BigDecimal getAllowanceTotalAmount() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return allowanceTotalAmount;
	}

	/**
	 * Negative values are accepted, since the setter performs no range check.
	 */
	public void setAllowanceTotalAmount(BigDecimal allowanceTotalAmount) {
		checkDisposed();
		if(log.isTraceEnabled() && this.allowanceTotalAmount != allowanceTotalAmount) {
			log.trace("firePropertyChange(\"allowanceTotalAmount\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.allowanceTotalAmount , allowanceTotalAmount, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		BigDecimal oldValue = this.allowanceTotalAmount;
		this.allowanceTotalAmount = allowanceTotalAmount;
		firePropertyChange("allowanceTotalAmount", oldValue, allowanceTotalAmount);
	}

	public BigDecimal getChargeTotalAmount() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return chargeTotalAmount;
	}

	public void setChargeTotalAmount(BigDecimal chargeTotalAmount) {
		checkDisposed();
		if(log.isTraceEnabled() && this.chargeTotalAmount != chargeTotalAmount) {
			log.trace("firePropertyChange(\"chargeTotalAmount\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.chargeTotalAmount , chargeTotalAmount, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		BigDecimal oldValue = this.chargeTotalAmount;
		this.chargeTotalAmount = chargeTotalAmount;
		firePropertyChange("chargeTotalAmount", oldValue, chargeTotalAmount);
	}

	public BigDecimal getPrepaidAmount() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return prepaidAmount;
	}

	/**
	 * Null clears the amount. A null-to-null call still fires, because PropertyChangeSupport only
	 * suppresses equal non-null values.
	 */
	public void setPrepaidAmount(BigDecimal prepaidAmount) {
		checkDisposed();
		if(log.isTraceEnabled() && this.prepaidAmount != prepaidAmount) {
			log.trace("firePropertyChange(\"prepaidAmount\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.prepaidAmount , prepaidAmount, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		BigDecimal oldValue = this.prepaidAmount;
		this.prepaidAmount = prepaidAmount;
		firePropertyChange("prepaidAmount", oldValue, prepaidAmount);
	}

	public String getContractDocumentReferenceId() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return contractDocumentReferenceId;
	}

	/**
	 * Same sequence as the other string setters. The event name is contractDocumentReferenceId.
	 */
	public void setContractDocumentReferenceId(String contractDocumentReferenceId) {
		checkDisposed();
		if(log.isTraceEnabled() && this.contractDocumentReferenceId != contractDocumentReferenceId) {
			log.trace("firePropertyChange(\"contractDocumentReferenceId\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.contractDocumentReferenceId , contractDocumentReferenceId, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldValue = this.contractDocumentReferenceId;
		this.contractDocumentReferenceId = contractDocumentReferenceId;
		firePropertyChange("contractDocumentReferenceId", oldValue, contractDocumentReferenceId);
	}

	public String getCustomizationID() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return customizationID;
	}
  
  /**
   * The nested if is equivalent to the combined condition used in the earlier setters. The
   * reference comparison only runs when trace logging is on.
   */
  public void setCustomizationID(final String customizationID) {
    this.checkDisposed();
    // The trace check happens before the assignment, so it still sees the old value.
    if (log.isTraceEnabled()) {
      if (this.customizationID != customizationID) {
        log.trace("firePropertyChange(\"customizationID\", {}, {}, {} ) to {} listeners", 
          this.hashCode(), this.customizationID, customizationID, this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    String customizationID1 = this.customizationID;
    this.customizationID = customizationID;
    this.firePropertyChange("customizationID", customizationID1, customizationID);
  }
  
  public String getProfileID() {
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
    return invoicePeriodStartDate;
  }
  
  /**
   * Stores the passed Date reference, as the other date setters do. The SECOND metadata on the
   * field does not truncate anything here.
   */
  public void setInvoicePeriodStartDate(final Date invoicePeriodStartDate) {
    this.checkDisposed();
    if (log.isTraceEnabled()) {
      if (this.invoicePeriodStartDate != invoicePeriodStartDate) {
        log.trace("firePropertyChange(\"invoicePeriodStartDate\", {}, {}, {} ) to {} listeners", 
          this.hashCode(), this.invoicePeriodStartDate, invoicePeriodStartDate, this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    Date invoicePeriodStartDate1 = this.invoicePeriodStartDate;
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
   * No check against invoicePeriodStartDate is made, so an end before the start is accepted.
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
  
  /**
   * Independent of spProjectId, with its own event name.
   */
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
  
  /**
   * The street, city, postal zone, country and subentity fields starting with da are set one by
   * one. Each setter fires its own event, so five edits yield five events.
   */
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
  
  /**
   * Stored without any check against daCountrySubentity or other country fields.
   */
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
  
  /**
   * A plain string property with its own event, like the other reference ids.
   */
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
  
  /**
   * Independent of trPartyTaxSchemeCompanyId. Both must be set separately.
   */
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
   * Separate from invoicePeriodStartDate. A listener watching one name does not learn of changes
   * to the other.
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
   * Stores null as readily as a Date. The previous value is still reported as the old value.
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
  
  /**
   * Stores the Date reference as passed, with no copy.
   */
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
  
  /**
   * Independent of currency. No check requires the two codes to match or differ.
   */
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
  
  /**
   * Holds only the name string. The setter touches no file.
   */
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
  
  /**
   * Last of the plain properties. It follows the same check, log, assign and fire sequence.
   */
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
  
  /**
   * Throws when disposed, unlike the plain getters. A load is attempted only while the flag is
   * false and the field is null, so once a value has been set or loaded the field is returned
   * directly.
   */
  public BID_XRechnungTradePartyDto getReceipient() {
    checkDisposed();
    if(!$$receipientResolved && receipient == null) {
        // lazy resolving reference property receipient
        if(!$$receipientResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
          // The resolver gets the mapping context, the detached entity, this class, the target DTO
          // class and the property name. If entityDetached is null or the context maps to
          // entities, nothing is loaded and the flag stays false, so a later call after initialize
          // can still load.
          org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver resolver = new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradePartyDto.class, "receipient");
          receipient = (net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradePartyDto)resolver.resolve();
          // Set only after a load ran. If the load returned null, that null is kept and not looked
          // up again.
          $$receipientResolved = true;
        }
        // Both branches return the field. The outer condition only decides whether a load is
        // attempted first.
        return receipient;
    } else {
      return receipient;
    }
  }
  
  /**
   * Changes only this side; no method on the party DTO is called. The event fires before the flag
   * is set.
   */
  public void setReceipient(final BID_XRechnungTradePartyDto receipient) {
    checkDisposed();
    if (log.isTraceEnabled() && this.receipient != receipient) {
      log.trace("firePropertyChange(\"receipient\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.receipient, receipient, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    BID_XRechnungTradePartyDto receipient1 = this.receipient;
    this.receipient = receipient;
    firePropertyChange("receipient", receipient1, receipient);
    // Marks the reference resolved even for null. setReceipient(null) followed by getReceipient
    // therefore returns null without a lazy load.
    $$receipientResolved = true;
  }
  
  /**
   * Lets a caller tell an unloaded null from a resolved one. For example, false with a null field
   * means getReceipient may still try to load.
   */
  public boolean is$$receipientResolved() {
    return $$receipientResolved;
  }
  
  /**
   * Same lazy rule as getReceipient, with sender as the property name. It throws when disposed.
   */
  public BID_XRechnungTradePartyDto getSender() {
    checkDisposed();
    if(!$$senderResolved && sender == null) {
        // lazy resolving reference property sender
        if(!$$senderResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
          // Loads through a new resolver each time the conditions hold. Because the flag is set
          // right after, at most one load succeeds per instance.
          org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver resolver = new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradePartyDto.class, "sender");
          sender = (net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradePartyDto)resolver.resolve();
          $$senderResolved = true;
        }
        return sender;
    } else {
      return sender;
    }
  }
  
  /**
   * Sets the field, fires sender, then marks it resolved. No other object is informed.
   */
  public void setSender(final BID_XRechnungTradePartyDto sender) {
    checkDisposed();
    if (log.isTraceEnabled() && this.sender != sender) {
      log.trace("firePropertyChange(\"sender\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.sender, sender, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    BID_XRechnungTradePartyDto sender1 = this.sender;
    this.sender = sender;
    firePropertyChange("sender", sender1, sender);
    // Prevents a later getSender from replacing an explicitly set value, including an explicit
    // null.
    $$senderResolved = true;
  }
  
  public boolean is$$senderResolved() {
    return $$senderResolved;
  }
  
  /**
   * <p>
   * Begin of &lt;opposite&gt; part for reference arDocuments
   * <p>
   */
  
  /**
   * The zu many property 'arDocuments'.
   * @return the property arDocuments
   */
  public List<BID_XRechnungFileAttachmentDto> getArDocuments(){
    // Returns a read-only view backed by the live list, so it reflects later additions. Add and
    // remove calls on the view throw UnsupportedOperationException; use addToArDocuments and
    // removeFromArDocuments instead.
    checkDisposed();
    return Collections.unmodifiableList(internalGetArDocuments());
    
  }
  
  /**
   * Returns the modifiable list itself without a disposed check. The ArrayList fallback is used
   * only when the field is null, and such a list takes the plain-copy path in
   * internalAddToArDocuments.
   */
  public List<BID_XRechnungFileAttachmentDto> internalGetArDocuments(){
    if (arDocuments == null) {
      arDocuments = new ArrayList<BID_XRechnungFileAttachmentDto>();
    } 
    return this.arDocuments;
  }
  
  /** 
   * Adds the given object to arDocuments by setting this object as its opposite reference.
   * 
   * @param bID_XRechnungFileAttachmentDto object to add to property arDocuments 
   */ 
  public void addToArDocuments(final BID_XRechnungFileAttachmentDto bID_XRechnungFileAttachmentDto) {
    // The list is not touched here; only the child's setXRechnung is called with this DTO. A null
    // argument passes the disposed check and then fails with a NullPointerException on that call.
    checkDisposed();
    (bID_XRechnungFileAttachmentDto).setXRechnung(this);
  }
  
  /** 
   * Removes the given object from arDocuments by clearing its opposite reference.
   * 
   * @param bID_XRechnungFileAttachmentDto object to remove from property arDocuments 
   */ 
  public void removeFromArDocuments(final BID_XRechnungFileAttachmentDto bID_XRechnungFileAttachmentDto) {
    // Passes null to the child's setXRechnung and leaves this list unchanged. A child that is not
    // in this list still has its back-reference cleared.
    checkDisposed();
    (bID_XRechnungFileAttachmentDto).setXRechnung(null);
  }
  
  /**
   * In mapping mode the method does nothing: the list is not changed and no event fires. Outside
   * mapping mode the old state is copied before the add, because firing with the same live list as
   * old and new would let PropertyChangeSupport treat them as equal and drop the event.
   */
  public void internalAddToArDocuments(BID_XRechnungFileAttachmentDto bID_XRechnungFileAttachmentDto) {
    if(!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
      // Read only for the debug timings below; it does not affect the add.
      long startTime = System.currentTimeMillis(); 
      List<BID_XRechnungFileAttachmentDto> oldList = null;
      List<BID_XRechnungFileAttachmentDto> currentList = internalGetArDocuments();
      // OppositeDtoList is recognised through its abstract base and copied with its own copy
      // method. Any other list is copied into a new ArrayList.
      if (currentList instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
        oldList = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList)currentList).copy();
        if(log.isDebugEnabled()){
          long newTime = System.currentTimeMillis(); 
          log.debug("internalAdd (start -> after copy) arDocuments time {}ms",(newTime - startTime));
          startTime = newTime;
        }
      } else {
        // A shallow copy: the snapshot holds the same child objects, so only membership differs
        // between the old and new values.
        oldList = new ArrayList<BID_XRechnungFileAttachmentDto>(currentList);
      }
      // The add is not guarded, so a child already present is added again if the list accepts
      // duplicates.
      currentList.add(bID_XRechnungFileAttachmentDto);
      // startTime moves forward after each logged phase, so each debug line reports only its own
      // phase. For example, a copy taking 3 ms and an add taking 1 ms log 3 and then 1.
      if(log.isDebugEnabled()){
        long newTime = System.currentTimeMillis(); 
        log.debug("internalAdd (after copy -> add) products time {}ms",(newTime - startTime));
        startTime = newTime;
      }
      
      // Logged even when the service below suppresses the event, so a trace line here does not
      // prove that an event was sent.
      if (log.isTraceEnabled()) {
        log.trace("firePropertyChange(\"arDocuments\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),oldList, currentList, propertyChangeSupport.getPropertyChangeListeners().length});
      }
      // Events are sent when no service is registered for the child's class, or when the
      // registered service has notifications on. Only a registered service with notifications off
      // suppresses the event; the list change itself stays.
      org.eclipse.osbp.runtime.common.filter.IDTOService service = org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess.getService(bID_XRechnungFileAttachmentDto.getClass());
      if(service == null || service.isSendEventNotificationsSet()) {
        if (log.isTraceEnabled()) {
           log.trace("firePropertyChange(\"arDocuments\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),oldList, internalGetArDocuments(), propertyChangeSupport.getPropertyChangeListeners().length});
        }
        // Fires with the snapshot as the old value and the live list as the new one. For example,
        // two children before and three after lets listeners compare both states.
        firePropertyChange("arDocuments", oldList, currentList);
        }
      if(log.isDebugEnabled()){
        long newTime = System.currentTimeMillis(); 
        log.debug("internalAdd (add -> end) arDocuments time {}ms",(newTime - startTime));
      }
      
    }
  }
  
  /** 
  * This method must only be called by the opposite reference.
  * 
  * @param bID_XRechnungFileAttachmentDto object to remove from arDocuments
  */ 
  public void internalRemoveFromArDocuments(BID_XRechnungFileAttachmentDto bID_XRechnungFileAttachmentDto) {
    // Unlike internalAddToArDocuments, the mapping-mode branch still removes the child, just
    // without a snapshot or an event.
    if(!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis(); 
      List<BID_XRechnungFileAttachmentDto> oldList = null;
      // internalGetArDocuments is called several times here. Each call returns the same field, so
      // the snapshot and the removal act on one list.
      if (internalGetArDocuments() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
        oldList = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList)internalGetArDocuments()).copy();
        if(log.isDebugEnabled()){
          long newTime = System.currentTimeMillis(); 
          log.debug("internalRemove (start -> after copy) products time {}ms",(newTime - startTime));
          startTime = newTime;
        }
      } else {
        oldList = new ArrayList<BID_XRechnungFileAttachmentDto>(internalGetArDocuments());
      }
      // List.remove(Object) removes only the first equal element. Removing an absent child leaves
      // the list as it was, and with a plain ArrayList old and new then compare equal, so no event
      // is delivered.
      internalGetArDocuments().remove(bID_XRechnungFileAttachmentDto);
      if(log.isDebugEnabled()){
        long newTime = System.currentTimeMillis(); 
        log.debug("internalRemove (after copy -> after remove) products time {}ms",(newTime - startTime));
        startTime = newTime;
      }
      
      // The service is looked up by the runtime class of the removed child, so a subclass instance
      // may map to a different service than its declared type.
      org.eclipse.osbp.runtime.common.filter.IDTOService service = org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess.getService(bID_XRechnungFileAttachmentDto.getClass());
      if(service == null || service.isSendEventNotificationsSet()) {
        if (log.isTraceEnabled()) {
          log.trace("firePropertyChange(\"arDocuments\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),oldList, internalGetArDocuments(), propertyChangeSupport.getPropertyChangeListeners().length});
        }
        // The new value is the live list, re-read through internalGetArDocuments, which is the
        // same object just changed.
        firePropertyChange("arDocuments", oldList,internalGetArDocuments());
      }
      if(log.isDebugEnabled()){
        long newTime = System.currentTimeMillis(); 
        log.debug("internalRemove arDocuments (after remove) -> end) time {}ms",(newTime - startTime));
      }
      
    } else {
    // During mapping the child is removed silently, so listeners never learn of removals made by
    // the mapper.
    internalGetArDocuments().remove(bID_XRechnungFileAttachmentDto);
    }
  }  /** 
   * Clears the list of containers and calls {@link #addToArDocuments(BID_XRechnungFileAttachmentDto)}
   * 
   * @param arDocuments the BID_XRechnungFileAttachmentDto objects to set
   */ 
  public void setArDocuments(final List<BID_XRechnungFileAttachmentDto> arDocuments) {
    // Replaces the children in two phases: every current child is passed to removeFromArDocuments,
    // then each given child to addToArDocuments. A null argument stops after the first phase.
    checkDisposed();
    // internalGetArDocuments is evaluated before the array size is read from the field, so the
    // field is non-null by then. The array copy keeps the loop stable even if the removals change
    // the live list.
    BID_XRechnungFileAttachmentDto[] copy = internalGetArDocuments().toArray(new BID_XRechnungFileAttachmentDto[this.arDocuments.size()]);
    for (BID_XRechnungFileAttachmentDto dto:copy) {
      removeFromArDocuments(dto);
    }
    // Both null and an empty list end with every former child's back-reference cleared. Null just
    // returns earlier.
    if(arDocuments == null) {
    	return;
    }
    // A child listed twice in the argument is passed to addToArDocuments twice.
    for (BID_XRechnungFileAttachmentDto dto:arDocuments) {
      addToArDocuments(dto);
    }
  }
  
  /**
   * <p>
   * End of &lt;opposite&gt; part for reference arDocuments
   * <p>
   */
  
  
  /**
   * <p>
   * Begin of &lt;opposite&gt; part for reference cashDiscounts
   * <p>
   */
  
  /**
   * The zu many property 'cashDiscounts'.
   * @return the property cashDiscounts
   */
  public List<BID_XRechnungCashDiscountDto> getCashDiscounts(){
    // Throws when disposed, whereas internalGetCashDiscounts still returns the list after dispose.
    checkDisposed();
    return Collections.unmodifiableList(internalGetCashDiscounts());
    
  }
  
  /**
   * The fallback ArrayList is stored in the field, so later calls keep returning that same list.
   */
  public List<BID_XRechnungCashDiscountDto> internalGetCashDiscounts(){
    if (cashDiscounts == null) {
      cashDiscounts = new ArrayList<BID_XRechnungCashDiscountDto>();
    } 
    return this.cashDiscounts;
  }
  
  /** 
   * Adds the given object to cashDiscounts by setting this object as its opposite reference.
   * 
   * @param bID_XRechnungCashDiscountDto object to add to property cashDiscounts 
   */ 
  public void addToCashDiscounts(final BID_XRechnungCashDiscountDto bID_XRechnungCashDiscountDto) {
    // Only the child's back-reference is set; the cashDiscounts list is changed only in
    // internalAddToCashDiscounts.
    checkDisposed();
    (bID_XRechnungCashDiscountDto).setXRechnung(this);
  }
  
  /** 
   * Removes the given object from cashDiscounts by clearing its opposite reference.
   * 
   * @param bID_XRechnungCashDiscountDto object to remove from property cashDiscounts 
   */ 
  public void removeFromCashDiscounts(final BID_XRechnungCashDiscountDto bID_XRechnungCashDiscountDto) {
    // Clears the child's back-reference regardless of whether it belongs to this list.
    checkDisposed();
    (bID_XRechnungCashDiscountDto).setXRechnung(null);
  }
  
  /**
   * Same steps as internalAddToArDocuments under the event name cashDiscounts. In mapping mode
   * nothing is added.
   */
  public void internalAddToCashDiscounts(BID_XRechnungCashDiscountDto bID_XRechnungCashDiscountDto) {
    if(!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis(); 
      List<BID_XRechnungCashDiscountDto> oldList = null;
      List<BID_XRechnungCashDiscountDto> currentList = internalGetCashDiscounts();
      if (currentList instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
        oldList = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList)currentList).copy();
        if(log.isDebugEnabled()){
          long newTime = System.currentTimeMillis(); 
          log.debug("internalAdd (start -> after copy) cashDiscounts time {}ms",(newTime - startTime));
          startTime = newTime;
        }
      } else {
        oldList = new ArrayList<BID_XRechnungCashDiscountDto>(currentList);
      }
      currentList.add(bID_XRechnungCashDiscountDto);
      if(log.isDebugEnabled()){
        long newTime = System.currentTimeMillis(); 
        log.debug("internalAdd (after copy -> add) products time {}ms",(newTime - startTime));
        startTime = newTime;
      }
      
      if (log.isTraceEnabled()) {
        log.trace("firePropertyChange(\"cashDiscounts\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),oldList, currentList, propertyChangeSupport.getPropertyChangeListeners().length});
      }
      org.eclipse.osbp.runtime.common.filter.IDTOService service = org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess.getService(bID_XRechnungCashDiscountDto.getClass());
      if(service == null || service.isSendEventNotificationsSet()) {
        if (log.isTraceEnabled()) {
           log.trace("firePropertyChange(\"cashDiscounts\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),oldList, internalGetCashDiscounts(), propertyChangeSupport.getPropertyChangeListeners().length});
        }
        // The old value is the copy taken before the add. For example, an empty list before and
        // one discount after fire as [] then [discount].
        firePropertyChange("cashDiscounts", oldList, currentList);
        }
      if(log.isDebugEnabled()){
        long newTime = System.currentTimeMillis(); 
        log.debug("internalAdd (add -> end) cashDiscounts time {}ms",(newTime - startTime));
      }
      
    }
  }
  
  /** 
  * This method must only be called by the opposite reference.
  * 
  * @param bID_XRechnungCashDiscountDto object to remove from cashDiscounts
  */ 
  public void internalRemoveFromCashDiscounts(BID_XRechnungCashDiscountDto bID_XRechnungCashDiscountDto) {
    // Outside mapping mode it snapshots, removes, then fires cashDiscounts. In mapping mode it
    // only removes.
    if(!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis(); 
      List<BID_XRechnungCashDiscountDto> oldList = null;
      if (internalGetCashDiscounts() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
        oldList = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList)internalGetCashDiscounts()).copy();
        if(log.isDebugEnabled()){
          long newTime = System.currentTimeMillis(); 
          log.debug("internalRemove (start -> after copy) products time {}ms",(newTime - startTime));
          startTime = newTime;
        }
      } else {
        oldList = new ArrayList<BID_XRechnungCashDiscountDto>(internalGetCashDiscounts());
      }
      // The element is matched with equals. Because the class does not override equals, that is
      // object identity for this DTO type, while the children use their own equals.
      internalGetCashDiscounts().remove(bID_XRechnungCashDiscountDto);
      if(log.isDebugEnabled()){
        long newTime = System.currentTimeMillis(); 
        log.debug("internalRemove (after copy -> after remove) products time {}ms",(newTime - startTime));
        startTime = newTime;
      }
      
      org.eclipse.osbp.runtime.common.filter.IDTOService service = org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess.getService(bID_XRechnungCashDiscountDto.getClass());
      if(service == null || service.isSendEventNotificationsSet()) {
        if (log.isTraceEnabled()) {
          log.trace("firePropertyChange(\"cashDiscounts\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),oldList, internalGetCashDiscounts(), propertyChangeSupport.getPropertyChangeListeners().length});
        }
        firePropertyChange("cashDiscounts", oldList,internalGetCashDiscounts());
      }
      if(log.isDebugEnabled()){
        long newTime = System.currentTimeMillis(); 
        log.debug("internalRemove cashDiscounts (after remove) -> end) time {}ms",(newTime - startTime));
      }
      
    } else {
    // The removal during mapping uses the same list that the event path would use.
    internalGetCashDiscounts().remove(bID_XRechnungCashDiscountDto);
    }
  }  /** 
   * Clears the list of containers and calls {@link #addToCashDiscounts(BID_XRechnungCashDiscountDto)}
   * 
   * @param cashDiscounts the BID_XRechnungCashDiscountDto objects to set
   */ 
  public void setCashDiscounts(final List<BID_XRechnungCashDiscountDto> cashDiscounts) {
    // Removes every current discount through its back-reference before adding the new ones, so a
    // discount present in both lists is first cleared and then set again.
    checkDisposed();
    BID_XRechnungCashDiscountDto[] copy = internalGetCashDiscounts().toArray(new BID_XRechnungCashDiscountDto[this.cashDiscounts.size()]);
    for (BID_XRechnungCashDiscountDto dto:copy) {
      removeFromCashDiscounts(dto);
    }
    // With null the list is emptied of back-references and nothing new is added.
    if(cashDiscounts == null) {
    	return;
    }
    for (BID_XRechnungCashDiscountDto dto:cashDiscounts) {
      addToCashDiscounts(dto);
    }
  }
  
  /**
   * <p>
   * End of &lt;opposite&gt; part for reference cashDiscounts
   * <p>
   */
  
  
  /**
   * <p>
   * Begin of &lt;opposite&gt; part for reference notes
   * <p>
   */
  
  /**
   * The zu many property 'notes'.
   * @return the property notes
   */
  public List<BID_XRechnungNoteDto> getNotes(){
    // The read-only view shares the live notes list, so it sees notes added later.
    checkDisposed();
    return Collections.unmodifiableList(internalGetNotes());
    
  }
  
  /**
   * Returns the modifiable list without a disposed check.
   */
  public List<BID_XRechnungNoteDto> internalGetNotes(){
    if (notes == null) {
      notes = new ArrayList<BID_XRechnungNoteDto>();
    } 
    return this.notes;
  }
  
  /** 
   * Adds the given object to notes by setting this object as its opposite reference.
   * 
   * @param bID_XRechnungNoteDto object to add to property notes 
   */ 
  public void addToNotes(final BID_XRechnungNoteDto bID_XRechnungNoteDto) {
    checkDisposed();
    (bID_XRechnungNoteDto).setXRechnung(this);
  }
  
  /** 
   * Removes the given object from notes by clearing its opposite reference.
   * 
   * @param bID_XRechnungNoteDto object to remove from property notes 
   */ 
  public void removeFromNotes(final BID_XRechnungNoteDto bID_XRechnungNoteDto) {
    checkDisposed();
    (bID_XRechnungNoteDto).setXRechnung(null);
  }
  
  /**
   * Same flow as the other internal adders, under the event name notes. Its listeners are separate
   * from those of notesWithSubjectCode.
   */
  public void internalAddToNotes(BID_XRechnungNoteDto bID_XRechnungNoteDto) {
    if(!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis(); 
      List<BID_XRechnungNoteDto> oldList = null;
      List<BID_XRechnungNoteDto> currentList = internalGetNotes();
      if (currentList instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
        oldList = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList)currentList).copy();
        if(log.isDebugEnabled()){
          long newTime = System.currentTimeMillis(); 
          log.debug("internalAdd (start -> after copy) notes time {}ms",(newTime - startTime));
          startTime = newTime;
        }
      } else {
        oldList = new ArrayList<BID_XRechnungNoteDto>(currentList);
      }
      currentList.add(bID_XRechnungNoteDto);
      if(log.isDebugEnabled()){
        long newTime = System.currentTimeMillis(); 
        log.debug("internalAdd (after copy -> add) products time {}ms",(newTime - startTime));
        startTime = newTime;
      }
      
      if (log.isTraceEnabled()) {
        log.trace("firePropertyChange(\"notes\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),oldList, currentList, propertyChangeSupport.getPropertyChangeListeners().length});
      }
      // Notification is decided per call from the child's class. Toggling the service's setting
      // between calls changes which additions are announced.
      org.eclipse.osbp.runtime.common.filter.IDTOService service = org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess.getService(bID_XRechnungNoteDto.getClass());
      if(service == null || service.isSendEventNotificationsSet()) {
        if (log.isTraceEnabled()) {
           log.trace("firePropertyChange(\"notes\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),oldList, internalGetNotes(), propertyChangeSupport.getPropertyChangeListeners().length});
        }
        firePropertyChange("notes", oldList, currentList);
        }
      if(log.isDebugEnabled()){
        long newTime = System.currentTimeMillis(); 
        log.debug("internalAdd (add -> end) notes time {}ms",(newTime - startTime));
      }
      
    }
  }
  
  /** 
  * This method must only be called by the opposite reference.
  * 
  * @param bID_XRechnungNoteDto object to remove from notes
  */ 
  public void internalRemoveFromNotes(BID_XRechnungNoteDto bID_XRechnungNoteDto) {
    // Mapping mode removes without an event. Otherwise the copy-remove-fire order keeps the old
    // value distinct from the changed list.
    if(!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis(); 
      List<BID_XRechnungNoteDto> oldList = null;
      if (internalGetNotes() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
        oldList = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList)internalGetNotes()).copy();
        if(log.isDebugEnabled()){
          long newTime = System.currentTimeMillis(); 
          log.debug("internalRemove (start -> after copy) products time {}ms",(newTime - startTime));
          startTime = newTime;
        }
      } else {
        oldList = new ArrayList<BID_XRechnungNoteDto>(internalGetNotes());
      }
      internalGetNotes().remove(bID_XRechnungNoteDto);
      if(log.isDebugEnabled()){
        long newTime = System.currentTimeMillis(); 
        log.debug("internalRemove (after copy -> after remove) products time {}ms",(newTime - startTime));
        startTime = newTime;
      }
      
      org.eclipse.osbp.runtime.common.filter.IDTOService service = org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess.getService(bID_XRechnungNoteDto.getClass());
      if(service == null || service.isSendEventNotificationsSet()) {
        if (log.isTraceEnabled()) {
          log.trace("firePropertyChange(\"notes\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),oldList, internalGetNotes(), propertyChangeSupport.getPropertyChangeListeners().length});
        }
        firePropertyChange("notes", oldList,internalGetNotes());
      }
      if(log.isDebugEnabled()){
        long newTime = System.currentTimeMillis(); 
        log.debug("internalRemove notes (after remove) -> end) time {}ms",(newTime - startTime));
      }
      
    } else {
    // Removes during mapping with no event and no snapshot.
    internalGetNotes().remove(bID_XRechnungNoteDto);
    }
  }  /** 
   * Clears the list of containers and calls {@link #addToNotes(BID_XRechnungNoteDto)}
   * 
   * @param notes the BID_XRechnungNoteDto objects to set
   */ 
  public void setNotes(final List<BID_XRechnungNoteDto> notes) {
    // The array snapshot is taken from the live list before any removal, so the loop removes
    // exactly the notes present at the start.
    checkDisposed();
    BID_XRechnungNoteDto[] copy = internalGetNotes().toArray(new BID_XRechnungNoteDto[this.notes.size()]);
    for (BID_XRechnungNoteDto dto:copy) {
      removeFromNotes(dto);
    }
    if(notes == null) {
    	return;
    }
    for (BID_XRechnungNoteDto dto:notes) {
      addToNotes(dto);
    }
  }
  
  /**
   * <p>
   * End of &lt;opposite&gt; part for reference notes
   * <p>
   */
  
  
  /**
   * <p>
   * Begin of &lt;opposite&gt; part for reference notesWithSubjectCode
   * <p>
   */
  
  /**
   * The zu many property 'notesWithSubjectCode'.
   * @return the property notesWithSubjectCode
   */
  public List<BID_XRechnungIncludedNoteDto> getNotesWithSubjectCode(){
    // Throws when disposed, and otherwise wraps the live list read-only.
    checkDisposed();
    return Collections.unmodifiableList(internalGetNotesWithSubjectCode());
    
  }
  
  public List<BID_XRechnungIncludedNoteDto> internalGetNotesWithSubjectCode(){
    if (notesWithSubjectCode == null) {
      notesWithSubjectCode = new ArrayList<BID_XRechnungIncludedNoteDto>();
    } 
    return this.notesWithSubjectCode;
  }
  
  /** 
   * Adds the given object to notesWithSubjectCode by setting this object as its opposite reference.
   * 
   * @param bID_XRechnungIncludedNoteDto object to add to property notesWithSubjectCode 
   */ 
  public void addToNotesWithSubjectCode(final BID_XRechnungIncludedNoteDto bID_XRechnungIncludedNoteDto) {
    checkDisposed();
    (bID_XRechnungIncludedNoteDto).setXRechnung(this);
  }
  
  /** 
   * Removes the given object from notesWithSubjectCode by clearing its opposite reference.
   * 
   * @param bID_XRechnungIncludedNoteDto object to remove from property notesWithSubjectCode 
   */ 
  public void removeFromNotesWithSubjectCode(final BID_XRechnungIncludedNoteDto bID_XRechnungIncludedNoteDto) {
    checkDisposed();
    (bID_XRechnungIncludedNoteDto).setXRechnung(null);
  }
  
  /**
   * Same steps as the earlier adders, under the event name notesWithSubjectCode. In mapping mode
   * nothing is added.
   */
  public void internalAddToNotesWithSubjectCode(final BID_XRechnungIncludedNoteDto bID_XRechnungIncludedNoteDto) {
    if (!MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis();
      List<BID_XRechnungIncludedNoteDto> oldList = null;
      List<BID_XRechnungIncludedNoteDto> currentList = this.internalGetNotesWithSubjectCode();
      // The snapshot is held as Object, which is all firePropertyChange needs for its old value.
      Object oldValue;
      if (currentList instanceof AbstractOppositeDtoList) {
        oldValue = ((AbstractOppositeDtoList) currentList).copy();
        if (log.isDebugEnabled()) {
          long endTime = System.currentTimeMillis();
          log.debug("internalAdd (start -> after copy) notesWithSubjectCode time {}ms", (endTime - startTime));
          startTime = endTime;
        }
      } else {
        oldValue = new ArrayList<BID_XRechnungIncludedNoteDto>(currentList);
      }
      // The add happens after the snapshot. Reversing the two would make old and new contain the
      // same children.
      currentList.add(bID_XRechnungIncludedNoteDto);
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalAdd (after copy -> add) products time {}ms", (endTime - startTime));
        startTime = endTime;
      }
      if (log.isTraceEnabled()) {
        log.trace("firePropertyChange(\"notesWithSubjectCode\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, currentList, this.propertyChangeSupport.getPropertyChangeListeners().length});
      }
      IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungIncludedNoteDto.getClass());
      if ((dtoService == null || dtoService.isSendEventNotificationsSet())) {
        if (log.isTraceEnabled()) {
          log.trace("firePropertyChange(\"notesWithSubjectCode\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, this.internalGetNotesWithSubjectCode(), this.propertyChangeSupport.getPropertyChangeListeners().length});
        }
        firePropertyChange("notesWithSubjectCode", oldValue, currentList);
      }
      
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalAdd (add -> end) notesWithSubjectCode time {}ms", (endTime - startTime));
      }
    }
  }
  
  /**
   * Mirrors the other removers: a snapshot, removal and conditional event outside mapping mode, or
   * a silent removal inside it.
   */
  public void internalRemoveFromNotesWithSubjectCode(final BID_XRechnungIncludedNoteDto bID_XRechnungIncludedNoteDto) {
    if (!MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis();
      List<BID_XRechnungIncludedNoteDto> oldList = null;
      Object oldValue;
      if (this.internalGetNotesWithSubjectCode() instanceof AbstractOppositeDtoList) {
        oldValue = ((AbstractOppositeDtoList) this.internalGetNotesWithSubjectCode()).copy();
        if (log.isDebugEnabled()) {
          long endTime = System.currentTimeMillis();
          log.debug("internalRemove (start -> after copy) products time {}ms", (endTime - startTime));
          startTime = endTime;
        }
      } else {
        oldValue = new ArrayList<BID_XRechnungIncludedNoteDto>(this.internalGetNotesWithSubjectCode());
      }
      this.internalGetNotesWithSubjectCode().remove(bID_XRechnungIncludedNoteDto);
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime - startTime));
        startTime = endTime;
      }
      IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungIncludedNoteDto.getClass());
      if ((dtoService == null || dtoService.isSendEventNotificationsSet())) {
        if (log.isTraceEnabled()) {
          log.trace("firePropertyChange(\"notesWithSubjectCode\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, this.internalGetNotesWithSubjectCode(), this.propertyChangeSupport.getPropertyChangeListeners().length});
        }
        firePropertyChange("notesWithSubjectCode", oldValue, this.internalGetNotesWithSubjectCode());
      }
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalRemove notesWithSubjectCode (after remove) -> end) time {}ms", (endTime - startTime));
      }
    } else {
      // During mapping the entry is removed without notification.
      this.internalGetNotesWithSubjectCode().remove(bID_XRechnungIncludedNoteDto);
    }
  }
  
  /**
   * Clears all current entries first, then adds the given ones. Null leaves the list cleared.
   */
  public void setNotesWithSubjectCode(final List<BID_XRechnungIncludedNoteDto> notesWithSubjectCode) {
    checkDisposed();
    // The explicit type witness on toArray changes nothing at runtime. The array is sized from the
    // field, which internalGetNotesWithSubjectCode has already ensured is non-null.
    for (BID_XRechnungIncludedNoteDto dto : this.internalGetNotesWithSubjectCode().<BID_XRechnungIncludedNoteDto>toArray(new BID_XRechnungIncludedNoteDto[this.notesWithSubjectCode.size()])) {
      removeFromNotesWithSubjectCode(dto);
    }
    if (notesWithSubjectCode == null) {
      return;
    }
    for (BID_XRechnungIncludedNoteDto dto : notesWithSubjectCode) {
      addToNotesWithSubjectCode(dto);
    }
  }
  
  /**
   * Throws when disposed. The returned view cannot be modified but reflects later changes to the
   * list.
   */
  public List<BID_XRechnungTradeSettlementDto> getTradeSettlements() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetTradeSettlements());
  }
  
  /**
   * Creates an ArrayList only when the field is null, and keeps it.
   */
  public List<BID_XRechnungTradeSettlementDto> internalGetTradeSettlements() {
    if (this.tradeSettlements == null) {
      this.tradeSettlements = new ArrayList<BID_XRechnungTradeSettlementDto>();
    }
    return this.tradeSettlements;
  }
  
  /**
   * A null argument passes the disposed check and then fails on the setXRechnung call.
   */
  public void addToTradeSettlements(final BID_XRechnungTradeSettlementDto bID_XRechnungTradeSettlementDto) {
    checkDisposed();
    bID_XRechnungTradeSettlementDto.setXRechnung(this);
  }
  
  /**
   * Passing a settlement from a different parent still sets that settlement's back-reference to
   * null.
   */
  public void removeFromTradeSettlements(final BID_XRechnungTradeSettlementDto bID_XRechnungTradeSettlementDto) {
    checkDisposed();
    bID_XRechnungTradeSettlementDto.setXRechnung(null);
  }
  
  /**
   * Same steps as the earlier adders, with the event name tradeSettlements. In mapping mode the
   * settlement is not added.
   */
  public void internalAddToTradeSettlements(final BID_XRechnungTradeSettlementDto bID_XRechnungTradeSettlementDto) {
    if (!MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis();
      List<BID_XRechnungTradeSettlementDto> oldList = null;
      List<BID_XRechnungTradeSettlementDto> currentList = this.internalGetTradeSettlements();
      Object oldValue;
      if (currentList instanceof AbstractOppositeDtoList) {
        oldValue = ((AbstractOppositeDtoList) currentList).copy();
        if (log.isDebugEnabled()) {
          long endTime = System.currentTimeMillis();
          log.debug("internalAdd (start -> after copy) tradeSettlements time {}ms", (endTime - startTime));
          startTime = endTime;
        }
      } else {
        oldValue = new ArrayList<BID_XRechnungTradeSettlementDto>(currentList);
      }
      currentList.add(bID_XRechnungTradeSettlementDto);
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalAdd (after copy -> add) products time {}ms", (endTime - startTime));
        startTime = endTime;
      }
      if (log.isTraceEnabled()) {
        log.trace("firePropertyChange(\"tradeSettlements\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, currentList, this.propertyChangeSupport.getPropertyChangeListeners().length});
      }
      // Notifications go out by default when no service is registered for the class.
      IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungTradeSettlementDto.getClass());
      if ((dtoService == null || dtoService.isSendEventNotificationsSet())) {
        if (log.isTraceEnabled()) {
          log.trace("firePropertyChange(\"tradeSettlements\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, this.internalGetTradeSettlements(), this.propertyChangeSupport.getPropertyChangeListeners().length});
        }
        firePropertyChange("tradeSettlements", oldValue, currentList);
      }
      
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalAdd (add -> end) tradeSettlements time {}ms", (endTime - startTime));
      }
    }
  }
  
  /**
   * Snapshot, remove, then fire tradeSettlements outside mapping mode; remove only during mapping.
   */
  public void internalRemoveFromTradeSettlements(final BID_XRechnungTradeSettlementDto bID_XRechnungTradeSettlementDto) {
    if (!MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis();
      List<BID_XRechnungTradeSettlementDto> oldList = null;
      Object oldValue;
      if (this.internalGetTradeSettlements() instanceof AbstractOppositeDtoList) {
        oldValue = ((AbstractOppositeDtoList) this.internalGetTradeSettlements()).copy();
        if (log.isDebugEnabled()) {
          long endTime = System.currentTimeMillis();
          log.debug("internalRemove (start -> after copy) products time {}ms", (endTime - startTime));
          startTime = endTime;
        }
      } else {
        oldValue = new ArrayList<BID_XRechnungTradeSettlementDto>(this.internalGetTradeSettlements());
      }
      this.internalGetTradeSettlements().remove(bID_XRechnungTradeSettlementDto);
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime - startTime));
        startTime = endTime;
      }
      IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungTradeSettlementDto.getClass());
      if ((dtoService == null || dtoService.isSendEventNotificationsSet())) {
        if (log.isTraceEnabled()) {
          log.trace("firePropertyChange(\"tradeSettlements\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, this.internalGetTradeSettlements(), this.propertyChangeSupport.getPropertyChangeListeners().length});
        }
        firePropertyChange("tradeSettlements", oldValue, this.internalGetTradeSettlements());
      }
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalRemove tradeSettlements (after remove) -> end) time {}ms", (endTime - startTime));
      }
    } else {
      this.internalGetTradeSettlements().remove(bID_XRechnungTradeSettlementDto);
    }
  }
  
  /**
   * Removes every current settlement, then adds each given one in the order of the argument.
   */
  public void setTradeSettlements(final List<BID_XRechnungTradeSettlementDto> tradeSettlements) {
    checkDisposed();
    for (BID_XRechnungTradeSettlementDto dto : this.internalGetTradeSettlements().<BID_XRechnungTradeSettlementDto>toArray(new BID_XRechnungTradeSettlementDto[this.tradeSettlements.size()])) {
      removeFromTradeSettlements(dto);
    }
    if (tradeSettlements == null) {
      return;
    }
    for (BID_XRechnungTradeSettlementDto dto : tradeSettlements) {
      addToTradeSettlements(dto);
    }
  }
  
  /**
   * Read-only view; use addToTradeSettlementPayments to change the contents.
   */
  public List<BID_XRechnungTradeSettlementPaymentDto> getTradeSettlementPayments() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetTradeSettlementPayments());
  }
  
  public List<BID_XRechnungTradeSettlementPaymentDto> internalGetTradeSettlementPayments() {
    if (this.tradeSettlementPayments == null) {
      this.tradeSettlementPayments = new ArrayList<BID_XRechnungTradeSettlementPaymentDto>();
    }
    return this.tradeSettlementPayments;
  }
  
  /**
   * Sets this DTO on the payment's back-reference and leaves this list to
   * internalAddToTradeSettlementPayments.
   */
  public void addToTradeSettlementPayments(final BID_XRechnungTradeSettlementPaymentDto bID_XRechnungTradeSettlementPaymentDto) {
    checkDisposed();
    bID_XRechnungTradeSettlementPaymentDto.setXRechnung(this);
  }
  
  public void removeFromTradeSettlementPayments(final BID_XRechnungTradeSettlementPaymentDto bID_XRechnungTradeSettlementPaymentDto) {
    checkDisposed();
    bID_XRechnungTradeSettlementPaymentDto.setXRechnung(null);
  }
  
  /**
   * Same copy-add-fire sequence under tradeSettlementPayments. Nothing happens at all in mapping
   * mode.
   */
  public void internalAddToTradeSettlementPayments(final BID_XRechnungTradeSettlementPaymentDto bID_XRechnungTradeSettlementPaymentDto) {
    if (!MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis();
      List<BID_XRechnungTradeSettlementPaymentDto> oldList = null;
      List<BID_XRechnungTradeSettlementPaymentDto> currentList = this.internalGetTradeSettlementPayments();
      Object oldValue;
      if (currentList instanceof AbstractOppositeDtoList) {
        oldValue = ((AbstractOppositeDtoList) currentList).copy();
        if (log.isDebugEnabled()) {
          long endTime = System.currentTimeMillis();
          log.debug("internalAdd (start -> after copy) tradeSettlementPayments time {}ms", (endTime - startTime));
          startTime = endTime;
        }
      } else {
        oldValue = new ArrayList<BID_XRechnungTradeSettlementPaymentDto>(currentList);
      }
      currentList.add(bID_XRechnungTradeSettlementPaymentDto);
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalAdd (after copy -> add) products time {}ms", (endTime - startTime));
        startTime = endTime;
      }
      if (log.isTraceEnabled()) {
        log.trace("firePropertyChange(\"tradeSettlementPayments\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, currentList, this.propertyChangeSupport.getPropertyChangeListeners().length});
      }
      // A service with notifications turned off suppresses the event, but the payment stays added.
      IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungTradeSettlementPaymentDto.getClass());
      if ((dtoService == null || dtoService.isSendEventNotificationsSet())) {
        if (log.isTraceEnabled()) {
          log.trace("firePropertyChange(\"tradeSettlementPayments\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, this.internalGetTradeSettlementPayments(), this.propertyChangeSupport.getPropertyChangeListeners().length});
        }
        firePropertyChange("tradeSettlementPayments", oldValue, currentList);
      }
      
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalAdd (add -> end) tradeSettlementPayments time {}ms", (endTime - startTime));
      }
    }
  }
  
  /**
   * Removal during mapping is silent; otherwise listeners get the old snapshot and the live list.
   */
  public void internalRemoveFromTradeSettlementPayments(final BID_XRechnungTradeSettlementPaymentDto bID_XRechnungTradeSettlementPaymentDto) {
    if (!MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis();
      List<BID_XRechnungTradeSettlementPaymentDto> oldList = null;
      Object oldValue;
      if (this.internalGetTradeSettlementPayments() instanceof AbstractOppositeDtoList) {
        oldValue = ((AbstractOppositeDtoList) this.internalGetTradeSettlementPayments()).copy();
        if (log.isDebugEnabled()) {
          long endTime = System.currentTimeMillis();
          log.debug("internalRemove (start -> after copy) products time {}ms", (endTime - startTime));
          startTime = endTime;
        }
      } else {
        oldValue = new ArrayList<BID_XRechnungTradeSettlementPaymentDto>(this.internalGetTradeSettlementPayments());
      }
      this.internalGetTradeSettlementPayments().remove(bID_XRechnungTradeSettlementPaymentDto);
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime - startTime));
        startTime = endTime;
      }
      IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungTradeSettlementPaymentDto.getClass());
      if ((dtoService == null || dtoService.isSendEventNotificationsSet())) {
        if (log.isTraceEnabled()) {
          log.trace("firePropertyChange(\"tradeSettlementPayments\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, this.internalGetTradeSettlementPayments(), this.propertyChangeSupport.getPropertyChangeListeners().length});
        }
        firePropertyChange("tradeSettlementPayments", oldValue, this.internalGetTradeSettlementPayments());
      }
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalRemove tradeSettlementPayments (after remove) -> end) time {}ms", (endTime - startTime));
      }
    } else {
      this.internalGetTradeSettlementPayments().remove(bID_XRechnungTradeSettlementPaymentDto);
    }
  }
  
  /**
   * A null argument only clears; an empty list has the same effect.
   */
  public void setTradeSettlementPayments(final List<BID_XRechnungTradeSettlementPaymentDto> tradeSettlementPayments) {
    checkDisposed();
    for (BID_XRechnungTradeSettlementPaymentDto dto : this.internalGetTradeSettlementPayments().<BID_XRechnungTradeSettlementPaymentDto>toArray(new BID_XRechnungTradeSettlementPaymentDto[this.tradeSettlementPayments.size()])) {
      removeFromTradeSettlementPayments(dto);
    }
    if (tradeSettlementPayments == null) {
      return;
    }
    for (BID_XRechnungTradeSettlementPaymentDto dto : tradeSettlementPayments) {
      addToTradeSettlementPayments(dto);
    }
  }
  
  /**
   * Throws once disposed and otherwise wraps the live allowances list.
   */
  public List<BID_XRechnungAllowanceDto> getAllowances() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetAllowances());
  }
  
  public List<BID_XRechnungAllowanceDto> internalGetAllowances() {
    if (this.allowances == null) {
      this.allowances = new ArrayList<BID_XRechnungAllowanceDto>();
    }
    return this.allowances;
  }
  
  /**
   * Allowances join the list only through internalAddToAllowances; this method only sets the
   * child's back-reference.
   */
  public void addToAllowances(final BID_XRechnungAllowanceDto bID_XRechnungAllowanceDto) {
    checkDisposed();
    bID_XRechnungAllowanceDto.setXRechnung(this);
  }
  
  public void removeFromAllowances(final BID_XRechnungAllowanceDto bID_XRechnungAllowanceDto) {
    checkDisposed();
    bID_XRechnungAllowanceDto.setXRechnung(null);
  }
  
  /**
   * Same flow as the other internal adders under the event name allowances.
   */
  public void internalAddToAllowances(final BID_XRechnungAllowanceDto bID_XRechnungAllowanceDto) {
    if (!MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis();
      List<BID_XRechnungAllowanceDto> oldList = null;
      List<BID_XRechnungAllowanceDto> currentList = this.internalGetAllowances();
      Object oldValue;
      if (currentList instanceof AbstractOppositeDtoList) {
        oldValue = ((AbstractOppositeDtoList) currentList).copy();
        if (log.isDebugEnabled()) {
          long endTime = System.currentTimeMillis();
          log.debug("internalAdd (start -> after copy) allowances time {}ms", (endTime - startTime));
          startTime = endTime;
        }
      } else {
        oldValue = new ArrayList<BID_XRechnungAllowanceDto>(currentList);
      }
      currentList.add(bID_XRechnungAllowanceDto);
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalAdd (after copy -> add) products time {}ms", (endTime - startTime));
        startTime = endTime;
      }
      if (log.isTraceEnabled()) {
        log.trace("firePropertyChange(\"allowances\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, currentList, this.propertyChangeSupport.getPropertyChangeListeners().length});
      }
      IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungAllowanceDto.getClass());
      if ((dtoService == null || dtoService.isSendEventNotificationsSet())) {
        if (log.isTraceEnabled()) {
          log.trace("firePropertyChange(\"allowances\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, this.internalGetAllowances(), this.propertyChangeSupport.getPropertyChangeListeners().length});
        }
        firePropertyChange("allowances", oldValue, currentList);
      }
      
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalAdd (add -> end) allowances time {}ms", (endTime - startTime));
      }
    }
  }

	/**
	 * Snapshots into o before removing, so firePropertyChange gets distinct old and new lists.
	 */
	public void internalRemoveFromAllowances(BID_XRechnungAllowanceDto bID_XRechnungAllowanceDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_XRechnungAllowanceDto> oldList = null;
			Object o;
			if (internalGetAllowances() instanceof AbstractOppositeDtoList) {
				o = ((AbstractOppositeDtoList) internalGetAllowances()).copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", (endTime - startTime));
					startTime = endTime;
				}
			} else {
				// Copies into a new ArrayList when the list is not an OppositeDtoList, so later
				// changes to the live list do not alter the snapshot.
				o = new ArrayList<>(internalGetAllowances());
			}
			internalGetAllowances().remove(bID_XRechnungAllowanceDto);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime - startTime));
				startTime = endTime;
			}
			IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungAllowanceDto.getClass());
			if ((dtoService == null) || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"allowances\", {}, {}, {} ) to {} listeners", this.hashCode(), o,
							internalGetAllowances(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("allowances", o, internalGetAllowances());
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove allowances (after remove) -> end) time {}ms", (endTime - startTime));
			}
		} else {
			internalGetAllowances().remove(bID_XRechnungAllowanceDto);
		}
	}

	/**
	 * Two-phase replacement: all current allowances lose their back-reference, then each given one
	 * gets this DTO.
	 */
	public void setAllowances(List<BID_XRechnungAllowanceDto> allowances) {
		checkDisposed();

		// internalGetAllowances runs before this.allowances.size() is read, so the size is taken
		// from a non-null field.
		for (BID_XRechnungAllowanceDto dto : internalGetAllowances().toArray(new BID_XRechnungAllowanceDto[this.allowances.size()])) {
			removeFromAllowances(dto);
		}

		if (allowances == null) {
			return;
		}

		for (BID_XRechnungAllowanceDto dto : allowances) {
			addToAllowances(dto);
		}
	}

	/**
	 * Read-only wrapper; modifying methods on it throw UnsupportedOperationException.
	 */
	public List<BID_XRechnungChargeDto> getCharges() {
		checkDisposed();
		return Collections.unmodifiableList(this.internalGetCharges());
	}

	// returns the direct reference
	public List<BID_XRechnungChargeDto> internalGetCharges() {
		if (this.charges == null) {
			this.charges = new ArrayList<BID_XRechnungChargeDto>();
		}
		return this.charges;
	}

	/**
	 * A null charge fails on the setXRechnung call after the disposed check.
	 */
	public void addToCharges(BID_XRechnungChargeDto bID_XRechnungChargeDto) {
		checkDisposed();
		bID_XRechnungChargeDto.setXRechnung(this);
	}

	public void removeFromCharges(BID_XRechnungChargeDto bID_XRechnungChargeDto) {
		checkDisposed();
		bID_XRechnungChargeDto.setXRechnung(null);
	}

	/**
	 * Same steps as the other adders under the event name charges. Nothing is added in mapping
	 * mode.
	 */
	public void internalAddToCharges(BID_XRechnungChargeDto bID_XRechnungChargeDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_XRechnungChargeDto> oldList = null;
			List<BID_XRechnungChargeDto> currentList = internalGetCharges();
			Object o;
			if (currentList instanceof AbstractOppositeDtoList) {
				o = ((AbstractOppositeDtoList) currentList).copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) charges time {}ms", (endTime - startTime));
					startTime = endTime;
				}
			} else {
				o = new ArrayList<>(currentList);
			}
			currentList.add(bID_XRechnungChargeDto);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", (endTime - startTime));
				startTime = endTime;
			}
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"charges\", {}, {}, {} ) to {} listeners", this.hashCode(), o, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungChargeDto.getClass());
			if ((dtoService == null) || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"charges\", {}, {}, {} ) to {} listeners", this.hashCode(), o, internalGetCharges(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("charges", o, currentList);
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) charges time {}ms", (endTime - startTime));
			}
		}
	}

	/**
	 * Outside mapping mode it removes and fires charges with the old snapshot; during mapping it
	 * removes silently.
	 */
	public void internalRemoveFromCharges(BID_XRechnungChargeDto bID_XRechnungChargeDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_XRechnungChargeDto> oldList = null;
			Object o;
			if (internalGetCharges() instanceof AbstractOppositeDtoList) {
				o = ((AbstractOppositeDtoList) internalGetCharges()).copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", (endTime - startTime));
					startTime = endTime;
				}
			} else {
				o = new ArrayList<>(internalGetCharges());
			}
			internalGetCharges().remove(bID_XRechnungChargeDto);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime - startTime));
				startTime = endTime;
			}
			IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungChargeDto.getClass());
			if ((dtoService == null) || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"charges\", {}, {}, {} ) to {} listeners", this.hashCode(), o,
							internalGetCharges(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("charges", o, internalGetCharges());
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove charges (after remove) -> end) time {}ms", (endTime - startTime));
			}
		} else {
			internalGetCharges().remove(bID_XRechnungChargeDto);
		}
	}

	/**
	 * Charges are removed through their back-references before the new ones are added, so the
	 * final list depends on how each charge's setter responds.
	 */
	public void setCharges(List<BID_XRechnungChargeDto> charges) {
		checkDisposed();

		for (BID_XRechnungChargeDto dto : internalGetCharges().toArray(new BID_XRechnungChargeDto[this.charges.size()])) {
			removeFromCharges(dto);
		}

		if (charges == null) {
			return;
		}

		for (BID_XRechnungChargeDto dto : charges) {
			addToCharges(dto);
		}
	}

	/**
	 * Throws when disposed, like every public list getter.
	 */
	public List<BID_XRechnungLogisticsServiceChargeDto> getLogisticServiceCharges() {
		checkDisposed();
		return Collections.unmodifiableList(this.internalGetLogisticServiceCharges());
	}

	// returns the direct reference
	public List<BID_XRechnungLogisticsServiceChargeDto> internalGetLogisticServiceCharges() {
		if (this.logisticServiceCharges == null) {
			this.logisticServiceCharges = new ArrayList<BID_XRechnungLogisticsServiceChargeDto>();
		}
		return this.logisticServiceCharges;
	}

	/**
	 * Sets this DTO as the charge's back-reference without touching the list directly.
	 */
	public void addToLogisticServiceCharges(BID_XRechnungLogisticsServiceChargeDto bID_XRechnungLogisticsServiceChargeDto) {
		checkDisposed();
		bID_XRechnungLogisticsServiceChargeDto.setXRechnung(this);
	}

	public void removeFromLogisticServiceCharges(BID_XRechnungLogisticsServiceChargeDto bID_XRechnungLogisticsServiceChargeDto) {
		checkDisposed();
		bID_XRechnungLogisticsServiceChargeDto.setXRechnung(null);
	}

	/**
	 * Same flow as internalAddToCharges, under logisticServiceCharges.
	 */
	public void internalAddToLogisticServiceCharges(BID_XRechnungLogisticsServiceChargeDto bID_XRechnungLogisticsServiceChargeDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_XRechnungLogisticsServiceChargeDto> oldList = null;
			List<BID_XRechnungLogisticsServiceChargeDto> currentList = internalGetLogisticServiceCharges();
			Object o;
			if (currentList instanceof AbstractOppositeDtoList) {
				o = ((AbstractOppositeDtoList) currentList).copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) logisticServiceCharges time {}ms", (endTime - startTime));
					startTime = endTime;
				}
			} else {
				o = new ArrayList<>(currentList);
			}
			currentList.add(bID_XRechnungLogisticsServiceChargeDto);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", (endTime - startTime));
				startTime = endTime;
			}
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"logisticServiceCharges\", {}, {}, {} ) to {} listeners", this.hashCode(), o, currentList,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
			IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungLogisticsServiceChargeDto.getClass());
			if ((dtoService == null) || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"logisticServiceCharges\", {}, {}, {} ) to {} listeners", this.hashCode(), o,
							internalGetLogisticServiceCharges(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("logisticServiceCharges", o, currentList);
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) logisticServiceCharges time {}ms", (endTime - startTime));
			}
		}
	}

	/**
	 * Removal follows the usual copy, remove and conditional fire sequence outside mapping mode.
	 */
	public void internalRemoveFromLogisticServiceCharges(BID_XRechnungLogisticsServiceChargeDto bID_XRechnungLogisticsServiceChargeDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_XRechnungLogisticsServiceChargeDto> oldList = null;
			Object o;
			if (internalGetLogisticServiceCharges() instanceof AbstractOppositeDtoList) {
				o = ((AbstractOppositeDtoList) internalGetLogisticServiceCharges()).copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", (endTime - startTime));
					startTime = endTime;
				}
			} else {
				o = new ArrayList<>(internalGetLogisticServiceCharges());
			}
			internalGetLogisticServiceCharges().remove(bID_XRechnungLogisticsServiceChargeDto);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime - startTime));
				startTime = endTime;
			}
			IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungLogisticsServiceChargeDto.getClass());
			if ((dtoService == null) || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"logisticServiceCharges\", {}, {}, {} ) to {} listeners", this.hashCode(), o,
							internalGetLogisticServiceCharges(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("logisticServiceCharges", o, internalGetLogisticServiceCharges());
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove logisticServiceCharges (after remove) -> end) time {}ms", (endTime - startTime));
			}
		} else {
			internalGetLogisticServiceCharges().remove(bID_XRechnungLogisticsServiceChargeDto);
		}
	}

	/**
	 * Clears the current entries, then adds the given ones; null just clears.
	 */
	public void setLogisticServiceCharges(List<BID_XRechnungLogisticsServiceChargeDto> logisticServiceCharges) {
		checkDisposed();

		for (BID_XRechnungLogisticsServiceChargeDto dto : internalGetLogisticServiceCharges()
				.toArray(new BID_XRechnungLogisticsServiceChargeDto[this.logisticServiceCharges.size()])) {
			removeFromLogisticServiceCharges(dto);
		}

		if (logisticServiceCharges == null) {
			return;
		}

		for (BID_XRechnungLogisticsServiceChargeDto dto : logisticServiceCharges) {
			addToLogisticServiceCharges(dto);
		}
	}

	/**
	 * Read-only view over the live exportable items.
	 */
	public List<BID_XRechnungExportableItemDto> getExportableItems() {
		checkDisposed();
		return Collections.unmodifiableList(this.internalGetExportableItems());
	}

	// returns the direct reference
	public List<BID_XRechnungExportableItemDto> internalGetExportableItems() {
		if (this.exportableItems == null) {
			this.exportableItems = new ArrayList<BID_XRechnungExportableItemDto>();
		}
		return this.exportableItems;
	}

	/**
	 * Only the child's back-reference changes here.
	 */
	public void addToExportableItems(BID_XRechnungExportableItemDto bID_XRechnungExportableItemDto) {
		checkDisposed();
		bID_XRechnungExportableItemDto.setXRechnung(this);
	}

	public void removeFromExportableItems(BID_XRechnungExportableItemDto bID_XRechnungExportableItemDto) {
		checkDisposed();
		bID_XRechnungExportableItemDto.setXRechnung(null);
	}

	/**
	 * Same flow as the other adders under exportableItems; mapping mode skips both the add and the
	 * event.
	 */
	public void internalAddToExportableItems(BID_XRechnungExportableItemDto bID_XRechnungExportableItemDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_XRechnungExportableItemDto> oldList = null;
			List<BID_XRechnungExportableItemDto> currentList = internalGetExportableItems();
			Object o;
			if (currentList instanceof AbstractOppositeDtoList) {
				o = ((AbstractOppositeDtoList) currentList).copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) exportableItems time {}ms", (endTime - startTime));
					startTime = endTime;
				}
			} else {
				o = new ArrayList<>(currentList);
			}
			currentList.add(bID_XRechnungExportableItemDto);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", (endTime - startTime));
				startTime = endTime;
			}
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"exportableItems\", {}, {}, {} ) to {} listeners", this.hashCode(), o, currentList,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
			IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungExportableItemDto.getClass());
			if ((dtoService == null) || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"exportableItems\", {}, {}, {} ) to {} listeners", this.hashCode(), o,
							internalGetExportableItems(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("exportableItems", o, currentList);
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) exportableItems time {}ms", (endTime - startTime));
			}
		}
	}

	/**
	 * During mapping the item is removed without an event, and otherwise with one.
	 */
	public void internalRemoveFromExportableItems(BID_XRechnungExportableItemDto bID_XRechnungExportableItemDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_XRechnungExportableItemDto> oldList = null;
			Object o;
			if (internalGetExportableItems() instanceof AbstractOppositeDtoList) {
				o = ((AbstractOppositeDtoList) internalGetExportableItems()).copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", (endTime - startTime));
					startTime = endTime;
				}
			} else {
				o = new ArrayList<>(internalGetExportableItems());
			}
			internalGetExportableItems().remove(bID_XRechnungExportableItemDto);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime - startTime));
				startTime = endTime;
			}
			IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungExportableItemDto.getClass());
			if ((dtoService == null) || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"exportableItems\", {}, {}, {} ) to {} listeners", this.hashCode(), o,
							internalGetExportableItems(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("exportableItems", o, internalGetExportableItems());
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove exportableItems (after remove) -> end) time {}ms", (endTime - startTime));
			}
		} else {
			internalGetExportableItems().remove(bID_XRechnungExportableItemDto);
		}
	}

	/**
	 * The array copy protects the removal loop if the live list shrinks while it runs.
	 */
	public void setExportableItems(List<BID_XRechnungExportableItemDto> exportableItems) {
		checkDisposed();

		for (BID_XRechnungExportableItemDto dto : internalGetExportableItems()
				.toArray(new BID_XRechnungExportableItemDto[this.exportableItems.size()])) {
			removeFromExportableItems(dto);
		}

		if (exportableItems == null) {
			return;
		}

		for (BID_XRechnungExportableItemDto dto : exportableItems) {
			addToExportableItems(dto);
		}
	}

	/**
	 * Throws when disposed and otherwise wraps the live list read-only.
	 */
	public List<BID_XRechnungPersistedInvoiceDto> getPersistedInvoices() {
		checkDisposed();
		return Collections.unmodifiableList(this.internalGetPersistedInvoices());
	}

	// returns the direct reference
	public List<BID_XRechnungPersistedInvoiceDto> internalGetPersistedInvoices() {
		if (this.persistedInvoices == null) {
			this.persistedInvoices = new ArrayList<BID_XRechnungPersistedInvoiceDto>();
		}
		return this.persistedInvoices;
	}

	/**
	 * Adds only through the child's back-reference, like the other addTo methods.
	 */
	public void addToPersistedInvoices(BID_XRechnungPersistedInvoiceDto bID_XRechnungPersistedInvoiceDto) {
		checkDisposed();
		bID_XRechnungPersistedInvoiceDto.setXRechnung(this);
	}

	public void removeFromPersistedInvoices(BID_XRechnungPersistedInvoiceDto bID_XRechnungPersistedInvoiceDto) {
		checkDisposed();
		bID_XRechnungPersistedInvoiceDto.setXRechnung(null);
	}

	/**
	 * Same flow as the other adders. Here the snapshot is typed as a List through a cast on copy,
	 * but the steps and the event name persistedInvoices follow the same pattern.
	 */
	public void internalAddToPersistedInvoices(
			BID_XRechnungPersistedInvoiceDto bID_XRechnungPersistedInvoiceDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_XRechnungPersistedInvoiceDto> oldList = null;

			List<BID_XRechnungPersistedInvoiceDto> currentList = internalGetPersistedInvoices();
			List<BID_XRechnungPersistedInvoiceDto> previousList;
			if (currentList instanceof AbstractOppositeDtoList) {
				previousList = ((AbstractOppositeDtoList<BID_XRechnungPersistedInvoiceDto>) currentList)
						.copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) persistedInvoices time {}ms",
							(endTime - startTime));
					startTime = endTime;
				}
			} else {
				previousList = new ArrayList<BID_XRechnungPersistedInvoiceDto>(
						currentList);
			}
			currentList.add(bID_XRechnungPersistedInvoiceDto);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms",
						(endTime - startTime));
				startTime = endTime;
			}
			if (log.isTraceEnabled()) {
				log.trace(
						"firePropertyChange(\"persistedInvoices\", {}, {}, {} ) to {} listeners",
						this.hashCode(), previousList, currentList,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
			// The service lookup uses the runtime class of the added invoice.
			IDTOService<?> dtoService = DtoServiceAccess
					.getService(bID_XRechnungPersistedInvoiceDto.getClass());
			// True unless a registered service has notifications switched off. For example, no
			// service registered yields true, and the event fires.
			boolean isSendEventNotifications = dtoService == null
					|| dtoService.isSendEventNotificationsSet();
			if (isSendEventNotifications) {
				if (log.isTraceEnabled()) {
					log.trace(
							"firePropertyChange(\"persistedInvoices\", {}, {}, {} ) to {} listeners",
							this.hashCode(), previousList,
							internalGetPersistedInvoices(),
							propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("persistedInvoices",
						(List<BID_XRechnungPersistedInvoiceDto>) previousList,
						(List<BID_XRechnungPersistedInvoiceDto>) currentList);
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) persistedInvoices time {}ms",
						(endTime - startTime));
			}
		}
	}

	/**
	 * Mirrors internalAddToPersistedInvoices; only the mapping-mode branch removes without firing.
	 */
	public void internalRemoveFromPersistedInvoices(
			BID_XRechnungPersistedInvoiceDto bID_XRechnungPersistedInvoiceDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_XRechnungPersistedInvoiceDto> oldList = null;

			List<BID_XRechnungPersistedInvoiceDto> previousList;
			if (internalGetPersistedInvoices() instanceof AbstractOppositeDtoList) {
				previousList = ((AbstractOppositeDtoList<BID_XRechnungPersistedInvoiceDto>) internalGetPersistedInvoices())
						.copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug(
							"internalRemove (start -> after copy) products time {}ms",
							(endTime - startTime));
					startTime = endTime;
				}
			} else {
				previousList = new ArrayList<BID_XRechnungPersistedInvoiceDto>(
						internalGetPersistedInvoices());
			}
			// Removes the first equal element only; an absent invoice leaves the list unchanged.
			internalGetPersistedInvoices().remove(bID_XRechnungPersistedInvoiceDto);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms",
						(endTime - startTime));
				startTime = endTime;
			}
			IDTOService<?> dtoService = DtoServiceAccess
					.getService(bID_XRechnungPersistedInvoiceDto.getClass());
			boolean isSendEventNotifications = dtoService == null
					|| dtoService.isSendEventNotificationsSet();
			if (isSendEventNotifications) {
				if (log.isTraceEnabled()) {
					log.trace(
							"firePropertyChange(\"persistedInvoices\", {}, {}, {} ) to {} listeners",
							this.hashCode(), previousList,
							internalGetPersistedInvoices(),
							propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("persistedInvoices",
						(List<BID_XRechnungPersistedInvoiceDto>) previousList,
						(List<BID_XRechnungPersistedInvoiceDto>) internalGetPersistedInvoices());
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug(
						"internalRemove persistedInvoices (after remove) -> end) time {}ms",
						(endTime - startTime));
			}
		} else {
			// do not fire events while the mapping is going on.
			internalGetPersistedInvoices().remove(bID_XRechnungPersistedInvoiceDto);
		}
	}

	/**
	 * bi-directional setter
	 */
	public void setPersistedInvoices(
			List<BID_XRechnungPersistedInvoiceDto> persistedInvoices) {
		// Removes every current invoice, then adds each given one; null stops after the removal.
		checkDisposed();
		for (BID_XRechnungPersistedInvoiceDto dto : internalGetPersistedInvoices()
				.toArray(new BID_XRechnungPersistedInvoiceDto[this.persistedInvoices
						.size()])) {
			removeFromPersistedInvoices(dto);
		}
		if (persistedInvoices == null) {
			return;
		}
		for (BID_XRechnungPersistedInvoiceDto dto : persistedInvoices) {
			addToPersistedInvoices(dto);
		}
	}

	/**
	 * bi-directional getter
	 * Returns an unmodifiable list wrapper so the internal back-reference
	 * cannot be changed directly. Use the methods 'addToPaymentMeans(...)'
	 * and 'removeFromPaymentMeans(...)' to modify the list elements but do
	 * not reassign them.
	 */
	public List<BID_XRechnungPaymentMeansDto> getPaymentMeans() {
		// Read-only view; changes go through addToPaymentMeans and removeFromPaymentMeans.
		checkDisposed();
		return Collections.unmodifiableList(internalGetPaymentMeans());
	}

	/**
	 * Returns the internal modifiable collection.
	 */
	public List<BID_XRechnungPaymentMeansDto> internalGetPaymentMeans() {
		// Returns the same list object every time once it exists.
		if (paymentMeans == null) {
			paymentMeans = new ArrayList<BID_XRechnungPaymentMeansDto>();
		}
		return paymentMeans;
	}

	/**
	 * bi-directional adder
	 */
	public void addToPaymentMeans(
			BID_XRechnungPaymentMeansDto bID_XRechnungPaymentMeansDto) {
		// A null argument fails on the setXRechnung call after the disposed check.
		checkDisposed();
		bID_XRechnungPaymentMeansDto.setXRechnung(this); // slave side traverses
	}

	/**
	 * bi-directional remover
	 */
	public void removeFromPaymentMeans(
			BID_XRechnungPaymentMeansDto bID_XRechnungPaymentMeansDto) {
		// Clears the child's back-reference even if the child is not in this list.
		checkDisposed();
		bID_XRechnungPaymentMeansDto.setXRechnung(null); // slave side traverses
	}

	/**
	 * internal master side - here the event gets sent
	 */
	public void internalAddToPaymentMeans(
			BID_XRechnungPaymentMeansDto bID_XRechnungPaymentMeansDto) {
		// Same copy-add-fire flow under paymentMeans; nothing is added in mapping mode.
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_XRechnungPaymentMeansDto> oldList = null;

			List<BID_XRechnungPaymentMeansDto> currentList = internalGetPaymentMeans();
			List<BID_XRechnungPaymentMeansDto> previousList;
			if (currentList instanceof AbstractOppositeDtoList) {
				previousList = ((AbstractOppositeDtoList<BID_XRechnungPaymentMeansDto>) currentList)
						.copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) paymentMeans time {}ms",
							(endTime - startTime));
					startTime = endTime;
				}
			} else {
				previousList = new ArrayList<BID_XRechnungPaymentMeansDto>(
						currentList);
			}
			currentList.add(bID_XRechnungPaymentMeansDto);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms",
						(endTime - startTime));
				startTime = endTime;
			}
			if (log.isTraceEnabled()) {
				log.trace(
						"firePropertyChange(\"paymentMeans\", {}, {}, {} ) to {} listeners",
						this.hashCode(), previousList, currentList,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
			IDTOService<?> dtoService = DtoServiceAccess
					.getService(bID_XRechnungPaymentMeansDto.getClass());
			boolean isSendEventNotifications = dtoService == null
					|| dtoService.isSendEventNotificationsSet();
			if (isSendEventNotifications) {
				if (log.isTraceEnabled()) {
					log.trace(
							"firePropertyChange(\"paymentMeans\", {}, {}, {} ) to {} listeners",
							this.hashCode(), previousList, internalGetPaymentMeans(),
							propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("paymentMeans",
						(List<BID_XRechnungPaymentMeansDto>) previousList,
						(List<BID_XRechnungPaymentMeansDto>) currentList);
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) paymentMeans time {}ms",
						(endTime - startTime));
			}
		}
	}

	/**
	 * internal master side - here the event gets sent
	 */
	public void internalRemoveFromPaymentMeans(
			BID_XRechnungPaymentMeansDto bID_XRechnungPaymentMeansDto) {
		// Copy, remove, then fire paymentMeans outside mapping mode; remove silently during
		// mapping.
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_XRechnungPaymentMeansDto> oldList = null;

			List<BID_XRechnungPaymentMeansDto> previousList;
			if (internalGetPaymentMeans() instanceof AbstractOppositeDtoList) {
				previousList = ((AbstractOppositeDtoList<BID_XRechnungPaymentMeansDto>) internalGetPaymentMeans())
						.copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug(
							"internalRemove (start -> after copy) products time {}ms",
							(endTime - startTime));
					startTime = endTime;
				}
			} else {
				previousList = new ArrayList<BID_XRechnungPaymentMeansDto>(
						internalGetPaymentMeans());
			}
			internalGetPaymentMeans().remove(bID_XRechnungPaymentMeansDto);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms",
						(endTime - startTime));
				startTime = endTime;
			}
			IDTOService<?> dtoService = DtoServiceAccess
					.getService(bID_XRechnungPaymentMeansDto.getClass());
			boolean isSendEventNotifications = dtoService == null
					|| dtoService.isSendEventNotificationsSet();
			if (isSendEventNotifications) {
				if (log.isTraceEnabled()) {
					log.trace(
							"firePropertyChange(\"paymentMeans\", {}, {}, {} ) to {} listeners",
							this.hashCode(), previousList, internalGetPaymentMeans(),
							propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("paymentMeans",
						(List<BID_XRechnungPaymentMeansDto>) previousList,
						(List<BID_XRechnungPaymentMeansDto>) internalGetPaymentMeans());
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug(
						"internalRemove paymentMeans (after remove) -> end) time {}ms",
						(endTime - startTime));
			}
		} else {
			// do not fire events while the mapping is going on.
			internalGetPaymentMeans().remove(bID_XRechnungPaymentMeansDto);
		}
	}

	/**
	 * bi-directional setter
	 */
	public void setPaymentMeans(List<BID_XRechnungPaymentMeansDto> paymentMeans) {
		// Two-phase replacement, as in the other list setters.
		checkDisposed();
		for (BID_XRechnungPaymentMeansDto dto : internalGetPaymentMeans().toArray(
				new BID_XRechnungPaymentMeansDto[this.paymentMeans.size()])) {
			removeFromPaymentMeans(dto);
		}
		if (paymentMeans == null) {
			return;
		}
		for (BID_XRechnungPaymentMeansDto dto : paymentMeans) {
			addToPaymentMeans(dto);
		}
	}

	/**
	 * bi-directional getter
	 * Returns an unmodifiable list wrapper so the internal back-reference
	 * cannot be changed directly. Use the methods 'addToTaxTotals(...)'
	 * and 'removeFromTaxTotals(...)' to modify the list elements but do
	 * not reassign them.
	 */
	public List<BID_XRechnungTaxTotalDto> getTaxTotals() {
		// Throws when disposed and otherwise wraps the live tax totals read-only.
		checkDisposed();
		return Collections.unmodifiableList(internalGetTaxTotals());
	}

	/**
	 * Returns the internal modifiable collection.
	 */
	public List<BID_XRechnungTaxTotalDto> internalGetTaxTotals() {
		if (taxTotals == null) {
			taxTotals = new ArrayList<BID_XRechnungTaxTotalDto>();
		}
		return taxTotals;
	}

	/**
	 * bi-directional adder
	 */
	public void addToTaxTotals(BID_XRechnungTaxTotalDto bID_XRechnungTaxTotalDto) {
		// Only the tax total's back-reference is set here.
		checkDisposed();
		bID_XRechnungTaxTotalDto.setXRechnung(this); // slave side traverses
	}

	/**
	 * bi-directional remover
	 */
	public void removeFromTaxTotals(
			BID_XRechnungTaxTotalDto bID_XRechnungTaxTotalDto) {
		checkDisposed();
		bID_XRechnungTaxTotalDto.setXRechnung(null); // slave side traverses
	}

	/**
	 * internal master side - here the event gets sent
	 */
	public void internalAddToTaxTotals(
			BID_XRechnungTaxTotalDto bID_XRechnungTaxTotalDto) {
		// Same flow as internalAddToPaymentMeans under the event name taxTotals.
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_XRechnungTaxTotalDto> oldList = null;

			List<BID_XRechnungTaxTotalDto> currentList = internalGetTaxTotals();
			List<BID_XRechnungTaxTotalDto> previousList;
			if (currentList instanceof AbstractOppositeDtoList) {
				previousList = ((AbstractOppositeDtoList<BID_XRechnungTaxTotalDto>) currentList)
						.copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) taxTotals time {}ms",
							(endTime - startTime));
					startTime = endTime;
				}
			} else {
				previousList = new ArrayList<BID_XRechnungTaxTotalDto>(currentList);
			}
			currentList.add(bID_XRechnungTaxTotalDto);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms",
						(endTime - startTime));
				startTime = endTime;
			}
			if (log.isTraceEnabled()) {
				log.trace(
						"firePropertyChange(\"taxTotals\", {}, {}, {} ) to {} listeners",
						this.hashCode(), previousList, currentList,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
			IDTOService<?> dtoService = DtoServiceAccess
					.getService(bID_XRechnungTaxTotalDto.getClass());
			boolean isSendEventNotifications = dtoService == null
					|| dtoService.isSendEventNotificationsSet();
			if (isSendEventNotifications) {
				if (log.isTraceEnabled()) {
					log.trace(
							"firePropertyChange(\"taxTotals\", {}, {}, {} ) to {} listeners",
							this.hashCode(), previousList, internalGetTaxTotals(),
							propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("taxTotals",
						(List<BID_XRechnungTaxTotalDto>) previousList,
						(List<BID_XRechnungTaxTotalDto>) currentList);
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) taxTotals time {}ms",
						(endTime - startTime));
			}
		}
	}

	/**
	 * internal master side - here the event gets sent
	 */
	public void internalRemoveFromTaxTotals(
			BID_XRechnungTaxTotalDto bID_XRechnungTaxTotalDto) {
		// Removes with a snapshot and event outside mapping mode, and silently during mapping.
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_XRechnungTaxTotalDto> oldList = null;

			List<BID_XRechnungTaxTotalDto> previousList;
			if (internalGetTaxTotals() instanceof AbstractOppositeDtoList) {
				previousList = ((AbstractOppositeDtoList<BID_XRechnungTaxTotalDto>) internalGetTaxTotals())
						.copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug(
							"internalRemove (start -> after copy) products time {}ms",
							(endTime - startTime));
					startTime = endTime;
				}
			} else {
				previousList = new ArrayList<BID_XRechnungTaxTotalDto>(
						internalGetTaxTotals());
			}
			internalGetTaxTotals().remove(bID_XRechnungTaxTotalDto);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms",
						(endTime - startTime));
				startTime = endTime;
			}
			IDTOService<?> dtoService = DtoServiceAccess
					.getService(bID_XRechnungTaxTotalDto.getClass());
			boolean isSendEventNotifications = dtoService == null
					|| dtoService.isSendEventNotificationsSet();
			if (isSendEventNotifications) {
				if (log.isTraceEnabled()) {
					log.trace(
							"firePropertyChange(\"taxTotals\", {}, {}, {} ) to {} listeners",
							this.hashCode(), previousList, internalGetTaxTotals(),
							propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("taxTotals",
						(List<BID_XRechnungTaxTotalDto>) previousList,
						(List<BID_XRechnungTaxTotalDto>) internalGetTaxTotals());
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug(
						"internalRemove taxTotals (after remove) -> end) time {}ms",
						(endTime - startTime));
			}
		} else {
			// do not fire events while the mapping is going on.
			internalGetTaxTotals().remove(bID_XRechnungTaxTotalDto);
		}
	}

	/**
	 * bi-directional setter
	 */
	public void setTaxTotals(List<BID_XRechnungTaxTotalDto> taxTotals) {
		// Removes every current tax total before adding the given ones; null only clears.
		checkDisposed();
		for (BID_XRechnungTaxTotalDto dto : internalGetTaxTotals().toArray(
				new BID_XRechnungTaxTotalDto[this.taxTotals.size()])) {
			removeFromTaxTotals(dto);
		}
		if (taxTotals == null) {
			return;
		}
		for (BID_XRechnungTaxTotalDto dto : taxTotals) {
			addToTaxTotals(dto);
		}
	}

	/**
	 * Throws when disposed. Like getReceipient, it loads at most once, and only while the head
	 * entry is null, not yet resolved, detached from an entity and not in a to-entity mapping.
	 */
	public OSInterchangeHeadDto getHeadEntry() {
		checkDisposed();
		// A non-null headEntry skips the load entirely, even if the flag is still false.
		if (!$$headEntryResolved && headEntry == null) {
			if (!$$headEntryResolved && entityDetached != null
					&& !getMappingContext().isToEntityMapping()) {
				// create resolver and trigger loading
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(
						getMappingContext(), entityDetached, this.getClass(),
						OSInterchangeHeadDto.class, "headEntry");
				// The flag is set right after the load, so a null result is not looked up again.
				headEntry = (OSInterchangeHeadDto) resolver.resolve();
				$$headEntryResolved = true;
			}
			// If no load was possible, null is returned and the flag stays false, so a later call
			// after initialize can still load.
			return headEntry;
		}
		return headEntry;
	}

	/**
	 * Keeps both sides in step: the old head entry gets internalRemoveFromXRechnungItems, this
	 * side switches, then the new head entry gets internalAddToXRechnungItems. For example, moving
	 * from A to B calls A's remove, fires headEntry A to B, then calls B's add.
	 */
	public void setHeadEntry(OSInterchangeHeadDto headEntry) {
		checkDisposed();
		// Clearing needs the current head entry known first; otherwise an unloaded head entry
		// would never receive the remove call.
		if (headEntry == null) {
			// prepare to process deletion
			if (!$$headEntryResolved) {
				// Loads the current head entry, if one can be resolved, so that the remove call
				// below reaches it.
				getHeadEntry();
			}
		}
		// Uses the field value before the switch, so the old head entry is the one told to drop
		// this item.
		if (this.headEntry != null) {
			// slave side traverses this relation
			this.headEntry.internalRemoveFromXRechnungItems(this);
		}
		// Assigns, fires the event and marks the reference resolved before the new head entry is
		// informed.
		internalSetHeadEntry(headEntry);
		// Re-reads the field after the switch, so a null new value skips the add call.
		if (this.headEntry != null) {
			// slave side traverses this relation
			this.headEntry.internalAddToXRechnungItems(this);
		}
	}

	/**
	 * Changes only this side, with no call on either head entry. setHeadEntry wraps it with the
	 * calls on the old and new head entries.
	 */
	public void internalSetHeadEntry(OSInterchangeHeadDto headEntry) {
		if (log.isTraceEnabled()) {
			if (this.headEntry != headEntry) {
				log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners",
						this.hashCode(), this.headEntry, headEntry,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		OSInterchangeHeadDto previousHeadEntry = this.headEntry;
		this.headEntry = headEntry;
		firePropertyChange("headEntry", previousHeadEntry, headEntry);
		// Marks the reference resolved even when set to null, so getHeadEntry will not try to load
		// over it.
		$$headEntryResolved = true;
	}

	/**
	 * Lets callers tell an unloaded null from a resolved one.
	 */
	public boolean is$$headEntryResolved() {
		return $$headEntryResolved;
	}

	/**
	 * Equal when both objects have exactly the same class, the same id, or both a null id, and the
	 * same version. For example, id a with version 2 against id a with version 3 gives false.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// An instance of a subclass never matches, even with the same id and version, because the
		// classes must be identical.
		if (getClass() != obj.getClass())
			return false;
		BID_XRechnungDto other = (BID_XRechnungDto) obj;
		// Two null ids count as equal, so two DTOs without ids and with the same version compare
		// as true.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		// Checked last, so an id mismatch returns false before the versions are compared.
		if (other.version != version)
			return false;
		return true;
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		evt.getSource();
	}

}
