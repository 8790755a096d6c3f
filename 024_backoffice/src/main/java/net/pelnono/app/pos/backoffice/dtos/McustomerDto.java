/*
 * Holds one customer record for data transfer: scalar master data, plus references to single
 * related objects and lists of related objects, and it reports every change as a property-change
 * event. Each plain setter stores the value and fires an event with the old and new values. Each
 * relationship has two layers of methods. The public add, remove and set methods change the owning
 * side of the link. The internal methods change only this side's field or list, and the other side
 * calls them. The lists are built in the constructor through installLazyCollections, and each one
 * is keyed by this object's id.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.Filter;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

/**
 * Is also a PropertyChangeListener, so it can be registered on other objects; events it receives
 * are passed on to the base class unchanged.
 */
public class McustomerDto extends BaseIDDto implements IDto, Serializable, PropertyChangeListener {
	/**
	 * Primitive, so an unset account number reads as 0 rather than null.
	 */
	private long account_num;

	/**
	 * Marked as the domain key; the framework annotations on this and the filter fields are read
	 * elsewhere, not by this class.
	 */
	@DomainKey
	private String fullname;

	@Filter
	private String lname;

	private String fname;

	private String mi;

	private String address1;

	private String address2;

	private String address3;

	private String address4;

	@Filter
	private String city;

	private String state_province;

	private String postal_code;

	private String country;

	private String phone1;

	private String phone2;

	private boolean grossflag;

	private boolean taxexempt;

	private boolean delayedBilling;

	private boolean directDebiting;

	/**
	 * Primitive double, so it starts at 0.0 until set.
	 */
	private double rebate;

	private String test;

	/**
	 * Slips whose customer is this object; installLazyCollections fills the field with an
	 * OppositeDtoList in the constructor, and the lazy getter creates a plain ArrayList only if it
	 * is still null.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private List<CashSlipDto> slips;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<ClaimDto> claims;

	/**
	 * Single reference to a price group; setPrice_group also keeps this object in that group's
	 * customer list.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private MpriceGroupDto price_group;

	/**
	 * Self-referencing relation: the customers whose pricelead is this object, the reverse side of
	 * the pricelead field below.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private List<McustomerDto> customers;

	/**
	 * Forward side of the customers relation; changing it through setPricelead moves this object
	 * from one lead's customers list to another's.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private McustomerDto pricelead;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<McustomerPriceDto> prices;

	@DomainReference
	@FilterDepth(depth = 0)
	private MrebateGroupDto rebate_group;

	/**
	 * Stores that point to this object through their cash_customer property.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private List<MstoreDto> stores;

	/**
	 * A second list of the same store type, linked through the stores' customers property instead;
	 * addToStore and addToStores change different fields on the store.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private List<MstoreDto> store;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<VoucherDto> vouchers;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<ExcludedPayMethodsDto> excludedMethods;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<CustomerIDDto> cards;

	@DomainReference
	@FilterDepth(depth = 0)
	private CashPaymentMethodDto standardPayMethod;

	private String bearbeiter;

	private String fax;

	private String bic;

	private String iban;

	private String blz;

	private String konto;

	private String bank;

	private String ustid;

	private String hrb;

	/**
	 * Calls installLazyCollections so that every list field holds a list tied to this object
	 * before any getter runs.
	 */
	public McustomerDto() {
		installLazyCollections();
	}

	/**
	 * Each relation list is given the current MappingContext, the element class, a property path
	 * on the element that points back to a customer id, and a supplier for this object's id. The
	 * intersection cast makes each lambda Serializable, so the list can be serialized together
	 * with this object. The supplier calls getId() each time it runs, so it reports the id as it
	 * is at that moment, not as it was during construction.
	 */
	@Override
	protected void installLazyCollections() {
		// The base class installs its own collections first; this override only adds the relations
		// declared here.
		super.installLazyCollections();
		this.slips = new OppositeDtoList<CashSlipDto>(MappingContext.getCurrent(), CashSlipDto.class, "customer.id",
				(Supplier<Object> & Serializable) () -> {
					return getId();
				}, this);
		this.claims = new OppositeDtoList<ClaimDto>(MappingContext.getCurrent(), ClaimDto.class, "customer.id",
				(Supplier<Object> & Serializable) () -> {
					return getId();
				}, this);
		// Elements are matched on pricelead.id, so this list holds other customers, of this same
		// class, whose lead is this object.
		this.customers = new OppositeDtoList<McustomerDto>(MappingContext.getCurrent(), McustomerDto.class, "pricelead.id",
				(Supplier<Object> & Serializable) () -> {
					return getId();
				}, this);
		this.prices = new OppositeDtoList<McustomerPriceDto>(MappingContext.getCurrent(), McustomerPriceDto.class,
				"customer.id", (Supplier<Object> & Serializable) () -> {
					return getId();
				}, this);
		// stores and store share the element type MstoreDto but use different back-reference
		// paths, cash_customer.id and customers.id.
		this.stores = new OppositeDtoList<MstoreDto>(MappingContext.getCurrent(), MstoreDto.class, "cash_customer.id",
				(Supplier<Object> & Serializable) () -> {
					return getId();
				}, this);
		this.store = new OppositeDtoList<MstoreDto>(MappingContext.getCurrent(), MstoreDto.class, "customers.id",
				(Supplier<Object> & Serializable) () -> {
					return getId();
				}, this);
		this.vouchers = new OppositeDtoList<VoucherDto>(MappingContext.getCurrent(), VoucherDto.class, "customer.id",
				(Supplier<Object> & Serializable) () -> {
					return getId();
				}, this);
		this.excludedMethods = new OppositeDtoList<ExcludedPayMethodsDto>(MappingContext.getCurrent(),
				ExcludedPayMethodsDto.class, "customer.id", (Supplier<Object> & Serializable) () -> {
					return getId();
				}, this);
		this.cards = new OppositeDtoList<CustomerIDDto>(MappingContext.getCurrent(), CustomerIDDto.class, "customer.id",
				(Supplier<Object> & Serializable) () -> {
					return getId();
				}, this);
	}

