package net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal;
import net.pelnono.app.pos.common.dtos.CountryDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.Mproduct_classDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds one dto for each named slot and exposes their fields as flat getters and setters. Every
 * setX(IDto) tells listeners through pcs, either at once or through the queue when fireAsync is
 * set. The keys used in dtoServices match the property names.
 */
public class SafeWithdrawalDataControl extends AbstractDataProvider {
	/**
	 * The "datacontrol." prefix groups the loggers of all data controls under one name, so their
	 * level can be set together.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol."
			+ SafeWithdrawalDataControl.class.getName());

	private SalesTaxDto salestax;

	private CurrencyDto currencydto;

	private CurrencyDto loccurrency;

	private CountryDto country;

	private Mproduct_classDto productclass;

	private McustomerDto customer;

// "salestax"

	public String getSalestaxDescriptn() {
		// Returns null both when no dto is held and when the dto's own description is null.
		if (salestax != null) {
			return salestax.getDescriptn();
		}
		return null;
	}

	/**
	 * With no salestax held, the value is dropped and only a debug line is written. The call does
	 * not fail.
	 */
	public void setSalestaxDescriptn(String descriptn) {
		if (salestax != null) {
			salestax.setDescriptn(descriptn);
		} else {
			log.debug("salestaxService is null!");
		}

	}

