package net.pelnono.app.pos.common.order.statemachines.order;
import java.util.Date;
import net.pelnono.app.pos.common.dtos.CountryDto;
import net.pelnono.app.pos.common.dtos.GroupRebateDto;
import net.pelnono.app.pos.common.dtos.LicenceFeeDto;
import net.pelnono.app.pos.common.dtos.MaddressDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.MpayFreeRebateDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the current licence fee, lead rebate, pay-free rebate, sales tax and store DTOs and
 * exposes their fields as flat getters and setters. Only replacing a whole DTO through its setX
 * method fires a property change. Writing a single field goes straight into the held DTO and fires
 * nothing here.
 */
public class  DataControl extends AbstractDataProvider {
	/**
	 * All debug output from this class goes to this named logger category, so that is the name to
	 * configure in order to see the dropped-write messages.
	 */
	private Logger log = LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.common.order.statemachines.order.DataControl");
	
	/*
	 * LicenceFeeAbsolut in dataProviderPart 
	 */
	public void setLicenceFeeAbsolut(boolean absolut) {
		// With no licence fee set the value is dropped, and only a debug line records it.
		if (licenceFee != null){
			licenceFee.setAbsolut(absolut);
		} else {
			log.debug("licenceFeeService is null!");
		}
	}
	
	/*
	 * LicenceFeePrice in dataProviderPart 
	 */
	public boolean getLicenceFeePrice() {
		// With no licence fee set this returns false, which callers cannot tell apart from a
		// stored false.
		if (licenceFee != null){
			return licenceFee.getPrice();
		}
		return Boolean.FALSE;
	}
	public void setLicenceFeePrice(boolean price) {
		if (licenceFee != null){
			licenceFee.setPrice(price);
		} else {
			log.debug("licenceFeeService is null!");
		}
	}
	
	/*
	 * LicenceFee in dataProviderPart 
	 */
	private LicenceFeeDto licenceFee;
	public void setLicenceFee(IDto licenceFee) {
        log.debug("firePropertyChange(\"licenceFee\",{},{}", this.licenceFee,(LicenceFeeDto) licenceFee);
		// The old value is read before the assignment in the third argument runs, so listeners get
		// the previous and the new DTO. The field is already updated when they are called. A DTO
		// of any other type fails the cast with a ClassCastException before anything is assigned.
		pcs.firePropertyChange("licenceFee", this.licenceFee,
				this.licenceFee = (LicenceFeeDto) licenceFee);
	}
    
	/**
	 * The order matters: update persists the caller's DTO, then reload fetches the stored state,
	 * and only that reloaded DTO becomes the held value. Listeners therefore see what the service
	 * stored, not the object passed in. The service must be registered in dtoServices under the
	 * key "licenceFee".
	 */
	public void updateLicenceFee(IDto licenceFee) {
		((IDTOService<LicenceFeeDto>) dtoServices.get("licenceFee"))
			.update((LicenceFeeDto) licenceFee);

		LicenceFeeDto dto = 
			((IDTOService<LicenceFeeDto>) dtoServices.get("licenceFee"))
			.reload((LicenceFeeDto) licenceFee);

		setLicenceFee(dto);
	}
	
	/**
	 * Replaces the held DTO with a freshly loaded copy and fires a change, even when nothing was
	 * modified.
	 */
	public void reloadLicenceFee(IDto licenceFee) {
		LicenceFeeDto dto = 
			((IDTOService<LicenceFeeDto>) dtoServices.get("licenceFee"))
			.reload((LicenceFeeDto) licenceFee);

		setLicenceFee(dto);
	}
	
	/**
	 * Deletes through the service only. The held field and any listeners are left as they were, so
	 * a deleted DTO stays in place until setLicenceFee is called.
	 */
	public void deleteLicenceFee(IDto licenceFee) {
		((IDTOService<LicenceFeeDto>) dtoServices.get("licenceFee"))
			.delete((LicenceFeeDto) licenceFee);
	}
	