	/**
	 * Guard used by every relationship mutator: once disposed, adding, removing or replacing
	 * related objects throws a RuntimeException whose message includes this object's toString().
	 * The plain scalar setters do not call it.
	 */
	private void checkDisposed() {
		if (isDisposed())
			throw new RuntimeException(new StringBuilder().append("Object already disposed: ").append(this).toString());
	}

	/**
	 * Idempotent: a second call returns at once, so the base class's dispose runs only once per
	 * object.
	 */
	@Override
	@Dispose
	public void dispose() {
		if (isDisposed())
			return;
		super.dispose();
	}

	public long getAccount_num() {
		return this.account_num;
	}

	/**
	 * The old value is boxed to Long, and the new one is autoboxed, because firePropertyChange
	 * takes objects; the same pattern is used for the boolean and double setters.
	 */
	public void setAccount_num(long account_num) {
		Long oldAccountNum = this.account_num;
		this.account_num = account_num;
		this.firePropertyChange("account_num", oldAccountNum, account_num);
	}

	public String getFullname() {
		return this.fullname;
	}

	/**
	 * The old value is read before the field is overwritten; firing with the field value
	 * afterwards would report the new value twice.
	 */
	public void setFullname(String fullname) {
		String oldFullname = this.fullname;
		this.fullname = fullname;
		this.firePropertyChange("fullname", oldFullname, fullname);
	}

	public String getLname() {
		return this.lname;
	}

	public void setLname(String lname) {
		String oldLname = this.lname;
		this.lname = lname;
		this.firePropertyChange("lname", oldLname, lname);
	}

	public String getFname() {
		return this.fname;
	}

	public void setFname(String fname) {
		String oldFname = this.fname;
		this.fname = fname;
		this.firePropertyChange("fname", oldFname, fname);
	}

	public String getMi() {
		return this.mi;
	}

	public void setMi(String mi) {
		String oldMi = this.mi;
		this.mi = mi;
		this.firePropertyChange("mi", oldMi, mi);
	}

	public String getAddress1() {
		return this.address1;
	}

	public void setAddress1(String address1) {
		String oldAddress1 = this.address1;
		this.address1 = address1;
		this.firePropertyChange("address1", oldAddress1, address1);
	}

	public String getAddress2() {
		return this.address2;
	}

	public void setAddress2(String address2) {
		String oldAddress2 = this.address2;
		this.address2 = address2;
		this.firePropertyChange("address2", oldAddress2, address2);
	}

	public String getAddress3() {
		return this.address3;
	}

	public void setAddress3(String address3) {
		String oldAddress3 = this.address3;
		this.address3 = address3;
		this.firePropertyChange("address3", oldAddress3, address3);
	}

	public String getAddress4() {
		return this.address4;
	}

	public void setAddress4(String address4) {
		String oldAddress4 = this.address4;
		this.address4 = address4;
		this.firePropertyChange("address4", oldAddress4, address4);
	}

	public String getCity() {
		return this.city;
	}

	public void setCity(String city) {
		String oldCity = this.city;
		this.city = city;
		this.firePropertyChange("city", oldCity, city);
	}

	public String getState_province() {
		return this.state_province;
	}

	public void setState_province(String state_province) {
		String oldStateProvince = this.state_province;
		this.state_province = state_province;
		this.firePropertyChange("state_province", oldStateProvince, state_province);
	}

	public String getPostal_code() {
		return this.postal_code;
	}

	public void setPostal_code(String postal_code) {
		String oldPostalCode = this.postal_code;
		this.postal_code = postal_code;
		this.firePropertyChange("postal_code", oldPostalCode, postal_code);
	}

	public String getCountry() {
		return this.country;
	}

	public void setCountry(String country) {
		String oldCountry = this.country;
		this.country = country;
		this.firePropertyChange("country", oldCountry, country);
	}

	public String getPhone1() {
		return this.phone1;
	}

	public void setPhone1(String phone1) {
		String oldPhone1 = this.phone1;
		this.phone1 = phone1;
		this.firePropertyChange("phone1", oldPhone1, phone1);
	}

	public String getPhone2() {
		return this.phone2;
	}

	public void setPhone2(String phone2) {
		String oldPhone2 = this.phone2;
		this.phone2 = phone2;
		this.firePropertyChange("phone2", oldPhone2, phone2);
	}

	public boolean getGrossflag() {
		return this.grossflag;
	}

	/**
	 * Boxes both flag values to Boolean for the event, for example false to true fires with
	 * Boolean.FALSE and Boolean.TRUE.
	 */
	public void setGrossflag(boolean grossflag) {
		Boolean oldGrossflag = this.grossflag;
		this.grossflag = grossflag;
		this.firePropertyChange("grossflag", oldGrossflag, grossflag);
	}

	public boolean getTaxexempt() {
		return this.taxexempt;
	}

	public void setTaxexempt(boolean taxexempt) {
		Boolean oldTaxexempt = this.taxexempt;
		this.taxexempt = taxexempt;
		this.firePropertyChange("taxexempt", oldTaxexempt, taxexempt);
	}

	public boolean getDelayedBilling() {
		return this.delayedBilling;
	}

