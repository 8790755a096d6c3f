/*
 * Keeps one store's settings as a bean whose writes are announced through the inherited
 * firePropertyChange, so bound listeners receive each change with its old and new value. Single
 * references load lazily: the first read asks LazyManyToOneResolver to fetch the target from the
 * detached entity, and a matching $$...Resolved flag records that the lookup happened. Setters for
 * the bidirectional references detach the store from the old target and attach it to the new one.
 * Child collections are OppositeDtoLists tied to this DTO's id through the path store.id and
 * filled through each child's setStore. The set..., addTo... and removeFrom... methods and the
 * lazy getters throw after disposal, while plain getters never do.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainDescription;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class MstoreDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	/**
	 * One logger shared by every instance. It writes only debug lines: each property event with
	 * hash code, old value, new value and listener count, plus a note when a plain getter is read
	 * after disposal.
	 */
	private static Logger log = LoggerFactory.getLogger(MstoreDto.class);

	/**
	 * Primitive int, so it starts at 0 and can never be null. Its setter boxes the old value to
	 * Integer for the event. The UIGroup name places it with the next three fields under
	 * StoreIdentification.
	 */
	@UIGroup(name = "StoreIdentification")
	private int store_number;

	/**
	 * Plain String; null is accepted and stored, and no check on its value happens in the setter.
	 */
	@UIGroup(name = "StoreIdentification")
	private String store_type;

	/**
	 * Marked as domain key with rank 0. Inside this class it is handled like every other String
	 * property, with no uniqueness, emptiness or null check in its setter.
	 */
	@DomainKey(rank = 0)
	@UIGroup(name = "StoreIdentification")
	private String store_name;

	/**
	 * Lazily loaded reference. It stays null after construction until getAddress resolves it or a
	 * setter writes it. FilterDepth with depth 0 is set on it, as on every reference and child
	 * list declared below.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	@UIGroup(name = "StoreIdentification")
	private MaddressDto address;

	/**
	 * Hidden flag that separates "not looked up yet" from "looked up or set, and possibly null".
	 * getAddress starts a lookup only while it is false, and internalSetAddress sets it to true.
	 */
	@Hidden
	private boolean $$addressResolved;

	/**
	 * Plain String address parts in the StoreAdress group, separate from the address reference
	 * above. Writing one of them does not touch address, and writing address does not touch them.
	 */
	@UIGroup(name = "StoreAdress")
	private String store_street_address;

	@UIGroup(name = "StoreAdress")
	private String store_postal_code;

	/**
	 * Marked as DomainDescription; apart from the annotation it is an ordinary String property
	 * with no check on its value.
	 */
	@DomainDescription
	@UIGroup(name = "StoreAdress")
	private String store_city;

	@UIGroup(name = "StoreAdress")
	private String store_state;

	@UIGroup(name = "StoreAdress")
	private String store_country;

	/**
	 * Bidirectional reference: setCompany moves this store from the old McompanyDto to the new one
	 * through their internalRemoveFromStores and internalAddToStores calls.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	@UIGroup(name = "StoreRelation")
	private McompanyDto company;

	/**
	 * Hidden resolved flag for company, with the same meaning as $$addressResolved.
	 */
	@Hidden
	private boolean $$companyResolved;

	/**
	 * Declared with the fully qualified name of StoreGroupDto from this same package, so it has
	 * the same type as awardProgram below. The two fields are independent, each with its own flag
	 * and setter.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	@UIGroup(name = "StoreRelation")
	private net.pelnono.app.pos.common.dtos.StoreGroupDto store_group;

	@Hidden
	private boolean $$store_groupResolved;

	/**
	 * The communication strings are stored exactly as given; their setters do no format check on
	 * phone, fax, mail or URL.
	 */
	@UIGroup(name = "StoreCommunication")
	private String store_phone;

	@UIGroup(name = "StoreCommunication")
	private String store_fax;

	@UIGroup(name = "StoreCommunication")
	private String store_mail;

	@UIGroup(name = "StoreCommunication")
	private String store_url;

	@UIGroup(name = "StoreInformation")
	private String store_manager;

	@UIGroup(name = "StoreInformation")
	private String store_bearbeiter;

	/**
	 * The banking strings are stored as given, with no validation of BIC, IBAN or any other value
	 * in their setters.
	 */
	@UIGroup(name = "StoreBankingAccount")
	private String store_bank;

	@UIGroup(name = "StoreBankingAccount")
	private String store_bic;

	@UIGroup(name = "StoreBankingAccount")
	private String store_blz;

	@UIGroup(name = "StoreBankingAccount")
	private String store_iban;

	@UIGroup(name = "StoreBankingAccount")
	private String store_konto;

	/**
	 * Web service connection parts kept as separate plain values. ws_Port below is a primitive
	 * int, so an unset port reads as 0.
	 */
	@UIGroup(name = "WebService")
	private String ws_Host;

	/**
	 * Primitive int port; its setter accepts any int, including 0 and negative values.
	 */
	@UIGroup(name = "WebService")
	private int ws_Port;

	@UIGroup(name = "WebService")
	private String ws_Service;

	@UIGroup(name = "WebService")
	private String ws_Separator;

	/**
	 * Lazily loaded reference whose setter, unlike setAddress, makes no call on the WebServiceDto
	 * it replaces or receives. wsOut and wsCredit below behave the same way.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	@UIGroup(name = "WebService")
	private WebServiceDto wsIn;

	@Hidden
	private boolean $$wsInResolved;

	@DomainReference
	@FilterDepth(depth = 0)
	@UIGroup(name = "WebService")
	private WebServiceDto wsOut;

	@Hidden
	private boolean $$wsOutResolved;

	@DomainReference
	@FilterDepth(depth = 0)
	@UIGroup(name = "WebService")
	private WebServiceDto wsCredit;

	@Hidden
	private boolean $$wsCreditResolved;

	/**
	 * Bidirectional reference kept in step with CurrencyDto's internal store list by setCurrency.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	@UIGroup(name = "StoreCashData")
	private CurrencyDto currency;

	@Hidden
	private boolean $$currencyResolved;

	/**
	 * Both this field and customer point at McustomerDto. setCash_customer uses the customer's
	 * Stores methods, while setCustomer uses its OfStore methods, so the two links land in
	 * different places on the customer side.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	@UIGroup(name = "StoreCashData")
	private McustomerDto cash_customer;

	@Hidden
	private boolean $$cash_customerResolved;

	/**
	 * Second McustomerDto reference, independent of cash_customer; each has its own flag and is
	 * resolved under its own property name.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	@UIGroup(name = "StoreCashData")
	private McustomerDto customer;

	@Hidden
	private boolean $$customerResolved;

	/**
	 * Primitive ints in the BusinessDayControl group. Their setters accept any int, including
	 * negative values, with no range check and no check of one value against another.
	 */
	@UIGroup(name = "BusinessDayControl")
	private int earliestAutoSwitchDay;

	@UIGroup(name = "BusinessDayControl")
	private int nextDaysEarliestStart;

	@UIGroup(name = "BusinessDayControl")
	private int previousDaysLatestEnd;

	/**
	 * A separate flag from scaleBundlePrice further down; setting one leaves the other unchanged.
	 */
	@UIGroup(name = "StoreCashData")
	private boolean bundlePricesScale;

	@UIGroup(name = "StoreCashData")
	private boolean rebateScanPerItem;

	/**
	 * Primitive boolean, false until set. Its setter boxes the old value to Boolean for the event.
	 */
	@UIGroup(name = "StoreCashData")
	private boolean check_BBD;

	@UIGroup(name = "StoreCashData")
	private boolean licenceConfirmation;

	@UIGroup(name = "StoreCashData")
	private boolean externalArchive;

	@UIGroup(name = "StoreCashData")
	private String archive;

	/**
	 * Boxed Double, so it may be null, unlike the primitive fields. The decimalformat value is a
	 * pattern in java.text.DecimalFormat syntax; under it 1234.5 would read 1,234.50 and 1234567
	 * would read 1,234,567.00.
	 */
	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
	@UIGroup(name = "StoreCashData")
	private Double maxDepositForStaff;

	@UIGroup(name = "StoreCashData")
	private String storesalutation;

	@UIGroup(name = "StoreCashData")
	private String storepayement;

	@UIGroup(name = "StoreInformation")
	private String ifsNumber;

	@UIGroup(name = "StoreInformation")
	private String bioControl;

	@UIGroup(name = "StoreInformation")
	private String verterinaryControlNo;

	@UIGroup(name = "StoreInformation")
	private String authorizedExporter;

	@UIGroup(name = "StoreInformation")
	private String certifiedExporter;

	/**
	 * Kept as a String with an extra property keyed Blob. The class itself applies no encoding or
	 * size limit to the value.
	 */
	@Properties(properties = { @Property(key = "Blob", value = "0") })
	@UIGroup(name = "StoreRepresentation")
	private String store_logo;

	@UIGroup(name = "Company")
	private String store_ustid;

	@UIGroup(name = "Company")
	private String store_managing_director;

	@UIGroup(name = "Company")
	private String store_hrb;

	/**
	 * Child list of beepers. The constructor sets this field to an OppositeDtoList bound to this
	 * store's id, and internalGetBeepers falls back to a plain ArrayList whenever the field is
	 * null.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private List<BeeperDto> beepers;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<DepartmentDto> departments;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<CashRegisterDto> registers;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<CashDrawerDto> drawers;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<COrderDto> orders;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<SlipAnalysisDto> slipanalysises;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<DrawerAnalysisDto> draweranalysises;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<DrawerCurrencyColumnDto> closeColumns;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<Mexpense_factDto> expenses;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<Msales_factDto> sales;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<Minventory_factDto> inventories;

	/**
	 * Last of the twelve child lists. All twelve share the same install, add, remove and replace
	 * code, differing only in element type and property name.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private List<EntranceDto> entrances;

	/**
	 * Plain String declared without UIGroup. Its getter, like the getters from
	 * getArchiveDescription onward, reads the field without any disposal check or log line.
	 */
	private String archiveDescription;

	/**
	 * Second StoreGroupDto reference, independent of store_group. Its setter only changes this
	 * side and fires an event.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private StoreGroupDto awardProgram;

	@Hidden
	private boolean $$awardProgramResolved;

	private String companyExtension;

	/**
	 * Lazily loaded CountryDto reference; it has no link to the plain store_country String above.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private CountryDto country;

	@Hidden
	private boolean $$countryResolved;

	private String exportAccounting;

	private String externalId;

	/**
	 * One of three AccountDto references (impersonalAccount, proceedsAccount, staffAccount), each
	 * resolved under its own property name and guarded by its own flag.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private AccountDto impersonalAccount;

	@Hidden
	private boolean $$impersonalAccountResolved;

	private String importInvoice;

	private String importShop;

	@DomainReference
	@FilterDepth(depth = 0)
	private AccountDto proceedsAccount;

	@Hidden
	private boolean $$proceedsAccountResolved;

	/**
	 * A separate boolean from bundlePricesScale; writing one never changes the other.
	 */
	private boolean scaleBundlePrice;

	@DomainReference
	@FilterDepth(depth = 0)
	private AccountDto staffAccount;

	@Hidden
	private boolean $$staffAccountResolved;

	private String store_footer;

	/**
	 * Mutable java.util.Date stored by reference. The setter keeps the caller's object and the
	 * getter returns that same object, so changing it in place alters this DTO without any event.
	 */
	private java.util.Date totalizeWithdrawalsUntil;

	/**
	 * First of seven lazily loaded WebServiceDto references, wsAccounting through wsInvoicePayed.
	 * They use the compact lazy getter form and one-sided setters.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private WebServiceDto wsAccounting;

	@Hidden
	private boolean $$wsAccountingResolved;

	@DomainReference
	@FilterDepth(depth = 0)
	private WebServiceDto wsAdvance;

	@Hidden
	private boolean $$wsAdvanceResolved;

	@DomainReference
	@FilterDepth(depth = 0)
	private WebServiceDto wsCashier;

	@Hidden
	private boolean $$wsCashierResolved;

	@DomainReference
	@FilterDepth(depth = 0)
	private WebServiceDto wsClose;

	@Hidden
	private boolean $$wsCloseResolved;

	@DomainReference
	@FilterDepth(depth = 0)
	private WebServiceDto wsCustomer;

	@Hidden
	private boolean $$wsCustomerResolved;

	@DomainReference
	@FilterDepth(depth = 0)
	private WebServiceDto wsInvoice;

	@Hidden
	private boolean $$wsInvoiceResolved;

	@DomainReference
	@FilterDepth(depth = 0)
	private WebServiceDto wsInvoicePayed;

	@Hidden
	private boolean $$wsInvoicePayedResolved;


	/** 
	 * Constructor 
	 */
	public MstoreDto() {
		// Base construction runs first; installLazyCollections then sets each child list field to
		// an OppositeDtoList.
		super();
		installLazyCollections();
	}

	/**
	 * Runs the base class's installation first, then sets each of the twelve child lists to an
	 * OppositeDtoList. Each list knows this store's mapping context, its element class, and the
	 * path store.id leading from a child back to its store.
	 */
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
		// Arguments: the mapping context at install time, the element class, the path from child
		// to store id, a supplier of this DTO's id, and this DTO as owner. The supplier calls
		// getId() whenever it is invoked instead of copying the id now, so an id assigned after
		// construction still reaches the list. The intersection cast makes the lambda
		// Serializable, in line with the class being Serializable.
		this.beepers = new OppositeDtoList<BeeperDto>(this.getMappingContext(), BeeperDto.class, "store.id", (Supplier<Object> & Serializable)() -> this.getId(), this);
		this.departments = new OppositeDtoList<DepartmentDto>(this.getMappingContext(), DepartmentDto.class, "store.id", (Supplier<Object> & Serializable)() -> this.getId(), this);
		this.registers = new OppositeDtoList<CashRegisterDto>(this.getMappingContext(), CashRegisterDto.class, "store.id", (Supplier<Object> & Serializable)() -> this.getId(), this);
		this.drawers = new OppositeDtoList<CashDrawerDto>(this.getMappingContext(), CashDrawerDto.class, "store.id", (Supplier<Object> & Serializable)() -> this.getId(), this);
		this.orders = new OppositeDtoList<COrderDto>(this.getMappingContext(), COrderDto.class, "store.id", (Supplier<Object> & Serializable)() -> this.getId(), this);
		// The two analysis lists are bound through the same store.id path as the other child
		// lists; only the element class differs.
		this.slipanalysises = new OppositeDtoList<SlipAnalysisDto>(this.getMappingContext(), SlipAnalysisDto.class, "store.id", (Supplier<Object> & Serializable)() -> this.getId(), this);
		this.draweranalysises = new OppositeDtoList<DrawerAnalysisDto>(this.getMappingContext(), DrawerAnalysisDto.class, "store.id", (Supplier<Object> & Serializable)() -> this.getId(), this);
		this.closeColumns = new OppositeDtoList<DrawerCurrencyColumnDto>(this.getMappingContext(), DrawerCurrencyColumnDto.class, "store.id", (Supplier<Object> & Serializable)() -> this.getId(), this);
		this.expenses = new OppositeDtoList<Mexpense_factDto>(this.getMappingContext(), Mexpense_factDto.class, "store.id", (Supplier<Object> & Serializable)() -> this.getId(), this);
		this.sales = new OppositeDtoList<Msales_factDto>(this.getMappingContext(), Msales_factDto.class, "store.id", (Supplier<Object> & Serializable)() -> this.getId(), this);
		this.inventories = new OppositeDtoList<Minventory_factDto>(this.getMappingContext(), Minventory_factDto.class, "store.id", (Supplier<Object> & Serializable)() -> this.getId(), this);
		// Same argument pattern for entrances. A child list left out of this method stays null,
		// and its internalGet... method then creates an unbound empty ArrayList.
		this.entrances = new OppositeDtoList<EntranceDto>(this.getMappingContext(), EntranceDto.class, "store.id", (Supplier<Object> & Serializable)() -> this.getId(), this);
	}

	/**
	 * Guard placed at the start of setters, lazy getters and list methods. It throws an unchecked
	 * RuntimeException naming the object through toString, before any field or list changes, so a
	 * disposed DTO keeps its last state.
	 */
	private void checkDisposed() { if(isDisposed()) throw new RuntimeException("Object already disposed: " + this); }

	/**
	 * Idempotent: a second call returns at once instead of running the base disposal again. Once
	 * isDisposed reports true, every checkDisposed guard in this class throws.
	 */
	@Override
	@Dispose
	public void dispose() {
		if(isDisposed()) {
			return;
		}
		super.dispose();
	}

	/** 
	 * gets the store_number
	  *
	 * @return the value
	 */
	public int getStore_number() {
		// Reads after disposal are allowed here. The getter only writes a debug line and still
		// returns the stored value, unlike getAddress and the other lazy getters, which throw.
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.store_number;
	}

	/** 
	 * sets the store_number
	 *
	 * @param store_number
	 * 
	 */
	public void setStore_number(int store_number) {
		// Checked before anything else, so a write to a disposed DTO throws without changing the
		// field or firing.
		this.checkDisposed();
		// This comparison only decides whether a debug line is written. Primitives are compared by
		// value, and firePropertyChange below is called in every case.
		if(log.isDebugEnabled() && this.store_number != store_number) {
			log.debug("firePropertyChange(\"store_number\", {}, {}, {} ) to {} listeners", this.hashCode(), this.store_number, store_number, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boxing to Integer gives the event an Object old value; a change from 7 to 12 fires
		// store_number with Integer 7 and Integer 12.
		Integer oldValue = this.store_number;
		this.store_number = store_number;
		// Fired after the assignment, so a listener that calls getStore_number during the event
		// already sees the new value.
		firePropertyChange("store_number", oldValue, store_number);
	}
	
	/** 
	 * gets the store_type
	  *
	 * @return the value
	 */
	public String getStore_type() {
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.store_type;
	}

	/** 
	 * sets the store_type
	 *
	 * @param store_type
	 * 
	 */
	public void setStore_type(String store_type) {
		this.checkDisposed();
		if(log.isDebugEnabled() && this.store_type != store_type) {
			// For Strings the != test compares references, so two equal texts held in different
			// objects still produce the debug line. The test has no effect on the field or the
			// event.
			log.debug("firePropertyChange(\"store_type\", {}, {}, {} ) to {} listeners", this.hashCode(), this.store_type, store_type, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.store_type;
		this.store_type = store_type;
		// The old value is captured before the assignment; passing the same text again still
		// reaches firePropertyChange with equal old and new values.
		firePropertyChange("store_type", oldValue, store_type);
	}
	
	/** 
	 * gets the store_name
	  *
	 * @return the value
	 */
	public String getStore_name() {
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.store_name;
	}

	/** 
	 * sets the store_name
	 *
	 * @param store_name
	 * 
	 */
	public void setStore_name(String store_name) {
		// The domain key field gets no special treatment: null or an empty string is stored and
		// announced like any other value.
		this.checkDisposed();
		if(log.isDebugEnabled() && this.store_name != store_name) {
			log.debug("firePropertyChange(\"store_name\", {}, {}, {} ) to {} listeners", this.hashCode(), this.store_name, store_name, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.store_name;
		this.store_name = store_name;
		firePropertyChange("store_name", oldValue, store_name);
	}
	
	/** 
	 * gets the address
	  *
	 * @return the value
	 */
	public MaddressDto getAddress() {
		// Unlike the plain getters, this one throws after disposal. A lookup is attempted only
		// while the flag is false and the field is null; a value written by a setter is returned
		// directly, because internalSetAddress marks the reference resolved.
		this.checkDisposed();
		// resolve lazy reference
		if(!this.$$addressResolved && this.address == null) {
			if(!this.$$addressResolved) {
				// A lookup needs a detached entity and a context that is not mapping toward an
				// entity. When either condition fails nothing is set, the flag stays false, and a
				// later read tries again.
				if(this.entityDetached != null && !this.getMappingContext().isToEntityMapping()) {
					// The flag is set before resolve() runs, so neither a null result nor an
					// exception thrown by resolve is retried; later reads return the field as it
					// stands.
					this.$$addressResolved = true;
					// The resolver receives the context, the detached entity, this object's
					// runtime class, the target class and the property name address.
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), this.entityDetached, this.getClass(), MaddressDto.class, "address");
					this.address = (MaddressDto) resolver.resolve();
				}
			}
			// Returns the lookup's result, which may be null, or null when no lookup could run.
			return this.address;
		}
		return this.address;
	}

	/** 
	 * sets the address
	 *
	 * @param address
	 * 
	 */
	public void setAddress(MaddressDto address1) {
		this.checkDisposed();
		// init for write access
		if(address1 == null && !this.$$addressResolved) {
			// Clearing an unresolved reference first loads the current target, so the removal
			// below reaches it. Example: a DTO mapped from an entity with address A is never read,
			// then setAddress(null) is called; getAddress loads A,
			// A.internalRemoveFromStores(this) runs, then the field becomes null. Without this
			// load the field would still be null at the next step and A would get no removal call.
			// A non-null argument skips the load.
			getAddress();
		}	
		// The old target is detached while the field still points to it; moving this after
		// internalSetAddress would lose the old reference.
		if(this.address != null) {
			this.address.internalRemoveFromStores(this);
		}
		// Assigns the field, marks it resolved and fires the address event.
		internalSetAddress(address1);
		// Reads the field again after the assignment, so a null argument attaches nothing.
		if(this.address != null) {
			this.address.internalAddToStores(this);
		}
	}
	
	/** 
	 * internal method to set the address
	 *
	 * @param address1
	 * 
	 */
	public void internalSetAddress(MaddressDto address1) {
		// Marks the reference resolved first, so a later getAddress returns this value, even null,
		// instead of starting a lookup. Only this side changes: there is no disposal check and no
		// call on the address, so calling it never leads back into MaddressDto.
		this.$$addressResolved = true;
		if(log.isDebugEnabled() && this.address != address1) {
			log.debug("firePropertyChange(\"address\", {}, {}, {} ) to {} listeners", this.hashCode(), this.address, address1, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		MaddressDto oldValue = this.address;
		this.address = address1;
		// Fired with the previous reference as old value, so listeners can tell which address was
		// replaced.
		firePropertyChange("address", oldValue, address1);
	}
	
	/** 
	 * internal method for the address resolved state
	  *
	 * @return the value
	 */
	public boolean is$$addressResolved() {
		// Exposes the flag; false means a call to getAddress may still start a lookup.
		return this.$$addressResolved;
	}


	/** 
	 * gets the store_street_address
	  *
	 * @return the value
	 */
	public String getStore_street_address() {
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.store_street_address;
	}

	/** 
	 * sets the store_street_address
	 *
	 * @param store_street_address
	 * 
	 */
	public void setStore_street_address(String store_street_address) {
		this.checkDisposed();
		if(log.isDebugEnabled() && this.store_street_address != store_street_address) {
			log.debug("firePropertyChange(\"store_street_address\", {}, {}, {} ) to {} listeners", this.hashCode(), this.store_street_address, store_street_address, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.store_street_address;
		this.store_street_address = store_street_address;
		firePropertyChange("store_street_address", oldValue, store_street_address);
	}
	
	/** 
	 * gets the store_postal_code
	  *
	 * @return the value
	 */
	public String getStore_postal_code() {
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.store_postal_code;
	}

	/** 
	 * sets the store_postal_code
	 *
	 * @param store_postal_code
	 * 
	 */
	public void setStore_postal_code(String store_postal_code) {
		this.checkDisposed();
		if(log.isDebugEnabled() && this.store_postal_code != store_postal_code) {
			log.debug("firePropertyChange(\"store_postal_code\", {}, {}, {} ) to {} listeners", this.hashCode(), this.store_postal_code, store_postal_code, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.store_postal_code;
		this.store_postal_code = store_postal_code;
		firePropertyChange("store_postal_code", oldValue, store_postal_code);
	}
	
	/** 
	 * gets the store_city
	  *
	 * @return the value
	 */
	public String getStore_city() {
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.store_city;
	}

	/** 
	 * sets the store_city
	 *
	 * @param store_city
	 * 
	 */
	public void setStore_city(String store_city) {
		this.checkDisposed();
		if(log.isDebugEnabled() && this.store_city != store_city) {
			log.debug("firePropertyChange(\"store_city\", {}, {}, {} ) to {} listeners", this.hashCode(), this.store_city, store_city, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.store_city;
		this.store_city = store_city;
		firePropertyChange("store_city", oldValue, store_city);
	}
	
	/** 
	 * gets the store_state
	  *
	 * @return the value
	 */
	public String getStore_state() {
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.store_state;
	}

	/** 
	 * sets the store_state
	 *
	 * @param store_state
	 * 
	 */
	public void setStore_state(String store_state) {
		this.checkDisposed();
		if(log.isDebugEnabled() && this.store_state != store_state) {
			log.debug("firePropertyChange(\"store_state\", {}, {}, {} ) to {} listeners", this.hashCode(), this.store_state, store_state, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.store_state;
		this.store_state = store_state;
		firePropertyChange("store_state", oldValue, store_state);
	}
	
	/** 
	 * gets the store_country
	  *
	 * @return the value
	 */
	public String getStore_country() {
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.store_country;
	}

	/** 
	 * sets the store_country
	 *
	 * @param store_country
	 * 
	 */
	public void setStore_country(String store_country) {
		this.checkDisposed();
		if(log.isDebugEnabled() && this.store_country != store_country) {
			log.debug("firePropertyChange(\"store_country\", {}, {}, {} ) to {} listeners", this.hashCode(), this.store_country, store_country, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.store_country;
		this.store_country = store_country;
		firePropertyChange("store_country", oldValue, store_country);
	}
	
	/** 
	 * gets the company
	  *
	 * @return the value
	 */
	public McompanyDto getCompany() {
		// Same lazy read as getAddress, resolving the property company into an McompanyDto; it
		// throws when disposed.
		this.checkDisposed();
		// resolve lazy reference
		if(!this.$$companyResolved && this.company == null) {
			if(!this.$$companyResolved) {
				if(this.entityDetached != null && !this.getMappingContext().isToEntityMapping()) {
					// Set before the resolver runs, so a company that resolves to null is not
					// looked up again on the next read.
					this.$$companyResolved = true;
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), this.entityDetached, this.getClass(), McompanyDto.class, "company");
					this.company = (McompanyDto) resolver.resolve();
				}
			}
			return this.company;
		}
		return this.company;
	}

	/** 
	 * sets the company
	 *
	 * @param company
	 * 
	 */
	public void setCompany(McompanyDto company1) {
		this.checkDisposed();
		// init for write access
		if(company1 == null && !this.$$companyResolved) {
			// Loads the current company before clearing, so a company that was never read still
			// gets its internalRemoveFromStores call.
			getCompany();
		}	
		if(this.company != null) {
			// Detaches this store from the company it is leaving, before the field is overwritten.
			this.company.internalRemoveFromStores(this);
		}
		internalSetCompany(company1);
		if(this.company != null) {
			// Registers this store with the newly assigned company; skipped when the argument was
			// null.
			this.company.internalAddToStores(this);
		}
	}
	
	/** 
	 * internal method to set the company
	 *
	 * @param company1
	 * 
	 */
	public void internalSetCompany(McompanyDto company1) {
		// Changes only this side, with no call on either company; setCompany wraps it with the
		// calls on the old and the new company.
		this.$$companyResolved = true;
		if(log.isDebugEnabled() && this.company != company1) {
			log.debug("firePropertyChange(\"company\", {}, {}, {} ) to {} listeners", this.hashCode(), this.company, company1, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		McompanyDto oldValue = this.company;
		this.company = company1;
		firePropertyChange("company", oldValue, company1);
	}
	
	/** 
	 * internal method for the company resolved state
	  *
	 * @return the value
	 */
	public boolean is$$companyResolved() {
		return this.$$companyResolved;
	}


	/** 
	 * gets the store_group
	  *
	 * @return the value
	 */
	public StoreGroupDto getStore_group() {
		// Resolves the property store_group into a StoreGroupDto, following the same conditions as
		// getAddress.
		this.checkDisposed();
		// resolve lazy reference
		if(!this.$$store_groupResolved && this.store_group == null) {
			if(!this.$$store_groupResolved) {
				if(this.entityDetached != null && !this.getMappingContext().isToEntityMapping()) {
					// The flag is raised before resolve(), so a failing or null lookup is not
					// repeated.
					this.$$store_groupResolved = true;
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), this.entityDetached, this.getClass(), StoreGroupDto.class, "store_group");
					this.store_group = (StoreGroupDto) resolver.resolve();
				}
			}
			return this.store_group;
		}
		return this.store_group;
	}

	/** 
	 * sets the store_group
	 *
	 * @param store_group
	 * 
	 */
	public void setStore_group(StoreGroupDto store_group1) {
		this.checkDisposed();
		// init for write access
		if(store_group1 == null && !this.$$store_groupResolved) {
			// Pre-load before clearing, so the group being left is known and can be told to drop
			// this store.
			getStore_group();
		}	
		if(this.store_group != null) {
			// Tells the outgoing group to drop this store while the field still refers to it.
			this.store_group.internalRemoveFromStores(this);
		}
		internalSetStore_group(store_group1);
		if(this.store_group != null) {
			// The incoming group, if any, records this store after the field holds it.
			this.store_group.internalAddToStores(this);
		}
	}
	
	/** 
	 * internal method to set the store_group
	 *
	 * @param store_group1
	 * 
	 */
	public void internalSetStore_group(StoreGroupDto store_group1) {
		// Marks the reference resolved and fires, without touching either group.
		this.$$store_groupResolved = true;
		if(log.isDebugEnabled() && this.store_group != store_group1) {
			log.debug("firePropertyChange(\"store_group\", {}, {}, {} ) to {} listeners", this.hashCode(), this.store_group, store_group1, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		StoreGroupDto oldValue = this.store_group;
		this.store_group = store_group1;
		firePropertyChange("store_group", oldValue, store_group1);
	}
	
	/** 
	 * internal method for the store_group resolved state
	  *
	 * @return the value
	 */
	public boolean is$$store_groupResolved() {
		return this.$$store_groupResolved;
	}


	/** 
	 * gets the store_phone
	  *
	 * @return the value
	 */
	public String getStore_phone() {
		// Read after disposal only logs; the stored value is still returned.
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.store_phone;
	}

	/** 
	 * sets the store_phone
	 *
	 * @param store_phone
	 * 
	 */
	public void setStore_phone(String store_phone) {
		// Write guard and event follow the same order as every other scalar setter: guard,
		// optional log, capture old value, assign, fire.
		this.checkDisposed();
		if(log.isDebugEnabled() && this.store_phone != store_phone) {
			log.debug("firePropertyChange(\"store_phone\", {}, {}, {} ) to {} listeners", this.hashCode(), this.store_phone, store_phone, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.store_phone;
		this.store_phone = store_phone;
		firePropertyChange("store_phone", oldValue, store_phone);
	}
	
	/** 
	 * gets the store_fax
	  *
	 * @return the value
	 */
	public String getStore_fax() {
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.store_fax;
	}

	/** 
	 * sets the store_fax
	 *
	 * @param store_fax
	 * 
	 */
	public void setStore_fax(String store_fax) {
		this.checkDisposed();
		if(log.isDebugEnabled() && this.store_fax != store_fax) {
			log.debug("firePropertyChange(\"store_fax\", {}, {}, {} ) to {} listeners", this.hashCode(), this.store_fax, store_fax, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.store_fax;
		this.store_fax = store_fax;
		firePropertyChange("store_fax", oldValue, store_fax);
	}
	
	/** 
	 * gets the store_mail
	  *
	 * @return the value
	 */
	public String getStore_mail() {
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.store_mail;
	}

	/** 
	 * sets the store_mail
	 *
	 * @param store_mail
	 * 
	 */
	public void setStore_mail(String store_mail) {
		this.checkDisposed();
		if(log.isDebugEnabled() && this.store_mail != store_mail) {
			log.debug("firePropertyChange(\"store_mail\", {}, {}, {} ) to {} listeners", this.hashCode(), this.store_mail, store_mail, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.store_mail;
		this.store_mail = store_mail;
		firePropertyChange("store_mail", oldValue, store_mail);
	}
	
	/** 
	 * gets the store_url
	  *
	 * @return the value
	 */
	public String getStore_url() {
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.store_url;
	}

	/** 
	 * sets the store_url
	 *
	 * @param store_url
	 * 
	 */
	public void setStore_url(String store_url) {
		this.checkDisposed();
		if(log.isDebugEnabled() && this.store_url != store_url) {
			log.debug("firePropertyChange(\"store_url\", {}, {}, {} ) to {} listeners", this.hashCode(), this.store_url, store_url, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.store_url;
		this.store_url = store_url;
		firePropertyChange("store_url", oldValue, store_url);
	}
	
	/** 
	 * gets the store_manager
	  *
	 * @return the value
	 */
	public String getStore_manager() {
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.store_manager;
	}

	/** 
	 * sets the store_manager
	 *
	 * @param store_manager
	 * 
	 */
	public void setStore_manager(String store_manager) {
		this.checkDisposed();
		if(log.isDebugEnabled() && this.store_manager != store_manager) {
			log.debug("firePropertyChange(\"store_manager\", {}, {}, {} ) to {} listeners", this.hashCode(), this.store_manager, store_manager, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.store_manager;
		this.store_manager = store_manager;
		firePropertyChange("store_manager", oldValue, store_manager);
	}
	
	/** 
	 * gets the store_bearbeiter
	  *
	 * @return the value
	 */
	public String getStore_bearbeiter() {
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.store_bearbeiter;
	}

	/** 
	 * sets the store_bearbeiter
	 *
	 * @param store_bearbeiter
	 * 
	 */
	public void setStore_bearbeiter(String store_bearbeiter) {
		this.checkDisposed();
		if(log.isDebugEnabled() && this.store_bearbeiter != store_bearbeiter) {
			log.debug("firePropertyChange(\"store_bearbeiter\", {}, {}, {} ) to {} listeners", this.hashCode(), this.store_bearbeiter, store_bearbeiter, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.store_bearbeiter;
		this.store_bearbeiter = store_bearbeiter;
		firePropertyChange("store_bearbeiter", oldValue, store_bearbeiter);
	}
	
	/** 
	 * gets the store_bank
	  *
	 * @return the value
	 */
	public String getStore_bank() {
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.store_bank;
	}

	/** 
	 * sets the store_bank
	 *
	 * @param store_bank
	 * 
	 */
	public void setStore_bank(String store_bank) {
		this.checkDisposed();
		if(log.isDebugEnabled() && this.store_bank != store_bank) {
			log.debug("firePropertyChange(\"store_bank\", {}, {}, {} ) to {} listeners", this.hashCode(), this.store_bank, store_bank, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.store_bank;
		this.store_bank = store_bank;
		firePropertyChange("store_bank", oldValue, store_bank);
	}
	
	/** 
	 * gets the store_bic
	  *
	 * @return the value
	 */
	public String getStore_bic() {
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.store_bic;
	}

	/** 
	 * sets the store_bic
	 *
	 * @param store_bic
	 * 
	 */
	public void setStore_bic(String store_bic) {
		this.checkDisposed();
		if(log.isDebugEnabled() && this.store_bic != store_bic) {
			log.debug("firePropertyChange(\"store_bic\", {}, {}, {} ) to {} listeners", this.hashCode(), this.store_bic, store_bic, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.store_bic;
		this.store_bic = store_bic;
		firePropertyChange("store_bic", oldValue, store_bic);
	}
	
	/** 
	 * gets the store_blz
	  *
	 * @return the value
	 */
	public String getStore_blz() {
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.store_blz;
	}

	/** 
	 * sets the store_blz
	 *
	 * @param store_blz
	 * 
	 */
	public void setStore_blz(String store_blz) {
		this.checkDisposed();
		if(log.isDebugEnabled() && this.store_blz != store_blz) {
			log.debug("firePropertyChange(\"store_blz\", {}, {}, {} ) to {} listeners", this.hashCode(), this.store_blz, store_blz, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.store_blz;
		this.store_blz = store_blz;
		firePropertyChange("store_blz", oldValue, store_blz);
	}
	
	/** 
	 * gets the store_iban
	  *
	 * @return the value
	 */
	public String getStore_iban() {
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.store_iban;
	}

	/** 
	 * sets the store_iban
	 *
	 * @param store_iban
	 * 
	 */
	public void setStore_iban(String store_iban) {
		this.checkDisposed();
		if(log.isDebugEnabled() && this.store_iban != store_iban) {
			log.debug("firePropertyChange(\"store_iban\", {}, {}, {} ) to {} listeners", this.hashCode(), this.store_iban, store_iban, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.store_iban;
		this.store_iban = store_iban;
		firePropertyChange("store_iban", oldValue, store_iban);
	}
	
	/** 
	 * gets the store_konto
	  *
	 * @return the value
	 */
	public String getStore_konto() {
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.store_konto;
	}

	/** 
	 * sets the store_konto
	 *
	 * @param store_konto
	 * 
	 */
	public void setStore_konto(String store_konto) {
		this.checkDisposed();
		if(log.isDebugEnabled() && this.store_konto != store_konto) {
			log.debug("firePropertyChange(\"store_konto\", {}, {}, {} ) to {} listeners", this.hashCode(), this.store_konto, store_konto, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.store_konto;
		this.store_konto = store_konto;
		firePropertyChange("store_konto", oldValue, store_konto);
	}
	
	/** 
	 * gets the ws_Host
	  *
	 * @return the value
	 */
	public String getWs_Host() {
		// Plain read; no connection is checked or built from the ws_ fields inside this class.
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.ws_Host;
	}

	/** 
	 * sets the ws_Host
	 *
	 * @param ws_Host
	 * 
	 */
	public void setWs_Host(String ws_Host) {
		this.checkDisposed();
		if(log.isDebugEnabled() && this.ws_Host != ws_Host) {
			log.debug("firePropertyChange(\"ws_Host\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ws_Host, ws_Host, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.ws_Host;
		this.ws_Host = ws_Host;
		firePropertyChange("ws_Host", oldValue, ws_Host);
	}
	
	/** 
	 * gets the ws_Port
	  *
	 * @return the value
	 */
	public int getWs_Port() {
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.ws_Port;
	}

	/** 
	 * sets the ws_Port
	 *
	 * @param ws_Port
	 * 
	 */
	public void setWs_Port(int ws_Port) {
		// Any int is accepted as port; the old value is boxed to Integer for the event.
		this.checkDisposed();
		if(log.isDebugEnabled() && this.ws_Port != ws_Port) {
			log.debug("firePropertyChange(\"ws_Port\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ws_Port, ws_Port, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldValue = this.ws_Port;
		this.ws_Port = ws_Port;
		firePropertyChange("ws_Port", oldValue, ws_Port);
	}
	
	/** 
	 * gets the ws_Service
	  *
	 * @return the value
	 */
	public String getWs_Service() {
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.ws_Service;
	}

	/** 
	 * sets the ws_Service
	 *
	 * @param ws_Service
	 * 
	 */
	public void setWs_Service(String ws_Service) {
		this.checkDisposed();
		if(log.isDebugEnabled() && this.ws_Service != ws_Service) {
			log.debug("firePropertyChange(\"ws_Service\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ws_Service, ws_Service, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.ws_Service;
		this.ws_Service = ws_Service;
		firePropertyChange("ws_Service", oldValue, ws_Service);
	}
	
	/** 
	 * gets the ws_Separator
	  *
	 * @return the value
	 */
	public String getWs_Separator() {
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.ws_Separator;
	}

	/** 
	 * sets the ws_Separator
	 *
	 * @param ws_Separator
	 * 
	 */
	public void setWs_Separator(String ws_Separator) {
		this.checkDisposed();
		if(log.isDebugEnabled() && this.ws_Separator != ws_Separator) {
			log.debug("firePropertyChange(\"ws_Separator\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ws_Separator, ws_Separator, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.ws_Separator;
		this.ws_Separator = ws_Separator;
		firePropertyChange("ws_Separator", oldValue, ws_Separator);
	}
	
	/** 
	 * gets the wsIn
	  *
	 * @return the value
	 */
	public WebServiceDto getWsIn() {
		// Lazy read of wsIn under the same conditions as getAddress; the property name given to
		// the resolver is wsIn.
		this.checkDisposed();
		// resolve lazy reference
		if(!this.$$wsInResolved && this.wsIn == null) {
			if(!this.$$wsInResolved) {
				if(this.entityDetached != null && !this.getMappingContext().isToEntityMapping()) {
					this.$$wsInResolved = true;
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), this.entityDetached, this.getClass(), WebServiceDto.class, "wsIn");
					this.wsIn = (WebServiceDto) resolver.resolve();
				}
			}
			return this.wsIn;
		}
		return this.wsIn;
	}

	/** 
	 * sets the wsIn
	 *
	 * @param wsIn
	 * 
	 */
	public void setWsIn(WebServiceDto wsIn1) {
		// One-sided setter: no pre-load when given null, and no call on the old or new
		// WebServiceDto.
		this.checkDisposed();
		// Marks the reference resolved even for null, so a later getWsIn returns null instead of
		// looking the value up again.
		this.$$wsInResolved = true;
		if(log.isDebugEnabled() && this.wsIn != wsIn1) {
			log.debug("firePropertyChange(\"wsIn\", {}, {}, {} ) to {} listeners", this.hashCode(), this.wsIn, wsIn1, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		WebServiceDto oldValue = this.wsIn;
		this.wsIn = wsIn1;
		// Fired after assignment with the replaced reference as old value.
		firePropertyChange("wsIn", oldValue, wsIn1);
	}
	
	/** 
	 * internal method for the wsIn resolved state
	  *
	 * @return the value
	 */
	public boolean is$$wsInResolved() {
		return this.$$wsInResolved;
	}


	/** 
	 * gets the wsOut
	  *
	 * @return the value
	 */
	public WebServiceDto getWsOut() {
		this.checkDisposed();
		// resolve lazy reference
		if(!this.$$wsOutResolved && this.wsOut == null) {
			if(!this.$$wsOutResolved) {
				if(this.entityDetached != null && !this.getMappingContext().isToEntityMapping()) {
					this.$$wsOutResolved = true;
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), this.entityDetached, this.getClass(), WebServiceDto.class, "wsOut");
					this.wsOut = (WebServiceDto) resolver.resolve();
				}
			}
			return this.wsOut;
		}
		return this.wsOut;
	}

	/** 
	 * sets the wsOut
	 *
	 * @param wsOut
	 * 
	 */
	public void setWsOut(WebServiceDto wsOut1) {
		// Same one-sided pattern as setWsIn, for wsOut.
		this.checkDisposed();
		this.$$wsOutResolved = true;
		if(log.isDebugEnabled() && this.wsOut != wsOut1) {
			log.debug("firePropertyChange(\"wsOut\", {}, {}, {} ) to {} listeners", this.hashCode(), this.wsOut, wsOut1, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		WebServiceDto oldValue = this.wsOut;
		this.wsOut = wsOut1;
		firePropertyChange("wsOut", oldValue, wsOut1);
	}
	
	/** 
	 * internal method for the wsOut resolved state
	  *
	 * @return the value
	 */
	public boolean is$$wsOutResolved() {
		return this.$$wsOutResolved;
	}


	/** 
	 * gets the wsCredit
	  *
	 * @return the value
	 */
	public WebServiceDto getWsCredit() {
		this.checkDisposed();
		// resolve lazy reference
		if(!this.$$wsCreditResolved && this.wsCredit == null) {
			if(!this.$$wsCreditResolved) {
				if(this.entityDetached != null && !this.getMappingContext().isToEntityMapping()) {
					this.$$wsCreditResolved = true;
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), this.entityDetached, this.getClass(), WebServiceDto.class, "wsCredit");
					this.wsCredit = (WebServiceDto) resolver.resolve();
				}
			}
			return this.wsCredit;
		}
		return this.wsCredit;
	}

	/** 
	 * sets the wsCredit
	 *
	 * @param wsCredit
	 * 
	 */
	public void setWsCredit(WebServiceDto wsCredit1) {
		// Same one-sided pattern, for wsCredit; the flag is set before the event.
		this.checkDisposed();
		this.$$wsCreditResolved = true;
		if(log.isDebugEnabled() && this.wsCredit != wsCredit1) {
			log.debug("firePropertyChange(\"wsCredit\", {}, {}, {} ) to {} listeners", this.hashCode(), this.wsCredit, wsCredit1, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		WebServiceDto oldValue = this.wsCredit;
		this.wsCredit = wsCredit1;
		firePropertyChange("wsCredit", oldValue, wsCredit1);
	}
	
	/** 
	 * internal method for the wsCredit resolved state
	  *
	 * @return the value
	 */
	public boolean is$$wsCreditResolved() {
		return this.$$wsCreditResolved;
	}


	/** 
	 * gets the currency
	  *
	 * @return the value
	 */
	public CurrencyDto getCurrency() {
		// Lazy read of the currency property into a CurrencyDto, with the same entity and mapping
		// conditions as the other lazy getters.
		this.checkDisposed();
		// resolve lazy reference
		if(!this.$$currencyResolved && this.currency == null) {
			if(!this.$$currencyResolved) {
				if(this.entityDetached != null && !this.getMappingContext().isToEntityMapping()) {
					this.$$currencyResolved = true;
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), this.entityDetached, this.getClass(), CurrencyDto.class, "currency");
					this.currency = (CurrencyDto) resolver.resolve();
				}
			}
			return this.currency;
		}
		return this.currency;
	}

	/** 
	 * sets the currency
	 *
	 * @param currency
	 * 
	 */
	public void setCurrency(CurrencyDto currency1) {
		this.checkDisposed();
		// init for write access
		if(currency1 == null && !this.$$currencyResolved) {
			// Loads the present currency before clearing, so that currency's internal store list
			// can be updated below.
			getCurrency();
		}	
		if(this.currency != null) {
			// The currency being replaced drops this store while the field still points to it.
			this.currency.internalRemoveFromStores(this);
		}
		internalSetCurrency(currency1);
		if(this.currency != null) {
			// The new currency adds this store only after the field has changed.
			this.currency.internalAddToStores(this);
		}
	}
	
	/** 
	 * internal method to set the currency
	 *
	 * @param currency1
	 * 
	 */
	public void internalSetCurrency(CurrencyDto currency1) {
		// Resolved flag first, then the optional log, then the event; no call on any CurrencyDto
		// happens here.
		this.$$currencyResolved = true;
		if(log.isDebugEnabled() && this.currency != currency1) {
			log.debug("firePropertyChange(\"currency\", {}, {}, {} ) to {} listeners", this.hashCode(), this.currency, currency1, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		CurrencyDto oldValue = this.currency;
		this.currency = currency1;
		firePropertyChange("currency", oldValue, currency1);
	}
	
	/** 
	 * internal method for the currency resolved state
	  *
	 * @return the value
	 */
	public boolean is$$currencyResolved() {
		return this.$$currencyResolved;
	}


	/** 
	 * gets the cash_customer
	  *
	 * @return the value
	 */
	public McustomerDto getCash_customer() {
		// Lazy read of cash_customer; resolved under the property name cash_customer, separate
		// from customer.
		this.checkDisposed();
		// resolve lazy reference
		if(!this.$$cash_customerResolved && this.cash_customer == null) {
			if(!this.$$cash_customerResolved) {
				if(this.entityDetached != null && !this.getMappingContext().isToEntityMapping()) {
					this.$$cash_customerResolved = true;
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), this.entityDetached, this.getClass(), McustomerDto.class, "cash_customer");
					this.cash_customer = (McustomerDto) resolver.resolve();
				}
			}
			return this.cash_customer;
		}
		return this.cash_customer;
	}

	/** 
	 * sets the cash_customer
	 *
	 * @param cash_customer
	 * 
	 */
	public void setCash_customer(McustomerDto cash_customer1) {
		this.checkDisposed();
		// init for write access
		if(cash_customer1 == null && !this.$$cash_customerResolved) {
			// Pre-load so that clearing an unread cash customer still reaches that customer.
			getCash_customer();
		}	
		if(this.cash_customer != null) {
			// Uses the Stores pair of methods on McustomerDto, unlike setCustomer.
			this.cash_customer.internalRemoveFromStores(this);
		}
		internalSetCash_customer(cash_customer1);
		if(this.cash_customer != null) {
			this.cash_customer.internalAddToStores(this);
		}
	}
	
	/** 
	 * internal method to set the cash_customer
	 *
	 * @param cash_customer1
	 * 
	 */
	public void internalSetCash_customer(McustomerDto cash_customer1) {
		// Sets this side only and marks it resolved.
		this.$$cash_customerResolved = true;
		if(log.isDebugEnabled() && this.cash_customer != cash_customer1) {
			log.debug("firePropertyChange(\"cash_customer\", {}, {}, {} ) to {} listeners", this.hashCode(), this.cash_customer, cash_customer1, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		McustomerDto oldValue = this.cash_customer;
		this.cash_customer = cash_customer1;
		firePropertyChange("cash_customer", oldValue, cash_customer1);
	}
	
	/** 
	 * internal method for the cash_customer resolved state
	  *
	 * @return the value
	 */
	public boolean is$$cash_customerResolved() {
		return this.$$cash_customerResolved;
	}


	/** 
	 * gets the customer
	  *
	 * @return the value
	 */
	public McustomerDto getCustomer() {
		// Lazy read of customer, resolved under the property name customer into an McustomerDto.
		this.checkDisposed();
		// resolve lazy reference
		if(!this.$$customerResolved && this.customer == null) {
			if(!this.$$customerResolved) {
				if(this.entityDetached != null && !this.getMappingContext().isToEntityMapping()) {
					this.$$customerResolved = true;
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), this.entityDetached, this.getClass(), McustomerDto.class, "customer");
					this.customer = (McustomerDto) resolver.resolve();
				}
			}
			return this.customer;
		}
		return this.customer;
	}

	/** 
	 * sets the customer
	 *
	 * @param customer
	 * 
	 */
	public void setCustomer(McustomerDto customer1) {
		this.checkDisposed();
		// init for write access
		if(customer1 == null && !this.$$customerResolved) {
			// Pre-load before clearing, as in the other bidirectional setters.
			getCustomer();
		}	
		if(this.customer != null) {
			// Uses internalRemoveFromOfStore rather than internalRemoveFromStores, so this link is
			// kept on a different collection of the customer than cash_customer.
			this.customer.internalRemoveFromOfStore(this);
		}
		internalSetCustomer(customer1);
		if(this.customer != null) {
			// The matching OfStore add call on the new customer.
			this.customer.internalAddToOfStore(this);
		}
	}
	
	/** 
	 * internal method to set the customer
	 *
	 * @param customer1
	 * 
	 */
	public void internalSetCustomer(McustomerDto customer1) {
		// Writes only this DTO's field; both OfStore calls happen in setCustomer.
		this.$$customerResolved = true;
		if(log.isDebugEnabled() && this.customer != customer1) {
			log.debug("firePropertyChange(\"customer\", {}, {}, {} ) to {} listeners", this.hashCode(), this.customer, customer1, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		McustomerDto oldValue = this.customer;
		this.customer = customer1;
		firePropertyChange("customer", oldValue, customer1);
	}
	
	/** 
	 * internal method for the customer resolved state
	  *
	 * @return the value
	 */
	public boolean is$$customerResolved() {
		return this.$$customerResolved;
	}


	/** 
	 * gets the earliestAutoSwitchDay
	  *
	 * @return the value
	 */
	public int getEarliestAutoSwitchDay() {
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.earliestAutoSwitchDay;
	}

	/** 
	 * sets the earliestAutoSwitchDay
	 *
	 * @param earliestAutoSwitchDay
	 * 
	 */
	public void setEarliestAutoSwitchDay(int earliestAutoSwitchDay) {
		// No range check: 0, negative values and values larger than any day count are stored as
		// given.
		this.checkDisposed();
		if(log.isDebugEnabled() && this.earliestAutoSwitchDay != earliestAutoSwitchDay) {
			log.debug("firePropertyChange(\"earliestAutoSwitchDay\", {}, {}, {} ) to {} listeners", this.hashCode(), this.earliestAutoSwitchDay, earliestAutoSwitchDay, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldValue = this.earliestAutoSwitchDay;
		this.earliestAutoSwitchDay = earliestAutoSwitchDay;
		firePropertyChange("earliestAutoSwitchDay", oldValue, earliestAutoSwitchDay);
	}
	
	/** 
	 * gets the nextDaysEarliestStart
	  *
	 * @return the value
	 */
	public int getNextDaysEarliestStart() {
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.nextDaysEarliestStart;
	}

	/** 
	 * sets the nextDaysEarliestStart
	 *
	 * @param nextDaysEarliestStart
	 * 
	 */
	public void setNextDaysEarliestStart(int nextDaysEarliestStart) {
		this.checkDisposed();
		if(log.isDebugEnabled() && this.nextDaysEarliestStart != nextDaysEarliestStart) {
			log.debug("firePropertyChange(\"nextDaysEarliestStart\", {}, {}, {} ) to {} listeners", this.hashCode(), this.nextDaysEarliestStart, nextDaysEarliestStart, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldValue = this.nextDaysEarliestStart;
		this.nextDaysEarliestStart = nextDaysEarliestStart;
		firePropertyChange("nextDaysEarliestStart", oldValue, nextDaysEarliestStart);
	}
	
	/** 
	 * gets the previousDaysLatestEnd
	  *
	 * @return the value
	 */
	public int getPreviousDaysLatestEnd() {
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.previousDaysLatestEnd;
	}

	/** 
	 * sets the previousDaysLatestEnd
	 *
	 * @param previousDaysLatestEnd
	 * 
	 */
	public void setPreviousDaysLatestEnd(int previousDaysLatestEnd) {
		this.checkDisposed();
		if(log.isDebugEnabled() && this.previousDaysLatestEnd != previousDaysLatestEnd) {
			log.debug("firePropertyChange(\"previousDaysLatestEnd\", {}, {}, {} ) to {} listeners", this.hashCode(), this.previousDaysLatestEnd, previousDaysLatestEnd, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldValue = this.previousDaysLatestEnd;
		this.previousDaysLatestEnd = previousDaysLatestEnd;
		firePropertyChange("previousDaysLatestEnd", oldValue, previousDaysLatestEnd);
	}
	
	/** 
	 * gets the bundlePricesScale
	  *
	 * @return the value
	 */
	public boolean getBundlePricesScale() {
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.bundlePricesScale;
	}

	/** 
	 * sets the bundlePricesScale
	 *
	 * @param bundlePricesScale
	 * 
	 */
	public void setBundlePricesScale(boolean bundlePricesScale) {
		this.checkDisposed();
		if(log.isDebugEnabled() && this.bundlePricesScale != bundlePricesScale) {
			log.debug("firePropertyChange(\"bundlePricesScale\", {}, {}, {} ) to {} listeners", this.hashCode(), this.bundlePricesScale, bundlePricesScale, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boolean boxing lets the primitive old value travel as an Object in the event.
		Boolean oldValue = this.bundlePricesScale;
		this.bundlePricesScale = bundlePricesScale;
		firePropertyChange("bundlePricesScale", oldValue, bundlePricesScale);
	}
	
	/** 
	 * gets the rebateScanPerItem
	  *
	 * @return the value
	 */
	public boolean getRebateScanPerItem() {
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.rebateScanPerItem;
	}

	/** 
	 * sets the rebateScanPerItem
	 *
	 * @param rebateScanPerItem
	 * 
	 */
	public void setRebateScanPerItem(boolean rebateScanPerItem) {
		this.checkDisposed();
		if(log.isDebugEnabled() && this.rebateScanPerItem != rebateScanPerItem) {
			log.debug("firePropertyChange(\"rebateScanPerItem\", {}, {}, {} ) to {} listeners", this.hashCode(), this.rebateScanPerItem, rebateScanPerItem, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldValue = this.rebateScanPerItem;
		this.rebateScanPerItem = rebateScanPerItem;
		firePropertyChange("rebateScanPerItem", oldValue, rebateScanPerItem);
	}
	
	/** 
	 * gets the check_BBD
	  *
	 * @return the value
	 */
	public boolean getCheck_BBD() {
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.check_BBD;
	}

	/** 
	 * sets the check_BBD
	 *
	 * @param check_BBD
	 * 
	 */
	public void setCheck_BBD(boolean check_BBD) {
		this.checkDisposed();
		if(log.isDebugEnabled() && this.check_BBD != check_BBD) {
			log.debug("firePropertyChange(\"check_BBD\", {}, {}, {} ) to {} listeners", this.hashCode(), this.check_BBD, check_BBD, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldValue = this.check_BBD;
		this.check_BBD = check_BBD;
		firePropertyChange("check_BBD", oldValue, check_BBD);
	}
	
	/** 
	 * gets the licenceConfirmation
	  *
	 * @return the value
	 */
	public boolean getLicenceConfirmation() {
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.licenceConfirmation;
	}

	/** 
	 * sets the licenceConfirmation
	 *
	 * @param licenceConfirmation
	 * 
	 */
	public void setLicenceConfirmation(boolean licenceConfirmation) {
		this.checkDisposed();
		if(log.isDebugEnabled() && this.licenceConfirmation != licenceConfirmation) {
			log.debug("firePropertyChange(\"licenceConfirmation\", {}, {}, {} ) to {} listeners", this.hashCode(), this.licenceConfirmation, licenceConfirmation, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldValue = this.licenceConfirmation;
		this.licenceConfirmation = licenceConfirmation;
		firePropertyChange("licenceConfirmation", oldValue, licenceConfirmation);
	}
	
	/** 
	 * gets the externalArchive
	  *
	 * @return the value
	 */
	public boolean getExternalArchive() {
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.externalArchive;
	}

	/** 
	 * sets the externalArchive
	 *
	 * @param externalArchive
	 * 
	 */
	public void setExternalArchive(boolean externalArchive) {
		this.checkDisposed();
		if(log.isDebugEnabled() && this.externalArchive != externalArchive) {
			log.debug("firePropertyChange(\"externalArchive\", {}, {}, {} ) to {} listeners", this.hashCode(), this.externalArchive, externalArchive, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldValue = this.externalArchive;
		this.externalArchive = externalArchive;
		firePropertyChange("externalArchive", oldValue, externalArchive);
	}
	
	/** 
	 * gets the archive
	  *
	 * @return the value
	 */
	public String getArchive() {
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.archive;
	}

	/** 
	 * sets the archive
	 *
	 * @param archive
	 * 
	 */
	public void setArchive(String archive) {
		this.checkDisposed();
		if(log.isDebugEnabled() && this.archive != archive) {
			log.debug("firePropertyChange(\"archive\", {}, {}, {} ) to {} listeners", this.hashCode(), this.archive, archive, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.archive;
		this.archive = archive;
		firePropertyChange("archive", oldValue, archive);
	}
	
	/** 
	 * gets the maxDepositForStaff
	  *
	 * @return the value
	 */
	public Double getMaxDepositForStaff() {
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.maxDepositForStaff;
	}

	/** 
	 * sets the maxDepositForStaff
	 *
	 * @param maxDepositForStaff
	 * 
	 */
	public void setMaxDepositForStaff(Double maxDepositForStaff) {
		this.checkDisposed();
		// For the boxed Double, != compares references, so two equal amounts in different Double
		// objects still produce the debug line; the event is fired either way.
		if(log.isDebugEnabled() && this.maxDepositForStaff != maxDepositForStaff) {
			log.debug("firePropertyChange(\"maxDepositForStaff\", {}, {}, {} ) to {} listeners", this.hashCode(), this.maxDepositForStaff, maxDepositForStaff, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Null is a legal value, both as old and as new value.
		Double oldValue = this.maxDepositForStaff;
		this.maxDepositForStaff = maxDepositForStaff;
		firePropertyChange("maxDepositForStaff", oldValue, maxDepositForStaff);
	}
	
	/** 
	 * gets the storesalutation
	  *
	 * @return the value
	 */
	public String getStoresalutation() {
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.storesalutation;
	}

	/** 
	 * sets the storesalutation
	 *
	 * @param storesalutation
	 * 
	 */
	public void setStoresalutation(String storesalutation) {
		this.checkDisposed();
		if(log.isDebugEnabled() && this.storesalutation != storesalutation) {
			log.debug("firePropertyChange(\"storesalutation\", {}, {}, {} ) to {} listeners", this.hashCode(), this.storesalutation, storesalutation, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.storesalutation;
		this.storesalutation = storesalutation;
		firePropertyChange("storesalutation", oldValue, storesalutation);
	}
	
	/** 
	 * gets the storepayement
	  *
	 * @return the value
	 */
	public String getStorepayement() {
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.storepayement;
	}

	/** 
	 * sets the storepayement
	 *
	 * @param storepayement
	 * 
	 */
	public void setStorepayement(String storepayement) {
		this.checkDisposed();
		if(log.isDebugEnabled() && this.storepayement != storepayement) {
			log.debug("firePropertyChange(\"storepayement\", {}, {}, {} ) to {} listeners", this.hashCode(), this.storepayement, storepayement, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.storepayement;
		this.storepayement = storepayement;
		firePropertyChange("storepayement", oldValue, storepayement);
	}
	
	/** 
	 * gets the ifsNumber
	  *
	 * @return the value
	 */
	public String getIfsNumber() {
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.ifsNumber;
	}

	/** 
	 * sets the ifsNumber
	 *
	 * @param ifsNumber
	 * 
	 */
	public void setIfsNumber(String ifsNumber) {
		this.checkDisposed();
		if(log.isDebugEnabled() && this.ifsNumber != ifsNumber) {
			log.debug("firePropertyChange(\"ifsNumber\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ifsNumber, ifsNumber, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.ifsNumber;
		this.ifsNumber = ifsNumber;
		firePropertyChange("ifsNumber", oldValue, ifsNumber);
	}
	
	/** 
	 * gets the bioControl
	  *
	 * @return the value
	 */
	public String getBioControl() {
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.bioControl;
	}

	/** 
	 * sets the bioControl
	 *
	 * @param bioControl
	 * 
	 */
	public void setBioControl(String bioControl) {
		this.checkDisposed();
		if(log.isDebugEnabled() && this.bioControl != bioControl) {
			log.debug("firePropertyChange(\"bioControl\", {}, {}, {} ) to {} listeners", this.hashCode(), this.bioControl, bioControl, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.bioControl;
		this.bioControl = bioControl;
		firePropertyChange("bioControl", oldValue, bioControl);
	}
	
	/** 
	 * gets the verterinaryControlNo
	  *
	 * @return the value
	 */
	public String getVerterinaryControlNo() {
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.verterinaryControlNo;
	}

	/** 
	 * sets the verterinaryControlNo
	 *
	 * @param verterinaryControlNo
	 * 
	 */
	public void setVerterinaryControlNo(String verterinaryControlNo) {
		this.checkDisposed();
		if(log.isDebugEnabled() && this.verterinaryControlNo != verterinaryControlNo) {
			log.debug("firePropertyChange(\"verterinaryControlNo\", {}, {}, {} ) to {} listeners", this.hashCode(), this.verterinaryControlNo, verterinaryControlNo, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.verterinaryControlNo;
		this.verterinaryControlNo = verterinaryControlNo;
		firePropertyChange("verterinaryControlNo", oldValue, verterinaryControlNo);
	}
	
	/** 
	 * gets the authorizedExporter
	  *
	 * @return the value
	 */
	public String getAuthorizedExporter() {
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.authorizedExporter;
	}

	/** 
	 * sets the authorizedExporter
	 *
	 * @param authorizedExporter
	 * 
	 */
	public void setAuthorizedExporter(String authorizedExporter) {
		this.checkDisposed();
		if(log.isDebugEnabled() && this.authorizedExporter != authorizedExporter) {
			log.debug("firePropertyChange(\"authorizedExporter\", {}, {}, {} ) to {} listeners", this.hashCode(), this.authorizedExporter, authorizedExporter, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.authorizedExporter;
		this.authorizedExporter = authorizedExporter;
		firePropertyChange("authorizedExporter", oldValue, authorizedExporter);
	}
	
	/** 
	 * gets the certifiedExporter
	  *
	 * @return the value
	 */
	public String getCertifiedExporter() {
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.certifiedExporter;
	}

	/** 
	 * sets the certifiedExporter
	 *
	 * @param certifiedExporter
	 * 
	 */
	public void setCertifiedExporter(String certifiedExporter) {
		this.checkDisposed();
		if(log.isDebugEnabled() && this.certifiedExporter != certifiedExporter) {
			log.debug("firePropertyChange(\"certifiedExporter\", {}, {}, {} ) to {} listeners", this.hashCode(), this.certifiedExporter, certifiedExporter, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.certifiedExporter;
		this.certifiedExporter = certifiedExporter;
		firePropertyChange("certifiedExporter", oldValue, certifiedExporter);
	}
	
	/** 
	 * gets the store_logo
	  *
	 * @return the value
	 */
	public String getStore_logo() {
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.store_logo;
	}

	/** 
	 * sets the store_logo
	 *
	 * @param store_logo
	 * 
	 */
	public void setStore_logo(String store_logo) {
		// The logo text is stored and announced as given; no conversion or size check happens
		// here.
		this.checkDisposed();
		if(log.isDebugEnabled() && this.store_logo != store_logo) {
			log.debug("firePropertyChange(\"store_logo\", {}, {}, {} ) to {} listeners", this.hashCode(), this.store_logo, store_logo, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.store_logo;
		this.store_logo = store_logo;
		firePropertyChange("store_logo", oldValue, store_logo);
	}
	
	/** 
	 * gets the store_ustid
	  *
	 * @return the value
	 */
	public String getStore_ustid() {
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.store_ustid;
	}

	/** 
	 * sets the store_ustid
	 *
	 * @param store_ustid
	 * 
	 */
	public void setStore_ustid(String store_ustid) {
		this.checkDisposed();
		if(log.isDebugEnabled() && this.store_ustid != store_ustid) {
			log.debug("firePropertyChange(\"store_ustid\", {}, {}, {} ) to {} listeners", this.hashCode(), this.store_ustid, store_ustid, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.store_ustid;
		this.store_ustid = store_ustid;
		firePropertyChange("store_ustid", oldValue, store_ustid);
	}
	
	/** 
	 * gets the store_managing_director
	  *
	 * @return the value
	 */
	public String getStore_managing_director() {
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.store_managing_director;
	}

	/** 
	 * sets the store_managing_director
	 *
	 * @param store_managing_director
	 * 
	 */
	public void setStore_managing_director(String store_managing_director) {
		this.checkDisposed();
		if(log.isDebugEnabled() && this.store_managing_director != store_managing_director) {
			log.debug("firePropertyChange(\"store_managing_director\", {}, {}, {} ) to {} listeners", this.hashCode(), this.store_managing_director, store_managing_director, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.store_managing_director;
		this.store_managing_director = store_managing_director;
		firePropertyChange("store_managing_director", oldValue, store_managing_director);
	}
	
	/** 
	 * gets the store_hrb
	  *
	 * @return the value
	 */
	public String getStore_hrb() {
		if(this.isDisposed()) {
			MstoreDto.log.debug("!!!!{} isDisposed!!!", this);
		} 
		return this.store_hrb;
	}

	/** 
	 * sets the store_hrb
	 *
	 * @param store_hrb
	 * 
	 */
	public void setStore_hrb(String store_hrb) {
		// The last scalar setter in the StoreCashData-to-Company run; like the others it throws
		// when disposed.
		this.checkDisposed();
		if(log.isDebugEnabled() && this.store_hrb != store_hrb) {
			log.debug("firePropertyChange(\"store_hrb\", {}, {}, {} ) to {} listeners", this.hashCode(), this.store_hrb, store_hrb, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.store_hrb;
		this.store_hrb = store_hrb;
		firePropertyChange("store_hrb", oldValue, store_hrb);
	}
	
	/** 
	 * gets the readonly, unmodifiable list of beepers
	 *
	 * @return the list
	 */
	
	public java.util.List<BeeperDto> getBeepers() {
		// Returns a read-only view over the live internal list, not a copy: later adds and removes
		// show through it, while add or remove on the view throws UnsupportedOperationException.
		this.checkDisposed();
		return Collections.unmodifiableList(this.internalGetBeepers());
	}
	
	/** 
	 * gets the internal list of beepers
	 *
	 * @return the list
	 */
	public java.util.List<BeeperDto> internalGetBeepers() {
		// Never returns null: a null field is replaced by an empty ArrayList, which has no binding
		// to this store's id, unlike the installed OppositeDtoList.
		if(this.beepers == null) {
			this.beepers = new ArrayList<BeeperDto>();
		}
		return this.beepers;
	}
	
	/** 
	 * Adds a given element to the list of beepers
	 *
	 * @param beeper1
	 * 
	 */
	public void addToBeepers(BeeperDto beeper1) {
		this.checkDisposed();
		// Adding goes through the child's own setStore with this store, not through the list here.
		// A null argument throws NullPointerException on that call.
		beeper1.setStore(this);
	}
	
	/** 
	 * Removes a given element from the list of beepers
	 *
	 * @param beeper1
	 * 
	 */
	public void removeFromBeepers(BeeperDto beeper1) {
		this.checkDisposed();
		// Removal likewise calls setStore(null) on the child; this method does not touch the list
		// directly.
		beeper1.setStore(null);
	}
	
	/** 
	 * internal method to add an element to the list of beepers
	 *
	 * @param beeper1
	 * 
	 */
	public void internalAddToBeepers(BeeperDto beeper1) {
		// Outside mapping mode the list changes and an event fires; in mapping mode this method
		// returns without adding anything.
		if(!MappingContext.isMappingMode()) {
			// fire the old list
			List<BeeperDto> oldList = null;
			// Takes a snapshot before the change, using copy() for an AbstractOppositeDtoList and
			// a new ArrayList otherwise, so the event's old value is a different object from the
			// live list passed as new value.
			oldList = (this.internalGetBeepers() instanceof AbstractOppositeDtoList)
				? ((AbstractOppositeDtoList<BeeperDto>) this.internalGetBeepers()).copy() 
				: new ArrayList<BeeperDto>(this.internalGetBeepers());
			// No duplicate check happens here; whether a repeated beeper appears twice depends on
			// the list implementation.
			this.internalGetBeepers().add(beeper1);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"beepers\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, this.internalGetBeepers(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			// The new value is the live list itself, so listeners see the state after the add.
			this.firePropertyChange("beepers", oldList, this.internalGetBeepers());
		}
	}
	
	/** 
	 * internal method to remove an element from the list of beepers
	 *
	 * @param beeper1
	 * 
	 */
	public void internalRemoveFromBeepers(BeeperDto beeper1) {
		// Outside mapping mode removal fires an event carrying the before and after states.
		if(!MappingContext.isMappingMode()) {
			// fire the old list
			List<BeeperDto> oldList = null;
			oldList = (this.internalGetBeepers() instanceof AbstractOppositeDtoList)
				? ((AbstractOppositeDtoList<BeeperDto>) this.internalGetBeepers()).copy() 
				: new ArrayList<BeeperDto>(this.internalGetBeepers());
			// remove(Object) drops the first equal element. Removing an absent beeper leaves the
			// list as it was but still reaches firePropertyChange.
			this.internalGetBeepers().remove(beeper1);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"beepers\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, this.internalGetBeepers(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			this.firePropertyChange("beepers", oldList, this.internalGetBeepers());
		}
		// direct, without additional indirections
		else {
			// In mapping mode the element is removed directly, with no snapshot and no event.
			this.internalGetBeepers().remove(beeper1);
		}
	}
	
	/** 
	 * sets the list of beepers
	 *
	 * @param beepers
	 * 
	 */
	public void setBeepers(List<BeeperDto> beepers) {
		// Replaces the whole list: every current beeper is detached, then each element of the
		// argument is attached.
		this.checkDisposed();
		// cleanup beepers after the list will be changed
		for(BeeperDto currentBeepers: internalGetBeepers().toArray(new BeeperDto[this.beepers.size()])) {
			// The loop walks an array snapshot of the current list. The array is sized from
			// this.beepers after internalGetBeepers has made it non-null, so each removal may
			// change the list without disturbing the iteration. Example: with beepers [a, b] and
			// argument [c], a and b get setStore(null), then c gets setStore(this).
			this.removeFromBeepers(currentBeepers);
		}
		// A null argument only clears: after the removals above the method returns without adding.
		if(beepers == null) {
			return;
		}
		for(BeeperDto beepers1: beepers) {
			// Each element goes through addToBeepers and so through its setStore. A null element
			// throws NullPointerException partway, leaving the earlier elements added.
			this.addToBeepers(beepers1);
		}
	}


	/** 
	 * gets the readonly, unmodifiable list of departments
	 *
	 * @return the list
	 */
	
	public java.util.List<DepartmentDto> getDepartments() {
		// Read-only live view; checkDisposed makes it throw after disposal, unlike the plain
		// scalar getters.
		this.checkDisposed();
		return Collections.unmodifiableList(this.internalGetDepartments());
	}
	
	/** 
	 * gets the internal list of departments
	 *
	 * @return the list
	 */
	public java.util.List<DepartmentDto> internalGetDepartments() {
		// Lazily falls back to an empty, unbound ArrayList when the field is null.
		if(this.departments == null) {
			this.departments = new ArrayList<DepartmentDto>();
		}
		return this.departments;
	}
	
	/** 
	 * Adds a given element to the list of departments
	 *
	 * @param department1
	 * 
	 */
	public void addToDepartments(DepartmentDto department1) {
		this.checkDisposed();
		// Attaching a department is delegated to DepartmentDto.setStore with this store.
		department1.setStore(this);
	}
	
	/** 
	 * Removes a given element from the list of departments
	 *
	 * @param department1
	 * 
	 */
	public void removeFromDepartments(DepartmentDto department1) {
		this.checkDisposed();
		// Detaching a department is delegated to DepartmentDto.setStore(null).
		department1.setStore(null);
	}
	
	/** 
	 * internal method to add an element to the list of departments
	 *
	 * @param department1
	 * 
	 */
	public void internalAddToDepartments(DepartmentDto department1) {
		// In mapping mode nothing is added and no event fires.
		if(!MappingContext.isMappingMode()) {
			// fire the old list
			List<DepartmentDto> oldList = null;
			// Snapshot of the list before the add, so old and new values in the event are separate
			// objects.
			oldList = (this.internalGetDepartments() instanceof AbstractOppositeDtoList)
				? ((AbstractOppositeDtoList<DepartmentDto>) this.internalGetDepartments()).copy() 
				: new ArrayList<DepartmentDto>(this.internalGetDepartments());
			this.internalGetDepartments().add(department1);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"departments\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, this.internalGetDepartments(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			// Event fired with the snapshot as old value and the live list as new value.
			this.firePropertyChange("departments", oldList, this.internalGetDepartments());
		}
	}
	
	/** 
	 * internal method to remove an element from the list of departments
	 *
	 * @param department1
	 * 
	 */
	public void internalRemoveFromDepartments(DepartmentDto department1) {
		// Outside mapping mode removal is bracketed by a snapshot and an event.
		if(!MappingContext.isMappingMode()) {
			// fire the old list
			List<DepartmentDto> oldList = null;
			oldList = (this.internalGetDepartments() instanceof AbstractOppositeDtoList)
				? ((AbstractOppositeDtoList<DepartmentDto>) this.internalGetDepartments()).copy() 
				: new ArrayList<DepartmentDto>(this.internalGetDepartments());
			this.internalGetDepartments().remove(department1);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"departments\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, this.internalGetDepartments(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			this.firePropertyChange("departments", oldList, this.internalGetDepartments());
		}
		// direct, without additional indirections
		else {
			// Mapping mode removes silently.
			this.internalGetDepartments().remove(department1);
		}
	}
	
	/** 
	 * sets the list of departments
	 *
	 * @param departments
	 * 
	 */
	public void setDepartments(List<DepartmentDto> departments) {
		this.checkDisposed();
		// cleanup departments after the list will be changed
		for(DepartmentDto currentDepartments: internalGetDepartments().toArray(new DepartmentDto[this.departments.size()])) {
			// Detaches each department from an array snapshot, so changes to the list during
			// detaching do not affect the loop.
			this.removeFromDepartments(currentDepartments);
		}
		// Null clears the departments and stops here.
		if(departments == null) {
			return;
		}
		for(DepartmentDto departments1: departments) {
			// Attaches each given department through addToDepartments; the argument list itself is
			// not kept.
			this.addToDepartments(departments1);
		}
	}


	/** 
	 * gets the readonly, unmodifiable list of registers
	 *
	 * @return the list
	 */
	
	public java.util.List<CashRegisterDto> getRegisters() {
		// Returns a live unmodifiable view of the registers.
		this.checkDisposed();
		return Collections.unmodifiableList(this.internalGetRegisters());
	}
	
	/** 
	 * gets the internal list of registers
	 *
	 * @return the list
	 */
	public java.util.List<CashRegisterDto> internalGetRegisters() {
		// A missing list is replaced by an empty ArrayList, so callers never get null.
		if(this.registers == null) {
			this.registers = new ArrayList<CashRegisterDto>();
		}
		return this.registers;
	}
	
	/** 
	 * Adds a given element to the list of registers
	 *
	 * @param register1
	 * 
	 */
	public void addToRegisters(CashRegisterDto register1) {
		this.checkDisposed();
		// CashRegisterDto.setStore does the attaching; nothing is written to the list in this
		// method.
		register1.setStore(this);
	}
	
	/** 
	 * Removes a given element from the list of registers
	 *
	 * @param register1
	 * 
	 */
	public void removeFromRegisters(CashRegisterDto register1) {
		this.checkDisposed();
		// Detaching runs through CashRegisterDto.setStore(null).
		register1.setStore(null);
	}
	
	/** 
	 * internal method to add an element to the list of registers
	 *
	 * @param register1
	 * 
	 */
	public void internalAddToRegisters(CashRegisterDto register1) {
		// Mapping mode skips both the add and the event.
		if(!MappingContext.isMappingMode()) {
			// fire the old list
			List<CashRegisterDto> oldList = null;
			oldList = (this.internalGetRegisters() instanceof AbstractOppositeDtoList)
				? ((AbstractOppositeDtoList<CashRegisterDto>) this.internalGetRegisters()).copy() 
				: new ArrayList<CashRegisterDto>(this.internalGetRegisters());
			// The register is appended after the snapshot has been taken.
			this.internalGetRegisters().add(register1);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"registers\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, this.internalGetRegisters(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			this.firePropertyChange("registers", oldList, this.internalGetRegisters());
		}
	}
	
	/** 
	 * internal method to remove an element from the list of registers
	 *
	 * @param register1
	 * 
	 */
	public void internalRemoveFromRegisters(CashRegisterDto register1) {
		if(!MappingContext.isMappingMode()) {
			// fire the old list
			List<CashRegisterDto> oldList = null;
			oldList = (this.internalGetRegisters() instanceof AbstractOppositeDtoList)
				? ((AbstractOppositeDtoList<CashRegisterDto>) this.internalGetRegisters()).copy() 
				: new ArrayList<CashRegisterDto>(this.internalGetRegisters());
			// First equal register is removed; an absent one leaves the list unchanged.
			this.internalGetRegisters().remove(register1);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"registers\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, this.internalGetRegisters(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			this.firePropertyChange("registers", oldList, this.internalGetRegisters());
		}
		// direct, without additional indirections
		else {
			// Direct removal in mapping mode, without an event.
			this.internalGetRegisters().remove(register1);
		}
	}
	
	/** 
	 * sets the list of registers
	 *
	 * @param registers
	 * 
	 */
	public void setRegisters(List<CashRegisterDto> registers) {
		this.checkDisposed();
		// cleanup registers after the list will be changed
		for(CashRegisterDto currentRegisters: internalGetRegisters().toArray(new CashRegisterDto[this.registers.size()])) {
			// Detaches every current register from a snapshot array before attaching the new ones.
			this.removeFromRegisters(currentRegisters);
		}
		// Null means: clear the registers and add nothing.
		if(registers == null) {
			return;
		}
		for(CashRegisterDto registers1: registers) {
			// Each given register is attached through its own setStore.
			this.addToRegisters(registers1);
		}
	}


	/** 
	 * gets the readonly, unmodifiable list of drawers
	 *
	 * @return the list
	 */
	
	public java.util.List<CashDrawerDto> getDrawers() {
		// Live read-only view of the drawers.
		this.checkDisposed();
		return Collections.unmodifiableList(this.internalGetDrawers());
	}
	
	/** 
	 * gets the internal list of drawers
	 *
	 * @return the list
	 */
	public java.util.List<CashDrawerDto> internalGetDrawers() {
		// Null field becomes an empty ArrayList, so the getters above never return null.
		if(this.drawers == null) {
			this.drawers = new ArrayList<CashDrawerDto>();
		}
		return this.drawers;
	}
	
	/** 
	 * Adds a given element to the list of drawers
	 *
	 * @param drawer1
	 * 
	 */
	public void addToDrawers(CashDrawerDto drawer1) {
		this.checkDisposed();
		// CashDrawerDto.setStore with this store performs the attach.
		drawer1.setStore(this);
	}
	
	/** 
	 * Removes a given element from the list of drawers
	 *
	 * @param drawer1
	 * 
	 */
	public void removeFromDrawers(CashDrawerDto drawer1) {
		this.checkDisposed();
		// CashDrawerDto.setStore(null) performs the detach.
		drawer1.setStore(null);
	}
	
	/** 
	 * internal method to add an element to the list of drawers
	 *
	 * @param drawer1
	 * 
	 */
	public void internalAddToDrawers(CashDrawerDto drawer1) {
		// No add and no event while mapping.
		if(!MappingContext.isMappingMode()) {
			// fire the old list
			List<CashDrawerDto> oldList = null;
			// Old-state copy taken before changing the drawers list.
			oldList = (this.internalGetDrawers() instanceof AbstractOppositeDtoList)
				? ((AbstractOppositeDtoList<CashDrawerDto>) this.internalGetDrawers()).copy() 
				: new ArrayList<CashDrawerDto>(this.internalGetDrawers());
			this.internalGetDrawers().add(drawer1);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"drawers\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, this.internalGetDrawers(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			this.firePropertyChange("drawers", oldList, this.internalGetDrawers());
		}
	}
	
	/** 
	 * internal method to remove an element from the list of drawers
	 *
	 * @param drawer1
	 * 
	 */
	public void internalRemoveFromDrawers(CashDrawerDto drawer1) {
		// Removal outside mapping mode is announced with old and new lists.
		if(!MappingContext.isMappingMode()) {
			// fire the old list
			List<CashDrawerDto> oldList = null;
			oldList = (this.internalGetDrawers() instanceof AbstractOppositeDtoList)
				? ((AbstractOppositeDtoList<CashDrawerDto>) this.internalGetDrawers()).copy() 
				: new ArrayList<CashDrawerDto>(this.internalGetDrawers());
			this.internalGetDrawers().remove(drawer1);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"drawers\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, this.internalGetDrawers(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			this.firePropertyChange("drawers", oldList, this.internalGetDrawers());
		}
		// direct, without additional indirections
		else {
			// Silent removal during mapping.
			this.internalGetDrawers().remove(drawer1);
		}
	}
	
	/** 
	 * sets the list of drawers
	 *
	 * @param drawers
	 * 
	 */
	public void setDrawers(List<CashDrawerDto> drawers) {
		this.checkDisposed();
		// cleanup drawers after the list will be changed
		for(CashDrawerDto currentDrawers: internalGetDrawers().toArray(new CashDrawerDto[this.drawers.size()])) {
			// Every current drawer is detached, iterating over a copy of the list.
			this.removeFromDrawers(currentDrawers);
		}
		// A null argument leaves the drawers empty.
		if(drawers == null) {
			return;
		}
		// New drawers are attached one by one in argument order.
		for(CashDrawerDto drawers1: drawers) {
			this.addToDrawers(drawers1);
		}
	}


	/** 
	 * gets the readonly, unmodifiable list of orders
	 *
	 * @return the list
	 */
	
	public java.util.List<COrderDto> getOrders() {
		// Live read-only view of the orders.
		this.checkDisposed();
		return Collections.unmodifiableList(this.internalGetOrders());
	}
	
	/** 
	 * gets the internal list of orders
	 *
	 * @return the list
	 */
	public java.util.List<COrderDto> internalGetOrders() {
		// Fallback to an unbound empty ArrayList when the field is null.
		if(this.orders == null) {
			this.orders = new ArrayList<COrderDto>();
		}
		return this.orders;
	}
	
	/** 
	 * Adds a given element to the list of orders
	 *
	 * @param order1
	 * 
	 */
	public void addToOrders(COrderDto order1) {
		this.checkDisposed();
		// COrderDto.setStore with this store performs the attach.
		order1.setStore(this);
	}
	
	/** 
	 * Removes a given element from the list of orders
	 *
	 * @param order1
	 * 
	 */
	public void removeFromOrders(COrderDto order1) {
		this.checkDisposed();
		// COrderDto.setStore(null) performs the detach.
		order1.setStore(null);
	}
	
	/** 
	 * internal method to add an element to the list of orders
	 *
	 * @param order1
	 * 
	 */
	public void internalAddToOrders(COrderDto order1) {
		// During mapping the order is not added here and no event fires.
		if(!MappingContext.isMappingMode()) {
			// fire the old list
			List<COrderDto> oldList = null;
			oldList = (this.internalGetOrders() instanceof AbstractOppositeDtoList)
				? ((AbstractOppositeDtoList<COrderDto>) this.internalGetOrders()).copy() 
				: new ArrayList<COrderDto>(this.internalGetOrders());
			this.internalGetOrders().add(order1);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"orders\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, this.internalGetOrders(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			this.firePropertyChange("orders", oldList, this.internalGetOrders());
		}
	}
	
	/** 
	 * internal method to remove an element from the list of orders
	 *
	 * @param order1
	 * 
	 */
	public void internalRemoveFromOrders(COrderDto order1) {
		// Removal outside mapping mode fires an event with the pre-removal snapshot.
		if(!MappingContext.isMappingMode()) {
			// fire the old list
			List<COrderDto> oldList = null;
			oldList = (this.internalGetOrders() instanceof AbstractOppositeDtoList)
				? ((AbstractOppositeDtoList<COrderDto>) this.internalGetOrders()).copy() 
				: new ArrayList<COrderDto>(this.internalGetOrders());
			this.internalGetOrders().remove(order1);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"orders\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, this.internalGetOrders(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			this.firePropertyChange("orders", oldList, this.internalGetOrders());
		}
		// direct, without additional indirections
		else {
			// Mapping-mode removal without an event.
			this.internalGetOrders().remove(order1);
		}
	}
	
	/** 
	 * sets the list of orders
	 *
	 * @param orders
	 * 
	 */
	public void setOrders(List<COrderDto> orders) {
		this.checkDisposed();
		// cleanup orders after the list will be changed
		for(COrderDto currentOrders: internalGetOrders().toArray(new COrderDto[this.orders.size()])) {
			// Detaches each current order from an array snapshot; a null argument then ends the
			// method with no orders left.
			this.removeFromOrders(currentOrders);
		}
		if(orders == null) {
			return;
		}
		for(COrderDto orders1: orders) {
			this.addToOrders(orders1);
		}
	}


	/** 
	 * gets the readonly, unmodifiable list of slipanalysises
	 *
	 * @return the list
	 */
	
	public java.util.List<SlipAnalysisDto> getSlipanalysises() {
		// Live read-only view of the slip analyses.
		this.checkDisposed();
		return Collections.unmodifiableList(this.internalGetSlipanalysises());
	}
	
	/** 
	 * gets the internal list of slipanalysises
	 *
	 * @return the list
	 */
	public java.util.List<SlipAnalysisDto> internalGetSlipanalysises() {
		// Fallback to an empty ArrayList when the field is null.
		if(this.slipanalysises == null) {
			this.slipanalysises = new ArrayList<SlipAnalysisDto>();
		}
		return this.slipanalysises;
	}
	
	/** 
	 * Adds a given element to the list of slipanalysises
	 *
	 * @param slipanalysis1
	 * 
	 */
	public void addToSlipanalysises(SlipAnalysisDto slipanalysis1) {
		this.checkDisposed();
		// SlipAnalysisDto.setStore performs the attach.
		slipanalysis1.setStore(this);
	}
	
	/** 
	 * Removes a given element from the list of slipanalysises
	 *
	 * @param slipanalysis1
	 * 
	 */
	public void removeFromSlipanalysises(SlipAnalysisDto slipanalysis1) {
		this.checkDisposed();
		// SlipAnalysisDto.setStore(null) performs the detach.
		slipanalysis1.setStore(null);
	}
	
	/** 
	 * internal method to add an element to the list of slipanalysises
	 *
	 * @param slipanalysis1
	 * 
	 */
	public void internalAddToSlipanalysises(SlipAnalysisDto slipanalysis1) {
		// Mapping mode skips the add and the event.
		if(!MappingContext.isMappingMode()) {
			// fire the old list
			List<SlipAnalysisDto> oldList = null;
			oldList = (this.internalGetSlipanalysises() instanceof AbstractOppositeDtoList)
				? ((AbstractOppositeDtoList<SlipAnalysisDto>) this.internalGetSlipanalysises()).copy() 
				: new ArrayList<SlipAnalysisDto>(this.internalGetSlipanalysises());
			this.internalGetSlipanalysises().add(slipanalysis1);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"slipanalysises\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, this.internalGetSlipanalysises(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			this.firePropertyChange("slipanalysises", oldList, this.internalGetSlipanalysises());
		}
	}
	
	/** 
	 * internal method to remove an element from the list of slipanalysises
	 *
	 * @param slipanalysis1
	 * 
	 */
	public void internalRemoveFromSlipanalysises(SlipAnalysisDto slipanalysis1) {
		// Announced removal outside mapping mode.
		if(!MappingContext.isMappingMode()) {
			// fire the old list
			List<SlipAnalysisDto> oldList = null;
			oldList = (this.internalGetSlipanalysises() instanceof AbstractOppositeDtoList)
				? ((AbstractOppositeDtoList<SlipAnalysisDto>) this.internalGetSlipanalysises()).copy() 
				: new ArrayList<SlipAnalysisDto>(this.internalGetSlipanalysises());
			this.internalGetSlipanalysises().remove(slipanalysis1);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"slipanalysises\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, this.internalGetSlipanalysises(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			this.firePropertyChange("slipanalysises", oldList, this.internalGetSlipanalysises());
		}
		// direct, without additional indirections
		else {
			// Silent removal during mapping.
			this.internalGetSlipanalysises().remove(slipanalysis1);
		}
	}
	
	/** 
	 * sets the list of slipanalysises
	 *
	 * @param slipanalysises
	 * 
	 */
	public void setSlipanalysises(List<SlipAnalysisDto> slipanalysises) {
		this.checkDisposed();
		// cleanup slipanalysises after the list will be changed
		for(SlipAnalysisDto currentSlipanalysises: internalGetSlipanalysises().toArray(new SlipAnalysisDto[this.slipanalysises.size()])) {
			// Clears the current entries from a snapshot before adding the given ones; null adds
			// nothing.
			this.removeFromSlipanalysises(currentSlipanalysises);
		}
		if(slipanalysises == null) {
			return;
		}
		for(SlipAnalysisDto slipanalysises1: slipanalysises) {
			this.addToSlipanalysises(slipanalysises1);
		}
	}


	/** 
	 * gets the readonly, unmodifiable list of draweranalysises
	 *
	 * @return the list
	 */
	
	public java.util.List<DrawerAnalysisDto> getDraweranalysises() {
		// Live read-only view of the drawer analyses.
		this.checkDisposed();
		return Collections.unmodifiableList(this.internalGetDraweranalysises());
	}
	
	/** 
	 * gets the internal list of draweranalysises
	 *
	 * @return the list
	 */
	public java.util.List<DrawerAnalysisDto> internalGetDraweranalysises() {
		// Fallback to an empty ArrayList when the field is null.
		if(this.draweranalysises == null) {
			this.draweranalysises = new ArrayList<DrawerAnalysisDto>();
		}
		return this.draweranalysises;
	}
	
	/** 
	 * Adds a given element to the list of draweranalysises
	 *
	 * @param draweranalysis1
	 * 
	 */
	public void addToDraweranalysises(DrawerAnalysisDto draweranalysis1) {
		this.checkDisposed();
		// DrawerAnalysisDto.setStore performs the attach.
		draweranalysis1.setStore(this);
	}
	
	/** 
	 * Removes a given element from the list of draweranalysises
	 *
	 * @param draweranalysis1
	 * 
	 */
	public void removeFromDraweranalysises(DrawerAnalysisDto draweranalysis1) {
		this.checkDisposed();
		// DrawerAnalysisDto.setStore(null) performs the detach.
		draweranalysis1.setStore(null);
	}
	
	/** 
	 * internal method to add an element to the list of draweranalysises
	 *
	 * @param draweranalysis1
	 * 
	 */
	public void internalAddToDraweranalysises(DrawerAnalysisDto draweranalysis1) {
		// Mapping mode skips the add and the event.
		if(!MappingContext.isMappingMode()) {
			// fire the old list
			List<DrawerAnalysisDto> oldList = null;
			oldList = (this.internalGetDraweranalysises() instanceof AbstractOppositeDtoList)
				? ((AbstractOppositeDtoList<DrawerAnalysisDto>) this.internalGetDraweranalysises()).copy() 
				: new ArrayList<DrawerAnalysisDto>(this.internalGetDraweranalysises());
			this.internalGetDraweranalysises().add(draweranalysis1);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"draweranalysises\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, this.internalGetDraweranalysises(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			this.firePropertyChange("draweranalysises", oldList, this.internalGetDraweranalysises());
		}
	}
	
	/** 
	 * internal method to remove an element from the list of draweranalysises
	 *
	 * @param draweranalysis1
	 * 
	 */
	public void internalRemoveFromDraweranalysises(DrawerAnalysisDto draweranalysis1) {
		// Announced removal outside mapping mode.
		if(!MappingContext.isMappingMode()) {
			// fire the old list
			List<DrawerAnalysisDto> oldList = null;
			oldList = (this.internalGetDraweranalysises() instanceof AbstractOppositeDtoList)
				? ((AbstractOppositeDtoList<DrawerAnalysisDto>) this.internalGetDraweranalysises()).copy() 
				: new ArrayList<DrawerAnalysisDto>(this.internalGetDraweranalysises());
			this.internalGetDraweranalysises().remove(draweranalysis1);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"draweranalysises\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, this.internalGetDraweranalysises(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			this.firePropertyChange("draweranalysises", oldList, this.internalGetDraweranalysises());
		}
		// direct, without additional indirections
		else {
			// Silent removal during mapping.
			this.internalGetDraweranalysises().remove(draweranalysis1);
		}
	}
	
	/** 
	 * sets the list of draweranalysises
	 *
	 * @param draweranalysises
	 * 
	 */
	public void setDraweranalysises(List<DrawerAnalysisDto> draweranalysises) {
		this.checkDisposed();
		// cleanup draweranalysises after the list will be changed
		for(DrawerAnalysisDto currentDraweranalysises: internalGetDraweranalysises().toArray(new DrawerAnalysisDto[this.draweranalysises.size()])) {
			// Clears from a snapshot, then attaches the given entries in order.
			this.removeFromDraweranalysises(currentDraweranalysises);
		}
		if(draweranalysises == null) {
			return;
		}
		for(DrawerAnalysisDto draweranalysises1: draweranalysises) {
			this.addToDraweranalysises(draweranalysises1);
		}
	}


	/** 
	 * gets the readonly, unmodifiable list of closeColumns
	 *
	 * @return the list
	 */
	
	public java.util.List<DrawerCurrencyColumnDto> getCloseColumns() {
		// Live read-only view of the close columns.
		this.checkDisposed();
		return Collections.unmodifiableList(this.internalGetCloseColumns());
	}
	
	/** 
	 * gets the internal list of closeColumns
	 *
	 * @return the list
	 */
	public java.util.List<DrawerCurrencyColumnDto> internalGetCloseColumns() {
		// Fallback to an empty ArrayList when the field is null.
		if(this.closeColumns == null) {
			this.closeColumns = new ArrayList<DrawerCurrencyColumnDto>();
		}
		return this.closeColumns;
	}
	
	/** 
	 * Adds a given element to the list of closeColumns
	 *
	 * @param closeColumn1
	 * 
	 */
	public void addToCloseColumns(DrawerCurrencyColumnDto closeColumn1) {
		this.checkDisposed();
		// DrawerCurrencyColumnDto.setStore performs the attach.
		closeColumn1.setStore(this);
	}
	
	/** 
	 * Removes a given element from the list of closeColumns
	 *
	 * @param closeColumn1
	 * 
	 */
	public void removeFromCloseColumns(DrawerCurrencyColumnDto closeColumn1) {
		this.checkDisposed();
		// DrawerCurrencyColumnDto.setStore(null) performs the detach.
		closeColumn1.setStore(null);
	}
	
	/** 
	 * internal method to add an element to the list of closeColumns
	 *
	 * @param closeColumn1
	 * 
	 */
	public void internalAddToCloseColumns(DrawerCurrencyColumnDto closeColumn1) {
		// Mapping mode skips the add and the event.
		if(!MappingContext.isMappingMode()) {
			// fire the old list
			List<DrawerCurrencyColumnDto> oldList = null;
			oldList = (this.internalGetCloseColumns() instanceof AbstractOppositeDtoList)
				? ((AbstractOppositeDtoList<DrawerCurrencyColumnDto>) this.internalGetCloseColumns()).copy() 
				: new ArrayList<DrawerCurrencyColumnDto>(this.internalGetCloseColumns());
			this.internalGetCloseColumns().add(closeColumn1);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"closeColumns\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, this.internalGetCloseColumns(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			this.firePropertyChange("closeColumns", oldList, this.internalGetCloseColumns());
		}
	}
	
	/** 
	 * internal method to remove an element from the list of closeColumns
	 *
	 * @param closeColumn1
	 * 
	 */
	public void internalRemoveFromCloseColumns(DrawerCurrencyColumnDto closeColumn1) {
		// Announced removal outside mapping mode.
		if(!MappingContext.isMappingMode()) {
			// fire the old list
			List<DrawerCurrencyColumnDto> oldList = null;
			oldList = (this.internalGetCloseColumns() instanceof AbstractOppositeDtoList)
				? ((AbstractOppositeDtoList<DrawerCurrencyColumnDto>) this.internalGetCloseColumns()).copy() 
				: new ArrayList<DrawerCurrencyColumnDto>(this.internalGetCloseColumns());
			this.internalGetCloseColumns().remove(closeColumn1);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"closeColumns\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, this.internalGetCloseColumns(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			this.firePropertyChange("closeColumns", oldList, this.internalGetCloseColumns());
		}
		// direct, without additional indirections
		else {
			// Silent removal during mapping.
			this.internalGetCloseColumns().remove(closeColumn1);
		}
	}
	
	/** 
	 * sets the list of closeColumns
	 *
	 * @param closeColumns
	 * 
	 */
	public void setCloseColumns(List<DrawerCurrencyColumnDto> closeColumns) {
		this.checkDisposed();
		// cleanup closeColumns after the list will be changed
		for(DrawerCurrencyColumnDto currentCloseColumns: internalGetCloseColumns().toArray(new DrawerCurrencyColumnDto[this.closeColumns.size()])) {
			// Clears from a snapshot, then attaches the given columns; null leaves the list empty.
			this.removeFromCloseColumns(currentCloseColumns);
		}
		if(closeColumns == null) {
			return;
		}
		for(DrawerCurrencyColumnDto closeColumns1: closeColumns) {
			this.addToCloseColumns(closeColumns1);
		}
	}


	/** 
	 * gets the readonly, unmodifiable list of expenses
	 *
	 * @return the list
	 */
	
	public java.util.List<Mexpense_factDto> getExpenses() {
		// Live read-only view of the expenses.
		this.checkDisposed();
		return Collections.unmodifiableList(this.internalGetExpenses());
	}
	
	/** 
	 * gets the internal list of expenses
	 *
	 * @return the list
	 */
	public java.util.List<Mexpense_factDto> internalGetExpenses() {
		// Fallback to an empty ArrayList when the field is null.
		if(this.expenses == null) {
			this.expenses = new ArrayList<Mexpense_factDto>();
		}
		return this.expenses;
	}
	
	/** 
	 * Adds a given element to the list of expenses
	 *
	 * @param expense1
	 * 
	 */
	public void addToExpenses(Mexpense_factDto expense1) {
		this.checkDisposed();
		// Mexpense_factDto.setStore performs the attach.
		expense1.setStore(this);
	}
	
	/** 
	 * Removes a given element from the list of expenses
	 *
	 * @param expense1
	 * 
	 */
	public void removeFromExpenses(Mexpense_factDto expense1) {
		this.checkDisposed();
		// Mexpense_factDto.setStore(null) performs the detach.
		expense1.setStore(null);
	}
	
	/** 
	 * internal method to add an element to the list of expenses
	 *
	 * @param expense1
	 * 
	 */
	public void internalAddToExpenses(Mexpense_factDto expense1) {
		// Mapping mode skips the add and the event.
		if(!MappingContext.isMappingMode()) {
			// fire the old list
			List<Mexpense_factDto> oldList = null;
			oldList = (this.internalGetExpenses() instanceof AbstractOppositeDtoList)
				? ((AbstractOppositeDtoList<Mexpense_factDto>) this.internalGetExpenses()).copy() 
				: new ArrayList<Mexpense_factDto>(this.internalGetExpenses());
			this.internalGetExpenses().add(expense1);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"expenses\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, this.internalGetExpenses(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			this.firePropertyChange("expenses", oldList, this.internalGetExpenses());
		}
	}
	
	/** 
	 * internal method to remove an element from the list of expenses
	 *
	 * @param expense1
	 * 
	 */
	public void internalRemoveFromExpenses(Mexpense_factDto expense1) {
		// Announced removal outside mapping mode.
		if(!MappingContext.isMappingMode()) {
			// fire the old list
			List<Mexpense_factDto> oldList = null;
			oldList = (this.internalGetExpenses() instanceof AbstractOppositeDtoList)
				? ((AbstractOppositeDtoList<Mexpense_factDto>) this.internalGetExpenses()).copy() 
				: new ArrayList<Mexpense_factDto>(this.internalGetExpenses());
			this.internalGetExpenses().remove(expense1);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"expenses\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, this.internalGetExpenses(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			this.firePropertyChange("expenses", oldList, this.internalGetExpenses());
		}
		// direct, without additional indirections
		else {
			// Silent removal during mapping.
			this.internalGetExpenses().remove(expense1);
		}
	}
	
	/** 
	 * sets the list of expenses
	 *
	 * @param expenses
	 * 
	 */
	public void setExpenses(List<Mexpense_factDto> expenses) {
		this.checkDisposed();
		// cleanup expenses after the list will be changed
		for(Mexpense_factDto currentExpenses: internalGetExpenses().toArray(new Mexpense_factDto[this.expenses.size()])) {
			// Clears from a snapshot, then attaches the given expenses.
			this.removeFromExpenses(currentExpenses);
		}
		if(expenses == null) {
			return;
		}
		for(Mexpense_factDto expenses1: expenses) {
			this.addToExpenses(expenses1);
		}
	}


	/** 
	 * gets the readonly, unmodifiable list of sales
	 *
	 * @return the list
	 */
	
	public java.util.List<Msales_factDto> getSales() {
		// Live read-only view of the sales.
		this.checkDisposed();
		return Collections.unmodifiableList(this.internalGetSales());
	}
	
	/** 
	 * gets the internal list of sales
	 *
	 * @return the list
	 */
	public java.util.List<Msales_factDto> internalGetSales() {
		// Fallback to an empty ArrayList when the field is null.
		if(this.sales == null) {
			this.sales = new ArrayList<Msales_factDto>();
		}
		return this.sales;
	}
	
	/** 
	 * Adds a given element to the list of sales
	 *
	 * @param sale1
	 * 
	 */
	public void addToSales(Msales_factDto sale1) {
		this.checkDisposed();
		// Msales_factDto.setStore performs the attach.
		sale1.setStore(this);
	}
	
	/** 
	 * Removes a given element from the list of sales
	 *
	 * @param sale1
	 * 
	 */
	public void removeFromSales(Msales_factDto sale1) {
		this.checkDisposed();
		// Msales_factDto.setStore(null) performs the detach.
		sale1.setStore(null);
	}
	
	/** 
	 * internal method to add an element to the list of sales
	 *
	 * @param sale1
	 * 
	 */
	public void internalAddToSales(Msales_factDto sale1) {
		// Mapping mode skips the add and the event.
		if(!MappingContext.isMappingMode()) {
			// fire the old list
			List<Msales_factDto> oldList = null;
			oldList = (this.internalGetSales() instanceof AbstractOppositeDtoList)
				? ((AbstractOppositeDtoList<Msales_factDto>) this.internalGetSales()).copy() 
				: new ArrayList<Msales_factDto>(this.internalGetSales());
			this.internalGetSales().add(sale1);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"sales\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, this.internalGetSales(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			this.firePropertyChange("sales", oldList, this.internalGetSales());
		}
	}
	
	/** 
	 * internal method to remove an element from the list of sales
	 *
	 * @param sale1
	 * 
	 */
	public void internalRemoveFromSales(Msales_factDto sale1) {
		// Announced removal outside mapping mode.
		if(!MappingContext.isMappingMode()) {
			// fire the old list
			List<Msales_factDto> oldList = null;
			oldList = (this.internalGetSales() instanceof AbstractOppositeDtoList)
				? ((AbstractOppositeDtoList<Msales_factDto>) this.internalGetSales()).copy() 
				: new ArrayList<Msales_factDto>(this.internalGetSales());
			this.internalGetSales().remove(sale1);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"sales\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, this.internalGetSales(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			this.firePropertyChange("sales", oldList, this.internalGetSales());
		}
		// direct, without additional indirections
		else {
			// Silent removal during mapping.
			this.internalGetSales().remove(sale1);
		}
	}
	
	/** 
	 * sets the list of sales
	 *
	 * @param sales
	 * 
	 */
	public void setSales(List<Msales_factDto> sales) {
		this.checkDisposed();
		// cleanup sales after the list will be changed
		for(Msales_factDto currentSales: internalGetSales().toArray(new Msales_factDto[this.sales.size()])) {
			// Clears from a snapshot, then attaches the given sales.
			this.removeFromSales(currentSales);
		}
		if(sales == null) {
			return;
		}
		for(Msales_factDto sales1: sales) {
			this.addToSales(sales1);
		}
	}


	/** 
	 * gets the readonly, unmodifiable list of inventories
	 *
	 * @return the list
	 */
	
	public java.util.List<Minventory_factDto> getInventories() {
		// Live read-only view of the inventories.
		this.checkDisposed();
		return Collections.unmodifiableList(this.internalGetInventories());
	}
	
	/** 
	 * gets the internal list of inventories
	 *
	 * @return the list
	 */
	public java.util.List<Minventory_factDto> internalGetInventories() {
		// Fallback to an empty ArrayList when the field is null.
		if(this.inventories == null) {
			this.inventories = new ArrayList<Minventory_factDto>();
		}
		return this.inventories;
	}
	
	/** 
	 * Adds a given element to the list of inventories
	 *
	 * @param inventory1
	 * 
	 */
	public void addToInventories(Minventory_factDto inventory1) {
		this.checkDisposed();
		// Minventory_factDto.setStore performs the attach.
		inventory1.setStore(this);
	}
	
	/** 
	 * Removes a given element from the list of inventories
	 *
	 * @param inventory1
	 * 
	 */
	public void removeFromInventories(Minventory_factDto inventory1) {
		this.checkDisposed();
		// Minventory_factDto.setStore(null) performs the detach.
		inventory1.setStore(null);
	}
	
	/** 
	 * internal method to add an element to the list of inventories
	 *
	 * @param inventory1
	 * 
	 */
	public void internalAddToInventories(Minventory_factDto inventory1) {
		// Mapping mode skips the add and the event.
		if(!MappingContext.isMappingMode()) {
			// fire the old list
			List<Minventory_factDto> oldList = null;
			oldList = (this.internalGetInventories() instanceof AbstractOppositeDtoList)
				? ((AbstractOppositeDtoList<Minventory_factDto>) this.internalGetInventories()).copy() 
				: new ArrayList<Minventory_factDto>(this.internalGetInventories());
			this.internalGetInventories().add(inventory1);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"inventories\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, this.internalGetInventories(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			this.firePropertyChange("inventories", oldList, this.internalGetInventories());
		}
	}
	
	/** 
	 * internal method to remove an element from the list of inventories
	 *
	 * @param inventory1
	 * 
	 */
	public void internalRemoveFromInventories(Minventory_factDto inventory1) {
		// Announced removal outside mapping mode.
		if(!MappingContext.isMappingMode()) {
			// fire the old list
			List<Minventory_factDto> oldList = null;
			oldList = (this.internalGetInventories() instanceof AbstractOppositeDtoList)
				? ((AbstractOppositeDtoList<Minventory_factDto>) this.internalGetInventories()).copy() 
				: new ArrayList<Minventory_factDto>(this.internalGetInventories());
			this.internalGetInventories().remove(inventory1);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"inventories\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, this.internalGetInventories(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			this.firePropertyChange("inventories", oldList, this.internalGetInventories());
		}
		// direct, without additional indirections
		else {
			// Silent removal during mapping.
			this.internalGetInventories().remove(inventory1);
		}
	}
	
	/** 
	 * sets the list of inventories
	 *
	 * @param inventories
	 * 
	 */
	public void setInventories(List<Minventory_factDto> inventories) {
		this.checkDisposed();
		// cleanup inventories after the list will be changed
		for(Minventory_factDto currentInventories: internalGetInventories().toArray(new Minventory_factDto[this.inventories.size()])) {
			// Clears from a snapshot, then attaches the given inventories.
			this.removeFromInventories(currentInventories);
		}
		if(inventories == null) {
			return;
		}
		for(Minventory_factDto inventories1: inventories) {
			this.addToInventories(inventories1);
		}
	}


	/** 
	 * gets the readonly, unmodifiable list of entrances
	 *
	 * @return the list
	 */
	
	public java.util.List<EntranceDto> getEntrances() {
		// Live read-only view of the entrances.
		this.checkDisposed();
		return Collections.unmodifiableList(this.internalGetEntrances());
	}
	
	/** 
	 * gets the internal list of entrances
	 *
	 * @return the list
	 */
	public java.util.List<EntranceDto> internalGetEntrances() {
		// Fallback to an empty ArrayList when the field is null.
		if(this.entrances == null) {
			this.entrances = new ArrayList<EntranceDto>();
		}
		return this.entrances;
	}
	
	/** 
	 * Adds a given element to the list of entrances
	 *
	 * @param entrance1
	 * 
	 */
	public void addToEntrances(EntranceDto entrance1) {
		this.checkDisposed();
		// EntranceDto.setStore performs the attach.
		entrance1.setStore(this);
	}
	
	/** 
	 * Removes a given element from the list of entrances
	 *
	 * @param entrance1
	 * 
	 */
	public void removeFromEntrances(EntranceDto entrance1) {
		this.checkDisposed();
		// EntranceDto.setStore(null) performs the detach.
		entrance1.setStore(null);
	}
	
	/** 
	 * internal method to add an element to the list of entrances
	 *
	 * @param entrance1
	 * 
	 */
	public void internalAddToEntrances(EntranceDto entrance1) {
		// Mapping mode skips the add and the event.
		if(!MappingContext.isMappingMode()) {
			// fire the old list
			List<EntranceDto> oldList = null;
			oldList = (this.internalGetEntrances() instanceof AbstractOppositeDtoList)
				? ((AbstractOppositeDtoList<EntranceDto>) this.internalGetEntrances()).copy() 
				: new ArrayList<EntranceDto>(this.internalGetEntrances());
			this.internalGetEntrances().add(entrance1);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"entrances\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, this.internalGetEntrances(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			this.firePropertyChange("entrances", oldList, this.internalGetEntrances());
		}
	}
	
	/** 
	 * internal method to remove an element from the list of entrances
	 *
	 * @param entrance1
	 * 
	 */
	public void internalRemoveFromEntrances(EntranceDto entrance1) {
		// Announced removal outside mapping mode.
		if(!MappingContext.isMappingMode()) {
			// fire the old list
			List<EntranceDto> oldList = null;
			oldList = (this.internalGetEntrances() instanceof AbstractOppositeDtoList)
				? ((AbstractOppositeDtoList<EntranceDto>) this.internalGetEntrances()).copy() 
				: new ArrayList<EntranceDto>(this.internalGetEntrances());
			this.internalGetEntrances().remove(entrance1);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"entrances\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, this.internalGetEntrances(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			this.firePropertyChange("entrances", oldList, this.internalGetEntrances());
		}
		// direct, without additional indirections
		else {
			// Silent removal during mapping.
			this.internalGetEntrances().remove(entrance1);
		}
	}
	
	/** 
	 * sets the list of entrances
	 *
	 * @param entrances
	 * 
	 */
	public void setEntrances(List<EntranceDto> entrances) {
		this.checkDisposed();
		// cleanup entrances after the list will be changed
		for(EntranceDto currentEntrances: internalGetEntrances().toArray(new EntranceDto[this.entrances.size()])) {
			// Each current entrance is detached from an array snapshot before the new ones are
			// attached.
			this.removeFromEntrances(currentEntrances);
		}
		// Null leaves the store with no entrances.
		if(entrances == null) {
			return;
		}
		// Attaches each given entrance through EntranceDto.setStore.
		for(EntranceDto entrances1: entrances) {
			this.addToEntrances(entrances1);
		}
	}


	/**
	 * Plain getter with neither a disposal check nor a log line, so it can still be read after
	 * dispose.
	 */
	public String getArchiveDescription() {
		return archiveDescription;
	}

	/**
	 * Guarded like the other setters but without a debug trace; firePropertyChange is called even
	 * when the value is unchanged.
	 */
	public void setArchiveDescription(String archiveDescription) {
		checkDisposed();
		String oldArchiveDescription = this.archiveDescription;
		this.archiveDescription = archiveDescription;
		firePropertyChange("archiveDescription", oldArchiveDescription, archiveDescription);
	}

	/**
	 * Compact form of the lazy read: the same conditions as getAddress in one nested test,
	 * resolving the property awardProgram into a StoreGroupDto.
	 */
	public StoreGroupDto getAwardProgram() {
		checkDisposed();
		if (!$$awardProgramResolved && awardProgram == null) {
			if (this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
				// The flag is raised before resolve(), so a null or failed lookup is not repeated.
				$$awardProgramResolved = true;
				awardProgram = (StoreGroupDto) new LazyManyToOneResolver(
						getMappingContext(),
						this.entityDetached,
						this.getClass(),
						StoreGroupDto.class,
						"awardProgram").resolve();
			}
		}
		return this.awardProgram;
	}

	/**
	 * One-sided setter: it marks the reference resolved and fires, with no call on the old or new
	 * StoreGroupDto and no pre-load when given null.
	 */
	public void setAwardProgram(StoreGroupDto awardProgram) {
		checkDisposed();
		$$awardProgramResolved = true;
		StoreGroupDto oldAwardProgram = this.awardProgram;
		this.awardProgram = awardProgram;
		firePropertyChange("awardProgram", oldAwardProgram, awardProgram);
	}

	public boolean is$$awardProgramResolved() {
		return $$awardProgramResolved;
	}

	/**
	 * Plain getter without a disposal check.
	 */
	public String getCompanyExtension() {
		return companyExtension;
	}

	public void setCompanyExtension(String companyExtension) {
		checkDisposed();
		String oldCompanyExtension = this.companyExtension;
		this.companyExtension = companyExtension;
		firePropertyChange("companyExtension", oldCompanyExtension, companyExtension);
	}

	/**
	 * Resolves the property country into a CountryDto under the same entity and mapping conditions
	 * as the other lazy getters.
	 */
	public CountryDto getCountry() {
		checkDisposed();
		if (!$$countryResolved && country == null) {
			if (this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$countryResolved = true;
				country = (CountryDto) new LazyManyToOneResolver(
						getMappingContext(),
						this.entityDetached,
						this.getClass(),
						CountryDto.class,
						"country").resolve();
			}
		}
		return this.country;
	}

	/**
	 * Marks country resolved, so a null written here is kept instead of triggering a lookup later.
	 */
	public void setCountry(CountryDto country) {
		checkDisposed();
		$$countryResolved = true;
		CountryDto oldCountry = this.country;
		this.country = country;
		firePropertyChange("country", oldCountry, country);
	}

	public boolean is$$countryResolved() {
		return $$countryResolved;
	}

	/**
	 * Plain getter without a disposal check.
	 */
	public String getExportAccounting() {
		return exportAccounting;
	}

	public void setExportAccounting(String exportAccounting) {
		checkDisposed();
		String oldExportAccounting = this.exportAccounting;
		this.exportAccounting = exportAccounting;
		firePropertyChange("exportAccounting", oldExportAccounting, exportAccounting);
	}

	/**
	 * Plain getter without a disposal check; externalId is just a String here, with no link to
	 * getId().
	 */
	public String getExternalId() {
		return externalId;
	}

	public void setExternalId(String externalId) {
		checkDisposed();
		String oldExternalId = this.externalId;
		this.externalId = externalId;
		firePropertyChange("externalId", oldExternalId, externalId);
	}

	/**
	 * Resolves the property impersonalAccount into an AccountDto; the three account references are
	 * looked up separately even when they point at the same account.
	 */
	public AccountDto getImpersonalAccount() {
		checkDisposed();
		if (!$$impersonalAccountResolved && impersonalAccount == null) {
			if (this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$impersonalAccountResolved = true;
				impersonalAccount = (AccountDto) new LazyManyToOneResolver(
						getMappingContext(),
						this.entityDetached,
						this.getClass(),
						AccountDto.class,
						"impersonalAccount").resolve();
			}
		}
		return this.impersonalAccount;
	}

	/**
	 * One-sided setter: no call on any AccountDto, flag set, event fired.
	 */
	public void setImpersonalAccount(AccountDto impersonalAccount) {
		checkDisposed();
		$$impersonalAccountResolved = true;
		AccountDto oldImpersonalAccount = this.impersonalAccount;
		this.impersonalAccount = impersonalAccount;
		firePropertyChange("impersonalAccount", oldImpersonalAccount, impersonalAccount);
	}

	public boolean is$$impersonalAccountResolved() {
		return $$impersonalAccountResolved;
	}

	public String getImportInvoice() {
		return importInvoice;
	}

	public void setImportInvoice(String importInvoice) {
		checkDisposed();
		String oldImportInvoice = this.importInvoice;
		this.importInvoice = importInvoice;
		firePropertyChange("importInvoice", oldImportInvoice, importInvoice);
	}

	public String getImportShop() {
		return importShop;
	}

	public void setImportShop(String importShop) {
		checkDisposed();
		String oldImportShop = this.importShop;
		this.importShop = importShop;
		firePropertyChange("importShop", oldImportShop, importShop);
	}

	/**
	 * Lazy read of proceedsAccount, resolved under its own property name.
	 */
	public AccountDto getProceedsAccount() {
		checkDisposed();
		if (!$$proceedsAccountResolved && proceedsAccount == null) {
			if (this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$proceedsAccountResolved = true;
				proceedsAccount = (AccountDto) new LazyManyToOneResolver(
						getMappingContext(),
						this.entityDetached,
						this.getClass(),
						AccountDto.class,
						"proceedsAccount").resolve();
			}
		}
		return this.proceedsAccount;
	}

	/**
	 * One-sided setter for proceedsAccount.
	 */
	public void setProceedsAccount(AccountDto proceedsAccount) {
		checkDisposed();
		$$proceedsAccountResolved = true;
		AccountDto oldProceedsAccount = this.proceedsAccount;
		this.proceedsAccount = proceedsAccount;
		firePropertyChange("proceedsAccount", oldProceedsAccount, proceedsAccount);
	}

	public boolean is$$proceedsAccountResolved() {
		return $$proceedsAccountResolved;
	}

	/**
	 * Reads scaleBundlePrice, not bundlePricesScale; the two booleans are written by different
	 * setters.
	 */
	public boolean getScaleBundlePrice() {
		return scaleBundlePrice;
	}

	public void setScaleBundlePrice(boolean scaleBundlePrice) {
		checkDisposed();
		// Boxed to Boolean so the event carries Object values.
		Boolean oldScaleBundlePrice = this.scaleBundlePrice;
		this.scaleBundlePrice = scaleBundlePrice;
		firePropertyChange("scaleBundlePrice", oldScaleBundlePrice, scaleBundlePrice);
	}

	/**
	 * Lazy read of staffAccount, guarded by its own flag.
	 */
	public AccountDto getStaffAccount() {
		checkDisposed();
		if (!$$staffAccountResolved && staffAccount == null) {
			if (this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$staffAccountResolved = true;
				staffAccount = (AccountDto) new LazyManyToOneResolver(
						getMappingContext(),
						this.entityDetached,
						this.getClass(),
						AccountDto.class,
						"staffAccount").resolve();
			}
		}
		return this.staffAccount;
	}

	/**
	 * One-sided setter for staffAccount.
	 */
	public void setStaffAccount(AccountDto staffAccount) {
		checkDisposed();
		$$staffAccountResolved = true;
		AccountDto oldStaffAccount = this.staffAccount;
		this.staffAccount = staffAccount;
		firePropertyChange("staffAccount", oldStaffAccount, staffAccount);
	}

	public boolean is$$staffAccountResolved() {
		return $$staffAccountResolved;
	}

	/**
	 * Plain getter without a disposal check.
	 */
	public String getStore_footer() {
		return store_footer;
	}

	public void setStore_footer(String store_footer) {
		checkDisposed();
		String oldStore_footer = this.store_footer;
		this.store_footer = store_footer;
		firePropertyChange("store_footer", oldStore_footer, store_footer);
	}

	public java.util.Date getTotalizeWithdrawalsUntil() {
		return totalizeWithdrawalsUntil;
	}

	/**
	 * Stores the caller's Date object itself; later changes to that object show up here without an
	 * event.
	 */
	public void setTotalizeWithdrawalsUntil(java.util.Date totalizeWithdrawalsUntil) {
		checkDisposed();
		java.util.Date oldTotalizeWithdrawalsUntil = this.totalizeWithdrawalsUntil;
		this.totalizeWithdrawalsUntil = totalizeWithdrawalsUntil;
		firePropertyChange("totalizeWithdrawalsUntil", oldTotalizeWithdrawalsUntil, totalizeWithdrawalsUntil);
	}

	/**
	 * Lazy read of wsAccounting in the compact form.
	 */
	public WebServiceDto getWsAccounting() {
		checkDisposed();
		if (!$$wsAccountingResolved && wsAccounting == null) {
			if (this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$wsAccountingResolved = true;
				wsAccounting = (WebServiceDto) new LazyManyToOneResolver(
						getMappingContext(),
						this.entityDetached,
						this.getClass(),
						WebServiceDto.class,
						"wsAccounting").resolve();
			}
		}
		return this.wsAccounting;
	}

	/**
	 * Flag set before the event, so a null written here is not replaced by a later lookup.
	 */
	public void setWsAccounting(WebServiceDto wsAccounting) {
		checkDisposed();
		$$wsAccountingResolved = true;
		WebServiceDto oldWsAccounting = this.wsAccounting;
		this.wsAccounting = wsAccounting;
		firePropertyChange("wsAccounting", oldWsAccounting, wsAccounting);
	}

	public boolean is$$wsAccountingResolved() {
		return $$wsAccountingResolved;
	}

	/**
	 * Lazy read of wsAdvance, with the same entity and mapping conditions.
	 */
	public WebServiceDto getWsAdvance() {
		checkDisposed();
		if (!$$wsAdvanceResolved && wsAdvance == null) {
			if (this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$wsAdvanceResolved = true;
				wsAdvance = (WebServiceDto) new LazyManyToOneResolver(
						getMappingContext(),
						this.entityDetached,
						this.getClass(),
						WebServiceDto.class,
						"wsAdvance").resolve();
			}
		}
		return this.wsAdvance;
	}

	public void setWsAdvance(WebServiceDto wsAdvance) {
		checkDisposed();
		$$wsAdvanceResolved = true;
		WebServiceDto oldWsAdvance = this.wsAdvance;
		this.wsAdvance = wsAdvance;
		firePropertyChange("wsAdvance", oldWsAdvance, wsAdvance);
	}

	public boolean is$$wsAdvanceResolved() {
		return $$wsAdvanceResolved;
	}

	/**
	 * Lazy read of wsCashier, resolved under its own property name.
	 */
	public WebServiceDto getWsCashier() {
		checkDisposed();
		if (!$$wsCashierResolved && wsCashier == null) {
			if (this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$wsCashierResolved = true;
				wsCashier = (WebServiceDto) new LazyManyToOneResolver(
						getMappingContext(),
						this.entityDetached,
						this.getClass(),
						WebServiceDto.class,
						"wsCashier").resolve();
			}
		}
		return this.wsCashier;
	}

	public void setWsCashier(WebServiceDto wsCashier) {
		checkDisposed();
		$$wsCashierResolved = true;
		WebServiceDto oldWsCashier = this.wsCashier;
		this.wsCashier = wsCashier;
		firePropertyChange("wsCashier", oldWsCashier, wsCashier);
	}

	public boolean is$$wsCashierResolved() {
		return $$wsCashierResolved;
	}

	/**
	 * Lazy read of wsClose.
	 */
	public WebServiceDto getWsClose() {
		checkDisposed();
		if (!$$wsCloseResolved && wsClose == null) {
			if (this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$wsCloseResolved = true;
				wsClose = (WebServiceDto) new LazyManyToOneResolver(
						getMappingContext(),
						this.entityDetached,
						this.getClass(),
						WebServiceDto.class,
						"wsClose").resolve();
			}
		}
		return this.wsClose;
	}

	public void setWsClose(WebServiceDto wsClose) {
		checkDisposed();
		$$wsCloseResolved = true;
		WebServiceDto oldWsClose = this.wsClose;
		this.wsClose = wsClose;
		firePropertyChange("wsClose", oldWsClose, wsClose);
	}

	public boolean is$$wsCloseResolved() {
		return $$wsCloseResolved;
	}

	/**
	 * Lazy read of wsCustomer; it is a WebServiceDto and has no link to the customer reference.
	 */
	public WebServiceDto getWsCustomer() {
		checkDisposed();
		if (!$$wsCustomerResolved && wsCustomer == null) {
			if (this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$wsCustomerResolved = true;
				wsCustomer = (WebServiceDto) new LazyManyToOneResolver(
						getMappingContext(),
						this.entityDetached,
						this.getClass(),
						WebServiceDto.class,
						"wsCustomer").resolve();
			}
		}
		return this.wsCustomer;
	}

	public void setWsCustomer(WebServiceDto wsCustomer) {
		checkDisposed();
		$$wsCustomerResolved = true;
		WebServiceDto oldWsCustomer = this.wsCustomer;
		this.wsCustomer = wsCustomer;
		firePropertyChange("wsCustomer", oldWsCustomer, wsCustomer);
	}

	public boolean is$$wsCustomerResolved() {
		return $$wsCustomerResolved;
	}

	/**
	 * Lazy read of wsInvoice.
	 */
	public WebServiceDto getWsInvoice() {
		checkDisposed();
		if (!$$wsInvoiceResolved && wsInvoice == null) {
			if (this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$wsInvoiceResolved = true;
				wsInvoice = (WebServiceDto) new LazyManyToOneResolver(
						getMappingContext(),
						this.entityDetached,
						this.getClass(),
						WebServiceDto.class,
						"wsInvoice").resolve();
			}
		}
		return this.wsInvoice;
	}

	public void setWsInvoice(WebServiceDto wsInvoice) {
		checkDisposed();
		$$wsInvoiceResolved = true;
		WebServiceDto oldWsInvoice = this.wsInvoice;
		this.wsInvoice = wsInvoice;
		firePropertyChange("wsInvoice", oldWsInvoice, wsInvoice);
	}

	public boolean is$$wsInvoiceResolved() {
		return $$wsInvoiceResolved;
	}

	/**
	 * Lazy read of wsInvoicePayed, the last of the seven compact WebServiceDto references.
	 */
	public WebServiceDto getWsInvoicePayed() {
		checkDisposed();
		if (!$$wsInvoicePayedResolved && wsInvoicePayed == null) {
			if (this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$wsInvoicePayedResolved = true;
				wsInvoicePayed = (WebServiceDto) new LazyManyToOneResolver(
						getMappingContext(),
						this.entityDetached,
						this.getClass(),
						WebServiceDto.class,
						"wsInvoicePayed").resolve();
			}
		}
		return this.wsInvoicePayed;
	}

	/**
	 * One-sided setter like the other compact ones: flag, assignment, event.
	 */
	public void setWsInvoicePayed(WebServiceDto wsInvoicePayed) {
		checkDisposed();
		$$wsInvoicePayedResolved = true;
		WebServiceDto oldWsInvoicePayed = this.wsInvoicePayed;
		this.wsInvoicePayed = wsInvoicePayed;
		firePropertyChange("wsInvoicePayed", oldWsInvoicePayed, wsInvoicePayed);
	}

	public boolean is$$wsInvoicePayedResolved() {
		return $$wsInvoicePayedResolved;
	}

	/**
	 * <p>propertyChange.</p>
	 *
	 * @param event a {@link java.beans.PropertyChangeEvent} object.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
		// Events this DTO receives as a PropertyChangeListener are handed unchanged to the base
		// class's propertyChange.
		super.propertyChange(event);
	}


}