	/*
	 * Leadrebate in dataProviderPart 
	 */
	private GroupRebateDto leadrebate;
	public IDto getLeadrebate() {
		return leadrebate;
	}
	/**
	 * Needs a lead rebate to be set first, because the id is read without a null check.
	 */
	public String getLeadrebateId() {
		return leadrebate.getId();
	}
	/**
	 * Returns 0.0 when no lead rebate is set, so an unset rebate reads the same as a zero
	 * quantity.
	 */
	public double getLeadrebateQuantity() {
		if (leadrebate != null){
			return leadrebate.getQuantity();
		}
		return 0.0;
	}
	public void setLeadrebateQuantity(double quantity) {
		if (leadrebate != null){
			leadrebate.setQuantity(quantity);
		} else {
			log.debug("leadrebateService is null!");
		}
	}
	/**
	 * Returns null both when no lead rebate is set and when the stored date is null.
	 */
	public Date getLeadrebateValid_from() {
		if (leadrebate != null){
			return leadrebate.getValid_from();
		}
		return null;
	}
	public void setLeadrebateValid_from(Date valid_from) {
		if (leadrebate != null){
			leadrebate.setValid_from(valid_from);
		} else {
			log.debug("leadrebateService is null!");
		}
	}
	public Date getLeadrebateValid_to() {
		if (leadrebate != null){
			return leadrebate.getValid_to();
		}
		return null;
	}
	public void setLeadrebateValid_to(Date valid_to) {
		if (leadrebate != null){
			leadrebate.setValid_to(valid_to);
		} else {
			log.debug("leadrebateService is null!");
		}
	}
	public double getLeadrebateRebate() {
		if (leadrebate != null){
			return leadrebate.getRebate();
		}
		return 0.0;
	}
	public void setLeadrebateRebate(double rebate) {
		if (leadrebate != null){
			leadrebate.setRebate(rebate);
		} else {
			log.debug("leadrebateService is null!");
		}
	}
	/**
	 * Same replace-and-notify rule as setLicenceFee, with the property name "leadrebate".
	 */
	public void setLeadrebate(IDto leadrebate) {
        log.debug("firePropertyChange(\"leadrebate\",{},{}", this.leadrebate,(GroupRebateDto) leadrebate);
		pcs.firePropertyChange("leadrebate", this.leadrebate,
				this.leadrebate = (GroupRebateDto) leadrebate);
	}
    
	/**
	 * Update, then reload, then set, as in updateLicenceFee. The service key is "leadrebate".
	 */
	public void updateLeadrebate(IDto leadrebate) {
		((IDTOService<GroupRebateDto>) dtoServices.get("leadrebate"))
			.update((GroupRebateDto) leadrebate);

		GroupRebateDto dto = 
			((IDTOService<GroupRebateDto>) dtoServices.get("leadrebate"))
			.reload((GroupRebateDto) leadrebate);

		setLeadrebate(dto);
	}
	
	public void reloadLeadrebate(IDto leadrebate) {
		GroupRebateDto dto = 
			((IDTOService<GroupRebateDto>) dtoServices.get("leadrebate"))
			.reload((GroupRebateDto) leadrebate);

		setLeadrebate(dto);
	}
	
	/**
	 * Leaves the held lead rebate in place, as deleteLicenceFee does.
	 */
	public void deleteLeadrebate(IDto leadrebate) {
		((IDTOService<GroupRebateDto>) dtoServices.get("leadrebate"))
			.delete((GroupRebateDto) leadrebate);
	}
	