	public void setDelayedBilling(boolean delayedBilling) {
		Boolean oldDelayedBilling = this.delayedBilling;
		this.delayedBilling = delayedBilling;
		this.firePropertyChange("delayedBilling", oldDelayedBilling, delayedBilling);
	}

	public boolean getDirectDebiting() {
		return this.directDebiting;
	}

	public void setDirectDebiting(boolean directDebiting) {
		Boolean oldDirectDebiting = this.directDebiting;
		this.directDebiting = directDebiting;
		this.firePropertyChange("directDebiting", oldDirectDebiting, directDebiting);
	}

	public double getRebate() {
		return this.rebate;
	}

	/**
	 * Reports the change as Double objects, for example 0.0 becoming 5.0.
	 */
	public void setRebate(double rebate) {
		Double oldRebate = this.rebate;
		this.rebate = rebate;
		this.firePropertyChange("rebate", oldRebate, rebate);
	}

	public String getTest() {
		return this.test;
	}

	public void setTest(String test) {
		String oldTest = this.test;
		this.test = test;
		this.firePropertyChange("test", oldTest, test);
	}

	/**
	 * Returns a read-only view, so callers cannot add to or remove from slips directly and must
	 * use addToSlips, removeFromSlips or setSlips, which go through the slip's own setCustomer.
	 */
	public List<CashSlipDto> getSlips() {
		return Collections.unmodifiableList(internalGetSlips());
	}

	/**
	 * Returns the live list for code that maintains the relation. If the field is null it is
	 * replaced by an empty ArrayList, so this never returns null.
	 */
	public List<CashSlipDto> internalGetSlips() {
		if (this.slips == null) {
			this.slips = new ArrayList<CashSlipDto>();
		}
		return this.slips;
	}

	/**
	 * Does not touch the slips list itself; it only points the slip at this customer through its
	 * setCustomer method. Any change to this list then has to come from that slip's side.
	 */
	public void addToSlips(CashSlipDto cashSlipDto) {
		checkDisposed();
		cashSlipDto.setCustomer(this);
	}

	/**
	 * Clears the slip's customer reference, which is the opposite of addToSlips; it throws if this
	 * object is disposed.
	 */
	public void removeFromSlips(CashSlipDto cashSlipDto) {
		checkDisposed();
		cashSlipDto.setCustomer(null);
	}

	/**
	 * Called from the other side of the link. While MappingContext reports mapping mode, nothing
	 * is added and no event fires. Otherwise the element is appended and a "slips" event is fired.
	 */
	public void internalAddToSlips(CashSlipDto cashSlipDto) {
		if (!MappingContext.isMappingMode()) {
			List<CashSlipDto> oldList = null;
			Object oldValue;
			// Takes a snapshot of the list before the add. The event's new value is the live list
			// itself, so without this copy the old and new values would be the same object already
			// holding the added slip. An OppositeDtoList supplies its own copy(); any other list
			// is copied into a new ArrayList.
			if(internalGetSlips() instanceof AbstractOppositeDtoList<?>) {
				oldValue = ((AbstractOppositeDtoList<?>)internalGetSlips()).copy();
			} else {
				oldValue = new ArrayList<>(internalGetSlips());
			}
			internalGetSlips().add(cashSlipDto);
			this.firePropertyChange("slips", oldValue, internalGetSlips());
		}
	}

	/**
	 * Unlike the add, removal happens in both modes; only the snapshot and the "slips" event are
	 * skipped in mapping mode.
	 */
	public void internalRemoveFromSlips(CashSlipDto cashSlipDto) {
		if (!MappingContext.isMappingMode()) {
			List<CashSlipDto> oldList = null;
			Object oldValue;
			if(internalGetSlips() instanceof AbstractOppositeDtoList<?>) {
				oldValue = ((AbstractOppositeDtoList<?>)internalGetSlips()).copy();
			} else {
				oldValue = new ArrayList<>(internalGetSlips());
			}
			internalGetSlips().remove(cashSlipDto);
			this.firePropertyChange("slips", oldValue, internalGetSlips());
		} else {
			internalGetSlips().remove(cashSlipDto);
		}
	}

	/**
	 * Replaces the whole relation: every current slip is detached through removeFromSlips, then
	 * each slip in the argument is attached through addToSlips. Passing null leaves the relation
	 * empty, and passing an empty list does the same.
	 */
	public void setSlips(List<CashSlipDto> slips) {
		checkDisposed();
		CashSlipDto[] dtos;
		// internalGetSlips() is evaluated before the array argument, so this.slips is already
		// non-null when its size is read. Copying into an array lets the loop continue even if the
		// detach calls change the live list.
		int length = (dtos = internalGetSlips().toArray(new CashSlipDto[this.slips.size()])).length;
		for (int i = 0; i < length; i++) {
			CashSlipDto dto = dtos[i];
			removeFromSlips(dto);
		}
		if(slips==null) {
			return;
		}
		// Each new slip is attached through its own setter. A duplicate entry calls
		// setCustomer(this) twice, and the shown code does not check for this.
		for (CashSlipDto dto : slips) {
			addToSlips(dto);
		}
	}

	/**
	 * Read-only view of claims; changes go through addToClaims and removeFromClaims, which call
	 * the claim's setCustomer.
	 */
	public List<ClaimDto> getClaims() {
		return Collections.unmodifiableList(internalGetClaims());
	}

	public List<ClaimDto> internalGetClaims() {
		if (this.claims == null) {
			this.claims = new ArrayList<ClaimDto>();
		}
		return this.claims;
	}

	public void addToClaims(ClaimDto claimDto) {
		checkDisposed();
		claimDto.setCustomer(this);
	}

