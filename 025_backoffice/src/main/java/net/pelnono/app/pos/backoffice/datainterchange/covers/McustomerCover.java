/*
 * Wraps one Mcustomer entity for data interchange and forwards property reads and writes straight
 * to it, while a per-property Boolean records that a setter ran. Single-valued references can be
 * set from a raw entity or from another cover, and reads wrap the entity's current value in a new
 * cover on each call. Collection relationships can be replaced whole, or grown one element at a
 * time. Only the cover-based adders also keep the element's cover, so that extendEntityToCoverMap
 * can later walk those covers and map each entity to its cover. Both constructors report an
 * "Mcustomer" creation to the data interchange service bound to the current worker thread, when
 * the binder supplies one.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.COrder;
import net.pelnono.app.pos.common.entities.CashPaymentMethod;
import net.pelnono.app.pos.common.entities.CustomerAssortment;
import net.pelnono.app.pos.common.entities.CustomerGroup;
import net.pelnono.app.pos.common.entities.CustomerGroupHead;
import net.pelnono.app.pos.common.entities.CustomerID;
import net.pelnono.app.pos.common.entities.CustomerNote;
import net.pelnono.app.pos.common.entities.CustomerType;
import net.pelnono.app.pos.common.entities.CustomersExclusiveGroup;
import net.pelnono.app.pos.common.entities.CustomersMandatoryGroup;
import net.pelnono.app.pos.common.entities.ExcludedLicence;
import net.pelnono.app.pos.common.entities.ExcludedPayMethods;
import net.pelnono.app.pos.common.entities.Maddress;
import net.pelnono.app.pos.common.entities.Mcustomer;
import net.pelnono.app.pos.common.entities.McustomerPrice;
import net.pelnono.app.pos.common.entities.MpriceGroup;
import net.pelnono.app.pos.common.entities.MrebateGroup;
import net.pelnono.app.pos.common.entities.Mstore;
import net.pelnono.app.pos.common.entities.Rating;
import net.pelnono.app.pos.common.entities.Voucher;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// ############################################
// Mcustomer
// ############################################

@SuppressWarnings("restriction")
public class McustomerCover implements IEntityCover<Mcustomer> {

	/**
	 * The wrapped customer. Every delegating getter and setter dereferences it without a check, so
	 * it must be non-null before any of them runs. Passing null to the one-argument constructor
	 * leaves it null, and the first property access then throws NullPointerException.
	 */
	protected Mcustomer entity;

	/**
	 * Covers handed to the addTo… methods, kept in call order with duplicates allowed;
	 * extendEntityToCoverMap walks it. Covers passed to the list setters (…FromCover) and entities
	 * passed to the …FromEntity adders are never recorded here.
	 */
	@SuppressWarnings("rawtypes")
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Assigned only by setId. Like every change flag in this class it starts as null rather than
	 * false, so callers must treat null as "not set".
	 */
	protected Boolean idChanged;

	/**
	 * Returned by getVersionChanged; setVersion writes the version through without assigning this
	 * field.
	 */
	protected Boolean versionChanged;

	/**
	 * Starts a new customer: the cover creates and owns a fresh Mcustomer, so it can be filled
	 * through the setters and then handed on with getEntity.
	 */
	public McustomerCover() {
		log.debug("instantiated");
		// The entity is assigned before the service notification below, so the cover is complete
		// by the time creation is reported.
		setEntity(new Mcustomer());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		// The service is looked up per instance through the worker-thread binder rather than
		// cached, so a cover built on another thread sees that thread's binding.
		IDataInterchange datainterchange = getDataInterchangeService();
		// When the binder returns null, construction still completes; only the creation notice is
		// skipped.
		if (datainterchange != null)
			datainterchange.notifyOfEntityCreation("Mcustomer");
	}

	/**
	 * Wraps an existing customer without copying it, so setters on this cover change the caller's
	 * entity in place. Every getter below that returns an McustomerCover builds its result through
	 * this constructor, which means each such read also sends an "Mcustomer" creation notice when
	 * a service is bound.
	 */
	public McustomerCover(Mcustomer entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		// Same notice as the no-argument constructor, even though no new entity is created here.
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Mcustomer");
		}
	}

	/**
	 * Static, so it is initialised when the class loads, before either constructor runs, even
	 * though it is declared below them.
	 */
	private static final Logger log = LoggerFactory.getLogger(McustomerCover.class);

	/**
	 * Runs at most once, when the garbage collector reclaims the cover. It empties the
	 * referenced-cover list and logs, and it touches neither the wrapped entity nor the covers in
	 * that list.
	 */
	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	/**
	 * Replaces the wrapped entity without resetting any change flag or the referenced-cover list,
	 * so flags set for the old entity stay true for the new one.
	 */
	@Override
	public void setEntity(Mcustomer entity) {
		this.entity = entity;
	}

	/**
	 * Returns the live entity, not a copy; changes the caller makes to it bypass the change flags.
	 */
	@Override
	public Mcustomer getEntity() {
		return this.entity;
	}

	/**
	 * Delegates to the static binder on each call; the constructors call it and null-check the
	 * result.
	 */
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * Marks account_numChanged whenever the setter runs, even if the value is equal to the current
	 * one. For example, calling setAccount_num(5) on a customer whose number is already 5 still
	 * sets the flag to true.
	 */
	public void setAccount_num(long account_num) {
		this.entity.setAccount_num(account_num);
		// The flag is set after the entity write, so if that write throws, the flag stays
		// unchanged.
		this.account_numChanged = true;
	}

	public long getAccount_num() {
		return entity.getAccount_num();
	}

	/**
	 * Three-state in practice: null until setAccount_num runs, then true. Nothing in this class
	 * resets it to false or null.
	 */
	protected Boolean account_numChanged;

	/**
	 * Same write-then-flag pattern as setAccount_num; null is passed through to the entity
	 * unchanged.
	 */
	public void setFullname(String fullname) {
		this.entity.setFullname(fullname);
		this.fullnameChanged = true;
	}

	public String getFullname() {
		return entity.getFullname();
	}

	protected Boolean fullnameChanged;

	public void setFname(String fname) {
		this.entity.setFname(fname);
		this.fnameChanged = true;
	}

	public String getFname() {
		return entity.getFname();
	}

	protected Boolean fnameChanged;

	public void setLname(String lname) {
		this.entity.setLname(lname);
		this.lnameChanged = true;
	}

	public String getLname() {
		return entity.getLname();
	}

	protected Boolean lnameChanged;

	/**
	 * Reads the cover's entity field directly, so a null cover throws NullPointerException here,
	 * while a cover that wraps null stores null on the customer. The cover itself is not kept, so
	 * extendEntityToCoverMap will not reach it.
	 */
	public void setAddressFromCover(MaddressCover address) {
		// Package access to the other cover's protected field stands in for a getter call, since
		// all covers share this package.
		this.entity.setAddress(address.entity);
		this.addressChanged = true;
	}

	/**
	 * Entity-based twin of setAddressFromCover; both set the same flag, so a reader cannot tell
	 * which path was used.
	 */
	public void setAddress(Maddress address) {
		this.entity.setAddress(address);
		this.addressChanged = true;
	}

	/**
	 * Wraps the current address in a new MaddressCover on each call, so two calls return distinct
	 * objects that share one entity. The returned cover is not added to referencedEntityCovers.
	 */
	public MaddressCover getAddress() {
		// The null check means an absent address yields null rather than a cover that wraps null.
		if (entity.getAddress() != null)
			return new MaddressCover(entity.getAddress());
		return null;
	}

	/**
	 * Tracks the single address reference; the addresses collection has its own flag below.
	 */
	protected Boolean addressChanged;

	/**
	 * Builds a new list of the covers' entities in the given order and hands that list to the
	 * customer. A null list throws at the loop, an empty list clears the addresses, and a null
	 * element throws when its entity field is read.
	 */
	public void setAddressesFromCover(List<MaddressCover> addresses) {
		List<Maddress> reflist = new ArrayList<Maddress>();
		// The covers are unwrapped only; unlike addToAddresses, none of them is registered for
		// extendEntityToCoverMap.
		for (MaddressCover e : addresses) {
			reflist.add(e.entity);
		}
		// The customer receives the new ArrayList built here, not the caller's list, so later
		// changes to the argument do not reach the entity.
		entity.setAddresses(reflist);
		addressesChanged = true;
	}

	/**
	 * Passes the caller's list to the entity as is; whether the entity keeps or copies it is up to
	 * Mcustomer.
	 */
	public void setAddresses(List<Maddress> addresses) {
		entity.setAddresses(addresses);
		addressesChanged = true;
	}

	/**
	 * Appends one address through the entity's own adder and remembers the cover, so the address's
	 * cover is included when extendEntityToCoverMap runs. Adding the same cover twice records it
	 * twice.
	 */
	public void addToAddresses(MaddressCover refCover) {
		this.entity.addToAddresses(refCover.entity);
		// This registration is what separates this method from addToAddressesFromEntity and from
		// setAddressesFromCover.
		referencedEntityCovers.add(refCover);
		addressesChanged = true;
	}

	/**
	 * Adds through the entity only; it neither sets addressesChanged nor records a cover, so
	 * callers relying on the flag see no change from this path.
	 */
	public void addToAddressesFromEntity(Maddress ref) {
		this.entity.addToAddresses(ref);
	}

	/**
	 * Returns a new list with one new cover per address, in the entity's order. Adding to or
	 * removing from the returned list does not change the entity, but setters on the covers in it
	 * write into the shared address entities.
	 */
	public List<MaddressCover> getAddresses() {
		List<MaddressCover> coverlist = new ArrayList<MaddressCover>();
		// The entity's collection is iterated directly with no null check.
		for (Maddress e : entity.getAddresses()) {
			coverlist.add(new MaddressCover(e));
		}
		return coverlist;
	}

	/**
	 * Set by setAddresses, setAddressesFromCover and addToAddresses.
	 */
	protected Boolean addressesChanged;

	public void setAddress1(String address1) {
		this.entity.setAddress1(address1);
		this.address1Changed = true;
	}

	public String getAddress1() {
		return entity.getAddress1();
	}

	protected Boolean address1Changed;

	public void setPostal_code(String postal_code) {
		this.entity.setPostal_code(postal_code);
		this.postal_codeChanged = true;
	}

	public String getPostal_code() {
		return entity.getPostal_code();
	}

	protected Boolean postal_codeChanged;

	public void setCity(String city) {
		this.entity.setCity(city);
		this.cityChanged = true;
	}

	public String getCity() {
		return entity.getCity();
	}

	protected Boolean cityChanged;

	public void setState_province(String state_province) {
		this.entity.setState_province(state_province);
		this.state_provinceChanged = true;
	}

	public String getState_province() {
		return entity.getState_province();
	}

	protected Boolean state_provinceChanged;

	public void setCountry(String country) {
		this.entity.setCountry(country);
		this.countryChanged = true;
	}

	public String getCountry() {
		return entity.getCountry();
	}

	protected Boolean countryChanged;

	public void setPhone1(String phone1) {
		this.entity.setPhone1(phone1);
		this.phone1Changed = true;
	}

	public String getPhone1() {
		return entity.getPhone1();
	}

	protected Boolean phone1Changed;

	public void setPhone2(String phone2) {
		this.entity.setPhone2(phone2);
		this.phone2Changed = true;
	}

	public String getPhone2() {
		return entity.getPhone2();
	}

	protected Boolean phone2Changed;

	public void setFax(String fax) {
		this.entity.setFax(fax);
		this.faxChanged = true;
	}

	public String getFax() {
		return entity.getFax();
	}

	protected Boolean faxChanged;

	public void setBank(String bank) {
		this.entity.setBank(bank);
		this.bankChanged = true;
	}

	public String getBank() {
		return entity.getBank();
	}

	protected Boolean bankChanged;

	public void setBic(String bic) {
		this.entity.setBic(bic);
		this.bicChanged = true;
	}

	public String getBic() {
		return entity.getBic();
	}

	protected Boolean bicChanged;

	public void setBlz(String blz) {
		this.entity.setBlz(blz);
		this.blzChanged = true;
	}

	public String getBlz() {
		return entity.getBlz();
	}

	protected Boolean blzChanged;

	public void setIban(String iban) {
		this.entity.setIban(iban);
		this.ibanChanged = true;
	}

	public String getIban() {
		return entity.getIban();
	}

	protected Boolean ibanChanged;

	public void setKonto(String konto) {
		this.entity.setKonto(konto);
		this.kontoChanged = true;
	}

	public String getKonto() {
		return entity.getKonto();
	}

	protected Boolean kontoChanged;

	public void setBearbeiter(String bearbeiter) {
		this.entity.setBearbeiter(bearbeiter);
		this.bearbeiterChanged = true;
	}

	public String getBearbeiter() {
		return entity.getBearbeiter();
	}

	protected Boolean bearbeiterChanged;

	public void setUstid(String ustid) {
		this.entity.setUstid(ustid);
		this.ustidChanged = true;
	}

	public String getUstid() {
		return entity.getUstid();
	}

	protected Boolean ustidChanged;

	public void setHrb(String hrb) {
		this.entity.setHrb(hrb);
		this.hrbChanged = true;
	}

	public String getHrb() {
		return entity.getHrb();
	}

	protected Boolean hrbChanged;

	public void setExternalAccount(String externalAccount) {
		this.entity.setExternalAccount(externalAccount);
		this.externalAccountChanged = true;
	}

	public String getExternalAccount() {
		return entity.getExternalAccount();
	}

	protected Boolean externalAccountChanged;

	/**
	 * Primitive boolean in and out, so the entity value itself can never be null.
	 */
	public void setDelayedBilling(boolean delayedBilling) {
		this.entity.setDelayedBilling(delayedBilling);
		this.delayedBillingChanged = true;
	}

	public boolean getDelayedBilling() {
		return entity.getDelayedBilling();
	}

	/**
	 * Kept as a Boolean wrapper like the other flags, so getDelayedBillingChanged returns null
	 * until setDelayedBilling runs.
	 */
	protected Boolean delayedBillingChanged;

	public void setDirectDebiting(boolean directDebiting) {
		this.entity.setDirectDebiting(directDebiting);
		this.directDebitingChanged = true;
	}

	public boolean getDirectDebiting() {
		return entity.getDirectDebiting();
	}

	protected Boolean directDebitingChanged;

	public void setGracePeriod(String gracePeriod) {
		this.entity.setGracePeriod(gracePeriod);
		this.gracePeriodChanged = true;
	}

	public String getGracePeriod() {
		return entity.getGracePeriod();
	}

	protected Boolean gracePeriodChanged;

	public void setMandateReference(String mandateReference) {
		this.entity.setMandateReference(mandateReference);
		this.mandateReferenceChanged = true;
	}

	public String getMandateReference() {
		return entity.getMandateReference();
	}

	protected Boolean mandateReferenceChanged;

	public void setGrossflag(boolean grossflag) {
		this.entity.setGrossflag(grossflag);
		this.grossflagChanged = true;
	}

	public boolean getGrossflag() {
		return entity.getGrossflag();
	}

	protected Boolean grossflagChanged;

	public void setTaxexempt(boolean taxexempt) {
		this.entity.setTaxexempt(taxexempt);
		this.taxexemptChanged = true;
	}

	public boolean getTaxexempt() {
		return entity.getTaxexempt();
	}

	protected Boolean taxexemptChanged;

	/**
	 * Same unwrap-and-flag pattern as setAddressFromCover: a null cover throws, and a cover
	 * wrapping null clears the standard payment method.
	 */
	public void setStandardPayMethodFromCover(CashPaymentMethodCover standardPayMethod) {
		this.entity.setStandardPayMethod(standardPayMethod.entity);
		this.standardPayMethodChanged = true;
	}

	public void setStandardPayMethod(CashPaymentMethod standardPayMethod) {
		this.entity.setStandardPayMethod(standardPayMethod);
		this.standardPayMethodChanged = true;
	}

	/**
	 * A new CashPaymentMethodCover on every call, or null when the customer has none.
	 */
	public CashPaymentMethodCover getStandardPayMethod() {
		if (entity.getStandardPayMethod() != null)
			return new CashPaymentMethodCover(entity.getStandardPayMethod());
		return null;
	}

	protected Boolean standardPayMethodChanged;

	public void setTypeFromCover(CustomerTypeCover type) {
		this.entity.setType(type.entity);
		this.typeChanged = true;
	}

	public void setType(CustomerType type) {
		this.entity.setType(type);
		this.typeChanged = true;
	}

	/**
	 * Null-guarded wrap as in getAddress; the returned CustomerTypeCover is not tracked by this
	 * cover.
	 */
	public CustomerTypeCover getType() {
		if (entity.getType() != null)
			return new CustomerTypeCover(entity.getType());
		return null;
	}

	protected Boolean typeChanged;

	public void setCheckCredit(boolean checkCredit) {
		this.entity.setCheckCredit(checkCredit);
		this.checkCreditChanged = true;
	}

	public boolean getCheckCredit() {
		return entity.getCheckCredit();
	}

	protected Boolean checkCreditChanged;

	public void setNoDeliveryCosts(boolean noDeliveryCosts) {
		this.entity.setNoDeliveryCosts(noDeliveryCosts);
		this.noDeliveryCostsChanged = true;
	}

	public boolean getNoDeliveryCosts() {
		return entity.getNoDeliveryCosts();
	}

	protected Boolean noDeliveryCostsChanged;

	public void setPrintDeliveryNote(boolean printDeliveryNote) {
		this.entity.setPrintDeliveryNote(printDeliveryNote);
		this.printDeliveryNoteChanged = true;
	}

	public boolean getPrintDeliveryNote() {
		return entity.getPrintDeliveryNote();
	}

	protected Boolean printDeliveryNoteChanged;

	public void setBarred(boolean barred) {
		this.entity.setBarred(barred);
		this.barredChanged = true;
	}

	public boolean getBarred() {
		return entity.getBarred();
	}

	protected Boolean barredChanged;

	public void setPersonalAssortment(boolean personalAssortment) {
		this.entity.setPersonalAssortment(personalAssortment);
		this.personalAssortmentChanged = true;
	}

	public boolean getPersonalAssortment() {
		return entity.getPersonalAssortment();
	}

	protected Boolean personalAssortmentChanged;

	/**
	 * A double is stored as given; this class applies no range check to the rebate.
	 */
	public void setRebate(double rebate) {
		this.entity.setRebate(rebate);
		this.rebateChanged = true;
	}

	public double getRebate() {
		return entity.getRebate();
	}

	protected Boolean rebateChanged;

	public void setPriceleadIsFallback(boolean priceleadIsFallback) {
		this.entity.setPriceleadIsFallback(priceleadIsFallback);
		this.priceleadIsFallbackChanged = true;
	}

	public boolean getPriceleadIsFallback() {
		return entity.getPriceleadIsFallback();
	}

	protected Boolean priceleadIsFallbackChanged;

	/**
	 * Links this customer to another customer by its entity; passing this cover itself makes the
	 * customer its own price lead without any check here.
	 */
	public void setPriceleadFromCover(McustomerCover pricelead) {
		this.entity.setPricelead(pricelead.entity);
		this.priceleadChanged = true;
	}

	public void setPricelead(Mcustomer pricelead) {
		this.entity.setPricelead(pricelead);
		this.priceleadChanged = true;
	}

	/**
	 * Builds the result through the one-argument constructor, so each call with a non-null price
	 * lead also sends an "Mcustomer" creation notice when a service is bound.
	 */
	public McustomerCover getPricelead() {
		if (entity.getPricelead() != null)
			return new McustomerCover(entity.getPricelead());
		return null;
	}

	protected Boolean priceleadChanged;

	public void setPrice_groupFromCover(MpriceGroupCover price_group) {
		this.entity.setPrice_group(price_group.entity);
		this.price_groupChanged = true;
	}

	public void setPrice_group(MpriceGroup price_group) {
		this.entity.setPrice_group(price_group);
		this.price_groupChanged = true;
	}

	public MpriceGroupCover getPrice_group() {
		if (entity.getPrice_group() != null)
			return new MpriceGroupCover(entity.getPrice_group());
		return null;
	}

	protected Boolean price_groupChanged;

	public void setRebate_groupFromCover(MrebateGroupCover rebate_group) {
		this.entity.setRebate_group(rebate_group.entity);
		this.rebate_groupChanged = true;
	}

	public void setRebate_group(MrebateGroup rebate_group) {
		this.entity.setRebate_group(rebate_group);
		this.rebate_groupChanged = true;
	}

	public MrebateGroupCover getRebate_group() {
		if (entity.getRebate_group() != null)
			return new MrebateGroupCover(entity.getRebate_group());
		return null;
	}

	protected Boolean rebate_groupChanged;

	public void setCustomerGroupFromCover(CustomerGroupCover customerGroup) {
		this.entity.setCustomerGroup(customerGroup.entity);
		this.customerGroupChanged = true;
	}

	public void setCustomerGroup(CustomerGroup customerGroup) {
		this.entity.setCustomerGroup(customerGroup);
		this.customerGroupChanged = true;
	}

	public CustomerGroupCover getCustomerGroup() {
		if (entity.getCustomerGroup() != null)
			return new CustomerGroupCover(entity.getCustomerGroup());
		return null;
	}

	protected Boolean customerGroupChanged;

	public void setRestrictedLicenceSettlement(boolean restrictedLicenceSettlement) {
		this.entity.setRestrictedLicenceSettlement(restrictedLicenceSettlement);
		this.restrictedLicenceSettlementChanged = true;
	}

	public boolean getRestrictedLicenceSettlement() {
		return entity.getRestrictedLicenceSettlement();
	}

	protected Boolean restrictedLicenceSettlementChanged;

	public void setAwardProgram(boolean awardProgram) {
		this.entity.setAwardProgram(awardProgram);
		this.awardProgramChanged = true;
	}

	public boolean getAwardProgram() {
		return entity.getAwardProgram();
	}

	protected Boolean awardProgramChanged;

	public void setRatingFromCover(RatingCover rating) {
		this.entity.setRating(rating.entity);
		this.ratingChanged = true;
	}

	public void setRating(Rating rating) {
		this.entity.setRating(rating);
		this.ratingChanged = true;
	}

	public RatingCover getRating() {
		if (entity.getRating() != null)
			return new RatingCover(entity.getRating());
		return null;
	}

	protected Boolean ratingChanged;

	/**
	 * Same pattern as setPriceleadFromCover, but for the bill recipient reference, which has its
	 * own flag.
	 */
	public void setBillRecipientFromCover(McustomerCover billRecipient) {
		this.entity.setBillRecipient(billRecipient.entity);
		this.billRecipientChanged = true;
	}

	public void setBillRecipient(Mcustomer billRecipient) {
		this.entity.setBillRecipient(billRecipient);
		this.billRecipientChanged = true;
	}

	/**
	 * Like getPricelead, a non-null result comes from a new McustomerCover and triggers a creation
	 * notice.
	 */
	public McustomerCover getBillRecipient() {
		if (entity.getBillRecipient() != null)
			return new McustomerCover(entity.getBillRecipient());
		return null;
	}

	protected Boolean billRecipientChanged;

	public void setMandatoriesFromCover(List<CustomersMandatoryGroupCover> mandatories) {
		List<CustomersMandatoryGroup> reflist = new ArrayList<CustomersMandatoryGroup>();
		for (CustomersMandatoryGroupCover e : mandatories) {
			reflist.add(e.entity);
		}
		entity.setMandatories(reflist);
		mandatoriesChanged = true;
	}

	public void setMandatories(List<CustomersMandatoryGroup> mandatories) {
		entity.setMandatories(mandatories);
		mandatoriesChanged = true;
	}

	/**
	 * Adds the group entity and registers the cover for extendEntityToCoverMap, then flags the
	 * mandatories collection.
	 */
	public void addToMandatories(CustomersMandatoryGroupCover refCover) {
		this.entity.addToMandatories(refCover.entity);
		referencedEntityCovers.add(refCover);
		mandatoriesChanged = true;
	}

	/**
	 * Entity-only path: no cover is registered and mandatoriesChanged is left as it was.
	 */
	public void addToMandatoriesFromEntity(CustomersMandatoryGroup ref) {
		this.entity.addToMandatories(ref);
	}

	/**
	 * A new list of new covers; it reflects the collection at the time of the call and does not
	 * follow later changes to the entity.
	 */
	public List<CustomersMandatoryGroupCover> getMandatories() {
		List<CustomersMandatoryGroupCover> coverlist = new ArrayList<CustomersMandatoryGroupCover>();
		for (CustomersMandatoryGroup e : entity.getMandatories()) {
			coverlist.add(new CustomersMandatoryGroupCover(e));
		}
		return coverlist;
	}

	protected Boolean mandatoriesChanged;

	public void setExclusivesFromCover(List<CustomersExclusiveGroupCover> exclusives) {
		List<CustomersExclusiveGroup> reflist = new ArrayList<CustomersExclusiveGroup>();
		for (CustomersExclusiveGroupCover e : exclusives) {
			reflist.add(e.entity);
		}
		entity.setExclusives(reflist);
		exclusivesChanged = true;
	}

	public void setExclusives(List<CustomersExclusiveGroup> exclusives) {
		entity.setExclusives(exclusives);
		exclusivesChanged = true;
	}

	public void addToExclusives(CustomersExclusiveGroupCover refCover) {
		this.entity.addToExclusives(refCover.entity);
		referencedEntityCovers.add(refCover);
		exclusivesChanged = true;
	}

	public void addToExclusivesFromEntity(CustomersExclusiveGroup ref) {
		this.entity.addToExclusives(ref);
	}

	public List<CustomersExclusiveGroupCover> getExclusives() {
		List<CustomersExclusiveGroupCover> coverlist = new ArrayList<CustomersExclusiveGroupCover>();
		for (CustomersExclusiveGroup e : entity.getExclusives()) {
			coverlist.add(new CustomersExclusiveGroupCover(e));
		}
		return coverlist;
	}

	protected Boolean exclusivesChanged;

	public void setGroupheadsFromCover(List<CustomerGroupHeadCover> groupheads) {
		List<CustomerGroupHead> reflist = new ArrayList<CustomerGroupHead>();
		for (CustomerGroupHeadCover e : groupheads) {
			reflist.add(e.entity);
		}
		entity.setGroupheads(reflist);
		groupheadsChanged = true;
	}

	public void setGroupheads(List<CustomerGroupHead> groupheads) {
		entity.setGroupheads(groupheads);
		groupheadsChanged = true;
	}

	public void addToGroupheads(CustomerGroupHeadCover refCover) {
		this.entity.addToGroupheads(refCover.entity);
		referencedEntityCovers.add(refCover);
		groupheadsChanged = true;
	}

	public void addToGroupheadsFromEntity(CustomerGroupHead ref) {
		this.entity.addToGroupheads(ref);
	}

	public List<CustomerGroupHeadCover> getGroupheads() {
		List<CustomerGroupHeadCover> coverlist = new ArrayList<CustomerGroupHeadCover>();
		for (CustomerGroupHead e : entity.getGroupheads()) {
			coverlist.add(new CustomerGroupHeadCover(e));
		}
		return coverlist;
	}

	protected Boolean groupheadsChanged;

	/**
	 * Clients are customers too, so each McustomerCover in the list is unwrapped to its Mcustomer;
	 * a null list or a null element throws.
	 */
	public void setClientsFromCover(List<McustomerCover> clients) {
		List<Mcustomer> reflist = new ArrayList<Mcustomer>();
		for (McustomerCover e : clients) {
			reflist.add(e.entity);
		}
		entity.setClients(reflist);
		clientsChanged = true;
	}

	public void setClients(List<Mcustomer> clients) {
		entity.setClients(clients);
		clientsChanged = true;
	}

	/**
	 * Registers the client's McustomerCover, so extendEntityToCoverMap recurses into that cover
	 * and through it into any covers it registered.
	 */
	public void addToClients(McustomerCover refCover) {
		this.entity.addToClients(refCover.entity);
		referencedEntityCovers.add(refCover);
		clientsChanged = true;
	}

	public void addToClientsFromEntity(Mcustomer ref) {
		this.entity.addToClients(ref);
	}

	/**
	 * Each client is wrapped in a new McustomerCover, so a customer with three clients sends three
	 * "Mcustomer" creation notices per call when a service is bound.
	 */
	public List<McustomerCover> getClients() {
		List<McustomerCover> coverlist = new ArrayList<McustomerCover>();
		for (Mcustomer e : entity.getClients()) {
			coverlist.add(new McustomerCover(e));
		}
		return coverlist;
	}

	protected Boolean clientsChanged;

	public void setCustomersFromCover(List<McustomerCover> customers) {
		List<Mcustomer> reflist = new ArrayList<Mcustomer>();
		for (McustomerCover e : customers) {
			reflist.add(e.entity);
		}
		entity.setCustomers(reflist);
		customersChanged = true;
	}

	public void setCustomers(List<Mcustomer> customers) {
		entity.setCustomers(customers);
		customersChanged = true;
	}

	public void addToCustomers(McustomerCover refCover) {
		this.entity.addToCustomers(refCover.entity);
		referencedEntityCovers.add(refCover);
		customersChanged = true;
	}

	public void addToCustomersFromEntity(Mcustomer ref) {
		this.entity.addToCustomers(ref);
	}

	/**
	 * Same wrapping as getClients, applied to the customers collection, with the same creation
	 * notice per element.
	 */
	public List<McustomerCover> getCustomers() {
		List<McustomerCover> coverlist = new ArrayList<McustomerCover>();
		for (Mcustomer e : entity.getCustomers()) {
			coverlist.add(new McustomerCover(e));
		}
		return coverlist;
	}

	protected Boolean customersChanged;

	public void setPricesFromCover(List<McustomerPriceCover> prices) {
		List<McustomerPrice> reflist = new ArrayList<McustomerPrice>();
		for (McustomerPriceCover e : prices) {
			reflist.add(e.entity);
		}
		entity.setPrices(reflist);
		pricesChanged = true;
	}

	public void setPrices(List<McustomerPrice> prices) {
		entity.setPrices(prices);
		pricesChanged = true;
	}

	public void addToPrices(McustomerPriceCover refCover) {
		this.entity.addToPrices(refCover.entity);
		referencedEntityCovers.add(refCover);
		pricesChanged = true;
	}

	public void addToPricesFromEntity(McustomerPrice ref) {
		this.entity.addToPrices(ref);
	}

	public List<McustomerPriceCover> getPrices() {
		List<McustomerPriceCover> coverlist = new ArrayList<McustomerPriceCover>();
		for (McustomerPrice e : entity.getPrices()) {
			coverlist.add(new McustomerPriceCover(e));
		}
		return coverlist;
	}

	protected Boolean pricesChanged;

	/**
	 * Replaces the stores collection with the unwrapped entities; the covers themselves are not
	 * registered.
	 */
	public void setStoresFromCover(List<MstoreCover> stores) {
		List<Mstore> reflist = new ArrayList<Mstore>();
		for (MstoreCover e : stores) {
			reflist.add(e.entity);
		}
		entity.setStores(reflist);
		storesChanged = true;
	}

	public void setStores(List<Mstore> stores) {
		entity.setStores(stores);
		storesChanged = true;
	}

	public void addToStores(MstoreCover refCover) {
		this.entity.addToStores(refCover.entity);
		referencedEntityCovers.add(refCover);
		storesChanged = true;
	}

	public void addToStoresFromEntity(Mstore ref) {
		this.entity.addToStores(ref);
	}

	public List<MstoreCover> getStores() {
		List<MstoreCover> coverlist = new ArrayList<MstoreCover>();
		for (Mstore e : entity.getStores()) {
			coverlist.add(new MstoreCover(e));
		}
		return coverlist;
	}

	protected Boolean storesChanged;

	/**
	 * Maintains the ofStore collection, kept apart from the stores collection above even though
	 * both hold Mstore entities; each has its own flag.
	 */
	public void setOfStoreFromCover(List<MstoreCover> ofStore) {
		List<Mstore> reflist = new ArrayList<Mstore>();
		for (MstoreCover e : ofStore) {
			reflist.add(e.entity);
		}
		entity.setOfStore(reflist);
		ofStoreChanged = true;
	}

	public void setOfStore(List<Mstore> ofStore) {
		entity.setOfStore(ofStore);
		ofStoreChanged = true;
	}

	public void addToOfStore(MstoreCover refCover) {
		this.entity.addToOfStore(refCover.entity);
		referencedEntityCovers.add(refCover);
		ofStoreChanged = true;
	}

	public void addToOfStoreFromEntity(Mstore ref) {
		this.entity.addToOfStore(ref);
	}

	public List<MstoreCover> getOfStore() {
		List<MstoreCover> coverlist = new ArrayList<MstoreCover>();
		for (Mstore e : entity.getOfStore()) {
			coverlist.add(new MstoreCover(e));
		}
		return coverlist;
	}

	protected Boolean ofStoreChanged;

	public void setVouchersFromCover(List<VoucherCover> vouchers) {
		List<Voucher> reflist = new ArrayList<Voucher>();
		for (VoucherCover e : vouchers) {
			reflist.add(e.entity);
		}
		entity.setVouchers(reflist);
		vouchersChanged = true;
	}

	public void setVouchers(List<Voucher> vouchers) {
		entity.setVouchers(vouchers);
		vouchersChanged = true;
	}

	public void addToVouchers(VoucherCover refCover) {
		this.entity.addToVouchers(refCover.entity);
		referencedEntityCovers.add(refCover);
		vouchersChanged = true;
	}

	public void addToVouchersFromEntity(Voucher ref) {
		this.entity.addToVouchers(ref);
	}

	public List<VoucherCover> getVouchers() {
		List<VoucherCover> coverlist = new ArrayList<VoucherCover>();
		for (Voucher e : entity.getVouchers()) {
			coverlist.add(new VoucherCover(e));
		}
		return coverlist;
	}

	protected Boolean vouchersChanged;

	public void setExcludedMethodsFromCover(List<ExcludedPayMethodsCover> excludedMethods) {
		List<ExcludedPayMethods> reflist = new ArrayList<ExcludedPayMethods>();
		for (ExcludedPayMethodsCover e : excludedMethods) {
			reflist.add(e.entity);
		}
		entity.setExcludedMethods(reflist);
		excludedMethodsChanged = true;
	}

	public void setExcludedMethods(List<ExcludedPayMethods> excludedMethods) {
		entity.setExcludedMethods(excludedMethods);
		excludedMethodsChanged = true;
	}

	public void addToExcludedMethods(ExcludedPayMethodsCover refCover) {
		this.entity.addToExcludedMethods(refCover.entity);
		referencedEntityCovers.add(refCover);
		excludedMethodsChanged = true;
	}

	public void addToExcludedMethodsFromEntity(ExcludedPayMethods ref) {
		this.entity.addToExcludedMethods(ref);
	}

	public List<ExcludedPayMethodsCover> getExcludedMethods() {
		List<ExcludedPayMethodsCover> coverlist = new ArrayList<ExcludedPayMethodsCover>();
		for (ExcludedPayMethods e : entity.getExcludedMethods()) {
			coverlist.add(new ExcludedPayMethodsCover(e));
		}
		return coverlist;
	}

	protected Boolean excludedMethodsChanged;

	public void setExcludedLicencesFromCover(List<ExcludedLicenceCover> excludedLicences) {
		List<ExcludedLicence> reflist = new ArrayList<ExcludedLicence>();
		for (ExcludedLicenceCover e : excludedLicences) {
			reflist.add(e.entity);
		}
		entity.setExcludedLicences(reflist);
		excludedLicencesChanged = true;
	}

	public void setExcludedLicences(List<ExcludedLicence> excludedLicences) {
		entity.setExcludedLicences(excludedLicences);
		excludedLicencesChanged = true;
	}

	public void addToExcludedLicences(ExcludedLicenceCover refCover) {
		this.entity.addToExcludedLicences(refCover.entity);
		referencedEntityCovers.add(refCover);
		excludedLicencesChanged = true;
	}

	public void addToExcludedLicencesFromEntity(ExcludedLicence ref) {
		this.entity.addToExcludedLicences(ref);
	}

	public List<ExcludedLicenceCover> getExcludedLicences() {
		List<ExcludedLicenceCover> coverlist = new ArrayList<ExcludedLicenceCover>();
		for (ExcludedLicence e : entity.getExcludedLicences()) {
			coverlist.add(new ExcludedLicenceCover(e));
		}
		return coverlist;
	}

	protected Boolean excludedLicencesChanged;

	/**
	 * Cards are CustomerID entities; the list is unwrapped in order and replaces the current
	 * collection.
	 */
	public void setCardsFromCover(List<CustomerIDCover> cards) {
		List<CustomerID> reflist = new ArrayList<CustomerID>();
		for (CustomerIDCover e : cards) {
			reflist.add(e.entity);
		}
		entity.setCards(reflist);
		cardsChanged = true;
	}

	public void setCards(List<CustomerID> cards) {
		entity.setCards(cards);
		cardsChanged = true;
	}

	public void addToCards(CustomerIDCover refCover) {
		this.entity.addToCards(refCover.entity);
		referencedEntityCovers.add(refCover);
		cardsChanged = true;
	}

	public void addToCardsFromEntity(CustomerID ref) {
		this.entity.addToCards(ref);
	}

	public List<CustomerIDCover> getCards() {
		List<CustomerIDCover> coverlist = new ArrayList<CustomerIDCover>();
		for (CustomerID e : entity.getCards()) {
			coverlist.add(new CustomerIDCover(e));
		}
		return coverlist;
	}

	protected Boolean cardsChanged;

	/**
	 * Replaces the orders collection; as with the other list setters, only addToOrders registers
	 * covers for the entity-to-cover map.
	 */
	public void setOrdersFromCover(List<COrderCover> orders) {
		List<COrder> reflist = new ArrayList<COrder>();
		for (COrderCover e : orders) {
			reflist.add(e.entity);
		}
		entity.setOrders(reflist);
		ordersChanged = true;
	}

	public void setOrders(List<COrder> orders) {
		entity.setOrders(orders);
		ordersChanged = true;
	}

	public void addToOrders(COrderCover refCover) {
		this.entity.addToOrders(refCover.entity);
		referencedEntityCovers.add(refCover);
		ordersChanged = true;
	}

	public void addToOrdersFromEntity(COrder ref) {
		this.entity.addToOrders(ref);
	}

	public List<COrderCover> getOrders() {
		List<COrderCover> coverlist = new ArrayList<COrderCover>();
		for (COrder e : entity.getOrders()) {
			coverlist.add(new COrderCover(e));
		}
		return coverlist;
	}

	protected Boolean ordersChanged;

	public void setNotesFromCover(List<CustomerNoteCover> notes) {
		List<CustomerNote> reflist = new ArrayList<CustomerNote>();
		for (CustomerNoteCover e : notes) {
			reflist.add(e.entity);
		}
		entity.setNotes(reflist);
		notesChanged = true;
	}

	public void setNotes(List<CustomerNote> notes) {
		entity.setNotes(notes);
		notesChanged = true;
	}

	public void addToNotes(CustomerNoteCover refCover) {
		this.entity.addToNotes(refCover.entity);
		referencedEntityCovers.add(refCover);
		notesChanged = true;
	}

	public void addToNotesFromEntity(CustomerNote ref) {
		this.entity.addToNotes(ref);
	}

	public List<CustomerNoteCover> getNotes() {
		List<CustomerNoteCover> coverlist = new ArrayList<CustomerNoteCover>();
		for (CustomerNote e : entity.getNotes()) {
			coverlist.add(new CustomerNoteCover(e));
		}
		return coverlist;
	}

	protected Boolean notesChanged;

	/**
	 * Products are CustomerAssortment entities; empty input clears the collection and still sets
	 * productsChanged.
	 */
	public void setProductsFromCover(List<CustomerAssortmentCover> products) {
		List<CustomerAssortment> reflist = new ArrayList<CustomerAssortment>();
		for (CustomerAssortmentCover e : products) {
			reflist.add(e.entity);
		}
		entity.setProducts(reflist);
		productsChanged = true;
	}

	public void setProducts(List<CustomerAssortment> products) {
		entity.setProducts(products);
		productsChanged = true;
	}

	public void addToProducts(CustomerAssortmentCover refCover) {
		this.entity.addToProducts(refCover.entity);
		referencedEntityCovers.add(refCover);
		productsChanged = true;
	}

	public void addToProductsFromEntity(CustomerAssortment ref) {
		this.entity.addToProducts(ref);
	}

	public List<CustomerAssortmentCover> getProducts() {
		List<CustomerAssortmentCover> coverlist = new ArrayList<CustomerAssortmentCover>();
		for (CustomerAssortment e : entity.getProducts()) {
			coverlist.add(new CustomerAssortmentCover(e));
		}
		return coverlist;
	}

	protected Boolean productsChanged;

	/**
	 * No setter in this class assigns it, so it stays null unless code outside this class sets it;
	 * it is only read through getFullname_functionChanged.
	 */
	protected Boolean fullname_functionChanged;

	public void setDkname(String dkname) {
		this.entity.setDkname(dkname);
		this.dknameChanged = true;
	}

	public String getDkname() {
		return entity.getDkname();
	}

	protected Boolean dknameChanged;

	public void setSname(String sname) {
		this.entity.setSname(sname);
		this.snameChanged = true;
	}

	public String getSname() {
		return entity.getSname();
	}

	protected Boolean snameChanged;

	/**
	 * Like fullname_functionChanged, this flag has no setter here and is exposed only through
	 * getComputeAttributesChanged.
	 */
	protected Boolean computeAttributesChanged;

	/**
	 * The identifier is a String written straight through to the entity and marks idChanged.
	 */
	public void setId(String id) {
		this.entity.setId(id);
		this.idChanged = true;
	}

	public String getId() {
		return entity.getId();
	}

	/**
	 * Writes the version without setting versionChanged, in contrast to the other setters here.
	 */
	public void setVersion(Integer version) {
		this.entity.setVersion(version);
	}

	public Integer getVersion() {
		return entity.getVersion();
	}

	/**
	 * Returns the wrapper as is, so a caller doing an unboxing test such as if (getIdChanged())
	 * gets NullPointerException when setId never ran; compare with Boolean.TRUE instead.
	 */
	public Boolean getIdChanged() {
		return idChanged;
	}

	public Boolean getVersionChanged() {
		return versionChanged;
	}

	/**
	 * Like every …Changed getter below, this returns the stored Boolean unchanged: null if the
	 * matching setter never ran, true otherwise.
	 */
	public Boolean getAccount_numChanged() {
		return account_numChanged;
	}

	public Boolean getFullnameChanged() {
		return fullnameChanged;
	}

	public Boolean getFnameChanged() {
		return fnameChanged;
	}

	public Boolean getLnameChanged() {
		return lnameChanged;
	}

	public Boolean getAddressChanged() {
		return addressChanged;
	}

	public Boolean getAddressesChanged() {
		return addressesChanged;
	}

	public Boolean getAddress1Changed() {
		return address1Changed;
	}

	public Boolean getPostal_codeChanged() {
		return postal_codeChanged;
	}

	public Boolean getCityChanged() {
		return cityChanged;
	}

	public Boolean getState_provinceChanged() {
		return state_provinceChanged;
	}

	public Boolean getCountryChanged() {
		return countryChanged;
	}

	public Boolean getPhone1Changed() {
		return phone1Changed;
	}

	public Boolean getPhone2Changed() {
		return phone2Changed;
	}

	public Boolean getFaxChanged() {
		return faxChanged;
	}

	public Boolean getBankChanged() {
		return bankChanged;
	}

	public Boolean getBicChanged() {
		return bicChanged;
	}

	public Boolean getBlzChanged() {
		return blzChanged;
	}

	public Boolean getIbanChanged() {
		return ibanChanged;
	}

	public Boolean getKontoChanged() {
		return kontoChanged;
	}

	public Boolean getBearbeiterChanged() {
		return bearbeiterChanged;
	}

	public Boolean getUstidChanged() {
		return ustidChanged;
	}

	public Boolean getHrbChanged() {
		return hrbChanged;
	}

	public Boolean getExternalAccountChanged() {
		return externalAccountChanged;
	}

	public Boolean getDelayedBillingChanged() {
		return delayedBillingChanged;
	}

	public Boolean getDirectDebitingChanged() {
		return directDebitingChanged;
	}

	public Boolean getGracePeriodChanged() {
		return gracePeriodChanged;
	}

	public Boolean getMandateReferenceChanged() {
		return mandateReferenceChanged;
	}

	public Boolean getGrossflagChanged() {
		return grossflagChanged;
	}

	public Boolean getTaxexemptChanged() {
		return taxexemptChanged;
	}

	public Boolean getStandardPayMethodChanged() {
		return standardPayMethodChanged;
	}

	public Boolean getTypeChanged() {
		return typeChanged;
	}

	public Boolean getCheckCreditChanged() {
		return checkCreditChanged;
	}

	public Boolean getNoDeliveryCostsChanged() {
		return noDeliveryCostsChanged;
	}

	public Boolean getPrintDeliveryNoteChanged() {
		return printDeliveryNoteChanged;
	}

	public Boolean getBarredChanged() {
		return barredChanged;
	}

	public Boolean getPersonalAssortmentChanged() {
		return personalAssortmentChanged;
	}

	public Boolean getRebateChanged() {
		return rebateChanged;
	}

	public Boolean getPriceleadIsFallbackChanged() {
		return priceleadIsFallbackChanged;
	}

	public Boolean getPriceleadChanged() {
		return priceleadChanged;
	}

	public Boolean getPrice_groupChanged() {
		return price_groupChanged;
	}

	public Boolean getRebate_groupChanged() {
		return rebate_groupChanged;
	}

	public Boolean getCustomerGroupChanged() {
		return customerGroupChanged;
	}

	public Boolean getRestrictedLicenceSettlementChanged() {
		return restrictedLicenceSettlementChanged;
	}

	public Boolean getAwardProgramChanged() {
		return awardProgramChanged;
	}

	public Boolean getRatingChanged() {
		return ratingChanged;
	}

	public Boolean getBillRecipientChanged() {
		return billRecipientChanged;
	}

	public Boolean getMandatoriesChanged() {
		return mandatoriesChanged;
	}

	public Boolean getExclusivesChanged() {
		return exclusivesChanged;
	}

	public Boolean getGroupheadsChanged() {
		return groupheadsChanged;
	}

	public Boolean getClientsChanged() {
		return clientsChanged;
	}

	public Boolean getCustomersChanged() {
		return customersChanged;
	}

	public Boolean getPricesChanged() {
		return pricesChanged;
	}

	public Boolean getStoresChanged() {
		return storesChanged;
	}

	public Boolean getOfStoreChanged() {
		return ofStoreChanged;
	}

	public Boolean getVouchersChanged() {
		return vouchersChanged;
	}

	public Boolean getExcludedMethodsChanged() {
		return excludedMethodsChanged;
	}

	public Boolean getExcludedLicencesChanged() {
		return excludedLicencesChanged;
	}

	public Boolean getCardsChanged() {
		return cardsChanged;
	}

	public Boolean getOrdersChanged() {
		return ordersChanged;
	}

	public Boolean getNotesChanged() {
		return notesChanged;
	}

	public Boolean getProductsChanged() {
		return productsChanged;
	}

	public Boolean getFullname_functionChanged() {
		return fullname_functionChanged;
	}

	public Boolean getDknameChanged() {
		return dknameChanged;
	}

	public Boolean getSnameChanged() {
		return snameChanged;
	}

	/**
	 * Returns a flag that no method here assigns, as described at its declaration.
	 */
	public Boolean getComputeAttributesChanged() {
		return computeAttributesChanged;
	}

	/**
	 * Fills the shared map depth-first: first every cover registered through the addTo… methods
	 * adds its own entries, then this customer's entity is mapped to this cover. For example,
	 * after addToNotes(n) and addToCards(c), the loop visits n's cover and then c's before this
	 * entity is put.
	 */
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Iterates in registration order; a cover added twice is visited twice, which rewrites the
		// same keys.
		for (@SuppressWarnings("rawtypes")
		IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		// Because this put runs after the loop, it wins over any entry for this same entity that a
		// referenced cover may have written, so the map always ends with this entity pointing at
		// this cover.
		entityToCoverMap.put(this.entity, this);
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		return result.toString();
	}
}