	/*
	 * Mpayfreerebate in dataProviderPart 
	 */
	private MpayFreeRebateDto mpayfreerebate;
	public IDto getMpayfreerebate() {
		return mpayfreerebate;
	}
	/**
	 * Needs a pay-free rebate to be set first, because the id is read without a null check.
	 */
	public String getMpayfreerebateId() {
		return mpayfreerebate.getId();
	}
	public String getMpayfreerebatePrice_id() {
		if (mpayfreerebate != null){
			return mpayfreerebate.getPrice_id();
		}
		return null;
	}
	public void setMpayfreerebatePrice_id(String price_id) {
		if (mpayfreerebate != null){
			mpayfreerebate.setPrice_id(price_id);
		} else {
			log.debug("mpayfreerebateService is null!");
		}
	}
	public double getMpayfreerebatePay() {
		if (mpayfreerebate != null){
			return mpayfreerebate.getPay();
		}
		return 0.0;
	}
	public void setMpayfreerebatePay(double pay) {
		if (mpayfreerebate != null){
			mpayfreerebate.setPay(pay);
		} else {
			log.debug("mpayfreerebateService is null!");
		}
	}
	public double getMpayfreerebateFree() {
		if (mpayfreerebate != null){
			return mpayfreerebate.getFree();
		}
		return 0.0;
	}
	public void setMpayfreerebateFree(double free) {
		if (mpayfreerebate != null){
			mpayfreerebate.setFree(free);
		} else {
			log.debug("mpayfreerebateService is null!");
		}
	}
	/**
	 * Returns 0.0 when nothing is held, the same value as a stored zero ratio.
	 */
	public double getMpayfreerebateRatio() {
		if (mpayfreerebate != null){
			return mpayfreerebate.getRatio();
		}
		return 0.0;
	}
	public void setMpayfreerebateRatio(double ratio) {
		if (mpayfreerebate != null){
			mpayfreerebate.setRatio(ratio);
		} else {
			log.debug("mpayfreerebateService is null!");
		}
	}
	/**
	 * Same replace-and-notify rule as setLicenceFee, with the property name "mpayfreerebate".
	 */
	public void setMpayfreerebate(IDto mpayfreerebate) {
        log.debug("firePropertyChange(\"mpayfreerebate\",{},{}", this.mpayfreerebate,(MpayFreeRebateDto) mpayfreerebate);
		pcs.firePropertyChange("mpayfreerebate", this.mpayfreerebate,
				this.mpayfreerebate = (MpayFreeRebateDto) mpayfreerebate);
	}
    
	/**
	 * Update, then reload, then set. The service key is "mpayfreerebate".
	 */
	public void updateMpayfreerebate(IDto mpayfreerebate) {
		((IDTOService<MpayFreeRebateDto>) dtoServices.get("mpayfreerebate"))
			.update((MpayFreeRebateDto) mpayfreerebate);

		MpayFreeRebateDto dto = 
			((IDTOService<MpayFreeRebateDto>) dtoServices.get("mpayfreerebate"))
			.reload((MpayFreeRebateDto) mpayfreerebate);

		setMpayfreerebate(dto);
	}
	
	public void reloadMpayfreerebate(IDto mpayfreerebate) {
		MpayFreeRebateDto dto = 
			((IDTOService<MpayFreeRebateDto>) dtoServices.get("mpayfreerebate"))
			.reload((MpayFreeRebateDto) mpayfreerebate);

		setMpayfreerebate(dto);
	}
	
	/**
	 * Leaves the held pay-free rebate in place after the delete.
	 */
	public void deleteMpayfreerebate(IDto mpayfreerebate) {
		((IDTOService<MpayFreeRebateDto>) dtoServices.get("mpayfreerebate"))
			.delete((MpayFreeRebateDto) mpayfreerebate);
	}
	
