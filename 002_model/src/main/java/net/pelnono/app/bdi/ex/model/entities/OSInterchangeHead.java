/*
 * Maps one row of table WSJH to a JPA entity in persistence unit BID. It has scalar columns for
 * status, request details, error text, status-change date and time and a processed flag, plus
 * one-to-many lists of rows that refer back to it. Public accessors call checkDisposed and then
 * paired _persistence_get_/_persistence_set_ methods, which run a fetch check before reads and
 * report old and new value before writes. Children are attached or detached by setting their own
 * back reference; only the internalAddTo/internalRemoveFrom methods edit a list directly. JPA
 * callbacks stamp creation and status-change fields before insert and update, and detach every
 * child before delete.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.PostPersist;
import javax.persistence.PostUpdate;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.AsTable;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.utils.datehelper.DateHelper;
import org.eclipse.persistence.annotations.ConversionValue;
import org.eclipse.persistence.annotations.Convert;
import org.eclipse.persistence.annotations.ObjectTypeConverter;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The index on CCID serves lookups by ccid. The class implements the EclipseLink
 * PersistenceWeaved, fetch-group and change-tracking interfaces itself, so it supplies the
 * _persistence_ accessors found at the end of the class. Every public accessor reaches its field
 * only through those accessors, never by reading or writing the field directly.
 */
@Entity
@Table(name = "WSJH", indexes = {
		@Index(name = "OS_INTERCHANGE_HEADI1", columnList = "CCID") })
