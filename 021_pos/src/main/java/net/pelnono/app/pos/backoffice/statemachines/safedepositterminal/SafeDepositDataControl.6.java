package net.pelnono.app.pos.backoffice.statemachines.safedepositterminal;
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

/*
 * Accessors and change-notification logic for the sales tax, currency,
 * country, product class and customer data used by the safe deposit terminal.
 */
@SuppressWarnings("all")
public class SafeDepositDataControl extends AbstractDataProvider {

	/** The log. */
	private Logger log = LoggerFactory.getLogger(
			"datacontrol.net.pelnono.app.pos.backoffice.statemachines.safedepositterminal.SafeDepositDataControl");

	/** The salestax. */
	private SalesTaxDto salestax;

	/** The currencydto. */
	private CurrencyDto currencydto;

	/** The loccurrency. */
	private CurrencyDto loccurrency;

	/** The country. */
	private CountryDto country;

	/** The productclass. */
	private Mproduct_classDto productclass;

	/** The customer. */
	private McustomerDto customer;

	/**
	 * Sets the salestax idRate.
	 *
	 * @param idRate
	 *            the new salestax idRate
	 */
	public void setSalestaxIdRate(String idRate) {

		// With no sales tax DTO held, the value is discarded, and only a debug line records it.
		// The log text names a service, but the check is on the held DTO.
		if (salestax != null) {
			salestax.setIdRate(idRate);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	/**
	 * Gets the salestax idRate in.
	 *
	 * @return the salestax idRate in
	 */
	public String getSalestaxIdRateIn() {
		// Null is returned both when no sales tax is held and when the held one has no value, so
		// callers cannot tell the two apart.
		if (salestax != null) {
			return salestax.getIdRateIn();
		}
		return null;
	}

	/**
	 * Sets the salestax idRateIn.
	 *
	 * @param idRateIn
	 *            the new salestax idRateIn
	 */
	public void setSalestaxIdRateIn(String idRateIn) {

		if (salestax != null) {
			salestax.setIdRateIn(idRateIn);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	/**
	 * Gets the salestax idRate out.
	 *
	 * @return the salestax idRate out
	 */
	public String getSalestaxIdRateOut() {
		if (salestax != null) {
			return salestax.getIdRateOut();
		}
		return null;
	}

	/**
	 * Sets the salestax idRateOut.
	 *
	 * @param idRateOut
	 *            the new salestax idRateOut
	 */
	public void setSalestaxIdRateOut(String idRateOut) {

		if (salestax != null) {
			salestax.setIdRateOut(idRateOut);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	/**
	 * Gets the salestax id in.
	 *
	 * @return the salestax id in
	 */
	public String getSalestaxIdIn() {
		if (salestax != null) {
			return salestax.getIdIn();
		}
		return null;
	}

	/**
	 * Sets the salestax idIn.
	 *
	 * @param idIn
	 *            the new salestax idIn
	 */
	public void setSalestaxIdIn(String idIn) {

		if (salestax != null) {
			salestax.setIdIn(idIn);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	/**
	 * Gets the salestax id out.
	 *
	 * @return the salestax id out
	 */
	public String getSalestaxIdOut() {
		if (salestax != null) {
			return salestax.getIdOut();
		}
		return null;
	}

	/**
	 * Sets the salestax idOut.
	 *
	 * @param idOut
	 *            the new salestax idOut
	 */
	public void setSalestaxIdOut(String idOut) {

		if (salestax != null) {
			salestax.setIdOut(idOut);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	/**
	 * Gets the salestax descriptn.
	 *
	 * @return the salestax descriptn
	 */
	public String getSalestaxDescriptn() {
		if (salestax != null) {
			return salestax.getDescriptn();
		}
		return null;
	}

	/**
	 * Sets the salestax descriptn.
	 *
	 * @param descriptn
	 *            the new salestax descriptn
	 */
	public void setSalestaxDescriptn(String descriptn) {

		if (salestax != null) {
			salestax.setDescriptn(descriptn);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	/**
	 * Sets the salestax.
	 *
	 * @param salestax
	 *            the new salestax
	 */
	public void setSalestax(IDto salestax) {
		// The cast throws ClassCastException for any IDto that is not a SalesTaxDto. Null passes
		// the cast and clears the held sales tax.
		log.debug("firePropertyChange(\"salestax\",{},{}", this.salestax, (SalesTaxDto) salestax);
		final SalesTaxDto old = this.salestax;
		// The field is assigned before the notification runs. Listeners that read back through
		// this provider see the new value.
		this.salestax = (SalesTaxDto) salestax;

		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("salestax", old, salestax);
				log.debug("firePropertyChange(\"salestax\",{},{} - done ", old, salestax);
			}
		};
		// Asynchronous notifications are deferred to the queue, and exceptions there are not
		// handled here. Synchronous ones run now, and listener failures are only logged.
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
	 * Update salestax.
	 *
	 * @param salestax
	 *            the salestax
	 * @throws DtoServiceException
	 *             the dto service exception
	 */
	public void updateSalestax(IDto salestax) throws DtoServiceException {
		((IDTOService) dtoServices.get("salestax")).update((SalesTaxDto) salestax);
		// The reloaded DTO, not the argument, becomes the held value and is announced through
		// setSalestax, so holders see the state after the update. If update or reload throws,
		// setSalestax is not reached and the held value and listeners are left unchanged.
		SalesTaxDto dto = (SalesTaxDto) ((IDTOService) dtoServices.get("salestax"))
				.reload((SalesTaxDto) salestax);
		setSalestax(dto);
	}

	/**
	 * Reload salestax.
	 *
	 * @param salestax
	 *            the salestax
	 * @throws DtoServiceException
	 *             the dto service exception
	 */
	public void reloadSalestax(IDto salestax) throws DtoServiceException {
		// This replaces the held value with the reloaded instance and always notifies listeners,
		// including when the content did not change.
		SalesTaxDto dto = (SalesTaxDto) ((IDTOService) dtoServices.get("salestax"))
				.reload((SalesTaxDto) salestax);
		setSalestax(dto);
	}

	/**
	 * Delete salestax.
	 *
	 * @param salestax
	 *            the salestax
	 * @throws DtoServiceException
	 *             the dto service exception
	 */
	public void deleteSalestax(IDto salestax) throws DtoServiceException {
		((IDTOService) dtoServices.get("salestax")).delete((SalesTaxDto) salestax);
	}

	/**
	 * Gets the currencydto.
	 *
	 * @return the currencydto
	 */
	public IDto getCurrencydto() {
		return currencydto;
	}

	/**
	 * Gets the currencydto id.
	 *
	 * @return the currencydto id
	 */
	public String getCurrencydtoId() {
		// There is no null check here, unlike the name and symbol getters. A currency DTO must be
		// set first, or this throws NullPointerException.
		return currencydto.getId();
	}

	/**
	 * Gets the currencydto name.
	 *
	 * @return the currencydto name
	 */
	public String getCurrencydtoName() {
		// Null means either no currency DTO is held or its name is null.
		if (currencydto != null) {
			return currencydto.getName();
		}
		return null;
	}

	/**
	 * Sets the currencydto name.
	 *
	 * @param name
	 *            the new currencydto name
	 */
	public void setCurrencydtoName(String name) {

		// With no currency DTO held, the new name is dropped, and only a debug line records it.
		if (currencydto != null) {
			currencydto.setName(name);
		} else {
			log.debug("currencydtoService is null!");
		}
	}

	/**
	 * Gets the currencydto symbol.
	 *
	 * @return the currencydto symbol
	 */
	public String getCurrencydtoSymbol() {
		if (currencydto != null) {
			return currencydto.getSymbol();
		}
		return null;
	}

	/**
	 * Sets the currencydto symbol.
	 *
	 * @param symbol
	 *            the new currencydto symbol
	 */
	public void setCurrencydtoSymbol(String symbol) {

		if (currencydto != null) {
			currencydto.setSymbol(symbol);
		} else {
			log.debug("currencydtoService is null!");
		}
	}

	public void addToCurrencydtoStores(IDto stores) {
		// A currency DTO must be set. The argument is cast to MstoreDto, so any other IDto throws
		// ClassCastException. No property change is fired for the store list.
		currencydto.addToStores((MstoreDto) stores);
	}

	public void removeFromCurrencydtoStores(IDto stores) {
		// The same preconditions as adding apply: a currency DTO must be held, and the argument
		// must be an MstoreDto.
		currencydto.removeFromStores((MstoreDto) stores);
	}

	/**
	 * Sets the currencydto.
	 *
	 * @param currencydto
	 *            the new currencydto
	 */
	public void setCurrencydto(IDto currencydto) {

		// A state machine trigger fires only if a state machine is attached, at least one of the
		// old and new values is non-null, and the new value is not equal to the held one. Setting
		// null over null, or an equal DTO, sends no trigger, but the property change below still
		// runs. The trigger is sent before the field is reassigned, so this.currencydto still
		// holds the previous value while the event is processed.
		if (statemachine != null && (this.currencydto != null || currencydto != null)
				&& (this.currencydto == null || !this.currencydto.equals((CurrencyDto) currencydto))) {
			statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onlocCurrencyInSelection"));
		}
		log.debug("firePropertyChange(\"currencydto\",{},{}", this.currencydto, (CurrencyDto) currencydto);
		// The previous value is kept in a final local so that the Runnable, which may run later
		// from the queue, reports what was held before this call and not what the field holds when
		// it runs.
		final CurrencyDto old = this.currencydto;
		this.currencydto = (CurrencyDto) currencydto;

		// The Runnable reads the parameter, not the field. A queued notification therefore carries
		// the value passed to this call, even if the field has been set again before the queue is
		// drained.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("currencydto", old, currencydto);
				log.debug("firePropertyChange(\"currencydto\",{},{} - done ", old, currencydto);
			}
		};
		// With fireAsync the notification is only queued, and no exception from it is caught here.
		// In the synchronous path a failing listener is logged as a warning and does not reach the
		// caller. Either way the field has already been reassigned.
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
	 * Update currencydto.
	 *
	 * @param currencydto
	 *            the currencydto
	 * @throws DtoServiceException
	 *             the dto service exception
	 */
	public void updateCurrencydto(IDto currencydto) throws DtoServiceException {
		((IDTOService) dtoServices.get("currencydto")).update((CurrencyDto) currencydto);
		// The reload result goes through setCurrencydto, so an update can also send the state
		// machine trigger when the reloaded DTO is not equal to the one held.
		CurrencyDto dto = (CurrencyDto) ((IDTOService) dtoServices.get("currencydto"))
				.reload((CurrencyDto) currencydto);
		setCurrencydto(dto);
	}

	/**
	 * Reload currencydto.
	 *
	 * @param currencydto
	 *            the currencydto
	 * @throws DtoServiceException
	 *             the dto service exception
	 */
	public void reloadCurrencydto(IDto currencydto) throws DtoServiceException {
		// Reloading passes through setCurrencydto as well, with the same trigger rule as a direct
		// set.
		CurrencyDto dto = (CurrencyDto) ((IDTOService) dtoServices.get("currencydto"))
				.reload((CurrencyDto) currencydto);
		setCurrencydto(dto);
	}

	/**
	 * Delete currencydto.
	 *
	 * @param currencydto
	 *            the currencydto
	 * @throws DtoServiceException
	 *             the dto service exception
	 */
	public void deleteCurrencydto(IDto currencydto) throws DtoServiceException {
		((IDTOService) dtoServices.get("currencydto")).delete((CurrencyDto) currencydto);
	}

	/**
	 * Gets the loccurrency.
	 *
	 * @return the loccurrency
	 */
	public IDto getLoccurrency() {
		return loccurrency;
	}

	/**
	 * Gets the loccurrency id.
	 *
	 * @return the loccurrency id
	 */
	public String getLoccurrencyId() {
		// A local currency must be set first. Without one this throws NullPointerException rather
		// than returning null.
		return loccurrency.getId();
	}

	/**
	 * Gets the loccurrency name.
	 *
	 * @return the loccurrency name
	 */
	public String getLoccurrencyName() {
		if (loccurrency != null) {
			return loccurrency.getName();
		}
		return null;
	}

	/**
	 * Sets the loccurrency name.
	 *
	 * @param name
	 *            the new loccurrency name
	 */
	public void setLoccurrencyName(String name) {

		// With no local currency held, the new name is dropped, and only a debug line records it.
		if (loccurrency != null) {
			loccurrency.setName(name);
		} else {
			log.debug("loccurrencyService is null!");
		}
	}

	/**
	 * Gets the loccurrency symbol.
	 *
	 * @return the loccurrency symbol
	 */
	public String getLoccurrencySymbol() {
		if (loccurrency != null) {
			return loccurrency.getSymbol();
		}
		return null;
	}

	/**
	 * Sets the loccurrency symbol.
	 *
	 * @param symbol
	 *            the new loccurrency symbol
	 */
	public void setLoccurrencySymbol(String symbol) {

		if (loccurrency != null) {
			loccurrency.setSymbol(symbol);
		} else {
			log.debug("loccurrencyService is null!");
		}
	}

	public void addToLoccurrencyStores(IDto stores) {
		// A local currency must be set, and the argument must be an MstoreDto. No notification
		// follows.
		loccurrency.addToStores((MstoreDto) stores);
	}

	public void removeFromLoccurrencyStores(IDto stores) {
		loccurrency.removeFromStores((MstoreDto) stores);
	}

	/**
	 * Sets the loccurrency.
	 *
	 * @param loccurrency
	 *            the new loccurrency
	 */
	public void setLoccurrency(IDto loccurrency) {
		// Unlike setCurrencydto, this setter sends no state machine trigger. It only announces a
		// property change, even though both fields hold a CurrencyDto.
		log.debug("firePropertyChange(\"loccurrency\",{},{}", this.loccurrency, (CurrencyDto) loccurrency);
		final CurrencyDto old = this.loccurrency;
		this.loccurrency = (CurrencyDto) loccurrency;

		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("loccurrency", old, loccurrency);
				log.debug("firePropertyChange(\"loccurrency\",{},{} - done ", old, loccurrency);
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
	 * Update loccurrency.
	 *
	 * @param loccurrency
	 *            the loccurrency
	 * @throws DtoServiceException
	 *             the dto service exception
	 */
	public void updateLoccurrency(IDto loccurrency) throws DtoServiceException {
		((IDTOService) dtoServices.get("loccurrency")).update((CurrencyDto) loccurrency);
		// The service is looked up under the key "loccurrency", separate from "currencydto",
		// although both handle CurrencyDto.
		CurrencyDto dto = (CurrencyDto) ((IDTOService) dtoServices.get("loccurrency"))
				.reload((CurrencyDto) loccurrency);
		setLoccurrency(dto);
	}

	/**
	 * Reload loccurrency.
	 *
	 * @param loccurrency
	 *            the loccurrency
	 * @throws DtoServiceException
	 *             the dto service exception
	 */
	public void reloadLoccurrency(IDto loccurrency) throws DtoServiceException {
		// The reloaded instance replaces the held local currency and is announced without any
		// state machine trigger.
		CurrencyDto dto = (CurrencyDto) ((IDTOService) dtoServices.get("loccurrency"))
				.reload((CurrencyDto) loccurrency);
		setLoccurrency(dto);
	}

	/**
	 * Delete loccurrency.
	 *
	 * @param loccurrency
	 *            the loccurrency
	 * @throws DtoServiceException
	 *             the dto service exception
	 */
	public void deleteLoccurrency(IDto loccurrency) throws DtoServiceException {
		((IDTOService) dtoServices.get("loccurrency")).delete((CurrencyDto) loccurrency);
	}

	/**
	 * Gets the country.
	 *
	 * @return the country
	 */
	public IDto getCountry() {
		return country;
	}

	/**
	 * Gets the country id.
	 *
	 * @return the country id
	 */
	public String getCountryId() {
		// A country must be set first. Without one this throws NullPointerException rather than
		// returning null.
		return country.getId();
	}

	/**
	 * Gets the country name.
	 *
	 * @return the country name
	 */
	public String getCountryName() {
		if (country != null) {
			return country.getName();
		}
		return null;
	}

	/**
	 * Sets the country name.
	 *
	 * @param name
	 *            the new country name
	 */
	public void setCountryName(String name) {

		// With no country held, the new name is dropped, and only a debug line records it.
		if (country != null) {
			country.setName(name);
		} else {
			log.debug("countryService is null!");
		}
	}

	/**
	 * Gets the country isoCode.
	 *
	 * @return the country isoCode
	 */
	public String getCountryIsoCode() {
		if (country != null) {
			return country.getIsoCode();
		}
		return null;
	}

	/**
	 * Sets the country isoCode.
	 *
	 * @param isoCode
	 *            the new country isoCode
	 */
	public void setCountryIsoCode(String isoCode) {

		if (country != null) {
			country.setIsoCode(isoCode);
		} else {
			log.debug("countryService is null!");
		}
	}

	public void addToCountryRates(IDto rates) {
		// A country must be set, and the argument must be a SalesTaxDto. No property change is
		// fired for the rates list.
		country.addToRates((SalesTaxDto) rates);
	}

	public void removeFromCountryRates(IDto rates) {
		country.removeFromRates((SalesTaxDto) rates);
	}

	/**
	 * Sets the country.
	 *
	 * @param country
	 *            the new country
	 */
	public void setCountry(IDto country) {
		// The cast throws ClassCastException for any IDto that is not a CountryDto. Null clears
		// the held country.
		log.debug("firePropertyChange(\"country\",{},{}", this.country, (CountryDto) country);
		final CountryDto old = this.country;
		this.country = (CountryDto) country;

		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("country", old, country);
				log.debug("firePropertyChange(\"country\",{},{} - done ", old, country);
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
	 * Update country.
	 *
	 * @param country
	 *            the country
	 * @throws DtoServiceException
	 *             the dto service exception
	 */
	public void updateCountry(IDto country) throws DtoServiceException {
		((IDTOService) dtoServices.get("country")).update((CountryDto) country);
		// The reloaded country, not the argument, is held and announced. A failed update leaves
		// the held country unchanged.
		CountryDto dto = (CountryDto) ((IDTOService) dtoServices.get("country"))
				.reload((CountryDto) country);
		setCountry(dto);
	}

	/**
	 * Reload country.
	 *
	 * @param country
	 *            the country
	 * @throws DtoServiceException
	 *             the dto service exception
	 */
	public void reloadCountry(IDto country) throws DtoServiceException {
		CountryDto dto = (CountryDto) ((IDTOService) dtoServices.get("country"))
				.reload((CountryDto) country);
		setCountry(dto);
	}

	/**
	 * Delete country.
	 *
	 * @param country
	 *            the country
	 * @throws DtoServiceException
	 *             the dto service exception
	 */
	public void deleteCountry(IDto country) throws DtoServiceException {
		((IDTOService) dtoServices.get("country")).delete((CountryDto) country);
	}

	/**
	 * Gets the productclass.
	 *
	 * @return the productclass
	 */
	public IDto getProductclass() {
		return productclass;
	}

	/**
	 * Gets the productclass id.
	 *
	 * @return the productclass id
	 */
	public String getProductclassId() {
		// A product class must be set first. Without one this throws NullPointerException rather
		// than returning null.
		return productclass.getId();
	}

	/**
	 * Gets the productclass product_subcategory.
	 *
	 * @return the productclass product_subcategory
	 */
	public String getProductclassProduct_subcategory() {
		if (productclass != null) {
			return productclass.getProduct_subcategory();
		}
		return null;
	}

	/**
	 * Sets the productclass product_subcategory.
	 *
	 * @param product_subcategory
	 *            the new productclass product_subcategory
	 */
	public void setProductclassProduct_subcategory(String product_subcategory) {

		// With no product class held, the value is dropped, and only a debug line records it.
		if (productclass != null) {
			productclass.setProduct_subcategory(product_subcategory);
		} else {
			log.debug("productclassService is null!");
		}
	}

	/**
	 * Gets the productclass product_category.
	 *
	 * @return the productclass product_category
	 */
	public String getProductclassProduct_category() {
		if (productclass != null) {
			return productclass.getProduct_category();
		}
		return null;
	}

	/**
	 * Sets the productclass product_category.
	 *
	 * @param product_category
	 *            the new productclass product_category
	 */
	public void setProductclassProduct_category(String product_category) {

		if (productclass != null) {
			productclass.setProduct_category(product_category);
		} else {
			log.debug("productclassService is null!");
		}
	}

	/**
	 * Gets the productclass product_department.
	 *
	 * @return the productclass product_department
	 */
	public String getProductclassProduct_department() {
		if (productclass != null) {
			return productclass.getProduct_department();
		}
		return null;
	}

	/**
	 * Sets the productclass product_department.
	 *
	 * @param product_department
	 *            the new productclass product_department
	 */
	public void setProductclassProduct_department(String product_department) {

		if (productclass != null) {
			productclass.setProduct_department(product_department);
		} else {
			log.debug("productclassService is null!");
		}
	}

	/**
	 * Gets the productclass abreviation_department.
	 *
	 * @return the productclass abreviation_department
	 */
	public String getProductclassAbreviation_department() {
		if (productclass != null) {
			return productclass.getAbreviation_department();
		}
		return null;
	}

	/**
	 * Sets the productclass abreviation_department.
	 *
	 * @param abreviation_department
	 *            the new productclass abreviation_department
	 */
	public void setProductclassAbreviation_department(String abreviation_department) {

		if (productclass != null) {
			productclass.setAbreviation_department(abreviation_department);
		} else {
			log.debug("productclassService is null!");
		}
	}

	/**
	 * Gets the productclass product_family.
	 *
	 * @return the productclass product_family
	 */
	public String getProductclassProduct_family() {
		if (productclass != null) {
			return productclass.getProduct_family();
		}
		return null;
	}

	/**
	 * Sets the productclass product_family.
	 *
	 * @param product_family
	 *            the new productclass product_family
	 */
	public void setProductclassProduct_family(String product_family) {

		if (productclass != null) {
			productclass.setProduct_family(product_family);
		} else {
			log.debug("productclassService is null!");
		}
	}

	public void addToProductclassProducts(IDto products) {
		// A product class must be set, and the argument must be an MproductDto. No notification
		// follows.
		productclass.addToProducts((MproductDto) products);
	}

	public void removeFromProductclassProducts(IDto products) {
		productclass.removeFromProducts((MproductDto) products);
	}

	/**
	 * Gets the productclass pluLabel.
	 *
	 * @return the productclass pluLabel
	 */
	public String getProductclassPluLabel() {
		if (productclass != null) {
			return productclass.getPluLabel();
		}
		return null;
	}

	/**
	 * Sets the productclass pluLabel.
	 *
	 * @param pluLabel
	 *            the new productclass pluLabel
	 */
	public void setProductclassPluLabel(String pluLabel) {

		if (productclass != null) {
			productclass.setPluLabel(pluLabel);
		} else {
			log.debug("productclassService is null!");
		}
	}

	/**
	 * Gets the productclass ordering.
	 *
	 * @return the productclass ordering
	 */
	public int getProductclassOrdering() {
		// This returns 0 when no product class is held, which cannot be told apart from a stored
		// ordering of 0.
		if (productclass != null) {
			return productclass.getOrdering();
		}
		return 0;
	}

	/**
	 * Sets the productclass ordering.
	 *
	 * @param ordering
	 *            the new productclass ordering
	 */
	public void setProductclassOrdering(int ordering) {

		if (productclass != null) {
			productclass.setOrdering(ordering);
		} else {
			log.debug("productclassService is null!");
		}
	}

	/**
	 * Gets the productclass plu.
	 *
	 * @return the productclass plu
	 */
	public int getProductclassPlu() {
		// This returns 0 when no product class is held, which cannot be told apart from a stored
		// plu of 0.
		if (productclass != null) {
			return productclass.getPlu();
		}
		return 0;
	}

	/**
	 * Sets the productclass plu.
	 *
	 * @param plu
	 *            the new productclass plu
	 */
	public void setProductclassPlu(int plu) {

		if (productclass != null) {
			productclass.setPlu(plu);
		} else {
			log.debug("productclassService is null!");
		}
	}

	/**
	 * Gets the productclass sname.
	 *
	 * @return the productclass sname
	 */
	public String getProductclassSname() {
		if (productclass != null) {
			return productclass.getSname();
		}
		return null;
	}

	/**
	 * Sets the productclass sname.
	 *
	 * @param sname
	 *            the new productclass sname
	 */
	public void setProductclassSname(String sname) {

		if (productclass != null) {
			productclass.setSname(sname);
		} else {
			log.debug("productclassService is null!");
		}
	}

	/**
	 * Sets the productclass.
	 *
	 * @param productclass
	 *            the new productclass
	 */
	public void setProductclass(IDto productclass) {
		// The cast throws ClassCastException for any IDto that is not an Mproduct_classDto. Null
		// clears the held product class.
		log.debug("firePropertyChange(\"productclass\",{},{}", this.productclass, (Mproduct_classDto) productclass);
		final Mproduct_classDto old = this.productclass;
		this.productclass = (Mproduct_classDto) productclass;

		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("productclass", old, productclass);
				log.debug("firePropertyChange(\"productclass\",{},{} - done ", old, productclass);
			}
		};
		// The queued or direct notification follows the same rules as for the other held DTOs.
		// Listener failures are logged only in the direct path.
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
	 * Update productclass.
	 *
	 * @param productclass
	 *            the productclass
	 * @throws DtoServiceException
	 *             the dto service exception
	 */
	public void updateProductclass(IDto productclass) throws DtoServiceException {
		((IDTOService) dtoServices.get("productclass")).update((Mproduct_classDto) productclass);
		// The reloaded product class, not the argument, is held and announced. A failed update
		// leaves it unchanged.
		Mproduct_classDto dto = (Mproduct_classDto) ((IDTOService) dtoServices.get("productclass"))
				.reload((Mproduct_classDto) productclass);
		setProductclass(dto);
	}

	/**
	 * Reload productclass.
	 *
	 * @param productclass
	 *            the productclass
	 * @throws DtoServiceException
	 *             the dto service exception
	 */
	public void reloadProductclass(IDto productclass) throws DtoServiceException {
		Mproduct_classDto dto = (Mproduct_classDto) ((IDTOService) dtoServices.get("productclass"))
				.reload((Mproduct_classDto) productclass);
		setProductclass(dto);
	}

	/**
	 * Delete productclass.
	 *
	 * @param productclass
	 *            the productclass
	 * @throws DtoServiceException
	 *             the dto service exception
	 */
	public void deleteProductclass(IDto productclass) throws DtoServiceException {
		((IDTOService) dtoServices.get("productclass")).delete((Mproduct_classDto) productclass);
	}

	/**
	 * Gets the customer.
	 *
	 * @return the customer
	 */
	public IDto getCustomer() {
		return customer;
	}

	/**
	 * Gets the customer id.
	 *
	 * @return the customer id
	 */
	public String getCustomerId() {
		// A customer must be set first. Without one this throws NullPointerException rather than
		// returning null.
		return customer.getId();
	}

	/**
	 * Gets the customer account_num.
	 *
	 * @return the customer account_num
	 */
	public long getCustomerAccount_num() {
		// This returns 0 when no customer is held, which cannot be told apart from a stored
		// account number of 0.
		if (customer != null) {
			return customer.getAccount_num();
		}
		return 0;
	}

	/**
	 * Sets the customer account_num.
	 *
	 * @param account_num
	 *            the new customer account_num
	 */
	public void setCustomerAccount_num(long account_num) {

		// With no customer held, the account number is dropped, and only a debug line records it.
		if (customer != null) {
			customer.setAccount_num(account_num);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Gets the customer fullname.
	 *
	 * @return the customer fullname
	 */
	public String getCustomerFullname() {
		if (customer != null) {
			return customer.getFullname();
		}
		return null;
	}

	/**
	 * Sets the customer fullname.
	 *
	 * @param fullname
	 *            the new customer fullname
	 */
	public void setCustomerFullname(String fullname) {

		if (customer != null) {
			customer.setFullname(fullname);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Gets the customer fname.
	 *
	 * @return the customer fname
	 */
	public String getCustomerFname() {
		if (customer != null) {
			return customer.getFname();
		}
		return null;
	}

	/**
	 * Sets the customer fname.
	 *
	 * @param fname
	 *            the new customer fname
	 */
	public void setCustomerFname(String fname) {

		if (customer != null) {
			customer.setFname(fname);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Gets the customer lname.
	 *
	 * @return the customer lname
	 */
	public String getCustomerLname() {
		if (customer != null) {
			return customer.getLname();
		}
		return null;
	}

	/**
	 * Sets the customer lname.
	 *
	 * @param lname
	 *            the new customer lname
	 */
	public void setCustomerLname(String lname) {

		if (customer != null) {
			customer.setLname(lname);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Gets the customer address1.
	 *
	 * @return the customer address1
	 */
	public String getCustomerAddress1() {
		if (customer != null) {
			return customer.getAddress1();
		}
		return null;
	}

	/**
	 * Sets the customer address1.
	 *
	 * @param address1
	 *            the new customer address1
	 */
	public void setCustomerAddress1(String address1) {

		if (customer != null) {
			customer.setAddress1(address1);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Gets the customer postal_code.
	 *
	 * @return the customer postal_code
	 */
	public String getCustomerPostal_code() {
		if (customer != null) {
			return customer.getPostal_code();
		}
		return null;
	}

	/**
	 * Sets the customer postal_code.
	 *
	 * @param postal_code
	 *            the new customer postal_code
	 */
	public void setCustomerPostal_code(String postal_code) {

		if (customer != null) {
			customer.setPostal_code(postal_code);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Gets the customer city.
	 *
	 * @return the customer city
	 */
	public String getCustomerCity() {
		if (customer != null) {
			return customer.getCity();
		}
		return null;
	}

	/**
	 * Sets the customer city.
	 *
	 * @param city
	 *            the new customer city
	 */
	public void setCustomerCity(String city) {

		if (customer != null) {
			customer.setCity(city);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Gets the customer state_province.
	 *
	 * @return the customer state_province
	 */
	public String getCustomerState_province() {
		if (customer != null) {
			return customer.getState_province();
		}
		return null;
	}

	/**
	 * Sets the customer state_province.
	 *
	 * @param state_province
	 *            the new customer state_province
	 */
	public void setCustomerState_province(String state_province) {

		if (customer != null) {
			customer.setState_province(state_province);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Gets the customer country.
	 *
	 * @return the customer country
	 */
	public String getCustomerCountry() {
		if (customer != null) {
			return customer.getCountry();
		}
		return null;
	}

	/**
	 * Sets the customer country.
	 *
	 * @param country
	 *            the new customer country
	 */
	public void setCustomerCountry(String country) {

		// This sets the customer's country string and is unrelated to the held CountryDto set
		// through setCountry.
		if (customer != null) {
			customer.setCountry(country);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Gets the customer phone1.
	 *
	 * @return the customer phone1
	 */
	public String getCustomerPhone1() {
		if (customer != null) {
			return customer.getPhone1();
		}
		return null;
	}

	/**
	 * Sets the customer phone1.
	 *
	 * @param phone1
	 *            the new customer phone1
	 */
	public void setCustomerPhone1(String phone1) {

		if (customer != null) {
			customer.setPhone1(phone1);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Gets the customer phone2.
	 *
	 * @return the customer phone2
	 */
	public String getCustomerPhone2() {
		if (customer != null) {
			return customer.getPhone2();
		}
		return null;
	}

	/**
	 * Sets the customer phone2.
	 *
	 * @param phone2
	 *            the new customer phone2
	 */
	public void setCustomerPhone2(String phone2) {

		if (customer != null) {
			customer.setPhone2(phone2);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Gets the customer fax.
	 *
	 * @return the customer fax
	 */
	public String getCustomerFax() {
		if (customer != null) {
			return customer.getFax();
		}
		return null;
	}

	/**
	 * Sets the customer fax.
	 *
	 * @param fax
	 *            the new customer fax
	 */
	public void setCustomerFax(String fax) {

		if (customer != null) {
			customer.setFax(fax);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Gets the customer bank.
	 *
	 * @return the customer bank
	 */
	public String getCustomerBank() {
		if (customer != null) {
			return customer.getBank();
		}
		return null;
	}

	/**
	 * Sets the customer bank.
	 *
	 * @param bank
	 *            the new customer bank
	 */
	public void setCustomerBank(String bank) {

		if (customer != null) {
			customer.setBank(bank);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Gets the customer bic.
	 *
	 * @return the customer bic
	 */
	public String getCustomerBic() {
		if (customer != null) {
			return customer.getBic();
		}
		return null;
	}

	/**
	 * Sets the customer bic.
	 *
	 * @param bic
	 *            the new customer bic
	 */
	public void setCustomerBic(String bic) {

		if (customer != null) {
			customer.setBic(bic);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Gets the customer blz.
	 *
	 * @return the customer blz
	 */
	public String getCustomerBlz() {
		if (customer != null) {
			return customer.getBlz();
		}
		return null;
	}

	/**
	 * Sets the customer blz.
	 *
	 * @param blz
	 *            the new customer blz
	 */
	public void setCustomerBlz(String blz) {

		if (customer != null) {
			customer.setBlz(blz);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Gets the customer iban.
	 *
	 * @return the customer iban
	 */
	public String getCustomerIban() {
		if (customer != null) {
			return customer.getIban();
		}
		return null;
	}

	/**
	 * Sets the customer iban.
	 *
	 * @param iban
	 *            the new customer iban
	 */
	public void setCustomerIban(String iban) {

		if (customer != null) {
			customer.setIban(iban);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Gets the customer konto.
	 *
	 * @return the customer konto
	 */
	public String getCustomerKonto() {
		if (customer != null) {
			return customer.getKonto();
		}
		return null;
	}

	/**
	 * Sets the customer konto.
	 *
	 * @param konto
	 *            the new customer konto
	 */
	public void setCustomerKonto(String konto) {

		if (customer != null) {
			customer.setKonto(konto);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Gets the customer bearbeiter.
	 *
	 * @return the customer bearbeiter
	 */
	public String getCustomerBearbeiter() {
		if (customer != null) {
			return customer.getBearbeiter();
		}
		return null;
	}

	/**
	 * Sets the customer bearbeiter.
	 *
	 * @param bearbeiter
	 *            the new customer bearbeiter
	 */
	public void setCustomerBearbeiter(String bearbeiter) {

		if (customer != null) {
			customer.setBearbeiter(bearbeiter);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Gets the customer ustid.
	 *
	 * @return the customer ustid
	 */
	public String getCustomerUstid() {
		if (customer != null) {
			return customer.getUstid();
		}
		return null;
	}

	/**
	 * Sets the customer ustid.
	 *
	 * @param ustid
	 *            the new customer ustid
	 */
	public void setCustomerUstid(String ustid) {

		if (customer != null) {
			customer.setUstid(ustid);
		} else {
			log.debug("customerService is null!");
		}
	}

}