	public void removeFromClaims(ClaimDto claimDto) {
		checkDisposed();
		claimDto.setCustomer(null);
	}

	/**
	 * Same pattern as internalAddToSlips, for claims: no change in mapping mode, otherwise an
	 * append and a "claims" event with a snapshot as the old value.
	 */
	public void internalAddToClaims(ClaimDto claimDto) {
		if (!MappingContext.isMappingMode()) {
			List<ClaimDto> oldList = null;
			Object oldValue;
			if(internalGetClaims() instanceof AbstractOppositeDtoList<?>) {
				oldValue = ((AbstractOppositeDtoList<?>)internalGetClaims()).copy();
			} else {
				oldValue = new ArrayList<>(internalGetClaims());
			}
			internalGetClaims().add(claimDto);
			this.firePropertyChange("claims", oldValue, internalGetClaims());
		}
	}

	public void internalRemoveFromClaims(ClaimDto claimDto) {
		if (!MappingContext.isMappingMode()) {
			List<ClaimDto> oldList = null;
			Object oldValue;
			if(internalGetClaims() instanceof AbstractOppositeDtoList<?>) {
				oldValue = ((AbstractOppositeDtoList<?>)internalGetClaims()).copy();
			} else {
				oldValue = new ArrayList<>(internalGetClaims());
			}
			internalGetClaims().remove(claimDto);
			this.firePropertyChange("claims", oldValue, internalGetClaims());
		} else {
			internalGetClaims().remove(claimDto);
		}
	}

	/**
	 * Detaches all current claims from a copied array, then attaches the given ones; null ends
	 * with no claims attached.
	 */
	public void setClaims(List<ClaimDto> claims) {
		checkDisposed();
		ClaimDto[] dtos;
		int length = (dtos = internalGetClaims().toArray(new ClaimDto[this.claims.size()])).length;
		for (int i = 0; i < length; i++) {
			ClaimDto dto = dtos[i];
			removeFromClaims(dto);
		}
		if(claims==null) {
			return;
		}
		for (ClaimDto dto : claims) {
			addToClaims(dto);
		}
	}

	public MpriceGroupDto getPrice_group() {
		return this.price_group;
	}

	/**
	 * Keeps both sides in step. The order matters: the old group must be unlinked before
	 * internalSetPrice_group overwrites the field, or the old group would keep listing this
	 * customer. Passing null only unlinks and fires the event.
	 */
	public void setPrice_group(MpriceGroupDto price_group) {
		checkDisposed();
		if (this.price_group != null) {
			this.price_group.internalRemoveFromCustomers(this);
		}
		// Stores the new group and fires "price_group" with the old and new values, before the new
		// group is told about this customer.
		internalSetPrice_group(price_group);
		if (this.price_group != null) {
			this.price_group.internalAddToCustomers(this);
		}
	}

	/**
	 * Changes only this field and fires the event; unlike setPrice_group, it does not update any
	 * group's customers list.
	 */
	public void internalSetPrice_group(MpriceGroupDto price_group) {
		MpriceGroupDto oldPriceGroup = this.price_group;
		this.price_group = price_group;
		this.firePropertyChange("price_group", oldPriceGroup, price_group);
	}

	public List<McustomerDto> getCustomers() {
		return Collections.unmodifiableList(internalGetCustomers());
	}

	public List<McustomerDto> internalGetCustomers() {
		if (this.customers == null) {
			this.customers = new ArrayList<McustomerDto>();
		}
		return this.customers;
	}

	/**
	 * The whole link happens within this class. Example: lead A calls addToCustomers(C) while C's
	 * lead is B. C.setPricelead(A) first calls B.internalRemoveFromCustomers(C), then sets C's
	 * pricelead to A and fires "pricelead". Finally it calls A.internalAddToCustomers(C), which
	 * appends C to A's customers list and fires "customers".
	 */
	public void addToCustomers(McustomerDto mcustomerDto) {
		checkDisposed();
		mcustomerDto.setPricelead(this);
	}

	public void removeFromCustomers(McustomerDto mcustomerDto) {
		checkDisposed();
		mcustomerDto.setPricelead(null);
	}

	/**
	 * Receives the list side of setPricelead; in mapping mode the customer is not appended.
	 */
	public void internalAddToCustomers(McustomerDto mcustomerDto) {
		if (!MappingContext.isMappingMode()) {
			List<McustomerDto> oldList = null;
			Object oldValue;
			if(internalGetCustomers() instanceof AbstractOppositeDtoList<?>) {
				oldValue = ((AbstractOppositeDtoList<?>)internalGetCustomers()).copy();
			} else {
				oldValue = new ArrayList<>(internalGetCustomers());
			}
			internalGetCustomers().add(mcustomerDto);
			this.firePropertyChange("customers", oldValue, internalGetCustomers());
		}
	}

	/**
	 * The removal in the else branch still happens in mapping mode, only without an event.
	 */
	public void internalRemoveFromCustomers(McustomerDto mcustomerDto) {
		if (!MappingContext.isMappingMode()) {
			List<McustomerDto> oldList = null;
			Object oldValue;
			if(internalGetCustomers() instanceof AbstractOppositeDtoList<?>) {
				oldValue = ((AbstractOppositeDtoList<?>)internalGetCustomers()).copy();
			} else {
				oldValue = new ArrayList<>(internalGetCustomers());
			}
			internalGetCustomers().remove(mcustomerDto);
			this.firePropertyChange("customers", oldValue, internalGetCustomers());
		} else {
			internalGetCustomers().remove(mcustomerDto);
		}
	}