	/**
	 * The argument must be a SalesTaxDto or null, because any other IDto makes the cast fail. The
	 * debug line logs the old and new values before the swap.
	 */
	public void setSalestax(final IDto salestax) {
		log.debug(
				"firePropertyChange(\"salestax\",{},{}",
				this.salestax,
				(SalesTaxDto) salestax);
		final SalesTaxDto old = this.salestax;
		this.salestax = (SalesTaxDto) salestax;

		// The runnable uses the final parameter and the captured old value, not the field. If the
		// field is set again before a queued runnable runs, it still reports the change it was
		// created for.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("salestax", old, salestax);
				log.debug(
						"firePropertyChange(\"salestax\",{},{} - done ",
						old,
						salestax);
			}
		};
		// In async mode the listeners run later, when the queue is drained. Any exception they
		// throw is not caught here.
		if (fireAsync) {
			queue.add(r);
		} else {
			// In sync mode the field is already assigned before listeners run. An exception from a
			// listener is logged and swallowed, so the new value stays in place and the caller
			// carries on.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Saves first, then reloads, so the held instance is the persisted state rather than the
	 * caller's copy. The setter then notifies listeners. If update throws, nothing is reloaded and
	 * the held dto stays unchanged.
	 */
	public void updateSalestax(IDto salestax) throws DtoServiceException{
		((IDTOService) dtoServices
				.get("salestax")).update((SalesTaxDto) salestax);
		SalesTaxDto dto = (SalesTaxDto) ((IDTOService) dtoServices
				.get("salestax")).reload((SalesTaxDto) salestax);
		setSalestax(dto);
	}

	/**
	 * Replaces the held dto with a fresh copy from the service and notifies listeners, even when
	 * nothing changed.
	 */
	public void reloadSalestax(IDto salestax) throws DtoServiceException{
		SalesTaxDto dto = (SalesTaxDto) ((IDTOService) dtoServices
				.get("salestax")).reload((SalesTaxDto) salestax);
		setSalestax(dto);
	}

	/**
	 * Deletes through the service only. The held field keeps its reference and no property change
	 * is fired.
	 */
	public void deleteSalestax(IDto salestax) throws DtoServiceException{
		((IDTOService) dtoServices
				.get("salestax")).delete((SalesTaxDto) salestax);
	}

// "currencydto"

	public IDto getCurrencydto() {
		return currencydto;
	}

	/**
	 * Unlike the name and symbol getters, this has no null check, so it needs a currency dto to be
	 * set.
	 */
	public String getCurrencydtoId() {
		return currencydto.getId();
	}

	public String getCurrencydtoName() {
		if (currencydto != null) {
			return currencydto.getName();
		}
		return null;
	}

	public void setCurrencydtoName(String name) {
		if (currencydto != null) {
			currencydto.setName(name);
		} else {
			log.debug("currencydtoService is null!");
		}

	}

	public String getCurrencydtoSymbol() {
		if (currencydto != null) {
			return currencydto.getSymbol();
		}
		return null;
	}

	public void setCurrencydtoSymbol(String symbol) {
		if (currencydto != null) {
			currencydto.setSymbol(symbol);
		} else {
			log.debug("currencydtoService is null!");
		}

	}

	/**
	 * Works on the held dto directly, with no null check. The argument must be an MstoreDto.
	 */
	public void addToCurrencydtoStores(IDto stores) {
		currencydto.addToStores((MstoreDto) stores);
	}

	public void removeFromCurrencydtoStores(IDto stores) {
		currencydto.removeFromStores((MstoreDto) stores);
	}

	/**
	 * Raises the "onlocCurrencyInSelection" trigger before the field is replaced and before any
	 * property change is sent. Anything that processEvent reads synchronously from this object
	 * therefore still sees the previous currency.
	 */
	public void setCurrencydto(final IDto currencydto) {
		// The trigger fires only when a state machine is attached and the value really changes.
		// Null to null does not fire, and neither does a new dto equal to the held one. Null to a
		// dto, a dto to null, and one dto to an unequal one all fire.
		if (statemachine != null && (this.currencydto != null || currencydto != null)
				&& (this.currencydto == null || !this.currencydto
						.equals((CurrencyDto) currencydto))) {
			statemachine.processEvent(statemachine, new MessageEvent(
					MessageEvent.EventType.TRIGGER, "onlocCurrencyInSelection"));
		}

		log.debug(
				"firePropertyChange(\"currencydto\",{},{}",
				this.currencydto,
				(CurrencyDto) currencydto);
		// The old value is read before the assignment so the change event carries both sides.
		final CurrencyDto old = this.currencydto;
		this.currencydto = (CurrencyDto) currencydto;

		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("currencydto", old, currencydto);
				log.debug(
						"firePropertyChange(\"currencydto\",{},{} - done ",
						old,
						currencydto);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Like updateSalestax, this saves and then reloads. Because it ends in setCurrencydto, it can
	 * also raise the selection trigger when the reloaded dto is not equal to the held one.
	 */
	public void updateCurrencydto(IDto currencydto) throws DtoServiceException{
		((IDTOService) dtoServices
				.get("currencydto")).update((CurrencyDto) currencydto);
		CurrencyDto dto = (CurrencyDto) ((IDTOService) dtoServices
				.get("currencydto")).reload((CurrencyDto) currencydto);
		setCurrencydto(dto);
	}

	public void reloadCurrencydto(IDto currencydto) throws DtoServiceException{
		CurrencyDto dto = (CurrencyDto) ((IDTOService) dtoServices
				.get("currencydto")).reload((CurrencyDto) currencydto);
		setCurrencydto(dto);
	}

	public void deleteCurrencydto(IDto currencydto) throws DtoServiceException{
		((IDTOService) dtoServices
				.get("currencydto")).delete((CurrencyDto) currencydto);
	}

// "loccurrency"

	public IDto getLoccurrency() {
		return loccurrency;
	}

	/**
	 * Needs a held loccurrency, since there is no null check here.
	 */
	public String getLoccurrencyId() {
		return loccurrency.getId();
	}

	public String getLoccurrencyName() {
		if (loccurrency != null) {
			return loccurrency.getName();
		}
		return null;
	}

	public void setLoccurrencyName(String name) {
		if (loccurrency != null) {
			loccurrency.setName(name);
		} else {
			log.debug("loccurrencyService is null!");
		}

	}

	public String getLoccurrencySymbol() {
		if (loccurrency != null) {
			return loccurrency.getSymbol();
		}
		return null;
	}

	public void setLoccurrencySymbol(String symbol) {
		if (loccurrency != null) {
			loccurrency.setSymbol(symbol);
		} else {
			log.debug("loccurrencyService is null!");
		}

	}

	public void addToLoccurrencyStores(IDto stores) {
		loccurrency.addToStores((MstoreDto) stores);
	}

	public void removeFromLoccurrencyStores(IDto stores) {
		loccurrency.removeFromStores((MstoreDto) stores);
	}

	/**
	 * Unlike setCurrencydto, this setter raises no state machine event. It only notifies property
	 * listeners.
	 */
	public void setLoccurrency(final IDto loccurrency) {
		log.debug(
				"firePropertyChange(\"loccurrency\",{},{}",
				this.loccurrency,
				(CurrencyDto) loccurrency);
		final CurrencyDto old = this.loccurrency;
		this.loccurrency = (CurrencyDto) loccurrency;

		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("loccurrency", old, loccurrency);
				log.debug(
						"firePropertyChange(\"loccurrency\",{},{} - done ",
						old,
						loccurrency);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	public void updateLoccurrency(IDto loccurrency) throws DtoServiceException{
		((IDTOService) dtoServices
				.get("loccurrency")).update((CurrencyDto) loccurrency);
		CurrencyDto dto = (CurrencyDto) ((IDTOService) dtoServices
				.get("loccurrency")).reload((CurrencyDto) loccurrency);
		setLoccurrency(dto);
	}

	public void reloadLoccurrency(IDto loccurrency) throws DtoServiceException{
		CurrencyDto dto = (CurrencyDto) ((IDTOService) dtoServices
				.get("loccurrency")).reload((CurrencyDto) loccurrency);
		setLoccurrency(dto);
	}

	public void deleteLoccurrency(IDto loccurrency) throws DtoServiceException{
		((IDTOService) dtoServices
				.get("loccurrency")).delete((CurrencyDto) loccurrency);
	}

// "country"

	public IDto getCountry() {
		return country;
	}

	/**
	 * Needs a held country, since there is no null check here.
	 */
	public String getCountryId() {
		return country.getId();
	}

	public String getCountryName() {
		if (country != null) {
			return country.getName();
		}
		return null;
	}

	public void setCountryName(String name) {
		if (country != null) {
			country.setName(name);
		} else {
			log.debug("countryService is null!");
		}

	}

	public String getCountryIsoCode() {
		if (country != null) {
			return country.getIsoCode();
		}
		return null;
	}

	public void setCountryIsoCode(String isoCode) {
		if (country != null) {
			country.setIsoCode(isoCode);
		} else {
			log.debug("countryService is null!");
		}

	}

	/**
	 * The argument must be a SalesTaxDto. The held country must not be null.
	 */
	public void addToCountryRates(IDto rates) {
		country.addToRates((SalesTaxDto) rates);
	}

	public void removeFromCountryRates(IDto rates) {
		country.removeFromRates((SalesTaxDto) rates);
	}

	public void setCountry(final IDto country) {
		log.debug(
				"firePropertyChange(\"country\",{},{}",
				this.country,
				(CountryDto) country);
		final CountryDto old = this.country;
		this.country = (CountryDto) country;

		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("country", old, country);
				log.debug(
						"firePropertyChange(\"country\",{},{} - done ",
						old,
						country);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	public void updateCountry(IDto country) throws DtoServiceException{
		((IDTOService) dtoServices
				.get("country")).update((CountryDto) country);
		CountryDto dto = (CountryDto) ((IDTOService) dtoServices
				.get("country")).reload((CountryDto) country);
		setCountry(dto);
	}

	public void reloadCountry(IDto country) throws DtoServiceException{
		CountryDto dto = (CountryDto) ((IDTOService) dtoServices
				.get("country")).reload((CountryDto) country);
		setCountry(dto);
	}

	public void deleteCountry(IDto country) throws DtoServiceException{
		((IDTOService) dtoServices
				.get("country")).delete((CountryDto) country);
	}

// "productclass"

	public IDto getProductclass() {
		return productclass;
	}

	/**
	 * Needs a held product class, since there is no null check here.
	 */
	public String getProductclassId() {
		return productclass.getId();
	}

	public String getProductclassProduct_subcategory() {
		if (productclass != null) {
			return productclass.getProduct_subcategory();
		}
		return null;
	}

	public void setProductclassProduct_subcategory(String product_subcategory) {
		if (productclass != null) {
			productclass.setProduct_subcategory(product_subcategory);
		} else {
			log.debug("productclassService is null!");
		}

	}

	public String getProductclassProduct_category() {
		if (productclass != null) {
			return productclass.getProduct_category();
		}
		return null;
	}

	public void setProductclassProduct_category(String product_category) {
		if (productclass != null) {
			productclass.setProduct_category(product_category);
		} else {
			log.debug("productclassService is null!");
		}

	}

	public String getProductclassProduct_department() {
		if (productclass != null) {
			return productclass.getProduct_department();
		}
		return null;
	}

	public void setProductclassProduct_department(String product_department) {
		if (productclass != null) {
			productclass.setProduct_department(product_department);
		} else {
			log.debug("productclassService is null!");
		}

	}

	public String getProductclassAbreviation_department() {
		if (productclass != null) {
			return productclass.getAbreviation_department();
		}
		return null;
	}

	public void setProductclassAbreviation_department(
			String abreviation_department) {
		if (productclass != null) {
			productclass.setAbreviation_department(abreviation_department);
		} else {
			log.debug("productclassService is null!");
		}

	}

	public String getProductclassProduct_family() {
		if (productclass != null) {
			return productclass.getProduct_family();
		}
		return null;
	}

	public void setProductclassProduct_family(String product_family) {
		if (productclass != null) {
			productclass.setProduct_family(product_family);
		} else {
			log.debug("productclassService is null!");
		}

	}

	/**
	 * The argument must be an MproductDto. The held product class must not be null.
	 */
	public void addToProductclassProducts(IDto products) {
		productclass.addToProducts((MproductDto) products);
	}

	public void removeFromProductclassProducts(IDto products) {
		productclass.removeFromProducts((MproductDto) products);
	}

	public String getProductclassPluLabel() {
		if (productclass != null) {
			return productclass.getPluLabel();
		}
		return null;
	}

	public void setProductclassPluLabel(String pluLabel) {
		if (productclass != null) {
			productclass.setPluLabel(pluLabel);
		} else {
			log.debug("productclassService is null!");
		}

	}

	/**
	 * Returns 0 when no product class is held, which cannot be told apart from a stored ordering
	 * of 0.
	 */
	public int getProductclassOrdering() {
		if (productclass != null) {
			return productclass.getOrdering();
		}
		return 0;
	}

	public void setProductclassOrdering(int ordering) {
		if (productclass != null) {
			productclass.setOrdering(ordering);
		} else {
			log.debug("productclassService is null!");
		}

	}

	/**
	 * Returns 0 when no product class is held, the same as a stored plu of 0.
	 */
	public int getProductclassPlu() {
		if (productclass != null) {
			return productclass.getPlu();
		}
		return 0;
	}

	public void setProductclassPlu(int plu) {
		if (productclass != null) {
			productclass.setPlu(plu);
		} else {
			log.debug("productclassService is null!");
		}

	}

	public String getProductclassSname() {
		if (productclass != null) {
			return productclass.getSname();
		}
		return null;
	}

	public void setProductclassSname(String sname) {
		if (productclass != null) {
			productclass.setSname(sname);
		} else {
			log.debug("productclassService is null!");
		}

	}

	/**
	 * The argument must be an Mproduct_classDto or null. Setting null is allowed and clears the
	 * slot, after which the getters fall back to null or 0.
	 */
	public void setProductclass(final IDto productclass) {
		log.debug(
				"firePropertyChange(\"productclass\",{},{}",
				this.productclass,
				(Mproduct_classDto) productclass);
		final Mproduct_classDto old = this.productclass;
		this.productclass = (Mproduct_classDto) productclass;

		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("productclass", old, productclass);
				log.debug(
						"firePropertyChange(\"productclass\",{},{} - done ",
						old,
						productclass);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Saves and then reloads under the "productclass" service key, so the held dto and listeners
	 * see the stored state.
	 */
	public void updateProductclass(IDto productclass) throws DtoServiceException{
		((IDTOService) dtoServices
				.get("productclass")).update((Mproduct_classDto) productclass);
		Mproduct_classDto dto = (Mproduct_classDto) ((IDTOService) dtoServices
				.get("productclass")).reload((Mproduct_classDto) productclass);
		setProductclass(dto);
	}

	public void reloadProductclass(IDto productclass) throws DtoServiceException{
		Mproduct_classDto dto = (Mproduct_classDto) ((IDTOService) dtoServices
				.get("productclass")).reload((Mproduct_classDto) productclass);
		setProductclass(dto);
	}

	public void deleteProductclass(IDto productclass) throws DtoServiceException{
		((IDTOService) dtoServices
				.get("productclass")).delete((Mproduct_classDto) productclass);
	}

// "customer"

	public IDto getCustomer() {
		return customer;
	}

	/**
	 * Needs a held customer, since there is no null check here.
	 */
	public String getCustomerId() {
		return customer.getId();
	}

	/**
	 * Returns 0 when no customer is held, the same as an account number of 0.
	 */
	public long getCustomerAccount_num() {
		if (customer != null) {
			return customer.getAccount_num();
		}
		return 0;
	}

	/**
	 * With no customer held, the number is dropped and only a debug line is written.
	 */
	public void setCustomerAccount_num(long account_num) {
		if (customer != null) {
			customer.setAccount_num(account_num);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerFullname() {
		if (customer != null) {
			return customer.getFullname();
		}
		return null;
	}

	public void setCustomerFullname(String fullname) {
		if (customer != null) {
			customer.setFullname(fullname);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerFname() {
		if (customer != null) {
			return customer.getFname();
		}
		return null;
	}

	public void setCustomerFname(String fname) {
		if (customer != null) {
			customer.setFname(fname);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerLname() {
		if (customer != null) {
			return customer.getLname();
		}
		return null;
	}

	public void setCustomerLname(String lname) {
		if (customer != null) {
			customer.setLname(lname);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerAddress1() {
		if (customer != null) {
			return customer.getAddress1();
		}
		return null;
	}

	public void setCustomerAddress1(String address1) {
		if (customer != null) {
			customer.setAddress1(address1);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerPostal_code() {
		if (customer != null) {
			return customer.getPostal_code();
		}
		return null;
	}

	public void setCustomerPostal_code(String postal_code) {
		if (customer != null) {
			customer.setPostal_code(postal_code);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerCity() {
		if (customer != null) {
			return customer.getCity();
		}
		return null;
	}

	public void setCustomerCity(String city) {
		if (customer != null) {
			customer.setCity(city);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerState_province() {
		if (customer != null) {
			return customer.getState_province();
		}
		return null;
	}

	public void setCustomerState_province(String state_province) {
		if (customer != null) {
			customer.setState_province(state_province);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerCountry() {
		if (customer != null) {
			return customer.getCountry();
		}
		return null;
	}

	public void setCustomerCountry(String country) {
		if (customer != null) {
			customer.setCountry(country);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerPhone1() {
		if (customer != null) {
			return customer.getPhone1();
		}
		return null;
	}

	public void setCustomerPhone1(String phone1) {
		if (customer != null) {
			customer.setPhone1(phone1);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerPhone2() {
		if (customer != null) {
			return customer.getPhone2();
		}
		return null;
	}

	public void setCustomerPhone2(String phone2) {
		if (customer != null) {
			customer.setPhone2(phone2);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerFax() {
		if (customer != null) {
			return customer.getFax();
		}
		return null;
	}

	public void setCustomerFax(String fax) {
		if (customer != null) {
			customer.setFax(fax);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerBank() {
		if (customer != null) {
			return customer.getBank();
		}
		return null;
	}

	public void setCustomerBank(String bank) {
		if (customer != null) {
			customer.setBank(bank);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerBic() {
		if (customer != null) {
			return customer.getBic();
		}
		return null;
	}

	public void setCustomerBic(String bic) {
		if (customer != null) {
			customer.setBic(bic);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerBlz() {
		if (customer != null) {
			return customer.getBlz();
		}
		return null;
	}

	public void setCustomerBlz(String blz) {
		if (customer != null) {
			customer.setBlz(blz);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerIban() {
		if (customer != null) {
			return customer.getIban();
		}
		return null;
	}

	public void setCustomerIban(String iban) {
		if (customer != null) {
			customer.setIban(iban);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerKonto() {
		if (customer != null) {
			return customer.getKonto();
		}
		return null;
	}

	public void setCustomerKonto(String konto) {
		if (customer != null) {
			customer.setKonto(konto);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerBearbeiter() {
		if (customer != null) {
			return customer.getBearbeiter();
		}
		return null;
	}

	public void setCustomerBearbeiter(String bearbeiter) {
		if (customer != null) {
			customer.setBearbeiter(bearbeiter);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerUstid() {
		if (customer != null) {
			return customer.getUstid();
		}
		return null;
	}

	public void setCustomerUstid(String ustid) {
		if (customer != null) {
			customer.setUstid(ustid);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerHrb() {
		if (customer != null) {
			return customer.getHrb();
		}
		return null;
	}

	public void setCustomerHrb(String hrb) {
		if (customer != null) {
			customer.setHrb(hrb);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerExternalAccount() {
		if (customer != null) {
			return customer.getExternalAccount();
		}
		return null;
	}

	public void setCustomerExternalAccount(String externalAccount) {
		if (customer != null) {
			customer.setExternalAccount(externalAccount);
		} else {
			log.debug("customerService is null!");
		}

	}

	/**
	 * Boolean.FALSE is unboxed, so a missing customer reads as false, the same as a stored false.
	 */
	public boolean getCustomerDelayedBilling() {
		if (customer != null) {
			return customer.getDelayedBilling();
		}
		return Boolean.FALSE;
	}

	public void setCustomerDelayedBilling(boolean delayedBilling) {
		if (customer != null) {
			customer.setDelayedBilling(delayedBilling);
		} else {
			log.debug("customerService is null!");
		}

	}

	/**
	 * A missing customer reads as false here too.
	 */
	public boolean getCustomerDirectDebiting() {
		if (customer != null) {
			return customer.getDirectDebiting();
		}
		return Boolean.FALSE;
	}

	public void setCustomerDirectDebiting(boolean directDebiting) {
		if (customer != null) {
			customer.setDirectDebiting(directDebiting);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerGracePeriod() {
		if (customer != null) {
			return customer.getGracePeriod();
		}
		return null;
	}

	public void setCustomerGracePeriod(String gracePeriod) {
		if (customer != null) {
			customer.setGracePeriod(gracePeriod);
		} else {
			log.debug("customerService is null!");
		}

	}

}