	/*
	 * Salestax in dataProviderPart 
	 */
	private SalesTaxDto salestax;
	public IDto getSalestax() {
		return salestax;
	}
	/**
	 * Needs a sales tax to be set first, because the id is read without a null check.
	 */
	public String getSalestaxId() {
		return salestax.getId();
	}
	/**
	 * Unlike the plain field setters, this has no null guard. A sales tax must be held, and the
	 * argument must be a CountryDto or null.
	 */
	public void setSalestaxCountry(IDto country) {
		salestax.setCountry((CountryDto) country);
			}
	public Date getSalestaxValid_from() {
		if (salestax != null){
			return salestax.getValid_from();
		}
		return null;
	}
	public void setSalestaxValid_from(Date valid_from) {
		if (salestax != null){
			salestax.setValid_from(valid_from);
		} else {
			log.debug("salestaxService is null!");
		}
	}
	/**
	 * Returns 0.0 when no sales tax is held, so an unset tax reads as a zero rate.
	 */
	public double getSalestaxRate() {
		if (salestax != null){
			return salestax.getRate();
		}
		return 0.0;
	}
	public void setSalestaxRate(double rate) {
		if (salestax != null){
			salestax.setRate(rate);
		} else {
			log.debug("salestaxService is null!");
		}
	}
	/**
	 * Returns 0 when no sales tax is held, the same value as a stored zero.
	 */
	public int getSalestaxIdDSFinvK() {
		if (salestax != null){
			return salestax.getIdDSFinvK();
		}
		return 0;
	}
	public void setSalestaxIdDSFinvK(int idDSFinvK) {
		if (salestax != null){
			salestax.setIdDSFinvK(idDSFinvK);
		} else {
			log.debug("salestaxService is null!");
		}
	}
	public String getSalestaxIdRate() {
		if (salestax != null){
			return salestax.getIdRate();
		}
		return null;
	}
	public void setSalestaxIdRate(String idRate) {
		if (salestax != null){
			salestax.setIdRate(idRate);
		} else {
			log.debug("salestaxService is null!");
		}
	}
	public String getSalestaxDescriptn() {
		if (salestax != null){
			return salestax.getDescriptn();
		}
		return null;
	}
	public void setSalestaxDescriptn(String descriptn) {
		if (salestax != null){
			salestax.setDescriptn(descriptn);
		} else {
			log.debug("salestaxService is null!");
		}
	}
	/**
	 * Same replace-and-notify rule as setLicenceFee, with the property name "salestax".
	 */
	public void setSalestax(IDto salestax) {
        log.debug("firePropertyChange(\"salestax\",{},{}", this.salestax,(SalesTaxDto) salestax);
		pcs.firePropertyChange("salestax", this.salestax,
				this.salestax = (SalesTaxDto) salestax);
	}
    
	/**
	 * Update, then reload, then set. The service key is "salestax".
	 */
	public void updateSalestax(IDto salestax) {
		((IDTOService<SalesTaxDto>) dtoServices.get("salestax"))
			.update((SalesTaxDto) salestax);

		SalesTaxDto dto = 
			((IDTOService<SalesTaxDto>) dtoServices.get("salestax"))
			.reload((SalesTaxDto) salestax);

		setSalestax(dto);
	}
	
	public void reloadSalestax(IDto salestax) {
		SalesTaxDto dto = 
			((IDTOService<SalesTaxDto>) dtoServices.get("salestax"))
			.reload((SalesTaxDto) salestax);

		setSalestax(dto);
	}
	
	/**
	 * Leaves the held sales tax in place after the delete.
	 */
	public void deleteSalestax(IDto salestax) {
		((IDTOService<SalesTaxDto>) dtoServices.get("salestax"))
			.delete((SalesTaxDto) salestax);
	}
	