	/**
	 * The copy to an array matters here. removeFromCustomers(C) calls C.setPricelead(null). If C's
	 * lead was this object, that call removes C from this very list, which would break an
	 * iteration over the live list.
	 */
	public void setCustomers(List<McustomerDto> customers) {
		checkDisposed();
		McustomerDto[] dtos;
		int length = (dtos = internalGetCustomers().toArray(new McustomerDto[this.customers.size()])).length;
		for (int i = 0; i < length; i++) {
			McustomerDto dto = dtos[i];
			removeFromCustomers(dto);
		}
		if(customers==null) {
			return;
		}
		for (McustomerDto dto : customers) {
			addToCustomers(dto);
		}
	}

	public McustomerDto getPricelead() {
		return this.pricelead;
	}

	/**
	 * The old lead is unlinked before the field changes, and the new lead is linked after. Setting
	 * a customer as its own lead is not prevented here, and it would add the object to its own
	 * customers list.
	 */
	public void setPricelead(McustomerDto pricelead) {
		checkDisposed();
		if (this.pricelead != null) {
			this.pricelead.internalRemoveFromCustomers(this);
		}
		internalSetPricelead(pricelead);
		if (this.pricelead != null) {
			this.pricelead.internalAddToCustomers(this);
		}
	}

	/**
	 * Changes only this side and fires "pricelead"; neither lead's customers list is updated.
	 */
	public void internalSetPricelead(McustomerDto pricelead) {
		McustomerDto oldPricelead = this.pricelead;
		this.pricelead = pricelead;
		this.firePropertyChange("pricelead", oldPricelead, pricelead);
	}

	/**
	 * Read-only view of the customer-specific prices, which are matched by customer.id.
	 */
	public List<McustomerPriceDto> getPrices() {
		return Collections.unmodifiableList(internalGetPrices());
	}

	public List<McustomerPriceDto> internalGetPrices() {
		if (this.prices == null) {
			this.prices = new ArrayList<McustomerPriceDto>();
		}
		return this.prices;
	}

	/**
	 * Attaches a price by calling its setCustomer(this); the prices list changes only through that
	 * price's side.
	 */
	public void addToPrices(McustomerPriceDto mcustomerPriceDto) {
		checkDisposed();
		mcustomerPriceDto.setCustomer(this);
	}

	public void removeFromPrices(McustomerPriceDto mcustomerPriceDto) {
		checkDisposed();
		mcustomerPriceDto.setCustomer(null);
	}

	/**
	 * Appends outside mapping mode and fires "prices" with the earlier snapshot as the old value.
	 */
	public void internalAddToPrices(McustomerPriceDto mcustomerPriceDto) {
		if (!MappingContext.isMappingMode()) {
			List<McustomerPriceDto> oldList = null;
			Object oldValue;
			if(internalGetPrices() instanceof AbstractOppositeDtoList<?>) {
				oldValue = ((AbstractOppositeDtoList<?>)internalGetPrices()).copy();
			} else {
				oldValue = new ArrayList<>(internalGetPrices());
			}
			internalGetPrices().add(mcustomerPriceDto);
			this.firePropertyChange("prices", oldValue, internalGetPrices());
		}
	}

	public void internalRemoveFromPrices(McustomerPriceDto mcustomerPriceDto) {
		if (!MappingContext.isMappingMode()) {
			List<McustomerPriceDto> oldList = null;
			Object oldValue;
			if(internalGetPrices() instanceof AbstractOppositeDtoList<?>) {
				oldValue = ((AbstractOppositeDtoList<?>)internalGetPrices()).copy();
			} else {
				oldValue = new ArrayList<>(internalGetPrices());
			}
			internalGetPrices().remove(mcustomerPriceDto);
			this.firePropertyChange("prices", oldValue, internalGetPrices());
		} else {
			internalGetPrices().remove(mcustomerPriceDto);
		}
	}

	/**
	 * Detaches every current price, then attaches the given ones; null leaves none attached.
	 */
	public void setPrices(List<McustomerPriceDto> prices) {
		checkDisposed();
		McustomerPriceDto[] dtos;
		int length = (dtos = internalGetPrices().toArray(new McustomerPriceDto[this.prices.size()])).length;
		for (int i = 0; i < length; i++) {
			McustomerPriceDto dto = dtos[i];
			removeFromPrices(dto);
		}
		if(prices==null) {
			return;
		}
		for (McustomerPriceDto dto : prices) {
			addToPrices(dto);
		}
	}

	public MrebateGroupDto getRebate_group() {
		return this.rebate_group;
	}

	/**
	 * Unlinks the old rebate group before replacing the field and links the new one afterwards, in
	 * the same way as setPrice_group.
	 */
	public void setRebate_group(MrebateGroupDto rebate_group) {
		checkDisposed();
		if (this.rebate_group != null) {
			this.rebate_group.internalRemoveFromCustomers(this);
		}
		internalSetRebate_group(rebate_group);
		if (this.rebate_group != null) {
			this.rebate_group.internalAddToCustomers(this);
		}
	}

	/**
	 * Changes only this side; no group's customers list is touched.
	 */
	public void internalSetRebate_group(MrebateGroupDto rebate_group) {
		MrebateGroupDto oldRebateGroup = this.rebate_group;
		this.rebate_group = rebate_group;
		this.firePropertyChange("rebate_group", oldRebateGroup, rebate_group);
	}

	public List<MstoreDto> getStores() {
		return Collections.unmodifiableList(internalGetStores());
	}

	public List<MstoreDto> internalGetStores() {
		if (this.stores == null) {
			this.stores = new ArrayList<MstoreDto>();
		}
		return this.stores;
	}

