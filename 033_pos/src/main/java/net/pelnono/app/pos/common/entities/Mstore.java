/*
 * Persists one store as a row of MSTORE. It holds columns for identification, address, contact,
 * banking, web-service and business-day settings, plus lazy many-to-one links to addresses,
 * companies, store groups, countries, customers, currencies, accounts and web services. It also
 * holds twelve one-to-many child lists, each owned by the child's store field. The field getters
 * and setters reject a disposed instance, then go through _persistence_get_ and _persistence_set_
 * accessors that run the inherited fetch check and report each change before writing. Each lazy
 * link keeps a plain field and a value holder, and the accessors copy one into the other. Child
 * lists change only through the internalAddTo and internalRemoveFrom methods.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.TemporalType;
import javax.persistence.Temporal;
import org.eclipse.persistence.indirection.ValueHolder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.Cacheable;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PostLoad;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainDescription;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * Mapped to MSTORE with the JPA shared cache switched off for this entity. STORE_NAME and
 * STORE_NUMBER each get their own index, MSTOREI1 and MSTOREI2. The identifier comes from
 * BaseUUID. The EclipseLink weaving interfaces listed here are served by the _persistence_ methods
 * declared further down in this class.
 */
@Entity(name = "Mstore")
@Cacheable(false)
@Table(name = "MSTORE", indexes = { @Index(columnList="STORE_NAME", name="MSTOREI1" ),@Index(columnList="STORE_NUMBER", name="MSTOREI2" ) })
public class Mstore extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
/* --------------------- CLASS  -------------------------------- */

	@Column(name = "ARCHIVE_DESCRIPTION")
	private String archiveDescription;

	// Award program link, typed as StoreGroup and read lazily through
	// _persistence_awardProgram_vh. store_group also points at a StoreGroup, but setAwardProgram
	// writes only this side and never calls a method on the group.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "AWARD_PROGRAM_ID")
	private StoreGroup awardProgram;

	@Column(name = "COMPANY_EXTENSION")
	private String companyExtension;

	// Reference to a Country row through COUNTRY_ID. It is separate from the free-text
	// store_country column: changing one never changes the other, and only store_country is
	// replaced by a blank after loading.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "COUNTRY_ID")
	private Country country;

	// exportAccounting, externalId, importInvoice, importShop and companyExtension are free-text
	// columns with plain accessors. Nothing in this class checks them or blanks them after load,
	// so a NULL column comes back as null.
	@Column(name = "EXPORT_ACCOUNTING")
	private String exportAccounting;

	@Column(name = "EXTERNAL_ID")
	private String externalId;

	// impersonalAccount, proceedsAccount and staffAccount are three independent Account links on
	// their own join columns, each with its own value holder. One Account may fill several of
	// these roles, and none of their setters calls anything on the Account.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IMPERSONAL_ACCOUNT_ID")
	private Account impersonalAccount;

	@Column(name = "IMPORT_INVOICE")
	private String importInvoice;

	@Column(name = "IMPORT_SHOP")
	private String importShop;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PROCEEDS_ACCOUNT_ID")
	private Account proceedsAccount;

	// Mapped to SCALE_BUNDLE_PRICE and reached through getScaleBundlePrice. It is a different
	// column from bundlePricesScale (BUNDLE_PRICES_SCALE), so setting one leaves the other as it
	// was.
	@Column(name = "SCALE_BUNDLE_PRICE")
	private boolean scaleBundlePrice;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "STAFF_ACCOUNT_ID")
	private Account staffAccount;

	// Footer text with plain accessors. Unlike most store_ text columns it is not replaced by a
	// blank in the post-load step, so it can be null after a load.
	@Column(name = "STORE_FOOTER")
	private String store_footer;

	// Stored as a TIMESTAMP, so both the date and the time of day survive a round trip. The setter
	// keeps the caller's Date object itself, not a copy.
	@Column(name = "TOTALIZE_WITHDRAWALS_UNTIL")
	@Temporal(TemporalType.TIMESTAMP)
	private java.util.Date totalizeWithdrawalsUntil;

	// wsAccounting, wsAdvance, wsCashier, wsClose, wsCustomer, wsInvoice and wsInvoicePayed each
	// point at a WebService row through their own join column. Their setters write only this side
	// and call nothing on the WebService.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "WS_ACCOUNTING_ID")
	private WebService wsAccounting;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "WS_ADVANCE_ID")
	private WebService wsAdvance;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "WS_CASHIER_ID")
	private WebService wsCashier;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "WS_CLOSE_ID")
	private WebService wsClose;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "WS_CUSTOMER_ID")
	private WebService wsCustomer;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "WS_INVOICE_ID")
	private WebService wsInvoice;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "WS_INVOICE_PAYED_ID")
	private WebService wsInvoicePayed;

	// Value holders for the lazy links declared above. @Transient keeps them out of the table and
	// @XmlTransient keeps them out of XML output. Each stays null until its
	// _persistence_initialize_..._vh method wraps the current field value, and
	// _persistence_post_clone gives a copy its own clone of each holder.
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_awardProgram_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_country_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_impersonalAccount_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_proceedsAccount_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_staffAccount_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_wsAccounting_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_wsAdvance_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_wsCashier_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_wsClose_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_wsCustomer_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_wsInvoice_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_wsInvoicePayed_vh;

	// Fixed serialization version. Changing it makes instances serialized under the old number
	// fail to deserialize with InvalidClassException.
	static final long serialVersionUID = -6426412697690566702L;
	/* --------------------- METHODS  -------------------------------- */
	
	private void checkDisposed() {
	    // Guard at the start of the public accessors. Once the inherited isDisposed reports true,
	    // every guarded call throws a RuntimeException whose message includes this object's
	    // toString. The internal and _persistence_ methods do not call it and keep working after
	    // disposal.
	    if (isDisposed()) {
	      throw new RuntimeException("Object already disposed: " + this);
	    }
	  }	
	
  	// Marked @Dispose for the runtime. After disposal, every accessor that calls checkDisposed
  	// throws.
  	@Dispose
	@Override
	public void dispose() {
		// Once the instance reports disposed, a repeated call returns here without calling
		// super.dispose again.
		if (isDisposed()){
			return;
		}
		super.dispose();
	}

	/* --------------------- ATTRIBUTES  -------------------------------- */
	

	@Column(name = "STORE_NUMBER")
	@UIGroup(name = "StoreIdentification")
	private  int	store_number;

	@Column(name = "STORE_TYPE")
	@UIGroup(name = "StoreIdentification")
	private  String	store_type;

	// Domain key of rank 0, indexed by MSTOREI1. The post-load step replaces a NULL name with a
	// single blank, so a freshly loaded store never returns a null name. setStore_name can still
	// set null until the next load.
	@DomainKey(rank = 0)
	@Column(name = "STORE_NAME")
	@UIGroup(name = "StoreIdentification")
	private  String	store_name;
	
	// Lazy link to Maddress through ADDRESS_ID. setAddress keeps the address's store list in step
	// with this field, while internalSetAddress changes only this field.
	@ManyToOne(fetch= FetchType.LAZY) 
		@JoinColumn(name = "ADDRESS_ID" )	
	private  Maddress	address;

	@Column(name = "STORE_STREET_ADDRESS")
	@UIGroup(name = "StoreAdress")
	private  String	store_street_address;

	@Column(name = "STORE_POSTAL_CODE")
	@UIGroup(name = "StoreAdress")
	private  String	store_postal_code;

	// @DomainDescription is on the city, not on the name. The city is also one of the columns
	// blanked after load.
	@DomainDescription
	@Column(name = "STORE_CITY")
	@UIGroup(name = "StoreAdress")
	private  String	store_city;

	@Column(name = "STORE_STATE")
	@UIGroup(name = "StoreAdress")
	private  String	store_state;

	@Column(name = "STORE_COUNTRY")
	@UIGroup(name = "StoreAdress")
	private  String	store_country;

	// Lazy link to Mcompany. setCompany moves this store from the old company's store list to the
	// new company's list.
	@ManyToOne(fetch= FetchType.LAZY) 
		@JoinColumn(name = "COMPANY_ID" )	
	private  Mcompany	company;

	// Store group link kept on both sides by setStore_group, unlike the awardProgram link of the
	// same type.
	@ManyToOne(fetch= FetchType.LAZY) 
		@JoinColumn(name = "STORE_GROUP_ID" )	
	private  StoreGroup	store_group;

	@Column(name = "STORE_PHONE")
	@UIGroup(name = "StoreCommunication")
	private  String	store_phone;

	@Column(name = "STORE_FAX")
	@UIGroup(name = "StoreCommunication")
	private  String	store_fax;

	@Column(name = "STORE_MAIL")
	@UIGroup(name = "StoreCommunication")
	private  String	store_mail;

	@Column(name = "STORE_URL")
	@UIGroup(name = "StoreCommunication")
	private  String	store_url;

	@Column(name = "STORE_MANAGER")
	@UIGroup(name = "StoreInformation")
	private  String	store_manager;

	@Column(name = "STORE_BEARBEITER")
	@UIGroup(name = "StoreInformation")
	private  String	store_bearbeiter;

	@Column(name = "STORE_BANK")
	@UIGroup(name = "StoreBankingAccount")
	private  String	store_bank;

	@Column(name = "STORE_BIC")
	@UIGroup(name = "StoreBankingAccount")
	private  String	store_bic;

	@Column(name = "STORE_BLZ")
	@UIGroup(name = "StoreBankingAccount")
	private  String	store_blz;

	@Column(name = "STORE_IBAN")
	@UIGroup(name = "StoreBankingAccount")
	private  String	store_iban;

	@Column(name = "STORE_KONTO")
	@UIGroup(name = "StoreBankingAccount")
	private  String	store_konto;

	// Web-service connection columns, whose column names use a doubled underscore (WS__HOST,
	// WS__PORT and so on). ws_Port is a primitive int, so a new store reports port 0 until one is
	// set.
	@Column(name = "WS__HOST")
	@UIGroup(name = "WebService")
	private  String	ws_Host;

	@Column(name = "WS__PORT")
	@UIGroup(name = "WebService")
	private  int	ws_Port;

	@Column(name = "WS__SERVICE")
	@UIGroup(name = "WebService")
	private  String	ws_Service;

	@Column(name = "WS__SEPARATOR")
	@UIGroup(name = "WebService")
	private  String	ws_Separator;

	// wsIn, wsOut and wsCredit are lazy WebService links. Their value-holder fields are declared
	// near the end of the class, not with the holders above.
	@ManyToOne(fetch= FetchType.LAZY) 
		@JoinColumn(name = "WS_IN_ID" )	
	private  WebService	wsIn;
	
	@ManyToOne(fetch= FetchType.LAZY) 
		@JoinColumn(name = "WS_OUT_ID" )	
	private  WebService	wsOut;
	
	@ManyToOne(fetch= FetchType.LAZY) 
		@JoinColumn(name = "WS_CREDIT_ID" )	
	private  WebService	wsCredit;

	@ManyToOne(fetch= FetchType.LAZY) 
		@JoinColumn(name = "CURRENCY_ID" )	
	private  Currency	currency;

	// Two separate Mcustomer links. setCash_customer registers this store through the customer's
	// Stores methods, while setCustomer uses its OfStore methods. One customer set in both roles
	// is therefore entered in two different lists on the customer.
	@ManyToOne(fetch= FetchType.LAZY) 
		@JoinColumn(name = "CASH_CUSTOMER_ID" )	
	private  Mcustomer	cash_customer;
	
	@ManyToOne(fetch= FetchType.LAZY) 
		@JoinColumn(name = "CUSTOMER_ID" )
	private  Mcustomer customer;
	
	// earliestAutoSwitchDay, nextDaysEarliestStart and previousDaysLatestEnd are primitive ints
	// with no range check in this class. A new store holds 0 in each. _persistence_set unboxes
	// these values, so a null Integer passed there throws NullPointerException.
	@Column(name = "EARLIEST_AUTO_SWITCH_DAY")
	@UIGroup(name = "BusinessDayControl")
	private  int earliestAutoSwitchDay;
	
	@Column(name = "NEXT_DAYS_EARLIEST_START")
	@UIGroup(name = "BusinessDayControl")
	private  int nextDaysEarliestStart;
	
	@Column(name = "PREVIOUS_DAYS_LATEST_END")
	@UIGroup(name = "BusinessDayControl")
	private  int previousDaysLatestEnd;
				
	// The StoreCashData flags are primitive booleans and start false. They cannot hold null, and
	// each setter reports its change with boxed old and new values.
	@Column(name = "BUNDLE_PRICES_SCALE")
	@UIGroup(name = "StoreCashData")
	private  boolean	bundlePricesScale;
	
	@Column(name = "REBATE_SCAN_PER_ITEM")
	@UIGroup(name = "StoreCashData")
	private  boolean	rebateScanPerItem;
	
	@Column(name = "CHECK_BBD")
	@UIGroup(name = "StoreCashData")
	private  boolean	check_BBD;
	
	@Column(name = "LICENCE_CONFIRMATION")
	@UIGroup(name = "StoreCashData")
	private  boolean licenceConfirmation;
	
	@Column(name = "EXTERNAL_ARCHIVE")
	@UIGroup(name = "StoreCashData")
	private  boolean externalArchive;
	
	@Column(name = "ARCHIVE")
	@UIGroup(name = "StoreCashData")
	private  String	archive;

	// Nullable Double, so callers must handle null before unboxing. Read as a
	// java.text.DecimalFormat pattern, the decimalformat property groups thousands and always
	// shows two decimals: 1234.5 becomes 1,234.50 and 0 becomes 0.00.
	@Properties(properties = @Property(key="decimalformat",value="###,##0.00"))
	@Column(name = "MAX_DEPOSIT_FOR_STAFF")
	@UIGroup(name = "StoreCashData")
	private  Double	maxDepositForStaff;
	
	@Column(name = "STORESALUTATION")
	@UIGroup(name = "StoreCashData")
	private  String	storesalutation;
	
	@Column(name = "STOREPAYEMENT")
	@UIGroup(name = "StoreCashData")
	private  String	storepayement;
	
	// ifsNumber, bioControl, verterinaryControlNo, authorizedExporter and certifiedExporter are
	// plain text columns. They are not blanked after load and can come back null.
	@Column(name = "IFS_NUMBER")
	@UIGroup(name = "StoreInformation")
	private  String	ifsNumber;

	@Column(name = "BIO_CONTROL")
	@UIGroup(name = "StoreInformation")
	private  String	bioControl;	
	
	@Column(name = "VERTERINARY_CONTROL_NO")
	@UIGroup(name = "StoreInformation")
	private  String	verterinaryControlNo;

	@Column(name = "AUTHORIZED_EXPORTER")
	@UIGroup(name = "StoreInformation")
	private  String	authorizedExporter;

	@Column(name = "CERTIFIED_EXPORTER")
	@UIGroup(name = "StoreInformation")
	private  String	certifiedExporter;
	
	// Logo stored as a String column tagged with a Blob property. This class applies no encoding
	// or size check to the value.
	@Column(name = "STORE_LOGO")
	@UIGroup(name = "StoreRepresentation")
	@Properties(properties = @Property(key="Blob",value="0"))
	private  String	store_logo;
	
	// store_ustid, store_managing_director and store_hrb form the Company UI group. ustid and hrb
	// are blanked after load; store_managing_director is not.
	@Column(name = "STORE_USTID")
	@UIGroup(name = "Company")
	private  String	store_ustid;

	@Column(name = "STORE_MANAGING_DIRECTOR")
	@UIGroup(name = "Company")
	private  String	store_managing_director;

	@Column(name = "STORE_HRB")
	@UIGroup(name = "Company")
	private  String	store_hrb;

	// mappedBy = "store" makes each Beeper's store field the owning side, so the database link
	// follows that field, not membership in this list. The list stays null until
	// internalGetBeepers creates it, and _persistence_set can replace it wholesale.
	@JoinColumn(name = "BEEPERS_ID" )
	@OneToMany( mappedBy = "store" )
	private  List<Beeper>	beepers;

	@JoinColumn(name = "DEPARTMENTS_ID" )
	@OneToMany( mappedBy = "store" )
	private  List<Department>	departments;

	@JoinColumn(name = "REGISTERS_ID" )
	@OneToMany( mappedBy = "store" )
	private  List<CashRegister>	registers;

	@JoinColumn(name = "DRAWERS_ID" )
	@OneToMany( mappedBy = "store" )
	private  List<CashDrawer>	drawers;

	// Orders follow the same pattern as beepers: COrder.store owns the link, and this list is only
	// the inverse view.
	@JoinColumn(name = "ORDERS_ID" )
	@OneToMany( mappedBy = "store" )
	private  List<COrder>	orders;

	@JoinColumn(name = "SLIPANALYSISES_ID" )
	@OneToMany( mappedBy = "store" )
	private  List<SlipAnalysis>	slipanalysises;

	@JoinColumn(name = "DRAWERANALYSISES_ID" )
	@OneToMany( mappedBy = "store" )
	private  List<DrawerAnalysis>	draweranalysises;

	@JoinColumn(name = "CLOSE_COLUMNS_ID" )
	@OneToMany( mappedBy = "store" )
	private  List<DrawerCurrencyColumn>	closeColumns;

	@JoinColumn(name = "EXPENSES_ID" )
	@OneToMany( mappedBy = "store" )
	private  List<Mexpense_fact>	expenses;

	@JoinColumn(name = "SALES_ID" )
	@OneToMany( mappedBy = "store" )
	private  List<Msales_fact>	sales;

	@JoinColumn(name = "INVENTORIES_ID" )
	@OneToMany( mappedBy = "store" )
	private  List<Minventory_fact>	inventories;

	// All twelve child lists share one set of accessors below. preRemove walks them in the same
	// order as they are declared here, from beepers to entrances.
	@JoinColumn(name = "ENTRANCES_ID" )
	@OneToMany( mappedBy = "store" )
	private  List<Entrance>	entrances;

	// No-argument constructor as JPA requires. Every field keeps its Java default, so references
	// and lists start null, ints start at 0 and booleans at false.
	public Mstore() {
    }
	
	/* ------------------- GETTER  / SETTER -------------------------- */

	public int getStore_number() {
	    // Field getters share one pattern: reject a disposed instance, then read through the
	    // _persistence_get_ accessor so the inherited fetch check runs before the field is
	    // returned.
	    checkDisposed();
		return _persistence_get_store_number();
	}

	// Field setters check disposal, then write through _persistence_set_, which reports old and
	// new values before assigning. Writing the field directly would skip that report.
	public void setStore_number(final int store_number) {
	    checkDisposed();
		_persistence_set_store_number(store_number);
	}

	public String getStore_type() {
	    checkDisposed();
		return _persistence_get_store_type();
	}

	public void setStore_type(final String store_type) {
	    checkDisposed();
		_persistence_set_store_type(store_type);
	}

	public String getStore_name() {
	    checkDisposed();
		return _persistence_get_store_name();
	}

	// Accepts null. The blank replacement only happens when a row is loaded, so a null set here
	// stays null in memory.
	public void setStore_name(final String store_name) {
	    checkDisposed();
		_persistence_set_store_name(store_name);
	}

	public Maddress getAddress() {
	    checkDisposed();
		return _persistence_get_address();
	}

	// Keeps both sides consistent. With store S on address A1, setAddress(A2) calls
	// A1.internalRemoveFromStores(S), stores A2, then calls A2.internalAddToStores(S).
	// setAddress(null) only does the removal, and passing the current address removes it and then
	// re-adds it.
	public void setAddress(final Maddress address) {
	    checkDisposed();
		// The old address is detached first, while the field still points at it; after
		// internalSetAddress it can no longer be reached from here.
		if(this._persistence_get_address() != null ){
			this._persistence_get_address().internalRemoveFromStores(this);
		}
		internalSetAddress(address);
		// Re-reads through the accessor so registration uses the value actually stored. A null new
		// address skips the registration.
		if(this._persistence_get_address()!= null ){
			this._persistence_get_address().internalAddToStores(this);
		}
	}

	// Writes only this side, with no disposal check and no call on the Maddress. Used on its own,
	// it leaves the address's store list unchanged.
	public void internalSetAddress(final Maddress address) {
		_persistence_set_address(address);
	}

	public String getStore_street_address() {
	    checkDisposed();
		return _persistence_get_store_street_address();
	}

	public void setStore_street_address(final String store_street_address) {
	    checkDisposed();
		_persistence_set_store_street_address(store_street_address);
	}

	public String getStore_postal_code() {
	    checkDisposed();
		return _persistence_get_store_postal_code();
	}

	public void setStore_postal_code(final String store_postal_code) {
	    checkDisposed();
		_persistence_set_store_postal_code(store_postal_code);
	}

	public String getStore_city() {
	    checkDisposed();
		return _persistence_get_store_city();
	}

	public void setStore_city(final String store_city) {
	    checkDisposed();
		_persistence_set_store_city(store_city);
	}

	public String getStore_state() {
	    checkDisposed();
		return _persistence_get_store_state();
	}

	public void setStore_state(final String store_state) {
	    checkDisposed();
		_persistence_set_store_state(store_state);
	}

	public String getStore_country() {
	    checkDisposed();
		return _persistence_get_store_country();
	}

	public void setStore_country(final String store_country) {
	    checkDisposed();
		_persistence_set_store_country(store_country);
	}

	// Reads through the company value holder, so the first call can resolve the lazy reference.
	public Mcompany getCompany() {
	    checkDisposed();
		return _persistence_get_company();
	}

	// Same two-sided update as setAddress, against Mcompany's store list: the old company is
	// removed before the field changes, and the new one is added after.
	public void setCompany(final Mcompany company) {
	    checkDisposed();
		if(this._persistence_get_company() != null ){
			this._persistence_get_company().internalRemoveFromStores(this);
		}
		internalSetCompany(company);
		if(this._persistence_get_company()!= null ){
			this._persistence_get_company().internalAddToStores(this);
		}
	}

	// One-sided write of the company field without a disposal check; the Mcompany side is left
	// untouched.
	public void internalSetCompany(final Mcompany company) {
		_persistence_set_company(company);
	}

	public StoreGroup getStore_group() {
	    checkDisposed();
		return _persistence_get_store_group();
	}

	public void setStore_group(final StoreGroup store_group) {
	    checkDisposed();
		if(this._persistence_get_store_group() != null ){
			this._persistence_get_store_group().internalRemoveFromStores(this);
		}
		// internalSetStore_group runs between the two group calls, so the old group is removed
		// while still referenced and the new group is added once it is stored.
		internalSetStore_group(store_group);
		if(this._persistence_get_store_group()!= null ){
			this._persistence_get_store_group().internalAddToStores(this);
		}
	}

	// One-sided write; the StoreGroup's list is not changed here.
	public void internalSetStore_group(final StoreGroup store_group) {
		_persistence_set_store_group(store_group);
	}

	public String getStore_phone() {
	    checkDisposed();
		return _persistence_get_store_phone();
	}

	public void setStore_phone(final String store_phone) {
	    checkDisposed();
		_persistence_set_store_phone(store_phone);
	}

	public String getStore_fax() {
	    checkDisposed();
		return _persistence_get_store_fax();
	}

	public void setStore_fax(final String store_fax) {
	    checkDisposed();
		_persistence_set_store_fax(store_fax);
	}

	public String getStore_mail() {
	    checkDisposed();
		return _persistence_get_store_mail();
	}

	public void setStore_mail(final String store_mail) {
	    checkDisposed();
		_persistence_set_store_mail(store_mail);
	}

	public String getStore_url() {
	    checkDisposed();
		return _persistence_get_store_url();
	}

	public void setStore_url(final String store_url) {
	    checkDisposed();
		_persistence_set_store_url(store_url);
	}

	public String getStore_manager() {
	    checkDisposed();
		return _persistence_get_store_manager();
	}

	public void setStore_manager(final String store_manager) {
	    checkDisposed();
		_persistence_set_store_manager(store_manager);
	}

	public String getStore_bearbeiter() {
	    checkDisposed();
		return _persistence_get_store_bearbeiter();
	}

	public void setStore_bearbeiter(final String store_bearbeiter) {
	    checkDisposed();
		_persistence_set_store_bearbeiter(store_bearbeiter);
	}

	public String getStore_bank() {
	    checkDisposed();
		return _persistence_get_store_bank();
	}

	public void setStore_bank(final String store_bank) {
	    checkDisposed();
		_persistence_set_store_bank(store_bank);
	}

	public String getStore_bic() {
	    checkDisposed();
		return _persistence_get_store_bic();
	}

	public void setStore_bic(final String store_bic) {
	    checkDisposed();
		_persistence_set_store_bic(store_bic);
	}

	public String getStore_blz() {
	    checkDisposed();
		return _persistence_get_store_blz();
	}

	public void setStore_blz(final String store_blz) {
	    checkDisposed();
		_persistence_set_store_blz(store_blz);
	}

	public String getStore_iban() {
	    checkDisposed();
		return _persistence_get_store_iban();
	}

	public void setStore_iban(final String store_iban) {
	    checkDisposed();
		_persistence_set_store_iban(store_iban);
	}

	public String getStore_konto() {
	    checkDisposed();
		return _persistence_get_store_konto();
	}

	public void setStore_konto(final String store_konto) {
	    checkDisposed();
		_persistence_set_store_konto(store_konto);
	}

	public String getWs_Host() {
	    checkDisposed();
		return _persistence_get_ws_Host();
	}

	// Host text is stored as given; no format or reachability check happens in this class.
	public void setWs_Host(final String ws_Host) {
	    checkDisposed();
		_persistence_set_ws_Host(ws_Host);
	}

	public int getWs_Port() {
	    checkDisposed();
		return _persistence_get_ws_Port();
	}

	// Any int is stored, including 0 and negative values; there is no port range check here.
	public void setWs_Port(final int ws_Port) {
	    checkDisposed();
		_persistence_set_ws_Port(ws_Port);
	}

	public String getWs_Service() {
	    checkDisposed();
		return _persistence_get_ws_Service();
	}

	public void setWs_Service(final String ws_Service) {
	    checkDisposed();
		_persistence_set_ws_Service(ws_Service);
	}

	public String getWs_Separator() {
	    checkDisposed();
		return _persistence_get_ws_Separator();
	}

	public void setWs_Separator(final String ws_Separator) {
	    checkDisposed();
		_persistence_set_ws_Separator(ws_Separator);
	}

	public WebService getWsIn() {
	    checkDisposed();
		return _persistence_get_wsIn();
	}

	// Plain one-sided write, as for wsOut and wsCredit. Unlike setAddress or setCurrency, nothing
	// is called on the WebService.
	public void setWsIn(final WebService wsIn) {
	    checkDisposed();
		_persistence_set_wsIn(wsIn);
	}

	public WebService getWsOut() {
	    checkDisposed();
		return _persistence_get_wsOut();
	}

	public void setWsOut(final WebService wsOut) {
	    checkDisposed();
		_persistence_set_wsOut(wsOut);
	}

	public WebService getWsCredit() {
	    checkDisposed();
		return _persistence_get_wsCredit();
	}

	public void setWsCredit(final WebService wsCredit) {
	    checkDisposed();
		_persistence_set_wsCredit(wsCredit);
	}
	
	public Currency getCurrency() {
	    checkDisposed();
		return _persistence_get_currency();
	}

	// Two-sided like setAddress: the old Currency drops this store through
	// internalRemoveFromStores, and the new one adds it through internalAddToStores.
	public void setCurrency(final Currency currency) {
	    checkDisposed();
		if(this._persistence_get_currency() != null ){
			this._persistence_get_currency().internalRemoveFromStores(this);
		}
		internalSetCurrency(currency);
		if(this._persistence_get_currency()!= null ){
			this._persistence_get_currency().internalAddToStores(this);
		}
	}

	public void internalSetCurrency(final Currency currency) {
		_persistence_set_currency(currency);
	}
	
  	public Mcustomer getCash_customer() {
  	    checkDisposed();
  		return _persistence_get_cash_customer();
  	}

  	// Uses the customer's Stores methods, the same pair of names that address, company, store
  	// group and currency use.
  	public void setCash_customer(final Mcustomer cash_customer) {
  	    checkDisposed();
  		if(this._persistence_get_cash_customer() != null ){
  			this._persistence_get_cash_customer().internalRemoveFromStores(this);
  		}
  		internalSetCash_customer(cash_customer);
  		if(this._persistence_get_cash_customer()!= null ){
  			this._persistence_get_cash_customer().internalAddToStores(this);
  		}
  	}

  	public void internalSetCash_customer(final Mcustomer cash_customer) {
  		_persistence_set_cash_customer(cash_customer);
  	}

  	public Mcustomer getCustomer() {
  	    checkDisposed();
  		return _persistence_get_customer();
  	}

  	// Uses internalRemoveFromOfStore and internalAddToOfStore, which belong to a different list on
  	// Mcustomer than the one setCash_customer updates.
  	public void setCustomer(final Mcustomer customer) {
  	    checkDisposed();
  		if( this._persistence_get_customer() != null ){
  			this._persistence_get_customer().internalRemoveFromOfStore( this );
  		}
  		internalSetCustomer( customer );
  		if( this._persistence_get_customer() != null ){
  			this._persistence_get_customer().internalAddToOfStore( this );
  		}
  	}	

  	// One-sided write with no disposal check; the customer's OfStore list is unchanged.
  	public void internalSetCustomer( final Mcustomer customer ) {
          _persistence_set_customer( customer );
  	}

	public int getEarliestAutoSwitchDay() {
	    checkDisposed();
		return _persistence_get_earliestAutoSwitchDay();
	}

	public void setEarliestAutoSwitchDay(final int earliestAutoSwitchDay) {
	    checkDisposed();
		_persistence_set_earliestAutoSwitchDay(earliestAutoSwitchDay);
	}

	public int getNextDaysEarliestStart() {
	    checkDisposed();
		return _persistence_get_nextDaysEarliestStart();
	}

	public void setNextDaysEarliestStart(final int nextDaysEarliestStart) {
	    checkDisposed();
		_persistence_set_nextDaysEarliestStart(nextDaysEarliestStart);
	}

	public int getPreviousDaysLatestEnd() {
	    checkDisposed();
		return _persistence_get_previousDaysLatestEnd();
	}

	public void setPreviousDaysLatestEnd(final int previousDaysLatestEnd) {
	    checkDisposed();
		_persistence_set_previousDaysLatestEnd(previousDaysLatestEnd);
	}
	
	// Returns the primitive value, so an unset flag reads as false and never as null.
	public boolean getBundlePricesScale() {
	    checkDisposed();
	    	return _persistence_get_bundlePricesScale();
	}
	
	public void setBundlePricesScale(final boolean bundlePricesScale) {
	    checkDisposed();
	    _persistence_set_bundlePricesScale(bundlePricesScale);
	}
	
	public boolean getRebateScanPerItem() {
	    checkDisposed();
	    	return _persistence_get_rebateScanPerItem();
	}
	
	public void setRebateScanPerItem(final boolean rebateScanPerItem) {
	    checkDisposed();
	    _persistence_set_rebateScanPerItem(rebateScanPerItem);
	}
	
	public boolean getCheck_BBD() {
	    checkDisposed();
	    	return _persistence_get_check_BBD();
	}
	
	public void setCheck_BBD(final boolean check_BBD) {
	    checkDisposed();
	    _persistence_set_check_BBD(check_BBD);
	}
	
  	public boolean getLicenceConfirmation() {
  	    checkDisposed();
  	    	return _persistence_get_licenceConfirmation();
  	}
  	
  	public void setLicenceConfirmation(final boolean licenceConfirmation) {
  	    checkDisposed();
  	    _persistence_set_licenceConfirmation(licenceConfirmation);
  	}
	
	public boolean getExternalArchive() {
	    checkDisposed();
	    	return _persistence_get_externalArchive();
	}
	
	public void setExternalArchive(final boolean externalArchive) {
	    checkDisposed();
	    _persistence_set_externalArchive(externalArchive);
	}

	public String getArchive() {
	    checkDisposed();
		return _persistence_get_archive();
	}

	public void setArchive(final String archive) {
	    checkDisposed();
		_persistence_set_archive(archive);
	}	
	
	// May return null. An unboxing caller such as double d = getMaxDepositForStaff() throws
	// NullPointerException when no limit is stored.
	public Double getMaxDepositForStaff() {
	    checkDisposed();
		return _persistence_get_maxDepositForStaff();
	}

	public void setMaxDepositForStaff(final Double maxDepositForStaff) {
	    checkDisposed();
		_persistence_set_maxDepositForStaff(maxDepositForStaff);
	}
		
	public String getStoresalutation() {
	    checkDisposed();
		return _persistence_get_storesalutation();
	}

	public void setStoresalutation(final String storesalutation) {
	    checkDisposed();
		_persistence_set_storesalutation(storesalutation);
	}
	
 	public String getStorepayement() {
 	    checkDisposed();
 		return _persistence_get_storepayement();
 	}

 	public void setStorepayement(final String storepayement) {
 	    checkDisposed();
 		_persistence_set_storepayement(storepayement);
 	}	
	
	public String getIfsNumber() {
	    checkDisposed();
		return _persistence_get_ifsNumber();
	}

	public void setIfsNumber(final String ifsNumber) {
	    checkDisposed();
		_persistence_set_ifsNumber(ifsNumber);
	}
	
	public String getBioControl() {
	    checkDisposed();
		return _persistence_get_bioControl();
	}

	public void setBioControl(final String bioControl) {
	    checkDisposed();
		_persistence_set_bioControl(bioControl);
	}

	public String getVerterinaryControlNo() {
	    checkDisposed();
		return _persistence_get_verterinaryControlNo();
	}

	public void setVerterinaryControlNo(final String verterinaryControlNo) {
	    checkDisposed();
		_persistence_set_verterinaryControlNo(verterinaryControlNo);
	}	
	
	public String getAuthorizedExporter() {
	    checkDisposed();
		return _persistence_get_authorizedExporter();
	}

	public void setAuthorizedExporter(final String authorizedExporter) {
	    checkDisposed();
		_persistence_set_authorizedExporter(authorizedExporter);
	}

	public String getCertifiedExporter() {
	    checkDisposed();
		return _persistence_get_certifiedExporter();
	}

	public void setCertifiedExporter(final String certifiedExporter) {
	    checkDisposed();
		_persistence_set_certifiedExporter(certifiedExporter);
	}
	
	public String getStore_logo() {
	    checkDisposed();
		return _persistence_get_store_logo();
	}

	public void setStore_logo(final String store_logo) {
	    checkDisposed();
		_persistence_set_store_logo(store_logo);
	}
	
	public String getStore_ustid() {
	    checkDisposed();
		return _persistence_get_store_ustid();
	}

	public void setStore_ustid(final String store_ustid) {
	    checkDisposed();
		_persistence_set_store_ustid(store_ustid);
	}

	public String getStore_managing_director() {
	    checkDisposed();
		return _persistence_get_store_managing_director();
	}

	public void setStore_managing_director(final String store_managing_director) {
	    checkDisposed();
		_persistence_set_store_managing_director(store_managing_director);
	}

	public String getStore_hrb() {
	    checkDisposed();
		return _persistence_get_store_hrb();
	}

	public void setStore_hrb(final String store_hrb) {
	    checkDisposed();
		_persistence_set_store_hrb(store_hrb);
	}

	/**
	 * returns an unmodifiable list of beepers
	 */
	public  List<Beeper>	getBeepers() {
		// Returns a read-only view of the live list, not a snapshot. Later additions through
		// internalAddToBeepers show up in it, and calling add or remove on the view throws
		// UnsupportedOperationException. On a store whose list is still null, this call first
		// creates and records an empty one.
		checkDisposed();
		return Collections.unmodifiableList(internalGetBeepers());
	}

	/**
	 * sets the list of beepers
	 */
	public void setBeepers(final List<Beeper>	beepers) {
		// Iterates over a copy, so changes made to the live list while beepers are detached cannot
		// disturb the loop. There is no disposal check here; the first removeFromBeepers or
		// addToBeepers call makes it. Example: old [b1,b2] and new [b2,b3] give setStore(null) on
		// b1 and b2, then setStore(this) on b2 and b3.
		for(Beeper oldElement : new ArrayList<>(this.internalGetBeepers())){
			removeFromBeepers(oldElement);
		};

		// A null list throws NullPointerException here, after every old beeper has already been
		// detached. A null element throws in addToBeepers. The list passed in is never stored;
		// only its elements are linked.
		for(Beeper newElement : beepers){
			addToBeepers(newElement);
		};
	}

	/**
	 * returns the modifiable list of beepers
	 */
	public  List<Beeper>	internalGetBeepers() {
	    // Creates the list on first use through the change-reporting setter, so callers never get
	    // null. The result is the modifiable backing list itself.
	    if(_persistence_get_beepers() == null){
		    _persistence_set_beepers(new java.util.ArrayList<Beeper>()); 
		}
		return _persistence_get_beepers();
	}

	/**
	 * adds a single beeper
	 */
	public void addToBeepers(final Beeper beeper) {
		checkDisposed();
		// Adds nothing to this entity directly: it sets the beeper's store, and only
		// internalAddToBeepers changes the local list. A null beeper throws NullPointerException.
		beeper.setStore(this);
	}

	/**
	 * removes a single beeper
	 */
	public void removeFromBeepers(final Beeper beeper) {
		checkDisposed();
		// Calls setStore(null) without checking that the beeper belongs to this store, so passing
		// another store's beeper detaches it from that store.
		beeper.setStore(null);
	}	
	
	
	public void internalAddToBeepers(final Beeper beeper) {
		// Null is ignored, but duplicates are not checked: adding the same beeper twice leaves two
		// entries.
		if(beeper == null){
			return;
		}
		this.internalGetBeepers().add(beeper);
	}

	public void internalRemoveFromBeepers(final Beeper beeper) {
		// Removes only the first equal entry. A beeper that is not in the list, or null, leaves
		// the list unchanged.
		this.internalGetBeepers().remove(beeper);
	}

	/**
	 * returns an unmodifiable list of departments
	 */
	public  List<Department>	getDepartments() {
		checkDisposed();
		// Same view rules as getBeepers, applied to the Department list.
		return Collections.unmodifiableList(internalGetDepartments());
	}

	/**
	 * sets the list of departments
	 */
	public void setDepartments(final List<Department>	departments) {
		// Replaces the list by detaching every current department and then attaching each new one.
		// Later changes to the argument list have no effect on this store.
		for(Department oldElement : new ArrayList<>(this.internalGetDepartments())){
			removeFromDepartments(oldElement);
		};

		for(Department newElement : departments){
			addToDepartments(newElement);
		};
	}

	/**
	 * returns the modifiable list of departments
	 */
	public  List<Department>	internalGetDepartments() {
	    if(_persistence_get_departments() == null){
		    _persistence_set_departments(new java.util.ArrayList<Department>()); 
		}
		return _persistence_get_departments();
	}

	/**
	 * adds a single department
	 */
	public void addToDepartments(final Department department) {
		checkDisposed();
		// Department.setStore decides how the local list changes; this method only supplies the
		// target store.
		department.setStore(this);
	}

	/**
	 * removes a single department
	 */
	public void removeFromDepartments(final Department department) {
		checkDisposed();
		department.setStore(null);
	}	
	
	
	public void internalAddToDepartments(final Department department) {
		// Null is skipped, and there is no duplicate check before the add.
		if(department == null){
			return;
		}
		this.internalGetDepartments().add(department);
	}

	public void internalRemoveFromDepartments(final Department department) {
		// ArrayList.remove(Object) matches by equals, so an equal but distinct Department instance
		// is also removed.
		this.internalGetDepartments().remove(department);
	}

	/**
	 * returns an unmodifiable list of registers
	 */
	public  List<CashRegister>	getRegisters() {
		checkDisposed();
		// Read-only live view over the CashRegister list; it creates the list if it is still null.
		return Collections.unmodifiableList(internalGetRegisters());
	}

	/**
	 * sets the list of registers
	 */
	public void setRegisters(final List<CashRegister>	registers) {
		// Detaching comes before attaching, so a register in both the old and the new list ends up
		// attached: its setStore(this) call runs last.
		for(CashRegister oldElement : new ArrayList<>(this.internalGetRegisters())){
			removeFromRegisters(oldElement);
		};

		for(CashRegister newElement : registers){
			addToRegisters(newElement);
		};
	}

	/**
	 * returns the modifiable list of registers
	 */
	public  List<CashRegister>	internalGetRegisters() {
	    // Lazy creation is per list. A store that never touches its registers keeps this field
	    // null, and _persistence_get("registers") returns that null.
	    if(_persistence_get_registers() == null){
		    _persistence_set_registers(new java.util.ArrayList<CashRegister>()); 
		}
		return _persistence_get_registers();
	}

	/**
	 * adds a single cashRegister
	 */
	public void addToRegisters(final CashRegister cashRegister) {
		checkDisposed();
		// CashRegister.store owns the foreign key, so this call is what makes the change reach the
		// database.
		cashRegister.setStore(this);
	}

	/**
	 * removes a single cashRegister
	 */
	public void removeFromRegisters(final CashRegister cashRegister) {
		checkDisposed();
		// On a disposed store this throws before the register is touched.
		cashRegister.setStore(null);
	}	
	
	
	public void internalAddToRegisters(final CashRegister cashRegister) {
		if(cashRegister == null){
			return;
		}
		// Appends at the end, so the list keeps insertion order; no sorting happens here.
		this.internalGetRegisters().add(cashRegister);
	}

	public void internalRemoveFromRegisters(final CashRegister cashRegister) {
		this.internalGetRegisters().remove(cashRegister);
	}

	/**
	 * returns an unmodifiable list of drawers
	 */
	public  List<CashDrawer>	getDrawers() {
		checkDisposed();
		// Same read-only live view, over CashDrawer entries.
		return Collections.unmodifiableList(internalGetDrawers());
	}

	/**
	 * sets the list of drawers
	 */
	public void setDrawers(final List<CashDrawer>	drawers) {
		// An empty argument detaches every current drawer and attaches nothing.
		for(CashDrawer oldElement : new ArrayList<>(this.internalGetDrawers())){
			removeFromDrawers(oldElement);
		};

		for(CashDrawer newElement : drawers){
			addToDrawers(newElement);
		};
	}

	/**
	 * returns the modifiable list of drawers
	 */
	public  List<CashDrawer>	internalGetDrawers() {
	    // No disposal check, so this still works after dispose, unlike getDrawers.
	    if(_persistence_get_drawers() == null){
		    _persistence_set_drawers(new java.util.ArrayList<CashDrawer>()); 
		}
		return _persistence_get_drawers();
	}

	/**
	 * adds a single cashDrawer
	 */
	public void addToDrawers(final CashDrawer cashDrawer) {
		checkDisposed();
		// Leaves the local drawer list to CashDrawer.setStore and the internal methods.
		cashDrawer.setStore(this);
	}

	/**
	 * removes a single cashDrawer
	 */
	public void removeFromDrawers(final CashDrawer cashDrawer) {
		checkDisposed();
		cashDrawer.setStore(null);
	}	
	
	
	public void internalAddToDrawers(final CashDrawer cashDrawer) {
		// Null drawers are dropped silently.
		if(cashDrawer == null){
			return;
		}
		this.internalGetDrawers().add(cashDrawer);
	}

	public void internalRemoveFromDrawers(final CashDrawer cashDrawer) {
		// No disposal check; works on the raw list even after dispose.
		this.internalGetDrawers().remove(cashDrawer);
	}

	/**
	 * returns an unmodifiable list of orders
	 */
	public  List<COrder>	getOrders() {
		checkDisposed();
		// Read-only live view of the COrder list.
		return Collections.unmodifiableList(internalGetOrders());
	}

	/**
	 * sets the list of orders
	 */
	public void setOrders(final List<COrder>	orders) {
		// Orders are detached one by one through removeFromOrders, so each COrder gets
		// setStore(null) before any new order is attached.
		for(COrder oldElement : new ArrayList<>(this.internalGetOrders())){
			removeFromOrders(oldElement);
		};

		for(COrder newElement : orders){
			addToOrders(newElement);
		};
	}

	/**
	 * returns the modifiable list of orders
	 */
	public  List<COrder>	internalGetOrders() {
	    // The first call on a store whose list is null installs an empty ArrayList and reports
	    // that change.
	    if(_persistence_get_orders() == null){
		    _persistence_set_orders(new java.util.ArrayList<COrder>()); 
		}
		return _persistence_get_orders();
	}

	/**
	 * adds a single cOrder
	 */
	public void addToOrders(final COrder cOrder) {
		checkDisposed();
		// COrder.store is the owning side because of mappedBy, so the order is the one that gets
		// updated.
		cOrder.setStore(this);
	}

	/**
	 * removes a single cOrder
	 */
	public void removeFromOrders(final COrder cOrder) {
		checkDisposed();
		// Clears the order's store regardless of which store it was attached to.
		cOrder.setStore(null);
	}	
	
	
	public void internalAddToOrders(final COrder cOrder) {
		if(cOrder == null){
			// Null is ignored; an order already present is added again.
			return;
		}
		this.internalGetOrders().add(cOrder);
	}

	public void internalRemoveFromOrders(final COrder cOrder) {
		this.internalGetOrders().remove(cOrder);
	}

	/**
	 * returns an unmodifiable list of slipanalysises
	 */
	public  List<SlipAnalysis>	getSlipanalysises() {
		checkDisposed();
		// Read-only live view of the SlipAnalysis list.
		return Collections.unmodifiableList(internalGetSlipanalysises());
	}

	/**
	 * sets the list of slipanalysises
	 */
	public void setSlipanalysises(final List<SlipAnalysis>	slipanalysises) {
		// The copy protects the loop from changes to the live list. A null argument throws only
		// after the old entries are detached.
		for(SlipAnalysis oldElement : new ArrayList<>(this.internalGetSlipanalysises())){
			removeFromSlipanalysises(oldElement);
		};

		for(SlipAnalysis newElement : slipanalysises){
			addToSlipanalysises(newElement);
		};
	}

	/**
	 * returns the modifiable list of slipanalysises
	 */
	public  List<SlipAnalysis>	internalGetSlipanalysises() {
	    if(_persistence_get_slipanalysises() == null){
		    // Never returns null; the new empty list is installed through
		    // _persistence_set_slipanalysises.
		    _persistence_set_slipanalysises(new java.util.ArrayList<SlipAnalysis>()); 
		}
		return _persistence_get_slipanalysises();
	}

	/**
	 * adds a single slipAnalysis
	 */
	public void addToSlipanalysises(final SlipAnalysis slipAnalysis) {
		checkDisposed();
		// Sets the slip analysis's store to this instance; the local list is changed only through
		// the internal methods.
		slipAnalysis.setStore(this);
	}

	/**
	 * removes a single slipAnalysis
	 */
	public void removeFromSlipanalysises(final SlipAnalysis slipAnalysis) {
		checkDisposed();
		// Detaches by setting the analysis's store to null, with no membership check.
		slipAnalysis.setStore(null);
	}	
	
	
	public void internalAddToSlipanalysises(final SlipAnalysis slipAnalysis) {
		// A null analysis is skipped before the list is created or touched.
		if(slipAnalysis == null){
			return;
		}
		this.internalGetSlipanalysises().add(slipAnalysis);
	}

	public void internalRemoveFromSlipanalysises(final SlipAnalysis slipAnalysis) {
		// Removes the first matching entry by equals; a missing entry is a no-op.
		this.internalGetSlipanalysises().remove(slipAnalysis);
	}

	/**
	 * returns an unmodifiable list of draweranalysises
	 */
	public  List<DrawerAnalysis>	getDraweranalysises() {
		checkDisposed();
		// Read-only live view of the DrawerAnalysis list.
		return Collections.unmodifiableList(internalGetDraweranalysises());
	}

	/**
	 * sets the list of draweranalysises
	 */
	public void setDraweranalysises(final List<DrawerAnalysis>	draweranalysises) {
		// Each old entry is detached through removeFromDraweranalysises, which checks disposal on
		// every call.
		for(DrawerAnalysis oldElement : new ArrayList<>(this.internalGetDraweranalysises())){
			removeFromDraweranalysises(oldElement);
		};

		for(DrawerAnalysis newElement : draweranalysises){
			addToDraweranalysises(newElement);
		};
	}

	/**
	 * returns the modifiable list of draweranalysises
	 */
	public  List<DrawerAnalysis>	internalGetDraweranalysises() {
	    if(_persistence_get_draweranalysises() == null){
		    // Lazily creates the backing list, which is then shared with
		    // _persistence_get("draweranalysises").
		    _persistence_set_draweranalysises(new java.util.ArrayList<DrawerAnalysis>()); 
		}
		return _persistence_get_draweranalysises();
	}

	/**
	 * adds a single drawerAnalysis
	 */
	public void addToDraweranalysises(final DrawerAnalysis drawerAnalysis) {
		checkDisposed();
		// The DrawerAnalysis side receives the store; this list is not touched here.
		drawerAnalysis.setStore(this);
	}

	/**
	 * removes a single drawerAnalysis
	 */
	public void removeFromDraweranalysises(final DrawerAnalysis drawerAnalysis) {
		checkDisposed();
		// Any DrawerAnalysis passed in is detached, whether or not it is in this list.
		drawerAnalysis.setStore(null);
	}	
	
	
	public void internalAddToDraweranalysises(final DrawerAnalysis drawerAnalysis) {
		// Null is skipped; duplicates are kept.
		if(drawerAnalysis == null){
			return;
		}
		this.internalGetDraweranalysises().add(drawerAnalysis);
	}

	public void internalRemoveFromDraweranalysises(final DrawerAnalysis drawerAnalysis) {
		// No disposal check and no notification; it changes the raw list directly.
		this.internalGetDraweranalysises().remove(drawerAnalysis);
	}

	/**
	 * returns an unmodifiable list of closeColumns
	 */
	public  List<DrawerCurrencyColumn>	getCloseColumns() {
		checkDisposed();
		// Read-only live view of the DrawerCurrencyColumn list.
		return Collections.unmodifiableList(internalGetCloseColumns());
	}

	/**
	 * sets the list of closeColumns
	 */
	public void setCloseColumns(final List<DrawerCurrencyColumn>	closeColumns) {
		// Replaces the close columns by detaching each current one and then attaching each given
		// one, in the order given.
		for(DrawerCurrencyColumn oldElement : new ArrayList<>(this.internalGetCloseColumns())){
			removeFromCloseColumns(oldElement);
		};

		for(DrawerCurrencyColumn newElement : closeColumns){
			addToCloseColumns(newElement);
		};
	}

	/**
	 * returns the modifiable list of closeColumns
	 */
	public  List<DrawerCurrencyColumn>	internalGetCloseColumns() {
	    if(_persistence_get_closeColumns() == null){
		    // Creates the list if absent, through the change-reporting setter.
		    _persistence_set_closeColumns(new java.util.ArrayList<DrawerCurrencyColumn>()); 
		}
		return _persistence_get_closeColumns();
	}

	/**
	 * adds a single drawerCurrencyColumn
	 */
	public void addToCloseColumns(final DrawerCurrencyColumn drawerCurrencyColumn) {
		checkDisposed();
		// A null column throws NullPointerException at setStore.
		drawerCurrencyColumn.setStore(this);
	}

	/**
	 * removes a single drawerCurrencyColumn
	 */
	public void removeFromCloseColumns(final DrawerCurrencyColumn drawerCurrencyColumn) {
		checkDisposed();
		// Sets the column's store to null without checking membership.
		drawerCurrencyColumn.setStore(null);
	}	
	
	
	public void internalAddToCloseColumns(final DrawerCurrencyColumn drawerCurrencyColumn) {
		// Null is ignored; a repeated add creates a second entry.
		if(drawerCurrencyColumn == null){
			return;
		}
		this.internalGetCloseColumns().add(drawerCurrencyColumn);
	}

	public void internalRemoveFromCloseColumns(final DrawerCurrencyColumn drawerCurrencyColumn) {
		// Removes the first equal column; other copies stay in the list.
		this.internalGetCloseColumns().remove(drawerCurrencyColumn);
	}

	/**
	 * returns an unmodifiable list of expenses
	 */
	public  List<Mexpense_fact>	getExpenses() {
		checkDisposed();
		// Read-only live view of the Mexpense_fact list.
		return Collections.unmodifiableList(internalGetExpenses());
	}

	/**
	 * sets the list of expenses
	 */
	public void setExpenses(final List<Mexpense_fact>	expenses) {
		// A null argument throws only after every old expense has been detached.
		for(Mexpense_fact oldElement : new ArrayList<>(this.internalGetExpenses())){
			removeFromExpenses(oldElement);
		};

		for(Mexpense_fact newElement : expenses){
			addToExpenses(newElement);
		};
	}

	/**
	 * returns the modifiable list of expenses
	 */
	public  List<Mexpense_fact>	internalGetExpenses() {
	    if(_persistence_get_expenses() == null){
		    // Returns the same backing list on every call once it has been created.
		    _persistence_set_expenses(new java.util.ArrayList<Mexpense_fact>()); 
		}
		return _persistence_get_expenses();
	}

	/**
	 * adds a single mexpense_fact
	 */
	public void addToExpenses(final Mexpense_fact mexpense_fact) {
		checkDisposed();
		// The expense row's store field is the owning side and is set here.
		mexpense_fact.setStore(this);
	}

	/**
	 * removes a single mexpense_fact
	 */
	public void removeFromExpenses(final Mexpense_fact mexpense_fact) {
		checkDisposed();
		// Clears the expense's store even if it belonged to another store.
		mexpense_fact.setStore(null);
	}	
	
	
	public void internalAddToExpenses(final Mexpense_fact mexpense_fact) {
		// Null is ignored; there is no duplicate check.
		if(mexpense_fact == null){
			return;
		}
		this.internalGetExpenses().add(mexpense_fact);
	}

	public void internalRemoveFromExpenses(final Mexpense_fact mexpense_fact) {
		// Removal by equals; an absent entry leaves the list unchanged.
		this.internalGetExpenses().remove(mexpense_fact);
	}

	/**
	 * returns an unmodifiable list of sales
	 */
	public  List<Msales_fact>	getSales() {
		checkDisposed();
		// Read-only live view of the Msales_fact list.
		return Collections.unmodifiableList(internalGetSales());
	}

	/**
	 * sets the list of sales
	 */
	public void setSales(final List<Msales_fact>	sales) {
		// Detach-then-attach order means a sales fact present in both lists stays attached to this
		// store.
		for(Msales_fact oldElement : new ArrayList<>(this.internalGetSales())){
			removeFromSales(oldElement);
		};

		for(Msales_fact newElement : sales){
			addToSales(newElement);
		};
	}

	/**
	 * returns the modifiable list of sales
	 */
	public  List<Msales_fact>	internalGetSales() {
	    if(_persistence_get_sales() == null){
		    // First use installs an empty ArrayList and reports the change from null.
		    _persistence_set_sales(new java.util.ArrayList<Msales_fact>()); 
		}
		return _persistence_get_sales();
	}

	/**
	 * adds a single msales_fact
	 */
	public void addToSales(final Msales_fact msales_fact) {
		checkDisposed();
		// Hands the link to Msales_fact.setStore.
		msales_fact.setStore(this);
	}

	/**
	 * removes a single msales_fact
	 */
	public void removeFromSales(final Msales_fact msales_fact) {
		checkDisposed();
		// Detaches without checking which store the fact belonged to.
		msales_fact.setStore(null);
	}	
	
	
	public void internalAddToSales(final Msales_fact msales_fact) {
		// Null is skipped before the list is touched.
		if(msales_fact == null){
			return;
		}
		this.internalGetSales().add(msales_fact);
	}

	public void internalRemoveFromSales(final Msales_fact msales_fact) {
		// Removes the first equal entry only.
		this.internalGetSales().remove(msales_fact);
	}

	/**
	 * returns an unmodifiable list of inventories
	 */
	public  List<Minventory_fact>	getInventories() {
		checkDisposed();
		// Read-only live view of the Minventory_fact list.
		return Collections.unmodifiableList(internalGetInventories());
	}

	/**
	 * sets the list of inventories
	 */
	public void setInventories(final List<Minventory_fact>	inventories) {
		// An empty argument detaches all inventories and adds none.
		for(Minventory_fact oldElement : new ArrayList<>(this.internalGetInventories())){
			removeFromInventories(oldElement);
		};

		for(Minventory_fact newElement : inventories){
			addToInventories(newElement);
		};
	}

	/**
	 * returns the modifiable list of inventories
	 */
	public  List<Minventory_fact>	internalGetInventories() {
	    if(_persistence_get_inventories() == null){
		    // Never null after this call.
		    _persistence_set_inventories(new java.util.ArrayList<Minventory_fact>()); 
		}
		return _persistence_get_inventories();
	}

	/**
	 * adds a single minventory_fact
	 */
	public void addToInventories(final Minventory_fact minventory_fact) {
		checkDisposed();
		// The inventory fact's store is set to this store.
		minventory_fact.setStore(this);
	}

	/**
	 * removes a single minventory_fact
	 */
	public void removeFromInventories(final Minventory_fact minventory_fact) {
		checkDisposed();
		// Passing an inventory of another store detaches it from that store.
		minventory_fact.setStore(null);
	}	
	
	
	public void internalAddToInventories(final Minventory_fact minventory_fact) {
		// Null is ignored; duplicates are appended.
		if(minventory_fact == null){
			return;
		}
		this.internalGetInventories().add(minventory_fact);
	}

	public void internalRemoveFromInventories(final Minventory_fact minventory_fact) {
		// No disposal check; it changes the raw list directly.
		this.internalGetInventories().remove(minventory_fact);
	}

	/**
	 * returns an unmodifiable list of entrances
	 */
	public  List<Entrance>	getEntrances() {
		checkDisposed();
		// Read-only live view of the Entrance list.
		return Collections.unmodifiableList(internalGetEntrances());
	}

	/**
	 * sets the list of entrances
	 */
	public void setEntrances(final List<Entrance>	entrances) {
		// The last child list with the copy-then-detach replace pattern; the argument list itself
		// is never kept.
		for(Entrance oldElement : new ArrayList<>(this.internalGetEntrances())){
			removeFromEntrances(oldElement);
		};

		for(Entrance newElement : entrances){
			addToEntrances(newElement);
		};
	}

	/**
	 * returns the modifiable list of entrances
	 */
	public  List<Entrance>	internalGetEntrances() {
	    if(_persistence_get_entrances() == null){
		    // Lazily creates the Entrance list through the change-reporting setter.
		    _persistence_set_entrances(new java.util.ArrayList<Entrance>()); 
		}
		return _persistence_get_entrances();
	}

	/**
	 * adds a single entrance
	 */
	public void addToEntrances(final Entrance entrance) {
		checkDisposed();
		// Entrance.setStore receives this store.
		entrance.setStore(this);
	}

	/**
	 * removes a single entrance
	 */
	public void removeFromEntrances(final Entrance entrance) {
		checkDisposed();
		// Detaches any Entrance passed in, with no membership check.
		entrance.setStore(null);
	}	
	

	
	public void internalAddToEntrances(final Entrance entrance) {
		// Null is skipped; a repeated add gives a second entry.
		if(entrance == null){
			return;
		}
		this.internalGetEntrances().add(entrance);
	}

	public void internalRemoveFromEntrances(final Entrance entrance) {
		// Removal by equals; a missing entry is a no-op.
		this.internalGetEntrances().remove(entrance);
	}
	
	// replaces missing text values with a blank after loading
	@PostLoad
	public String store_country_function(){
		// Starts null and becomes a single space only when store_hrb was missing, so the returned
		// value reports on that one column alone.
		String result = null;
		
		  	// Each missing text column gets a single space through the change-reporting setter.
		  	// After a load, these seventeen columns therefore read non-null; store_state,
		  	// store_fax, store_type and the other text columns are left as loaded.
		  	if(_persistence_get_store_name() == null)
		  			_persistence_set_store_name(" ");
		  	if(_persistence_get_store_street_address() == null)
		  			_persistence_set_store_street_address(" ");
		  	if(_persistence_get_store_city() == null)
		  			_persistence_set_store_city(" ");
		  	if(_persistence_get_store_postal_code() == null)
		  			_persistence_set_store_postal_code(" ");
		  	if(_persistence_get_store_manager() == null)
		  			_persistence_set_store_manager(" ");
		  	if(_persistence_get_store_phone() == null)
		  			_persistence_set_store_phone(" ");
		  	if(_persistence_get_store_mail() == null)
		  			_persistence_set_store_mail(" ");
		  	if(_persistence_get_store_url() == null)
		  			_persistence_set_store_url(" ");
		  	// store_country is blanked here, but the separate Country reference is left as loaded.
		  	if(_persistence_get_store_country() == null)
		  			_persistence_set_store_country(" ");
		  	if(_persistence_get_store_bearbeiter() == null)
		  			_persistence_set_store_bearbeiter(" ");
		  	if(_persistence_get_store_bic() == null)
		  			_persistence_set_store_bic(" ");
		  	if(_persistence_get_store_iban() == null)
		  			_persistence_set_store_iban(" ");
		  	if(_persistence_get_store_blz() == null)
		  			_persistence_set_store_blz(" ");
		  	if(_persistence_get_store_konto() == null)
		  			_persistence_set_store_konto(" ");
		  	if(_persistence_get_store_bank() == null)
	  			_persistence_set_store_bank(" ");
		  	if(_persistence_get_store_ustid() == null)
   			_persistence_set_store_ustid(" ");
		  	// Only this last check also sets the result. A row with store_name NULL and store_hrb
		  	// 'X' gets its name blanked and returns null; a row with store_hrb NULL returns a
		  	// single space.
		  	if(_persistence_get_store_hrb() == null) {
   			_persistence_set_store_hrb(" ");
   			result = " ";
		  	}

		// Either null or " ", as traced above; the other blanked columns never affect the returned
		// value.
		return result;
	}
	
	public String getArchiveDescription() {
		checkDisposed();
		return _persistence_get_archiveDescription();
	}

	public void setArchiveDescription(final String archiveDescription) {
		checkDisposed();
		_persistence_set_archiveDescription(archiveDescription);
	}

	public StoreGroup getAwardProgram() {
		checkDisposed();
		return _persistence_get_awardProgram();
	}

	// One-sided write; the StoreGroup receives no call, unlike in setStore_group.
	public void setAwardProgram(final StoreGroup awardProgram) {
		checkDisposed();
		_persistence_set_awardProgram(awardProgram);
	}

	public String getCompanyExtension() {
		checkDisposed();
		return _persistence_get_companyExtension();
	}

	public void setCompanyExtension(final String companyExtension) {
		checkDisposed();
		_persistence_set_companyExtension(companyExtension);
	}

	public Country getCountry() {
		checkDisposed();
		return _persistence_get_country();
	}

	// One-sided write; the free-text store_country column keeps its own value.
	public void setCountry(final Country country) {
		checkDisposed();
		_persistence_set_country(country);
	}

	public String getExportAccounting() {
		checkDisposed();
		return _persistence_get_exportAccounting();
	}

	public void setExportAccounting(final String exportAccounting) {
		checkDisposed();
		_persistence_set_exportAccounting(exportAccounting);
	}

	public String getExternalId() {
		checkDisposed();
		return _persistence_get_externalId();
	}

	public void setExternalId(final String externalId) {
		checkDisposed();
		_persistence_set_externalId(externalId);
	}

	public Account getImpersonalAccount() {
		checkDisposed();
		return _persistence_get_impersonalAccount();
	}

	// One-sided write of the Account link; impersonalAccount, proceedsAccount and staffAccount can
	// all point at the same Account.
	public void setImpersonalAccount(final Account impersonalAccount) {
		checkDisposed();
		_persistence_set_impersonalAccount(impersonalAccount);
	}

	public String getImportInvoice() {
		checkDisposed();
		return _persistence_get_importInvoice();
	}

	public void setImportInvoice(final String importInvoice) {
		checkDisposed();
		_persistence_set_importInvoice(importInvoice);
	}

	public String getImportShop() {
		checkDisposed();
		return _persistence_get_importShop();
	}

	public void setImportShop(final String importShop) {
		checkDisposed();
		_persistence_set_importShop(importShop);
	}

	public Account getProceedsAccount() {
		checkDisposed();
		return _persistence_get_proceedsAccount();
	}

	// Writes only the proceeds role; the other Account links stay as they were.
	public void setProceedsAccount(final Account proceedsAccount) {
		checkDisposed();
		_persistence_set_proceedsAccount(proceedsAccount);
	}

	public boolean getScaleBundlePrice() {
		checkDisposed();
		return _persistence_get_scaleBundlePrice();
	}

	// Writes SCALE_BUNDLE_PRICE only; setBundlePricesScale is the accessor for the other column.
	public void setScaleBundlePrice(final boolean scaleBundlePrice) {
		checkDisposed();
		_persistence_set_scaleBundlePrice(scaleBundlePrice);
	}

	public Account getStaffAccount() {
		checkDisposed();
		return _persistence_get_staffAccount();
	}

	public void setStaffAccount(final Account staffAccount) {
		checkDisposed();
		_persistence_set_staffAccount(staffAccount);
	}

	public String getStore_footer() {
		checkDisposed();
		return _persistence_get_store_footer();
	}

	public void setStore_footer(final String store_footer) {
		checkDisposed();
		_persistence_set_store_footer(store_footer);
	}

	public java.util.Date getTotalizeWithdrawalsUntil() {
		checkDisposed();
		return _persistence_get_totalizeWithdrawalsUntil();
	}

	// Stores the caller's Date object. Changing that Date later changes this field without any
	// change report.
	public void setTotalizeWithdrawalsUntil(final java.util.Date totalizeWithdrawalsUntil) {
		checkDisposed();
		_persistence_set_totalizeWithdrawalsUntil(totalizeWithdrawalsUntil);
	}

	public WebService getWsAccounting() {
		checkDisposed();
		return _persistence_get_wsAccounting();
	}

	public void setWsAccounting(final WebService wsAccounting) {
		checkDisposed();
		_persistence_set_wsAccounting(wsAccounting);
	}

	public WebService getWsAdvance() {
		checkDisposed();
		return _persistence_get_wsAdvance();
	}

	public void setWsAdvance(final WebService wsAdvance) {
		checkDisposed();
		_persistence_set_wsAdvance(wsAdvance);
	}

	public WebService getWsCashier() {
		checkDisposed();
		return _persistence_get_wsCashier();
	}

	public void setWsCashier(final WebService wsCashier) {
		checkDisposed();
		_persistence_set_wsCashier(wsCashier);
	}

	public WebService getWsClose() {
		checkDisposed();
		return _persistence_get_wsClose();
	}

	public void setWsClose(final WebService wsClose) {
		checkDisposed();
		_persistence_set_wsClose(wsClose);
	}

	public WebService getWsCustomer() {
		checkDisposed();
		return _persistence_get_wsCustomer();
	}

	public void setWsCustomer(final WebService wsCustomer) {
		checkDisposed();
		_persistence_set_wsCustomer(wsCustomer);
	}

	public WebService getWsInvoice() {
		checkDisposed();
		return _persistence_get_wsInvoice();
	}

	public void setWsInvoice(final WebService wsInvoice) {
		checkDisposed();
		_persistence_set_wsInvoice(wsInvoice);
	}

	public WebService getWsInvoicePayed() {
		checkDisposed();
		return _persistence_get_wsInvoicePayed();
	}

	public void setWsInvoicePayed(final WebService wsInvoicePayed) {
		checkDisposed();
		// The last of the web-service links; like the other six, it writes only this side of the
		// link.
		_persistence_set_wsInvoicePayed(wsInvoicePayed);
	}

	// Runs before this store is deleted. It detaches every child in all twelve lists by calling
	// setStore(null), from beepers to entrances. The to-one links are left as they are,
	// super.preRemove is not called, and each removeFrom... call checks disposal, so deleting a
	// disposed store that still has children throws.
	@Override
	@PreRemove
	protected void preRemove() {
	    // Each loop walks a copy, so the live list can change during detaching without a
	    // ConcurrentModificationException.
	    for (Beeper oldElement : new ArrayList<>(this.internalGetBeepers())){
			removeFromBeepers(oldElement);
	
	    };
	    for (Department oldElement : new ArrayList<>(this.internalGetDepartments())){
			removeFromDepartments(oldElement);
	
	    };
	    for (CashRegister oldElement : new ArrayList<>(this.internalGetRegisters())){
			removeFromRegisters(oldElement);
	
	    };
	    for (CashDrawer oldElement : new ArrayList<>(this.internalGetDrawers())){
			removeFromDrawers(oldElement);
	
	    };
	    for (COrder oldElement : new ArrayList<>(this.internalGetOrders())){
			removeFromOrders(oldElement);
	
	    };
	    for (SlipAnalysis oldElement : new ArrayList<>(this.internalGetSlipanalysises())){
			removeFromSlipanalysises(oldElement);
	
	    };
	    for (DrawerAnalysis oldElement : new ArrayList<>(this.internalGetDraweranalysises())){
			removeFromDraweranalysises(oldElement);
	
	    };
	    for (DrawerCurrencyColumn oldElement : new ArrayList<>(this.internalGetCloseColumns())){
			removeFromCloseColumns(oldElement);
	
	    };
	    for (Mexpense_fact oldElement : new ArrayList<>(this.internalGetExpenses())){
			removeFromExpenses(oldElement);
	
	    };
	    for (Msales_fact oldElement : new ArrayList<>(this.internalGetSales())){
			removeFromSales(oldElement);
	
	    };
	    for (Minventory_fact oldElement : new ArrayList<>(this.internalGetInventories())){
			removeFromInventories(oldElement);
	
	    };
	    // Entrances are detached last; a failure in an earlier loop leaves them attached.
	    for (Entrance oldElement : new ArrayList<>(this.internalGetEntrances())){
			removeFromEntrances(oldElement);
	
	    };
		
	}

	// Runs on a fresh copy. After the superclass step, each non-null value holder is replaced by
	// its own clone, so changing a lazy reference on the copy does not write into the original's
	// holder.
	@Override
  	public Object _persistence_post_clone() {
    	super._persistence_post_clone();
		// A null holder is left null; it is created on demand by its initialize method later.
		if (_persistence_awardProgram_vh != null) {
			_persistence_awardProgram_vh = (WeavedAttributeValueHolderInterface) _persistence_awardProgram_vh.clone();
		}
		if (_persistence_country_vh != null) {
			_persistence_country_vh = (WeavedAttributeValueHolderInterface) _persistence_country_vh.clone();
		}
		if (_persistence_impersonalAccount_vh != null) {
			_persistence_impersonalAccount_vh = (WeavedAttributeValueHolderInterface) _persistence_impersonalAccount_vh.clone();
		}
		if (_persistence_proceedsAccount_vh != null) {
			_persistence_proceedsAccount_vh = (WeavedAttributeValueHolderInterface) _persistence_proceedsAccount_vh.clone();
		}
		if (_persistence_staffAccount_vh != null) {
			_persistence_staffAccount_vh = (WeavedAttributeValueHolderInterface) _persistence_staffAccount_vh.clone();
		}
		if (_persistence_wsAccounting_vh != null) {
			_persistence_wsAccounting_vh = (WeavedAttributeValueHolderInterface) _persistence_wsAccounting_vh.clone();
		}
		if (_persistence_wsAdvance_vh != null) {
			_persistence_wsAdvance_vh = (WeavedAttributeValueHolderInterface) _persistence_wsAdvance_vh.clone();
		}
		if (_persistence_wsCashier_vh != null) {
			_persistence_wsCashier_vh = (WeavedAttributeValueHolderInterface) _persistence_wsCashier_vh.clone();
		}
		if (_persistence_wsClose_vh != null) {
			_persistence_wsClose_vh = (WeavedAttributeValueHolderInterface) _persistence_wsClose_vh.clone();
		}
		if (_persistence_wsCustomer_vh != null) {
			_persistence_wsCustomer_vh = (WeavedAttributeValueHolderInterface) _persistence_wsCustomer_vh.clone();
		}
		if (_persistence_wsInvoice_vh != null) {
			_persistence_wsInvoice_vh = (WeavedAttributeValueHolderInterface) _persistence_wsInvoice_vh.clone();
		}
		if (_persistence_wsInvoicePayed_vh != null) {
			_persistence_wsInvoicePayed_vh = (WeavedAttributeValueHolderInterface) _persistence_wsInvoicePayed_vh.clone();
		}
    	// The holders for wsOut through customer are declared at the bottom of the class but are
    	// cloned the same way. A new lazy link needs an entry here too, or the copy would share
    	// its holder.
    	if (_persistence_wsOut_vh != null) {
      		_persistence_wsOut_vh = (WeavedAttributeValueHolderInterface) _persistence_wsOut_vh.clone();
    	}
    	if (_persistence_wsIn_vh != null) {
      		_persistence_wsIn_vh = (WeavedAttributeValueHolderInterface) _persistence_wsIn_vh.clone();
    	}
    	if (_persistence_wsCredit_vh != null) {
      		_persistence_wsCredit_vh = (WeavedAttributeValueHolderInterface) _persistence_wsCredit_vh.clone();
    	}
    	if (_persistence_company_vh != null) {
      		_persistence_company_vh = (WeavedAttributeValueHolderInterface) _persistence_company_vh.clone();
    	}
    	if (_persistence_currency_vh != null) {
      		_persistence_currency_vh = (WeavedAttributeValueHolderInterface) _persistence_currency_vh.clone();
    	}
    	if (_persistence_address_vh != null) {
      		_persistence_address_vh = (WeavedAttributeValueHolderInterface) _persistence_address_vh.clone();
    	}
    	if (_persistence_store_group_vh != null) {
      		_persistence_store_group_vh = (WeavedAttributeValueHolderInterface) _persistence_store_group_vh.clone();
    	}
    	if (_persistence_cash_customer_vh != null) {
      		_persistence_cash_customer_vh = (WeavedAttributeValueHolderInterface) _persistence_cash_customer_vh.clone();
    	}
    	if (_persistence_customer_vh != null) {
      		_persistence_customer_vh = (WeavedAttributeValueHolderInterface) _persistence_customer_vh.clone();
    	}
    	// The copy drops the inherited listener, fetch group, session and primary key, so it
    	// starts without the original's change tracking or identity.
    	_persistence_listener = null;
    	_persistence_fetchGroup = null;
    	_persistence_session = null;
        _persistence_primaryKey = null;
    	// Returns the same copy, not a new object.
    	return this;
  	}

  	@Override
  	public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject original) {
    	// Implements PersistenceObject._persistence_new by building the instance through the
    	// constructor that takes the source object, not the public no-argument one.
    	return new Mstore(original);
  	}

  	public Mstore(org.eclipse.persistence.internal.descriptors.PersistenceObject original) {
    	// Passes the source object to BaseUUID. No field of this class is copied here; they all
    	// start at their defaults.
    	super(original);
  	}
  	
  	// Reads an attribute by its Java field name and returns the raw field, with primitives boxed.
  	// There is no fetch check, disposal check or value-holder refresh. Names are compared with ==,
  	// so only the same String instance, such as an interned literal, matches; any other string
  	// goes to the superclass.
  	@Override
  	public Object _persistence_get(String name) {
    	// Collections come back exactly as stored: possibly null, and not wrapped as read-only.
    	if (name == "draweranalysises") {
      		return draweranalysises;
    	}
    	if (name == "externalArchive") {
      		return (externalArchive);
    	}
    	// Primitive fields are autoboxed, so ws_Port comes back as an Integer.
    	if (name == "ws_Port") {
      		return (ws_Port);
    	}
    	if (name == "store_postal_code") {
      		return store_postal_code;
    	}
    	if (name == "check_BBD") {
      		return (check_BBD);
    	}
    	if (name == "sales") {
      		return sales;
    	}
    	// For lazy links the raw field is returned, which can differ from the holder's value until
    	// an accessor syncs them. For example, it is null after _persistence_set_wsOut_vh installs
    	// an unresolved holder.
    	if (name == "wsOut") {
    		return wsOut;
    	}
    	if (name == "store_managing_director") {
      		return store_managing_director;
    	}
    	if (name == "inventories") {
      		return inventories;
    	}
    	if (name == "store_street_address") {
      		return store_street_address;
    	}
    	if (name == "wsIn") {
    		return wsIn;
    	}
    	if (name == "wsCredit") {
    		return wsCredit;
    	}
    	if (name == "registers") {
      		return registers;
    	}
    	if (name == "bundlePricesScale") {
      		return (bundlePricesScale);
    	}
    	if (name == "drawers") {
      		return drawers;
    	}
    	if (name == "store_mail") {
      		return store_mail;
    	}
    	if (name == "store_logo") {
      		return store_logo;
    	}
    	if (name == "archive") {
      		return archive;
    	}
    	if (name == "closeColumns") {
      		return closeColumns;
    	}
    	if (name == "store_type") {
      		return store_type;
    	}
    	if (name == "ifsNumber") {
      		return ifsNumber;
    	}
    	if (name == "store_bank") {
      		return store_bank;
    	}
    	if (name == "verterinaryControlNo") {
      		return verterinaryControlNo;
    	}
    	if (name == "store_number") {
      		return (store_number);
    	}
    	if (name == "licenceConfirmation") {
      		return (licenceConfirmation);
    	}
    	if (name == "orders") {
      		return orders;
    	}
    	if (name == "expenses") {
      		return expenses;
    	}
    	if (name == "store_bic") {
      		return store_bic;
    	}
    	if (name == "store_state") {
      		return store_state;
    	}
    	// maxDepositForStaff is already an object, so null is passed through as null.
    	if (name == "maxDepositForStaff") {
      		return maxDepositForStaff;
    	}
    	if (name == "beepers") {
      		return beepers;
    	}
    	if (name == "slipanalysises") {
      		return slipanalysises;
    	}
    	if (name == "storepayement") {
          return storepayement;
        }
    	if (name == "store_iban") {
      		return store_iban;
    	}
    	if (name == "store_blz") {
      		return store_blz;
    	}
    	if (name == "nextDaysEarliestStart") {
      		return (nextDaysEarliestStart);
    	}
    	if (name == "store_url") {
      		return store_url;
    	}
    	if (name == "rebateScanPerItem") {
      		return (rebateScanPerItem);
    	}
    	if (name == "store_phone") {
      		return store_phone;
    	}
    	if (name == "previousDaysLatestEnd") {
      		return (previousDaysLatestEnd);
    	}
    	if (name == "ws_Host") {
      		return ws_Host;
    	}
    	if (name == "store_konto") {
      		return store_konto;
    	}
    	if (name == "authorizedExporter") {
      		return authorizedExporter;
    	}
    	if (name == "store_name") {
      		return store_name;
    	}
    	if (name == "company") {
      		return company;
    	}
    	if (name == "currency") {
    		return currency;
    	}
    	if (name == "departments") {
      		return departments;
    	}
    	if (name == "entrances") {
      		return entrances;
    	}
    	if (name == "store_ustid") {
      		return store_ustid;
    	}
    	if (name == "store_manager") {
      		return store_manager;
    	}
    	if (name == "ws_Service") {
      		return ws_Service;
    	}
    	if (name == "storesalutation") {
          return storesalutation;
        }
    	if (name == "store_fax") {
      		return store_fax;
    	}
    	if (name == "store_city") {
      		return store_city;
    	}
    	if (name == "address") {
      		return address;
    	}
    	if (name == "store_hrb") {
      		return store_hrb;
    	}
    	if (name == "store_country") {
      		return store_country;
    	}
    	if (name == "store_group") {
      		return store_group;
    	}
    	if (name == "earliestAutoSwitchDay") {
      		return (earliestAutoSwitchDay);
    	}
    	if (name == "ws_Separator") {
      		return ws_Separator;
    	}
    	if (name == "certifiedExporter") {
      		return certifiedExporter;
    	}
    	if (name == "bioControl") {
          return bioControl;
        }
    	if (name == "store_bearbeiter") {
      		return store_bearbeiter;
    	}
    	if (name == "cash_customer") {
      		return cash_customer;
    	}
    	if (name == "customer") {
      		return customer;
    	}
		// The fields declared at the top of the class come after the others in this lookup but are
		// handled the same way.
		if (name == "archiveDescription") {
			return archiveDescription;
		}
		if (name == "awardProgram") {
			return awardProgram;
		}
		if (name == "companyExtension") {
			return companyExtension;
		}
		if (name == "country") {
			return country;
		}
		if (name == "exportAccounting") {
			return exportAccounting;
		}
		if (name == "externalId") {
			return externalId;
		}
		if (name == "impersonalAccount") {
			return impersonalAccount;
		}
		if (name == "importInvoice") {
			return importInvoice;
		}
		if (name == "importShop") {
			return importShop;
		}
		if (name == "proceedsAccount") {
			return proceedsAccount;
		}
		if (name == "scaleBundlePrice") {
			return scaleBundlePrice;
		}
		if (name == "staffAccount") {
			return staffAccount;
		}
		if (name == "store_footer") {
			return store_footer;
		}
		if (name == "totalizeWithdrawalsUntil") {
			return totalizeWithdrawalsUntil;
		}
		if (name == "wsAccounting") {
			return wsAccounting;
		}
		if (name == "wsAdvance") {
			return wsAdvance;
		}
		if (name == "wsCashier") {
			return wsCashier;
		}
		if (name == "wsClose") {
			return wsClose;
		}
		if (name == "wsCustomer") {
			return wsCustomer;
		}
		if (name == "wsInvoice") {
			return wsInvoice;
		}
		if (name == "wsInvoicePayed") {
			return wsInvoicePayed;
		}
	    // Unmatched names, such as attributes declared in BaseUUID, are passed to the superclass.
	    return super._persistence_get(name);        
  	}
  	
  	// Writes an attribute by field name directly, with no change report, disposal check or holder
  	// update. A value of the wrong type throws ClassCastException.
  	@Override
  	public void _persistence_set(String name, Object value) {
    	if (name == "draweranalysises") {
      		// The list object is stored as given, without copying, so the caller and this entity
      		// share it.
      		draweranalysises = ((java.util.List)value);
      		return;
    	}
    	if (name == "externalArchive") {
      		// Primitive attributes unbox the value, so a null Boolean or Integer throws
      		// NullPointerException.
      		externalArchive = ((Boolean)value).booleanValue();
      		return;
    	}
    	if (name == "ws_Port") {
      		ws_Port = ((Integer)value).intValue();
      		return;
    	}
    	if (name == "store_postal_code") {
      		store_postal_code = (String)value;
      		return;
    	}
    	if (name == "check_BBD") {
      		check_BBD = ((Boolean)value).booleanValue();
      		return;
    	}
    	if (name == "sales") {
      		sales = ((java.util.List)value);
      		return;
    	}
    	if (name == "wsOut") {
      		// Reference attributes go into the plain field only. If a holder already exists it
      		// keeps its old value, and the next _persistence_get_wsOut overwrites the field from
      		// the holder.
      		wsOut = ((WebService) value);
      		return;
    	}
    	if (name == "store_managing_director") {
      		store_managing_director = (String)value;
      		return;
    	}
    	if (name == "inventories") {
      		inventories = ((java.util.List)value);
      		return;
    	}
    	if (name == "store_street_address") {
      		store_street_address = (String)value;
      		return;
    	}
    	if (name == "wsIn") {
      		wsIn = (WebService) value;
      		return;
    	}
    	if (name == "wsCredit") {
      		wsCredit = (WebService) value;
      		return;
    	}
    	if (name == "registers") {
      		registers = ((java.util.List)value);
      		return;
    	}
    	if (name == "bundlePricesScale") {
      		bundlePricesScale = ((Boolean)value).booleanValue();
      		return;
    	}
    	if (name == "drawers") {
      		drawers = ((java.util.List)value);
      		return;
    	}
    	if (name == "store_mail") {
      		store_mail = (String)value;
      		return;
    	}
    	if (name == "store_logo") {
      		store_logo = (String)value;
      		return;
    	}
    	if (name == "archive") {
      		archive = (String)value;
      		return;
    	}
    	if (name == "closeColumns") {
      		closeColumns = ((java.util.List)value);
      		return;
    	}
    	if (name == "store_type") {
      		store_type = (String)value;
      		return;
    	}
    	if (name == "ifsNumber") {
      		ifsNumber = (String)value;
      		return;
    	}
    	if (name == "store_bank") {
      		store_bank = (String)value;
      		return;
    	}
    	if (name == "verterinaryControlNo") {
      		verterinaryControlNo = ((String)value);
      		return;
    	}
    	if (name == "store_number") {
      		store_number = ((Integer)value).intValue();
      		return;
    	}
    	if (name == "licenceConfirmation") {
      		licenceConfirmation = ((Boolean)value).booleanValue();
      		return;
    	}
    	if (name == "orders") {
      		orders = ((java.util.List)value);
      		return;
    	}
    	if (name == "expenses") {
      		expenses = ((java.util.List)value);
      		return;
    	}
    	if (name == "store_bic") {
      		store_bic = (String)value;
      		return;
    	}
    	if (name == "store_state") {
      		store_state = (String)value;
      		return;
    	}
    	if (name == "maxDepositForStaff") {
      		// A null Double is accepted here, unlike for the primitive columns.
      		maxDepositForStaff = ((Double)value);
      		return;
    	}
    	if (name == "beepers") {
      		beepers = ((java.util.List)value);
      		return;
    	}
    	if (name == "slipanalysises") {
      		slipanalysises = ((java.util.List)value);
      		return;
    	}
    	if (name == "storepayement") {
          storepayement = ((String)value);
          return;
        }
    	if (name == "store_iban") {
      		store_iban = (String)value;
      		return;
    	}
    	if (name == "store_blz") {
      		store_blz = (String)value;
      		return;
    	}
    	if (name == "nextDaysEarliestStart") {
      		nextDaysEarliestStart = ((Integer)value).intValue();
      		return;
    	}
    	if (name == "store_url") {
      		store_url = (String)value;
      		return;
    	}
    	if (name == "rebateScanPerItem") {
      		rebateScanPerItem = ((Boolean)value).booleanValue();
      		return;
    	}
    	if (name == "store_phone") {
      		store_phone = (String)value;
      		return;
    	}
    	if (name == "previousDaysLatestEnd") {
      		previousDaysLatestEnd = ((Integer)value).intValue();
      		return;
    	}
    	if (name == "ws_Host") {
      		ws_Host = ((String)value);
      		return;
    	}
    	if (name == "store_konto") {
      		store_konto = (String)value;
      		return;
    	}
    	if (name == "authorizedExporter") {
      		authorizedExporter = (String)value;
      		return;
    	}
    	if (name == "store_name") {
      		store_name = (String)value;
      		return;
    	}
    	// Bypasses setCompany, so the company's store list is not updated.
    	if (name == "company") {
      		company = ((Mcompany) value);
      		return;
    	}
    	if (name == "currency") {
      		currency = (Currency) value;
      		return;
    	}
    	if (name == "departments") {
      		departments = ((java.util.List)value);
      		return;
    	}
    	if (name == "entrances") {
      		entrances = ((java.util.List)value);
      		return;
    	}
    	if (name == "store_ustid") {
      		store_ustid = ((String)value);
      		return;
    	}
    	if (name == "store_manager") {
      		store_manager = (String)value;
      		return;
    	}
    	if (name == "ws_Service") {
      		ws_Service = (String)value;
      		return;
    	}
    	if (name == "storesalutation") {
          storesalutation = ((String)value);
          return;
        }
    	if (name == "store_fax") {
      		store_fax = (String)value;
      		return;
    	}
    	if (name == "store_city") {
      		store_city = (String)value;
      		return;
    	}
    	if (name == "address") {
      		address = ((Maddress) value);
      		return;
    	}
    	if (name == "store_hrb") {
      		store_hrb = ((String)value);
      		return;
    	}
    	if (name == "store_country") {
      		store_country = (String)value;
      		return;
    	}
    	if (name == "store_group") {
      		store_group = ((StoreGroup) value);
      		return;
    	}
    	if (name == "earliestAutoSwitchDay") {
      		earliestAutoSwitchDay = ((Integer)value).intValue();
      		return;
    	}
    	if (name == "ws_Separator") {
      		ws_Separator = (String)value;
      		return;
    	}
    	if (name == "certifiedExporter") {
      		certifiedExporter = (String)value;
      		return;
    	}
    	if (name == "bioControl") {
          bioControl = ((String)value);
          return;
        }
    	if (name == "store_bearbeiter") {
      		store_bearbeiter = (String)value;
      		return;
    	}
    	if (name == "cash_customer") {
      		cash_customer = ((Mcustomer) value);
      		return;
    	}
    	if (name == "customer") {
      		customer = ((Mcustomer) value);
      		return;
    	}
		if (name == "archiveDescription") {
			archiveDescription = (String) value;
			return;
		}
		if (name == "awardProgram") {
			awardProgram = (StoreGroup) value;
			return;
		}
		if (name == "companyExtension") {
			companyExtension = (String) value;
			return;
		}
		if (name == "country") {
			country = (Country) value;
			return;
		}
		if (name == "exportAccounting") {
			exportAccounting = (String) value;
			return;
		}
		if (name == "externalId") {
			externalId = (String) value;
			return;
		}
		if (name == "impersonalAccount") {
			impersonalAccount = (Account) value;
			return;
		}
		if (name == "importInvoice") {
			importInvoice = (String) value;
			return;
		}
		if (name == "importShop") {
			importShop = (String) value;
			return;
		}
		if (name == "proceedsAccount") {
			proceedsAccount = (Account) value;
			return;
		}
		if (name == "scaleBundlePrice") {
			// Assigned by auto-unboxing instead of booleanValue(); the effect is the same,
			// including NullPointerException on null.
			scaleBundlePrice = (Boolean) value;
			return;
		}
		if (name == "staffAccount") {
			staffAccount = (Account) value;
			return;
		}
		if (name == "store_footer") {
			store_footer = (String) value;
			return;
		}
		if (name == "totalizeWithdrawalsUntil") {
			// Keeps the given Date object itself; no copy is made.
			totalizeWithdrawalsUntil = (java.util.Date) value;
			return;
		}
		if (name == "wsAccounting") {
			wsAccounting = (WebService) value;
			return;
		}
		if (name == "wsAdvance") {
			wsAdvance = (WebService) value;
			return;
		}
		if (name == "wsCashier") {
			wsCashier = (WebService) value;
			return;
		}
		if (name == "wsClose") {
			wsClose = (WebService) value;
			return;
		}
		if (name == "wsCustomer") {
			wsCustomer = (WebService) value;
			return;
		}
		if (name == "wsInvoice") {
			wsInvoice = (WebService) value;
			return;
		}
		if (name == "wsInvoicePayed") {
			wsInvoicePayed = (WebService) value;
			return;
		}
		// Names not handled above are passed to the superclass setter.
		super._persistence_set(name, value);        
  	}
  	
  	// Collection accessors: the getter runs the fetch check and returns the list or null. The
  	// setter runs its check, reports the old and new list objects, then stores the reference it
  	// was given.
  	public java.util.List _persistence_get_draweranalysises() {
    	_persistence_checkFetched("draweranalysises");
    	return draweranalysises;
  	}

  	// Also used by internalGetDraweranalysises to install the first empty list, which produces a
  	// change report from null to an empty list.
  	public void _persistence_set_draweranalysises(java.util.List value) {
    	_persistence_checkFetchedForSet("draweranalysises");
    	_persistence_propertyChange("draweranalysises", this.draweranalysises, value);
    	this.draweranalysises = (java.util.List)value;
  	}
  	public boolean _persistence_get_externalArchive() {
    	_persistence_checkFetched("externalArchive");
    	return externalArchive;
  	}

  	public void _persistence_set_externalArchive(boolean value) {
    	_persistence_checkFetchedForSet("externalArchive");
    	// Boolean flags are boxed for the change report, so listeners see Boolean objects; the
    	// cast on assignment leaves the value unchanged.
    	_persistence_propertyChange("externalArchive", new Boolean(this.externalArchive), new Boolean(value));
    	this.externalArchive = (Boolean)value;
  	}
  	public int _persistence_get_ws_Port() {
    	_persistence_checkFetched("ws_Port");
    	return ws_Port;
  	}

  	public void _persistence_set_ws_Port(int value) {
    	_persistence_checkFetchedForSet("ws_Port");
    	_persistence_propertyChange("ws_Port", new Integer(this.ws_Port), new Integer(value));
    	// Same boxing for ints: the report carries Integer objects, and any int value is stored.
    	this.ws_Port = (Integer)value;
  	}
  	public String _persistence_get_store_postal_code() {
    	_persistence_checkFetched("store_postal_code");
    	return store_postal_code;
  	}

  	public void _persistence_set_store_postal_code(String value) {
    	_persistence_checkFetchedForSet("store_postal_code");
    	_persistence_propertyChange("store_postal_code", this.store_postal_code, value);
    	this.store_postal_code = (String)value;
  	}
  	public boolean _persistence_get_check_BBD() {
    	_persistence_checkFetched("check_BBD");
    	return check_BBD;
  	}

  	public void _persistence_set_check_BBD(boolean value) {
    	_persistence_checkFetchedForSet("check_BBD");
    	_persistence_propertyChange("check_BBD", new Boolean(this.check_BBD), new Boolean(value));
    	this.check_BBD = (Boolean)value;
  	}
  	public java.util.List _persistence_get_sales() {
    	_persistence_checkFetched("sales");
    	return sales;
  	}

  	public void _persistence_set_sales(java.util.List value) {
    	_persistence_checkFetchedForSet("sales");
    	_persistence_propertyChange("sales", this.sales, value);
    	this.sales = (java.util.List)value;
  	}
  	
  	
   //-------------------- 1..1 -  wsOut ----------------    
  	
  protected void _persistence_initialize_wsOut_vh() {
        // Creates the wsOut holder on first need, seeded with whatever the plain field holds, and
        // flags it as newly created. An existing holder is kept as it is.
        if (_persistence_wsOut_vh == null) {
            _persistence_wsOut_vh = new org.eclipse.persistence.indirection.ValueHolder(wsOut);
            _persistence_wsOut_vh.setIsNewlyWeavedValueHolder(true);
        }
  }
  
    	// Returns the holder. When it is flagged as coordinated or as newly created, the current
    	// value is read through the getter and written back through the setter if it differs, so
    	// the holder and the field agree before the holder is handed out.
    	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_wsOut_vh() {
            _persistence_initialize_wsOut_vh();
            // A holder that is neither coordinated nor new is returned as it is, without reading
            // its value, so a lazy reference stays unresolved.
            if (_persistence_wsOut_vh.isCoordinatedWithProperty() || _persistence_wsOut_vh.isNewlyWeavedValueHolder()) {
                net.pelnono.app.pos.common.entities.WebService new_wsOut = _persistence_get_wsOut();
                if (new_wsOut != _persistence_wsOut_vh.getValue()) {
                    _persistence_set_wsOut(new_wsOut);
                }
            }
            return _persistence_wsOut_vh;
        }

        // Installs a holder supplied from outside; the argument must not be null, since
        // isInstantiated is called on it.
        public void _persistence_set_wsOut_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface value) {
            this._persistence_wsOut_vh = value;
            // For an instantiated holder, the getter reads from the holder just installed, and the
            // setter runs only when the two values differ.
            if (value.isInstantiated()) {
                net.pelnono.app.pos.common.entities.WebService  new_wsOut = _persistence_get_wsOut();
                if (new_wsOut != _persistence_wsOut_vh.getValue()) {
                    _persistence_set_wsOut((net.pelnono.app.pos.common.entities.WebService )value.getValue());
                }
            } else {
                // For an unresolved holder, the plain field is cleared so no stale WebService
                // remains beside it. The holder is resolved the next time _persistence_get_wsOut
                // runs.
                this.wsOut = null;
            }
        }
        public net.pelnono.app.pos.common.entities.WebService  _persistence_get_wsOut() {
            _persistence_checkFetched("wsOut");
            _persistence_initialize_wsOut_vh();
            // The holder is the source of truth: each read copies its value into the field, which
            // can resolve the lazy reference.
            this.wsOut = (net.pelnono.app.pos.common.entities.WebService )_persistence_wsOut_vh.getValue();
            return this.wsOut;
        }

        public void _persistence_set_wsOut(net.pelnono.app.pos.common.entities.WebService value) {
            _persistence_checkFetchedForSet("wsOut");
            _persistence_initialize_wsOut_vh();
            // Refreshes the field from the holder first, so the change report gets the real old
            // value and not a field that lags behind the holder.
            this.wsOut = (net.pelnono.app.pos.common.entities.WebService)_persistence_wsOut_vh.getValue();
            // Reports before assignment; reversing these steps would report the new value as the
            // old one.
            _persistence_propertyChange("wsOut", this.wsOut, value);
            this.wsOut = value;
            // Both the field and the holder get the new value, keeping them equal.
            _persistence_wsOut_vh.setValue(value);
        }    		
    	
  	public String _persistence_get_store_managing_director() {
    	_persistence_checkFetched("store_managing_director");
    	return store_managing_director;
  	}

  	public void _persistence_set_store_managing_director(String value) {
    	_persistence_checkFetchedForSet("store_managing_director");
    	_persistence_propertyChange("store_managing_director", this.store_managing_director, value);
    	this.store_managing_director = (String)value;
  	}
  	public java.util.List _persistence_get_inventories() {
    	_persistence_checkFetched("inventories");
    	return inventories;
  	}

  	public void _persistence_set_inventories(java.util.List value) {
    	_persistence_checkFetchedForSet("inventories");
    	_persistence_propertyChange("inventories", this.inventories, value);
    	this.inventories = (java.util.List)value;
  	}
  	public String _persistence_get_store_street_address() {
    	_persistence_checkFetched("store_street_address");
    	return store_street_address;
  	}
  	
  	public void _persistence_set_store_street_address(String value) {
    	_persistence_checkFetchedForSet("store_street_address");
    	_persistence_propertyChange("store_street_address", this.store_street_address, value);
    	this.store_street_address = (String)value;
  	}
  	
  	//-------------------- 1..1 -  wsIn ----------------    
  	
  	protected void _persistence_initialize_wsIn_vh() {
        // Same lazy creation as for wsOut: an absent holder is seeded from the wsIn field.
        if (_persistence_wsIn_vh == null) {
            _persistence_wsIn_vh = new org.eclipse.persistence.indirection.ValueHolder(wsIn);
            _persistence_wsIn_vh.setIsNewlyWeavedValueHolder(true);
        }
    }
    
      	// Re-syncs a coordinated or newly created holder through the getter and setter before
      	// returning it.
      	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_wsIn_vh() {
              _persistence_initialize_wsIn_vh();
              if (_persistence_wsIn_vh.isCoordinatedWithProperty() || _persistence_wsIn_vh.isNewlyWeavedValueHolder()) {
                  net.pelnono.app.pos.common.entities.WebService new_wsIn = _persistence_get_wsIn();
                  if (new_wsIn != _persistence_wsIn_vh.getValue()) {
                      _persistence_set_wsIn(new_wsIn);
                  }
              }
              return _persistence_wsIn_vh;
          }

          // Replaces the holder outright; the previous holder is discarded without being read.
          public void _persistence_set_wsIn_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface value) {
              this._persistence_wsIn_vh = value;
              if (value.isInstantiated()) {
                  net.pelnono.app.pos.common.entities.WebService  new_wsIn = _persistence_get_wsIn();
                  if (new_wsIn != _persistence_wsIn_vh.getValue()) {
                      _persistence_set_wsIn((net.pelnono.app.pos.common.entities.WebService )value.getValue());
                  }
              } else {
                  // Only the plain field is cleared; the installed holder stays in place and
                  // supplies the value on the next read.
                  this.wsIn = null;
              }
          }
          public net.pelnono.app.pos.common.entities.WebService  _persistence_get_wsIn() {
              _persistence_checkFetched("wsIn");
              _persistence_initialize_wsIn_vh();
              // Reading through the holder can resolve the lazy wsIn reference on the first call.
              this.wsIn = (net.pelnono.app.pos.common.entities.WebService )_persistence_wsIn_vh.getValue();
              return this.wsIn;
          }

          public void _persistence_set_wsIn(net.pelnono.app.pos.common.entities.WebService value) {
              _persistence_checkFetchedForSet("wsIn");
              _persistence_initialize_wsIn_vh();
              // Takes the old value from the holder so the change report is accurate even if the
              // field was overwritten by _persistence_set.
              this.wsIn = (net.pelnono.app.pos.common.entities.WebService)_persistence_wsIn_vh.getValue();
              _persistence_propertyChange("wsIn", this.wsIn, value);
              this.wsIn = value;
              _persistence_wsIn_vh.setValue(value);
          }
    	  	
  	//-------------------- 1..1 -  wsCredit ----------------    
  	
  	protected void _persistence_initialize_wsCredit_vh() {
        // Seeds a new wsCredit holder from the field and marks it newly created.
        if (_persistence_wsCredit_vh == null) {
            _persistence_wsCredit_vh = new org.eclipse.persistence.indirection.ValueHolder(wsCredit);
            _persistence_wsCredit_vh.setIsNewlyWeavedValueHolder(true);
        }
    }
    
      	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_wsCredit_vh() {
              _persistence_initialize_wsCredit_vh();
              // A newly created holder always goes through the getter-and-setter check once before
              // it is handed out.
              if (_persistence_wsCredit_vh.isCoordinatedWithProperty() || _persistence_wsCredit_vh.isNewlyWeavedValueHolder()) {
                  net.pelnono.app.pos.common.entities.WebService new_wsCredit = _persistence_get_wsCredit();
                  if (new_wsCredit != _persistence_wsCredit_vh.getValue()) {
                      _persistence_set_wsCredit(new_wsCredit);
                  }
              }
              return _persistence_wsCredit_vh;
          }

          // An instantiated holder whose value matches the getter's value causes no change report.
          public void _persistence_set_wsCredit_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface value) {
              this._persistence_wsCredit_vh = value;
              if (value.isInstantiated()) {
                  net.pelnono.app.pos.common.entities.WebService  new_wsCredit = _persistence_get_wsCredit();
                  if (new_wsCredit != _persistence_wsCredit_vh.getValue()) {
                      _persistence_set_wsCredit((net.pelnono.app.pos.common.entities.WebService )value.getValue());
                  }
              } else {
                  this.wsCredit = null;
              }
          }
          public net.pelnono.app.pos.common.entities.WebService  _persistence_get_wsCredit() {
              _persistence_checkFetched("wsCredit");
              _persistence_initialize_wsCredit_vh();
              // Copies the holder's value into the field on every read.
              this.wsCredit = (net.pelnono.app.pos.common.entities.WebService )_persistence_wsCredit_vh.getValue();
              return this.wsCredit;
          }

          public void _persistence_set_wsCredit(net.pelnono.app.pos.common.entities.WebService value) {
              _persistence_checkFetchedForSet("wsCredit");
              _persistence_initialize_wsCredit_vh();
              // The old value is taken from the holder before it is reported, and then both the
              // field and the holder are updated.
              this.wsCredit = (net.pelnono.app.pos.common.entities.WebService)_persistence_wsCredit_vh.getValue();
              _persistence_propertyChange("wsCredit", this.wsCredit, value);
              this.wsCredit = value;
              _persistence_wsCredit_vh.setValue(value);
          }
    	  	
  	// Returns the raw list, possibly null; internalGetRegisters is the accessor that creates it.
  	public java.util.List _persistence_get_registers() {
    	_persistence_checkFetched("registers");
    	return registers;
  	}

  	public void _persistence_set_registers(java.util.List value) {
    	_persistence_checkFetchedForSet("registers");
    	_persistence_propertyChange("registers", this.registers, value);
    	this.registers = (java.util.List)value;
  	}
  	// Plain flag read after the fetch check; no holder is involved for primitive columns.
  	public boolean _persistence_get_bundlePricesScale() {
    	_persistence_checkFetched("bundlePricesScale");
    	return bundlePricesScale;
  	}

  	public void _persistence_set_bundlePricesScale(boolean value) {
    	_persistence_checkFetchedForSet("bundlePricesScale");
    	_persistence_propertyChange("bundlePricesScale", new Boolean(this.bundlePricesScale), new Boolean(value));
    	this.bundlePricesScale = (Boolean)value;
  	}
  	public java.util.List _persistence_get_drawers() {
    	_persistence_checkFetched("drawers");
    	return drawers;
  	}

  	public void _persistence_set_drawers(java.util.List value) {
    	_persistence_checkFetchedForSet("drawers");
    	_persistence_propertyChange("drawers", this.drawers, value);
    	this.drawers = (java.util.List)value;
  	}
  	public String _persistence_get_store_mail() {
    	_persistence_checkFetched("store_mail");
    	return store_mail;
  	}

  	public void _persistence_set_store_mail(String value) {
    	_persistence_checkFetchedForSet("store_mail");
    	_persistence_propertyChange("store_mail", this.store_mail, value);
    	this.store_mail = (String)value;
  	}
  	// The logo string is returned as stored, with no decoding here.
  	public String _persistence_get_store_logo() {
    	_persistence_checkFetched("store_logo");
    	return store_logo;
  	}

  	public void _persistence_set_store_logo(String value) {
    	_persistence_checkFetchedForSet("store_logo");
    	_persistence_propertyChange("store_logo", this.store_logo, value);
    	this.store_logo = (String)value;
  	}
  	public String _persistence_get_archive() {
    	_persistence_checkFetched("archive");
    	return archive;
  	}

  	public void _persistence_set_archive(String value) {
    	_persistence_checkFetchedForSet("archive");
    	_persistence_propertyChange("archive", this.archive, value);
    	this.archive = (String)value;
  	}
  	public java.util.List _persistence_get_closeColumns() {
    	_persistence_checkFetched("closeColumns");
    	return closeColumns;
  	}

  	public void _persistence_set_closeColumns(java.util.List value) {
    	_persistence_checkFetchedForSet("closeColumns");
    	_persistence_propertyChange("closeColumns", this.closeColumns, value);
    	this.closeColumns = (java.util.List)value;
  	}
  	public String _persistence_get_store_type() {
    	_persistence_checkFetched("store_type");
    	return store_type;
  	}

  	public void _persistence_set_store_type(String value) {
    	_persistence_checkFetchedForSet("store_type");
    	_persistence_propertyChange("store_type", this.store_type, value);
    	this.store_type = (String)value;
  	}
  	public String _persistence_get_ifsNumber() {
    	_persistence_checkFetched("ifsNumber");
    	return ifsNumber;
  	}

  	public void _persistence_set_ifsNumber(String value) {
    	_persistence_checkFetchedForSet("ifsNumber");
    	_persistence_propertyChange("ifsNumber", this.ifsNumber, value);
    	this.ifsNumber = (String)value;
  	}
  	public String _persistence_get_store_bank() {
    	_persistence_checkFetched("store_bank");
    	return store_bank;
  	}

  	public void _persistence_set_store_bank(String value) {
    	_persistence_checkFetchedForSet("store_bank");
    	_persistence_propertyChange("store_bank", this.store_bank, value);
    	this.store_bank = (String)value;
  	}
  	// Plain text accessors for verterinaryControlNo: fetch check, then change report, then
  	// assignment.
  	public String _persistence_get_verterinaryControlNo() {
          _persistence_checkFetched("verterinaryControlNo");
          return verterinaryControlNo;
        }

        public void _persistence_set_verterinaryControlNo(String value) {
          _persistence_checkFetchedForSet("verterinaryControlNo");
          _persistence_propertyChange("verterinaryControlNo", this.verterinaryControlNo, value);
          this.verterinaryControlNo = (String)value;
        }
  	public int _persistence_get_store_number() {
    	_persistence_checkFetched("store_number");
    	return store_number;
  	}

  	// The int is boxed for the report, and the cast back to Integer on assignment has no effect.
  	// Any int, including negative values, is stored.
  	public void _persistence_set_store_number(int value) {
    	_persistence_checkFetchedForSet("store_number");
    	_persistence_propertyChange("store_number", new Integer(this.store_number), new Integer(value));
    	this.store_number = (Integer)value;
  	}
  	
  	public boolean _persistence_get_licenceConfirmation() {
        _persistence_checkFetched("licenceConfirmation");
        return licenceConfirmation;
      }

      public void _persistence_set_licenceConfirmation(boolean value) {
        _persistence_checkFetchedForSet("licenceConfirmation");
        _persistence_propertyChange("licenceConfirmation", new Boolean(this.licenceConfirmation), new Boolean(value));
        this.licenceConfirmation = (Boolean)value;
      }
  	
  	public java.util.List _persistence_get_orders() {
    	_persistence_checkFetched("orders");
    	return orders;
  	}

  	public void _persistence_set_orders(java.util.List value) {
    	_persistence_checkFetchedForSet("orders");
    	_persistence_propertyChange("orders", this.orders, value);
    	this.orders = (java.util.List)value;
  	}
  	public java.util.List _persistence_get_expenses() {
    	_persistence_checkFetched("expenses");
    	return expenses;
  	}

  	public void _persistence_set_expenses(java.util.List value) {
    	_persistence_checkFetchedForSet("expenses");
    	_persistence_propertyChange("expenses", this.expenses, value);
    	this.expenses = (java.util.List)value;
  	}
  	public String _persistence_get_store_bic() {
    	_persistence_checkFetched("store_bic");
    	return store_bic;
  	}

  	public void _persistence_set_store_bic(String value) {
    	_persistence_checkFetchedForSet("store_bic");
    	_persistence_propertyChange("store_bic", this.store_bic, value);
    	this.store_bic = (String)value;
  	}
  	public String _persistence_get_store_state() {
    	_persistence_checkFetched("store_state");
    	return store_state;
  	}

  	public void _persistence_set_store_state(String value) {
    	_persistence_checkFetchedForSet("store_state");
    	_persistence_propertyChange("store_state", this.store_state, value);
    	this.store_state = (String)value;
  	}
  	// May return null, since the column is a nullable Double.
  	public Double _persistence_get_maxDepositForStaff() {
    	_persistence_checkFetched("maxDepositForStaff");
    	return maxDepositForStaff;
  	}

  	// Null is reported and stored like any other value.
  	public void _persistence_set_maxDepositForStaff(Double value) {
    	_persistence_checkFetchedForSet("maxDepositForStaff");
    	_persistence_propertyChange("maxDepositForStaff", this.maxDepositForStaff, value);
    	this.maxDepositForStaff = (Double)value;
  	}
  	
  	public java.util.List _persistence_get_beepers() {
    	_persistence_checkFetched("beepers");
    	return beepers;
  	}

  	// Also used by internalGetBeepers to install the first empty list, so that creation produces a
  	// change report from null to an empty list.
  	public void _persistence_set_beepers(java.util.List value) {
    	_persistence_checkFetchedForSet("beepers");
    	_persistence_propertyChange("beepers", this.beepers, value);
    	this.beepers = (java.util.List)value;
  	}
  	public java.util.List _persistence_get_slipanalysises() {
    	_persistence_checkFetched("slipanalysises");
    	return slipanalysises;
  	}

  	public void _persistence_set_slipanalysises(java.util.List value) {
    	_persistence_checkFetchedForSet("slipanalysises");
    	_persistence_propertyChange("slipanalysises", this.slipanalysises, value);
    	this.slipanalysises = (java.util.List)value;
  	}
  	
  	// storepayement uses the same check, report and assign order as the other text columns.
  	public String _persistence_get_storepayement() {
        _persistence_checkFetched("storepayement");
        return storepayement;
      }

      public void _persistence_set_storepayement(String value) {
        _persistence_checkFetchedForSet("storepayement");
        _persistence_propertyChange("storepayement", this.storepayement, value);
        this.storepayement = (String)value;
      }
  	
  	public String _persistence_get_store_iban() {
    	_persistence_checkFetched("store_iban");
    	return store_iban;
  	}

  	public void _persistence_set_store_iban(String value) {
    	_persistence_checkFetchedForSet("store_iban");
    	_persistence_propertyChange("store_iban", this.store_iban, value);
    	this.store_iban = (String)value;
  	}
  	public String _persistence_get_store_blz() {
    	_persistence_checkFetched("store_blz");
    	return store_blz;
  	}

  	public void _persistence_set_store_blz(String value) {
    	_persistence_checkFetchedForSet("store_blz");
    	_persistence_propertyChange("store_blz", this.store_blz, value);
    	this.store_blz = (String)value;
  	}
  	
  	public int _persistence_get_nextDaysEarliestStart() {
      _persistence_checkFetched("nextDaysEarliestStart");
      return nextDaysEarliestStart;
    }

    // Stores any int; there is no check against earliestAutoSwitchDay or previousDaysLatestEnd.
    public void _persistence_set_nextDaysEarliestStart(int value) {
      _persistence_checkFetchedForSet("nextDaysEarliestStart");
      _persistence_propertyChange("nextDaysEarliestStart", new Integer(this.nextDaysEarliestStart), new Integer(value));
      this.nextDaysEarliestStart = (Integer)value;
    }
  	
  	public String _persistence_get_store_url() {
    	_persistence_checkFetched("store_url");
    	return store_url;
  	}

  	public void _persistence_set_store_url(String value) {
    	_persistence_checkFetchedForSet("store_url");
    	_persistence_propertyChange("store_url", this.store_url, value);
    	this.store_url = (String)value;
  	}
  	public boolean _persistence_get_rebateScanPerItem() {
    	_persistence_checkFetched("rebateScanPerItem");
    	return rebateScanPerItem;
  	}

  	public void _persistence_set_rebateScanPerItem(boolean value) {
    	_persistence_checkFetchedForSet("rebateScanPerItem");
    	_persistence_propertyChange("rebateScanPerItem", new Boolean(this.rebateScanPerItem), new Boolean(value));
    	this.rebateScanPerItem = (Boolean)value;
  	}
  	public String _persistence_get_store_phone() {
    	_persistence_checkFetched("store_phone");
    	return store_phone;
  	}

  	public void _persistence_set_store_phone(String value) {
    	_persistence_checkFetchedForSet("store_phone");
    	_persistence_propertyChange("store_phone", this.store_phone, value);
    	this.store_phone = (String)value;
  	}
  	
  	public int _persistence_get_previousDaysLatestEnd() {
      _persistence_checkFetched("previousDaysLatestEnd");
      return previousDaysLatestEnd;
    }

    public void _persistence_set_previousDaysLatestEnd(int value) {
      _persistence_checkFetchedForSet("previousDaysLatestEnd");
      _persistence_propertyChange("previousDaysLatestEnd", new Integer(this.previousDaysLatestEnd), new Integer(value));
      this.previousDaysLatestEnd = (Integer)value;
    }
  	
  	public String _persistence_get_ws_Host() {
    	_persistence_checkFetched("ws_Host");
    	return ws_Host;
  	}

  	public void _persistence_set_ws_Host(String value) {
    	_persistence_checkFetchedForSet("ws_Host");
    	_persistence_propertyChange("ws_Host", this.ws_Host, value);
    	this.ws_Host = (String)value;
  	}
  	public String _persistence_get_store_konto() {
    	_persistence_checkFetched("store_konto");
    	return store_konto;
  	}

  	public void _persistence_set_store_konto(String value) {
    	_persistence_checkFetchedForSet("store_konto");
    	_persistence_propertyChange("store_konto", this.store_konto, value);
    	this.store_konto = (String)value;
  	}
  	public String _persistence_get_authorizedExporter() {
    	_persistence_checkFetched("authorizedExporter");
    	return authorizedExporter;
  	}

  	public void _persistence_set_authorizedExporter(String value) {
    	_persistence_checkFetchedForSet("authorizedExporter");
    	_persistence_propertyChange("authorizedExporter", this.authorizedExporter, value);
    	this.authorizedExporter = (String)value;
  	}
  	public String _persistence_get_store_name() {
    	_persistence_checkFetched("store_name");
    	return store_name;
  	}

  	// The post-load blanking also goes through this setter, so a replaced NULL name is reported
  	// like any other change.
  	public void _persistence_set_store_name(String value) {
    	_persistence_checkFetchedForSet("store_name");
    	_persistence_propertyChange("store_name", this.store_name, value);
    	this.store_name = (String)value;
  	}
  	
  	//-------------------- 1..1 -  company ----------------    
  	
  	protected void _persistence_initialize_company_vh() {
          // Seeds a new company holder from the plain field.
          if (_persistence_company_vh == null) {
              _persistence_company_vh = new org.eclipse.persistence.indirection.ValueHolder(company);
              _persistence_company_vh.setIsNewlyWeavedValueHolder(true);
          }
      }
      
        	// Runs the sync check on a coordinated or newly created holder, so the holder reflects
        	// the current company before it is returned.
        	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_company_vh() {
                _persistence_initialize_company_vh();
                if (_persistence_company_vh.isCoordinatedWithProperty() || _persistence_company_vh.isNewlyWeavedValueHolder()) {
                    net.pelnono.app.pos.common.entities.Mcompany new_company = _persistence_get_company();
                    if (new_company != _persistence_company_vh.getValue()) {
                        _persistence_set_company(new_company);
                    }
                }
                return _persistence_company_vh;
            }

            // A holder that is not instantiated clears the company field; the next getter call
            // reads through the new holder.
            public void _persistence_set_company_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface value) {
                this._persistence_company_vh = value;
                if (value.isInstantiated()) {
                    net.pelnono.app.pos.common.entities.Mcompany  new_company = _persistence_get_company();
                    if (new_company != _persistence_company_vh.getValue()) {
                        _persistence_set_company((net.pelnono.app.pos.common.entities.Mcompany )value.getValue());
                    }
                } else {
                    this.company = null;
                }
            }
            // The getter that setCompany relies on: it reads through the holder, so
            // internalRemoveFromStores gets the currently referenced company.
            public net.pelnono.app.pos.common.entities.Mcompany  _persistence_get_company() {
                _persistence_checkFetched("company");
                _persistence_initialize_company_vh();
                this.company = (net.pelnono.app.pos.common.entities.Mcompany )_persistence_company_vh.getValue();
                return this.company;
            }

            // Writes the field and the holder only; the back-reference is handled by setCompany.
            public void _persistence_set_company(net.pelnono.app.pos.common.entities.Mcompany value) {
                _persistence_checkFetchedForSet("company");
                _persistence_initialize_company_vh();
                this.company = (net.pelnono.app.pos.common.entities.Mcompany)_persistence_company_vh.getValue();
                _persistence_propertyChange("company", this.company, value);
                this.company = value;
                _persistence_company_vh.setValue(value);
            }	
  	
   //-------------------- 1..1 -  currency ----------------    
  	
  protected void _persistence_initialize_currency_vh() {
        // Lazy currency holder created on first use and seeded from the field.
        if (_persistence_currency_vh == null) {
            _persistence_currency_vh = new org.eclipse.persistence.indirection.ValueHolder(currency);
            _persistence_currency_vh.setIsNewlyWeavedValueHolder(true);
        }
  }
  
    	// Keeps the currency holder and field in agreement before handing the holder out.
    	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_currency_vh() {
            _persistence_initialize_currency_vh();
            if (_persistence_currency_vh.isCoordinatedWithProperty() || _persistence_currency_vh.isNewlyWeavedValueHolder()) {
                net.pelnono.app.pos.common.entities.Currency new_currency = _persistence_get_currency();
                if (new_currency != _persistence_currency_vh.getValue()) {
                    _persistence_set_currency(new_currency);
                }
            }
            return _persistence_currency_vh;
        }

        // An instantiated holder is pushed through the setter only when its value differs from the
        // getter's result.
        public void _persistence_set_currency_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface value) {
            this._persistence_currency_vh = value;
            if (value.isInstantiated()) {
                net.pelnono.app.pos.common.entities.Currency  new_currency = _persistence_get_currency();
                if (new_currency != _persistence_currency_vh.getValue()) {
                    _persistence_set_currency((net.pelnono.app.pos.common.entities.Currency )value.getValue());
                }
            } else {
                this.currency = null;
            }
        }
        // Reads the currency through its holder and caches it in the field.
        public net.pelnono.app.pos.common.entities.Currency  _persistence_get_currency() {
            _persistence_checkFetched("currency");
            _persistence_initialize_currency_vh();
            this.currency = (net.pelnono.app.pos.common.entities.Currency )_persistence_currency_vh.getValue();
            return this.currency;
        }

        // The old currency is read from the holder for the report, then replaced in both places.
        public void _persistence_set_currency(net.pelnono.app.pos.common.entities.Currency value) {
            _persistence_checkFetchedForSet("currency");
            _persistence_initialize_currency_vh();
            this.currency = (net.pelnono.app.pos.common.entities.Currency)_persistence_currency_vh.getValue();
            _persistence_propertyChange("currency", this.currency, value);
            this.currency = value;
            _persistence_currency_vh.setValue(value);
        }    		
    	
  	public java.util.List _persistence_get_departments() {
    	_persistence_checkFetched("departments");
    	return departments;
  	}

  	// The departments list is stored as given; there is no copy and no wrapping.
  	public void _persistence_set_departments(java.util.List value) {
    	_persistence_checkFetchedForSet("departments");
    	_persistence_propertyChange("departments", this.departments, value);
    	this.departments = (java.util.List)value;
  	}
  	public java.util.List _persistence_get_entrances() {
    	_persistence_checkFetched("entrances");
    	return entrances;
  	}

  	public void _persistence_set_entrances(java.util.List value) {
    	_persistence_checkFetchedForSet("entrances");
    	_persistence_propertyChange("entrances", this.entrances, value);
    	this.entrances = (java.util.List)value;
  	}
  	public String _persistence_get_store_ustid() {
    	_persistence_checkFetched("store_ustid");
    	return store_ustid;
  	}

  	public void _persistence_set_store_ustid(String value) {
    	_persistence_checkFetchedForSet("store_ustid");
    	_persistence_propertyChange("store_ustid", this.store_ustid, value);
    	this.store_ustid = (String)value;
  	}
  	public String _persistence_get_store_manager() {
    	_persistence_checkFetched("store_manager");
    	return store_manager;
  	}

  	public void _persistence_set_store_manager(String value) {
    	_persistence_checkFetchedForSet("store_manager");
    	_persistence_propertyChange("store_manager", this.store_manager, value);
    	this.store_manager = (String)value;
  	}
  	public String _persistence_get_ws_Service() {
    	_persistence_checkFetched("ws_Service");
    	return ws_Service;
  	}

  	public void _persistence_set_ws_Service(String value) {
    	_persistence_checkFetchedForSet("ws_Service");
    	_persistence_propertyChange("ws_Service", this.ws_Service, value);
    	this.ws_Service = (String)value;
  	}
  	
  	public String _persistence_get_storesalutation() {
        _persistence_checkFetched("storesalutation");
        return storesalutation;
      }

      public void _persistence_set_storesalutation(String value) {
        _persistence_checkFetchedForSet("storesalutation");
        _persistence_propertyChange("storesalutation", this.storesalutation, value);
        this.storesalutation = (String)value;
      }
  	
  	public String _persistence_get_store_fax() {
    	_persistence_checkFetched("store_fax");
    	return store_fax;
  	}

  	public void _persistence_set_store_fax(String value) {
    	_persistence_checkFetchedForSet("store_fax");
    	_persistence_propertyChange("store_fax", this.store_fax, value);
    	this.store_fax = (String)value;
  	}
  	public String _persistence_get_store_city() {
    	_persistence_checkFetched("store_city");
    	return store_city;
  	}

  	public void _persistence_set_store_city(String value) {
    	_persistence_checkFetchedForSet("store_city");
    	_persistence_propertyChange("store_city", this.store_city, value);
    	this.store_city = (String)value;
  	}
  	
  	 //-------------------- 1..1 -  address ----------------    
  	
  	protected void _persistence_initialize_address_vh() {
          // Address holder created on first use from the plain field value.
          if (_persistence_address_vh == null) {
              _persistence_address_vh = new org.eclipse.persistence.indirection.ValueHolder(address);
              _persistence_address_vh.setIsNewlyWeavedValueHolder(true);
          }
      }
      
        	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_address_vh() {
                _persistence_initialize_address_vh();
                // Getter and setter run only for a coordinated or newly created holder; otherwise
                // the holder is returned untouched.
                if (_persistence_address_vh.isCoordinatedWithProperty() || _persistence_address_vh.isNewlyWeavedValueHolder()) {
                    net.pelnono.app.pos.common.entities.Maddress new_address = _persistence_get_address();
                    if (new_address != _persistence_address_vh.getValue()) {
                        _persistence_set_address(new_address);
                    }
                }
                return _persistence_address_vh;
            }

            // Replacing the holder clears the field when the new holder is not instantiated.
            public void _persistence_set_address_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface value) {
                this._persistence_address_vh = value;
                if (value.isInstantiated()) {
                    net.pelnono.app.pos.common.entities.Maddress  new_address = _persistence_get_address();
                    if (new_address != _persistence_address_vh.getValue()) {
                        _persistence_set_address((net.pelnono.app.pos.common.entities.Maddress )value.getValue());
                    }
                } else {
                    this.address = null;
                }
            }
            public net.pelnono.app.pos.common.entities.Maddress  _persistence_get_address() {
                _persistence_checkFetched("address");
                _persistence_initialize_address_vh();
                this.address = (net.pelnono.app.pos.common.entities.Maddress )_persistence_address_vh.getValue();
                return this.address;
            }

            // Used by internalSetAddress; it updates the field and the holder but not the
            // address's store list.
            public void _persistence_set_address(net.pelnono.app.pos.common.entities.Maddress value) {
                _persistence_checkFetchedForSet("address");
                _persistence_initialize_address_vh();
                this.address = (net.pelnono.app.pos.common.entities.Maddress)_persistence_address_vh.getValue();
                _persistence_propertyChange("address", this.address, value);
                this.address = value;
                _persistence_address_vh.setValue(value);
            }	
  	
  	public String _persistence_get_store_hrb() {
    	_persistence_checkFetched("store_hrb");
    	return store_hrb;
  	}

  	public void _persistence_set_store_hrb(String value) {
    	_persistence_checkFetchedForSet("store_hrb");
    	_persistence_propertyChange("store_hrb", this.store_hrb, value);
    	this.store_hrb = (String)value;
  	}
  	public String _persistence_get_store_country() {
    	_persistence_checkFetched("store_country");
    	return store_country;
  	}

  	public void _persistence_set_store_country(String value) {
    	_persistence_checkFetchedForSet("store_country");
    	_persistence_propertyChange("store_country", this.store_country, value);
    	this.store_country = (String)value;
  	}
  	
  	//-------------------- 1..1 -  store_group ----------------    
  	
  	protected void _persistence_initialize_store_group_vh() {
          // Store group holder seeded from the field on first need.
          if (_persistence_store_group_vh == null) {
              _persistence_store_group_vh = new org.eclipse.persistence.indirection.ValueHolder(store_group);
              _persistence_store_group_vh.setIsNewlyWeavedValueHolder(true);
          }
      }
      
        	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_store_group_vh() {
                _persistence_initialize_store_group_vh();
                if (_persistence_store_group_vh.isCoordinatedWithProperty() || _persistence_store_group_vh.isNewlyWeavedValueHolder()) {
                    net.pelnono.app.pos.common.entities.StoreGroup new_store_group = _persistence_get_store_group();
                    if (new_store_group != _persistence_store_group_vh.getValue()) {
                        _persistence_set_store_group(new_store_group);
                    }
                }
                return _persistence_store_group_vh;
            }

            // Installs an external holder and either syncs through the setter or clears the field,
            // depending on isInstantiated.
            public void _persistence_set_store_group_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface value) {
                this._persistence_store_group_vh = value;
                if (value.isInstantiated()) {
                    net.pelnono.app.pos.common.entities.StoreGroup  new_store_group = _persistence_get_store_group();
                    if (new_store_group != _persistence_store_group_vh.getValue()) {
                        _persistence_set_store_group((net.pelnono.app.pos.common.entities.StoreGroup )value.getValue());
                    }
                } else {
                    this.store_group = null;
                }
            }
            public net.pelnono.app.pos.common.entities.StoreGroup  _persistence_get_store_group() {
                _persistence_checkFetched("store_group");
                _persistence_initialize_store_group_vh();
                this.store_group = (net.pelnono.app.pos.common.entities.StoreGroup )_persistence_store_group_vh.getValue();
                return this.store_group;
            }

            // Reports the change using the holder's old value, then writes both the field and the
            // holder.
            public void _persistence_set_store_group(net.pelnono.app.pos.common.entities.StoreGroup value) {
                _persistence_checkFetchedForSet("store_group");
                _persistence_initialize_store_group_vh();
                this.store_group = (net.pelnono.app.pos.common.entities.StoreGroup)_persistence_store_group_vh.getValue();
                _persistence_propertyChange("store_group", this.store_group, value);
                this.store_group = value;
                _persistence_store_group_vh.setValue(value);
            }	
  	
  	
  	// Plain int read, with no holder involved.
  	public int _persistence_get_earliestAutoSwitchDay() {
    	_persistence_checkFetched("earliestAutoSwitchDay");
    	return earliestAutoSwitchDay;
  	}

  	public void _persistence_set_earliestAutoSwitchDay(int value) {
    	_persistence_checkFetchedForSet("earliestAutoSwitchDay");
    	_persistence_propertyChange("earliestAutoSwitchDay", new Integer(this.earliestAutoSwitchDay), new Integer(value));
    	this.earliestAutoSwitchDay = (Integer)value;
  	}
  	
  	
  	public String _persistence_get_ws_Separator() {
    	_persistence_checkFetched("ws_Separator");
    	return ws_Separator;
  	}

  	public void _persistence_set_ws_Separator(String value) {
    	_persistence_checkFetchedForSet("ws_Separator");
    	_persistence_propertyChange("ws_Separator", this.ws_Separator, value);
    	this.ws_Separator = (String)value;
  	}
  	public String _persistence_get_certifiedExporter() {
    	_persistence_checkFetched("certifiedExporter");
    	return certifiedExporter;
  	}

  	public void _persistence_set_certifiedExporter(String value) {
    	_persistence_checkFetchedForSet("certifiedExporter");
    	_persistence_propertyChange("certifiedExporter", this.certifiedExporter, value);
    	this.certifiedExporter = (String)value;
  	}
  	
  	public String _persistence_get_bioControl() {
          _persistence_checkFetched("bioControl");
          return bioControl;
        }

        public void _persistence_set_bioControl(String value) {
          _persistence_checkFetchedForSet("bioControl");
          _persistence_propertyChange("bioControl", this.bioControl, value);
          this.bioControl = (String)value;
        }
  	
  	public String _persistence_get_store_bearbeiter() {
    	_persistence_checkFetched("store_bearbeiter");
    	return store_bearbeiter;
  	}

  	public void _persistence_set_store_bearbeiter(String value) {
    	_persistence_checkFetchedForSet("store_bearbeiter");
    	_persistence_propertyChange("store_bearbeiter", this.store_bearbeiter, value);
    	this.store_bearbeiter = (String)value;
  	}
  	
  	 //-------------------- 1..1 -  cash_customer ----------------    
  	
  	protected void _persistence_initialize_cash_customer_vh() {
          // Cash customer holder created lazily from the field.
          if (_persistence_cash_customer_vh == null) {
              _persistence_cash_customer_vh = new org.eclipse.persistence.indirection.ValueHolder(cash_customer);
              _persistence_cash_customer_vh.setIsNewlyWeavedValueHolder(true);
          }
      }
      
        	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_cash_customer_vh() {
                _persistence_initialize_cash_customer_vh();
                // Syncs through the getter and setter before returning a coordinated or newly
                // created holder.
                if (_persistence_cash_customer_vh.isCoordinatedWithProperty() || _persistence_cash_customer_vh.isNewlyWeavedValueHolder()) {
                    net.pelnono.app.pos.common.entities.Mcustomer new_cash_customer = _persistence_get_cash_customer();
                    if (new_cash_customer != _persistence_cash_customer_vh.getValue()) {
                        _persistence_set_cash_customer(new_cash_customer);
                    }
                }
                return _persistence_cash_customer_vh;
            }

            // Clears cash_customer when the installed holder is unresolved.
            public void _persistence_set_cash_customer_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface value) {
                this._persistence_cash_customer_vh = value;
                if (value.isInstantiated()) {
                    net.pelnono.app.pos.common.entities.Mcustomer  new_cash_customer = _persistence_get_cash_customer();
                    if (new_cash_customer != _persistence_cash_customer_vh.getValue()) {
                        _persistence_set_cash_customer((net.pelnono.app.pos.common.entities.Mcustomer )value.getValue());
                    }
                } else {
                    this.cash_customer = null;
                }
            }
            public net.pelnono.app.pos.common.entities.Mcustomer  _persistence_get_cash_customer() {
                _persistence_checkFetched("cash_customer");
                _persistence_initialize_cash_customer_vh();
                this.cash_customer = (net.pelnono.app.pos.common.entities.Mcustomer )_persistence_cash_customer_vh.getValue();
                return this.cash_customer;
            }

            // Writes the field and the holder; the customer's Stores list is left to
            // setCash_customer.
            public void _persistence_set_cash_customer(net.pelnono.app.pos.common.entities.Mcustomer value) {
                _persistence_checkFetchedForSet("cash_customer");
                _persistence_initialize_cash_customer_vh();
                this.cash_customer = (net.pelnono.app.pos.common.entities.Mcustomer)_persistence_cash_customer_vh.getValue();
                _persistence_propertyChange("cash_customer", this.cash_customer, value);
                this.cash_customer = value;
                _persistence_cash_customer_vh.setValue(value);
            }	
   
      //-------------------- 1..1 -  customer ----------------    
      
      	protected void _persistence_initialize_customer_vh() {
              // Customer holder created lazily from the field, separate from the cash_customer
              // holder.
              if (_persistence_customer_vh == null) {
                  _persistence_customer_vh = new org.eclipse.persistence.indirection.ValueHolder(customer);
                  _persistence_customer_vh.setIsNewlyWeavedValueHolder(true);
              }
          }
          
            	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_customer_vh() {
                    _persistence_initialize_customer_vh();
                    if (_persistence_customer_vh.isCoordinatedWithProperty() || _persistence_customer_vh.isNewlyWeavedValueHolder()) {
                        net.pelnono.app.pos.common.entities.Mcustomer new_customer = _persistence_get_customer();
                        if (new_customer != _persistence_customer_vh.getValue()) {
                            _persistence_set_customer(new_customer);
                        }
                    }
                    return _persistence_customer_vh;
                }

                // An unresolved holder clears the customer field until the next read through it.
                public void _persistence_set_customer_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface value) {
                    this._persistence_customer_vh = value;
                    if (value.isInstantiated()) {
                        net.pelnono.app.pos.common.entities.Mcustomer  new_customer = _persistence_get_customer();
                        if (new_customer != _persistence_customer_vh.getValue()) {
                            _persistence_set_customer((net.pelnono.app.pos.common.entities.Mcustomer )value.getValue());
                        }
                    } else {
                        this.customer = null;
                    }
                }
                public net.pelnono.app.pos.common.entities.Mcustomer  _persistence_get_customer() {
                    _persistence_checkFetched("customer");
                    _persistence_initialize_customer_vh();
                    this.customer = (net.pelnono.app.pos.common.entities.Mcustomer )_persistence_customer_vh.getValue();
                    return this.customer;
                }

                // Writes the field and the holder; the OfStore list is left to setCustomer.
                public void _persistence_set_customer(net.pelnono.app.pos.common.entities.Mcustomer value) {
                    _persistence_checkFetchedForSet("customer");
                    _persistence_initialize_customer_vh();
                    this.customer = (net.pelnono.app.pos.common.entities.Mcustomer)_persistence_customer_vh.getValue();
                    _persistence_propertyChange("customer", this.customer, value);
                    this.customer = value;
                    _persistence_customer_vh.setValue(value);
                }	
          
  	
    // Holders for the nine links wsOut through customer, marked @Transient and @XmlTransient like
    // the earlier holders. _persistence_post_clone clones them too.
    @XmlTransient
    @Transient
    protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_wsOut_vh;
    @XmlTransient
    @Transient
    protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_wsIn_vh;
    @XmlTransient
    @Transient
    protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_wsCredit_vh;
    @XmlTransient
    @Transient
    protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_company_vh;
    @XmlTransient
    @Transient
    protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_currency_vh;
    @XmlTransient
    @Transient
    protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_address_vh;
    @XmlTransient
    @Transient
    protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_store_group_vh;
    @XmlTransient
    @Transient
    protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_cash_customer_vh;
    @XmlTransient
    @Transient
    protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_customer_vh;      	

	// Plain text accessor pair with no holder.
	public String _persistence_get_archiveDescription() {
		_persistence_checkFetched("archiveDescription");
		return archiveDescription;
	}

	// The parameter shadows the field, so this.archiveDescription is the old value reported before
	// assignment.
	public void _persistence_set_archiveDescription(String archiveDescription) {
		_persistence_checkFetchedForSet("archiveDescription");
		_persistence_propertyChange("archiveDescription", this.archiveDescription, archiveDescription);
		this.archiveDescription = archiveDescription;
	}

	protected void _persistence_initialize_awardProgram_vh() {
		if (_persistence_awardProgram_vh == null) {
			// Wraps the current awardProgram field in a new ValueHolder and marks it newly
			// created.
			_persistence_awardProgram_vh = new ValueHolder(awardProgram);
			_persistence_awardProgram_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	// A local variable named like the field holds the getter's result, compared by identity with
	// the holder value.
	public WeavedAttributeValueHolderInterface _persistence_get_awardProgram_vh() {
		_persistence_initialize_awardProgram_vh();
		if (_persistence_awardProgram_vh.isCoordinatedWithProperty() || _persistence_awardProgram_vh.isNewlyWeavedValueHolder()) {
			StoreGroup awardProgram = _persistence_get_awardProgram();
			if (awardProgram != _persistence_awardProgram_vh.getValue()) {
				_persistence_set_awardProgram(awardProgram);
			}
		}
		return _persistence_awardProgram_vh;
	}

	// Here the holder's value is read into a local first, then compared with the getter's result;
	// a difference sends the holder value through the setter.
	public void _persistence_set_awardProgram_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_awardProgram_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			StoreGroup awardProgram = _persistence_get_awardProgram();
			// The value is cast to StoreGroup only when it is passed to the setter, so a value of
			// another type throws ClassCastException there.
			Object value = valueHolder.getValue();
			if (awardProgram != value) {
				_persistence_set_awardProgram((StoreGroup) value);
			}
		} else {
			// An unresolved holder leaves awardProgram null until the next read through the
			// holder.
			this.awardProgram = null;
		}
	}

	public StoreGroup _persistence_get_awardProgram() {
		_persistence_checkFetched("awardProgram");
		_persistence_initialize_awardProgram_vh();
		// Reads the award program through its holder and caches it in the field.
		this.awardProgram = (StoreGroup) _persistence_awardProgram_vh.getValue();
		return this.awardProgram;
	}

	// The parameter shadows the field; the field is first refreshed from the holder so the report
	// carries the holder's old value.
	public void _persistence_set_awardProgram(StoreGroup awardProgram) {
		_persistence_checkFetchedForSet("awardProgram");
		_persistence_initialize_awardProgram_vh();
		this.awardProgram = (StoreGroup) _persistence_awardProgram_vh.getValue();
		_persistence_propertyChange("awardProgram", this.awardProgram, awardProgram);
		this.awardProgram = awardProgram;
		_persistence_awardProgram_vh.setValue(awardProgram);
	}

	public String _persistence_get_companyExtension() {
		_persistence_checkFetched("companyExtension");
		return companyExtension;
	}

	public void _persistence_set_companyExtension(String companyExtension) {
		_persistence_checkFetchedForSet("companyExtension");
		_persistence_propertyChange("companyExtension", this.companyExtension, companyExtension);
		this.companyExtension = companyExtension;
	}

	// Country holder seeded from the field on first need.
	protected void _persistence_initialize_country_vh() {
		if (_persistence_country_vh == null) {
			_persistence_country_vh = new ValueHolder(country);
			_persistence_country_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_country_vh() {
		_persistence_initialize_country_vh();
		if (_persistence_country_vh.isCoordinatedWithProperty() || _persistence_country_vh.isNewlyWeavedValueHolder()) {
			Country country = _persistence_get_country();
			if (country != _persistence_country_vh.getValue()) {
				_persistence_set_country(country);
			}
		}
		return _persistence_country_vh;
	}

	// Installs the country holder and either syncs through the setter or clears the field.
	public void _persistence_set_country_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_country_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			Country country = _persistence_get_country();
			Object value = valueHolder.getValue();
			if (country != value) {
				_persistence_set_country((Country) value);
			}
		} else {
			this.country = null;
		}
	}

	public Country _persistence_get_country() {
		_persistence_checkFetched("country");
		_persistence_initialize_country_vh();
		this.country = (Country) _persistence_country_vh.getValue();
		return this.country;
	}

	// Reports the change from the holder's old value, then updates the field and the holder.
	public void _persistence_set_country(Country country) {
		_persistence_checkFetchedForSet("country");
		_persistence_initialize_country_vh();
		this.country = (Country) _persistence_country_vh.getValue();
		_persistence_propertyChange("country", this.country, country);
		this.country = country;
		_persistence_country_vh.setValue(country);
	}

	public String _persistence_get_exportAccounting() {
		_persistence_checkFetched("exportAccounting");
		return exportAccounting;
	}

	public void _persistence_set_exportAccounting(String exportAccounting) {
		_persistence_checkFetchedForSet("exportAccounting");
		_persistence_propertyChange("exportAccounting", this.exportAccounting, exportAccounting);
		this.exportAccounting = exportAccounting;
	}

	public String _persistence_get_externalId() {
		_persistence_checkFetched("externalId");
		return externalId;
	}

	public void _persistence_set_externalId(String externalId) {
		_persistence_checkFetchedForSet("externalId");
		_persistence_propertyChange("externalId", this.externalId, externalId);
		this.externalId = externalId;
	}

	// Impersonal account holder created on first need from the field.
	protected void _persistence_initialize_impersonalAccount_vh() {
		if (_persistence_impersonalAccount_vh == null) {
			_persistence_impersonalAccount_vh = new ValueHolder(impersonalAccount);
			_persistence_impersonalAccount_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_impersonalAccount_vh() {
		_persistence_initialize_impersonalAccount_vh();
		if (_persistence_impersonalAccount_vh.isCoordinatedWithProperty() || _persistence_impersonalAccount_vh.isNewlyWeavedValueHolder()) {
			Account impersonalAccount = _persistence_get_impersonalAccount();
			if (impersonalAccount != _persistence_impersonalAccount_vh.getValue()) {
				_persistence_set_impersonalAccount(impersonalAccount);
			}
		}
		return _persistence_impersonalAccount_vh;
	}

	// Installing an unresolved holder clears impersonalAccount.
	public void _persistence_set_impersonalAccount_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_impersonalAccount_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			Account impersonalAccount = _persistence_get_impersonalAccount();
			Object value = valueHolder.getValue();
			if (impersonalAccount != value) {
				_persistence_set_impersonalAccount((Account) value);
			}
		} else {
			this.impersonalAccount = null;
		}
	}

	public Account _persistence_get_impersonalAccount() {
		_persistence_checkFetched("impersonalAccount");
		_persistence_initialize_impersonalAccount_vh();
		this.impersonalAccount = (Account) _persistence_impersonalAccount_vh.getValue();
		return this.impersonalAccount;
	}

	// Old value from the holder, change report, then field and holder updated together.
	public void _persistence_set_impersonalAccount(Account impersonalAccount) {
		_persistence_checkFetchedForSet("impersonalAccount");
		_persistence_initialize_impersonalAccount_vh();
		this.impersonalAccount = (Account) _persistence_impersonalAccount_vh.getValue();
		_persistence_propertyChange("impersonalAccount", this.impersonalAccount, impersonalAccount);
		this.impersonalAccount = impersonalAccount;
		_persistence_impersonalAccount_vh.setValue(impersonalAccount);
	}

	public String _persistence_get_importInvoice() {
		_persistence_checkFetched("importInvoice");
		return importInvoice;
	}

	public void _persistence_set_importInvoice(String importInvoice) {
		_persistence_checkFetchedForSet("importInvoice");
		_persistence_propertyChange("importInvoice", this.importInvoice, importInvoice);
		this.importInvoice = importInvoice;
	}

	public String _persistence_get_importShop() {
		_persistence_checkFetched("importShop");
		return importShop;
	}

	public void _persistence_set_importShop(String importShop) {
		_persistence_checkFetchedForSet("importShop");
		_persistence_propertyChange("importShop", this.importShop, importShop);
		this.importShop = importShop;
	}

	// Proceeds account holder seeded lazily from the field.
	protected void _persistence_initialize_proceedsAccount_vh() {
		if (_persistence_proceedsAccount_vh == null) {
			_persistence_proceedsAccount_vh = new ValueHolder(proceedsAccount);
			_persistence_proceedsAccount_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_proceedsAccount_vh() {
		_persistence_initialize_proceedsAccount_vh();
		if (_persistence_proceedsAccount_vh.isCoordinatedWithProperty() || _persistence_proceedsAccount_vh.isNewlyWeavedValueHolder()) {
			Account proceedsAccount = _persistence_get_proceedsAccount();
			if (proceedsAccount != _persistence_proceedsAccount_vh.getValue()) {
				_persistence_set_proceedsAccount(proceedsAccount);
			}
		}
		return _persistence_proceedsAccount_vh;
	}

	// Pushes an instantiated holder's differing value through the setter, and clears the field for
	// an unresolved holder.
	public void _persistence_set_proceedsAccount_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_proceedsAccount_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			Account proceedsAccount = _persistence_get_proceedsAccount();
			Object value = valueHolder.getValue();
			if (proceedsAccount != value) {
				_persistence_set_proceedsAccount((Account) value);
			}
		} else {
			this.proceedsAccount = null;
		}
	}

	public Account _persistence_get_proceedsAccount() {
		_persistence_checkFetched("proceedsAccount");
		_persistence_initialize_proceedsAccount_vh();
		this.proceedsAccount = (Account) _persistence_proceedsAccount_vh.getValue();
		return this.proceedsAccount;
	}

	// Keeps the proceedsAccount field and holder equal after each write.
	public void _persistence_set_proceedsAccount(Account proceedsAccount) {
		_persistence_checkFetchedForSet("proceedsAccount");
		_persistence_initialize_proceedsAccount_vh();
		this.proceedsAccount = (Account) _persistence_proceedsAccount_vh.getValue();
		_persistence_propertyChange("proceedsAccount", this.proceedsAccount, proceedsAccount);
		this.proceedsAccount = proceedsAccount;
		_persistence_proceedsAccount_vh.setValue(proceedsAccount);
	}

	// Primitive read of SCALE_BUNDLE_PRICE after the fetch check.
	public boolean _persistence_get_scaleBundlePrice() {
		_persistence_checkFetched("scaleBundlePrice");
		return scaleBundlePrice;
	}

	// Assigns the boolean parameter directly without the cast the other flags use; the boxed
	// values exist only for the report.
	public void _persistence_set_scaleBundlePrice(boolean scaleBundlePrice) {
		_persistence_checkFetchedForSet("scaleBundlePrice");
		_persistence_propertyChange("scaleBundlePrice", new Boolean(this.scaleBundlePrice), new Boolean(scaleBundlePrice));
		this.scaleBundlePrice = scaleBundlePrice;
	}

	// Staff account holder created on first use.
	protected void _persistence_initialize_staffAccount_vh() {
		if (_persistence_staffAccount_vh == null) {
			_persistence_staffAccount_vh = new ValueHolder(staffAccount);
			_persistence_staffAccount_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_staffAccount_vh() {
		_persistence_initialize_staffAccount_vh();
		if (_persistence_staffAccount_vh.isCoordinatedWithProperty() || _persistence_staffAccount_vh.isNewlyWeavedValueHolder()) {
			Account staffAccount = _persistence_get_staffAccount();
			if (staffAccount != _persistence_staffAccount_vh.getValue()) {
				_persistence_set_staffAccount(staffAccount);
			}
		}
		return _persistence_staffAccount_vh;
	}

	// Installs the staff account holder; an unresolved one clears the field.
	public void _persistence_set_staffAccount_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_staffAccount_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			Account staffAccount = _persistence_get_staffAccount();
			Object value = valueHolder.getValue();
			if (staffAccount != value) {
				_persistence_set_staffAccount((Account) value);
			}
		} else {
			this.staffAccount = null;
		}
	}

	public Account _persistence_get_staffAccount() {
		_persistence_checkFetched("staffAccount");
		_persistence_initialize_staffAccount_vh();
		this.staffAccount = (Account) _persistence_staffAccount_vh.getValue();
		return this.staffAccount;
	}

	// Same holder-first order for staffAccount: refresh from the holder, report, then write both.
	public void _persistence_set_staffAccount(Account staffAccount) {
		_persistence_checkFetchedForSet("staffAccount");
		_persistence_initialize_staffAccount_vh();
		this.staffAccount = (Account) _persistence_staffAccount_vh.getValue();
		_persistence_propertyChange("staffAccount", this.staffAccount, staffAccount);
		this.staffAccount = staffAccount;
		_persistence_staffAccount_vh.setValue(staffAccount);
	}

	public String _persistence_get_store_footer() {
		_persistence_checkFetched("store_footer");
		return store_footer;
	}

	public void _persistence_set_store_footer(String store_footer) {
		_persistence_checkFetchedForSet("store_footer");
		_persistence_propertyChange("store_footer", this.store_footer, store_footer);
		this.store_footer = store_footer;
	}

	// Returns the stored Date object itself, so a caller that changes it changes this field
	// without a report.
	public java.util.Date _persistence_get_totalizeWithdrawalsUntil() {
		_persistence_checkFetched("totalizeWithdrawalsUntil");
		return totalizeWithdrawalsUntil;
	}

	// Stores the given Date reference after reporting the change from the previous reference.
	public void _persistence_set_totalizeWithdrawalsUntil(java.util.Date totalizeWithdrawalsUntil) {
		_persistence_checkFetchedForSet("totalizeWithdrawalsUntil");
		_persistence_propertyChange("totalizeWithdrawalsUntil", this.totalizeWithdrawalsUntil, totalizeWithdrawalsUntil);
		this.totalizeWithdrawalsUntil = totalizeWithdrawalsUntil;
	}

	// wsAccounting holder seeded from the field on first need.
	protected void _persistence_initialize_wsAccounting_vh() {
		if (_persistence_wsAccounting_vh == null) {
			_persistence_wsAccounting_vh = new ValueHolder(wsAccounting);
			_persistence_wsAccounting_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_wsAccounting_vh() {
		_persistence_initialize_wsAccounting_vh();
		if (_persistence_wsAccounting_vh.isCoordinatedWithProperty() || _persistence_wsAccounting_vh.isNewlyWeavedValueHolder()) {
			WebService wsAccounting = _persistence_get_wsAccounting();
			if (wsAccounting != _persistence_wsAccounting_vh.getValue()) {
				_persistence_set_wsAccounting(wsAccounting);
			}
		}
		return _persistence_wsAccounting_vh;
	}

	// An unresolved holder clears wsAccounting until the holder is read.
	public void _persistence_set_wsAccounting_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_wsAccounting_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			WebService wsAccounting = _persistence_get_wsAccounting();
			Object value = valueHolder.getValue();
			if (wsAccounting != value) {
				_persistence_set_wsAccounting((WebService) value);
			}
		} else {
			this.wsAccounting = null;
		}
	}

	public WebService _persistence_get_wsAccounting() {
		_persistence_checkFetched("wsAccounting");
		_persistence_initialize_wsAccounting_vh();
		this.wsAccounting = (WebService) _persistence_wsAccounting_vh.getValue();
		return this.wsAccounting;
	}

	// Old value from the holder, report, then field and holder updated.
	public void _persistence_set_wsAccounting(WebService wsAccounting) {
		_persistence_checkFetchedForSet("wsAccounting");
		_persistence_initialize_wsAccounting_vh();
		this.wsAccounting = (WebService) _persistence_wsAccounting_vh.getValue();
		_persistence_propertyChange("wsAccounting", this.wsAccounting, wsAccounting);
		this.wsAccounting = wsAccounting;
		_persistence_wsAccounting_vh.setValue(wsAccounting);
	}

	// wsAdvance holder created lazily from the field.
	protected void _persistence_initialize_wsAdvance_vh() {
		if (_persistence_wsAdvance_vh == null) {
			_persistence_wsAdvance_vh = new ValueHolder(wsAdvance);
			_persistence_wsAdvance_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_wsAdvance_vh() {
		_persistence_initialize_wsAdvance_vh();
		if (_persistence_wsAdvance_vh.isCoordinatedWithProperty() || _persistence_wsAdvance_vh.isNewlyWeavedValueHolder()) {
			WebService wsAdvance = _persistence_get_wsAdvance();
			if (wsAdvance != _persistence_wsAdvance_vh.getValue()) {
				_persistence_set_wsAdvance(wsAdvance);
			}
		}
		return _persistence_wsAdvance_vh;
	}

	// Installs the wsAdvance holder and syncs it or clears the field.
	public void _persistence_set_wsAdvance_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_wsAdvance_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			WebService wsAdvance = _persistence_get_wsAdvance();
			Object value = valueHolder.getValue();
			if (wsAdvance != value) {
				_persistence_set_wsAdvance((WebService) value);
			}
		} else {
			this.wsAdvance = null;
		}
	}

	public WebService _persistence_get_wsAdvance() {
		_persistence_checkFetched("wsAdvance");
		_persistence_initialize_wsAdvance_vh();
		this.wsAdvance = (WebService) _persistence_wsAdvance_vh.getValue();
		return this.wsAdvance;
	}

	// Writes wsAdvance into both the field and the holder after the report.
	public void _persistence_set_wsAdvance(WebService wsAdvance) {
		_persistence_checkFetchedForSet("wsAdvance");
		_persistence_initialize_wsAdvance_vh();
		this.wsAdvance = (WebService) _persistence_wsAdvance_vh.getValue();
		_persistence_propertyChange("wsAdvance", this.wsAdvance, wsAdvance);
		this.wsAdvance = wsAdvance;
		_persistence_wsAdvance_vh.setValue(wsAdvance);
	}

	// wsCashier holder seeded from the field.
	protected void _persistence_initialize_wsCashier_vh() {
		if (_persistence_wsCashier_vh == null) {
			_persistence_wsCashier_vh = new ValueHolder(wsCashier);
			_persistence_wsCashier_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_wsCashier_vh() {
		_persistence_initialize_wsCashier_vh();
		if (_persistence_wsCashier_vh.isCoordinatedWithProperty() || _persistence_wsCashier_vh.isNewlyWeavedValueHolder()) {
			WebService wsCashier = _persistence_get_wsCashier();
			if (wsCashier != _persistence_wsCashier_vh.getValue()) {
				_persistence_set_wsCashier(wsCashier);
			}
		}
		return _persistence_wsCashier_vh;
	}

	// Replaces the wsCashier holder; an unresolved one clears the field.
	public void _persistence_set_wsCashier_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_wsCashier_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			WebService wsCashier = _persistence_get_wsCashier();
			Object value = valueHolder.getValue();
			if (wsCashier != value) {
				_persistence_set_wsCashier((WebService) value);
			}
		} else {
			this.wsCashier = null;
		}
	}

	public WebService _persistence_get_wsCashier() {
		_persistence_checkFetched("wsCashier");
		_persistence_initialize_wsCashier_vh();
		this.wsCashier = (WebService) _persistence_wsCashier_vh.getValue();
		return this.wsCashier;
	}

	// Reports from the holder's old value and updates both places.
	public void _persistence_set_wsCashier(WebService wsCashier) {
		_persistence_checkFetchedForSet("wsCashier");
		_persistence_initialize_wsCashier_vh();
		this.wsCashier = (WebService) _persistence_wsCashier_vh.getValue();
		_persistence_propertyChange("wsCashier", this.wsCashier, wsCashier);
		this.wsCashier = wsCashier;
		_persistence_wsCashier_vh.setValue(wsCashier);
	}

	// wsClose holder created on first need.
	protected void _persistence_initialize_wsClose_vh() {
		if (_persistence_wsClose_vh == null) {
			_persistence_wsClose_vh = new ValueHolder(wsClose);
			_persistence_wsClose_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_wsClose_vh() {
		_persistence_initialize_wsClose_vh();
		if (_persistence_wsClose_vh.isCoordinatedWithProperty() || _persistence_wsClose_vh.isNewlyWeavedValueHolder()) {
			WebService wsClose = _persistence_get_wsClose();
			if (wsClose != _persistence_wsClose_vh.getValue()) {
				_persistence_set_wsClose(wsClose);
			}
		}
		return _persistence_wsClose_vh;
	}

	// An unresolved wsClose holder clears the field.
	public void _persistence_set_wsClose_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_wsClose_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			WebService wsClose = _persistence_get_wsClose();
			Object value = valueHolder.getValue();
			if (wsClose != value) {
				_persistence_set_wsClose((WebService) value);
			}
		} else {
			this.wsClose = null;
		}
	}

	public WebService _persistence_get_wsClose() {
		_persistence_checkFetched("wsClose");
		_persistence_initialize_wsClose_vh();
		this.wsClose = (WebService) _persistence_wsClose_vh.getValue();
		return this.wsClose;
	}

	// Same holder-first write order as the other lazy links.
	public void _persistence_set_wsClose(WebService wsClose) {
		_persistence_checkFetchedForSet("wsClose");
		_persistence_initialize_wsClose_vh();
		this.wsClose = (WebService) _persistence_wsClose_vh.getValue();
		_persistence_propertyChange("wsClose", this.wsClose, wsClose);
		this.wsClose = wsClose;
		_persistence_wsClose_vh.setValue(wsClose);
	}

	// wsCustomer holder seeded lazily from the field.
	protected void _persistence_initialize_wsCustomer_vh() {
		if (_persistence_wsCustomer_vh == null) {
			_persistence_wsCustomer_vh = new ValueHolder(wsCustomer);
			_persistence_wsCustomer_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_wsCustomer_vh() {
		_persistence_initialize_wsCustomer_vh();
		if (_persistence_wsCustomer_vh.isCoordinatedWithProperty() || _persistence_wsCustomer_vh.isNewlyWeavedValueHolder()) {
			WebService wsCustomer = _persistence_get_wsCustomer();
			if (wsCustomer != _persistence_wsCustomer_vh.getValue()) {
				_persistence_set_wsCustomer(wsCustomer);
			}
		}
		return _persistence_wsCustomer_vh;
	}

	// Installs the wsCustomer holder and either syncs it or clears the field.
	public void _persistence_set_wsCustomer_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_wsCustomer_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			WebService wsCustomer = _persistence_get_wsCustomer();
			Object value = valueHolder.getValue();
			if (wsCustomer != value) {
				_persistence_set_wsCustomer((WebService) value);
			}
		} else {
			this.wsCustomer = null;
		}
	}

	public WebService _persistence_get_wsCustomer() {
		_persistence_checkFetched("wsCustomer");
		_persistence_initialize_wsCustomer_vh();
		this.wsCustomer = (WebService) _persistence_wsCustomer_vh.getValue();
		return this.wsCustomer;
	}

	// Refreshes from the holder, reports, then writes both the field and the holder.
	public void _persistence_set_wsCustomer(WebService wsCustomer) {
		_persistence_checkFetchedForSet("wsCustomer");
		_persistence_initialize_wsCustomer_vh();
		this.wsCustomer = (WebService) _persistence_wsCustomer_vh.getValue();
		_persistence_propertyChange("wsCustomer", this.wsCustomer, wsCustomer);
		this.wsCustomer = wsCustomer;
		_persistence_wsCustomer_vh.setValue(wsCustomer);
	}

	// wsInvoice holder created from the field on first use.
	protected void _persistence_initialize_wsInvoice_vh() {
		if (_persistence_wsInvoice_vh == null) {
			_persistence_wsInvoice_vh = new ValueHolder(wsInvoice);
			_persistence_wsInvoice_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_wsInvoice_vh() {
		_persistence_initialize_wsInvoice_vh();
		if (_persistence_wsInvoice_vh.isCoordinatedWithProperty() || _persistence_wsInvoice_vh.isNewlyWeavedValueHolder()) {
			WebService wsInvoice = _persistence_get_wsInvoice();
			if (wsInvoice != _persistence_wsInvoice_vh.getValue()) {
				_persistence_set_wsInvoice(wsInvoice);
			}
		}
		return _persistence_wsInvoice_vh;
	}

	// An unresolved wsInvoice holder clears the field until the next read.
	public void _persistence_set_wsInvoice_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_wsInvoice_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			WebService wsInvoice = _persistence_get_wsInvoice();
			Object value = valueHolder.getValue();
			if (wsInvoice != value) {
				_persistence_set_wsInvoice((WebService) value);
			}
		} else {
			this.wsInvoice = null;
		}
	}

	public WebService _persistence_get_wsInvoice() {
		_persistence_checkFetched("wsInvoice");
		_persistence_initialize_wsInvoice_vh();
		this.wsInvoice = (WebService) _persistence_wsInvoice_vh.getValue();
		return this.wsInvoice;
	}

	// The old invoice service comes from the holder; the new one goes into both the field and the
	// holder.
	public void _persistence_set_wsInvoice(WebService wsInvoice) {
		_persistence_checkFetchedForSet("wsInvoice");
		_persistence_initialize_wsInvoice_vh();
		this.wsInvoice = (WebService) _persistence_wsInvoice_vh.getValue();
		_persistence_propertyChange("wsInvoice", this.wsInvoice, wsInvoice);
		this.wsInvoice = wsInvoice;
		_persistence_wsInvoice_vh.setValue(wsInvoice);
	}

	// wsInvoicePayed holder seeded lazily, the last of the lazy links.
	protected void _persistence_initialize_wsInvoicePayed_vh() {
		if (_persistence_wsInvoicePayed_vh == null) {
			_persistence_wsInvoicePayed_vh = new ValueHolder(wsInvoicePayed);
			_persistence_wsInvoicePayed_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_wsInvoicePayed_vh() {
		_persistence_initialize_wsInvoicePayed_vh();
		if (_persistence_wsInvoicePayed_vh.isCoordinatedWithProperty() || _persistence_wsInvoicePayed_vh.isNewlyWeavedValueHolder()) {
			WebService wsInvoicePayed = _persistence_get_wsInvoicePayed();
			if (wsInvoicePayed != _persistence_wsInvoicePayed_vh.getValue()) {
				_persistence_set_wsInvoicePayed(wsInvoicePayed);
			}
		}
		return _persistence_wsInvoicePayed_vh;
	}

	// Installs the wsInvoicePayed holder and syncs it or clears the field.
	public void _persistence_set_wsInvoicePayed_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_wsInvoicePayed_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			WebService wsInvoicePayed = _persistence_get_wsInvoicePayed();
			Object value = valueHolder.getValue();
			if (wsInvoicePayed != value) {
				_persistence_set_wsInvoicePayed((WebService) value);
			}
		} else {
			this.wsInvoicePayed = null;
		}
	}

	public WebService _persistence_get_wsInvoicePayed() {
		_persistence_checkFetched("wsInvoicePayed");
		_persistence_initialize_wsInvoicePayed_vh();
		this.wsInvoicePayed = (WebService) _persistence_wsInvoicePayed_vh.getValue();
		return this.wsInvoicePayed;
	}

	// Last lazy setter: fetch check for set, holder refresh, report, then field and holder updated
	// together.
	public void _persistence_set_wsInvoicePayed(WebService wsInvoicePayed) {
		_persistence_checkFetchedForSet("wsInvoicePayed");
		_persistence_initialize_wsInvoicePayed_vh();
		this.wsInvoicePayed = (WebService) _persistence_wsInvoicePayed_vh.getValue();
		_persistence_propertyChange("wsInvoicePayed", this.wsInvoicePayed, wsInvoicePayed);
		this.wsInvoicePayed = wsInvoicePayed;
		_persistence_wsInvoicePayed_vh.setValue(wsInvoicePayed);
	}
}
