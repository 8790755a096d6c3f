/*
 * Holds one customer as a bindable transfer object with three kinds of state: plain fields, single
 * references to other DTOs that load lazily, and lists of DTOs that point back at this customer.
 * Every public setter reports its change through the inherited firePropertyChange, passing old and
 * new values. A single reference is read on first access through LazyManyToOneResolver from
 * entityDetached, and its $$...Resolved flag records that the load was attempted or a value was
 * set, so the load is not repeated. The two sides of each link are kept in step: a reference
 * setter takes this customer out of the old target's list and puts it into the new target's list,
 * while addTo/removeFrom delegate to the child's own setter. After disposal the public setters and
 * the reference and list getters throw, and plain getters at most log.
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
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.Filter;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Warnings are suppressed for the whole class, which also covers the raw AbstractOppositeDtoList
 * casts in the internalAddTo and internalRemoveFrom methods.
 */
@SuppressWarnings("all")
@IsDto
public class McustomerDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	/**
	 * One static logger serves all instances; every diagnostic line below is at debug level, and
	 * most are guarded by isDebugEnabled so the message arguments are not built otherwise.
	 */
	private static Logger log = LoggerFactory.getLogger(McustomerDto.class);

	/**
	 * A primitive long starts at 0 until set, so 0 cannot be told apart from "never assigned"; the
	 * setter boxes it to Long for the change event.
	 */
	@UIGroup(name = "CustomerIdentification")
	private long account_num;
	@UIGroup(name = "CustomerIdentification")
	private String fullname;
	@UIGroup(name = "CustomerAdress")
	private String fname;
	@UIGroup(name = "CustomerAdress")
	@Filter
	private String lname;
	/**
	 * Null here means either "no address" or "not loaded yet"; $$addressResolved tells the two
	 * apart for getAddress and setAddress.
	 */
	@UIGroup(name = "CustomerAdress")
	@DomainReference
	@FilterDepth(depth = 0)
	private MaddressDto address;
	/**
	 * Becomes true once getAddress has attempted a load or internalSetAddress has stored a value;
	 * once true, getAddress never consults the resolver again for this instance.
	 */
	@Hidden
	private boolean $$addressResolved;
	/**
	 * The constructor replaces this with an OppositeDtoList keyed on the element's "customer.id",
	 * so it starts non-null; internalGetAddresses only substitutes an ArrayList if the field is
	 * null.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private List<MaddressDto> addresses;
	@UIGroup(name = "CustomerAdress")
	private String address1;
	@UIGroup(name = "CustomerAdress")
	private String postal_code;
	@UIGroup(name = "CustomerAdress")
	@Filter
	private String city;
	@UIGroup(name = "CustomerAdress")
	private String state_province;
	@UIGroup(name = "CustomerAdress")
	private String country;
	@UIGroup(name = "CustomerCommunication")
	private String phone1;
	@UIGroup(name = "CustomerCommunication")
	private String phone2;
	@UIGroup(name = "CustomerCommunication")
	private String fax;
	@UIGroup(name = "CustomerBankingAccount")
	private String bank;
	@UIGroup(name = "CustomerBankingAccount")
	private String bic;
	@UIGroup(name = "CustomerBankingAccount")
	private String blz;
	@UIGroup(name = "CustomerBankingAccount")
	private String iban;
	@UIGroup(name = "CustomerBankingAccount")
	private String konto;
	@UIGroup(name = "CustomerInformation")
	private String bearbeiter;
	@UIGroup(name = "CustomerInformation")
	private String ustid;
	@UIGroup(name = "CustomerInformation")
	private String hrb;
	@UIGroup(name = "CustomerInformation")
	private String externalAccount;
	@UIGroup(name = "CustomerSettings")
	private boolean delayedBilling;
	@UIGroup(name = "CustomerSettings")
	private boolean directDebiting;
	@UIGroup(name = "CustomerSettings")
	private boolean grossflag;
	@UIGroup(name = "CustomerSettings")
	private boolean taxexempt;
	/**
	 * Loaded lazily like address; setStandardPayMethod keeps this customer in the chosen payment
	 * method's customers list.
	 */
	@UIGroup(name = "CustomerSettings")
	@DomainReference
	@FilterDepth(depth = 0)
	private CashPaymentMethodDto standardPayMethod;
	@Hidden
	private boolean $$standardPayMethodResolved;
	/**
	 * Unlike the other single references, type has no inverse list maintained by its setter; see
	 * setType.
	 */
	@UIGroup(name = "CustomerSettings")
	@DomainReference
	@FilterDepth(depth = 0)
	private CustomerTypeDto type;
	@Hidden
	private boolean $$typeResolved;
	@UIGroup(name = "CustomerSettings")
	private boolean checkCredit;
	@UIGroup(name = "CustomerSettings")
	private boolean noDeliveryCosts;
	@UIGroup(name = "CustomerSettings")
	private boolean printDeliveryNote;
	@UIGroup(name = "CustomerSettings")
	private boolean barred;
	@UIGroup(name = "CustomerSettings")
	private boolean personalAssortment;
	@UIGroup(name = "CustomerPriceSettings")
	private double rebate;
	@UIGroup(name = "CustomerPriceSettings")
	private boolean priceleadIsFallback;
	/**
	 * A reference to another customer of the same class; the target's customers list is the
	 * inverse side, kept in step by setPricelead.
	 */
	@UIGroup(name = "CustomerPriceSettings")
	@DomainReference
	@FilterDepth(depth = 0)
	private McustomerDto pricelead;
	@Hidden
	private boolean $$priceleadResolved;
	@UIGroup(name = "CustomerPriceSettings")
	@DomainReference
	@FilterDepth(depth = 0)
	private MpriceGroupDto price_group;
	@Hidden
	private boolean $$price_groupResolved;
	@UIGroup(name = "CustomerPriceSettings")
	@DomainReference
	@FilterDepth(depth = 0)
	private MrebateGroupDto rebate_group;
	@Hidden
	private boolean $$rebate_groupResolved;
	@UIGroup(name = "CustomerPriceSettings")
	@DomainReference
	@FilterDepth(depth = 0)
	private CustomerGroupDto customerGroup;
	@Hidden
	private boolean $$customerGroupResolved;
	@UIGroup(name = "CustomerPriceSettings")
	private boolean restrictedLicenceSettlement;
	@UIGroup(name = "CustomerInformation")
	@DomainReference
	@FilterDepth(depth = 0)
	private RatingDto rating;
	@Hidden
	private boolean $$ratingResolved;
	/**
	 * Also a reference to the same class; the target's clients list is its inverse, filled through
	 * setBillRecipient.
	 */
	@UIGroup(name = "CustomerIdentification")
	@DomainReference
	@FilterDepth(depth = 0)
	private McustomerDto billRecipient;
	@Hidden
	private boolean $$billRecipientResolved;
	@DomainReference
	@FilterDepth(depth = 0)
	private List<CustomersMandatoryGroupDto> mandatories;
	@DomainReference
	@FilterDepth(depth = 0)
	private List<CustomersExclusiveGroupDto> exclusives;
	@DomainReference
	@FilterDepth(depth = 0)
	private List<CustomerGroupHeadDto> groupheads;
	@DomainReference
	@FilterDepth(depth = 0)
	private List<CashSlipDto> slips;
	@DomainReference
	@FilterDepth(depth = 0)
	private List<ClaimDto> claims;
	/**
	 * Inverse of billRecipient: holds the customers whose billRecipient is this one, matched on
	 * "billRecipient.id".
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private List<McustomerDto> clients;
	/**
	 * Inverse of pricelead, matched on "pricelead.id"; although its name is generic, it does not
	 * list all customers.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private List<McustomerDto> customers;
	@DomainReference
	@FilterDepth(depth = 0)
	private List<McustomerPriceDto> prices;
	/**
	 * stores and ofStore both hold MstoreDto but follow different attributes of the store,
	 * "cash_customer.id" and "customer.id", so one store can appear in either list or in both.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private List<MstoreDto> stores;
	@DomainReference
	@FilterDepth(depth = 0)
	private List<MstoreDto> ofStore;
	@DomainReference
	@FilterDepth(depth = 0)
	private List<VoucherDto> vouchers;
	@DomainReference
	@FilterDepth(depth = 0)
	private List<ExcludedPayMethodsDto> excludedMethods;
	@DomainReference
	@FilterDepth(depth = 0)
	private List<ExcludedLicenceDto> excludedLicences;
	@DomainReference
	@FilterDepth(depth = 0)
	private List<CustomerIDDto> cards;
	@DomainReference
	@FilterDepth(depth = 0)
	private List<COrderDto> orders;
	@DomainReference
	@FilterDepth(depth = 0)
	private List<CustomerNoteDto> notes;
	@DomainReference
	@FilterDepth(depth = 0)
	private List<CustomerAssortmentDto> products;
	/**
	 * Marked as the rank-0 domain key and hidden.
	 */
	@DomainKey(rank = 0)
	@Hidden
	private String dkname;
	@Hidden
	private String sname;

	/**
	 * These three fields carry no UI annotations, and their accessors below skip the disposed
	 * logging and debug tracing that the other properties use.
	 */
	private boolean awardProgram;

	private String gracePeriod;

	private String mandateReference;


	/**
	 * Installs the lazy lists at once, so every list field holds an OppositeDtoList before any
	 * caller can reach it.
	 */
	public McustomerDto() {
		installLazyCollections();
	}

	@Override
	protected void installLazyCollections() {
		// The superclass runs first, so anything it sets up, including the mapping context, is in
		// place before the lists below are created.
		super.installLazyCollections();
		// Each list gets the mapping context, the element class, the path on the element that
		// points back here, an id supplier and this DTO as owner. The lambda is cast to Supplier &
		// Serializable so it can be serialized with the DTO, and it calls getId() on each use, so
		// an id assigned after construction is still seen.
		addresses = new OppositeDtoList<MaddressDto>(getMappingContext(), MaddressDto.class, "customer.id",
				(Supplier<Object> & Serializable) () -> getId(), this);
		mandatories = new OppositeDtoList<CustomersMandatoryGroupDto>(getMappingContext(),
				CustomersMandatoryGroupDto.class, "customer.id", (Supplier<Object> & Serializable) () -> getId(), this);
		exclusives = new OppositeDtoList<CustomersExclusiveGroupDto>(getMappingContext(),
				CustomersExclusiveGroupDto.class, "customer.id", (Supplier<Object> & Serializable) () -> getId(), this);
		groupheads = new OppositeDtoList<CustomerGroupHeadDto>(getMappingContext(), CustomerGroupHeadDto.class,
				"customer.id", (Supplier<Object> & Serializable) () -> getId(), this);
		slips = new OppositeDtoList<CashSlipDto>(getMappingContext(), CashSlipDto.class, "customer.id",
				(Supplier<Object> & Serializable) () -> getId(), this);
		claims = new OppositeDtoList<ClaimDto>(getMappingContext(), ClaimDto.class, "customer.id",
				(Supplier<Object> & Serializable) () -> getId(), this);
		// Here the element type is McustomerDto itself, and the link runs through billRecipient
		// instead of a customer attribute.
		clients = new OppositeDtoList<McustomerDto>(getMappingContext(), McustomerDto.class, "billRecipient.id",
				(Supplier<Object> & Serializable) () -> getId(), this);
		// A second self-typed list, matched on pricelead; clients and customers are independent
		// even though both contain McustomerDto.
		customers = new OppositeDtoList<McustomerDto>(getMappingContext(), McustomerDto.class, "pricelead.id",
				(Supplier<Object> & Serializable) () -> getId(), this);
		prices = new OppositeDtoList<McustomerPriceDto>(getMappingContext(), McustomerPriceDto.class, "customer.id",
				(Supplier<Object> & Serializable) () -> getId(), this);
		// The only list matched on "cash_customer.id"; addToStores and removeFromStores set that
		// attribute on the store.
		stores = new OppositeDtoList<MstoreDto>(getMappingContext(), MstoreDto.class, "cash_customer.id",
				(Supplier<Object> & Serializable) () -> getId(), this);
		ofStore = new OppositeDtoList<MstoreDto>(getMappingContext(), MstoreDto.class, "customer.id",
				(Supplier<Object> & Serializable) () -> getId(), this);
		vouchers = new OppositeDtoList<VoucherDto>(getMappingContext(), VoucherDto.class, "customer.id",
				(Supplier<Object> & Serializable) () -> getId(), this);
		excludedMethods = new OppositeDtoList<ExcludedPayMethodsDto>(getMappingContext(), ExcludedPayMethodsDto.class,
				"customer.id", (Supplier<Object> & Serializable) () -> getId(), this);
		excludedLicences = new OppositeDtoList<ExcludedLicenceDto>(getMappingContext(), ExcludedLicenceDto.class,
				"customer.id", (Supplier<Object> & Serializable) () -> getId(), this);
		cards = new OppositeDtoList<CustomerIDDto>(getMappingContext(), CustomerIDDto.class, "customer.id",
				(Supplier<Object> & Serializable) () -> getId(), this);
		orders = new OppositeDtoList<COrderDto>(getMappingContext(), COrderDto.class, "customer.id",
				(Supplier<Object> & Serializable) () -> getId(), this);
		notes = new OppositeDtoList<CustomerNoteDto>(getMappingContext(), CustomerNoteDto.class, "customer.id",
				(Supplier<Object> & Serializable) () -> getId(), this);
		products = new OppositeDtoList<CustomerAssortmentDto>(getMappingContext(), CustomerAssortmentDto.class,
				"customer.id", (Supplier<Object> & Serializable) () -> getId(), this);

	}

	/**
	 * Throws an unchecked RuntimeException whose message includes toString(); the public setters,
	 * the reference getters and the list getters call it first, so nothing is changed or loaded on
	 * a disposed DTO.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * The guard makes a second dispose a no-op, so super.dispose runs at most once per instance
	 * from here.
	 */
	@Dispose
	public void dispose() {
		if (!isDisposed()) {
			super.dispose();

		}
	}

	/**
	 * Plain getters do not throw after disposal; they write a debug line and still return the
	 * stored value, unlike the setters, which reject the call.
	 */
	public long getAccount_num() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.account_num;
	}

	/**
	 * Order matters: checkDisposed throws before anything changes, then the old value is captured,
	 * the field is assigned, and only then is the event fired.
	 */
	public void setAccount_num(final long account_num) {
		checkDisposed();
		// The comparison only decides whether to write the debug line; firePropertyChange below is
		// called even when the value is unchanged.
		if (log.isDebugEnabled() && this.account_num != account_num) {
			log.debug("firePropertyChange(\"account_num\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.account_num, account_num, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Captured and boxed before the assignment; without this the event would carry the new
		// value as both old and new. Example: 0 to 4711 fires ("account_num", 0L, 4711L).
		Long oldAccountNum = this.account_num;
		this.account_num = account_num;

		firePropertyChange("account_num", oldAccountNum, this.account_num);
	}

	public String getFullname() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.fullname;
	}

	/**
	 * The debug guard compares String references, so equal text held in two different objects
	 * still writes a message; the event is fired either way.
	 */
	public void setFullname(final String fullname) {
		checkDisposed();
		if (log.isDebugEnabled() && this.fullname != fullname) {
			log.debug("firePropertyChange(\"fullname\", {}, {}, {} ) to {} listeners", this.hashCode(), this.fullname,
					fullname, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldFullname = this.fullname;
		this.fullname = fullname;

		// The new value is read back from the field rather than the parameter; the two are
		// identical at this point.
		firePropertyChange("fullname", oldFullname, this.fullname);
	}

	public String getFname() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.fname;
	}

	/**
	 * Null is accepted and stored like any other value; listeners then see a change from the
	 * previous name to null.
	 */
	public void setFname(final String fname) {
		checkDisposed();
		if (log.isDebugEnabled() && this.fname != fname) {
			log.debug("firePropertyChange(\"fname\", {}, {}, {} ) to {} listeners", this.hashCode(), this.fname, fname,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldFname = this.fname;
		this.fname = fname;

		firePropertyChange("fname", oldFname, this.fname);
	}

	public String getLname() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.lname;
	}

	/**
	 * Same pattern as setFname; a fresh DTO given "Miller" fires ("lname", null, "Miller").
	 */
	public void setLname(final String lname) {
		checkDisposed();
		if (log.isDebugEnabled() && this.lname != lname) {
			log.debug("firePropertyChange(\"lname\", {}, {}, {} ) to {} listeners", this.hashCode(), this.lname, lname,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldLname = this.lname;
		this.lname = lname;

		firePropertyChange("lname", oldLname, this.lname);
	}

	/**
	 * Loads only when three conditions hold: no load was attempted and the field is null; a
	 * detached entity exists; and the mapping context is not mapping toward an entity. If
	 * entityDetached is null, the flag stays false so a later call can still load. If the resolver
	 * returns null, the flag stays true and later calls return null without asking again.
	 */
	public MaddressDto getAddress() {
		checkDisposed();
		if (!$$addressResolved && address == null) {
			if (!$$addressResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				// The flag is set before resolving, so any call back into getAddress during
				// resolution returns at once instead of starting a second load.
				$$addressResolved = true;
				// The attribute name "address" tells the resolver which reference of the detached
				// entity to follow; the result is cast to MaddressDto.
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached,
						this.getClass(), MaddressDto.class, "address");
				address = (MaddressDto) resolver.resolve();
			}
			// Both branches return the field, whether it was just loaded, was already set, or is
			// still null.
			return address;
		} else {
			return address;
		}
	}

	/**
	 * Moves this customer from the old address's customers list to the new one's, then stores the
	 * new value.
	 */
	public void setAddress(final MaddressDto address) {
		checkDisposed();
		// When clearing a reference that was never loaded, the real previous address is fetched
		// first. Without this, this.address would still be null and the old address would keep
		// listing this customer.
		if (address == null && !$$addressResolved) {
			getAddress();
		}
		if (this.address != null) {
			// Runs before the field changes so the old target is still reachable; its customers
			// list drops this customer and fires its own event.
			this.address.internalRemoveFromCustomers(this);
		}
		// Also sets the resolved flag, so a later getAddress will not reload and overwrite an
		// explicit null.
		internalSetAddress(address);
		if (this.address != null) {
			this.address.internalAddToCustomers(this);
		}
	}

	/**
	 * Stores the value and fires the event without checking disposal and without touching any
	 * address's customers list; the opposite side is kept in step only by setAddress.
	 */
	public void internalSetAddress(final MaddressDto address) {
		$$addressResolved = true;
		if (log.isDebugEnabled() && this.address != address) {
			log.debug("firePropertyChange(\"address\", {}, {}, {} ) to {} listeners", this.hashCode(), this.address,
					address, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		MaddressDto oldAddress = this.address;
		this.address = address;

		firePropertyChange("address", oldAddress, this.address);
	}

	/**
	 * Lets callers tell "no address" from "not loaded yet" without triggering the lazy load in
	 * getAddress.
	 */
	public boolean is$$addressResolved() {
		return $$addressResolved;
	}

	/**
	 * Returns a read-only view over the live list, so changes made through addToAddresses or
	 * removeFromAddresses show up in a view obtained earlier; writing to the view throws
	 * UnsupportedOperationException.
	 */
	public List<MaddressDto> getAddresses() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetAddresses());
	}

	/**
	 * Returns the live, modifiable list without a disposal check; a null field is replaced by an
	 * empty ArrayList, so callers never get null.
	 */
	public List<MaddressDto> internalGetAddresses() {
		if (addresses == null) {
			addresses = new ArrayList<MaddressDto>();
		}
		return addresses;
	}

	/**
	 * Does not touch the list; it only sets the address's customer to this, and the list changes
	 * only if that setter reports back. A null argument throws NullPointerException.
	 */
	public void addToAddresses(final MaddressDto maddressDto) {
		checkDisposed();
		maddressDto.setCustomer(this);
	}

	/**
	 * Clears the address's customer without checking that it belonged to this customer, so passing
	 * an address of another customer detaches it from that customer.
	 */
	public void removeFromAddresses(final MaddressDto maddressDto) {
		checkDisposed();
		maddressDto.setCustomer(null);
	}

	/**
	 * Does nothing at all while MappingContext.isMappingMode() is true: no add and no event.
	 */
	public void internalAddToAddresses(final MaddressDto maddressDto) {
		if (!MappingContext.isMappingMode()) {
			List<MaddressDto> oldList = null;
			// A snapshot is needed because the event's new value is the live list; if both
			// arguments were the same object, listeners could not see what changed. An opposite
			// list provides its own copy(), while any other list is copied into an ArrayList.
			if (internalGetAddresses() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetAddresses()).copy();
			} else {
				oldList = new ArrayList<>(internalGetAddresses());
			}
			internalGetAddresses().add(maddressDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"addresses\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
						internalGetAddresses(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			// The old value is the snapshot and the new value is the live list; with [a1] plus a2
			// the event carries ([a1], [a1, a2]).
			firePropertyChange("addresses", oldList, internalGetAddresses());
		}
	}

	/**
	 * Unlike the add path, removal also happens in mapping mode, silently and without an event.
	 */
	public void internalRemoveFromAddresses(final MaddressDto maddressDto) {
		if (!MappingContext.isMappingMode()) {
			List<MaddressDto> oldList = null;
			if (internalGetAddresses() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetAddresses()).copy();
			} else {
				oldList = new ArrayList<>(internalGetAddresses());
			}
			// List.remove drops only the first element equal to the argument; an element that is
			// absent leaves the list unchanged, but the event still fires.
			internalGetAddresses().remove(maddressDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"addresses\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
						internalGetAddresses(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("addresses", oldList, internalGetAddresses());
		} else {
			internalGetAddresses().remove(maddressDto);
		}
	}

	/**
	 * Replaces the contents by detaching every current member and then attaching each given one,
	 * so listeners and the elements see one change per element rather than one bulk change.
	 */
	public void setAddresses(final List<MaddressDto> addresses) {
		checkDisposed();
		// The receiver is evaluated before the array argument, so internalGetAddresses has already
		// ensured the field is non-null when this.addresses.size() is read. Iterating over the
		// array copy keeps the loop independent of list changes made while members are detached.
		for (final MaddressDto dto : internalGetAddresses().toArray(new MaddressDto[this.addresses.size()])) {
			removeFromAddresses(dto);
		}
		// The parameter shadows the field, so this test checks the argument; null means "just
		// clear".
		if (addresses == null) {
			return;
		}
		// Elements are attached in the argument's order, each through its own setCustomer call.
		for (final MaddressDto dto : addresses) {
			addToAddresses(dto);
		}
	}

	public String getAddress1() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.address1;
	}

	/**
	 * Unlike address, address1 is free text with no lazy loading; only the disposed check, tracing
	 * and event apply.
	 */
	public void setAddress1(final String address1) {
		checkDisposed();
		if (log.isDebugEnabled() && this.address1 != address1) {
			log.debug("firePropertyChange(\"address1\", {}, {}, {} ) to {} listeners", this.hashCode(), this.address1,
					address1, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldAddress1 = this.address1;
		this.address1 = address1;

		firePropertyChange("address1", oldAddress1, this.address1);
	}

	public String getPostal_code() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.postal_code;
	}

	/**
	 * Stored as text, so a value such as "01067" keeps its leading zero.
	 */
	public void setPostal_code(final String postal_code) {
		checkDisposed();
		if (log.isDebugEnabled() && this.postal_code != postal_code) {
			log.debug("firePropertyChange(\"postal_code\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.postal_code, postal_code, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldPostalCode = this.postal_code;
		this.postal_code = postal_code;

		firePropertyChange("postal_code", oldPostalCode, this.postal_code);
	}

	public String getCity() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.city;
	}

	/**
	 * A fresh DTO set to "Berlin" fires ("city", null, "Berlin"); setting "Berlin" again still
	 * calls firePropertyChange with equal old and new values.
	 */
	public void setCity(final String city) {
		checkDisposed();
		if (log.isDebugEnabled() && this.city != city) {
			log.debug("firePropertyChange(\"city\", {}, {}, {} ) to {} listeners", this.hashCode(), this.city, city,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldCity = this.city;
		this.city = city;

		firePropertyChange("city", oldCity, this.city);
	}

	public String getState_province() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.state_province;
	}

	/**
	 * Follows the same check, capture, assign, fire order as the other scalar setters.
	 */
	public void setState_province(final String state_province) {
		checkDisposed();
		if (log.isDebugEnabled() && this.state_province != state_province) {
			log.debug("firePropertyChange(\"state_province\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.state_province, state_province, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldStateProvince = this.state_province;
		this.state_province = state_province;

		firePropertyChange("state_province", oldStateProvince, this.state_province);
	}

	public String getCountry() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.country;
	}

	/**
	 * No validation or normalisation happens here; whatever text is passed is stored as is.
	 */
	public void setCountry(final String country) {
		checkDisposed();
		if (log.isDebugEnabled() && this.country != country) {
			log.debug("firePropertyChange(\"country\", {}, {}, {} ) to {} listeners", this.hashCode(), this.country,
					country, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldCountry = this.country;
		this.country = country;

		firePropertyChange("country", oldCountry, this.country);
	}

	public String getPhone1() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.phone1;
	}

	/**
	 * phone1 and phone2 are independent properties, each with its own event name.
	 */
	public void setPhone1(final String phone1) {
		checkDisposed();
		if (log.isDebugEnabled() && this.phone1 != phone1) {
			log.debug("firePropertyChange(\"phone1\", {}, {}, {} ) to {} listeners", this.hashCode(), this.phone1,
					phone1, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldPhone1 = this.phone1;
		this.phone1 = phone1;

		firePropertyChange("phone1", oldPhone1, this.phone1);
	}

	public String getPhone2() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.phone2;
	}

	/**
	 * Passing null clears the second number and fires the change to null.
	 */
	public void setPhone2(final String phone2) {
		checkDisposed();
		if (log.isDebugEnabled() && this.phone2 != phone2) {
			log.debug("firePropertyChange(\"phone2\", {}, {}, {} ) to {} listeners", this.hashCode(), this.phone2,
					phone2, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldPhone2 = this.phone2;
		this.phone2 = phone2;

		firePropertyChange("phone2", oldPhone2, this.phone2);
	}

	public String getFax() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.fax;
	}

	/**
	 * Same scalar setter shape; the event name is the literal "fax".
	 */
	public void setFax(final String fax) {
		checkDisposed();
		if (log.isDebugEnabled() && this.fax != fax) {
			log.debug("firePropertyChange(\"fax\", {}, {}, {} ) to {} listeners", this.hashCode(), this.fax, fax,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldFax = this.fax;
		this.fax = fax;

		firePropertyChange("fax", oldFax, this.fax);
	}

	public String getBank() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.bank;
	}

	/**
	 * The banking group setters store text unchecked; nothing here relates bank, bic, blz, iban
	 * and konto to each other.
	 */
	public void setBank(final String bank) {
		checkDisposed();
		if (log.isDebugEnabled() && this.bank != bank) {
			log.debug("firePropertyChange(\"bank\", {}, {}, {} ) to {} listeners", this.hashCode(), this.bank, bank,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldBank = this.bank;
		this.bank = bank;

		firePropertyChange("bank", oldBank, this.bank);
	}

	public String getBic() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.bic;
	}

	/**
	 * The event name matches the field name "bic" exactly, which is what a listener filtering by
	 * property name has to use.
	 */
	public void setBic(final String bic) {
		checkDisposed();
		if (log.isDebugEnabled() && this.bic != bic) {
			log.debug("firePropertyChange(\"bic\", {}, {}, {} ) to {} listeners", this.hashCode(), this.bic, bic,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldBic = this.bic;
		this.bic = bic;

		firePropertyChange("bic", oldBic, this.bic);
	}

	public String getBlz() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.blz;
	}

	/**
	 * No format check is made on the stored value.
	 */
	public void setBlz(final String blz) {
		checkDisposed();
		if (log.isDebugEnabled() && this.blz != blz) {
			log.debug("firePropertyChange(\"blz\", {}, {}, {} ) to {} listeners", this.hashCode(), this.blz, blz,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldBlz = this.blz;
		this.blz = blz;

		firePropertyChange("blz", oldBlz, this.blz);
	}

	public String getIban() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.iban;
	}

	/**
	 * The value is stored as given; no IBAN checksum is computed here.
	 */
	public void setIban(final String iban) {
		checkDisposed();
		if (log.isDebugEnabled() && this.iban != iban) {
			log.debug("firePropertyChange(\"iban\", {}, {}, {} ) to {} listeners", this.hashCode(), this.iban, iban,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldIban = this.iban;
		this.iban = iban;

		firePropertyChange("iban", oldIban, this.iban);
	}

	public String getKonto() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.konto;
	}

	/**
	 * Stored as plain text like the other banking fields.
	 */
	public void setKonto(final String konto) {
		checkDisposed();
		if (log.isDebugEnabled() && this.konto != konto) {
			log.debug("firePropertyChange(\"konto\", {}, {}, {} ) to {} listeners", this.hashCode(), this.konto, konto,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldKonto = this.konto;
		this.konto = konto;

		firePropertyChange("konto", oldKonto, this.konto);
	}

	public String getBearbeiter() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.bearbeiter;
	}

	/**
	 * The field and event keep the name bearbeiter as it stands.
	 */
	public void setBearbeiter(final String bearbeiter) {
		checkDisposed();
		if (log.isDebugEnabled() && this.bearbeiter != bearbeiter) {
			log.debug("firePropertyChange(\"bearbeiter\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.bearbeiter, bearbeiter, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldBearbeiter = this.bearbeiter;
		this.bearbeiter = bearbeiter;

		firePropertyChange("bearbeiter", oldBearbeiter, this.bearbeiter);
	}

	public String getUstid() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.ustid;
	}

	/**
	 * Event name "ustid"; the value is stored without checks.
	 */
	public void setUstid(final String ustid) {
		checkDisposed();
		if (log.isDebugEnabled() && this.ustid != ustid) {
			log.debug("firePropertyChange(\"ustid\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ustid, ustid,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldUstid = this.ustid;
		this.ustid = ustid;

		firePropertyChange("ustid", oldUstid, this.ustid);
	}

	public String getHrb() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.hrb;
	}

	/**
	 * Stored as plain text; no lookup or format check happens here.
	 */
	public void setHrb(final String hrb) {
		checkDisposed();
		if (log.isDebugEnabled() && this.hrb != hrb) {
			log.debug("firePropertyChange(\"hrb\", {}, {}, {} ) to {} listeners", this.hashCode(), this.hrb, hrb,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldHrb = this.hrb;
		this.hrb = hrb;

		firePropertyChange("hrb", oldHrb, this.hrb);
	}

	public String getExternalAccount() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.externalAccount;
	}

	/**
	 * Event name "externalAccount"; null is allowed.
	 */
	public void setExternalAccount(final String externalAccount) {
		checkDisposed();
		if (log.isDebugEnabled() && this.externalAccount != externalAccount) {
			log.debug("firePropertyChange(\"externalAccount\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.externalAccount, externalAccount, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldExternalAccount = this.externalAccount;
		this.externalAccount = externalAccount;

		firePropertyChange("externalAccount", oldExternalAccount, this.externalAccount);
	}

	public boolean getDelayedBilling() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.delayedBilling;
	}

	/**
	 * A primitive boolean defaults to false; a fresh DTO set to true fires ("delayedBilling",
	 * false, true), with the old value boxed to Boolean first.
	 */
	public void setDelayedBilling(final boolean delayedBilling) {
		checkDisposed();
		if (log.isDebugEnabled() && this.delayedBilling != delayedBilling) {
			log.debug("firePropertyChange(\"delayedBilling\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.delayedBilling, delayedBilling, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldDelayedBilling = this.delayedBilling;
		this.delayedBilling = delayedBilling;

		firePropertyChange("delayedBilling", oldDelayedBilling, this.delayedBilling);
	}

	public boolean getDirectDebiting() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.directDebiting;
	}

	/**
	 * Setting false on a fresh instance still calls firePropertyChange with (false, false), since
	 * no equality check guards the call.
	 */
	public void setDirectDebiting(final boolean directDebiting) {
		checkDisposed();
		if (log.isDebugEnabled() && this.directDebiting != directDebiting) {
			log.debug("firePropertyChange(\"directDebiting\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.directDebiting, directDebiting, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldDirectDebiting = this.directDebiting;
		this.directDebiting = directDebiting;

		firePropertyChange("directDebiting", oldDirectDebiting, this.directDebiting);
	}

	public boolean getGrossflag() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.grossflag;
	}

	/**
	 * The debug guard works on the primitive values; the event gets the boxed old value and the
	 * autoboxed field.
	 */
	public void setGrossflag(final boolean grossflag) {
		checkDisposed();
		if (log.isDebugEnabled() && this.grossflag != grossflag) {
			log.debug("firePropertyChange(\"grossflag\", {}, {}, {} ) to {} listeners", this.hashCode(), this.grossflag,
					grossflag, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldGrossflag = this.grossflag;
		this.grossflag = grossflag;

		firePropertyChange("grossflag", oldGrossflag, this.grossflag);
	}

	public boolean getTaxexempt() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.taxexempt;
	}

	/**
	 * Same boolean setter pattern; the event name is "taxexempt".
	 */
	public void setTaxexempt(final boolean taxexempt) {
		checkDisposed();
		if (log.isDebugEnabled() && this.taxexempt != taxexempt) {
			log.debug("firePropertyChange(\"taxexempt\", {}, {}, {} ) to {} listeners", this.hashCode(), this.taxexempt,
					taxexempt, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldTaxexempt = this.taxexempt;
		this.taxexempt = taxexempt;

		firePropertyChange("taxexempt", oldTaxexempt, this.taxexempt);
	}

	/**
	 * Lazy load as in getAddress, but following the attribute "standardPayMethod" into
	 * CashPaymentMethodDto; the name must match what the resolver expects on the detached entity.
	 */
	public CashPaymentMethodDto getStandardPayMethod() {
		checkDisposed();
		if (!$$standardPayMethodResolved && standardPayMethod == null) {
			if (!$$standardPayMethodResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$standardPayMethodResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached,
						this.getClass(), CashPaymentMethodDto.class, "standardPayMethod");
				standardPayMethod = (CashPaymentMethodDto) resolver.resolve();
			}
			return standardPayMethod;
		} else {
			return standardPayMethod;
		}
	}

	/**
	 * Keeps CashPaymentMethodDto's customers list in step: this customer leaves the old method's
	 * list before joining the new one.
	 */
	public void setStandardPayMethod(final CashPaymentMethodDto standardPayMethod) {
		checkDisposed();
		// Loading first on a null assignment ensures the previous payment method, if any, is known
		// and can be detached.
		if (standardPayMethod == null && !$$standardPayMethodResolved) {
			getStandardPayMethod();
		}
		if (this.standardPayMethod != null) {
			this.standardPayMethod.internalRemoveFromCustomers(this);
		}
		internalSetStandardPayMethod(standardPayMethod);
		if (this.standardPayMethod != null) {
			this.standardPayMethod.internalAddToCustomers(this);
		}
	}

	/**
	 * Sets the field and marks it resolved without notifying either payment method; only
	 * setStandardPayMethod updates the inverse list.
	 */
	public void internalSetStandardPayMethod(final CashPaymentMethodDto standardPayMethod) {
		$$standardPayMethodResolved = true;
		if (log.isDebugEnabled() && this.standardPayMethod != standardPayMethod) {
			log.debug("firePropertyChange(\"standardPayMethod\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.standardPayMethod, standardPayMethod,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		CashPaymentMethodDto oldStandardPayMethod = this.standardPayMethod;
		this.standardPayMethod = standardPayMethod;

		firePropertyChange("standardPayMethod", oldStandardPayMethod, this.standardPayMethod);
	}

	public boolean is$$standardPayMethodResolved() {
		return $$standardPayMethodResolved;
	}

	/**
	 * Lazy load following "type" into CustomerTypeDto, with the same conditions as the other
	 * reference getters.
	 */
	public CustomerTypeDto getType() {
		checkDisposed();
		if (!$$typeResolved && type == null) {
			if (!$$typeResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$typeResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached,
						this.getClass(), CustomerTypeDto.class, "type");
				type = (CustomerTypeDto) resolver.resolve();
			}
			return type;
		} else {
			return type;
		}
	}

	/**
	 * Unlike the other reference setters, this neither loads the old value first nor updates any
	 * list on the type, and it writes the flag and field directly. After setType(null) on an
	 * unloaded DTO, getType returns null without querying.
	 */
	public void setType(final CustomerTypeDto type) {
		checkDisposed();

		$$typeResolved = true;
		if (log.isDebugEnabled() && this.type != type) {
			log.debug("firePropertyChange(\"type\", {}, {}, {} ) to {} listeners", this.hashCode(), this.type, type,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		CustomerTypeDto oldType = this.type;
		this.type = type;

		firePropertyChange("type", oldType, this.type);
	}

	public boolean is$$typeResolved() {
		return $$typeResolved;
	}

	public boolean getCheckCredit() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.checkCredit;
	}

	/**
	 * Boolean property with the usual disposed check, debug trace and boxed old value.
	 */
	public void setCheckCredit(final boolean checkCredit) {
		checkDisposed();
		if (log.isDebugEnabled() && this.checkCredit != checkCredit) {
			log.debug("firePropertyChange(\"checkCredit\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.checkCredit, checkCredit, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldCheckCredit = this.checkCredit;
		this.checkCredit = checkCredit;

		firePropertyChange("checkCredit", oldCheckCredit, this.checkCredit);
	}

	public boolean getNoDeliveryCosts() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.noDeliveryCosts;
	}

	/**
	 * Default false; a fresh instance set to true fires ("noDeliveryCosts", false, true).
	 */
	public void setNoDeliveryCosts(final boolean noDeliveryCosts) {
		checkDisposed();
		if (log.isDebugEnabled() && this.noDeliveryCosts != noDeliveryCosts) {
			log.debug("firePropertyChange(\"noDeliveryCosts\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.noDeliveryCosts, noDeliveryCosts, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldNoDeliveryCosts = this.noDeliveryCosts;
		this.noDeliveryCosts = noDeliveryCosts;

		firePropertyChange("noDeliveryCosts", oldNoDeliveryCosts, this.noDeliveryCosts);
	}

	public boolean getPrintDeliveryNote() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.printDeliveryNote;
	}

	/**
	 * Same boolean setter pattern as the other CustomerSettings flags.
	 */
	public void setPrintDeliveryNote(final boolean printDeliveryNote) {
		checkDisposed();
		if (log.isDebugEnabled() && this.printDeliveryNote != printDeliveryNote) {
			log.debug("firePropertyChange(\"printDeliveryNote\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.printDeliveryNote, printDeliveryNote, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldPrintDeliveryNote = this.printDeliveryNote;
		this.printDeliveryNote = printDeliveryNote;

		firePropertyChange("printDeliveryNote", oldPrintDeliveryNote, this.printDeliveryNote);
	}

	public boolean getBarred() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.barred;
	}

	/**
	 * The stored flag only changes state and fires an event; nothing in this class reacts to it.
	 */
	public void setBarred(final boolean barred) {
		checkDisposed();
		if (log.isDebugEnabled() && this.barred != barred) {
			log.debug("firePropertyChange(\"barred\", {}, {}, {} ) to {} listeners", this.hashCode(), this.barred,
					barred, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldBarred = this.barred;
		this.barred = barred;

		firePropertyChange("barred", oldBarred, this.barred);
	}

	public boolean getPersonalAssortment() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.personalAssortment;
	}

	/**
	 * Boolean property; its event name is "personalAssortment".
	 */
	public void setPersonalAssortment(final boolean personalAssortment) {
		checkDisposed();
		if (log.isDebugEnabled() && this.personalAssortment != personalAssortment) {
			log.debug("firePropertyChange(\"personalAssortment\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.personalAssortment, personalAssortment,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldPersonalAssortment = this.personalAssortment;
		this.personalAssortment = personalAssortment;

		firePropertyChange("personalAssortment", oldPersonalAssortment, this.personalAssortment);
	}

	public double getRebate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.rebate;
	}

	/**
	 * The debug guard uses != on doubles, where NaN != NaN is true, so a NaN rebate writes a debug
	 * line on every call. The old value is boxed to Double for the event.
	 */
	public void setRebate(final double rebate) {
		checkDisposed();
		if (log.isDebugEnabled() && this.rebate != rebate) {
			log.debug("firePropertyChange(\"rebate\", {}, {}, {} ) to {} listeners", this.hashCode(), this.rebate,
					rebate, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Double oldRebate = this.rebate;
		this.rebate = rebate;

		firePropertyChange("rebate", oldRebate, this.rebate);
	}

	public boolean getPriceleadIsFallback() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.priceleadIsFallback;
	}

	/**
	 * Boolean property that sits next to pricelead; nothing in this class links the two.
	 */
	public void setPriceleadIsFallback(final boolean priceleadIsFallback) {
		checkDisposed();
		if (log.isDebugEnabled() && this.priceleadIsFallback != priceleadIsFallback) {
			log.debug("firePropertyChange(\"priceleadIsFallback\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.priceleadIsFallback, priceleadIsFallback,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldPriceleadIsFallback = this.priceleadIsFallback;
		this.priceleadIsFallback = priceleadIsFallback;

		firePropertyChange("priceleadIsFallback", oldPriceleadIsFallback, this.priceleadIsFallback);
	}

	/**
	 * Lazy load following "pricelead" into another McustomerDto of this same class.
	 */
	public McustomerDto getPricelead() {
		checkDisposed();
		if (!$$priceleadResolved && pricelead == null) {
			if (!$$priceleadResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$priceleadResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached,
						this.getClass(), McustomerDto.class, "pricelead");
				pricelead = (McustomerDto) resolver.resolve();
			}
			return pricelead;
		} else {
			return pricelead;
		}
	}

	/**
	 * Trace for A.setPricelead(B) when A previously had C: C.internalRemoveFromCustomers(A) drops
	 * A from C's customers list, A's field becomes B, then B.internalAddToCustomers(A) adds A to
	 * B's list. Each list change fires its own "customers" event on the owning customer.
	 */
	public void setPricelead(final McustomerDto pricelead) {
		checkDisposed();
		// Loading first on a null assignment means an unloaded pricelead is still removed from its
		// customers list.
		if (pricelead == null && !$$priceleadResolved) {
			getPricelead();
		}
		if (this.pricelead != null) {
			this.pricelead.internalRemoveFromCustomers(this);
		}
		internalSetPricelead(pricelead);
		if (this.pricelead != null) {
			this.pricelead.internalAddToCustomers(this);
		}
	}

	/**
	 * Sets only this side; callers that use this directly must maintain the target's customers
	 * list themselves.
	 */
	public void internalSetPricelead(final McustomerDto pricelead) {
		$$priceleadResolved = true;
		if (log.isDebugEnabled() && this.pricelead != pricelead) {
			log.debug("firePropertyChange(\"pricelead\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.pricelead, pricelead, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		McustomerDto oldPricelead = this.pricelead;
		this.pricelead = pricelead;

		firePropertyChange("pricelead", oldPricelead, this.pricelead);
	}

	public boolean is$$priceleadResolved() {
		return $$priceleadResolved;
	}

	/**
	 * Lazy load following "price_group" into MpriceGroupDto, under the same entityDetached and
	 * mapping-direction conditions.
	 */
	public MpriceGroupDto getPrice_group() {
		checkDisposed();
		if (!$$price_groupResolved && price_group == null) {
			if (!$$price_groupResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$price_groupResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached,
						this.getClass(), MpriceGroupDto.class, "price_group");
				price_group = (MpriceGroupDto) resolver.resolve();
			}
			return price_group;
		} else {
			return price_group;
		}
	}

	/**
	 * Keeps MpriceGroupDto's customers list in step with the reference.
	 */
	public void setPrice_group(final MpriceGroupDto price_group) {
		checkDisposed();
		if (price_group == null && !$$price_groupResolved) {
			getPrice_group();
		}
		if (this.price_group != null) {
			this.price_group.internalRemoveFromCustomers(this);
		}
		internalSetPrice_group(price_group);
		if (this.price_group != null) {
			this.price_group.internalAddToCustomers(this);
		}
	}

	/**
	 * Marks the reference resolved even when the value is null, which prevents any later lazy
	 * load.
	 */
	public void internalSetPrice_group(final MpriceGroupDto price_group) {
		$$price_groupResolved = true;
		if (log.isDebugEnabled() && this.price_group != price_group) {
			log.debug("firePropertyChange(\"price_group\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.price_group, price_group, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		MpriceGroupDto oldPriceGroup = this.price_group;
		this.price_group = price_group;

		firePropertyChange("price_group", oldPriceGroup, this.price_group);
	}

	public boolean is$$price_groupResolved() {
		return $$price_groupResolved;
	}

	/**
	 * Lazy load following "rebate_group"; a null result still leaves the flag set.
	 */
	public MrebateGroupDto getRebate_group() {
		checkDisposed();
		if (!$$rebate_groupResolved && rebate_group == null) {
			if (!$$rebate_groupResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$rebate_groupResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached,
						this.getClass(), MrebateGroupDto.class, "rebate_group");
				rebate_group = (MrebateGroupDto) resolver.resolve();
			}
			return rebate_group;
		} else {
			return rebate_group;
		}
	}

	/**
	 * Null assignment loads first so the previous rebate group can drop this customer.
	 */
	public void setRebate_group(final MrebateGroupDto rebate_group) {
		checkDisposed();
		if (rebate_group == null && !$$rebate_groupResolved) {
			getRebate_group();
		}
		if (this.rebate_group != null) {
			this.rebate_group.internalRemoveFromCustomers(this);
		}
		internalSetRebate_group(rebate_group);
		if (this.rebate_group != null) {
			this.rebate_group.internalAddToCustomers(this);
		}
	}

	/**
	 * Field-only setter; MrebateGroupDto's list is not touched here.
	 */
	public void internalSetRebate_group(final MrebateGroupDto rebate_group) {
		$$rebate_groupResolved = true;
		if (log.isDebugEnabled() && this.rebate_group != rebate_group) {
			log.debug("firePropertyChange(\"rebate_group\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.rebate_group, rebate_group, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		MrebateGroupDto oldRebateGroup = this.rebate_group;
		this.rebate_group = rebate_group;

		firePropertyChange("rebate_group", oldRebateGroup, this.rebate_group);
	}

	public boolean is$$rebate_groupResolved() {
		return $$rebate_groupResolved;
	}

	/**
	 * Lazy load following "customerGroup" into CustomerGroupDto.
	 */
	public CustomerGroupDto getCustomerGroup() {
		checkDisposed();
		if (!$$customerGroupResolved && customerGroup == null) {
			if (!$$customerGroupResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$customerGroupResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached,
						this.getClass(), CustomerGroupDto.class, "customerGroup");
				customerGroup = (CustomerGroupDto) resolver.resolve();
			}
			return customerGroup;
		} else {
			return customerGroup;
		}
	}

	/**
	 * Same detach, assign, attach order as the other reference setters, using CustomerGroupDto's
	 * customers list.
	 */
	public void setCustomerGroup(final CustomerGroupDto customerGroup) {
		checkDisposed();
		if (customerGroup == null && !$$customerGroupResolved) {
			getCustomerGroup();
		}
		if (this.customerGroup != null) {
			this.customerGroup.internalRemoveFromCustomers(this);
		}
		internalSetCustomerGroup(customerGroup);
		if (this.customerGroup != null) {
			this.customerGroup.internalAddToCustomers(this);
		}
	}

	/**
	 * Sets the flag, the field and the event only; there is no disposal check.
	 */
	public void internalSetCustomerGroup(final CustomerGroupDto customerGroup) {
		$$customerGroupResolved = true;
		if (log.isDebugEnabled() && this.customerGroup != customerGroup) {
			log.debug("firePropertyChange(\"customerGroup\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.customerGroup, customerGroup, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		CustomerGroupDto oldCustomerGroup = this.customerGroup;
		this.customerGroup = customerGroup;

		firePropertyChange("customerGroup", oldCustomerGroup, this.customerGroup);
	}

	public boolean is$$customerGroupResolved() {
		return $$customerGroupResolved;
	}

	public boolean getRestrictedLicenceSettlement() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.restrictedLicenceSettlement;
	}

	/**
	 * Boolean property; its event carries the old and new restriction flag.
	 */
	public void setRestrictedLicenceSettlement(final boolean restrictedLicenceSettlement) {
		checkDisposed();
		if (log.isDebugEnabled() && this.restrictedLicenceSettlement != restrictedLicenceSettlement) {
			log.debug("firePropertyChange(\"restrictedLicenceSettlement\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.restrictedLicenceSettlement, restrictedLicenceSettlement,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldRestrictedLicenceSettlement = this.restrictedLicenceSettlement;
		this.restrictedLicenceSettlement = restrictedLicenceSettlement;

		firePropertyChange("restrictedLicenceSettlement", oldRestrictedLicenceSettlement,
				this.restrictedLicenceSettlement);
	}

	/**
	 * Lazy load following "rating" into RatingDto.
	 */
	public RatingDto getRating() {
		checkDisposed();
		if (!$$ratingResolved && rating == null) {
			if (!$$ratingResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$ratingResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached,
						this.getClass(), RatingDto.class, "rating");
				rating = (RatingDto) resolver.resolve();
			}
			return rating;
		} else {
			return rating;
		}
	}

	/**
	 * Keeps RatingDto's customers list in step; the old rating is detached before the new one is
	 * attached.
	 */
	public void setRating(final RatingDto rating) {
		checkDisposed();
		if (rating == null && !$$ratingResolved) {
			getRating();
		}
		if (this.rating != null) {
			this.rating.internalRemoveFromCustomers(this);
		}
		internalSetRating(rating);
		if (this.rating != null) {
			this.rating.internalAddToCustomers(this);
		}
	}

	/**
	 * Field-only setter for rating; the flag becomes true.
	 */
	public void internalSetRating(final RatingDto rating) {
		$$ratingResolved = true;
		if (log.isDebugEnabled() && this.rating != rating) {
			log.debug("firePropertyChange(\"rating\", {}, {}, {} ) to {} listeners", this.hashCode(), this.rating,
					rating, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		RatingDto oldRating = this.rating;
		this.rating = rating;

		firePropertyChange("rating", oldRating, this.rating);
	}

	public boolean is$$ratingResolved() {
		return $$ratingResolved;
	}

	/**
	 * Lazy load following "billRecipient" into another McustomerDto.
	 */
	public McustomerDto getBillRecipient() {
		checkDisposed();
		if (!$$billRecipientResolved && billRecipient == null) {
			if (!$$billRecipientResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$billRecipientResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached,
						this.getClass(), McustomerDto.class, "billRecipient");
				billRecipient = (McustomerDto) resolver.resolve();
			}
			return billRecipient;
		} else {
			return billRecipient;
		}
	}

	/**
	 * The inverse here is clients, not customers. Example: A.setBillRecipient(B) ends with
	 * B.internalAddToClients(A), so A appears in B.getClients(); setting null later removes A from
	 * B's clients.
	 */
	public void setBillRecipient(final McustomerDto billRecipient) {
		checkDisposed();
		if (billRecipient == null && !$$billRecipientResolved) {
			getBillRecipient();
		}
		if (this.billRecipient != null) {
			this.billRecipient.internalRemoveFromClients(this);
		}
		internalSetBillRecipient(billRecipient);
		if (this.billRecipient != null) {
			this.billRecipient.internalAddToClients(this);
		}
	}

	/**
	 * Sets only this side of the billRecipient/clients link.
	 */
	public void internalSetBillRecipient(final McustomerDto billRecipient) {
		$$billRecipientResolved = true;
		if (log.isDebugEnabled() && this.billRecipient != billRecipient) {
			log.debug("firePropertyChange(\"billRecipient\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.billRecipient, billRecipient, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		McustomerDto oldBillRecipient = this.billRecipient;
		this.billRecipient = billRecipient;

		firePropertyChange("billRecipient", oldBillRecipient, this.billRecipient);
	}

	public boolean is$$billRecipientResolved() {
		return $$billRecipientResolved;
	}

	/**
	 * Read-only view of the live list; changes go through addToMandatories or
	 * removeFromMandatories.
	 */
	public List<CustomersMandatoryGroupDto> getMandatories() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetMandatories());
	}

	/**
	 * Falls back to an empty ArrayList only if the field is null, which does not happen after the
	 * constructor has run.
	 */
	public List<CustomersMandatoryGroupDto> internalGetMandatories() {
		if (mandatories == null) {
			mandatories = new ArrayList<CustomersMandatoryGroupDto>();
		}
		return mandatories;
	}

	/**
	 * Membership is driven by the element's setCustomer; this method never touches the list.
	 */
	public void addToMandatories(final CustomersMandatoryGroupDto customersMandatoryGroupDto) {
		checkDisposed();
		customersMandatoryGroupDto.setCustomer(this);
	}

	public void removeFromMandatories(final CustomersMandatoryGroupDto customersMandatoryGroupDto) {
		checkDisposed();
		customersMandatoryGroupDto.setCustomer(null);
	}

	/**
	 * A no-op in mapping mode; otherwise it takes a snapshot, appends, and fires "mandatories"
	 * with the snapshot and the live list.
	 */
	public void internalAddToMandatories(final CustomersMandatoryGroupDto customersMandatoryGroupDto) {
		if (!MappingContext.isMappingMode()) {
			List<CustomersMandatoryGroupDto> oldList = null;
			if (internalGetMandatories() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetMandatories()).copy();
			} else {
				oldList = new ArrayList<>(internalGetMandatories());
			}
			internalGetMandatories().add(customersMandatoryGroupDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"mandatories\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
						internalGetMandatories(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("mandatories", oldList, internalGetMandatories());
		}
	}

	/**
	 * Removal runs in both modes, but the event is fired only outside mapping mode.
	 */
	public void internalRemoveFromMandatories(final CustomersMandatoryGroupDto customersMandatoryGroupDto) {
		if (!MappingContext.isMappingMode()) {
			List<CustomersMandatoryGroupDto> oldList = null;
			if (internalGetMandatories() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetMandatories()).copy();
			} else {
				oldList = new ArrayList<>(internalGetMandatories());
			}
			internalGetMandatories().remove(customersMandatoryGroupDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"mandatories\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
						internalGetMandatories(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("mandatories", oldList, internalGetMandatories());
		} else {
			internalGetMandatories().remove(customersMandatoryGroupDto);
		}
	}

	/**
	 * Detaches every current member through removeFromMandatories, then attaches the given ones; a
	 * null argument only clears.
	 */
	public void setMandatories(final List<CustomersMandatoryGroupDto> mandatories) {
		checkDisposed();
		for (final CustomersMandatoryGroupDto dto : internalGetMandatories()
				.toArray(new CustomersMandatoryGroupDto[this.mandatories.size()])) {
			removeFromMandatories(dto);
		}
		if (mandatories == null) {
			return;
		}
		for (final CustomersMandatoryGroupDto dto : mandatories) {
			addToMandatories(dto);
		}
	}

	/**
	 * Read-only wrapper over the live exclusives list.
	 */
	public List<CustomersExclusiveGroupDto> getExclusives() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetExclusives());
	}

	public List<CustomersExclusiveGroupDto> internalGetExclusives() {
		if (exclusives == null) {
			exclusives = new ArrayList<CustomersExclusiveGroupDto>();
		}
		return exclusives;
	}

	/**
	 * The list changes only through the element's setCustomer; a null element throws
	 * NullPointerException.
	 */
	public void addToExclusives(final CustomersExclusiveGroupDto customersExclusiveGroupDto) {
		checkDisposed();
		customersExclusiveGroupDto.setCustomer(this);
	}

	public void removeFromExclusives(final CustomersExclusiveGroupDto customersExclusiveGroupDto) {
		checkDisposed();
		customersExclusiveGroupDto.setCustomer(null);
	}

	/**
	 * Identical mechanics to internalAddToMandatories but for "exclusives"; duplicates are not
	 * checked, so adding the same element twice lists it twice.
	 */
	public void internalAddToExclusives(final CustomersExclusiveGroupDto customersExclusiveGroupDto) {
		if (!MappingContext.isMappingMode()) {
			List<CustomersExclusiveGroupDto> oldList = null;
			if (internalGetExclusives() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetExclusives()).copy();
			} else {
				oldList = new ArrayList<>(internalGetExclusives());
			}
			internalGetExclusives().add(customersExclusiveGroupDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"exclusives\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
						internalGetExclusives(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("exclusives", oldList, internalGetExclusives());
		}
	}

	/**
	 * Removes the first occurrence only; with the element listed twice, one copy remains.
	 */
	public void internalRemoveFromExclusives(final CustomersExclusiveGroupDto customersExclusiveGroupDto) {
		if (!MappingContext.isMappingMode()) {
			List<CustomersExclusiveGroupDto> oldList = null;
			if (internalGetExclusives() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetExclusives()).copy();
			} else {
				oldList = new ArrayList<>(internalGetExclusives());
			}
			internalGetExclusives().remove(customersExclusiveGroupDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"exclusives\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
						internalGetExclusives(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("exclusives", oldList, internalGetExclusives());
		} else {
			internalGetExclusives().remove(customersExclusiveGroupDto);
		}
	}

	/**
	 * The array copy is taken before any detaching, so elements detached during the loop do not
	 * disturb the iteration.
	 */
	public void setExclusives(final List<CustomersExclusiveGroupDto> exclusives) {
		checkDisposed();
		for (final CustomersExclusiveGroupDto dto : internalGetExclusives()
				.toArray(new CustomersExclusiveGroupDto[this.exclusives.size()])) {
			removeFromExclusives(dto);
		}
		if (exclusives == null) {
			return;
		}
		for (final CustomersExclusiveGroupDto dto : exclusives) {
			addToExclusives(dto);
		}
	}

	/**
	 * Read-only view; the live list comes from internalGetGroupheads.
	 */
	public List<CustomerGroupHeadDto> getGroupheads() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetGroupheads());
	}

	public List<CustomerGroupHeadDto> internalGetGroupheads() {
		if (groupheads == null) {
			groupheads = new ArrayList<CustomerGroupHeadDto>();
		}
		return groupheads;
	}

	/**
	 * Delegates to CustomerGroupHeadDto.setCustomer(this).
	 */
	public void addToGroupheads(final CustomerGroupHeadDto customerGroupHeadDto) {
		checkDisposed();
		customerGroupHeadDto.setCustomer(this);
	}

	public void removeFromGroupheads(final CustomerGroupHeadDto customerGroupHeadDto) {
		checkDisposed();
		customerGroupHeadDto.setCustomer(null);
	}

	/**
	 * In mapping mode the element is not added, so the list only reflects what the OppositeDtoList
	 * itself provides.
	 */
	public void internalAddToGroupheads(final CustomerGroupHeadDto customerGroupHeadDto) {
		if (!MappingContext.isMappingMode()) {
			List<CustomerGroupHeadDto> oldList = null;
			if (internalGetGroupheads() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetGroupheads()).copy();
			} else {
				oldList = new ArrayList<>(internalGetGroupheads());
			}
			internalGetGroupheads().add(customerGroupHeadDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"groupheads\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
						internalGetGroupheads(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("groupheads", oldList, internalGetGroupheads());
		}
	}

	/**
	 * Outside mapping mode a snapshot is taken before removal so the event's old value still
	 * contains the element.
	 */
	public void internalRemoveFromGroupheads(final CustomerGroupHeadDto customerGroupHeadDto) {
		if (!MappingContext.isMappingMode()) {
			List<CustomerGroupHeadDto> oldList = null;
			if (internalGetGroupheads() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetGroupheads()).copy();
			} else {
				oldList = new ArrayList<>(internalGetGroupheads());
			}
			internalGetGroupheads().remove(customerGroupHeadDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"groupheads\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
						internalGetGroupheads(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("groupheads", oldList, internalGetGroupheads());
		} else {
			internalGetGroupheads().remove(customerGroupHeadDto);
		}
	}

	/**
	 * Null clears all group heads; an empty list has the same effect.
	 */
	public void setGroupheads(final List<CustomerGroupHeadDto> groupheads) {
		checkDisposed();
		for (final CustomerGroupHeadDto dto : internalGetGroupheads()
				.toArray(new CustomerGroupHeadDto[this.groupheads.size()])) {
			removeFromGroupheads(dto);
		}
		if (groupheads == null) {
			return;
		}
		for (final CustomerGroupHeadDto dto : groupheads) {
			addToGroupheads(dto);
		}
	}

	/**
	 * Read-only view of slips.
	 */
	public List<CashSlipDto> getSlips() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetSlips());
	}

	public List<CashSlipDto> internalGetSlips() {
		if (slips == null) {
			slips = new ArrayList<CashSlipDto>();
		}
		return slips;
	}

	/**
	 * Attaches a slip by setting its customer to this customer.
	 */
	public void addToSlips(final CashSlipDto cashSlipDto) {
		checkDisposed();
		cashSlipDto.setCustomer(this);
	}

	public void removeFromSlips(final CashSlipDto cashSlipDto) {
		checkDisposed();
		cashSlipDto.setCustomer(null);
	}

	/**
	 * The event for [s1] plus s2 carries ([s1], [s1, s2]) as old and new values.
	 */
	public void internalAddToSlips(final CashSlipDto cashSlipDto) {
		if (!MappingContext.isMappingMode()) {
			List<CashSlipDto> oldList = null;
			if (internalGetSlips() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetSlips()).copy();
			} else {
				oldList = new ArrayList<>(internalGetSlips());
			}
			internalGetSlips().add(cashSlipDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"slips\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
						internalGetSlips(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("slips", oldList, internalGetSlips());
		}
	}

	/**
	 * Silent removal in mapping mode; evented removal otherwise.
	 */
	public void internalRemoveFromSlips(final CashSlipDto cashSlipDto) {
		if (!MappingContext.isMappingMode()) {
			List<CashSlipDto> oldList = null;
			if (internalGetSlips() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetSlips()).copy();
			} else {
				oldList = new ArrayList<>(internalGetSlips());
			}
			internalGetSlips().remove(cashSlipDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"slips\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
						internalGetSlips(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("slips", oldList, internalGetSlips());
		} else {
			internalGetSlips().remove(cashSlipDto);
		}
	}

	/**
	 * Replacement is element by element, each detach and attach going through
	 * CashSlipDto.setCustomer.
	 */
	public void setSlips(final List<CashSlipDto> slips) {
		checkDisposed();
		for (final CashSlipDto dto : internalGetSlips().toArray(new CashSlipDto[this.slips.size()])) {
			removeFromSlips(dto);
		}
		if (slips == null) {
			return;
		}
		for (final CashSlipDto dto : slips) {
			addToSlips(dto);
		}
	}

	/**
	 * Read-only view of claims.
	 */
	public List<ClaimDto> getClaims() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetClaims());
	}

	public List<ClaimDto> internalGetClaims() {
		if (claims == null) {
			claims = new ArrayList<ClaimDto>();
		}
		return claims;
	}

	/**
	 * Attaches a claim via ClaimDto.setCustomer(this).
	 */
	public void addToClaims(final ClaimDto claimDto) {
		checkDisposed();
		claimDto.setCustomer(this);
	}

	public void removeFromClaims(final ClaimDto claimDto) {
		checkDisposed();
		claimDto.setCustomer(null);
	}

	/**
	 * Skipped entirely in mapping mode, as for the other lists.
	 */
	public void internalAddToClaims(final ClaimDto claimDto) {
		if (!MappingContext.isMappingMode()) {
			List<ClaimDto> oldList = null;
			if (internalGetClaims() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetClaims()).copy();
			} else {
				oldList = new ArrayList<>(internalGetClaims());
			}
			internalGetClaims().add(claimDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"claims\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
						internalGetClaims(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("claims", oldList, internalGetClaims());
		}
	}

	/**
	 * The old value is copied before the removal, so listeners can diff the two lists.
	 */
	public void internalRemoveFromClaims(final ClaimDto claimDto) {
		if (!MappingContext.isMappingMode()) {
			List<ClaimDto> oldList = null;
			if (internalGetClaims() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetClaims()).copy();
			} else {
				oldList = new ArrayList<>(internalGetClaims());
			}
			internalGetClaims().remove(claimDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"claims\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
						internalGetClaims(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("claims", oldList, internalGetClaims());
		} else {
			internalGetClaims().remove(claimDto);
		}
	}

	/**
	 * Each current claim is detached from this customer before the new ones are attached.
	 */
	public void setClaims(final List<ClaimDto> claims) {
		checkDisposed();
		for (final ClaimDto dto : internalGetClaims().toArray(new ClaimDto[this.claims.size()])) {
			removeFromClaims(dto);
		}
		if (claims == null) {
			return;
		}
		for (final ClaimDto dto : claims) {
			addToClaims(dto);
		}
	}

	/**
	 * Read-only view of the customers billed through this one.
	 */
	public List<McustomerDto> getClients() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetClients());
	}

	public List<McustomerDto> internalGetClients() {
		if (clients == null) {
			clients = new ArrayList<McustomerDto>();
		}
		return clients;
	}

	/**
	 * Calls the element's setBillRecipient(this), which removes it from its previous recipient's
	 * clients and then calls this.internalAddToClients. Passing this customer itself makes it its
	 * own bill recipient and puts it in its own clients list.
	 */
	public void addToClients(final McustomerDto mcustomerDto) {
		checkDisposed();
		mcustomerDto.setBillRecipient(this);
	}

	/**
	 * setBillRecipient(null) loads the element's current recipient if needed and removes the
	 * element from that recipient's clients, which may not be this customer.
	 */
	public void removeFromClients(final McustomerDto mcustomerDto) {
		checkDisposed();
		mcustomerDto.setBillRecipient(null);
	}

	/**
	 * Called from setBillRecipient on the new recipient; in mapping mode the element is not added.
	 */
	public void internalAddToClients(final McustomerDto mcustomerDto) {
		if (!MappingContext.isMappingMode()) {
			List<McustomerDto> oldList = null;
			if (internalGetClients() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetClients()).copy();
			} else {
				oldList = new ArrayList<>(internalGetClients());
			}
			internalGetClients().add(mcustomerDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"clients\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
						internalGetClients(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("clients", oldList, internalGetClients());
		}
	}

	/**
	 * Called from setBillRecipient on the old recipient before the reference changes.
	 */
	public void internalRemoveFromClients(final McustomerDto mcustomerDto) {
		if (!MappingContext.isMappingMode()) {
			List<McustomerDto> oldList = null;
			if (internalGetClients() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetClients()).copy();
			} else {
				oldList = new ArrayList<>(internalGetClients());
			}
			internalGetClients().remove(mcustomerDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"clients\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
						internalGetClients(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("clients", oldList, internalGetClients());
		} else {
			internalGetClients().remove(mcustomerDto);
		}
	}

	/**
	 * Every detach and attach goes through setBillRecipient on the element, so each one updates
	 * both sides.
	 */
	public void setClients(final List<McustomerDto> clients) {
		checkDisposed();
		for (final McustomerDto dto : internalGetClients().toArray(new McustomerDto[this.clients.size()])) {
			removeFromClients(dto);
		}
		if (clients == null) {
			return;
		}
		for (final McustomerDto dto : clients) {
			addToClients(dto);
		}
	}

	/**
	 * Read-only view of the customers whose pricelead is this one.
	 */
	public List<McustomerDto> getCustomers() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetCustomers());
	}

	public List<McustomerDto> internalGetCustomers() {
		if (customers == null) {
			customers = new ArrayList<McustomerDto>();
		}
		return customers;
	}

	/**
	 * Calls setPricelead(this) on the element, which in turn calls this.internalAddToCustomers, so
	 * the list and the reference change together.
	 */
	public void addToCustomers(final McustomerDto mcustomerDto) {
		checkDisposed();
		mcustomerDto.setPricelead(this);
	}

	/**
	 * Clears the element's pricelead; it leaves whichever customer's list it was in.
	 */
	public void removeFromCustomers(final McustomerDto mcustomerDto) {
		checkDisposed();
		mcustomerDto.setPricelead(null);
	}

	/**
	 * Receives calls from setPricelead on another McustomerDto, and also from MaddressDto,
	 * CashPaymentMethodDto and the group DTOs only if their code calls it; here it is the
	 * pricelead inverse.
	 */
	public void internalAddToCustomers(final McustomerDto mcustomerDto) {
		if (!MappingContext.isMappingMode()) {
			List<McustomerDto> oldList = null;
			if (internalGetCustomers() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetCustomers()).copy();
			} else {
				oldList = new ArrayList<>(internalGetCustomers());
			}
			internalGetCustomers().add(mcustomerDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"customers\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
						internalGetCustomers(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("customers", oldList, internalGetCustomers());
		}
	}

	/**
	 * Called with the customer that is leaving this pricelead's list; it is removed silently in
	 * mapping mode.
	 */
	public void internalRemoveFromCustomers(final McustomerDto mcustomerDto) {
		if (!MappingContext.isMappingMode()) {
			List<McustomerDto> oldList = null;
			if (internalGetCustomers() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetCustomers()).copy();
			} else {
				oldList = new ArrayList<>(internalGetCustomers());
			}
			internalGetCustomers().remove(mcustomerDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"customers\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
						internalGetCustomers(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("customers", oldList, internalGetCustomers());
		} else {
			internalGetCustomers().remove(mcustomerDto);
		}
	}

	/**
	 * Detaches all current followers through setPricelead(null), then attaches each given
	 * customer.
	 */
	public void setCustomers(final List<McustomerDto> customers) {
		checkDisposed();
		for (final McustomerDto dto : internalGetCustomers().toArray(new McustomerDto[this.customers.size()])) {
			removeFromCustomers(dto);
		}
		if (customers == null) {
			return;
		}
		for (final McustomerDto dto : customers) {
			addToCustomers(dto);
		}
	}

	/**
	 * Read-only view of prices.
	 */
	public List<McustomerPriceDto> getPrices() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetPrices());
	}

	public List<McustomerPriceDto> internalGetPrices() {
		if (prices == null) {
			prices = new ArrayList<McustomerPriceDto>();
		}
		return prices;
	}

	/**
	 * Attaches a price via McustomerPriceDto.setCustomer(this).
	 */
	public void addToPrices(final McustomerPriceDto mcustomerPriceDto) {
		checkDisposed();
		mcustomerPriceDto.setCustomer(this);
	}

	public void removeFromPrices(final McustomerPriceDto mcustomerPriceDto) {
		checkDisposed();
		mcustomerPriceDto.setCustomer(null);
	}

	/**
	 * Takes a snapshot, appends, and fires "prices" outside mapping mode; does nothing inside it.
	 */
	public void internalAddToPrices(final McustomerPriceDto mcustomerPriceDto) {
		if (!MappingContext.isMappingMode()) {
			List<McustomerPriceDto> oldList = null;
			if (internalGetPrices() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetPrices()).copy();
			} else {
				oldList = new ArrayList<>(internalGetPrices());
			}
			internalGetPrices().add(mcustomerPriceDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"prices\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
						internalGetPrices(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("prices", oldList, internalGetPrices());
		}
	}

	/**
	 * Removes the first match; the event fires even if nothing was removed.
	 */
	public void internalRemoveFromPrices(final McustomerPriceDto mcustomerPriceDto) {
		if (!MappingContext.isMappingMode()) {
			List<McustomerPriceDto> oldList = null;
			if (internalGetPrices() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetPrices()).copy();
			} else {
				oldList = new ArrayList<>(internalGetPrices());
			}
			internalGetPrices().remove(mcustomerPriceDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"prices\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
						internalGetPrices(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("prices", oldList, internalGetPrices());
		} else {
			internalGetPrices().remove(mcustomerPriceDto);
		}
	}

	/**
	 * Clears, then re-attaches; a null argument leaves the list empty.
	 */
	public void setPrices(final List<McustomerPriceDto> prices) {
		checkDisposed();
		for (final McustomerPriceDto dto : internalGetPrices().toArray(new McustomerPriceDto[this.prices.size()])) {
			removeFromPrices(dto);
		}
		if (prices == null) {
			return;
		}
		for (final McustomerPriceDto dto : prices) {
			addToPrices(dto);
		}
	}

	/**
	 * Read-only view of the stores matched on cash_customer.
	 */
	public List<MstoreDto> getStores() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetStores());
	}

	public List<MstoreDto> internalGetStores() {
		if (stores == null) {
			stores = new ArrayList<MstoreDto>();
		}
		return stores;
	}

	/**
	 * Links through setCash_customer, not setCustomer, which is what separates stores from
	 * ofStore.
	 */
	public void addToStores(final MstoreDto mstoreDto) {
		checkDisposed();
		mstoreDto.setCash_customer(this);
	}

	/**
	 * Clears the store's cash_customer only; its customer attribute, and so ofStore, is
	 * unaffected.
	 */
	public void removeFromStores(final MstoreDto mstoreDto) {
		checkDisposed();
		mstoreDto.setCash_customer(null);
	}

	/**
	 * The event name is "stores", even though the element attribute is cash_customer.
	 */
	public void internalAddToStores(final MstoreDto mstoreDto) {
		if (!MappingContext.isMappingMode()) {
			List<MstoreDto> oldList = null;
			if (internalGetStores() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetStores()).copy();
			} else {
				oldList = new ArrayList<>(internalGetStores());
			}
			internalGetStores().add(mstoreDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"stores\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
						internalGetStores(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("stores", oldList, internalGetStores());
		}
	}

	/**
	 * Silent removal in mapping mode, evented removal otherwise.
	 */
	public void internalRemoveFromStores(final MstoreDto mstoreDto) {
		if (!MappingContext.isMappingMode()) {
			List<MstoreDto> oldList = null;
			if (internalGetStores() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetStores()).copy();
			} else {
				oldList = new ArrayList<>(internalGetStores());
			}
			internalGetStores().remove(mstoreDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"stores\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
						internalGetStores(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("stores", oldList, internalGetStores());
		} else {
			internalGetStores().remove(mstoreDto);
		}
	}

	/**
	 * Each store is detached through setCash_customer(null) before the new ones are set.
	 */
	public void setStores(final List<MstoreDto> stores) {
		checkDisposed();
		for (final MstoreDto dto : internalGetStores().toArray(new MstoreDto[this.stores.size()])) {
			removeFromStores(dto);
		}
		if (stores == null) {
			return;
		}
		for (final MstoreDto dto : stores) {
			addToStores(dto);
		}
	}

	/**
	 * Read-only view of the stores matched on their customer attribute.
	 */
	public List<MstoreDto> getOfStore() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetOfStore());
	}

	public List<MstoreDto> internalGetOfStore() {
		if (ofStore == null) {
			ofStore = new ArrayList<MstoreDto>();
		}
		return ofStore;
	}

	/**
	 * Links through MstoreDto.setCustomer, leaving cash_customer untouched.
	 */
	public void addToOfStore(final MstoreDto mstoreDto) {
		checkDisposed();
		mstoreDto.setCustomer(this);
	}

	/**
	 * Clears only the store's customer attribute.
	 */
	public void removeFromOfStore(final MstoreDto mstoreDto) {
		checkDisposed();
		mstoreDto.setCustomer(null);
	}

	/**
	 * Fires "ofStore"; the mechanics match the other list adders.
	 */
	public void internalAddToOfStore(final MstoreDto mstoreDto) {
		if (!MappingContext.isMappingMode()) {
			List<MstoreDto> oldList = null;
			if (internalGetOfStore() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetOfStore()).copy();
			} else {
				oldList = new ArrayList<>(internalGetOfStore());
			}
			internalGetOfStore().add(mstoreDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"ofStore\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
						internalGetOfStore(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("ofStore", oldList, internalGetOfStore());
		}
	}

	/**
	 * The snapshot is taken before removal so the event's old value still includes the store.
	 */
	public void internalRemoveFromOfStore(final MstoreDto mstoreDto) {
		if (!MappingContext.isMappingMode()) {
			List<MstoreDto> oldList = null;
			if (internalGetOfStore() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetOfStore()).copy();
			} else {
				oldList = new ArrayList<>(internalGetOfStore());
			}
			internalGetOfStore().remove(mstoreDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"ofStore\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
						internalGetOfStore(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("ofStore", oldList, internalGetOfStore());
		} else {
			internalGetOfStore().remove(mstoreDto);
		}
	}

	/**
	 * Replacement goes through setCustomer on each store.
	 */
	public void setOfStore(final List<MstoreDto> ofStore) {
		checkDisposed();
		for (final MstoreDto dto : internalGetOfStore().toArray(new MstoreDto[this.ofStore.size()])) {
			removeFromOfStore(dto);
		}
		if (ofStore == null) {
			return;
		}
		for (final MstoreDto dto : ofStore) {
			addToOfStore(dto);
		}
	}

	/**
	 * Read-only view of vouchers.
	 */
	public List<VoucherDto> getVouchers() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetVouchers());
	}

	public List<VoucherDto> internalGetVouchers() {
		if (vouchers == null) {
			vouchers = new ArrayList<VoucherDto>();
		}
		return vouchers;
	}

	/**
	 * Attaches a voucher via VoucherDto.setCustomer(this).
	 */
	public void addToVouchers(final VoucherDto voucherDto) {
		checkDisposed();
		voucherDto.setCustomer(this);
	}

	public void removeFromVouchers(final VoucherDto voucherDto) {
		checkDisposed();
		voucherDto.setCustomer(null);
	}

	/**
	 * No duplicate check: the same voucher added twice appears twice.
	 */
	public void internalAddToVouchers(final VoucherDto voucherDto) {
		if (!MappingContext.isMappingMode()) {
			List<VoucherDto> oldList = null;
			if (internalGetVouchers() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetVouchers()).copy();
			} else {
				oldList = new ArrayList<>(internalGetVouchers());
			}
			internalGetVouchers().add(voucherDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"vouchers\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
						internalGetVouchers(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("vouchers", oldList, internalGetVouchers());
		}
	}

	/**
	 * Removal always happens; only the event depends on mapping mode.
	 */
	public void internalRemoveFromVouchers(final VoucherDto voucherDto) {
		if (!MappingContext.isMappingMode()) {
			List<VoucherDto> oldList = null;
			if (internalGetVouchers() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetVouchers()).copy();
			} else {
				oldList = new ArrayList<>(internalGetVouchers());
			}
			internalGetVouchers().remove(voucherDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"vouchers\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
						internalGetVouchers(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("vouchers", oldList, internalGetVouchers());
		} else {
			internalGetVouchers().remove(voucherDto);
		}
	}

	/**
	 * Clears all vouchers, then attaches the given ones in order.
	 */
	public void setVouchers(final List<VoucherDto> vouchers) {
		checkDisposed();
		for (final VoucherDto dto : internalGetVouchers().toArray(new VoucherDto[this.vouchers.size()])) {
			removeFromVouchers(dto);
		}
		if (vouchers == null) {
			return;
		}
		for (final VoucherDto dto : vouchers) {
			addToVouchers(dto);
		}
	}

	/**
	 * Read-only view of the excluded payment methods.
	 */
	public List<ExcludedPayMethodsDto> getExcludedMethods() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetExcludedMethods());
	}

	public List<ExcludedPayMethodsDto> internalGetExcludedMethods() {
		if (excludedMethods == null) {
			excludedMethods = new ArrayList<ExcludedPayMethodsDto>();
		}
		return excludedMethods;
	}

	/**
	 * Attaches through ExcludedPayMethodsDto.setCustomer(this).
	 */
	public void addToExcludedMethods(final ExcludedPayMethodsDto excludedPayMethodsDto) {
		checkDisposed();
		excludedPayMethodsDto.setCustomer(this);
	}

	public void removeFromExcludedMethods(final ExcludedPayMethodsDto excludedPayMethodsDto) {
		checkDisposed();
		excludedPayMethodsDto.setCustomer(null);
	}

	/**
	 * Event name "excludedMethods"; old value is a copy, new value the live list.
	 */
	public void internalAddToExcludedMethods(final ExcludedPayMethodsDto excludedPayMethodsDto) {
		if (!MappingContext.isMappingMode()) {
			List<ExcludedPayMethodsDto> oldList = null;
			if (internalGetExcludedMethods() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetExcludedMethods()).copy();
			} else {
				oldList = new ArrayList<>(internalGetExcludedMethods());
			}
			internalGetExcludedMethods().add(excludedPayMethodsDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"excludedMethods\", {}, {}, {} ) to {} listeners", this.hashCode(),
						oldList, internalGetExcludedMethods(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("excludedMethods", oldList, internalGetExcludedMethods());
		}
	}

	/**
	 * Mirrors internalAddToExcludedMethods, except that removal also runs in mapping mode.
	 */
	public void internalRemoveFromExcludedMethods(final ExcludedPayMethodsDto excludedPayMethodsDto) {
		if (!MappingContext.isMappingMode()) {
			List<ExcludedPayMethodsDto> oldList = null;
			if (internalGetExcludedMethods() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetExcludedMethods()).copy();
			} else {
				oldList = new ArrayList<>(internalGetExcludedMethods());
			}
			internalGetExcludedMethods().remove(excludedPayMethodsDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"excludedMethods\", {}, {}, {} ) to {} listeners", this.hashCode(),
						oldList, internalGetExcludedMethods(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("excludedMethods", oldList, internalGetExcludedMethods());
		} else {
			internalGetExcludedMethods().remove(excludedPayMethodsDto);
		}
	}

	/**
	 * Null or an empty list both leave no excluded methods after the detach loop.
	 */
	public void setExcludedMethods(final List<ExcludedPayMethodsDto> excludedMethods) {
		checkDisposed();
		for (final ExcludedPayMethodsDto dto : internalGetExcludedMethods()
				.toArray(new ExcludedPayMethodsDto[this.excludedMethods.size()])) {
			removeFromExcludedMethods(dto);
		}
		if (excludedMethods == null) {
			return;
		}
		for (final ExcludedPayMethodsDto dto : excludedMethods) {
			addToExcludedMethods(dto);
		}
	}

	/**
	 * Read-only view of the excluded licences.
	 */
	public List<ExcludedLicenceDto> getExcludedLicences() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetExcludedLicences());
	}

	public List<ExcludedLicenceDto> internalGetExcludedLicences() {
		if (excludedLicences == null) {
			excludedLicences = new ArrayList<ExcludedLicenceDto>();
		}
		return excludedLicences;
	}

	/**
	 * Attaches through ExcludedLicenceDto.setCustomer(this).
	 */
	public void addToExcludedLicences(final ExcludedLicenceDto excludedLicenceDto) {
		checkDisposed();
		excludedLicenceDto.setCustomer(this);
	}

	public void removeFromExcludedLicences(final ExcludedLicenceDto excludedLicenceDto) {
		checkDisposed();
		excludedLicenceDto.setCustomer(null);
	}

	/**
	 * Nothing is added in mapping mode.
	 */
	public void internalAddToExcludedLicences(final ExcludedLicenceDto excludedLicenceDto) {
		if (!MappingContext.isMappingMode()) {
			List<ExcludedLicenceDto> oldList = null;
			if (internalGetExcludedLicences() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetExcludedLicences()).copy();
			} else {
				oldList = new ArrayList<>(internalGetExcludedLicences());
			}
			internalGetExcludedLicences().add(excludedLicenceDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"excludedLicences\", {}, {}, {} ) to {} listeners", this.hashCode(),
						oldList, internalGetExcludedLicences(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("excludedLicences", oldList, internalGetExcludedLicences());
		}
	}

	/**
	 * Removes the first equal element and, outside mapping mode, fires "excludedLicences".
	 */
	public void internalRemoveFromExcludedLicences(final ExcludedLicenceDto excludedLicenceDto) {
		if (!MappingContext.isMappingMode()) {
			List<ExcludedLicenceDto> oldList = null;
			if (internalGetExcludedLicences() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetExcludedLicences()).copy();
			} else {
				oldList = new ArrayList<>(internalGetExcludedLicences());
			}
			internalGetExcludedLicences().remove(excludedLicenceDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"excludedLicences\", {}, {}, {} ) to {} listeners", this.hashCode(),
						oldList, internalGetExcludedLicences(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("excludedLicences", oldList, internalGetExcludedLicences());
		} else {
			internalGetExcludedLicences().remove(excludedLicenceDto);
		}
	}

	/**
	 * Element-by-element replacement, each step going through the element's setter.
	 */
	public void setExcludedLicences(final List<ExcludedLicenceDto> excludedLicences) {
		checkDisposed();
		for (final ExcludedLicenceDto dto : internalGetExcludedLicences()
				.toArray(new ExcludedLicenceDto[this.excludedLicences.size()])) {
			removeFromExcludedLicences(dto);
		}
		if (excludedLicences == null) {
			return;
		}
		for (final ExcludedLicenceDto dto : excludedLicences) {
			addToExcludedLicences(dto);
		}
	}

	/**
	 * Read-only view of cards.
	 */
	public List<CustomerIDDto> getCards() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetCards());
	}

	public List<CustomerIDDto> internalGetCards() {
		if (cards == null) {
			cards = new ArrayList<CustomerIDDto>();
		}
		return cards;
	}

	/**
	 * Attaches through CustomerIDDto.setCustomer(this).
	 */
	public void addToCards(final CustomerIDDto customerIDDto) {
		checkDisposed();
		customerIDDto.setCustomer(this);
	}

	public void removeFromCards(final CustomerIDDto customerIDDto) {
		checkDisposed();
		customerIDDto.setCustomer(null);
	}

	/**
	 * Takes a snapshot, appends, and fires "cards" outside mapping mode.
	 */
	public void internalAddToCards(final CustomerIDDto customerIDDto) {
		if (!MappingContext.isMappingMode()) {
			List<CustomerIDDto> oldList = null;
			if (internalGetCards() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetCards()).copy();
			} else {
				oldList = new ArrayList<>(internalGetCards());
			}
			internalGetCards().add(customerIDDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"cards\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
						internalGetCards(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("cards", oldList, internalGetCards());
		}
	}

	/**
	 * Silent in mapping mode, evented otherwise.
	 */
	public void internalRemoveFromCards(final CustomerIDDto customerIDDto) {
		if (!MappingContext.isMappingMode()) {
			List<CustomerIDDto> oldList = null;
			if (internalGetCards() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetCards()).copy();
			} else {
				oldList = new ArrayList<>(internalGetCards());
			}
			internalGetCards().remove(customerIDDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"cards\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
						internalGetCards(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("cards", oldList, internalGetCards());
		} else {
			internalGetCards().remove(customerIDDto);
		}
	}

	/**
	 * All current cards are detached before any new card is attached.
	 */
	public void setCards(final List<CustomerIDDto> cards) {
		checkDisposed();
		for (final CustomerIDDto dto : internalGetCards().toArray(new CustomerIDDto[this.cards.size()])) {
			removeFromCards(dto);
		}
		if (cards == null) {
			return;
		}
		for (final CustomerIDDto dto : cards) {
			addToCards(dto);
		}
	}

	/**
	 * Read-only view of orders.
	 */
	public List<COrderDto> getOrders() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetOrders());
	}

	public List<COrderDto> internalGetOrders() {
		if (orders == null) {
			orders = new ArrayList<COrderDto>();
		}
		return orders;
	}

	/**
	 * Attaches through COrderDto.setCustomer(this).
	 */
	public void addToOrders(final COrderDto cOrderDto) {
		checkDisposed();
		cOrderDto.setCustomer(this);
	}

	public void removeFromOrders(final COrderDto cOrderDto) {
		checkDisposed();
		cOrderDto.setCustomer(null);
	}

	/**
	 * The add is skipped entirely in mapping mode.
	 */
	public void internalAddToOrders(final COrderDto cOrderDto) {
		if (!MappingContext.isMappingMode()) {
			List<COrderDto> oldList = null;
			if (internalGetOrders() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetOrders()).copy();
			} else {
				oldList = new ArrayList<>(internalGetOrders());
			}
			internalGetOrders().add(cOrderDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"orders\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
						internalGetOrders(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("orders", oldList, internalGetOrders());
		}
	}

	/**
	 * Removal with a before-snapshot for the "orders" event.
	 */
	public void internalRemoveFromOrders(final COrderDto cOrderDto) {
		if (!MappingContext.isMappingMode()) {
			List<COrderDto> oldList = null;
			if (internalGetOrders() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetOrders()).copy();
			} else {
				oldList = new ArrayList<>(internalGetOrders());
			}
			internalGetOrders().remove(cOrderDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"orders\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
						internalGetOrders(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("orders", oldList, internalGetOrders());
		} else {
			internalGetOrders().remove(cOrderDto);
		}
	}

	/**
	 * A null argument detaches every order and attaches none.
	 */
	public void setOrders(final List<COrderDto> orders) {
		checkDisposed();
		for (final COrderDto dto : internalGetOrders().toArray(new COrderDto[this.orders.size()])) {
			removeFromOrders(dto);
		}
		if (orders == null) {
			return;
		}
		for (final COrderDto dto : orders) {
			addToOrders(dto);
		}
	}

	/**
	 * Read-only view of notes.
	 */
	public List<CustomerNoteDto> getNotes() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetNotes());
	}

	public List<CustomerNoteDto> internalGetNotes() {
		if (notes == null) {
			notes = new ArrayList<CustomerNoteDto>();
		}
		return notes;
	}

	/**
	 * Attaches through CustomerNoteDto.setCustomer(this).
	 */
	public void addToNotes(final CustomerNoteDto customerNoteDto) {
		checkDisposed();
		customerNoteDto.setCustomer(this);
	}

	public void removeFromNotes(final CustomerNoteDto customerNoteDto) {
		checkDisposed();
		customerNoteDto.setCustomer(null);
	}

	/**
	 * The event's old value comes from copy() when the list is an opposite list, and from a fresh
	 * ArrayList otherwise.
	 */
	public void internalAddToNotes(final CustomerNoteDto customerNoteDto) {
		if (!MappingContext.isMappingMode()) {
			List<CustomerNoteDto> oldList = null;
			if (internalGetNotes() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetNotes()).copy();
			} else {
				oldList = new ArrayList<>(internalGetNotes());
			}
			internalGetNotes().add(customerNoteDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"notes\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
						internalGetNotes(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("notes", oldList, internalGetNotes());
		}
	}

	/**
	 * Removal always happens; the event only outside mapping mode.
	 */
	public void internalRemoveFromNotes(final CustomerNoteDto customerNoteDto) {
		if (!MappingContext.isMappingMode()) {
			List<CustomerNoteDto> oldList = null;
			if (internalGetNotes() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetNotes()).copy();
			} else {
				oldList = new ArrayList<>(internalGetNotes());
			}
			internalGetNotes().remove(customerNoteDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"notes\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
						internalGetNotes(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("notes", oldList, internalGetNotes());
		} else {
			internalGetNotes().remove(customerNoteDto);
		}
	}

	/**
	 * Notes are replaced one by one through their setCustomer.
	 */
	public void setNotes(final List<CustomerNoteDto> notes) {
		checkDisposed();
		for (final CustomerNoteDto dto : internalGetNotes().toArray(new CustomerNoteDto[this.notes.size()])) {
			removeFromNotes(dto);
		}
		if (notes == null) {
			return;
		}
		for (final CustomerNoteDto dto : notes) {
			addToNotes(dto);
		}
	}

	/**
	 * Read-only view of the assortment entries.
	 */
	public List<CustomerAssortmentDto> getProducts() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetProducts());
	}

	public List<CustomerAssortmentDto> internalGetProducts() {
		if (products == null) {
			products = new ArrayList<CustomerAssortmentDto>();
		}
		return products;
	}

	/**
	 * Attaches through CustomerAssortmentDto.setCustomer(this).
	 */
	public void addToProducts(final CustomerAssortmentDto customerAssortmentDto) {
		checkDisposed();
		customerAssortmentDto.setCustomer(this);
	}

	public void removeFromProducts(final CustomerAssortmentDto customerAssortmentDto) {
		checkDisposed();
		customerAssortmentDto.setCustomer(null);
	}

	/**
	 * Appends and fires "products" outside mapping mode; nothing happens inside it.
	 */
	public void internalAddToProducts(final CustomerAssortmentDto customerAssortmentDto) {
		if (!MappingContext.isMappingMode()) {
			List<CustomerAssortmentDto> oldList = null;
			if (internalGetProducts() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetProducts()).copy();
			} else {
				oldList = new ArrayList<>(internalGetProducts());
			}
			internalGetProducts().add(customerAssortmentDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"products\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
						internalGetProducts(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("products", oldList, internalGetProducts());
		}
	}

	/**
	 * Last of the inverse-list removers; same snapshot, remove, fire sequence.
	 */
	public void internalRemoveFromProducts(final CustomerAssortmentDto customerAssortmentDto) {
		if (!MappingContext.isMappingMode()) {
			List<CustomerAssortmentDto> oldList = null;
			if (internalGetProducts() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetProducts()).copy();
			} else {
				oldList = new ArrayList<>(internalGetProducts());
			}
			internalGetProducts().remove(customerAssortmentDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"products\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
						internalGetProducts(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("products", oldList, internalGetProducts());
		} else {
			internalGetProducts().remove(customerAssortmentDto);
		}
	}

	/**
	 * Detaches all current entries, then attaches the given ones; null only clears.
	 */
	public void setProducts(final List<CustomerAssortmentDto> products) {
		checkDisposed();
		for (final CustomerAssortmentDto dto : internalGetProducts()
				.toArray(new CustomerAssortmentDto[this.products.size()])) {
			removeFromProducts(dto);
		}
		if (products == null) {
			return;
		}
		for (final CustomerAssortmentDto dto : products) {
			addToProducts(dto);
		}
	}

	public String getDkname() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.dkname;
	}

	/**
	 * Sets the domain-key field with the usual disposed check and event; nothing here enforces
	 * uniqueness.
	 */
	public void setDkname(final String dkname) {
		checkDisposed();
		if (log.isDebugEnabled() && this.dkname != dkname) {
			log.debug("firePropertyChange(\"dkname\", {}, {}, {} ) to {} listeners", this.hashCode(), this.dkname,
					dkname, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldDkname = this.dkname;
		this.dkname = dkname;

		firePropertyChange("dkname", oldDkname, this.dkname);
	}

	public String getSname() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.sname;
	}

	/**
	 * Hidden text property with the standard setter pattern.
	 */
	public void setSname(final String sname) {
		checkDisposed();
		if (log.isDebugEnabled() && this.sname != sname) {
			log.debug("firePropertyChange(\"sname\", {}, {}, {} ) to {} listeners", this.hashCode(), this.sname, sname,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldSname = this.sname;
		this.sname = sname;

		firePropertyChange("sname", oldSname, this.sname);
	}

	/**
	 * Returns the field without the disposed check or logging the older getters perform.
	 */
	public boolean getAwardProgram() {
		return awardProgram;
	}

	/**
	 * Still rejects disposed instances but writes no debug trace; the event's new value is the
	 * parameter, which equals the field just assigned.
	 */
	public void setAwardProgram(boolean awardProgram) {
		checkDisposed();
		Boolean oldAwardProgram = this.awardProgram;
		this.awardProgram = awardProgram;
		firePropertyChange("awardProgram", oldAwardProgram, awardProgram);
	}

	/**
	 * Plain read with no disposal logging.
	 */
	public String getGracePeriod() {
		return gracePeriod;
	}

	/**
	 * Null is allowed; the event is fired whether or not the text changed.
	 */
	public void setGracePeriod(String gracePeriod) {
		checkDisposed();
		String oldGracePeriod = this.gracePeriod;
		this.gracePeriod = gracePeriod;
		firePropertyChange("gracePeriod", oldGracePeriod, gracePeriod);
	}

	public String getMandateReference() {
		return mandateReference;
	}

	/**
	 * Same pattern as setGracePeriod for the mandate reference.
	 */
	public void setMandateReference(String mandateReference) {
		checkDisposed();
		String oldMandateReference = this.mandateReference;
		this.mandateReference = mandateReference;
		firePropertyChange("mandateReference", oldMandateReference, mandateReference);
	}

	/**
	 * Events received as a listener are passed unchanged to the superclass; this class adds no
	 * handling of its own.
	 */
	public void propertyChange(final PropertyChangeEvent event) {
		final Object source = event.getSource();
		super.propertyChange(event);

	}

}