	/**
	 * Links a store through its cash_customer property; this is the reverse side of the "stores"
	 * list.
	 */
	public void addToStores(MstoreDto mstoreDto) {
		checkDisposed();
		mstoreDto.setCash_customer(this);
	}

	public void removeFromStores(MstoreDto mstoreDto) {
		checkDisposed();
		mstoreDto.setCash_customer(null);
	}

	/**
	 * Appends to stores and fires "stores"; skipped entirely in mapping mode.
	 */
	public void internalAddToStores(MstoreDto mstoreDto) {
		if (!MappingContext.isMappingMode()) {
			List<MstoreDto> oldList = null;
			Object oldValue;
			if(internalGetStores() instanceof AbstractOppositeDtoList<?>) {
				oldValue = ((AbstractOppositeDtoList<?>)internalGetStores()).copy();
			} else {
				oldValue = new ArrayList<>(internalGetStores());
			}
			internalGetStores().add(mstoreDto);
			this.firePropertyChange("stores", oldValue, internalGetStores());
		}
	}

	public void internalRemoveFromStores(MstoreDto mstoreDto) {
		if (!MappingContext.isMappingMode()) {
			List<MstoreDto> oldList = null;
			Object oldValue;
			if(internalGetStores() instanceof AbstractOppositeDtoList<?>) {
				oldValue = ((AbstractOppositeDtoList<?>)internalGetStores()).copy();
			} else {
				oldValue = new ArrayList<>(internalGetStores());
			}
			internalGetStores().remove(mstoreDto);
			this.firePropertyChange("stores", oldValue, internalGetStores());
		} else {
			internalGetStores().remove(mstoreDto);
		}
	}

	/**
	 * Clears and refills the stores relation through each store's setCash_customer.
	 */
	public void setStores(List<MstoreDto> stores) {
		checkDisposed();
		MstoreDto[] dtos;
		int length = (dtos = internalGetStores().toArray(new MstoreDto[this.stores.size()])).length;
		for (int i = 0; i < length; i++) {
			MstoreDto dto = dtos[i];
			removeFromStores(dto);
		}
		if(stores==null) {
			return;
		}
		for (MstoreDto dto : stores) {
			addToStores(dto);
		}
	}

	/**
	 * Read-only view of the second store relation, the one kept in step through the stores'
	 * setCustomers method.
	 */
	public List<MstoreDto> getStore() {
		return Collections.unmodifiableList(internalGetStore());
	}

	public List<MstoreDto> internalGetStore() {
		if (this.store == null) {
			this.store = new ArrayList<MstoreDto>();
		}
		return this.store;
	}

	/**
	 * Calls the store's setCustomers with this single object, not with a list, despite the plural
	 * name; the store side decides how it records the link.
	 */
	public void addToStore(MstoreDto mstoreDto) {
		checkDisposed();
		mstoreDto.setCustomers(this);
	}

	public void removeFromStore(MstoreDto mstoreDto) {
		checkDisposed();
		mstoreDto.setCustomers(null);
	}

	/**
	 * Fires under the property name "store", which is distinct from the "stores" events above.
	 */
	public void internalAddToStore(MstoreDto mstoreDto) {
		if (!MappingContext.isMappingMode()) {
			List<MstoreDto> oldList = null;
			Object oldValue;
			if(internalGetStore() instanceof AbstractOppositeDtoList<?>) {
				oldValue = ((AbstractOppositeDtoList<?>)internalGetStore()).copy();
			} else {
				oldValue = new ArrayList<>(internalGetStore());
			}
			internalGetStore().add(mstoreDto);
			this.firePropertyChange("store", oldValue, internalGetStore());
		}
	}

	public void internalRemoveFromStore(MstoreDto mstoreDto) {
		if (!MappingContext.isMappingMode()) {
			List<MstoreDto> oldList = null;
			Object oldValue;
			if(internalGetStore() instanceof AbstractOppositeDtoList<?>) {
				oldValue = ((AbstractOppositeDtoList<?>)internalGetStore()).copy();
			} else {
				oldValue = new ArrayList<>(internalGetStore());
			}
			internalGetStore().remove(mstoreDto);
			this.firePropertyChange("store", oldValue, internalGetStore());
		} else {
			internalGetStore().remove(mstoreDto);
		}
	}

	/**
	 * The copied array guards the loop in case the stores' setCustomers(null) removes entries from
	 * this list while it runs.
	 */
	public void setStore(List<MstoreDto> store) {
		checkDisposed();
		MstoreDto[] dtos;
		int length = (dtos = internalGetStore().toArray(new MstoreDto[this.store.size()])).length;
		for (int i = 0; i < length; i++) {
			MstoreDto dto = dtos[i];
			removeFromStore(dto);
		}
		if(store==null) {
			return;
		}
		for (MstoreDto dto : store) {
			addToStore(dto);
		}
	}

	/**
	 * Read-only view of vouchers, which are matched by customer.id.
	 */
	public List<VoucherDto> getVouchers() {
		return Collections.unmodifiableList(internalGetVouchers());
	}

	public List<VoucherDto> internalGetVouchers() {
		if (this.vouchers == null) {
			this.vouchers = new ArrayList<VoucherDto>();
		}
		return this.vouchers;
	}

	/**
	 * Links a voucher by setting its customer; the vouchers list follows only through that
	 * voucher's side.
	 */
	public void addToVouchers(VoucherDto voucherDto) {
		checkDisposed();
		voucherDto.setCustomer(this);
	}

	public void removeFromVouchers(VoucherDto voucherDto) {
		checkDisposed();
		voucherDto.setCustomer(null);
	}