	/*
	 * Mystore in dataProviderPart 
	 */
	private MstoreDto mystore;
	public IDto getMystore() {
		return mystore;
	}
	/**
	 * Needs a store to be set first, because the id is read without a null check.
	 */
	public String getMystoreId() {
		return mystore.getId();
	}
	/**
	 * Returns 0 when no store is held, so callers cannot tell that apart from store number 0.
	 */
	public int getMystoreStore_number() {
		if (mystore != null){
			return mystore.getStore_number();
		}
		return 0;
	}
	public void setMystoreStore_number(int store_number) {
		if (mystore != null){
			mystore.setStore_number(store_number);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_type() {
		if (mystore != null){
			return mystore.getStore_type();
		}
		return null;
	}
	public void setMystoreStore_type(String store_type) {
		if (mystore != null){
			mystore.setStore_type(store_type);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_name() {
		if (mystore != null){
			return mystore.getStore_name();
		}
		return null;
	}
	public void setMystoreStore_name(String store_name) {
		if (mystore != null){
			mystore.setStore_name(store_name);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	/**
	 * This has no null guard, so a store must be held. The argument must be a MaddressDto or null.
	 */
	public void setMystoreAddress(IDto address) {
		mystore.setAddress((MaddressDto) address);
			}
	public String getMystoreStore_street_address() {
		if (mystore != null){
			return mystore.getStore_street_address();
		}
		return null;
	}
	public void setMystoreStore_street_address(String store_street_address) {
		if (mystore != null){
			mystore.setStore_street_address(store_street_address);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_postal_code() {
		if (mystore != null){
			return mystore.getStore_postal_code();
		}
		return null;
	}
	public void setMystoreStore_postal_code(String store_postal_code) {
		if (mystore != null){
			mystore.setStore_postal_code(store_postal_code);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_city() {
		if (mystore != null){
			return mystore.getStore_city();
		}
		return null;
	}
	public void setMystoreStore_city(String store_city) {
		if (mystore != null){
			mystore.setStore_city(store_city);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_state() {
		if (mystore != null){
			return mystore.getStore_state();
		}
		return null;
	}
	public void setMystoreStore_state(String store_state) {
		if (mystore != null){
			mystore.setStore_state(store_state);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_country() {
		if (mystore != null){
			return mystore.getStore_country();
		}
		return null;
	}
	public void setMystoreStore_country(String store_country) {
		if (mystore != null){
			mystore.setStore_country(store_country);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_phone() {
		if (mystore != null){
			return mystore.getStore_phone();
		}
		return null;
	}
	public void setMystoreStore_phone(String store_phone) {
		if (mystore != null){
			mystore.setStore_phone(store_phone);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_fax() {
		if (mystore != null){
			return mystore.getStore_fax();
		}
		return null;
	}
	public void setMystoreStore_fax(String store_fax) {
		if (mystore != null){
			mystore.setStore_fax(store_fax);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_mail() {
		if (mystore != null){
			return mystore.getStore_mail();
		}
		return null;
	}
	public void setMystoreStore_mail(String store_mail) {
		if (mystore != null){
			mystore.setStore_mail(store_mail);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_url() {
		if (mystore != null){
			return mystore.getStore_url();
		}
		return null;
	}
	public void setMystoreStore_url(String store_url) {
		if (mystore != null){
			mystore.setStore_url(store_url);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_manager() {
		if (mystore != null){
			return mystore.getStore_manager();
		}
		return null;
	}
	public void setMystoreStore_manager(String store_manager) {
		if (mystore != null){
			mystore.setStore_manager(store_manager);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_bearbeiter() {
		if (mystore != null){
			return mystore.getStore_bearbeiter();
		}
		return null;
	}
	public void setMystoreStore_bearbeiter(String store_bearbeiter) {
		if (mystore != null){
			mystore.setStore_bearbeiter(store_bearbeiter);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_bank() {
		if (mystore != null){
			return mystore.getStore_bank();
		}
		return null;
	}
	public void setMystoreStore_bank(String store_bank) {
		if (mystore != null){
			mystore.setStore_bank(store_bank);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_bic() {
		if (mystore != null){
			return mystore.getStore_bic();
		}
		return null;
	}
	public void setMystoreStore_bic(String store_bic) {
		if (mystore != null){
			mystore.setStore_bic(store_bic);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_blz() {
		if (mystore != null){
			return mystore.getStore_blz();
		}
		return null;
	}
	public void setMystoreStore_blz(String store_blz) {
		if (mystore != null){
			mystore.setStore_blz(store_blz);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_iban() {
		if (mystore != null){
			return mystore.getStore_iban();
		}
		return null;
	}
	public void setMystoreStore_iban(String store_iban) {
		if (mystore != null){
			mystore.setStore_iban(store_iban);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_konto() {
		if (mystore != null){
			return mystore.getStore_konto();
		}
		return null;
	}
	public void setMystoreStore_konto(String store_konto) {
		if (mystore != null){
			mystore.setStore_konto(store_konto);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreWs_Host() {
		if (mystore != null){
			return mystore.getWs_Host();
		}
		return null;
	}
	public void setMystoreWs_Host(String ws_Host) {
		if (mystore != null){
			mystore.setWs_Host(ws_Host);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	/**
	 * Returns 0 when no store is held, the same value as a stored port 0.
	 */
	public int getMystoreWs_Port() {
		if (mystore != null){
			return mystore.getWs_Port();
		}
		return 0;
	}
	public void setMystoreWs_Port(int ws_Port) {
		if (mystore != null){
			mystore.setWs_Port(ws_Port);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreWs_Service() {
		if (mystore != null){
			return mystore.getWs_Service();
		}
		return null;
	}
	public void setMystoreWs_Service(String ws_Service) {
		if (mystore != null){
			mystore.setWs_Service(ws_Service);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreWs_Separator() {
		if (mystore != null){
			return mystore.getWs_Separator();
		}
		return null;
	}
	public void setMystoreWs_Separator(String ws_Separator) {
		if (mystore != null){
			mystore.setWs_Separator(ws_Separator);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	/**
	 * This has no null guard, so a store must be held. The argument must be an McustomerDto or
	 * null.
	 */
	public void setMystoreCash_customer(IDto cash_customer) {
		mystore.setCash_customer((McustomerDto) cash_customer);
			}
	/**
	 * This has no null guard, so a store must be held. The argument must be an McustomerDto or
	 * null.
	 */
	public void setMystoreCustomer(IDto customer) {
		mystore.setCustomer((McustomerDto) customer);
			}
	/**
	 * Returns 0 when no store is held, the same as a stored zero. The same applies to the other
	 * int store getters.
	 */
	public int getMystoreEarliestAutoSwitchDay() {
		if (mystore != null){
			return mystore.getEarliestAutoSwitchDay();
		}
		return 0;
	}
	public void setMystoreEarliestAutoSwitchDay(int earliestAutoSwitchDay) {
		if (mystore != null){
			mystore.setEarliestAutoSwitchDay(earliestAutoSwitchDay);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public int getMystoreNextDaysEarliestStart() {
		if (mystore != null){
			return mystore.getNextDaysEarliestStart();
		}
		return 0;
	}
	public void setMystoreNextDaysEarliestStart(int nextDaysEarliestStart) {
		if (mystore != null){
			mystore.setNextDaysEarliestStart(nextDaysEarliestStart);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public int getMystorePreviousDaysLatestEnd() {
		if (mystore != null){
			return mystore.getPreviousDaysLatestEnd();
		}
		return 0;
	}
	public void setMystorePreviousDaysLatestEnd(int previousDaysLatestEnd) {
		if (mystore != null){
			mystore.setPreviousDaysLatestEnd(previousDaysLatestEnd);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	/**
	 * Returns false when no store is held. The same holds for every boolean store getter below.
	 */
	public boolean getMystoreBundlePricesScale() {
		if (mystore != null){
			return mystore.getBundlePricesScale();
		}
		return Boolean.FALSE;
	}
	public void setMystoreBundlePricesScale(boolean bundlePricesScale) {
		if (mystore != null){
			mystore.setBundlePricesScale(bundlePricesScale);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public boolean getMystoreRebateScanPerItem() {
		if (mystore != null){
			return mystore.getRebateScanPerItem();
		}
		return Boolean.FALSE;
	}
	public void setMystoreRebateScanPerItem(boolean rebateScanPerItem) {
		if (mystore != null){
			mystore.setRebateScanPerItem(rebateScanPerItem);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public boolean getMystoreCheck_BBD() {
		if (mystore != null){
			return mystore.getCheck_BBD();
		}
		return Boolean.FALSE;
	}
	public void setMystoreCheck_BBD(boolean check_BBD) {
		if (mystore != null){
			mystore.setCheck_BBD(check_BBD);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public boolean getMystoreLicenceConfirmation() {
		if (mystore != null){
			return mystore.getLicenceConfirmation();
		}
		return Boolean.FALSE;
	}
	public void setMystoreLicenceConfirmation(boolean licenceConfirmation) {
		if (mystore != null){
			mystore.setLicenceConfirmation(licenceConfirmation);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public boolean getMystoreExternalArchive() {
		if (mystore != null){
			return mystore.getExternalArchive();
		}
		return Boolean.FALSE;
	}

}
