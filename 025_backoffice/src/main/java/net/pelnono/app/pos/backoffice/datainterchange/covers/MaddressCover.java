/*
 * Wraps one Maddress entity for data interchange. Every setter writes its value straight into the
 * wrapped entity and then sets a matching Boolean changed flag, so a caller can later tell which
 * fields were set on purpose. Reference fields can be set either from an entity or from another
 * cover, and the reference getters return fresh covers around the referenced entities. Covers
 * added through addToCustomers or addToStores are kept in referencedEntityCovers.
 * extendEntityToCoverMap then walks them, so a whole graph of covers can be mapped from each
 * entity back to its cover.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.Country;
import net.pelnono.app.pos.common.entities.CustomerID;
import net.pelnono.app.pos.common.entities.Maddress;
import net.pelnono.app.pos.common.entities.Mcustomer;
import net.pelnono.app.pos.common.entities.Mstore;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class MaddressCover implements IEntityCover<Maddress> {
	/**
	 * Starts with a new, empty Maddress. A creation notice goes to the data interchange service
	 * only when getDataInterchangeService returns one; a null result is skipped instead of
	 * failing.
	 */
	public MaddressCover() {
		log.debug("instantiated");
		setEntity(new Maddress());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		// notify the data interchange service
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Maddress");
		}
	}

	/**
	 * Stores the given entity as is, without a copy, so setters on this cover change the caller's
	 * object. A creation notice is still sent, so every cover that the list getters below build
	 * also sends one.
	 */
	public MaddressCover(Maddress entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		// notify the data interchange service
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Maddress");
		}
	}

	private static final Logger log = LoggerFactory
			.getLogger(MaddressCover.class);

	/**
	 * The wrapped entity that all setters and getters delegate to. In the same way, this class
	 * reads other covers' entity fields directly in its FromCover setters.
	 */
	protected Maddress entity;

	/**
	 * Only covers passed to addToCustomers or addToStores go in here, in call order and with
	 * repeats, so that extendEntityToCoverMap can register them. The list setters and the
	 * FromEntity adders never add to it.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	// changed flags
	protected Boolean idChanged;

	protected Boolean versionChanged;

	protected Boolean nameChanged;

	protected Boolean nameAffixChanged;

	protected Boolean streetChanged;

	protected Boolean postal_codeChanged;

	protected Boolean cityChanged;

	protected Boolean state_provinceChanged;

	protected Boolean countryChanged;

	protected Boolean phone1Changed;

	protected Boolean phone2Changed;

	protected Boolean faxChanged;

	protected Boolean customerChanged;

	protected Boolean cardChanged;

	protected Boolean customersChanged;

	protected Boolean storesChanged;

	protected Boolean mainChanged;

	protected Boolean snameChanged;

	protected Boolean sstreetChanged;

	protected Boolean szipcodeChanged;

	protected Boolean scityChanged;

	protected Boolean sprovinceChanged;

	protected Boolean scountryChanged;

	protected Boolean dknameChanged;

	protected Boolean fullname_functionChanged;

	protected Boolean fillSearchColsChanged;

	/**
	 * When the garbage collector finalizes this cover, only the list of recorded covers is
	 * emptied; those covers and the entity are left as they are.
	 */
	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	public void setEntity(Maddress entity) {
		this.entity = entity;
	}

	public Maddress getEntity() {
		return this.entity;
	}

	/**
	 * Looked up on every call instead of cached, so each constructor sees whatever service the
	 * binder holds at that moment.
	 */
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * Part of the address e.g. name line 1
	 * 
	 */
	public void setName(String name) {
		entity.setName(name);
		this.nameChanged = true;
	}

	public String getName() {
		return entity.getName();
	}

	/**
	 * Part of the address e.g. name line 2
	 * 
	 */
	public void setNameAffix(String nameAffix) {
		entity.setNameAffix(nameAffix);
		this.nameAffixChanged = true;
	}

	public String getNameAffix() {
		return entity.getNameAffix();
	}

	/**
	 * Part of the address e.g. street name
	 * 
	 */
	public void setStreet(String street) {
		entity.setStreet(street);
		this.streetChanged = true;
	}

	public String getStreet() {
		return entity.getStreet();
	}

	/**
	 * Part of the address e.g. zip code
	 * 
	 */
	public void setPostal_code(String postal_code) {
		entity.setPostal_code(postal_code);
		this.postal_codeChanged = true;
	}

	public String getPostal_code() {
		return entity.getPostal_code();
	}

	/**
	 * Part of the address e.g. city name
	 * 
	 */
	public void setCity(String city) {
		entity.setCity(city);
		this.cityChanged = true;
	}

	public String getCity() {
		return entity.getCity();
	}

	/**
	 * Part of the address e.g. state or province
	 * 
	 */
	public void setState_province(String state_province) {
		entity.setState_province(state_province);
		this.state_provinceChanged = true;
	}

	public String getState_province() {
		return entity.getState_province();
	}

	/**
	 * Part of the address e.g. germany
	 * 
	 */
	public void setCountryFromCover(CountryCover country) {
		// Takes the entity straight out of the given cover, so both covers then share one Country
		// object. A null cover throws NullPointerException.
		entity.setCountry(country.entity);
		this.countryChanged = true;
	}

	public void setCountry(Country country) {
		entity.setCountry(country);
		this.countryChanged = true;
	}

	/**
	 * Builds a new CountryCover on each call, which sends another creation notice, and returns
	 * null when no country is set. Because the new cover wraps the same Country object, changes
	 * made through it reach this address's country.
	 */
	public CountryCover getCountry() {
		if (entity.getCountry() != null) {
			return new CountryCover(entity.getCountry());
		} else {
			return null;
		}
	}

	public void setPhone1(String phone1) {
		entity.setPhone1(phone1);
		this.phone1Changed = true;
	}

	public String getPhone1() {
		return entity.getPhone1();
	}

	public void setPhone2(String phone2) {
		entity.setPhone2(phone2);
		this.phone2Changed = true;
	}

	public String getPhone2() {
		return entity.getPhone2();
	}

	public void setFax(String fax) {
		entity.setFax(fax);
		this.faxChanged = true;
	}

	public String getFax() {
		return entity.getFax();
	}

	/**
	 * Backward Reference to the POJO containing the address
	 * 
	 */
	public void setCustomerFromCover(McustomerCover customer) {
		// Reads the customer cover's entity field directly. That cover is not recorded, so
		// extendEntityToCoverMap will not register it.
		entity.setCustomer(customer.entity);
		this.customerChanged = true;
	}

	public void setCustomer(Mcustomer customer) {
		entity.setCustomer(customer);
		this.customerChanged = true;
	}

	/**
	 * Builds a new McustomerCover per call, or returns null when no customer is linked.
	 */
	public McustomerCover getCustomer() {
		if (entity.getCustomer() != null) {
			return new McustomerCover(entity.getCustomer());
		} else {
			return null;
		}
	}

	/**
	 * Link to the customer card
	 * 
	 */
	public void setCardFromCover(CustomerIDCover card) {
		entity.setCard(card.entity);
		this.cardChanged = true;
	}

	public void setCard(CustomerID card) {
		entity.setCard(card);
		this.cardChanged = true;
	}

	/**
	 * Builds a new CustomerIDCover per call, or returns null when no card is linked.
	 */
	public CustomerIDCover getCard() {
		if (entity.getCard() != null) {
			return new CustomerIDCover(entity.getCard());
		} else {
			return null;
		}
	}

	/**
	 * Linked customers
	 * 
	 */
	public void setCustomersFromCover(List<McustomerCover> customers) {
		// Copies each cover's entity into a new list in the given order, so the entity never holds
		// the caller's list of covers. An empty list still hands over an empty list and sets the
		// flag, and a null list throws NullPointerException. None of these covers is recorded for
		// extendEntityToCoverMap.
		List<Mcustomer> reflist = new ArrayList<Mcustomer>();
		for (McustomerCover e : customers) {
			reflist.add(e.entity);
		}
		entity.setCustomers(reflist);
		this.customersChanged = true;
	}

	public void setCustomers(List<Mcustomer> customers) {
		entity.setCustomers(customers);
		this.customersChanged = true;
	}

	/**
	 * Unlike setCustomersFromCover, this also records the cover, so that extendEntityToCoverMap
	 * registers it. Adding the same cover twice records it twice.
	 */
	public void addToCustomers(McustomerCover refCover) {
		entity.addToCustomers(refCover.entity);
		referencedEntityCovers.add(refCover);
		this.customersChanged = true;
	}

	/**
	 * Adds the entity only: no cover is recorded and customersChanged keeps its current value.
	 */
	public void addToCustomersFromEntity(Mcustomer ref) {
		entity.addToCustomers(ref);
	}

	/**
	 * Wraps each customer in a new McustomerCover, so an address with three customers yields three
	 * fresh covers and three creation notices. The returned list is new, so adding to it does not
	 * change the entity.
	 */
	public List<McustomerCover> getCustomers() {
		List<McustomerCover> coverlist = new ArrayList<McustomerCover>();
		for (Mcustomer e : entity.getCustomers()) {
			coverlist.add(new McustomerCover(e));
		}
		return coverlist;
	}

	/**
	 * Linked the stores (POS)
	 * 
	 */
	public void setStoresFromCover(List<MstoreCover> stores) {
		// Works like setCustomersFromCover: the covers' entities go into a new list, and the
		// covers themselves are not recorded.
		List<Mstore> reflist = new ArrayList<Mstore>();
		for (MstoreCover e : stores) {
			reflist.add(e.entity);
		}
		entity.setStores(reflist);
		this.storesChanged = true;
	}

	public void setStores(List<Mstore> stores) {
		entity.setStores(stores);
		this.storesChanged = true;
	}

	/**
	 * Records the store cover as well, so extendEntityToCoverMap reaches it and, through it, any
	 * covers it has recorded.
	 */
	public void addToStores(MstoreCover refCover) {
		entity.addToStores(refCover.entity);
		referencedEntityCovers.add(refCover);
		this.storesChanged = true;
	}

	/**
	 * Adds the entity only, without recording a cover or setting storesChanged.
	 */
	public void addToStoresFromEntity(Mstore ref) {
		entity.addToStores(ref);
	}

	/**
	 * Builds one new MstoreCover per linked store on every call, each sending a creation notice.
	 */
	public List<MstoreCover> getStores() {
		List<MstoreCover> coverlist = new ArrayList<MstoreCover>();
		for (Mstore e : entity.getStores()) {
			coverlist.add(new MstoreCover(e));
		}
		return coverlist;
	}

	/**
	 * main is a primitive boolean, so unlike the String fields it cannot be set to null through
	 * this cover.
	 */
	public void setMain(boolean main) {
		entity.setMain(main);
		this.mainChanged = true;
	}

	public boolean getMain() {
		return entity.getMain();
	}

	public void setSname(String sname) {
		entity.setSname(sname);
		this.snameChanged = true;
	}

	public String getSname() {
		return entity.getSname();
	}

	public void setSstreet(String sstreet) {
		entity.setSstreet(sstreet);
		this.sstreetChanged = true;
	}

	public String getSstreet() {
		return entity.getSstreet();
	}

	public void setSzipcode(String szipcode) {
		entity.setSzipcode(szipcode);
		this.szipcodeChanged = true;
	}

	public String getSzipcode() {
		return entity.getSzipcode();
	}

	public void setScity(String scity) {
		entity.setScity(scity);
		this.scityChanged = true;
	}

	public String getScity() {
		return entity.getScity();
	}

	public void setSprovince(String sprovince) {
		entity.setSprovince(sprovince);
		this.sprovinceChanged = true;
	}

	public String getSprovince() {
		return entity.getSprovince();
	}

	public void setScountry(String scountry) {
		entity.setScountry(scountry);
		this.scountryChanged = true;
	}

	public String getScountry() {
		return entity.getScountry();
	}

	public void setDkname(String dkname) {
		entity.setDkname(dkname);
		this.dknameChanged = true;
	}

	public String getDkname() {
		return entity.getDkname();
	}

	public void setId(String id) {
		entity.setId(id);
		this.idChanged = true;
	}

	public String getId() {
		return entity.getId();
	}

	public void setVersion(Integer version) {
		entity.setVersion(version);
	}

	public Integer getVersion() {
		return entity.getVersion();
	}

	/**
	 * Changed flags are Boolean objects that stay null until their setter runs, so a field that
	 * was never set reads as null rather than false. Nothing here resets a flag, so once true it
	 * stays true for the life of the cover.
	 */
	public Boolean getIdChanged() {
		return idChanged;
	}

	public Boolean getVersionChanged() {
		return versionChanged;
	}

	public Boolean getNameChanged() {
		return nameChanged;
	}

	public Boolean getNameAffixChanged() {
		return nameAffixChanged;
	}

	public Boolean getStreetChanged() {
		return streetChanged;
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

	public Boolean getCustomerChanged() {
		return customerChanged;
	}

	public Boolean getCardChanged() {
		return cardChanged;
	}

	public Boolean getCustomersChanged() {
		return customersChanged;
	}

	public Boolean getStoresChanged() {
		return storesChanged;
	}

	public Boolean getMainChanged() {
		return mainChanged;
	}

	public Boolean getSnameChanged() {
		return snameChanged;
	}

	public Boolean getSstreetChanged() {
		return sstreetChanged;
	}

	public Boolean getSzipcodeChanged() {
		return szipcodeChanged;
	}

	public Boolean getScityChanged() {
		return scityChanged;
	}

	public Boolean getSprovinceChanged() {
		return sprovinceChanged;
	}

	public Boolean getScountryChanged() {
		return scountryChanged;
	}

	public Boolean getDknameChanged() {
		return dknameChanged;
	}

	public Boolean getFullname_functionChanged() {
		return fullname_functionChanged;
	}

	public Boolean getFillSearchColsChanged() {
		return fillSearchColsChanged;
	}

	/**
	 * Works depth first: each recorded cover registers its own recorded covers and then itself
	 * before this cover puts its own entity. Because put replaces any earlier value, this cover
	 * ends up mapped to its own entity even if a child registered that entity before. Example:
	 * after two addToStores calls, the map gains the two store entries first and then the address
	 * entry, giving three keys when the entities differ.
	 */
	@Override
	public void extendEntityToCoverMap(
			Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// register the referenced entity covers first, then this cover
		for (IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		entityToCoverMap.put(entity, this);
	}

	public String toString() {
		StringBuilder result = new StringBuilder();
		return result.toString();
	}
}