	/**
	 * Appends outside mapping mode and fires a "vouchers" event with the old contents as a
	 * snapshot.
	 */
	public void internalAddToVouchers(VoucherDto voucherDto) {
		if (!MappingContext.isMappingMode()) {
			List<VoucherDto> oldList = null;
			Object oldValue;
			if(internalGetVouchers() instanceof AbstractOppositeDtoList<?>) {
				oldValue = ((AbstractOppositeDtoList<?>)internalGetVouchers()).copy();
			} else {
				oldValue = new ArrayList<>(internalGetVouchers());
			}
			internalGetVouchers().add(voucherDto);
			this.firePropertyChange("vouchers", oldValue, internalGetVouchers());
		}
	}

	public void internalRemoveFromVouchers(VoucherDto voucherDto) {
		if (!MappingContext.isMappingMode()) {
			List<VoucherDto> oldList = null;
			Object oldValue;
			if(internalGetVouchers() instanceof AbstractOppositeDtoList<?>) {
				oldValue = ((AbstractOppositeDtoList<?>)internalGetVouchers()).copy();
			} else {
				oldValue = new ArrayList<>(internalGetVouchers());
			}
			internalGetVouchers().remove(voucherDto);
			this.firePropertyChange("vouchers", oldValue, internalGetVouchers());
		} else {
			internalGetVouchers().remove(voucherDto);
		}
	}

	/**
	 * Replaces all vouchers; null ends with no vouchers attached.
	 */
	public void setVouchers(List<VoucherDto> vouchers) {
		checkDisposed();
		VoucherDto[] dtos;
		int length = (dtos = internalGetVouchers().toArray(new VoucherDto[this.vouchers.size()])).length;
		for (int i = 0; i < length; i++) {
			VoucherDto dto = dtos[i];
			removeFromVouchers(dto);
		}
		if(vouchers==null) {
			return;
		}
		for (VoucherDto dto : vouchers) {
			addToVouchers(dto);
		}
	}

	/**
	 * Read-only view of the payment methods recorded as excluded for this customer.
	 */
	public List<ExcludedPayMethodsDto> getExcludedMethods() {
		return Collections.unmodifiableList(internalGetExcludedMethods());
	}

	public List<ExcludedPayMethodsDto> internalGetExcludedMethods() {
		if (this.excludedMethods == null) {
			this.excludedMethods = new ArrayList<ExcludedPayMethodsDto>();
		}
		return this.excludedMethods;
	}

	/**
	 * Sets the entry's customer; the excludedMethods list changes only through that entry's side.
	 */
	public void addToExcludedMethods(ExcludedPayMethodsDto excludedPayMethodsDto) {
		checkDisposed();
		excludedPayMethodsDto.setCustomer(this);
	}

	public void removeFromExcludedMethods(ExcludedPayMethodsDto excludedPayMethodsDto) {
		checkDisposed();
		excludedPayMethodsDto.setCustomer(null);
	}

	/**
	 * Appends outside mapping mode and fires "excludedMethods".
	 */
	public void internalAddToExcludedMethods(ExcludedPayMethodsDto excludedPayMethodsDto) {
		if (!MappingContext.isMappingMode()) {
			List<ExcludedPayMethodsDto> oldList = null;
			Object oldValue;
			if(internalGetExcludedMethods() instanceof AbstractOppositeDtoList<?>) {
				oldValue = ((AbstractOppositeDtoList<?>)internalGetExcludedMethods()).copy();
			} else {
				oldValue = new ArrayList<>(internalGetExcludedMethods());
			}
			internalGetExcludedMethods().add(excludedPayMethodsDto);
			this.firePropertyChange("excludedMethods", oldValue, internalGetExcludedMethods());
		}
	}

	public void internalRemoveFromExcludedMethods(ExcludedPayMethodsDto excludedPayMethodsDto) {
		if (!MappingContext.isMappingMode()) {
			List<ExcludedPayMethodsDto> oldList = null;
			Object oldValue;
			if(internalGetExcludedMethods() instanceof AbstractOppositeDtoList<?>) {
				oldValue = ((AbstractOppositeDtoList<?>)internalGetExcludedMethods()).copy();
			} else {
				oldValue = new ArrayList<>(internalGetExcludedMethods());
			}
			internalGetExcludedMethods().remove(excludedPayMethodsDto);
			this.firePropertyChange("excludedMethods", oldValue, internalGetExcludedMethods());
		} else {
			internalGetExcludedMethods().remove(excludedPayMethodsDto);
		}
	}

	/**
	 * The statement is split over two lines but follows the same steps: take a snapshot into an
	 * array, detach each entry, then attach the new ones unless the argument is null.
	 */
	public void setExcludedMethods(List<ExcludedPayMethodsDto> excludedMethods) {
		checkDisposed();
		ExcludedPayMethodsDto[] dtos;
		int length = (dtos = internalGetExcludedMethods()
				.toArray(new ExcludedPayMethodsDto[this.excludedMethods.size()])).length;
		for (int i = 0; i < length; i++) {
			ExcludedPayMethodsDto dto = dtos[i];
			removeFromExcludedMethods(dto);
		}
		if(excludedMethods==null) {
			return;
		}
		for (ExcludedPayMethodsDto dto : excludedMethods) {
			addToExcludedMethods(dto);
		}
	}

	/**
	 * Read-only view of the identification records linked by customer.id.
	 */
	public List<CustomerIDDto> getCards() {
		return Collections.unmodifiableList(internalGetCards());
	}

	public List<CustomerIDDto> internalGetCards() {
		if (this.cards == null) {
			this.cards = new ArrayList<CustomerIDDto>();
		}
		return this.cards;
	}