public class OSInterchangeHead extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
	// Shared by every instance and written to only by the lifecycle callbacks. Each of them logs
	// the exception with its stack trace and then rethrows it, so a failure shows up in the log
	// and still propagates to the persistence provider instead of being swallowed.
	private static Logger log = LoggerFactory.getLogger(OSInterchangeHead.class);

	private static IPersistenceService persistenceService;

	static final long serialVersionUID = -315955102976402025L;

	/**
	 * @return the persistence unit name for this class
	 */
	public static String getPersistenceUnit() {
		// Static, so a caller can get the unit name without an instance; every call returns the
		// same constant and reads no state.
		return "BID";
	}

	/**
	 * @return the MultiTenantID property for this Class
	 */
	public static String GetMultiTenantPropertyID() {
		return "";
	}

	// With allocationSize 1 the provider draws one value from the WSJH_SEQ generator for each
	// insert instead of reserving a block of values in memory. The value comes from the provider,
	// not from the caller, and the boxed Integer stays null on a new instance until the provider
	// assigns it.
	@SequenceGenerator(name = "WSJH_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WSJH_SEQ")
	@Column(name = "SEQ")
	@Hidden
	private Integer seq;

	// Primitive long, so a new instance reads 0 rather than null, and _persistence_set("ccid",
	// null) fails while unboxing. The table-level index OS_INTERCHANGE_HEADI1 covers this column,
	// which keeps queries filtering on ccid from scanning the whole table.
	@Column(name = "CCID")
	private long ccid;

	// Stores the enum as text in STATUS. Each conversion pair maps a constant to the identical
	// string, so the column holds the constant names themselves. A constant added to
	// EInterchangeStatus needs its own ConversionValue line here, or the converter has no stored
	// form for it. Renaming a constant changes the text written for new rows while older rows keep
	// the old spelling.
	@ObjectTypeConverter(name = "statusConverter", objectType = EInterchangeStatus.class, dataType = java.lang.String.class, conversionValues = {
			@ConversionValue(objectValue = "headEntryCreating", dataValue = "headEntryCreating"),
			@ConversionValue(objectValue = "headEntryCreated", dataValue = "headEntryCreated"),
			@ConversionValue(objectValue = "rawDataReceiving", dataValue = "rawDataReceiving"),
			@ConversionValue(objectValue = "rawDataReceived", dataValue = "rawDataReceived"),
			@ConversionValue(objectValue = "rawDataPersisting", dataValue = "rawDataPersisting"),
			@ConversionValue(objectValue = "rawDataPersisted", dataValue = "rawDataPersisted"),
			@ConversionValue(objectValue = "dataConverting", dataValue = "dataConverting"),
			@ConversionValue(objectValue = "dataConverted", dataValue = "dataConverted"),
			@ConversionValue(objectValue = "dataPersisting", dataValue = "dataPersisting"),
			@ConversionValue(objectValue = "dataUploading", dataValue = "dataUploading"),
			@ConversionValue(objectValue = "dataPersisted", dataValue = "dataPersisted"),
			@ConversionValue(objectValue = "errorOnHeadCreate", dataValue = "errorOnHeadCreate"),
			@ConversionValue(objectValue = "errorOnRawDataReceive", dataValue = "errorOnRawDataReceive"),
			@ConversionValue(objectValue = "errorOnRawDataPersist", dataValue = "errorOnRawDataPersist"),
			@ConversionValue(objectValue = "errorOnDataConvert", dataValue = "errorOnDataConvert"),
			@ConversionValue(objectValue = "errorOnDataPersist", dataValue = "errorOnDataPersist"),
			@ConversionValue(objectValue = "errorOnDataUpload", dataValue = "errorOnDataUpload"),
			@ConversionValue(objectValue = "needsCompleteDownload", dataValue = "needsCompleteDownload"),
			@ConversionValue(objectValue = "alreadyPersisted", dataValue = "alreadyPersisted"),
			@ConversionValue(objectValue = "alreadyRunning", dataValue = "alreadyRunning"),
			@ConversionValue(objectValue = "unhandledException", dataValue = "unhandledException") })
	@Convert(value = "statusConverter")
	@Column(name = "STATUS")
	private EInterchangeStatus status;

	// The column is declared with length 2048. setErrorMessage does not shorten its argument, so a
	// longer text reaches the database unchanged, and whether it is cut or rejected there depends
	// on the database, not on this class.
	@Column(name = "ERROR_MESSAGE", length = 2048)
	@Properties(properties = @Property(key = "TextArea", value = "5"))
	private java.lang.String errorMessage;

	@Column(name = "REQUESTURL")
	private java.lang.String requestURL;

	// TemporalType.DATE maps the value as a date only, so the time of day is not kept in this
	// column; statusChangeTime carries it. fillContent2 overwrites both fields before every insert
	// and update, so a value set by a caller is replaced at the next write.
	@Column(name = "STATUS_CHANGE_DATE")
	@Temporal(TemporalType.DATE)
	@Properties(properties = @Property(key = "date_time", value = "SECOND"))
	@Valid
	private java.util.Date statusChangeDate;

	// Primitive int derived by DateHelper.getTime from the same Date that fillContent2 stores in
	// statusChangeDate. A new instance holds 0 until the first persist runs the callback.
	@Column(name = "STATUS_CHANGE_TIME")
	private int statusChangeTime;

	@Column(name = "PROGRAM")
	private java.lang.String program;

	@Column(name = "CALL_VERSION")
	private java.lang.String callVersion;

	@Column(name = "CALLING_USER")
	private java.lang.String callingUser;

	@Column(name = "RESULT_TYPE")
	private String resultType;

	// Same name-to-same-text scheme as the status converter: the column holds names such as GET or
	// FTPPUT. A constant added to EHTTPVerb needs a matching ConversionValue entry here.
	@ObjectTypeConverter(name = "httpVerbConverter", objectType = EHTTPVerb.class, dataType = java.lang.String.class, conversionValues = {
			@ConversionValue(objectValue = "GET", dataValue = "GET"),
			@ConversionValue(objectValue = "PUT", dataValue = "PUT"),
			@ConversionValue(objectValue = "POST", dataValue = "POST"),
			@ConversionValue(objectValue = "DELETE", dataValue = "DELETE"),
			@ConversionValue(objectValue = "SOAPPUT", dataValue = "SOAPPUT"),
			@ConversionValue(objectValue = "FILEGET", dataValue = "FILEGET"),
			@ConversionValue(objectValue = "FTPGET", dataValue = "FTPGET"),
			@ConversionValue(objectValue = "FTPPUT", dataValue = "FTPPUT") })
	@Convert(value = "httpVerbConverter")
	@Column(name = "HTTP_VERB")
	private EHTTPVerb httpVerb;

	// Stores one of the three listed ERequestType names as text. A constant that is missing from
	// this list has no stored form, so the list must grow together with the enum.
	@ObjectTypeConverter(name = "requestTypeConverter", objectType = ERequestType.class, dataType = java.lang.String.class, conversionValues = {
			@ConversionValue(objectValue = "COMPLETE", dataValue = "COMPLETE"),
			@ConversionValue(objectValue = "DELTA", dataValue = "DELTA"),
			@ConversionValue(objectValue = "DELTA_WITHOUT_COMPLETE", dataValue = "DELTA_WITHOUT_COMPLETE") })
	@Convert(value = "requestTypeConverter")
	@Column(name = "REQUEST_TYPE")
	private ERequestType requestType;

	// Only PLAIN and GZIP are mapped, stored under their own names; this converter must be
	// extended together with EOriginFormat.
	@ObjectTypeConverter(name = "originFormatConverter", objectType = EOriginFormat.class, dataType = java.lang.String.class, conversionValues = {
			@ConversionValue(objectValue = "PLAIN", dataValue = "PLAIN"),
			@ConversionValue(objectValue = "GZIP", dataValue = "GZIP") })
	@Convert(value = "originFormatConverter")
	@Column(name = "ORIGIN_FORMAT")
	private EOriginFormat originFormat;

	// Primitive, so it defaults to false. fillContent forces it back to false before every insert,
	// so a true value can only reach the database through a later update of a managed entity.
	@Column(name = "PROCESSED")
	private boolean processed;

	// The only collection whose owning field on the child is named head; every other list is
	// mapped by headEntry, which is why addToPayloads calls setHead while the other add methods
	// call setHeadEntry. The mapping has no cascade setting, so persisting or removing the head
	// does not persist or remove its payloads.
	@OneToMany(mappedBy = "head")
	@AsTable
	@JoinColumn(name = "PAYLOADS_ID")
	private java.util.List<OSInterchangeRequestPayload> payloads;

	// The remaining lists all use mappedBy headEntry: the child holds the foreign key, so the
	// child's headEntry value decides the stored relation. Each list here is the inverse side, and
	// JPA does not write changes made only to an inverse-side list.
	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "ORDER_PLACEMENT_REQUESTS_ID")
	private java.util.List<BID_OrderPlacementRequest> orderPlacementRequests;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "PRODUCTS_ID")
	private java.util.List<BID_Product> products;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "PRODUCTPRICES_ID")
	private java.util.List<BID_ProductPrice> productprices;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "PRODUCTCOMPONENTS_ID")
	private java.util.List<BID_ProductComponent> productcomponents;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "PRODUCTFLAGS_ID")
	private java.util.List<BID_ProductFlag> productflags;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "PRODUCTUNITS_ID")
	private java.util.List<BID_ProductUnit> productunits;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "PRODUCTUNITEANS_ID")
	private java.util.List<BID_ProductUnitEAN> productuniteans;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "PRODUCTAGERATINGS_ID")
	private java.util.List<BID_ProductAgeRating> productageratings;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "CUSTOMERS_ID")
	private java.util.List<BID_Customer> customers;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "CUSTOMERPARTYROLES_ID")
	private java.util.List<BID_CustomerPartyRole> customerpartyroles;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "SUPPLIERS_ID")
	private java.util.List<BID_Supplier> suppliers;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "ACTIVE_SHOP_PRODUCTS_ID")
	private java.util.List<BID_ActiveShopProduct> activeShopProducts;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "E_BAY_BLACKLIST_ENTRIES_ID")
	private java.util.List<BID_EbayBlacklistEntry> eBayBlacklistEntries;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "MASITCON_CLICK_COST_ENTRIES_ID")
	private java.util.List<BID_MasitconClickCostEntry> masitconClickCostEntries;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "PRICELIST_VILBILITY_ENTRIES_ID")
	private java.util.List<BID_PricelistAvailabilityEntry> pricelistAvailabilityEntries;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "AGE_RATING_SCHEMAS_ID")
	private java.util.List<BID_AgeRatingSchema> ageRatingSchemas;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "BONI_ID")
	private java.util.List<BID_Bonus> boni;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "BRANDS_ID")
	private java.util.List<BID_Brand> brands;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "BUSINESS_CASES_ID")
	private java.util.List<BID_BusinessCase> businessCases;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "CONDITIONS_ID")
	private java.util.List<BID_Condition> conditions;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "COUNTRIES_ID")
	private java.util.List<BID_Country> countries;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "FLAG_TYPES_ID")
	private java.util.List<BID_FlagType> flagTypes;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "GOODS_SECTORS_ID")
	private java.util.List<BID_GoodsSector> goodsSectors;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "PRICELIST_TYPES_ID")
	private java.util.List<BID_PricelistType> pricelistTypes;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "PRODUCT_GROUPS_ID")
	private java.util.List<BID_ProductGroup> productGroups;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "TABLE_CHANGES_ID")
	private java.util.List<BID_TableChange> tableChanges;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "UNITIS_OS_ID")
	private java.util.List<BID_UnitISO> unitISOs;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "VATS_ID")
	private java.util.List<BID_VAT> vats;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "SUPPLIER_FLAGS_ID")
	private java.util.List<BID_SupplierFlag> supplierFlags;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "SUPPLIER_FLG_UTHORISTIONS_ID")
	private java.util.List<BID_SupplierFlagAuthorisation> supplierFlagAuthorisations;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "SUPPLIER_HANDLING_CHARGES_ID")
	private java.util.List<BID_SupplierHandlingCharge> supplierHandlingCharges;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "SUPPLIER_PRICELISTS_ID")
	private java.util.List<BID_SupplierPricelist> supplierPricelists;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "ORDER_PLACEMENT_REPLIES_ID")
	private java.util.List<BID_OrderPlacementReply> orderPlacementReplies;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "DESADV_MESSAGES_ID")
	private java.util.List<BID_DESADVMessage> desadvMessages;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "SUPPLIER_PRODUCTS_ID")
	private java.util.List<BID_SupplierProduct> supplierProducts;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "SUPPLIER_PRODUCT_PRICES_ID")
	private java.util.List<BID_SupplierProductPrice> supplierProductPrices;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "SUPPLIER_PRODUCT_FLAGS_ID")
	private java.util.List<BID_SupplierProductFlag> supplierProductFlags;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "SUPPLIER_PRODUCTS_ORDERABLE_ID")
	private java.util.List<BID_SupplierProductOrderable> supplierProductsOrderable;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "INVOICES_ID")
	private java.util.List<BID_Invoice> invoices;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "CRDATAHEADS_ID")
	private java.util.List<BID_CRDATAHead> crdataheads;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "INVENTORY_REPORT_REQUESTS_ID")
	private java.util.List<BID_InventoryReportRequest> inventoryReportRequests;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "GOODS_RCIPT_RPORT_RQUSTS_ID")
	private java.util.List<BID_GoodsReceiptReportRequest> goodsReceiptReportRequests;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "SALES_REPORT_REQUESTS_ID")
	private java.util.List<BID_SalesReportRequest> salesReportRequests;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "REPORT_ERROR_HEADS_ID")
	private java.util.List<BID_ReportErrorHead> reportErrorHeads;

	@OneToMany(mappedBy = "headEntry")
	@JoinColumn(name = "X_RECHNUNG_ITEMS_ID")
	private java.util.List<BID_XRechnung> xRechnungItems;

	// Public no-argument constructor, which JPA needs to create instances when it loads rows;
	// _persistence_new also creates new instances through it.
	public OSInterchangeHead() {
		super();
	}

	// Guard run by every public scalar accessor, every collection getter and every
	// addTo/removeFrom method, but not by the internal or _persistence_ methods. The exception
	// message appends this entity's toString(), so toString runs while the object is already
	// disposed.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException(
					new StringBuilder().append("Object already disposed: ").append(this).toString());
		}
	}

	// Returns at once when isDisposed already reports true, so repeated calls reach super.dispose
	// only while the entity is not yet marked disposed. It has no work of its own beyond
	// delegating to the base class.
	@Dispose
	public void dispose() {
		/*
		 * delegate the dispose to the super type and do nothing more if already
		 * disposed
		 */
		if (isDisposed()) {
			return;
		}
		super.dispose();

	}

	// Public scalar accessors share one shape. First they reject a disposed entity, then they
	// delegate to the _persistence_get_ method, so the fetch check for the attribute runs before
	// the field is read. seq is null on an instance that has not been persisted yet.
	public java.lang.Integer getSeq() {
		checkDisposed();
		return _persistence_get_seq();
	}

	// The generator normally supplies this value at insert. The setter still records a manual
	// change through _persistence_set_seq, with an old and new value report like any other field.
	public void setSeq(java.lang.Integer seq) {
		checkDisposed();
		_persistence_set_seq(seq);
	}

	public long getCcid() {
		checkDisposed();
		return _persistence_get_ccid();
	}

	// The primitive parameter means ccid cannot be cleared to null through this setter; 0 is the
	// closest empty value it can take.
	public void setCcid(long ccid) {
		checkDisposed();
		_persistence_set_ccid(ccid);
	}

	// Returns null on a new instance. Nothing in this class assigns a starting status, so the
	// first state is always chosen by the caller.
	public EInterchangeStatus getStatus() {
		checkDisposed();
		return _persistence_get_status();
	}

	// Only the status value changes here. statusChangeDate and statusChangeTime stay as they are
	// until the next prePersist or preUpdate callback runs fillContent2.
	public void setStatus(EInterchangeStatus status) {
		checkDisposed();
		_persistence_set_status(status);
	}

	public java.lang.String getErrorMessage() {
		checkDisposed();
		return _persistence_get_errorMessage();
	}

	// Stores the text unchanged. Setting a new status leaves an earlier message in place, so a
	// caller that wants it gone must pass null or an empty string explicitly.
	public void setErrorMessage(java.lang.String errorMessage) {
		checkDisposed();
		_persistence_set_errorMessage(errorMessage);
	}

	public java.lang.String getRequestURL() {
		checkDisposed();
		return _persistence_get_requestURL();
	}

	public void setRequestURL(java.lang.String requestURL) {
		checkDisposed();
		_persistence_set_requestURL(requestURL);
	}

	// After an insert or update this holds the date on which fillContent2 ran, not necessarily the
	// date on which setStatus was called.
	public java.util.Date getStatusChangeDate() {
		checkDisposed();
		return _persistence_get_statusChangeDate();
	}

	// A value set here lasts only until the next insert or update, because fillContent2 then
	// replaces it with the current date.
	public void setStatusChangeDate(java.util.Date statusChangeDate) {
		checkDisposed();
		_persistence_set_statusChangeDate(statusChangeDate);
	}

	// Like the date, this value is written by fillContent2 at insert and update; between writes it
	// reflects the last callback run.
	public int getStatusChangeTime() {
		checkDisposed();
		return _persistence_get_statusChangeTime();
	}

	// A manual value survives only in memory until the next insert or update of this entity, when
	// fillContent2 recomputes it from a new Date.
	public void setStatusChangeTime(int statusChangeTime) {
		checkDisposed();
		_persistence_set_statusChangeTime(statusChangeTime);
	}

	public java.lang.String getProgram() {
		checkDisposed();
		return _persistence_get_program();
	}

	public void setProgram(java.lang.String program) {
		checkDisposed();
		_persistence_set_program(program);
	}

	public java.lang.String getCallVersion() {
		checkDisposed();
		return _persistence_get_callVersion();
	}

	public void setCallVersion(java.lang.String callVersion) {
		checkDisposed();
		_persistence_set_callVersion(callVersion);
	}

	public java.lang.String getCallingUser() {
		checkDisposed();
		return _persistence_get_callingUser();
	}

	public void setCallingUser(java.lang.String callingUser) {
		checkDisposed();
		_persistence_set_callingUser(callingUser);
	}

	public String getResultType() {
		checkDisposed();
		return _persistence_get_resultType();
	}

	public void setResultType(String resultType) {
		checkDisposed();
		_persistence_set_resultType(resultType);
	}

	public EHTTPVerb getHttpVerb() {
		checkDisposed();
		return _persistence_get_httpVerb();
	}

	public void setHttpVerb(EHTTPVerb httpVerb) {
		checkDisposed();
		_persistence_set_httpVerb(httpVerb);
	}

	public ERequestType getRequestType() {
		checkDisposed();
		return _persistence_get_requestType();
	}

	public void setRequestType(ERequestType requestType) {
		checkDisposed();
		_persistence_set_requestType(requestType);
	}

	public EOriginFormat getOriginFormat() {
		checkDisposed();
		return _persistence_get_originFormat();
	}

	public void setOriginFormat(EOriginFormat originFormat) {
		checkDisposed();
		_persistence_set_originFormat(originFormat);
	}

	// For a row inserted through this class, this reads false until a later update stores true,
	// because the pre-insert callback resets it.
	public boolean getProcessed() {
		checkDisposed();
		return _persistence_get_processed();
	}

	// Setting true before the first persist has no lasting effect: prePersistHook calls
	// fillContent, which resets processed to false. To store true, call this on an entity that is
	// already persisted so the change goes out as an update.
	public void setProcessed(boolean processed) {
		checkDisposed();
		_persistence_set_processed(processed);
	}

	// Returns a read-only view over the live list, not a copy. Later attach or detach operations
	// show through the same view, and calling add or remove on it throws
	// UnsupportedOperationException. internalGetPayloads creates the list first, so the result is
	// never null.
	public java.util.List<OSInterchangeRequestPayload> getPayloads() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetPayloads());
	}

	// Replaces the payloads by detaching every current payload and then attaching each given one
	// through the child's setHead. It has no disposal check of its own; the first
	// removeFromPayloads or addToPayloads call makes it, so on a disposed entity with no payloads
	// and an empty argument it finishes without error.
	public void setPayloads(java.util.List<OSInterchangeRequestPayload> payloads) {
		// Iterates over a copy. If detaching a payload removes it from the live list, walking the
		// live list at the same time would skip elements or throw ConcurrentModificationException;
		// the copy keeps the loop stable whatever the child side does.
		for (OSInterchangeRequestPayload oldElement : new java.util.ArrayList<OSInterchangeRequestPayload>(
				internalGetPayloads())) {
			removeFromPayloads(oldElement);
		}
		// A null argument throws NullPointerException here, after the old payloads have already
		// been detached. Neither the argument nor its elements are checked for null; a null
		// element fails inside addToPayloads when setHead is called on it.
		for (OSInterchangeRequestPayload newElement : payloads) {
			addToPayloads(newElement);
		}
	}

	// Creates the backing list lazily. On first access with a null field it stores a new ArrayList
	// through _persistence_set_payloads, which reports a change from null to the empty list. It
	// has no disposal check, so preRemove and the internal editors work on a disposed entity.
	public java.util.List<OSInterchangeRequestPayload> internalGetPayloads() {
		if (_persistence_get_payloads() == null) {
			_persistence_set_payloads(new java.util.ArrayList<OSInterchangeRequestPayload>());
		}
		return _persistence_get_payloads();
	}

	// Attaches by setting the child's head field, which owns the relation. This method never edits
	// the payloads list itself, so whether the list changes at once depends on
	// OSInterchangeRequestPayload.setHead. A null argument throws NullPointerException after the
	// disposal check.
	public void addToPayloads(OSInterchangeRequestPayload oSInterchangeRequestPayload) {
		checkDisposed();
		oSInterchangeRequestPayload.setHead(this);
	}

	// Detaches by clearing the child's head. It does not check that the payload belonged to this
	// head, so passing a payload of another head clears that payload's link as well.
	public void removeFromPayloads(OSInterchangeRequestPayload oSInterchangeRequestPayload) {
		checkDisposed();
		oSInterchangeRequestPayload.setHead(null);
	}

	// Direct list edit with no back reference and no disposal check. Null is silently ignored, and
	// there is no duplicate check, so adding the same payload twice leaves two entries.
	public void internalAddToPayloads(OSInterchangeRequestPayload oSInterchangeRequestPayload) {
		if (oSInterchangeRequestPayload == null) {
			return;
		}
		internalGetPayloads().add(oSInterchangeRequestPayload);
	}

	// Removes the first element equal to the argument; an absent payload leaves the list
	// unchanged. Unlike internalAddToPayloads there is no null guard, so a null argument removes a
	// null entry if the list holds one and otherwise does nothing.
	public void internalRemoveFromPayloads(OSInterchangeRequestPayload oSInterchangeRequestPayload) {
		internalGetPayloads().remove(oSInterchangeRequestPayload);
	}

	// Example: with two requests attached, getOrderPlacementRequests().size() is 2, and calling
	// clear() on that result throws UnsupportedOperationException. To drop both, call
	// setOrderPlacementRequests with an empty list, which detaches each one through its headEntry.
	public java.util.List<BID_OrderPlacementRequest> getOrderPlacementRequests() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetOrderPlacementRequests());
	}

	// Worked case: current list [a, b], argument [b, c]. The first loop calls
	// removeFromOrderPlacementRequests on a and b, the second calls addToOrderPlacementRequests on
	// b and c. So b is briefly detached and then attached again, and a ends with a null headEntry.
	public void setOrderPlacementRequests(java.util.List<BID_OrderPlacementRequest> orderPlacementRequests) {
		for (BID_OrderPlacementRequest oldElement : new java.util.ArrayList<BID_OrderPlacementRequest>(
				internalGetOrderPlacementRequests())) {
			removeFromOrderPlacementRequests(oldElement);
		}
		for (BID_OrderPlacementRequest newElement : orderPlacementRequests) {
			addToOrderPlacementRequests(newElement);
		}
	}

	public java.util.List<BID_OrderPlacementRequest> internalGetOrderPlacementRequests() {
		if (_persistence_get_orderPlacementRequests() == null) {
			_persistence_set_orderPlacementRequests(new java.util.ArrayList<BID_OrderPlacementRequest>());
		}
		return _persistence_get_orderPlacementRequests();
	}

	public void addToOrderPlacementRequests(BID_OrderPlacementRequest bID_OrderPlacementRequest) {
		checkDisposed();
		bID_OrderPlacementRequest.setHeadEntry(this);
	}

	public void removeFromOrderPlacementRequests(BID_OrderPlacementRequest bID_OrderPlacementRequest) {
		checkDisposed();
		bID_OrderPlacementRequest.setHeadEntry(null);
	}

	public void internalAddToOrderPlacementRequests(BID_OrderPlacementRequest bID_OrderPlacementRequest) {
		if (bID_OrderPlacementRequest == null) {
			return;
		}
		internalGetOrderPlacementRequests().add(bID_OrderPlacementRequest);
	}

	public void internalRemoveFromOrderPlacementRequests(BID_OrderPlacementRequest bID_OrderPlacementRequest) {
		internalGetOrderPlacementRequests().remove(bID_OrderPlacementRequest);
	}

	public java.util.List<BID_Product> getProducts() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetProducts());
	}

	// The second loop reads the argument while the first loop may have changed the live list. If
	// the caller passes the view from getProducts and detaching shrinks the live list, that view
	// shrinks too, and the second loop attaches fewer products than were there at the start.
	public void setProducts(java.util.List<BID_Product> products) {
		for (BID_Product oldElement : new java.util.ArrayList<BID_Product>(internalGetProducts())) {
			removeFromProducts(oldElement);
		}
		for (BID_Product newElement : products) {
			addToProducts(newElement);
		}
	}

	public java.util.List<BID_Product> internalGetProducts() {
		if (_persistence_get_products() == null) {
			_persistence_set_products(new java.util.ArrayList<BID_Product>());
		}
		return _persistence_get_products();
	}

	// Called with null, the disposal check passes and the next line throws NullPointerException.
	// The products list is never touched directly here.
	public void addToProducts(BID_Product bID_Product) {
		checkDisposed();
		bID_Product.setHeadEntry(this);
	}

	public void removeFromProducts(BID_Product bID_Product) {
		checkDisposed();
		bID_Product.setHeadEntry(null);
	}

	public void internalAddToProducts(BID_Product bID_Product) {
		if (bID_Product == null) {
			return;
		}
		internalGetProducts().add(bID_Product);
	}

	public void internalRemoveFromProducts(BID_Product bID_Product) {
		internalGetProducts().remove(bID_Product);
	}

	public java.util.List<BID_ProductPrice> getProductprices() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetProductprices());
	}

	public void setProductprices(java.util.List<BID_ProductPrice> productprices) {
		// Every current price is detached before any new one is attached. An exception in the
		// second loop therefore leaves the head with fewer prices than either the old list or the
		// new one.
		for (BID_ProductPrice oldElement : new java.util.ArrayList<BID_ProductPrice>(internalGetProductprices())) {
			removeFromProductprices(oldElement);
		}
		for (BID_ProductPrice newElement : productprices) {
			addToProductprices(newElement);
		}
	}

	// Public and without a disposal check. Code outside this class can edit the returned live list
	// directly, which changes the in-memory list without touching any price's headEntry, so the
	// list and the child links can then disagree.
	public java.util.List<BID_ProductPrice> internalGetProductprices() {
		if (_persistence_get_productprices() == null) {
			_persistence_set_productprices(new java.util.ArrayList<BID_ProductPrice>());
		}
		return _persistence_get_productprices();
	}

	public void addToProductprices(BID_ProductPrice bID_ProductPrice) {
		checkDisposed();
		bID_ProductPrice.setHeadEntry(this);
	}

	public void removeFromProductprices(BID_ProductPrice bID_ProductPrice) {
		checkDisposed();
		bID_ProductPrice.setHeadEntry(null);
	}

	public void internalAddToProductprices(BID_ProductPrice bID_ProductPrice) {
		if (bID_ProductPrice == null) {
			return;
		}
		internalGetProductprices().add(bID_ProductPrice);
	}

	public void internalRemoveFromProductprices(BID_ProductPrice bID_ProductPrice) {
		internalGetProductprices().remove(bID_ProductPrice);
	}

	public java.util.List<BID_ProductComponent> getProductcomponents() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetProductcomponents());
	}

	public void setProductcomponents(java.util.List<BID_ProductComponent> productcomponents) {
		for (BID_ProductComponent oldElement : new java.util.ArrayList<BID_ProductComponent>(
				internalGetProductcomponents())) {
			removeFromProductcomponents(oldElement);
		}
		for (BID_ProductComponent newElement : productcomponents) {
			addToProductcomponents(newElement);
		}
	}

	public java.util.List<BID_ProductComponent> internalGetProductcomponents() {
		if (_persistence_get_productcomponents() == null) {
			_persistence_set_productcomponents(new java.util.ArrayList<BID_ProductComponent>());
		}
		return _persistence_get_productcomponents();
	}

	// There is no membership check. Attaching a component that already points to another head
	// simply overwrites its headEntry with this one; what happens to the other head's list depends
	// on BID_ProductComponent.setHeadEntry.
	public void addToProductcomponents(BID_ProductComponent bID_ProductComponent) {
		checkDisposed();
		bID_ProductComponent.setHeadEntry(this);
	}

	public void removeFromProductcomponents(BID_ProductComponent bID_ProductComponent) {
		checkDisposed();
		bID_ProductComponent.setHeadEntry(null);
	}

	public void internalAddToProductcomponents(BID_ProductComponent bID_ProductComponent) {
		if (bID_ProductComponent == null) {
			return;
		}
		internalGetProductcomponents().add(bID_ProductComponent);
	}

	public void internalRemoveFromProductcomponents(BID_ProductComponent bID_ProductComponent) {
		internalGetProductcomponents().remove(bID_ProductComponent);
	}

	public java.util.List<BID_ProductFlag> getProductflags() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetProductflags());
	}

	public void setProductflags(java.util.List<BID_ProductFlag> productflags) {
		for (BID_ProductFlag oldElement : new java.util.ArrayList<BID_ProductFlag>(internalGetProductflags())) {
			removeFromProductflags(oldElement);
		}
		for (BID_ProductFlag newElement : productflags) {
			addToProductflags(newElement);
		}
	}

	public java.util.List<BID_ProductFlag> internalGetProductflags() {
		if (_persistence_get_productflags() == null) {
			_persistence_set_productflags(new java.util.ArrayList<BID_ProductFlag>());
		}
		return _persistence_get_productflags();
	}

	public void addToProductflags(BID_ProductFlag bID_ProductFlag) {
		checkDisposed();
		bID_ProductFlag.setHeadEntry(this);
	}

	public void removeFromProductflags(BID_ProductFlag bID_ProductFlag) {
		checkDisposed();
		bID_ProductFlag.setHeadEntry(null);
	}

	// Example: calling this twice with the same flag leaves size 2, with both slots referring to
	// one object. A later internalRemoveFromProductflags call removes just one of the two.
	public void internalAddToProductflags(BID_ProductFlag bID_ProductFlag) {
		if (bID_ProductFlag == null) {
			return;
		}
		internalGetProductflags().add(bID_ProductFlag);
	}

	public void internalRemoveFromProductflags(BID_ProductFlag bID_ProductFlag) {
		internalGetProductflags().remove(bID_ProductFlag);
	}

	public java.util.List<BID_ProductUnit> getProductunits() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetProductunits());
	}

	public void setProductunits(java.util.List<BID_ProductUnit> productunits) {
		for (BID_ProductUnit oldElement : new java.util.ArrayList<BID_ProductUnit>(internalGetProductunits())) {
			removeFromProductunits(oldElement);
		}
		for (BID_ProductUnit newElement : productunits) {
			addToProductunits(newElement);
		}
	}

	public java.util.List<BID_ProductUnit> internalGetProductunits() {
		if (_persistence_get_productunits() == null) {
			_persistence_set_productunits(new java.util.ArrayList<BID_ProductUnit>());
		}
		return _persistence_get_productunits();
	}

	public void addToProductunits(BID_ProductUnit bID_ProductUnit) {
		checkDisposed();
		bID_ProductUnit.setHeadEntry(this);
	}

	public void removeFromProductunits(BID_ProductUnit bID_ProductUnit) {
		checkDisposed();
		bID_ProductUnit.setHeadEntry(null);
	}

	public void internalAddToProductunits(BID_ProductUnit bID_ProductUnit) {
		if (bID_ProductUnit == null) {
			return;
		}
		internalGetProductunits().add(bID_ProductUnit);
	}

	// List.remove(Object) matches with equals, so whatever BID_ProductUnit.equals treats as equal
	// decides which entry goes. Only the first match is removed, and the boolean result is
	// discarded.
	public void internalRemoveFromProductunits(BID_ProductUnit bID_ProductUnit) {
		internalGetProductunits().remove(bID_ProductUnit);
	}

	// A new unmodifiable wrapper is built on each call but always wraps the same list, so two
	// views obtained at different times show the same current contents.
	public java.util.List<BID_ProductUnitEAN> getProductuniteans() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetProductuniteans());
	}

	public void setProductuniteans(java.util.List<BID_ProductUnitEAN> productuniteans) {
		for (BID_ProductUnitEAN oldElement : new java.util.ArrayList<BID_ProductUnitEAN>(
				internalGetProductuniteans())) {
			removeFromProductuniteans(oldElement);
		}
		for (BID_ProductUnitEAN newElement : productuniteans) {
			addToProductuniteans(newElement);
		}
	}

	public java.util.List<BID_ProductUnitEAN> internalGetProductuniteans() {
		if (_persistence_get_productuniteans() == null) {
			_persistence_set_productuniteans(new java.util.ArrayList<BID_ProductUnitEAN>());
		}
		return _persistence_get_productuniteans();
	}

	public void addToProductuniteans(BID_ProductUnitEAN bID_ProductUnitEAN) {
		checkDisposed();
		bID_ProductUnitEAN.setHeadEntry(this);
	}

	public void removeFromProductuniteans(BID_ProductUnitEAN bID_ProductUnitEAN) {
		checkDisposed();
		bID_ProductUnitEAN.setHeadEntry(null);
	}

	public void internalAddToProductuniteans(BID_ProductUnitEAN bID_ProductUnitEAN) {
		if (bID_ProductUnitEAN == null) {
			return;
		}
		internalGetProductuniteans().add(bID_ProductUnitEAN);
	}

	public void internalRemoveFromProductuniteans(BID_ProductUnitEAN bID_ProductUnitEAN) {
		internalGetProductuniteans().remove(bID_ProductUnitEAN);
	}

	public java.util.List<BID_ProductAgeRating> getProductageratings() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetProductageratings());
	}

	// An empty argument runs only the first loop, detaching every current age rating. This is the
	// way to clear the collection, because getProductageratings returns a read-only view.
	public void setProductageratings(java.util.List<BID_ProductAgeRating> productageratings) {
		for (BID_ProductAgeRating oldElement : new java.util.ArrayList<BID_ProductAgeRating>(
				internalGetProductageratings())) {
			removeFromProductageratings(oldElement);
		}
		for (BID_ProductAgeRating newElement : productageratings) {
			addToProductageratings(newElement);
		}
	}

	public java.util.List<BID_ProductAgeRating> internalGetProductageratings() {
		if (_persistence_get_productageratings() == null) {
			_persistence_set_productageratings(new java.util.ArrayList<BID_ProductAgeRating>());
		}
		return _persistence_get_productageratings();
	}

	public void addToProductageratings(BID_ProductAgeRating bID_ProductAgeRating) {
		checkDisposed();
		bID_ProductAgeRating.setHeadEntry(this);
	}

	public void removeFromProductageratings(BID_ProductAgeRating bID_ProductAgeRating) {
		checkDisposed();
		bID_ProductAgeRating.setHeadEntry(null);
	}

	public void internalAddToProductageratings(BID_ProductAgeRating bID_ProductAgeRating) {
		if (bID_ProductAgeRating == null) {
			return;
		}
		internalGetProductageratings().add(bID_ProductAgeRating);
	}

	public void internalRemoveFromProductageratings(BID_ProductAgeRating bID_ProductAgeRating) {
		internalGetProductageratings().remove(bID_ProductAgeRating);
	}

	public java.util.List<BID_Customer> getCustomers() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetCustomers());
	}

	// On a disposed entity the outcome depends on the contents. With current customers, the first
	// removeFromCustomers throws before anything changes; with none, the first addToCustomers
	// throws; with both lists empty, nothing throws at all.
	public void setCustomers(java.util.List<BID_Customer> customers) {
		for (BID_Customer oldElement : new java.util.ArrayList<BID_Customer>(internalGetCustomers())) {
			removeFromCustomers(oldElement);
		}
		for (BID_Customer newElement : customers) {
			addToCustomers(newElement);
		}
	}

	public java.util.List<BID_Customer> internalGetCustomers() {
		if (_persistence_get_customers() == null) {
			_persistence_set_customers(new java.util.ArrayList<BID_Customer>());
		}
		return _persistence_get_customers();
	}

	public void addToCustomers(BID_Customer bID_Customer) {
		checkDisposed();
		bID_Customer.setHeadEntry(this);
	}

	public void removeFromCustomers(BID_Customer bID_Customer) {
		checkDisposed();
		bID_Customer.setHeadEntry(null);
	}

	public void internalAddToCustomers(BID_Customer bID_Customer) {
		if (bID_Customer == null) {
			return;
		}
		internalGetCustomers().add(bID_Customer);
	}

	public void internalRemoveFromCustomers(BID_Customer bID_Customer) {
		internalGetCustomers().remove(bID_Customer);
	}

	public java.util.List<BID_CustomerPartyRole> getCustomerpartyroles() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetCustomerpartyroles());
	}

	public void setCustomerpartyroles(java.util.List<BID_CustomerPartyRole> customerpartyroles) {
		for (BID_CustomerPartyRole oldElement : new java.util.ArrayList<BID_CustomerPartyRole>(
				internalGetCustomerpartyroles())) {
			removeFromCustomerpartyroles(oldElement);
		}
		for (BID_CustomerPartyRole newElement : customerpartyroles) {
			addToCustomerpartyroles(newElement);
		}
	}

	public java.util.List<BID_CustomerPartyRole> internalGetCustomerpartyroles() {
		if (_persistence_get_customerpartyroles() == null) {
			_persistence_set_customerpartyroles(new java.util.ArrayList<BID_CustomerPartyRole>());
		}
		return _persistence_get_customerpartyroles();
	}

	public void addToCustomerpartyroles(BID_CustomerPartyRole bID_CustomerPartyRole) {
		checkDisposed();
		bID_CustomerPartyRole.setHeadEntry(this);
	}

	// The headEntry of the given role is cleared even when that role was never attached to this
	// head, because nothing compares the role's current head with this entity first.
	public void removeFromCustomerpartyroles(BID_CustomerPartyRole bID_CustomerPartyRole) {
		checkDisposed();
		bID_CustomerPartyRole.setHeadEntry(null);
	}

	public void internalAddToCustomerpartyroles(BID_CustomerPartyRole bID_CustomerPartyRole) {
		if (bID_CustomerPartyRole == null) {
			return;
		}
		internalGetCustomerpartyroles().add(bID_CustomerPartyRole);
	}

	public void internalRemoveFromCustomerpartyroles(BID_CustomerPartyRole bID_CustomerPartyRole) {
		internalGetCustomerpartyroles().remove(bID_CustomerPartyRole);
	}

	public java.util.List<BID_Supplier> getSuppliers() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetSuppliers());
	}

	public void setSuppliers(java.util.List<BID_Supplier> suppliers) {
		for (BID_Supplier oldElement : new java.util.ArrayList<BID_Supplier>(internalGetSuppliers())) {
			removeFromSuppliers(oldElement);
		}
		for (BID_Supplier newElement : suppliers) {
			addToSuppliers(newElement);
		}
	}

	// Lazy creation goes through _persistence_set_suppliers, so even a plain read through
	// getSuppliers on an entity whose list is still null reports a change of the suppliers
	// attribute from null to an empty list.
	public java.util.List<BID_Supplier> internalGetSuppliers() {
		if (_persistence_get_suppliers() == null) {
			_persistence_set_suppliers(new java.util.ArrayList<BID_Supplier>());
		}
		return _persistence_get_suppliers();
	}

	public void addToSuppliers(BID_Supplier bID_Supplier) {
		checkDisposed();
		bID_Supplier.setHeadEntry(this);
	}

	public void removeFromSuppliers(BID_Supplier bID_Supplier) {
		checkDisposed();
		bID_Supplier.setHeadEntry(null);
	}

	public void internalAddToSuppliers(BID_Supplier bID_Supplier) {
		if (bID_Supplier == null) {
			return;
		}
		internalGetSuppliers().add(bID_Supplier);
	}

	public void internalRemoveFromSuppliers(BID_Supplier bID_Supplier) {
		internalGetSuppliers().remove(bID_Supplier);
	}

	// Checks disposal before reading, unlike internalGetActiveShopProducts. On a disposed entity
	// this getter throws, while the internal method still returns the list.
	public java.util.List<BID_ActiveShopProduct> getActiveShopProducts() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetActiveShopProducts());
	}

	public void setActiveShopProducts(java.util.List<BID_ActiveShopProduct> activeShopProducts) {
		for (BID_ActiveShopProduct oldElement : new java.util.ArrayList<BID_ActiveShopProduct>(
				internalGetActiveShopProducts())) {
			removeFromActiveShopProducts(oldElement);
		}
		for (BID_ActiveShopProduct newElement : activeShopProducts) {
			addToActiveShopProducts(newElement);
		}
	}

	public java.util.List<BID_ActiveShopProduct> internalGetActiveShopProducts() {
		if (_persistence_get_activeShopProducts() == null) {
			_persistence_set_activeShopProducts(new java.util.ArrayList<BID_ActiveShopProduct>());
		}
		return _persistence_get_activeShopProducts();
	}

	public void addToActiveShopProducts(BID_ActiveShopProduct bID_ActiveShopProduct) {
		checkDisposed();
		bID_ActiveShopProduct.setHeadEntry(this);
	}

	public void removeFromActiveShopProducts(BID_ActiveShopProduct bID_ActiveShopProduct) {
		checkDisposed();
		bID_ActiveShopProduct.setHeadEntry(null);
	}

	public void internalAddToActiveShopProducts(BID_ActiveShopProduct bID_ActiveShopProduct) {
		if (bID_ActiveShopProduct == null) {
			return;
		}
		internalGetActiveShopProducts().add(bID_ActiveShopProduct);
	}

	public void internalRemoveFromActiveShopProducts(BID_ActiveShopProduct bID_ActiveShopProduct) {
		internalGetActiveShopProducts().remove(bID_ActiveShopProduct);
	}

	public java.util.List<BID_EbayBlacklistEntry> getEBayBlacklistEntries() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetEBayBlacklistEntries());
	}

	// Partial failure example: with the argument [x, null, y], x is attached and then the call for
	// null throws NullPointerException. The head ends up holding only x, while the old blacklist
	// entries stay detached.
	public void setEBayBlacklistEntries(java.util.List<BID_EbayBlacklistEntry> eBayBlacklistEntries) {
		for (BID_EbayBlacklistEntry oldElement : new java.util.ArrayList<BID_EbayBlacklistEntry>(
				internalGetEBayBlacklistEntries())) {
			removeFromEBayBlacklistEntries(oldElement);
		}
		for (BID_EbayBlacklistEntry newElement : eBayBlacklistEntries) {
			addToEBayBlacklistEntries(newElement);
		}
	}

	public java.util.List<BID_EbayBlacklistEntry> internalGetEBayBlacklistEntries() {
		if (_persistence_get_eBayBlacklistEntries() == null) {
			_persistence_set_eBayBlacklistEntries(new java.util.ArrayList<BID_EbayBlacklistEntry>());
		}
		return _persistence_get_eBayBlacklistEntries();
	}

	public void addToEBayBlacklistEntries(BID_EbayBlacklistEntry bID_EbayBlacklistEntry) {
		checkDisposed();
		bID_EbayBlacklistEntry.setHeadEntry(this);
	}

	public void removeFromEBayBlacklistEntries(BID_EbayBlacklistEntry bID_EbayBlacklistEntry) {
		checkDisposed();
		bID_EbayBlacklistEntry.setHeadEntry(null);
	}

	public void internalAddToEBayBlacklistEntries(BID_EbayBlacklistEntry bID_EbayBlacklistEntry) {
		if (bID_EbayBlacklistEntry == null) {
			return;
		}
		internalGetEBayBlacklistEntries().add(bID_EbayBlacklistEntry);
	}

	public void internalRemoveFromEBayBlacklistEntries(BID_EbayBlacklistEntry bID_EbayBlacklistEntry) {
		internalGetEBayBlacklistEntries().remove(bID_EbayBlacklistEntry);
	}

	public java.util.List<BID_MasitconClickCostEntry> getMasitconClickCostEntries() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetMasitconClickCostEntries());
	}

	public void setMasitconClickCostEntries(java.util.List<BID_MasitconClickCostEntry> masitconClickCostEntries) {
		for (BID_MasitconClickCostEntry oldElement : new java.util.ArrayList<BID_MasitconClickCostEntry>(
				internalGetMasitconClickCostEntries())) {
			removeFromMasitconClickCostEntries(oldElement);
		}
		for (BID_MasitconClickCostEntry newElement : masitconClickCostEntries) {
			addToMasitconClickCostEntries(newElement);
		}
	}

	public java.util.List<BID_MasitconClickCostEntry> internalGetMasitconClickCostEntries() {
		if (_persistence_get_masitconClickCostEntries() == null) {
			_persistence_set_masitconClickCostEntries(new java.util.ArrayList<BID_MasitconClickCostEntry>());
		}
		return _persistence_get_masitconClickCostEntries();
	}

	public void addToMasitconClickCostEntries(BID_MasitconClickCostEntry bID_MasitconClickCostEntry) {
		checkDisposed();
		bID_MasitconClickCostEntry.setHeadEntry(this);
	}

	public void removeFromMasitconClickCostEntries(BID_MasitconClickCostEntry bID_MasitconClickCostEntry) {
		checkDisposed();
		bID_MasitconClickCostEntry.setHeadEntry(null);
	}

	// A null click-cost entry is silently ignored here, while passing null to
	// addToMasitconClickCostEntries throws NullPointerException; the two paths handle null
	// differently.
	public void internalAddToMasitconClickCostEntries(BID_MasitconClickCostEntry bID_MasitconClickCostEntry) {
		if (bID_MasitconClickCostEntry == null) {
			return;
		}
		internalGetMasitconClickCostEntries().add(bID_MasitconClickCostEntry);
	}

	public void internalRemoveFromMasitconClickCostEntries(BID_MasitconClickCostEntry bID_MasitconClickCostEntry) {
		internalGetMasitconClickCostEntries().remove(bID_MasitconClickCostEntry);
	}

	public java.util.List<BID_PricelistAvailabilityEntry> getPricelistAvailabilityEntries() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetPricelistAvailabilityEntries());
	}

	public void setPricelistAvailabilityEntries(
			java.util.List<BID_PricelistAvailabilityEntry> pricelistAvailabilityEntries) {
		for (BID_PricelistAvailabilityEntry oldElement : new java.util.ArrayList<BID_PricelistAvailabilityEntry>(
				internalGetPricelistAvailabilityEntries())) {
			removeFromPricelistAvailabilityEntries(oldElement);
		}
		for (BID_PricelistAvailabilityEntry newElement : pricelistAvailabilityEntries) {
			addToPricelistAvailabilityEntries(newElement);
		}
	}

	public java.util.List<BID_PricelistAvailabilityEntry> internalGetPricelistAvailabilityEntries() {
		if (_persistence_get_pricelistAvailabilityEntries() == null) {
			_persistence_set_pricelistAvailabilityEntries(new java.util.ArrayList<BID_PricelistAvailabilityEntry>());
		}
		return _persistence_get_pricelistAvailabilityEntries();
	}

	public void addToPricelistAvailabilityEntries(BID_PricelistAvailabilityEntry bID_PricelistAvailabilityEntry) {
		checkDisposed();
		bID_PricelistAvailabilityEntry.setHeadEntry(this);
	}

	public void removeFromPricelistAvailabilityEntries(BID_PricelistAvailabilityEntry bID_PricelistAvailabilityEntry) {
		checkDisposed();
		bID_PricelistAvailabilityEntry.setHeadEntry(null);
	}

	public void internalAddToPricelistAvailabilityEntries(
			BID_PricelistAvailabilityEntry bID_PricelistAvailabilityEntry) {
		if (bID_PricelistAvailabilityEntry == null) {
			return;
		}
		internalGetPricelistAvailabilityEntries().add(bID_PricelistAvailabilityEntry);
	}

	// No disposal check and no null guard. When the entry is not in the list, List.remove returns
	// false and that result is discarded, so a caller cannot tell whether anything was removed.
	public void internalRemoveFromPricelistAvailabilityEntries(
			BID_PricelistAvailabilityEntry bID_PricelistAvailabilityEntry) {
		internalGetPricelistAvailabilityEntries().remove(bID_PricelistAvailabilityEntry);
	}

	// A caller that keeps the returned view sees entries added later through
	// internalAddToAgeRatingSchemas without calling the getter again, because the view wraps the
	// live list.
	public java.util.List<BID_AgeRatingSchema> getAgeRatingSchemas() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetAgeRatingSchemas());
	}

	public void setAgeRatingSchemas(java.util.List<BID_AgeRatingSchema> ageRatingSchemas) {
		for (BID_AgeRatingSchema oldElement : new java.util.ArrayList<BID_AgeRatingSchema>(
				internalGetAgeRatingSchemas())) {
			removeFromAgeRatingSchemas(oldElement);
		}
		for (BID_AgeRatingSchema newElement : ageRatingSchemas) {
			addToAgeRatingSchemas(newElement);
		}
	}

	public java.util.List<BID_AgeRatingSchema> internalGetAgeRatingSchemas() {
		if (_persistence_get_ageRatingSchemas() == null) {
			_persistence_set_ageRatingSchemas(new java.util.ArrayList<BID_AgeRatingSchema>());
		}
		return _persistence_get_ageRatingSchemas();
	}

	public void addToAgeRatingSchemas(BID_AgeRatingSchema bID_AgeRatingSchema) {
		checkDisposed();
		bID_AgeRatingSchema.setHeadEntry(this);
	}

	public void removeFromAgeRatingSchemas(BID_AgeRatingSchema bID_AgeRatingSchema) {
		checkDisposed();
		bID_AgeRatingSchema.setHeadEntry(null);
	}

	public void internalAddToAgeRatingSchemas(BID_AgeRatingSchema bID_AgeRatingSchema) {
		if (bID_AgeRatingSchema == null) {
			return;
		}
		internalGetAgeRatingSchemas().add(bID_AgeRatingSchema);
	}

	public void internalRemoveFromAgeRatingSchemas(BID_AgeRatingSchema bID_AgeRatingSchema) {
		internalGetAgeRatingSchemas().remove(bID_AgeRatingSchema);
	}

	public java.util.List<BID_Bonus> getBoni() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetBoni());
	}

	// Passing a list with the same content as the current one still detaches and reattaches every
	// bonus, so each BID_Bonus gets two setHeadEntry calls; an unchanged list has no shortcut.
	public void setBoni(java.util.List<BID_Bonus> boni) {
		for (BID_Bonus oldElement : new java.util.ArrayList<BID_Bonus>(internalGetBoni())) {
			removeFromBoni(oldElement);
		}
		for (BID_Bonus newElement : boni) {
			addToBoni(newElement);
		}
	}

	public java.util.List<BID_Bonus> internalGetBoni() {
		if (_persistence_get_boni() == null) {
			_persistence_set_boni(new java.util.ArrayList<BID_Bonus>());
		}
		return _persistence_get_boni();
	}

	public void addToBoni(BID_Bonus bID_Bonus) {
		checkDisposed();
		bID_Bonus.setHeadEntry(this);
	}

	public void removeFromBoni(BID_Bonus bID_Bonus) {
		checkDisposed();
		bID_Bonus.setHeadEntry(null);
	}

	public void internalAddToBoni(BID_Bonus bID_Bonus) {
		if (bID_Bonus == null) {
			return;
		}
		internalGetBoni().add(bID_Bonus);
	}

	public void internalRemoveFromBoni(BID_Bonus bID_Bonus) {
		internalGetBoni().remove(bID_Bonus);
	}

	public java.util.List<BID_Brand> getBrands() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetBrands());
	}

	public void setBrands(java.util.List<BID_Brand> brands) {
		for (BID_Brand oldElement : new java.util.ArrayList<BID_Brand>(internalGetBrands())) {
			removeFromBrands(oldElement);
		}
		for (BID_Brand newElement : brands) {
			addToBrands(newElement);
		}
	}

	public java.util.List<BID_Brand> internalGetBrands() {
		if (_persistence_get_brands() == null) {
			_persistence_set_brands(new java.util.ArrayList<BID_Brand>());
		}
		return _persistence_get_brands();
	}

	// On a disposed head this throws RuntimeException with the text "Object already disposed: "
	// followed by this entity's toString, and the brand's headEntry stays as it was, because
	// setHeadEntry is never reached.
	public void addToBrands(BID_Brand bID_Brand) {
		checkDisposed();
		bID_Brand.setHeadEntry(this);
	}

	public void removeFromBrands(BID_Brand bID_Brand) {
		checkDisposed();
		bID_Brand.setHeadEntry(null);
	}

	public void internalAddToBrands(BID_Brand bID_Brand) {
		if (bID_Brand == null) {
			return;
		}
		internalGetBrands().add(bID_Brand);
	}

	public void internalRemoveFromBrands(BID_Brand bID_Brand) {
		internalGetBrands().remove(bID_Brand);
	}

	public java.util.List<BID_BusinessCase> getBusinessCases() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetBusinessCases());
	}

	public void setBusinessCases(java.util.List<BID_BusinessCase> businessCases) {
		for (BID_BusinessCase oldElement : new java.util.ArrayList<BID_BusinessCase>(internalGetBusinessCases())) {
			removeFromBusinessCases(oldElement);
		}
		for (BID_BusinessCase newElement : businessCases) {
			addToBusinessCases(newElement);
		}
	}

	// Once created, the returned list is the field itself, so repeated calls return the same
	// object; only the first call on a null field allocates.
	public java.util.List<BID_BusinessCase> internalGetBusinessCases() {
		if (_persistence_get_businessCases() == null) {
			_persistence_set_businessCases(new java.util.ArrayList<BID_BusinessCase>());
		}
		return _persistence_get_businessCases();
	}

	public void addToBusinessCases(BID_BusinessCase bID_BusinessCase) {
		checkDisposed();
		bID_BusinessCase.setHeadEntry(this);
	}

	public void removeFromBusinessCases(BID_BusinessCase bID_BusinessCase) {
		checkDisposed();
		bID_BusinessCase.setHeadEntry(null);
	}

	public void internalAddToBusinessCases(BID_BusinessCase bID_BusinessCase) {
		if (bID_BusinessCase == null) {
			return;
		}
		internalGetBusinessCases().add(bID_BusinessCase);
	}

	public void internalRemoveFromBusinessCases(BID_BusinessCase bID_BusinessCase) {
		internalGetBusinessCases().remove(bID_BusinessCase);
	}

	public java.util.List<BID_Condition> getConditions() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetConditions());
	}

	public void setConditions(java.util.List<BID_Condition> conditions) {
		for (BID_Condition oldElement : new java.util.ArrayList<BID_Condition>(internalGetConditions())) {
			removeFromConditions(oldElement);
		}
		for (BID_Condition newElement : conditions) {
			addToConditions(newElement);
		}
	}

	public java.util.List<BID_Condition> internalGetConditions() {
		if (_persistence_get_conditions() == null) {
			_persistence_set_conditions(new java.util.ArrayList<BID_Condition>());
		}
		return _persistence_get_conditions();
	}

	// Nothing in this method adds the condition to the list. getConditions shows it only if
	// BID_Condition.setHeadEntry puts it there or the list is loaded again from the database.
	public void addToConditions(BID_Condition bID_Condition) {
		checkDisposed();
		bID_Condition.setHeadEntry(this);
	}

	public void removeFromConditions(BID_Condition bID_Condition) {
		checkDisposed();
		bID_Condition.setHeadEntry(null);
	}

	public void internalAddToConditions(BID_Condition bID_Condition) {
		if (bID_Condition == null) {
			return;
		}
		internalGetConditions().add(bID_Condition);
	}

	public void internalRemoveFromConditions(BID_Condition bID_Condition) {
		internalGetConditions().remove(bID_Condition);
	}

	public java.util.List<BID_Country> getCountries() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetCountries());
	}

	// Elements are attached in the order given. A country that appears twice in the argument
	// simply receives setHeadEntry(this) twice instead of causing an error.
	public void setCountries(java.util.List<BID_Country> countries) {
		for (BID_Country oldElement : new java.util.ArrayList<BID_Country>(internalGetCountries())) {
			removeFromCountries(oldElement);
		}
		for (BID_Country newElement : countries) {
			addToCountries(newElement);
		}
	}

	public java.util.List<BID_Country> internalGetCountries() {
		if (_persistence_get_countries() == null) {
			_persistence_set_countries(new java.util.ArrayList<BID_Country>());
		}
		return _persistence_get_countries();
	}

	public void addToCountries(BID_Country bID_Country) {
		checkDisposed();
		bID_Country.setHeadEntry(this);
	}

	public void removeFromCountries(BID_Country bID_Country) {
		checkDisposed();
		bID_Country.setHeadEntry(null);
	}

	public void internalAddToCountries(BID_Country bID_Country) {
		if (bID_Country == null) {
			return;
		}
		internalGetCountries().add(bID_Country);
	}

	public void internalRemoveFromCountries(BID_Country bID_Country) {
		internalGetCountries().remove(bID_Country);
	}

	public java.util.List<BID_FlagType> getFlagTypes() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetFlagTypes());
	}

	public void setFlagTypes(java.util.List<BID_FlagType> flagTypes) {
		for (BID_FlagType oldElement : new java.util.ArrayList<BID_FlagType>(internalGetFlagTypes())) {
			removeFromFlagTypes(oldElement);
		}
		for (BID_FlagType newElement : flagTypes) {
			addToFlagTypes(newElement);
		}
	}

	public java.util.List<BID_FlagType> internalGetFlagTypes() {
		if (_persistence_get_flagTypes() == null) {
			_persistence_set_flagTypes(new java.util.ArrayList<BID_FlagType>());
		}
		return _persistence_get_flagTypes();
	}

	public void addToFlagTypes(BID_FlagType bID_FlagType) {
		checkDisposed();
		bID_FlagType.setHeadEntry(this);
	}

	// A null argument throws NullPointerException after the disposal check. There is no guard like
	// the one in internalAddToFlagTypes.
	public void removeFromFlagTypes(BID_FlagType bID_FlagType) {
		checkDisposed();
		bID_FlagType.setHeadEntry(null);
	}

	public void internalAddToFlagTypes(BID_FlagType bID_FlagType) {
		if (bID_FlagType == null) {
			return;
		}
		internalGetFlagTypes().add(bID_FlagType);
	}

	public void internalRemoveFromFlagTypes(BID_FlagType bID_FlagType) {
		internalGetFlagTypes().remove(bID_FlagType);
	}

	public java.util.List<BID_GoodsSector> getGoodsSectors() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetGoodsSectors());
	}

	public void setGoodsSectors(java.util.List<BID_GoodsSector> goodsSectors) {
		for (BID_GoodsSector oldElement : new java.util.ArrayList<BID_GoodsSector>(internalGetGoodsSectors())) {
			removeFromGoodsSectors(oldElement);
		}
		for (BID_GoodsSector newElement : goodsSectors) {
			addToGoodsSectors(newElement);
		}
	}

	public java.util.List<BID_GoodsSector> internalGetGoodsSectors() {
		if (_persistence_get_goodsSectors() == null) {
			_persistence_set_goodsSectors(new java.util.ArrayList<BID_GoodsSector>());
		}
		return _persistence_get_goodsSectors();
	}

	public void addToGoodsSectors(BID_GoodsSector bID_GoodsSector) {
		checkDisposed();
		bID_GoodsSector.setHeadEntry(this);
	}

	public void removeFromGoodsSectors(BID_GoodsSector bID_GoodsSector) {
		checkDisposed();
		bID_GoodsSector.setHeadEntry(null);
	}

	// Skips checkDisposed, so it succeeds on a disposed entity where addToGoodsSectors would
	// throw.
	public void internalAddToGoodsSectors(BID_GoodsSector bID_GoodsSector) {
		if (bID_GoodsSector == null) {
			return;
		}
		internalGetGoodsSectors().add(bID_GoodsSector);
	}

	public void internalRemoveFromGoodsSectors(BID_GoodsSector bID_GoodsSector) {
		internalGetGoodsSectors().remove(bID_GoodsSector);
	}

	// The result is never null. On the first call with a null field, the list is created through
	// internalGetPricelistTypes before it is wrapped.
	public java.util.List<BID_PricelistType> getPricelistTypes() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetPricelistTypes());
	}

	public void setPricelistTypes(java.util.List<BID_PricelistType> pricelistTypes) {
		for (BID_PricelistType oldElement : new java.util.ArrayList<BID_PricelistType>(internalGetPricelistTypes())) {
			removeFromPricelistTypes(oldElement);
		}
		for (BID_PricelistType newElement : pricelistTypes) {
			addToPricelistTypes(newElement);
		}
	}

	public java.util.List<BID_PricelistType> internalGetPricelistTypes() {
		if (_persistence_get_pricelistTypes() == null) {
			_persistence_set_pricelistTypes(new java.util.ArrayList<BID_PricelistType>());
		}
		return _persistence_get_pricelistTypes();
	}

	public void addToPricelistTypes(BID_PricelistType bID_PricelistType) {
		checkDisposed();
		bID_PricelistType.setHeadEntry(this);
	}

	public void removeFromPricelistTypes(BID_PricelistType bID_PricelistType) {
		checkDisposed();
		bID_PricelistType.setHeadEntry(null);
	}

	public void internalAddToPricelistTypes(BID_PricelistType bID_PricelistType) {
		if (bID_PricelistType == null) {
			return;
		}
		internalGetPricelistTypes().add(bID_PricelistType);
	}

	public void internalRemoveFromPricelistTypes(BID_PricelistType bID_PricelistType) {
		internalGetPricelistTypes().remove(bID_PricelistType);
	}

	public java.util.List<BID_ProductGroup> getProductGroups() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetProductGroups());
	}

	public void setProductGroups(java.util.List<BID_ProductGroup> productGroups) {
		for (BID_ProductGroup oldElement : new java.util.ArrayList<BID_ProductGroup>(internalGetProductGroups())) {
			removeFromProductGroups(oldElement);
		}
		for (BID_ProductGroup newElement : productGroups) {
			addToProductGroups(newElement);
		}
	}

	public java.util.List<BID_ProductGroup> internalGetProductGroups() {
		if (_persistence_get_productGroups() == null) {
			_persistence_set_productGroups(new java.util.ArrayList<BID_ProductGroup>());
		}
		return _persistence_get_productGroups();
	}

	// BID_ProductGroup.headEntry owns the relation per mappedBy, so this call sets the value that
	// is stored at the next flush. Editing only the list through internalAddToProductGroups
	// changes nothing in the database.
	public void addToProductGroups(BID_ProductGroup bID_ProductGroup) {
		checkDisposed();
		bID_ProductGroup.setHeadEntry(this);
	}

	public void removeFromProductGroups(BID_ProductGroup bID_ProductGroup) {
		checkDisposed();
		bID_ProductGroup.setHeadEntry(null);
	}

	public void internalAddToProductGroups(BID_ProductGroup bID_ProductGroup) {
		if (bID_ProductGroup == null) {
			return;
		}
		internalGetProductGroups().add(bID_ProductGroup);
	}

	public void internalRemoveFromProductGroups(BID_ProductGroup bID_ProductGroup) {
		internalGetProductGroups().remove(bID_ProductGroup);
	}

	public java.util.List<BID_TableChange> getTableChanges() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetTableChanges());
	}

	// The argument is only read, never stored, so edits the caller makes to that list afterward
	// have no effect on this head.
	public void setTableChanges(java.util.List<BID_TableChange> tableChanges) {
		for (BID_TableChange oldElement : new java.util.ArrayList<BID_TableChange>(internalGetTableChanges())) {
			removeFromTableChanges(oldElement);
		}
		for (BID_TableChange newElement : tableChanges) {
			addToTableChanges(newElement);
		}
	}

	public java.util.List<BID_TableChange> internalGetTableChanges() {
		if (_persistence_get_tableChanges() == null) {
			_persistence_set_tableChanges(new java.util.ArrayList<BID_TableChange>());
		}
		return _persistence_get_tableChanges();
	}

	public void addToTableChanges(BID_TableChange bID_TableChange) {
		checkDisposed();
		bID_TableChange.setHeadEntry(this);
	}

	public void removeFromTableChanges(BID_TableChange bID_TableChange) {
		checkDisposed();
		bID_TableChange.setHeadEntry(null);
	}

	public void internalAddToTableChanges(BID_TableChange bID_TableChange) {
		if (bID_TableChange == null) {
			return;
		}
		internalGetTableChanges().add(bID_TableChange);
	}

	public void internalRemoveFromTableChanges(BID_TableChange bID_TableChange) {
		internalGetTableChanges().remove(bID_TableChange);
	}

	public java.util.List<BID_UnitISO> getUnitISOs() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetUnitISOs());
	}

	public void setUnitISOs(java.util.List<BID_UnitISO> unitISOs) {
		for (BID_UnitISO oldElement : new java.util.ArrayList<BID_UnitISO>(internalGetUnitISOs())) {
			removeFromUnitISOs(oldElement);
		}
		for (BID_UnitISO newElement : unitISOs) {
			addToUnitISOs(newElement);
		}
	}

	// Called by getUnitISOs, setUnitISOs, preRemove and both internal editors, so this
	// null-to-empty step is the single place where the unit list is created.
	public java.util.List<BID_UnitISO> internalGetUnitISOs() {
		if (_persistence_get_unitISOs() == null) {
			_persistence_set_unitISOs(new java.util.ArrayList<BID_UnitISO>());
		}
		return _persistence_get_unitISOs();
	}

	public void addToUnitISOs(BID_UnitISO bID_UnitISO) {
		checkDisposed();
		bID_UnitISO.setHeadEntry(this);
	}

	public void removeFromUnitISOs(BID_UnitISO bID_UnitISO) {
		checkDisposed();
		bID_UnitISO.setHeadEntry(null);
	}

	public void internalAddToUnitISOs(BID_UnitISO bID_UnitISO) {
		if (bID_UnitISO == null) {
			return;
		}
		internalGetUnitISOs().add(bID_UnitISO);
	}

	public void internalRemoveFromUnitISOs(BID_UnitISO bID_UnitISO) {
		internalGetUnitISOs().remove(bID_UnitISO);
	}

	public java.util.List<BID_VAT> getVats() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetVats());
	}

	public void setVats(java.util.List<BID_VAT> vats) {
		for (BID_VAT oldElement : new java.util.ArrayList<BID_VAT>(internalGetVats())) {
			removeFromVats(oldElement);
		}
		for (BID_VAT newElement : vats) {
			addToVats(newElement);
		}
	}

	public java.util.List<BID_VAT> internalGetVats() {
		if (_persistence_get_vats() == null) {
			_persistence_set_vats(new java.util.ArrayList<BID_VAT>());
		}
		return _persistence_get_vats();
	}

	public void addToVats(BID_VAT bID_VAT) {
		checkDisposed();
		bID_VAT.setHeadEntry(this);
	}

	// Does not remove the VAT from the vats list itself. preRemove calls this for each VAT while
	// iterating a copy, so any list change made on the child side does not disturb that loop.
	public void removeFromVats(BID_VAT bID_VAT) {
		checkDisposed();
		bID_VAT.setHeadEntry(null);
	}

	public void internalAddToVats(BID_VAT bID_VAT) {
		if (bID_VAT == null) {
			return;
		}
		internalGetVats().add(bID_VAT);
	}

	public void internalRemoveFromVats(BID_VAT bID_VAT) {
		internalGetVats().remove(bID_VAT);
	}

	public java.util.List<BID_SupplierFlag> getSupplierFlags() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetSupplierFlags());
	}

	public void setSupplierFlags(java.util.List<BID_SupplierFlag> supplierFlags) {
		for (BID_SupplierFlag oldElement : new java.util.ArrayList<BID_SupplierFlag>(internalGetSupplierFlags())) {
			removeFromSupplierFlags(oldElement);
		}
		for (BID_SupplierFlag newElement : supplierFlags) {
			addToSupplierFlags(newElement);
		}
	}

	public java.util.List<BID_SupplierFlag> internalGetSupplierFlags() {
		if (_persistence_get_supplierFlags() == null) {
			_persistence_set_supplierFlags(new java.util.ArrayList<BID_SupplierFlag>());
		}
		return _persistence_get_supplierFlags();
	}

	// The disposal check runs before the flag is touched, so on a disposed head the flag's
	// headEntry is left exactly as it was.
	public void addToSupplierFlags(BID_SupplierFlag bID_SupplierFlag) {
		checkDisposed();
		bID_SupplierFlag.setHeadEntry(this);
	}

	public void removeFromSupplierFlags(BID_SupplierFlag bID_SupplierFlag) {
		checkDisposed();
		bID_SupplierFlag.setHeadEntry(null);
	}

	public void internalAddToSupplierFlags(BID_SupplierFlag bID_SupplierFlag) {
		if (bID_SupplierFlag == null) {
			return;
		}
		internalGetSupplierFlags().add(bID_SupplierFlag);
	}

	public void internalRemoveFromSupplierFlags(BID_SupplierFlag bID_SupplierFlag) {
		internalGetSupplierFlags().remove(bID_SupplierFlag);
	}

	public java.util.List<BID_SupplierFlagAuthorisation> getSupplierFlagAuthorisations() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetSupplierFlagAuthorisations());
	}

	// The method has no disposal check of its own, so the lazy creation in
	// internalGetSupplierFlagAuthorisations can run and report a change even on a disposed head,
	// before the first detach or attach throws.
	public void setSupplierFlagAuthorisations(
			java.util.List<BID_SupplierFlagAuthorisation> supplierFlagAuthorisations) {
		for (BID_SupplierFlagAuthorisation oldElement : new java.util.ArrayList<BID_SupplierFlagAuthorisation>(
				internalGetSupplierFlagAuthorisations())) {
			removeFromSupplierFlagAuthorisations(oldElement);
		}
		for (BID_SupplierFlagAuthorisation newElement : supplierFlagAuthorisations) {
			addToSupplierFlagAuthorisations(newElement);
		}
	}

	public java.util.List<BID_SupplierFlagAuthorisation> internalGetSupplierFlagAuthorisations() {
		if (_persistence_get_supplierFlagAuthorisations() == null) {
			_persistence_set_supplierFlagAuthorisations(new java.util.ArrayList<BID_SupplierFlagAuthorisation>());
		}
		return _persistence_get_supplierFlagAuthorisations();
	}

	public void addToSupplierFlagAuthorisations(BID_SupplierFlagAuthorisation bID_SupplierFlagAuthorisation) {
		checkDisposed();
		bID_SupplierFlagAuthorisation.setHeadEntry(this);
	}

	public void removeFromSupplierFlagAuthorisations(BID_SupplierFlagAuthorisation bID_SupplierFlagAuthorisation) {
		checkDisposed();
		bID_SupplierFlagAuthorisation.setHeadEntry(null);
	}

	public void internalAddToSupplierFlagAuthorisations(
			BID_SupplierFlagAuthorisation bID_SupplierFlagAuthorisation) {
		if (bID_SupplierFlagAuthorisation == null) {
			return;
		}
		internalGetSupplierFlagAuthorisations().add(bID_SupplierFlagAuthorisation);
	}

	public void internalRemoveFromSupplierFlagAuthorisations(
			BID_SupplierFlagAuthorisation bID_SupplierFlagAuthorisation) {
		internalGetSupplierFlagAuthorisations().remove(bID_SupplierFlagAuthorisation);
	}

	public java.util.List<BID_SupplierHandlingCharge> getSupplierHandlingCharges() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetSupplierHandlingCharges());
	}

	public void setSupplierHandlingCharges(java.util.List<BID_SupplierHandlingCharge> supplierHandlingCharges) {
		for (BID_SupplierHandlingCharge oldElement : new java.util.ArrayList<BID_SupplierHandlingCharge>(
				internalGetSupplierHandlingCharges())) {
			removeFromSupplierHandlingCharges(oldElement);
		}
		for (BID_SupplierHandlingCharge newElement : supplierHandlingCharges) {
			addToSupplierHandlingCharges(newElement);
		}
	}

	public java.util.List<BID_SupplierHandlingCharge> internalGetSupplierHandlingCharges() {
		if (_persistence_get_supplierHandlingCharges() == null) {
			_persistence_set_supplierHandlingCharges(new java.util.ArrayList<BID_SupplierHandlingCharge>());
		}
		return _persistence_get_supplierHandlingCharges();
	}

	// Gives the charge this head as its headEntry. With no cascade on the mapping, a new charge
	// must still be persisted on its own for the link to be stored.
	public void addToSupplierHandlingCharges(BID_SupplierHandlingCharge bID_SupplierHandlingCharge) {
		checkDisposed();
		bID_SupplierHandlingCharge.setHeadEntry(this);
	}

	public void removeFromSupplierHandlingCharges(BID_SupplierHandlingCharge bID_SupplierHandlingCharge) {
		checkDisposed();
		bID_SupplierHandlingCharge.setHeadEntry(null);
	}

	public void internalAddToSupplierHandlingCharges(BID_SupplierHandlingCharge bID_SupplierHandlingCharge) {
		if (bID_SupplierHandlingCharge == null) {
			return;
		}
		internalGetSupplierHandlingCharges().add(bID_SupplierHandlingCharge);
	}

	public void internalRemoveFromSupplierHandlingCharges(BID_SupplierHandlingCharge bID_SupplierHandlingCharge) {
		internalGetSupplierHandlingCharges().remove(bID_SupplierHandlingCharge);
	}

	public java.util.List<BID_SupplierPricelist> getSupplierPricelists() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetSupplierPricelists());
	}

	public void setSupplierPricelists(java.util.List<BID_SupplierPricelist> supplierPricelists) {
		for (BID_SupplierPricelist oldElement : new java.util.ArrayList<BID_SupplierPricelist>(
				internalGetSupplierPricelists())) {
			removeFromSupplierPricelists(oldElement);
		}
		for (BID_SupplierPricelist newElement : supplierPricelists) {
			addToSupplierPricelists(newElement);
		}
	}

	public java.util.List<BID_SupplierPricelist> internalGetSupplierPricelists() {
		if (_persistence_get_supplierPricelists() == null) {
			_persistence_set_supplierPricelists(new java.util.ArrayList<BID_SupplierPricelist>());
		}
		return _persistence_get_supplierPricelists();
	}

	public void addToSupplierPricelists(BID_SupplierPricelist bID_SupplierPricelist) {
		checkDisposed();
		bID_SupplierPricelist.setHeadEntry(this);
	}

	public void removeFromSupplierPricelists(BID_SupplierPricelist bID_SupplierPricelist) {
		checkDisposed();
		bID_SupplierPricelist.setHeadEntry(null);
	}

	// Appends at the end of the list. That position says nothing about database order, since the
	// mapping declares no order column.
	public void internalAddToSupplierPricelists(BID_SupplierPricelist bID_SupplierPricelist) {
		if (bID_SupplierPricelist == null) {
			return;
		}
		internalGetSupplierPricelists().add(bID_SupplierPricelist);
	}

	public void internalRemoveFromSupplierPricelists(BID_SupplierPricelist bID_SupplierPricelist) {
		internalGetSupplierPricelists().remove(bID_SupplierPricelist);
	}

	// The disposal check runs before the lazy list creation, so a disposed head throws before any
	// null-to-empty change is reported.
	public java.util.List<BID_OrderPlacementReply> getOrderPlacementReplies() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetOrderPlacementReplies());
	}

	public void setOrderPlacementReplies(java.util.List<BID_OrderPlacementReply> orderPlacementReplies) {
		for (BID_OrderPlacementReply oldElement : new java.util.ArrayList<BID_OrderPlacementReply>(
				internalGetOrderPlacementReplies())) {
			removeFromOrderPlacementReplies(oldElement);
		}
		for (BID_OrderPlacementReply newElement : orderPlacementReplies) {
			addToOrderPlacementReplies(newElement);
		}
	}

	public java.util.List<BID_OrderPlacementReply> internalGetOrderPlacementReplies() {
		if (_persistence_get_orderPlacementReplies() == null) {
			_persistence_set_orderPlacementReplies(new java.util.ArrayList<BID_OrderPlacementReply>());
		}
		return _persistence_get_orderPlacementReplies();
	}

	public void addToOrderPlacementReplies(BID_OrderPlacementReply bID_OrderPlacementReply) {
		checkDisposed();
		bID_OrderPlacementReply.setHeadEntry(this);
	}

	public void removeFromOrderPlacementReplies(BID_OrderPlacementReply bID_OrderPlacementReply) {
		checkDisposed();
		bID_OrderPlacementReply.setHeadEntry(null);
	}

	public void internalAddToOrderPlacementReplies(BID_OrderPlacementReply bID_OrderPlacementReply) {
		if (bID_OrderPlacementReply == null) {
			return;
		}
		internalGetOrderPlacementReplies().add(bID_OrderPlacementReply);
	}

	public void internalRemoveFromOrderPlacementReplies(BID_OrderPlacementReply bID_OrderPlacementReply) {
		internalGetOrderPlacementReplies().remove(bID_OrderPlacementReply);
	}

	public java.util.List<BID_DESADVMessage> getDesadvMessages() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetDesadvMessages());
	}

	// Clearing and re-adding happen one element at a time, each through checkDisposed and a
	// setHeadEntry call, so the work grows with the size of both the old and the new list.
	public void setDesadvMessages(java.util.List<BID_DESADVMessage> desadvMessages) {
		for (BID_DESADVMessage oldElement : new java.util.ArrayList<BID_DESADVMessage>(
				internalGetDesadvMessages())) {
			removeFromDesadvMessages(oldElement);
		}
		for (BID_DESADVMessage newElement : desadvMessages) {
			addToDesadvMessages(newElement);
		}
	}

	public java.util.List<BID_DESADVMessage> internalGetDesadvMessages() {
		if (_persistence_get_desadvMessages() == null) {
			_persistence_set_desadvMessages(new java.util.ArrayList<BID_DESADVMessage>());
		}
		return _persistence_get_desadvMessages();
	}

	public void addToDesadvMessages(BID_DESADVMessage bID_DESADVMessage) {
		checkDisposed();
		bID_DESADVMessage.setHeadEntry(this);
	}

	public void removeFromDesadvMessages(BID_DESADVMessage bID_DESADVMessage) {
		checkDisposed();
		bID_DESADVMessage.setHeadEntry(null);
	}

	public void internalAddToDesadvMessages(BID_DESADVMessage bID_DESADVMessage) {
		if (bID_DESADVMessage == null) {
			return;
		}
		internalGetDesadvMessages().add(bID_DESADVMessage);
	}

	public void internalRemoveFromDesadvMessages(BID_DESADVMessage bID_DESADVMessage) {
		internalGetDesadvMessages().remove(bID_DESADVMessage);
	}

	public java.util.List<BID_SupplierProduct> getSupplierProducts() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetSupplierProducts());
	}

	public void setSupplierProducts(java.util.List<BID_SupplierProduct> supplierProducts) {
		for (BID_SupplierProduct oldElement : new java.util.ArrayList<BID_SupplierProduct>(
				internalGetSupplierProducts())) {
			removeFromSupplierProducts(oldElement);
		}
		for (BID_SupplierProduct newElement : supplierProducts) {
			addToSupplierProducts(newElement);
		}
	}

	// A field set earlier to a non-null list through _persistence_set is returned as it is. The
	// ArrayList is created only while the field is still null.
	public java.util.List<BID_SupplierProduct> internalGetSupplierProducts() {
		if (_persistence_get_supplierProducts() == null) {
			_persistence_set_supplierProducts(new java.util.ArrayList<BID_SupplierProduct>());
		}
		return _persistence_get_supplierProducts();
	}

	public void addToSupplierProducts(BID_SupplierProduct bID_SupplierProduct) {
		checkDisposed();
		bID_SupplierProduct.setHeadEntry(this);
	}

	public void removeFromSupplierProducts(BID_SupplierProduct bID_SupplierProduct) {
		checkDisposed();
		bID_SupplierProduct.setHeadEntry(null);
	}

	public void internalAddToSupplierProducts(BID_SupplierProduct bID_SupplierProduct) {
		if (bID_SupplierProduct == null) {
			return;
		}
		internalGetSupplierProducts().add(bID_SupplierProduct);
	}

	public void internalRemoveFromSupplierProducts(BID_SupplierProduct bID_SupplierProduct) {
		internalGetSupplierProducts().remove(bID_SupplierProduct);
	}

	public java.util.List<BID_SupplierProductPrice> getSupplierProductPrices() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetSupplierProductPrices());
	}

	public void setSupplierProductPrices(java.util.List<BID_SupplierProductPrice> supplierProductPrices) {
		for (BID_SupplierProductPrice oldElement : new java.util.ArrayList<BID_SupplierProductPrice>(
				internalGetSupplierProductPrices())) {
			removeFromSupplierProductPrices(oldElement);
		}
		for (BID_SupplierProductPrice newElement : supplierProductPrices) {
			addToSupplierProductPrices(newElement);
		}
	}

	public java.util.List<BID_SupplierProductPrice> internalGetSupplierProductPrices() {
		if (_persistence_get_supplierProductPrices() == null) {
			_persistence_set_supplierProductPrices(new java.util.ArrayList<BID_SupplierProductPrice>());
		}
		return _persistence_get_supplierProductPrices();
	}

	public void addToSupplierProductPrices(BID_SupplierProductPrice bID_SupplierProductPrice) {
		checkDisposed();
		bID_SupplierProductPrice.setHeadEntry(this);
	}

	// Setting headEntry to null leaves the price row in place; nothing here deletes it, so
	// detaching a price is not the same as removing it.
	public void removeFromSupplierProductPrices(BID_SupplierProductPrice bID_SupplierProductPrice) {
		checkDisposed();
		bID_SupplierProductPrice.setHeadEntry(null);
	}

	public void internalAddToSupplierProductPrices(BID_SupplierProductPrice bID_SupplierProductPrice) {
		if (bID_SupplierProductPrice == null) {
			return;
		}
		internalGetSupplierProductPrices().add(bID_SupplierProductPrice);
	}

	public void internalRemoveFromSupplierProductPrices(BID_SupplierProductPrice bID_SupplierProductPrice) {
		internalGetSupplierProductPrices().remove(bID_SupplierProductPrice);
	}

	public java.util.List<BID_SupplierProductFlag> getSupplierProductFlags() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetSupplierProductFlags());
	}

	public void setSupplierProductFlags(java.util.List<BID_SupplierProductFlag> supplierProductFlags) {
		for (BID_SupplierProductFlag oldElement : new java.util.ArrayList<BID_SupplierProductFlag>(
				internalGetSupplierProductFlags())) {
			removeFromSupplierProductFlags(oldElement);
		}
		for (BID_SupplierProductFlag newElement : supplierProductFlags) {
			addToSupplierProductFlags(newElement);
		}
	}

	public java.util.List<BID_SupplierProductFlag> internalGetSupplierProductFlags() {
		if (_persistence_get_supplierProductFlags() == null) {
			_persistence_set_supplierProductFlags(new java.util.ArrayList<BID_SupplierProductFlag>());
		}
		return _persistence_get_supplierProductFlags();
	}

	// Attaching the same flag twice makes two setHeadEntry(this) calls. Whether the list ends with
	// one entry or two depends on the flag's setter, not on this method.
	public void addToSupplierProductFlags(BID_SupplierProductFlag bID_SupplierProductFlag) {
		checkDisposed();
		bID_SupplierProductFlag.setHeadEntry(this);
	}

	public void removeFromSupplierProductFlags(BID_SupplierProductFlag bID_SupplierProductFlag) {
		checkDisposed();
		bID_SupplierProductFlag.setHeadEntry(null);
	}

	public void internalAddToSupplierProductFlags(BID_SupplierProductFlag bID_SupplierProductFlag) {
		if (bID_SupplierProductFlag == null) {
			return;
		}
		internalGetSupplierProductFlags().add(bID_SupplierProductFlag);
	}

	public void internalRemoveFromSupplierProductFlags(BID_SupplierProductFlag bID_SupplierProductFlag) {
		internalGetSupplierProductFlags().remove(bID_SupplierProductFlag);
	}

	public java.util.List<BID_SupplierProductOrderable> getSupplierProductsOrderable() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetSupplierProductsOrderable());
	}

	// With a null argument, the first loop still detaches every current entry, and only then does
	// the second loop throw NullPointerException, so the head is left with no orderable entries.
	public void setSupplierProductsOrderable(java.util.List<BID_SupplierProductOrderable> supplierProductsOrderable) {
		for (BID_SupplierProductOrderable oldElement : new java.util.ArrayList<BID_SupplierProductOrderable>(
				internalGetSupplierProductsOrderable())) {
			removeFromSupplierProductsOrderable(oldElement);
		}
		for (BID_SupplierProductOrderable newElement : supplierProductsOrderable) {
			addToSupplierProductsOrderable(newElement);
		}
	}

	public java.util.List<BID_SupplierProductOrderable> internalGetSupplierProductsOrderable() {
		if (_persistence_get_supplierProductsOrderable() == null) {
			_persistence_set_supplierProductsOrderable(new java.util.ArrayList<BID_SupplierProductOrderable>());
		}
		return _persistence_get_supplierProductsOrderable();
	}

	public void addToSupplierProductsOrderable(BID_SupplierProductOrderable bID_SupplierProductOrderable) {
		checkDisposed();
		bID_SupplierProductOrderable.setHeadEntry(this);
	}

	public void removeFromSupplierProductsOrderable(BID_SupplierProductOrderable bID_SupplierProductOrderable) {
		checkDisposed();
		bID_SupplierProductOrderable.setHeadEntry(null);
	}

	public void internalAddToSupplierProductsOrderable(BID_SupplierProductOrderable bID_SupplierProductOrderable) {
		if (bID_SupplierProductOrderable == null) {
			return;
		}
		internalGetSupplierProductsOrderable().add(bID_SupplierProductOrderable);
	}

	public void internalRemoveFromSupplierProductsOrderable(
			BID_SupplierProductOrderable bID_SupplierProductOrderable) {
		internalGetSupplierProductsOrderable().remove(bID_SupplierProductOrderable);
	}

	public java.util.List<BID_Invoice> getInvoices() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetInvoices());
	}

	public void setInvoices(java.util.List<BID_Invoice> invoices) {
		for (BID_Invoice oldElement : new java.util.ArrayList<BID_Invoice>(internalGetInvoices())) {
			removeFromInvoices(oldElement);
		}
		for (BID_Invoice newElement : invoices) {
			addToInvoices(newElement);
		}
	}

	public java.util.List<BID_Invoice> internalGetInvoices() {
		if (_persistence_get_invoices() == null) {
			_persistence_set_invoices(new java.util.ArrayList<BID_Invoice>());
		}
		return _persistence_get_invoices();
	}

	// An invoice attached here refers to this head through headEntry. Because mappedBy makes the
	// invoice the owner, that field alone decides which head the stored invoice row points to.
	public void addToInvoices(BID_Invoice bID_Invoice) {
		checkDisposed();
		bID_Invoice.setHeadEntry(this);
	}

	public void removeFromInvoices(BID_Invoice bID_Invoice) {
		checkDisposed();
		bID_Invoice.setHeadEntry(null);
	}

	public void internalAddToInvoices(BID_Invoice bID_Invoice) {
		if (bID_Invoice == null) {
			return;
		}
		internalGetInvoices().add(bID_Invoice);
	}

	public void internalRemoveFromInvoices(BID_Invoice bID_Invoice) {
		internalGetInvoices().remove(bID_Invoice);
	}

	public java.util.List<BID_CRDATAHead> getCrdataheads() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetCrdataheads());
	}

	// Works like calling removeFromCrdataheads for each current entry and then addToCrdataheads
	// for each given one, in that order; there is no bulk path.
	public void setCrdataheads(java.util.List<BID_CRDATAHead> crdataheads) {
		for (BID_CRDATAHead oldElement : new java.util.ArrayList<BID_CRDATAHead>(internalGetCrdataheads())) {
			removeFromCrdataheads(oldElement);
		}
		for (BID_CRDATAHead newElement : crdataheads) {
			addToCrdataheads(newElement);
		}
	}

	public java.util.List<BID_CRDATAHead> internalGetCrdataheads() {
		if (_persistence_get_crdataheads() == null) {
			_persistence_set_crdataheads(new java.util.ArrayList<BID_CRDATAHead>());
		}
		return _persistence_get_crdataheads();
	}

	public void addToCrdataheads(BID_CRDATAHead bID_CRDATAHead) {
		checkDisposed();
		bID_CRDATAHead.setHeadEntry(this);
	}

	public void removeFromCrdataheads(BID_CRDATAHead bID_CRDATAHead) {
		checkDisposed();
		bID_CRDATAHead.setHeadEntry(null);
	}

	public void internalAddToCrdataheads(BID_CRDATAHead bID_CRDATAHead) {
		if (bID_CRDATAHead == null) {
			return;
		}
		internalGetCrdataheads().add(bID_CRDATAHead);
	}

	public void internalRemoveFromCrdataheads(BID_CRDATAHead bID_CRDATAHead) {
		internalGetCrdataheads().remove(bID_CRDATAHead);
	}

	public java.util.List<BID_InventoryReportRequest> getInventoryReportRequests() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetInventoryReportRequests());
	}

	public void setInventoryReportRequests(java.util.List<BID_InventoryReportRequest> inventoryReportRequests) {
		for (BID_InventoryReportRequest oldElement : new java.util.ArrayList<BID_InventoryReportRequest>(
				internalGetInventoryReportRequests())) {
			removeFromInventoryReportRequests(oldElement);
		}
		for (BID_InventoryReportRequest newElement : inventoryReportRequests) {
			addToInventoryReportRequests(newElement);
		}
	}

	public java.util.List<BID_InventoryReportRequest> internalGetInventoryReportRequests() {
		if (_persistence_get_inventoryReportRequests() == null) {
			_persistence_set_inventoryReportRequests(new java.util.ArrayList<BID_InventoryReportRequest>());
		}
		return _persistence_get_inventoryReportRequests();
	}

	public void addToInventoryReportRequests(BID_InventoryReportRequest bID_InventoryReportRequest) {
		checkDisposed();
		bID_InventoryReportRequest.setHeadEntry(this);
	}

	public void removeFromInventoryReportRequests(BID_InventoryReportRequest bID_InventoryReportRequest) {
		checkDisposed();
		bID_InventoryReportRequest.setHeadEntry(null);
	}

	// Edits the list without touching the request's headEntry, so using it alone leaves the
	// request's own link unchanged.
	public void internalAddToInventoryReportRequests(BID_InventoryReportRequest bID_InventoryReportRequest) {
		if (bID_InventoryReportRequest == null) {
			return;
		}
		internalGetInventoryReportRequests().add(bID_InventoryReportRequest);
	}

	public void internalRemoveFromInventoryReportRequests(BID_InventoryReportRequest bID_InventoryReportRequest) {
		internalGetInventoryReportRequests().remove(bID_InventoryReportRequest);
	}

	public java.util.List<BID_GoodsReceiptReportRequest> getGoodsReceiptReportRequests() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetGoodsReceiptReportRequests());
	}

	// For an argument [r1, r2] on a head that holds [r0], the calls run removeFrom(r0), addTo(r1),
	// addTo(r2). r0's headEntry becomes null and both new requests point to this head.
	public void setGoodsReceiptReportRequests(
			java.util.List<BID_GoodsReceiptReportRequest> goodsReceiptReportRequests) {
		for (BID_GoodsReceiptReportRequest oldElement : new java.util.ArrayList<BID_GoodsReceiptReportRequest>(
				internalGetGoodsReceiptReportRequests())) {
			removeFromGoodsReceiptReportRequests(oldElement);
		}
		for (BID_GoodsReceiptReportRequest newElement : goodsReceiptReportRequests) {
			addToGoodsReceiptReportRequests(newElement);
		}
	}

	public java.util.List<BID_GoodsReceiptReportRequest> internalGetGoodsReceiptReportRequests() {
		if (_persistence_get_goodsReceiptReportRequests() == null) {
			_persistence_set_goodsReceiptReportRequests(new java.util.ArrayList<BID_GoodsReceiptReportRequest>());
		}
		return _persistence_get_goodsReceiptReportRequests();
	}

	public void addToGoodsReceiptReportRequests(BID_GoodsReceiptReportRequest bID_GoodsReceiptReportRequest) {
		checkDisposed();
		bID_GoodsReceiptReportRequest.setHeadEntry(this);
	}

	public void removeFromGoodsReceiptReportRequests(BID_GoodsReceiptReportRequest bID_GoodsReceiptReportRequest) {
		checkDisposed();
		bID_GoodsReceiptReportRequest.setHeadEntry(null);
	}

	public void internalAddToGoodsReceiptReportRequests(
			BID_GoodsReceiptReportRequest bID_GoodsReceiptReportRequest) {
		if (bID_GoodsReceiptReportRequest == null) {
			return;
		}
		internalGetGoodsReceiptReportRequests().add(bID_GoodsReceiptReportRequest);
	}

	public void internalRemoveFromGoodsReceiptReportRequests(
			BID_GoodsReceiptReportRequest bID_GoodsReceiptReportRequest) {
		internalGetGoodsReceiptReportRequests().remove(bID_GoodsReceiptReportRequest);
	}

	public java.util.List<BID_SalesReportRequest> getSalesReportRequests() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetSalesReportRequests());
	}

	public void setSalesReportRequests(java.util.List<BID_SalesReportRequest> salesReportRequests) {
		for (BID_SalesReportRequest oldElement : new java.util.ArrayList<BID_SalesReportRequest>(
				internalGetSalesReportRequests())) {
			removeFromSalesReportRequests(oldElement);
		}
		for (BID_SalesReportRequest newElement : salesReportRequests) {
			addToSalesReportRequests(newElement);
		}
	}

	public java.util.List<BID_SalesReportRequest> internalGetSalesReportRequests() {
		if (_persistence_get_salesReportRequests() == null) {
			_persistence_set_salesReportRequests(new java.util.ArrayList<BID_SalesReportRequest>());
		}
		return _persistence_get_salesReportRequests();
	}

	// The passed request is not checked in any way; any BID_SalesReportRequest, new or already
	// persisted, gets this head as its headEntry.
	public void addToSalesReportRequests(BID_SalesReportRequest bID_SalesReportRequest) {
		checkDisposed();
		bID_SalesReportRequest.setHeadEntry(this);
	}

	public void removeFromSalesReportRequests(BID_SalesReportRequest bID_SalesReportRequest) {
		checkDisposed();
		bID_SalesReportRequest.setHeadEntry(null);
	}

	public void internalAddToSalesReportRequests(BID_SalesReportRequest bID_SalesReportRequest) {
		if (bID_SalesReportRequest == null) {
			return;
		}
		internalGetSalesReportRequests().add(bID_SalesReportRequest);
	}

	public void internalRemoveFromSalesReportRequests(BID_SalesReportRequest bID_SalesReportRequest) {
		internalGetSalesReportRequests().remove(bID_SalesReportRequest);
	}

	public java.util.List<BID_ReportErrorHead> getReportErrorHeads() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetReportErrorHeads());
	}

	// The copy of the current list is taken once, before any detach, so entries that reach the
	// live list during the first loop are not detached by it.
	public void setReportErrorHeads(java.util.List<BID_ReportErrorHead> reportErrorHeads) {
		for (BID_ReportErrorHead oldElement : new java.util.ArrayList<BID_ReportErrorHead>(
				internalGetReportErrorHeads())) {
			removeFromReportErrorHeads(oldElement);
		}
		for (BID_ReportErrorHead newElement : reportErrorHeads) {
			addToReportErrorHeads(newElement);
		}
	}

	public java.util.List<BID_ReportErrorHead> internalGetReportErrorHeads() {
		if (_persistence_get_reportErrorHeads() == null) {
			_persistence_set_reportErrorHeads(new java.util.ArrayList<BID_ReportErrorHead>());
		}
		return _persistence_get_reportErrorHeads();
	}

	public void addToReportErrorHeads(BID_ReportErrorHead bID_ReportErrorHead) {
		checkDisposed();
		bID_ReportErrorHead.setHeadEntry(this);
	}

	public void removeFromReportErrorHeads(BID_ReportErrorHead bID_ReportErrorHead) {
		checkDisposed();
		bID_ReportErrorHead.setHeadEntry(null);
	}

	public void internalAddToReportErrorHeads(BID_ReportErrorHead bID_ReportErrorHead) {
		if (bID_ReportErrorHead == null) {
			return;
		}
		internalGetReportErrorHeads().add(bID_ReportErrorHead);
	}

	public void internalRemoveFromReportErrorHeads(BID_ReportErrorHead bID_ReportErrorHead) {
		internalGetReportErrorHeads().remove(bID_ReportErrorHead);
	}

	// The last of the child collections that preRemove walks. Like the other getters, it returns a
	// read-only view backed by the live list.
	public java.util.List<BID_XRechnung> getXRechnungItems() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetXRechnungItems());
	}

	public void setXRechnungItems(java.util.List<BID_XRechnung> xRechnungItems) {
		for (BID_XRechnung oldElement : new java.util.ArrayList<BID_XRechnung>(internalGetXRechnungItems())) {
			removeFromXRechnungItems(oldElement);
		}
		for (BID_XRechnung newElement : xRechnungItems) {
			addToXRechnungItems(newElement);
		}
	}

	public java.util.List<BID_XRechnung> internalGetXRechnungItems() {
		if (_persistence_get_xRechnungItems() == null) {
			_persistence_set_xRechnungItems(new java.util.ArrayList<BID_XRechnung>());
		}
		return _persistence_get_xRechnungItems();
	}

	// A null item throws NullPointerException at setHeadEntry. The disposal check runs first, so
	// on a disposed head the RuntimeException is thrown instead.
	public void addToXRechnungItems(BID_XRechnung bID_XRechnung) {
		checkDisposed();
		bID_XRechnung.setHeadEntry(this);
	}

	public void removeFromXRechnungItems(BID_XRechnung bID_XRechnung) {
		checkDisposed();
		bID_XRechnung.setHeadEntry(null);
	}

	public void internalAddToXRechnungItems(BID_XRechnung bID_XRechnung) {
		if (bID_XRechnung == null) {
			return;
		}
		internalGetXRechnungItems().add(bID_XRechnung);
	}

	public void internalRemoveFromXRechnungItems(BID_XRechnung bID_XRechnung) {
		internalGetXRechnungItems().remove(bID_XRechnung);
	}

	// Stamps the creation fields inherited from the base class with the current time and resets
	// processed. Only prePersistHook calls it, once before insert; the update callback does not,
	// so the creation date stays fixed after the first persist.
	public void fillContent() {
		Date _date = new Date();
		this.setCreationDate(_date);
		// The date is read back with getCreationDate, so the time value comes from exactly the
		// Date just stored; DateHelper.getTime derives it from that same Date.
		this.setCreationTime(DateHelper.getTime(getCreationDate()));
		// Goes through the _persistence_ setter, so it skips checkDisposed and forces false on
		// every insert whatever the caller set before.
		_persistence_set_processed(false);
	}

	// Stamps statusChangeDate and statusChangeTime from one new Date. It runs before both insert
	// and update, so these fields mark the last write of the entity whether or not status itself
	// changed.
	public void fillContent2() {
		// prePersistHook calls fillContent and then this method, and each creates its own Date. So
		// the creation and status-change times of a new row can differ by the milliseconds between
		// the two calls.
		Date _date = new Date();
		_persistence_set_statusChangeDate(_date);
		// The date is read back through the getter so both columns derive from one instant. With
		// TemporalType.DATE on the date column, the time of day is kept only in this int.
		_persistence_set_statusChangeTime(DateHelper.getTime(_persistence_get_statusChangeDate()));
	}

	// JPA pre-remove callback. It walks every child collection and clears each child's back
	// reference, so no in-memory child still points at the head being deleted. The overridden
	// base-class version is not called.
	@Override
	@PreRemove
	protected void preRemove() {
		// The try block throws only unchecked exceptions, so rethrowing e at the end compiles
		// without a throws clause. The catch logs the failure before it leaves the callback.
		try {
			// Each loop copies its list before detaching, in case detaching alters the live list.
			// This also reads every element of every collection. On a disposed head the first
			// removeFrom call throws, and the exception is logged and rethrown.
			for (OSInterchangeRequestPayload oldElement : new java.util.ArrayList<OSInterchangeRequestPayload>(
					internalGetPayloads())) {
				removeFromPayloads(oldElement);
			}
			for (BID_OrderPlacementRequest oldElement : new java.util.ArrayList<BID_OrderPlacementRequest>(
					internalGetOrderPlacementRequests())) {
				removeFromOrderPlacementRequests(oldElement);
			}
			for (BID_Product oldElement : new java.util.ArrayList<BID_Product>(internalGetProducts())) {
				removeFromProducts(oldElement);
			}
			for (BID_ProductPrice oldElement : new java.util.ArrayList<BID_ProductPrice>(
					internalGetProductprices())) {
				removeFromProductprices(oldElement);
			}
			for (BID_ProductComponent oldElement : new java.util.ArrayList<BID_ProductComponent>(
					internalGetProductcomponents())) {
				removeFromProductcomponents(oldElement);
			}
			for (BID_ProductFlag oldElement : new java.util.ArrayList<BID_ProductFlag>(
					internalGetProductflags())) {
				removeFromProductflags(oldElement);
			}
			for (BID_ProductUnit oldElement : new java.util.ArrayList<BID_ProductUnit>(
					internalGetProductunits())) {
				removeFromProductunits(oldElement);
			}
			for (BID_ProductUnitEAN oldElement : new java.util.ArrayList<BID_ProductUnitEAN>(
					internalGetProductuniteans())) {
				removeFromProductuniteans(oldElement);
			}
			for (BID_ProductAgeRating oldElement : new java.util.ArrayList<BID_ProductAgeRating>(
					internalGetProductageratings())) {
				removeFromProductageratings(oldElement);
			}
			for (BID_Customer oldElement : new java.util.ArrayList<BID_Customer>(internalGetCustomers())) {
				removeFromCustomers(oldElement);
			}
			for (BID_CustomerPartyRole oldElement : new java.util.ArrayList<BID_CustomerPartyRole>(
					internalGetCustomerpartyroles())) {
				removeFromCustomerpartyroles(oldElement);
			}
			for (BID_Supplier oldElement : new java.util.ArrayList<BID_Supplier>(internalGetSuppliers())) {
				removeFromSuppliers(oldElement);
			}
			for (BID_ActiveShopProduct oldElement : new java.util.ArrayList<BID_ActiveShopProduct>(
					internalGetActiveShopProducts())) {
				removeFromActiveShopProducts(oldElement);
			}
			for (BID_EbayBlacklistEntry oldElement : new java.util.ArrayList<BID_EbayBlacklistEntry>(
					internalGetEBayBlacklistEntries())) {
				removeFromEBayBlacklistEntries(oldElement);
			}
			for (BID_MasitconClickCostEntry oldElement : new java.util.ArrayList<BID_MasitconClickCostEntry>(
					internalGetMasitconClickCostEntries())) {
				removeFromMasitconClickCostEntries(oldElement);
			}
			for (BID_PricelistAvailabilityEntry oldElement : new java.util.ArrayList<BID_PricelistAvailabilityEntry>(
					internalGetPricelistAvailabilityEntries())) {
				removeFromPricelistAvailabilityEntries(oldElement);
			}
			for (BID_AgeRatingSchema oldElement : new java.util.ArrayList<BID_AgeRatingSchema>(
					internalGetAgeRatingSchemas())) {
				removeFromAgeRatingSchemas(oldElement);
			}
			for (BID_Bonus oldElement : new java.util.ArrayList<BID_Bonus>(internalGetBoni())) {
				removeFromBoni(oldElement);
			}
			for (BID_Brand oldElement : new java.util.ArrayList<BID_Brand>(internalGetBrands())) {
				removeFromBrands(oldElement);
			}
			for (BID_BusinessCase oldElement : new java.util.ArrayList<BID_BusinessCase>(
					internalGetBusinessCases())) {
				removeFromBusinessCases(oldElement);
			}
			for (BID_Condition oldElement : new java.util.ArrayList<BID_Condition>(internalGetConditions())) {
				removeFromConditions(oldElement);
			}
			for (BID_Country oldElement : new java.util.ArrayList<BID_Country>(internalGetCountries())) {
				removeFromCountries(oldElement);
			}
			for (BID_FlagType oldElement : new java.util.ArrayList<BID_FlagType>(internalGetFlagTypes())) {
				removeFromFlagTypes(oldElement);
			}
			for (BID_GoodsSector oldElement : new java.util.ArrayList<BID_GoodsSector>(
					internalGetGoodsSectors())) {
				removeFromGoodsSectors(oldElement);
			}
			for (BID_PricelistType oldElement : new java.util.ArrayList<BID_PricelistType>(
					internalGetPricelistTypes())) {
				removeFromPricelistTypes(oldElement);
			}
			for (BID_ProductGroup oldElement : new java.util.ArrayList<BID_ProductGroup>(
					internalGetProductGroups())) {
				removeFromProductGroups(oldElement);
			}
			for (BID_TableChange oldElement : new java.util.ArrayList<BID_TableChange>(
					internalGetTableChanges())) {
				removeFromTableChanges(oldElement);
			}
			for (BID_UnitISO oldElement : new java.util.ArrayList<BID_UnitISO>(internalGetUnitISOs())) {
				removeFromUnitISOs(oldElement);
			}
			for (BID_VAT oldElement : new java.util.ArrayList<BID_VAT>(internalGetVats())) {
				removeFromVats(oldElement);
			}
			for (BID_SupplierFlag oldElement : new java.util.ArrayList<BID_SupplierFlag>(
					internalGetSupplierFlags())) {
				removeFromSupplierFlags(oldElement);
			}
			for (BID_SupplierFlagAuthorisation oldElement : new java.util.ArrayList<BID_SupplierFlagAuthorisation>(
					internalGetSupplierFlagAuthorisations())) {
				removeFromSupplierFlagAuthorisations(oldElement);
			}
			for (BID_SupplierHandlingCharge oldElement : new java.util.ArrayList<BID_SupplierHandlingCharge>(
					internalGetSupplierHandlingCharges())) {
				removeFromSupplierHandlingCharges(oldElement);
			}
			for (BID_SupplierPricelist oldElement : new java.util.ArrayList<BID_SupplierPricelist>(
					internalGetSupplierPricelists())) {
				removeFromSupplierPricelists(oldElement);
			}
			for (BID_OrderPlacementReply oldElement : new java.util.ArrayList<BID_OrderPlacementReply>(
					internalGetOrderPlacementReplies())) {
				removeFromOrderPlacementReplies(oldElement);
			}
			for (BID_DESADVMessage oldElement : new java.util.ArrayList<BID_DESADVMessage>(
					internalGetDesadvMessages())) {
				removeFromDesadvMessages(oldElement);
			}
			for (BID_SupplierProduct oldElement : new java.util.ArrayList<BID_SupplierProduct>(
					internalGetSupplierProducts())) {
				removeFromSupplierProducts(oldElement);
			}
			for (BID_SupplierProductPrice oldElement : new java.util.ArrayList<BID_SupplierProductPrice>(
					internalGetSupplierProductPrices())) {
				removeFromSupplierProductPrices(oldElement);
			}
			for (BID_SupplierProductFlag oldElement : new java.util.ArrayList<BID_SupplierProductFlag>(
					internalGetSupplierProductFlags())) {
				removeFromSupplierProductFlags(oldElement);
			}
			for (BID_SupplierProductOrderable oldElement : new java.util.ArrayList<BID_SupplierProductOrderable>(
					internalGetSupplierProductsOrderable())) {
				removeFromSupplierProductsOrderable(oldElement);
			}
			for (BID_Invoice oldElement : new java.util.ArrayList<BID_Invoice>(internalGetInvoices())) {
				removeFromInvoices(oldElement);
			}
			for (BID_CRDATAHead oldElement : new java.util.ArrayList<BID_CRDATAHead>(
					internalGetCrdataheads())) {
				removeFromCrdataheads(oldElement);
			}
			for (BID_InventoryReportRequest oldElement : new java.util.ArrayList<BID_InventoryReportRequest>(
					internalGetInventoryReportRequests())) {
				removeFromInventoryReportRequests(oldElement);
			}
			for (BID_GoodsReceiptReportRequest oldElement : new java.util.ArrayList<BID_GoodsReceiptReportRequest>(
					internalGetGoodsReceiptReportRequests())) {
				removeFromGoodsReceiptReportRequests(oldElement);
			}
			for (BID_SalesReportRequest oldElement : new java.util.ArrayList<BID_SalesReportRequest>(
					internalGetSalesReportRequests())) {
				removeFromSalesReportRequests(oldElement);
			}
			for (BID_ReportErrorHead oldElement : new java.util.ArrayList<BID_ReportErrorHead>(
					internalGetReportErrorHeads())) {
				removeFromReportErrorHeads(oldElement);
			}
			for (BID_XRechnung oldElement : new java.util.ArrayList<BID_XRechnung>(
					internalGetXRechnungItems())) {
				removeFromXRechnungItems(oldElement);
			}
		} catch (Exception e) {
			// Passing the exception object records the stack trace. The rethrow that follows lets
			// the failure reach the persistence provider instead of ending here.
			log.error("exception in preRemove: ", e);
			throw e;
		}
	}

	// This entity has no superindex entities. A fresh empty list is returned on each call, so a
	// caller may modify it without affecting later calls.
	@Override
	public java.util.List<Class<? extends IEntity>> getSuperindexEntities() {
		java.util.ArrayList<Class<? extends IEntity>> superindexes = new java.util.ArrayList<Class<? extends IEntity>>();
		return superindexes;
	}

	// Does nothing with either argument; it pairs with the empty list from getSuperindexEntities.
	@Override
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
	}

	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
		// intentionally empty
	}

	// Always false, so callers that check it before fullyRebuildSuperindexes never need to run
	// that empty method.
	public static boolean needsFullySuperindexRebuild() {
		return false;
	}

	/**
	 * Fills the creation and status change fields before the entity is
	 * persisted.
	 */
	@PrePersist
	protected void prePersistHook() {

		// fillContent sets the creation fields and processed first, then fillContent2 sets the
		// status-change fields. An exception in either one is logged and rethrown, so it reaches
		// the provider during the insert.
		try {
			this.fillContent();
			this.fillContent2();
		} catch (Exception e) {
			log.error("exception in prePersistHook: ", e);
			throw e;
		}

	}

	/**
	 * Refreshes the status change fields before the entity is updated.
	 */
	@PreUpdate
	protected void preUpdateHook() {
		// Only the status-change fields are refreshed on update; the creation fields and processed
		// keep their stored values.
		try {
			this.fillContent2();
		} catch (Exception e) {
			log.error("exception in preRemove: ", e);
			throw e;
		}

	}

	@PostPersist
	protected void postPersistHook() {
		// intentionally empty
	}

	@PostUpdate
	protected void postUpdateHook() {
		// intentionally empty
	}

	// Runs on a cloned instance. After the base-class step, it clears the inherited listener,
	// fetch group, session and primary key fields, so the copy shares no tracking state with the
	// source object, and then returns the copy itself.
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// Clearing the listener first means later writes on the copy through _persistence_set_
		// methods no longer notify the listener of the source object.
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	// Ignores the argument and returns a new empty instance built through the public constructor.
	public Object _persistence_new(PersistenceObject object) {
		return new OSInterchangeHead();
	}

	// Generic read by attribute name. Names are compared with ==, by reference, so a match needs
	// the same String instance as the literal; Java interns string literals and compile-time
	// constants. Unlike _persistence_get_<name>, this reads the field directly with no fetch
	// check.
	public Object _persistence_get(String attributeName) {
		if (attributeName == "suppliers")
			return suppliers;
		if (attributeName == "orderPlacementReplies")
			return orderPlacementReplies;
		if (attributeName == "orderPlacementRequests")
			return orderPlacementRequests;
		if (attributeName == "customerpartyroles")
			return customerpartyroles;
		if (attributeName == "program")
			return program;
		if (attributeName == "supplierHandlingCharges")
			return supplierHandlingCharges;
		if (attributeName == "statusChangeDate")
			return statusChangeDate;
		if (attributeName == "salesReportRequests")
			return salesReportRequests;
		if (attributeName == "goodsSectors")
			return goodsSectors;
		if (attributeName == "invoices")
			return invoices;
		if (attributeName == "supplierFlagAuthorisations")
			return supplierFlagAuthorisations;
		if (attributeName == "businessCases")
			return businessCases;
		if (attributeName == "reportErrorHeads")
			return reportErrorHeads;
		if (attributeName == "desadvMessages")
			return desadvMessages;
		if (attributeName == "inventoryReportRequests")
			return inventoryReportRequests;
		if (attributeName == "resultType")
			return resultType;
		if (attributeName == "statusChangeTime")
			return statusChangeTime;
		if (attributeName == "tableChanges")
			return tableChanges;
		if (attributeName == "originFormat")
			return originFormat;
		if (attributeName == "countries")
			return countries;
		if (attributeName == "productflags")
			return productflags;
		if (attributeName == "productuniteans")
			return productuniteans;
		if (attributeName == "supplierProducts")
			return supplierProducts;
		if (attributeName == "supplierProductFlags")
			return supplierProductFlags;
		if (attributeName == "callingUser")
			return callingUser;
		if (attributeName == "unitISOs")
			return unitISOs;
		if (attributeName == "productGroups")
			return productGroups;
		if (attributeName == "conditions")
			return conditions;
		if (attributeName == "status")
			return status;
		if (attributeName == "masitconClickCostEntries")
			return masitconClickCostEntries;
		if (attributeName == "ageRatingSchemas")
			return ageRatingSchemas;
		if (attributeName == "supplierProductPrices")
			return supplierProductPrices;
		if (attributeName == "payloads")
			return payloads;
		if (attributeName == "pricelistTypes")
			return pricelistTypes;
		if (attributeName == "goodsReceiptReportRequests")
			return goodsReceiptReportRequests;
		if (attributeName == "callVersion")
			return callVersion;
		if (attributeName == "pricelistAvailabilityEntries")
			return pricelistAvailabilityEntries;
		if (attributeName == "productunits")
			return productunits;
		if (attributeName == "products")
			return products;
		if (attributeName == "productcomponents")
			return productcomponents;
		if (attributeName == "productageratings")
			return productageratings;
		// Example: for a head with ccid 42, _persistence_get("ccid") returns a Long holding 42
		// through autoboxing; statusChangeTime and processed likewise come back as Integer and
		// Boolean.
		if (attributeName == "ccid")
			return ccid;
		if (attributeName == "httpVerb")
			return httpVerb;
		if (attributeName == "requestURL")
			return requestURL;
		if (attributeName == "customers")
			return customers;
		if (attributeName == "vats")
			return vats;
		if (attributeName == "supplierPricelists")
			return supplierPricelists;
		if (attributeName == "seq")
			return seq;
		if (attributeName == "supplierProductsOrderable")
			return supplierProductsOrderable;
		if (attributeName == "brands")
			return brands;
		if (attributeName == "requestType")
			return requestType;
		if (attributeName == "boni")
			return boni;
		if (attributeName == "errorMessage")
			return errorMessage;
		if (attributeName == "activeShopProducts")
			return activeShopProducts;
		if (attributeName == "crdataheads")
			return crdataheads;
		if (attributeName == "processed")
			return processed;
		if (attributeName == "productprices")
			return productprices;
		if (attributeName == "flagTypes")
			return flagTypes;
		if (attributeName == "xRechnungItems")
			return xRechnungItems;
		if (attributeName == "supplierFlags")
			return supplierFlags;
		if (attributeName == "eBayBlacklistEntries")
			return eBayBlacklistEntries;
		// Names not matched above are passed to the base-class implementation.
		return super._persistence_get(attributeName);
	}

	// Generic write by attribute name. It assigns the field directly, without the fetch check or
	// the change report that _persistence_set_<name> performs, so writes made here are not
	// reported as changes. Names match by reference, as in _persistence_get.
	public void _persistence_set(String attributeName, Object value) {
		if (attributeName == "suppliers") {
			// Unchecked cast of the raw Object to the list type. A list of the wrong element type
			// is not caught here and only fails where an element is later read as BID_Supplier.
			this.suppliers = (java.util.List<BID_Supplier>) value;
			return;
		}
		if (attributeName == "orderPlacementReplies") {
			this.orderPlacementReplies = (java.util.List<BID_OrderPlacementReply>) value;
			return;
		}
		if (attributeName == "orderPlacementRequests") {
			this.orderPlacementRequests = (java.util.List<BID_OrderPlacementRequest>) value;
			return;
		}
		if (attributeName == "customerpartyroles") {
			this.customerpartyroles = (java.util.List<BID_CustomerPartyRole>) value;
			return;
		}
		if (attributeName == "program") {
			this.program = (java.lang.String) value;
			return;
		}
		if (attributeName == "supplierHandlingCharges") {
			this.supplierHandlingCharges = (java.util.List<BID_SupplierHandlingCharge>) value;
			return;
		}
		if (attributeName == "statusChangeDate") {
			this.statusChangeDate = (java.util.Date) value;
			return;
		}
		if (attributeName == "salesReportRequests") {
			this.salesReportRequests = (java.util.List<BID_SalesReportRequest>) value;
			return;
		}
		if (attributeName == "goodsSectors") {
			this.goodsSectors = (java.util.List<BID_GoodsSector>) value;
			return;
		}
		if (attributeName == "invoices") {
			this.invoices = (java.util.List<BID_Invoice>) value;
			return;
		}
		if (attributeName == "supplierFlagAuthorisations") {
			this.supplierFlagAuthorisations = (java.util.List<BID_SupplierFlagAuthorisation>) value;
			return;
		}
		if (attributeName == "businessCases") {
			this.businessCases = (java.util.List<BID_BusinessCase>) value;
			return;
		}
		if (attributeName == "reportErrorHeads") {
			this.reportErrorHeads = (java.util.List<BID_ReportErrorHead>) value;
			return;
		}
		if (attributeName == "desadvMessages") {
			this.desadvMessages = (java.util.List<BID_DESADVMessage>) value;
			return;
		}
		if (attributeName == "inventoryReportRequests") {
			this.inventoryReportRequests = (java.util.List<BID_InventoryReportRequest>) value;
			return;
		}
		if (attributeName == "resultType") {
			this.resultType = (java.lang.String) value;
			return;
		}
		if (attributeName == "statusChangeTime") {
			// Unboxing cast: a null value throws NullPointerException and a value of another type
			// throws ClassCastException. The same holds for ccid with Long and processed with
			// Boolean.
			this.statusChangeTime = (java.lang.Integer) value;
			return;
		}
		if (attributeName == "tableChanges") {
			this.tableChanges = (java.util.List<BID_TableChange>) value;
			return;
		}
		if (attributeName == "originFormat") {
			this.originFormat = (EOriginFormat) value;
			return;
		}
		if (attributeName == "countries") {
			this.countries = (java.util.List<BID_Country>) value;
			return;
		}
		if (attributeName == "productflags") {
			this.productflags = (java.util.List<BID_ProductFlag>) value;
			return;
		}
		if (attributeName == "productuniteans") {
			this.productuniteans = (java.util.List<BID_ProductUnitEAN>) value;
			return;
		}
		if (attributeName == "supplierProducts") {
			this.supplierProducts = (java.util.List<BID_SupplierProduct>) value;
			return;
		}
		if (attributeName == "supplierProductFlags") {
			this.supplierProductFlags = (java.util.List<BID_SupplierProductFlag>) value;
			return;
		}
		if (attributeName == "callingUser") {
			this.callingUser = (java.lang.String) value;
			return;
		}
		if (attributeName == "unitISOs") {
			this.unitISOs = (java.util.List<BID_UnitISO>) value;
			return;
		}
		if (attributeName == "productGroups") {
			this.productGroups = (java.util.List<BID_ProductGroup>) value;
			return;
		}
		if (attributeName == "conditions") {
			this.conditions = (java.util.List<BID_Condition>) value;
			return;
		}
		if (attributeName == "status") {
			this.status = (EInterchangeStatus) value;
			return;
		}
		if (attributeName == "masitconClickCostEntries") {
			this.masitconClickCostEntries = (java.util.List<BID_MasitconClickCostEntry>) value;
			return;
		}
		if (attributeName == "ageRatingSchemas") {
			this.ageRatingSchemas = (java.util.List<BID_AgeRatingSchema>) value;
			return;
		}
		if (attributeName == "supplierProductPrices") {
			this.supplierProductPrices = (java.util.List<BID_SupplierProductPrice>) value;
			return;
		}
		if (attributeName == "payloads") {
			this.payloads = (java.util.List<OSInterchangeRequestPayload>) value;
			return;
		}
		if (attributeName == "pricelistTypes") {
			this.pricelistTypes = (java.util.List<BID_PricelistType>) value;
			return;
		}
		if (attributeName == "goodsReceiptReportRequests") {
			this.goodsReceiptReportRequests = (java.util.List<BID_GoodsReceiptReportRequest>) value;
			return;
		}
		if (attributeName == "callVersion") {
			this.callVersion = (java.lang.String) value;
			return;
		}
		if (attributeName == "pricelistAvailabilityEntries") {
			this.pricelistAvailabilityEntries = (java.util.List<BID_PricelistAvailabilityEntry>) value;
			return;
		}
		if (attributeName == "productunits") {
			this.productunits = (java.util.List<BID_ProductUnit>) value;
			return;
		}
		if (attributeName == "products") {
			this.products = (java.util.List<BID_Product>) value;
			return;
		}
		if (attributeName == "productcomponents") {
			this.productcomponents = (java.util.List<BID_ProductComponent>) value;
			return;
		}
		if (attributeName == "productageratings") {
			this.productageratings = (java.util.List<BID_ProductAgeRating>) value;
			return;
		}
		if (attributeName == "ccid") {
			this.ccid = (java.lang.Long) value;
			return;
		}
		if (attributeName == "httpVerb") {
			this.httpVerb = (EHTTPVerb) value;
			return;
		}
		if (attributeName == "requestURL") {
			this.requestURL = (java.lang.String) value;
			return;
		}
		if (attributeName == "customers") {
			this.customers = (java.util.List<BID_Customer>) value;
			return;
		}
		if (attributeName == "vats") {
			this.vats = (java.util.List<BID_VAT>) value;
			return;
		}
		if (attributeName == "supplierPricelists") {
			this.supplierPricelists = (java.util.List<BID_SupplierPricelist>) value;
			return;
		}
		if (attributeName == "seq") {
			this.seq = (java.lang.Integer) value;
			return;
		}
		if (attributeName == "supplierProductsOrderable") {
			this.supplierProductsOrderable = (java.util.List<BID_SupplierProductOrderable>) value;
			return;
		}
		if (attributeName == "brands") {
			this.brands = (java.util.List<BID_Brand>) value;
			return;
		}
		if (attributeName == "requestType") {
			this.requestType = (ERequestType) value;
			return;
		}
		if (attributeName == "boni") {
			this.boni = (java.util.List<BID_Bonus>) value;
			return;
		}
		if (attributeName == "errorMessage") {
			this.errorMessage = (java.lang.String) value;
			return;
		}
		if (attributeName == "activeShopProducts") {
			this.activeShopProducts = (java.util.List<BID_ActiveShopProduct>) value;
			return;
		}
		if (attributeName == "crdataheads") {
			this.crdataheads = (java.util.List<BID_CRDATAHead>) value;
			return;
		}
		if (attributeName == "processed") {
			this.processed = (java.lang.Boolean) value;
			return;
		}
		if (attributeName == "productprices") {
			this.productprices = (java.util.List<BID_ProductPrice>) value;
			return;
		}
		if (attributeName == "flagTypes") {
			this.flagTypes = (java.util.List<BID_FlagType>) value;
			return;
		}
		if (attributeName == "xRechnungItems") {
			this.xRechnungItems = (java.util.List<BID_XRechnung>) value;
			return;
		}
		if (attributeName == "supplierFlags") {
			this.supplierFlags = (java.util.List<BID_SupplierFlag>) value;
			return;
		}
		if (attributeName == "eBayBlacklistEntries") {
			this.eBayBlacklistEntries = (java.util.List<BID_EbayBlacklistEntry>) value;
			return;
		}
		// Any name not handled above goes to the base class, which handles the attributes it
		// declares.
		super._persistence_set(attributeName, value);
	}

	// Typed read used by the public methods. _persistence_checkFetched runs with the attribute
	// name before the field is returned, so the fetch check for suppliers always runs first.
	public java.util.List<BID_Supplier> _persistence_get_suppliers() {
		_persistence_checkFetched("suppliers");
		return suppliers;
	}

	// Write sequence: check the attribute is fetched, report the old value and the new one, and
	// only then assign. Reporting before the assignment is what lets the change report carry the
	// previous list.
	public void _persistence_set_suppliers(java.util.List<BID_Supplier> suppliers) {
		_persistence_checkFetchedForSet("suppliers");
		_persistence_propertyChange("suppliers", this.suppliers, suppliers);
		this.suppliers = suppliers;
	}

	public java.util.List<BID_OrderPlacementReply> _persistence_get_orderPlacementReplies() {
		_persistence_checkFetched("orderPlacementReplies");
		return orderPlacementReplies;
	}

	public void _persistence_set_orderPlacementReplies(
			java.util.List<BID_OrderPlacementReply> orderPlacementReplies) {
		_persistence_checkFetchedForSet("orderPlacementReplies");
		_persistence_propertyChange("orderPlacementReplies", this.orderPlacementReplies, orderPlacementReplies);
		this.orderPlacementReplies = orderPlacementReplies;
	}

	public java.util.List<BID_OrderPlacementRequest> _persistence_get_orderPlacementRequests() {
		_persistence_checkFetched("orderPlacementRequests");
		return orderPlacementRequests;
	}

	public void _persistence_set_orderPlacementRequests(
			java.util.List<BID_OrderPlacementRequest> orderPlacementRequests) {
		_persistence_checkFetchedForSet("orderPlacementRequests");
		_persistence_propertyChange("orderPlacementRequests", this.orderPlacementRequests, orderPlacementRequests);
		this.orderPlacementRequests = orderPlacementRequests;
	}

	public java.util.List<BID_CustomerPartyRole> _persistence_get_customerpartyroles() {
		_persistence_checkFetched("customerpartyroles");
		return customerpartyroles;
	}

	public void _persistence_set_customerpartyroles(
			java.util.List<BID_CustomerPartyRole> customerpartyroles) {
		_persistence_checkFetchedForSet("customerpartyroles");
		_persistence_propertyChange("customerpartyroles", this.customerpartyroles, customerpartyroles);
		this.customerpartyroles = customerpartyroles;
	}

	// Plain String read after the fetch check; no converter is declared for program, so the text
	// is returned as stored.
	public java.lang.String _persistence_get_program() {
		_persistence_checkFetched("program");
		return program;
	}

	public void _persistence_set_program(java.lang.String program) {
		_persistence_checkFetchedForSet("program");
		_persistence_propertyChange("program", this.program, program);
		this.program = program;
	}

	public java.util.List<BID_SupplierHandlingCharge> _persistence_get_supplierHandlingCharges() {
		_persistence_checkFetched("supplierHandlingCharges");
		return supplierHandlingCharges;
	}

	public void _persistence_set_supplierHandlingCharges(
			java.util.List<BID_SupplierHandlingCharge> supplierHandlingCharges) {
		_persistence_checkFetchedForSet("supplierHandlingCharges");
		_persistence_propertyChange("supplierHandlingCharges", this.supplierHandlingCharges, supplierHandlingCharges);
		this.supplierHandlingCharges = supplierHandlingCharges;
	}

	// fillContent2 reads this right after storing the date, so statusChangeTime is computed from
	// the value returned here.
	public java.util.Date _persistence_get_statusChangeDate() {
		_persistence_checkFetched("statusChangeDate");
		return statusChangeDate;
	}

	public void _persistence_set_statusChangeDate(java.util.Date statusChangeDate) {
		_persistence_checkFetchedForSet("statusChangeDate");
		_persistence_propertyChange("statusChangeDate", this.statusChangeDate, statusChangeDate);
		this.statusChangeDate = statusChangeDate;
	}

	public java.util.List<BID_SalesReportRequest> _persistence_get_salesReportRequests() {
		_persistence_checkFetched("salesReportRequests");
		return salesReportRequests;
	}

	public void _persistence_set_salesReportRequests(
			java.util.List<BID_SalesReportRequest> salesReportRequests) {
		_persistence_checkFetchedForSet("salesReportRequests");
		_persistence_propertyChange("salesReportRequests", this.salesReportRequests, salesReportRequests);
		this.salesReportRequests = salesReportRequests;
	}

	public java.util.List<BID_GoodsSector> _persistence_get_goodsSectors() {
		_persistence_checkFetched("goodsSectors");
		return goodsSectors;
	}

	public void _persistence_set_goodsSectors(java.util.List<BID_GoodsSector> goodsSectors) {
		_persistence_checkFetchedForSet("goodsSectors");
		_persistence_propertyChange("goodsSectors", this.goodsSectors, goodsSectors);
		this.goodsSectors = goodsSectors;
	}

	public java.util.List<BID_Invoice> _persistence_get_invoices() {
		_persistence_checkFetched("invoices");
		return invoices;
	}

	// A null argument is accepted and reported like any other value. internalGetInvoices then
	// treats the null field as absent and creates a fresh list on its next call.
	public void _persistence_set_invoices(java.util.List<BID_Invoice> invoices) {
		_persistence_checkFetchedForSet("invoices");
		_persistence_propertyChange("invoices", this.invoices, invoices);
		this.invoices = invoices;
	}

	public java.util.List<BID_SupplierFlagAuthorisation> _persistence_get_supplierFlagAuthorisations() {
		_persistence_checkFetched("supplierFlagAuthorisations");
		return supplierFlagAuthorisations;
	}

	public void _persistence_set_supplierFlagAuthorisations(
			java.util.List<BID_SupplierFlagAuthorisation> supplierFlagAuthorisations) {
		_persistence_checkFetchedForSet("supplierFlagAuthorisations");
		_persistence_propertyChange("supplierFlagAuthorisations", this.supplierFlagAuthorisations,
				supplierFlagAuthorisations);
		this.supplierFlagAuthorisations = supplierFlagAuthorisations;
	}

	public java.util.List<BID_BusinessCase> _persistence_get_businessCases() {
		_persistence_checkFetched("businessCases");
		return businessCases;
	}

	public void _persistence_set_businessCases(java.util.List<BID_BusinessCase> businessCases) {
		_persistence_checkFetchedForSet("businessCases");
		_persistence_propertyChange("businessCases", this.businessCases, businessCases);
		this.businessCases = businessCases;
	}

	public java.util.List<BID_ReportErrorHead> _persistence_get_reportErrorHeads() {
		_persistence_checkFetched("reportErrorHeads");
		return reportErrorHeads;
	}

	public void _persistence_set_reportErrorHeads(java.util.List<BID_ReportErrorHead> reportErrorHeads) {
		_persistence_checkFetchedForSet("reportErrorHeads");
		_persistence_propertyChange("reportErrorHeads", this.reportErrorHeads, reportErrorHeads);
		this.reportErrorHeads = reportErrorHeads;
	}

	public java.util.List<BID_DESADVMessage> _persistence_get_desadvMessages() {
		_persistence_checkFetched("desadvMessages");
		return desadvMessages;
	}

	public void _persistence_set_desadvMessages(java.util.List<BID_DESADVMessage> desadvMessages) {
		_persistence_checkFetchedForSet("desadvMessages");
		_persistence_propertyChange("desadvMessages", this.desadvMessages, desadvMessages);
		this.desadvMessages = desadvMessages;
	}

	public java.util.List<BID_InventoryReportRequest> _persistence_get_inventoryReportRequests() {
		_persistence_checkFetched("inventoryReportRequests");
		return inventoryReportRequests;
	}

	public void _persistence_set_inventoryReportRequests(
			java.util.List<BID_InventoryReportRequest> inventoryReportRequests) {
		_persistence_checkFetchedForSet("inventoryReportRequests");
		_persistence_propertyChange("inventoryReportRequests", this.inventoryReportRequests, inventoryReportRequests);
		this.inventoryReportRequests = inventoryReportRequests;
	}

	public String _persistence_get_resultType() {
		_persistence_checkFetched("resultType");
		return resultType;
	}

	public void _persistence_set_resultType(String resultType) {
		_persistence_checkFetchedForSet("resultType");
		_persistence_propertyChange("resultType", this.resultType, resultType);
		this.resultType = resultType;
	}

	// Returns the primitive. fillContent2 writes the value through
	// _persistence_set_statusChangeTime, never through the public setter.
	public int _persistence_get_statusChangeTime() {
		_persistence_checkFetched("statusChangeTime");
		return statusChangeTime;
	}

	public void _persistence_set_statusChangeTime(int statusChangeTime) {
		_persistence_checkFetchedForSet("statusChangeTime");
		// The old and new primitive values are wrapped in Integer objects because the change
		// report takes objects; the old value is read before the field is overwritten.
		_persistence_propertyChange("statusChangeTime", new Integer(this.statusChangeTime),
				new Integer(statusChangeTime));
		this.statusChangeTime = statusChangeTime;
	}

	public java.util.List<BID_TableChange> _persistence_get_tableChanges() {
		_persistence_checkFetched("tableChanges");
		return tableChanges;
	}

	public void _persistence_set_tableChanges(java.util.List<BID_TableChange> tableChanges) {
		_persistence_checkFetchedForSet("tableChanges");
		_persistence_propertyChange("tableChanges", this.tableChanges, tableChanges);
		this.tableChanges = tableChanges;
	}

	// Returns the value decoded by originFormatConverter; only PLAIN and GZIP are mapped.
	public EOriginFormat _persistence_get_originFormat() {
		_persistence_checkFetched("originFormat");
		return originFormat;
	}

	public void _persistence_set_originFormat(EOriginFormat originFormat) {
		_persistence_checkFetchedForSet("originFormat");
		_persistence_propertyChange("originFormat", this.originFormat, originFormat);
		this.originFormat = originFormat;
	}

	public java.util.List<BID_Country> _persistence_get_countries() {
		_persistence_checkFetched("countries");
		return countries;
	}

	public void _persistence_set_countries(java.util.List<BID_Country> countries) {
		_persistence_checkFetchedForSet("countries");
		_persistence_propertyChange("countries", this.countries, countries);
		this.countries = countries;
	}

	public java.util.List<BID_ProductFlag> _persistence_get_productflags() {
		_persistence_checkFetched("productflags");
		return productflags;
	}

	public void _persistence_set_productflags(java.util.List<BID_ProductFlag> productflags) {
		_persistence_checkFetchedForSet("productflags");
		_persistence_propertyChange("productflags", this.productflags, productflags);
		this.productflags = productflags;
	}

	public java.util.List<BID_ProductUnitEAN> _persistence_get_productuniteans() {
		_persistence_checkFetched("productuniteans");
		return productuniteans;
	}

	public void _persistence_set_productuniteans(java.util.List<BID_ProductUnitEAN> productuniteans) {
		_persistence_checkFetchedForSet("productuniteans");
		_persistence_propertyChange("productuniteans", this.productuniteans, productuniteans);
		this.productuniteans = productuniteans;
	}

	public java.util.List<BID_SupplierProduct> _persistence_get_supplierProducts() {
		_persistence_checkFetched("supplierProducts");
		return supplierProducts;
	}

	public void _persistence_set_supplierProducts(java.util.List<BID_SupplierProduct> supplierProducts) {
		_persistence_checkFetchedForSet("supplierProducts");
		_persistence_propertyChange("supplierProducts", this.supplierProducts, supplierProducts);
		this.supplierProducts = supplierProducts;
	}

	public java.util.List<BID_SupplierProductFlag> _persistence_get_supplierProductFlags() {
		_persistence_checkFetched("supplierProductFlags");
		return supplierProductFlags;
	}

	public void _persistence_set_supplierProductFlags(
			java.util.List<BID_SupplierProductFlag> supplierProductFlags) {
		_persistence_checkFetchedForSet("supplierProductFlags");
		_persistence_propertyChange("supplierProductFlags", this.supplierProductFlags, supplierProductFlags);
		this.supplierProductFlags = supplierProductFlags;
	}

	public java.lang.String _persistence_get_callingUser() {
		_persistence_checkFetched("callingUser");
		return callingUser;
	}

	public void _persistence_set_callingUser(java.lang.String callingUser) {
		_persistence_checkFetchedForSet("callingUser");
		_persistence_propertyChange("callingUser", this.callingUser, callingUser);
		this.callingUser = callingUser;
	}

	public java.util.List<BID_UnitISO> _persistence_get_unitISOs() {
		_persistence_checkFetched("unitISOs");
		return unitISOs;
	}

	public void _persistence_set_unitISOs(java.util.List<BID_UnitISO> unitISOs) {
		_persistence_checkFetchedForSet("unitISOs");
		_persistence_propertyChange("unitISOs", this.unitISOs, unitISOs);
		this.unitISOs = unitISOs;
	}

	public java.util.List<BID_ProductGroup> _persistence_get_productGroups() {
		_persistence_checkFetched("productGroups");
		return productGroups;
	}

	public void _persistence_set_productGroups(java.util.List<BID_ProductGroup> productGroups) {
		_persistence_checkFetchedForSet("productGroups");
		_persistence_propertyChange("productGroups", this.productGroups, productGroups);
		this.productGroups = productGroups;
	}

	public java.util.List<BID_Condition> _persistence_get_conditions() {
		_persistence_checkFetched("conditions");
		return conditions;
	}

	public void _persistence_set_conditions(java.util.List<BID_Condition> conditions) {
		_persistence_checkFetchedForSet("conditions");
		_persistence_propertyChange("conditions", this.conditions, conditions);
		this.conditions = conditions;
	}

	public EInterchangeStatus _persistence_get_status() {
		_persistence_checkFetched("status");
		return status;
	}

	// Called by setStatus. The change report carries the old and the new enum constant; the
	// status-change fields are updated later by the callback, not here.
	public void _persistence_set_status(EInterchangeStatus status) {
		_persistence_checkFetchedForSet("status");
		_persistence_propertyChange("status", this.status, status);
		this.status = status;
	}

	public java.util.List<BID_MasitconClickCostEntry> _persistence_get_masitconClickCostEntries() {
		_persistence_checkFetched("masitconClickCostEntries");
		return masitconClickCostEntries;
	}

	public void _persistence_set_masitconClickCostEntries(
			java.util.List<BID_MasitconClickCostEntry> masitconClickCostEntries) {
		_persistence_checkFetchedForSet("masitconClickCostEntries");
		_persistence_propertyChange("masitconClickCostEntries", this.masitconClickCostEntries,
				masitconClickCostEntries);
		this.masitconClickCostEntries = masitconClickCostEntries;
	}

	public java.util.List<BID_AgeRatingSchema> _persistence_get_ageRatingSchemas() {
		_persistence_checkFetched("ageRatingSchemas");
		return ageRatingSchemas;
	}

	public void _persistence_set_ageRatingSchemas(java.util.List<BID_AgeRatingSchema> ageRatingSchemas) {
		_persistence_checkFetchedForSet("ageRatingSchemas");
		_persistence_propertyChange("ageRatingSchemas", this.ageRatingSchemas, ageRatingSchemas);
		this.ageRatingSchemas = ageRatingSchemas;
	}

	public java.util.List<BID_SupplierProductPrice> _persistence_get_supplierProductPrices() {
		_persistence_checkFetched("supplierProductPrices");
		return supplierProductPrices;
	}

	public void _persistence_set_supplierProductPrices(
			java.util.List<BID_SupplierProductPrice> supplierProductPrices) {
		_persistence_checkFetchedForSet("supplierProductPrices");
		_persistence_propertyChange("supplierProductPrices", this.supplierProductPrices, supplierProductPrices);
		this.supplierProductPrices = supplierProductPrices;
	}

	// internalGetPayloads calls this twice on first use: once to test for null and once to return
	// the list it has just stored.
	public java.util.List<OSInterchangeRequestPayload> _persistence_get_payloads() {
		_persistence_checkFetched("payloads");
		return payloads;
	}

	public void _persistence_set_payloads(java.util.List<OSInterchangeRequestPayload> payloads) {
		_persistence_checkFetchedForSet("payloads");
		_persistence_propertyChange("payloads", this.payloads, payloads);
		this.payloads = payloads;
	}

	public java.util.List<BID_PricelistType> _persistence_get_pricelistTypes() {
		_persistence_checkFetched("pricelistTypes");
		return pricelistTypes;
	}

	public void _persistence_set_pricelistTypes(java.util.List<BID_PricelistType> pricelistTypes) {
		_persistence_checkFetchedForSet("pricelistTypes");
		_persistence_propertyChange("pricelistTypes", this.pricelistTypes, pricelistTypes);
		this.pricelistTypes = pricelistTypes;
	}

	public java.util.List<BID_GoodsReceiptReportRequest> _persistence_get_goodsReceiptReportRequests() {
		_persistence_checkFetched("goodsReceiptReportRequests");
		return goodsReceiptReportRequests;
	}

	public void _persistence_set_goodsReceiptReportRequests(
			java.util.List<BID_GoodsReceiptReportRequest> goodsReceiptReportRequests) {
		_persistence_checkFetchedForSet("goodsReceiptReportRequests");
		_persistence_propertyChange("goodsReceiptReportRequests", this.goodsReceiptReportRequests,
				goodsReceiptReportRequests);
		this.goodsReceiptReportRequests = goodsReceiptReportRequests;
	}

	public java.lang.String _persistence_get_callVersion() {
		_persistence_checkFetched("callVersion");
		return callVersion;
	}

	public void _persistence_set_callVersion(java.lang.String callVersion) {
		_persistence_checkFetchedForSet("callVersion");
		_persistence_propertyChange("callVersion", this.callVersion, callVersion);
		this.callVersion = callVersion;
	}

	public java.util.List<BID_PricelistAvailabilityEntry> _persistence_get_pricelistAvailabilityEntries() {
		_persistence_checkFetched("pricelistAvailabilityEntries");
		return pricelistAvailabilityEntries;
	}

	public void _persistence_set_pricelistAvailabilityEntries(
			java.util.List<BID_PricelistAvailabilityEntry> pricelistAvailabilityEntries) {
		_persistence_checkFetchedForSet("pricelistAvailabilityEntries");
		_persistence_propertyChange("pricelistAvailabilityEntries", this.pricelistAvailabilityEntries,
				pricelistAvailabilityEntries);
		this.pricelistAvailabilityEntries = pricelistAvailabilityEntries;
	}

	public java.util.List<BID_ProductUnit> _persistence_get_productunits() {
		_persistence_checkFetched("productunits");
		return productunits;
	}

	public void _persistence_set_productunits(java.util.List<BID_ProductUnit> productunits) {
		_persistence_checkFetchedForSet("productunits");
		_persistence_propertyChange("productunits", this.productunits, productunits);
		this.productunits = productunits;
	}

	public java.util.List<BID_Product> _persistence_get_products() {
		_persistence_checkFetched("products");
		return products;
	}

	public void _persistence_set_products(java.util.List<BID_Product> products) {
		_persistence_checkFetchedForSet("products");
		_persistence_propertyChange("products", this.products, products);
		this.products = products;
	}

	public java.util.List<BID_ProductComponent> _persistence_get_productcomponents() {
		_persistence_checkFetched("productcomponents");
		return productcomponents;
	}

	public void _persistence_set_productcomponents(
			java.util.List<BID_ProductComponent> productcomponents) {
		_persistence_checkFetchedForSet("productcomponents");
		_persistence_propertyChange("productcomponents", this.productcomponents, productcomponents);
		this.productcomponents = productcomponents;
	}

	public java.util.List<BID_ProductAgeRating> _persistence_get_productageratings() {
		_persistence_checkFetched("productageratings");
		return productageratings;
	}

	public void _persistence_set_productageratings(
			java.util.List<BID_ProductAgeRating> productageratings) {
		_persistence_checkFetchedForSet("productageratings");
		_persistence_propertyChange("productageratings", this.productageratings, productageratings);
		this.productageratings = productageratings;
	}

	// Primitive read after the fetch check; a head that was never given a ccid returns 0.
	public long _persistence_get_ccid() {
		_persistence_checkFetched("ccid");
		return ccid;
	}

	public void _persistence_set_ccid(long ccid) {
		_persistence_checkFetchedForSet("ccid");
		// Wraps both long values as Long objects for the change report, reading the old value from
		// the field before the assignment.
		_persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
		this.ccid = ccid;
	}

	// Value decoded through httpVerbConverter; null on a new instance, because no default is
	// assigned anywhere in this class.
	public EHTTPVerb _persistence_get_httpVerb() {
		_persistence_checkFetched("httpVerb");
		return httpVerb;
	}

	public void _persistence_set_httpVerb(EHTTPVerb httpVerb) {
		_persistence_checkFetchedForSet("httpVerb");
		_persistence_propertyChange("httpVerb", this.httpVerb, httpVerb);
		this.httpVerb = httpVerb;
	}

	public java.lang.String _persistence_get_requestURL() {
		_persistence_checkFetched("requestURL");
		return requestURL;
	}

	public void _persistence_set_requestURL(java.lang.String requestURL) {
		_persistence_checkFetchedForSet("requestURL");
		_persistence_propertyChange("requestURL", this.requestURL, requestURL);
		this.requestURL = requestURL;
	}

	public java.util.List<BID_Customer> _persistence_get_customers() {
		_persistence_checkFetched("customers");
		return customers;
	}

	public void _persistence_set_customers(java.util.List<BID_Customer> customers) {
		_persistence_checkFetchedForSet("customers");
		_persistence_propertyChange("customers", this.customers, customers);
		this.customers = customers;
	}

	public java.util.List<BID_VAT> _persistence_get_vats() {
		_persistence_checkFetched("vats");
		return vats;
	}

	public void _persistence_set_vats(java.util.List<BID_VAT> vats) {
		_persistence_checkFetchedForSet("vats");
		_persistence_propertyChange("vats", this.vats, vats);
		this.vats = vats;
	}

	public java.util.List<BID_SupplierPricelist> _persistence_get_supplierPricelists() {
		_persistence_checkFetched("supplierPricelists");
		return supplierPricelists;
	}

	public void _persistence_set_supplierPricelists(
			java.util.List<BID_SupplierPricelist> supplierPricelists) {
		_persistence_checkFetchedForSet("supplierPricelists");
		_persistence_propertyChange("supplierPricelists", this.supplierPricelists, supplierPricelists);
		this.supplierPricelists = supplierPricelists;
	}

	// Stays null until the provider assigns a value from WSJH_SEQ or a caller sets one through
	// setSeq.
	public java.lang.Integer _persistence_get_seq() {
		_persistence_checkFetched("seq");
		return seq;
	}

	public void _persistence_set_seq(java.lang.Integer seq) {
		_persistence_checkFetchedForSet("seq");
		_persistence_propertyChange("seq", this.seq, seq);
		this.seq = seq;
	}

	public java.util.List<BID_SupplierProductOrderable> _persistence_get_supplierProductsOrderable() {
		_persistence_checkFetched("supplierProductsOrderable");
		return supplierProductsOrderable;
	}

	public void _persistence_set_supplierProductsOrderable(
			java.util.List<BID_SupplierProductOrderable> supplierProductsOrderable) {
		_persistence_checkFetchedForSet("supplierProductsOrderable");
		_persistence_propertyChange("supplierProductsOrderable", this.supplierProductsOrderable,
				supplierProductsOrderable);
		this.supplierProductsOrderable = supplierProductsOrderable;
	}

	public java.util.List<BID_Brand> _persistence_get_brands() {
		_persistence_checkFetched("brands");
		return brands;
	}

	public void _persistence_set_brands(java.util.List<BID_Brand> brands) {
		_persistence_checkFetchedForSet("brands");
		_persistence_propertyChange("brands", this.brands, brands);
		this.brands = brands;
	}

	public ERequestType _persistence_get_requestType() {
		_persistence_checkFetched("requestType");
		return requestType;
	}

	public void _persistence_set_requestType(ERequestType requestType) {
		_persistence_checkFetchedForSet("requestType");
		_persistence_propertyChange("requestType", this.requestType, requestType);
		this.requestType = requestType;
	}

	public java.util.List<BID_Bonus> _persistence_get_boni() {
		_persistence_checkFetched("boni");
		return boni;
	}

	public void _persistence_set_boni(java.util.List<BID_Bonus> boni) {
		_persistence_checkFetchedForSet("boni");
		_persistence_propertyChange("boni", this.boni, boni);
		this.boni = boni;
	}

	// Returns the full text; no length limit is applied here on the way in or out.
	public java.lang.String _persistence_get_errorMessage() {
		_persistence_checkFetched("errorMessage");
		return errorMessage;
	}

	public void _persistence_set_errorMessage(java.lang.String errorMessage) {
		_persistence_checkFetchedForSet("errorMessage");
		_persistence_propertyChange("errorMessage", this.errorMessage, errorMessage);
		this.errorMessage = errorMessage;
	}

	public java.util.List<BID_ActiveShopProduct> _persistence_get_activeShopProducts() {
		_persistence_checkFetched("activeShopProducts");
		return activeShopProducts;
	}

	public void _persistence_set_activeShopProducts(
			java.util.List<BID_ActiveShopProduct> activeShopProducts) {
		_persistence_checkFetchedForSet("activeShopProducts");
		_persistence_propertyChange("activeShopProducts", this.activeShopProducts, activeShopProducts);
		this.activeShopProducts = activeShopProducts;
	}

	// Returns the same list object that internalGetCrdataheads returns, so edits made through the
	// internal editors are visible here at once.
	public java.util.List<BID_CRDATAHead> _persistence_get_crdataheads() {
		_persistence_checkFetched("crdataheads");
		return crdataheads;
	}

	public void _persistence_set_crdataheads(java.util.List<BID_CRDATAHead> crdataheads) {
		_persistence_checkFetchedForSet("crdataheads");
		_persistence_propertyChange("crdataheads", this.crdataheads, crdataheads);
		this.crdataheads = crdataheads;
	}

	// Primitive boolean, so it cannot report an unknown state; false is both the default and the
	// value prePersistHook stores.
	public boolean _persistence_get_processed() {
		_persistence_checkFetched("processed");
		return processed;
	}

	public void _persistence_set_processed(boolean processed) {
		_persistence_checkFetchedForSet("processed");
		// Wraps both values as Boolean objects for the change report, taking the old value before
		// the assignment.
		_persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
		this.processed = processed;
	}

	public java.util.List<BID_ProductPrice> _persistence_get_productprices() {
		_persistence_checkFetched("productprices");
		return productprices;
	}

	public void _persistence_set_productprices(java.util.List<BID_ProductPrice> productprices) {
		_persistence_checkFetchedForSet("productprices");
		_persistence_propertyChange("productprices", this.productprices, productprices);
		this.productprices = productprices;
	}

	public java.util.List<BID_FlagType> _persistence_get_flagTypes() {
		_persistence_checkFetched("flagTypes");
		return flagTypes;
	}

	public void _persistence_set_flagTypes(java.util.List<BID_FlagType> flagTypes) {
		_persistence_checkFetchedForSet("flagTypes");
		_persistence_propertyChange("flagTypes", this.flagTypes, flagTypes);
		this.flagTypes = flagTypes;
	}

	public java.util.List<BID_XRechnung> _persistence_get_xRechnungItems() {
		_persistence_checkFetched("xRechnungItems");
		return xRechnungItems;
	}

	public void _persistence_set_xRechnungItems(java.util.List<BID_XRechnung> xRechnungItems) {
		_persistence_checkFetchedForSet("xRechnungItems");
		_persistence_propertyChange("xRechnungItems", this.xRechnungItems, xRechnungItems);
		this.xRechnungItems = xRechnungItems;
	}

	public java.util.List<BID_SupplierFlag> _persistence_get_supplierFlags() {
		_persistence_checkFetched("supplierFlags");
		return supplierFlags;
	}

	public void _persistence_set_supplierFlags(java.util.List<BID_SupplierFlag> supplierFlags) {
		_persistence_checkFetchedForSet("supplierFlags");
		_persistence_propertyChange("supplierFlags", this.supplierFlags, supplierFlags);
		this.supplierFlags = supplierFlags;
	}

	public java.util.List<BID_EbayBlacklistEntry> _persistence_get_eBayBlacklistEntries() {
		_persistence_checkFetched("eBayBlacklistEntries");
		return eBayBlacklistEntries;
	}

	// Like every list setter in this class, this replaces the list object itself rather than its
	// contents, so code still holding the old list keeps seeing the old contents.
	public void _persistence_set_eBayBlacklistEntries(
			java.util.List<BID_EbayBlacklistEntry> eBayBlacklistEntries) {
		_persistence_checkFetchedForSet("eBayBlacklistEntries");
		_persistence_propertyChange("eBayBlacklistEntries", this.eBayBlacklistEntries, eBayBlacklistEntries);
		this.eBayBlacklistEntries = eBayBlacklistEntries;
	}

}
