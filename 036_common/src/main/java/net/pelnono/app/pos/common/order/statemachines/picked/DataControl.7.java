package net.pelnono.app.pos.common.order.statemachines.picked;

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
 * Holds the DTOs the picked state machine works on: licence fee, lead rebate, pay-free rebate,
 * sales tax and the store. While a DTO is unset, its field getters return 0, false or null. An
 * unset DTO therefore reads the same as one holding zero or empty values. Persistence goes through
 * the IDTOService that dtoServices holds under each property name.
 */
public class DataControl extends AbstractDataProvider {
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.order.statemachines.picked.DataControl");
	private LicenceFeeDto licenceFee;
	private GroupRebateDto leadrebate;
	private MpayFreeRebateDto mpayfreerebate;
	private SalesTaxDto salestax;
	private MstoreDto mystore;
	/**
	 * While no licence fee DTO is set, this changes nothing and only writes a debug log. Every
	 * null-guarded setter below behaves the same way for its own DTO.
	 */
	public void setLicenceFeeDeduction(boolean deduction) {
		if (licenceFee != null) {
			licenceFee.setDeduction(deduction);
		} else {
			log.debug("licenceFeeService is null!");
		}
	}
	public boolean getLicenceFeeAbsolute() {
		if (licenceFee != null) {
			return licenceFee.getAbsolute();
		}
		// Boolean.FALSE is unboxed here, so an unset licence fee reads as false.
		return Boolean.FALSE;
	}
	public void setLicenceFeeAbsolute(boolean absolute) {
		if (licenceFee != null) {
			licenceFee.setAbsolute(absolute);
		} else {
			log.debug("licenceFeeService is null!");
		}
	}
	public boolean getLicenceFeeAbsolut() {
		if (licenceFee != null) {
			return licenceFee.getAbsolut();
		}
		return Boolean.FALSE;
	}
	public void setLicenceFeeAbsolut(boolean absolut) {
		if (licenceFee != null) {
			licenceFee.setAbsolut(absolut);
		} else {
			log.debug("licenceFeeService is null!");
		}
	}
	public boolean getLicenceFeePrice() {
		if (licenceFee != null) {
			return licenceFee.getPrice();
		}
		return Boolean.FALSE;
	}
	public void setLicenceFeePrice(boolean price) {
		if (licenceFee != null) {
			licenceFee.setPrice(price);
		} else {
			log.debug("licenceFeeService is null!");
		}
	}
	public void setLicenceFee(IDto licenceFee) {
		// The cast runs here, before the field changes. An IDto of another type throws
		// ClassCastException and leaves the held DTO and its listeners untouched. A null argument
		// passes the cast and clears the field.
		log.debug("firePropertyChange(\"licenceFee\",{},{}", this.licenceFee, (LicenceFeeDto) licenceFee);
		// Java evaluates arguments left to right, so this.licenceFee is read as the old value
		// before the third argument assigns the new one. The event therefore carries the previous
		// DTO and the new one. If this is split into separate statements, the read must stay
		// before the write.
		pcs.firePropertyChange("licenceFee", this.licenceFee, this.licenceFee = (LicenceFeeDto) licenceFee);
	}
	/**
	 * Writes the DTO through the service registered under "licenceFee", then reloads it. The held
	 * field and the listeners then see the stored state, not the object passed in. The update must
	 * come first; a reload before it would return the values stored before this write.
	 */
	public void updateLicenceFee(IDto licenceFee) {
		((IDTOService) dtoServices.get("licenceFee")).update((LicenceFeeDto) licenceFee);
		LicenceFeeDto dto = (LicenceFeeDto) ((IDTOService) dtoServices.get("licenceFee"))
				.reload((LicenceFeeDto) licenceFee);
		setLicenceFee(dto);
	}
	/**
	 * Replaces the held DTO with a freshly loaded copy through setLicenceFee, so listeners are
	 * notified even though nothing was written.
	 */
	public void reloadLicenceFee(IDto licenceFee) {
		LicenceFeeDto dto = (LicenceFeeDto) ((IDTOService) dtoServices.get("licenceFee"))
				.reload((LicenceFeeDto) licenceFee);
		setLicenceFee(dto);
	}
	/**
	 * Deletes only the stored entity. The field keeps its reference to the deleted DTO until
	 * setLicenceFee is called.
	 */
	public void deleteLicenceFee(IDto licenceFee) {
		((IDTOService) dtoServices.get("licenceFee")).delete((LicenceFeeDto) licenceFee);
	}
	public IDto getLeadrebate() {
		return leadrebate;
	}
	/**
	 * Unlike the other lead rebate getters this has no null check, so it throws
	 * NullPointerException while no lead rebate is set.
	 */
	public String getLeadrebateId() {
		return leadrebate.getId();
	}
	/**
	 * Returns 0 while no lead rebate is set; callers cannot tell this from a stored quantity of 0.
	 */
	public double getLeadrebateQuantity() {
		if (leadrebate != null) {
			return leadrebate.getQuantity();
		}
		return 0;
	}
	public void setLeadrebateQuantity(double quantity) {
		if (leadrebate != null) {
			leadrebate.setQuantity(quantity);
		} else {
			log.debug("leadrebateService is null!");
		}
	}
	/**
	 * Returns null while no lead rebate is set, as do the other Date and String getters below.
	 */
	public Date getLeadrebateValid_from() {
		if (leadrebate != null) {
			return leadrebate.getValid_from();
		}
		return null;
	}
	public void setLeadrebateValid_from(Date valid_from) {
		if (leadrebate != null) {
			leadrebate.setValid_from(valid_from);
		} else {
			log.debug("leadrebateService is null!");
		}
	}
	public Date getLeadrebateValid_to() {
		if (leadrebate != null) {
			return leadrebate.getValid_to();
		}
		return null;
	}
	public void setLeadrebateValid_to(Date valid_to) {
		if (leadrebate != null) {
			leadrebate.setValid_to(valid_to);
		} else {
			log.debug("leadrebateService is null!");
		}
	}
	public double getLeadrebateRebate() {
		if (leadrebate != null) {
			return leadrebate.getRebate();
		}
		return 0;
	}
	public void setLeadrebateRebate(double rebate) {
		if (leadrebate != null) {
			leadrebate.setRebate(rebate);
		} else {
			log.debug("leadrebateService is null!");
		}
	}
	public void setLeadrebate(IDto leadrebate) {
		log.debug("firePropertyChange(\"leadrebate\",{},{}", this.leadrebate, (GroupRebateDto) leadrebate);
		// Same old-before-new evaluation as setLicenceFee: the event gets the previous lead
		// rebate, then the field is replaced.
		pcs.firePropertyChange("leadrebate", this.leadrebate, this.leadrebate = (GroupRebateDto) leadrebate);
	}
	/**
	 * Update first, then reload and store the result, in the same order as updateLicenceFee.
	 */
	public void updateLeadrebate(IDto leadrebate) {
		((IDTOService) dtoServices.get("leadrebate")).update((GroupRebateDto) leadrebate);
		GroupRebateDto dto = (GroupRebateDto) ((IDTOService) dtoServices.get("leadrebate"))
				.reload((GroupRebateDto) leadrebate);
		setLeadrebate(dto);
	}
	public void reloadLeadrebate(IDto leadrebate) {
		GroupRebateDto dto = (GroupRebateDto) ((IDTOService) dtoServices.get("leadrebate"))
				.reload((GroupRebateDto) leadrebate);
		setLeadrebate(dto);
	}
	/**
	 * Deletes the stored entity only; the held lead rebate is kept until setLeadrebate is called.
	 */
	public void deleteLeadrebate(IDto leadrebate) {
		((IDTOService) dtoServices.get("leadrebate")).delete((GroupRebateDto) leadrebate);
	}
	public IDto getMpayfreerebate() {
		return mpayfreerebate;
	}
	/**
	 * Has no null check and throws NullPointerException while no pay-free rebate is set.
	 */
	public String getMpayfreerebateId() {
		return mpayfreerebate.getId();
	}
	public String getMpayfreerebatePrice_id() {
		if (mpayfreerebate != null) {
			return mpayfreerebate.getPrice_id();
		}
		return null;
	}
	public void setMpayfreerebatePrice_id(String price_id) {
		if (mpayfreerebate != null) {
			mpayfreerebate.setPrice_id(price_id);
		} else {
			log.debug("mpayfreerebateService is null!");
		}
	}
	public double getMpayfreerebatePay() {
		if (mpayfreerebate != null) {
			return mpayfreerebate.getPay();
		}
		return 0;
	}
	public void setMpayfreerebatePay(double pay) {
		if (mpayfreerebate != null) {
			mpayfreerebate.setPay(pay);
		} else {
			log.debug("mpayfreerebateService is null!");
		}
	}
	public double getMpayfreerebateFree() {
		if (mpayfreerebate != null) {
			return mpayfreerebate.getFree();
		}
		return 0;
	}
	public void setMpayfreerebateFree(double free) {
		if (mpayfreerebate != null) {
			mpayfreerebate.setFree(free);
		} else {
			log.debug("mpayfreerebateService is null!");
		}
	}
	public double getMpayfreerebateRatio() {
		if (mpayfreerebate != null) {
			return mpayfreerebate.getRatio();
		}
		return 0;
	}
	public void setMpayfreerebateRatio(double ratio) {
		if (mpayfreerebate != null) {
			mpayfreerebate.setRatio(ratio);
		} else {
			log.debug("mpayfreerebateService is null!");
		}
	}
	public void setMpayfreerebate(IDto mpayfreerebate) {
		log.debug("firePropertyChange(\"mpayfreerebate\",{},{}", this.mpayfreerebate, (MpayFreeRebateDto) mpayfreerebate);
		// Same old-before-new evaluation as setLicenceFee; a non-MpayFreeRebateDto fails in the
		// log call before the field changes.
		pcs.firePropertyChange("mpayfreerebate", this.mpayfreerebate, this.mpayfreerebate = (MpayFreeRebateDto) mpayfreerebate);
	}
	/**
	 * Update first, then reload and store the result, in the same order as updateLicenceFee.
	 */
	public void updateMpayfreerebate(IDto mpayfreerebate) {
		((IDTOService) dtoServices.get("mpayfreerebate")).update((MpayFreeRebateDto) mpayfreerebate);
		MpayFreeRebateDto dto = (MpayFreeRebateDto) ((IDTOService) dtoServices.get("mpayfreerebate"))
				.reload((MpayFreeRebateDto) mpayfreerebate);
		setMpayfreerebate(dto);
	}
	public void reloadMpayfreerebate(IDto mpayfreerebate) {
		MpayFreeRebateDto dto = (MpayFreeRebateDto) ((IDTOService) dtoServices.get("mpayfreerebate"))
				.reload((MpayFreeRebateDto) mpayfreerebate);
		setMpayfreerebate(dto);
	}
	/**
	 * Deletes the stored entity only; the held pay-free rebate is kept until setMpayfreerebate is
	 * called.
	 */
	public void deleteMpayfreerebate(IDto mpayfreerebate) {
		((IDTOService) dtoServices.get("mpayfreerebate")).delete((MpayFreeRebateDto) mpayfreerebate);
	}
	public IDto getSalestax() {
		return salestax;
	}
	/**
	 * Has no null check and throws NullPointerException while no sales tax is set.
	 */
	public String getSalestaxId() {
		return salestax.getId();
	}
	/**
	 * Has no null check, so a sales tax DTO must already be set. The cast throws
	 * ClassCastException for any IDto that is not a CountryDto.
	 */
	public void setSalestaxCountry(IDto country) {
		salestax.setCountry((CountryDto) country);
	}
	public Date getSalestaxValid_from() {
		if (salestax != null) {
			return salestax.getValid_from();
		}
		return null;
	}
	public void setSalestaxValid_from(Date valid_from) {
		if (salestax != null) {
			salestax.setValid_from(valid_from);
		} else {
			log.debug("salestaxService is null!");
		}
	}
	/**
	 * Returns 0 while no sales tax is set, the same value as a stored rate of 0.
	 */
	public double getSalestaxRate() {
		if (salestax != null) {
			return salestax.getRate();
		}
		return 0;
	}
	public void setSalestaxRate(double rate) {
		if (salestax != null) {
			salestax.setRate(rate);
		} else {
			log.debug("salestaxService is null!");
		}
	}
	public int getSalestaxIdDSFinvK() {
		if (salestax != null) {
			return salestax.getIdDSFinvK();
		}
		return 0;
	}
	public void setSalestaxIdDSFinvK(int idDSFinvK) {
		if (salestax != null) {
			salestax.setIdDSFinvK(idDSFinvK);
		} else {
			log.debug("salestaxService is null!");
		}
	}
	public String getSalestaxIdRate() {
		if (salestax != null) {
			return salestax.getIdRate();
		}
		return null;
	}
	public void setSalestaxIdRate(String idRate) {
		if (salestax != null) {
			salestax.setIdRate(idRate);
		} else {
			log.debug("salestaxService is null!");
		}
	}
	public String getSalestaxDescriptn() {
		if (salestax != null) {
			return salestax.getDescriptn();
		}
		return null;
	}
	public void setSalestaxDescriptn(String descriptn) {
		if (salestax != null) {
			salestax.setDescriptn(descriptn);
		} else {
			log.debug("salestaxService is null!");
		}
	}
	public void setSalestax(IDto salestax) {
		log.debug("firePropertyChange(\"salestax\",{},{}", this.salestax, (SalesTaxDto) salestax);
		// Same old-before-new evaluation as setLicenceFee; a non-SalesTaxDto fails in the log call
		// before the field changes.
		pcs.firePropertyChange("salestax", this.salestax, this.salestax = (SalesTaxDto) salestax);
	}
	/**
	 * Update first, then reload and store the result, in the same order as updateLicenceFee.
	 */
	public void updateSalestax(IDto salestax) {
		((IDTOService) dtoServices.get("salestax")).update((SalesTaxDto) salestax);
		SalesTaxDto dto = (SalesTaxDto) ((IDTOService) dtoServices.get("salestax")).reload((SalesTaxDto) salestax);
		setSalestax(dto);
	}
	public void reloadSalestax(IDto salestax) {
		SalesTaxDto dto = (SalesTaxDto) ((IDTOService) dtoServices.get("salestax")).reload((SalesTaxDto) salestax);
		setSalestax(dto);
	}
	/**
	 * Deletes the stored entity only; the held sales tax is kept until setSalestax is called.
	 */
	public void deleteSalestax(IDto salestax) {
		((IDTOService) dtoServices.get("salestax")).delete((SalesTaxDto) salestax);
	}
	public IDto getMystore() {
		return mystore;
	}
	/**
	 * Has no null check and throws NullPointerException while no store is set.
	 */
	public String getMystoreId() {
		return mystore.getId();
	}
	/**
	 * Returns 0 while no store is set; callers cannot tell this from store number 0.
	 */
	public int getMystoreStore_number() {
		if (mystore != null) {
			return mystore.getStore_number();
		}
		return 0;
	}
	public void setMystoreStore_number(int store_number) {
		if (mystore != null) {
			mystore.setStore_number(store_number);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_type() {
		if (mystore != null) {
			return mystore.getStore_type();
		}
		return null;
	}
	public void setMystoreStore_type(String store_type) {
		if (mystore != null) {
			mystore.setStore_type(store_type);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_name() {
		if (mystore != null) {
			return mystore.getStore_name();
		}
		return null;
	}
	public void setMystoreStore_name(String store_name) {
		if (mystore != null) {
			mystore.setStore_name(store_name);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	/**
	 * Has no null check, so a store must already be set. The argument must be a MaddressDto or
	 * null.
	 */
	public void setMystoreAddress(IDto address) {
		mystore.setAddress((MaddressDto) address);
	}
	public String getMystoreStore_street_address() {
		if (mystore != null) {
			return mystore.getStore_street_address();
		}
		return null;
	}
	public void setMystoreStore_street_address(String store_street_address) {
		if (mystore != null) {
			mystore.setStore_street_address(store_street_address);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_postal_code() {
		if (mystore != null) {
			return mystore.getStore_postal_code();
		}
		return null;
	}
	public void setMystoreStore_postal_code(String store_postal_code) {
		if (mystore != null) {
			mystore.setStore_postal_code(store_postal_code);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_city() {
		if (mystore != null) {
			return mystore.getStore_city();
		}
		return null;
	}
	public void setMystoreStore_city(String store_city) {
		if (mystore != null) {
			mystore.setStore_city(store_city);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_state() {
		if (mystore != null) {
			return mystore.getStore_state();
		}
		return null;
	}
	public void setMystoreStore_state(String store_state) {
		if (mystore != null) {
			mystore.setStore_state(store_state);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_country() {
		if (mystore != null) {
			return mystore.getStore_country();
		}
		return null;
	}
	public void setMystoreStore_country(String store_country) {
		if (mystore != null) {
			mystore.setStore_country(store_country);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_phone() {
		if (mystore != null) {
			return mystore.getStore_phone();
		}
		return null;
	}
	public void setMystoreStore_phone(String store_phone) {
		if (mystore != null) {
			mystore.setStore_phone(store_phone);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_fax() {
		if (mystore != null) {
			return mystore.getStore_fax();
		}
		return null;
	}
	public void setMystoreStore_fax(String store_fax) {
		if (mystore != null) {
			mystore.setStore_fax(store_fax);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_mail() {
		if (mystore != null) {
			return mystore.getStore_mail();
		}
		return null;
	}
	public void setMystoreStore_mail(String store_mail) {
		if (mystore != null) {
			mystore.setStore_mail(store_mail);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_url() {
		if (mystore != null) {
			return mystore.getStore_url();
		}
		return null;
	}
	public void setMystoreStore_url(String store_url) {
		if (mystore != null) {
			mystore.setStore_url(store_url);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_manager() {
		if (mystore != null) {
			return mystore.getStore_manager();
		}
		return null;
	}
	public void setMystoreStore_manager(String store_manager) {
		if (mystore != null) {
			mystore.setStore_manager(store_manager);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_bearbeiter() {
		if (mystore != null) {
			return mystore.getStore_bearbeiter();
		}
		return null;
	}
	public void setMystoreStore_bearbeiter(String store_bearbeiter) {
		if (mystore != null) {
			mystore.setStore_bearbeiter(store_bearbeiter);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_bank() {
		if (mystore != null) {
			return mystore.getStore_bank();
		}
		return null;
	}
	public void setMystoreStore_bank(String store_bank) {
		if (mystore != null) {
			mystore.setStore_bank(store_bank);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_bic() {
		if (mystore != null) {
			return mystore.getStore_bic();
		}
		return null;
	}
	public void setMystoreStore_bic(String store_bic) {
		if (mystore != null) {
			mystore.setStore_bic(store_bic);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_blz() {
		if (mystore != null) {
			return mystore.getStore_blz();
		}
		return null;
	}
	public void setMystoreStore_blz(String store_blz) {
		if (mystore != null) {
			mystore.setStore_blz(store_blz);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_iban() {
		if (mystore != null) {
			return mystore.getStore_iban();
		}
		return null;
	}
	public void setMystoreStore_iban(String store_iban) {
		if (mystore != null) {
			mystore.setStore_iban(store_iban);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_konto() {
		if (mystore != null) {
			return mystore.getStore_konto();
		}
		return null;
	}
	public void setMystoreStore_konto(String store_konto) {
		if (mystore != null) {
			mystore.setStore_konto(store_konto);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreWs_Host() {
		if (mystore != null) {
			return mystore.getWs_Host();
		}
		return null;
	}
	public void setMystoreWs_Host(String ws_Host) {
		if (mystore != null) {
			mystore.setWs_Host(ws_Host);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public int getMystoreWs_Port() {
		if (mystore != null) {
			return mystore.getWs_Port();
		}
		return 0;
	}
	public void setMystoreWs_Port(int ws_Port) {
		if (mystore != null) {
			mystore.setWs_Port(ws_Port);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreWs_Service() {
		if (mystore != null) {
			return mystore.getWs_Service();
		}
		return null;
	}
	public void setMystoreWs_Service(String ws_Service) {
		if (mystore != null) {
			mystore.setWs_Service(ws_Service);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreWs_Separator() {
		if (mystore != null) {
			return mystore.getWs_Separator();
		}
		return null;
	}
	public void setMystoreWs_Separator(String ws_Separator) {
		if (mystore != null) {
			mystore.setWs_Separator(ws_Separator);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	/**
	 * Has no null check, so a store must already be set. The argument must be an McustomerDto or
	 * null.
	 */
	public void setMystoreCash_customer(IDto cash_customer) {
		mystore.setCash_customer((McustomerDto) cash_customer);
	}
	/**
	 * Has no null check, so a store must already be set. The argument must be an McustomerDto or
	 * null.
	 */
	public void setMystoreCustomer(IDto customer) {
		mystore.setCustomer((McustomerDto) customer);
	}
	public int getMystoreEarliestAutoSwitchDay() {
		if (mystore != null) {
			return mystore.getEarliestAutoSwitchDay();
		}
		return 0;
	}
	public void setMystoreEarliestAutoSwitchDay(int earliestAutoSwitchDay) {
		if (mystore != null) {
			mystore.setEarliestAutoSwitchDay(earliestAutoSwitchDay);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public int getMystoreNextDaysEarliestStart() {
		if (mystore != null) {
			return mystore.getNextDaysEarliestStart();
		}
		return 0;
	}
	public void setMystoreNextDaysEarliestStart(int nextDaysEarliestStart) {
		if (mystore != null) {
			mystore.setNextDaysEarliestStart(nextDaysEarliestStart);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public int getMystorePreviousDaysLatestEnd() {
		if (mystore != null) {
			return mystore.getPreviousDaysLatestEnd();
		}
		return 0;
	}
	public void setMystorePreviousDaysLatestEnd(int previousDaysLatestEnd) {
		if (mystore != null) {
			mystore.setPreviousDaysLatestEnd(previousDaysLatestEnd);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public boolean getMystoreBundlePricesScale() {
		if (mystore != null) {
			return mystore.getBundlePricesScale();
		}
		return Boolean.FALSE;
	}
	public void setMystoreBundlePricesScale(boolean bundlePricesScale) {
		if (mystore != null) {
			mystore.setBundlePricesScale(bundlePricesScale);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public boolean getMystoreRebateScanPerItem() {
		if (mystore != null) {
			return mystore.getRebateScanPerItem();
		}
		return Boolean.FALSE;
	}
	public void setMystoreRebateScanPerItem(boolean rebateScanPerItem) {
		if (mystore != null) {
			mystore.setRebateScanPerItem(rebateScanPerItem);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public boolean getMystoreCheck_BBD() {
		if (mystore != null) {
			return mystore.getCheck_BBD();
		}
		return Boolean.FALSE;
	}
	public void setMystoreCheck_BBD(boolean check_BBD) {
		if (mystore != null) {
			mystore.setCheck_BBD(check_BBD);
		} else {
			log.debug("mystoreService is null!");
		}
	}
}