	/**
	 * Attaches a card by pointing it at this customer; the cards list follows through that card's
	 * side.
	 */
	public void addToCards(CustomerIDDto customerIDDto) {
		checkDisposed();
		customerIDDto.setCustomer(this);
	}

	public void removeFromCards(CustomerIDDto customerIDDto) {
		checkDisposed();
		customerIDDto.setCustomer(null);
	}

	/**
	 * Appends outside mapping mode and fires "cards" with the old contents as a snapshot.
	 */
	public void internalAddToCards(CustomerIDDto customerIDDto) {
		if (!MappingContext.isMappingMode()) {
			List<CustomerIDDto> oldList = null;
			Object oldValue;
			if(internalGetCards() instanceof AbstractOppositeDtoList<?>) {
				oldValue = ((AbstractOppositeDtoList<?>)internalGetCards()).copy();
			} else {
				oldValue = new ArrayList<>(internalGetCards());
			}
			internalGetCards().add(customerIDDto);
			this.firePropertyChange("cards", oldValue, internalGetCards());
		}
	}

	public void internalRemoveFromCards(CustomerIDDto customerIDDto) {
		if (!MappingContext.isMappingMode()) {
			List<CustomerIDDto> oldList = null;
			Object oldValue;
			if(internalGetCards() instanceof AbstractOppositeDtoList<?>) {
				oldValue = ((AbstractOppositeDtoList<?>)internalGetCards()).copy();
			} else {
				oldValue = new ArrayList<>(internalGetCards());
			}
			internalGetCards().remove(customerIDDto);
			this.firePropertyChange("cards", oldValue, internalGetCards());
		} else {
			internalGetCards().remove(customerIDDto);
		}
	}

	/**
	 * Detaches every current card, then attaches the given ones; null leaves none attached.
	 */
	public void setCards(List<CustomerIDDto> cards) {
		checkDisposed();
		CustomerIDDto[] dtos;
		int length = (dtos = internalGetCards().toArray(new CustomerIDDto[this.cards.size()])).length;
		for (int i = 0; i < length; i++) {
			CustomerIDDto dto = dtos[i];
			removeFromCards(dto);
		}
		if(cards==null) {
			return;
		}
		for (CustomerIDDto dto : cards) {
			addToCards(dto);
		}
	}

	public CashPaymentMethodDto getStandardPayMethod() {
		return this.standardPayMethod;
	}

	/**
	 * Removes this customer from the previous method's customers list first, then records the new
	 * one and registers with it. Null only detaches.
	 */
	public void setStandardPayMethod(CashPaymentMethodDto standardPayMethod) {
		checkDisposed();
		if (this.standardPayMethod != null) {
			this.standardPayMethod.internalRemoveFromCustomers(this);
		}
		internalSetStandardPayMethod(standardPayMethod);
		if (this.standardPayMethod != null) {
			this.standardPayMethod.internalAddToCustomers(this);
		}
	}

	/**
	 * Changes only this side's field and fires "standardPayMethod"; no payment method's list is
	 * touched.
	 */
	public void internalSetStandardPayMethod(CashPaymentMethodDto standardPayMethod) {
		CashPaymentMethodDto oldStandardPayMethod = this.standardPayMethod;
		this.standardPayMethod = standardPayMethod;
		this.firePropertyChange("standardPayMethod", oldStandardPayMethod, standardPayMethod);
	}

	public String getBearbeiter() {
		return this.bearbeiter;
	}

	/**
	 * Plain string property with no dispose check; it works even after dispose() and still fires
	 * an event.
	 */
	public void setBearbeiter(String bearbeiter) {
		String oldBearbeiter = this.bearbeiter;
		this.bearbeiter = bearbeiter;
		this.firePropertyChange("bearbeiter", oldBearbeiter, bearbeiter);
	}

	public String getFax() {
		return this.fax;
	}

	public void setFax(String fax) {
		String oldFax = this.fax;
		this.fax = fax;
		this.firePropertyChange("fax", oldFax, fax);
	}

	public String getBic() {
		return this.bic;
	}

	public void setBic(String bic) {
		String oldBic = this.bic;
		this.bic = bic;
		this.firePropertyChange("bic", oldBic, bic);
	}

	public String getIban() {
		return this.iban;
	}

	/**
	 * Stored as given; the shown setter does not validate or normalize the format.
	 */
	public void setIban(String iban) {
		String oldIban = this.iban;
		this.iban = iban;
		this.firePropertyChange("iban", oldIban, iban);
	}

	public String getBlz() {
		return this.blz;
	}

	public void setBlz(String blz) {
		String oldBlz = this.blz;
		this.blz = blz;
		this.firePropertyChange("blz", oldBlz, blz);
	}

	public String getKonto() {
		return this.konto;
	}

	public void setKonto(String konto) {
		String oldKonto = this.konto;
		this.konto = konto;
		this.firePropertyChange("konto", oldKonto, konto);
	}

	public String getBank() {
		return this.bank;
	}

	public void setBank(String bank) {
		String oldBank = this.bank;
		this.bank = bank;
		this.firePropertyChange("bank", oldBank, bank);
	}

	public String getUstid() {
		return this.ustid;
	}

	public void setUstid(String ustid) {
		String oldUstid = this.ustid;
		this.ustid = ustid;
		this.firePropertyChange("ustid", oldUstid, ustid);
	}

	public String getHrb() {
		return this.hrb;
	}

	public void setHrb(String hrb) {
		String oldHrb = this.hrb;
		this.hrb = hrb;
		this.firePropertyChange("hrb", oldHrb, hrb);
	}

	/**
	 * Every event received is handed to the base class's handler; this override adds no handling
	 * of its own.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		Object source = event.getSource();
		super.propertyChange(event);
	}
}
