package net.pelnono.app.pos.backoffice.statemachines.safedepositterminal;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.CountryDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the cashier and store DTOs for the safe deposit state machine and exposes their fields as
 * flat properties. Scalar accessors tolerate a missing DTO: getters return null, false, 0 or 0.0,
 * and setters drop the value and only debug-log it. Relation setters and getStoresId have no such
 * guard.
 */
public class SafeDepositDataControl extends AbstractDataProvider {
	
	/**
	 * The logger category is the class name with a "datacontrol." prefix, so log level settings
	 * must use that full name, not the plain class name.
	 */
	private Logger log = LoggerFactory.getLogger(
			"datacontrol.net.pelnono.app.pos.backoffice.statemachines.safedepositterminal.SafeDepositDataControl");

/**
 * Replaced only through setCashierdto, which also fires the "cashierdto" change. The field setters
 * below change this object in place and fire no event.
 */
private CashierDto cashierdto;
/**
 * Nothing in this class assigns stores. While it is null, the guarded getters return defaults, and
 * getStoresId and the store relation setters throw NullPointerException.
 */
private MstoreDto stores;

	/**
	 * Returns null both when no cashier is held and when the name itself is null; callers cannot
	 * tell the two apart.
	 */
	public String getCashierdtoName() {
		if(cashierdto != null) {
			return cashierdto.getName();
		}
		return null;
	}

	/**
	 * With no cashier held, the value is discarded and only a debug line is logged, so the caller
	 * gets no error.
	 */
	public void setCashierdtoName(String name) {
		if(cashierdto != null) {
			cashierdto.setName(name);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public String getCashierdtoFirstName() {
		if(cashierdto != null) {
			return cashierdto.getFirstName();
		}
		return null;
	}

	public void setCashierdtoFirstName(String firstName) {
		if(cashierdto != null) {
			cashierdto.setFirstName(firstName);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public String getCashierdtoLastName() {
		if(cashierdto != null) {
			return cashierdto.getLastName();
		}
		return null;
	}

	public void setCashierdtoLastName(String lastName) {
		if(cashierdto != null) {
			cashierdto.setLastName(lastName);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public String getCashierdtoPassword() {
		if(cashierdto != null) {
			return cashierdto.getPassword();
		}
		return null;
	}

	public void setCashierdtoPassword(String password) {
		if(cashierdto != null) {
			cashierdto.setPassword(password);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public String getCashierdtoExternalId() {
		if(cashierdto != null) {
			return cashierdto.getExternalId();
		}
		return null;
	}

	public void setCashierdtoExternalId(String externalId) {
		if(cashierdto != null) {
			cashierdto.setExternalId(externalId);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	/**
	 * Boolean.FALSE unboxes to false, so a missing cashier reads as "not authorized".
	 */
	public boolean getCashierdtoReturn_authorized() {
		if(cashierdto != null) {
			return cashierdto.getReturn_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoReturn_authorized(boolean return_authorized) {
		if(cashierdto != null) {
			cashierdto.setReturn_authorized(return_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoNegate_authorized() {
		if(cashierdto != null) {
			return cashierdto.getNegate_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoNegate_authorized(boolean negate_authorized) {
		if(cashierdto != null) {
			cashierdto.setNegate_authorized(negate_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoRevert_authorized() {
		if(cashierdto != null) {
			return cashierdto.getRevert_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoRevert_authorized(boolean revert_authorized) {
		if(cashierdto != null) {
			cashierdto.setRevert_authorized(revert_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoDrawer_authorized() {
		if(cashierdto != null) {
			return cashierdto.getDrawer_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoDrawer_authorized(boolean drawer_authorized) {
		if(cashierdto != null) {
			cashierdto.setDrawer_authorized(drawer_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoPricing_authorized() {
		if(cashierdto != null) {
			return cashierdto.getPricing_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoPricing_authorized(boolean pricing_authorized) {
		if(cashierdto != null) {
			cashierdto.setPricing_authorized(pricing_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoPrice_authorized() {
		if(cashierdto != null) {
			return cashierdto.getPrice_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoPrice_authorized(boolean price_authorized) {
		if(cashierdto != null) {
			cashierdto.setPrice_authorized(price_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	/**
	 * Returns 0.0 when no cashier is held, which looks the same as a limit of zero.
	 */
	public double getCashierdtoPricelim_authorized() {
		if(cashierdto != null) {
			return cashierdto.getPricelim_authorized();
		}
		return 0.0;
	}

	public void setCashierdtoPricelim_authorized(double pricelim_authorized) {
		if(cashierdto != null) {
			cashierdto.setPricelim_authorized(pricelim_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoRebate_authorized() {
		if(cashierdto != null) {
			return cashierdto.getRebate_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoRebate_authorized(boolean rebate_authorized) {
		if(cashierdto != null) {
			cashierdto.setRebate_authorized(rebate_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoAuthorizing_authorized() {
		if(cashierdto != null) {
			return cashierdto.getAuthorizing_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoAuthorizing_authorized(boolean authorizing_authorized) {
		if(cashierdto != null) {
			cashierdto.setAuthorizing_authorized(authorizing_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoClaims_authorized() {
		if(cashierdto != null) {
			return cashierdto.getClaims_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoClaims_authorized(boolean claims_authorized) {
		if(cashierdto != null) {
			cashierdto.setClaims_authorized(claims_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoRefund_authorized() {
		if(cashierdto != null) {
			return cashierdto.getRefund_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoRefund_authorized(boolean refund_authorized) {
		if(cashierdto != null) {
			cashierdto.setRefund_authorized(refund_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoInvert_authorized() {
		if(cashierdto != null) {
			return cashierdto.getInvert_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoInvert_authorized(boolean invert_authorized) {
		if(cashierdto != null) {
			cashierdto.setInvert_authorized(invert_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoCloseAtPos() {
		if(cashierdto != null) {
			return cashierdto.getCloseAtPos();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoCloseAtPos(boolean closeAtPos) {
		if(cashierdto != null) {
			cashierdto.setCloseAtPos(closeAtPos);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public double getCashierdtoMethod_authorized() {
		if(cashierdto != null) {
			return cashierdto.getMethod_authorized();
		}
		return 0.0;
	}

	public void setCashierdtoMethod_authorized(double method_authorized) {
		if(cashierdto != null) {
			cashierdto.setMethod_authorized(method_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoCredit_authorized() {
		if(cashierdto != null) {
			return cashierdto.getCredit_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoCredit_authorized(boolean credit_authorized) {
		if(cashierdto != null) {
			cashierdto.setCredit_authorized(credit_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoUndeposit_authorized() {
		if(cashierdto != null) {
			return cashierdto.getUndeposit_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoUndeposit_authorized(boolean undeposit_authorized) {
		if(cashierdto != null) {
			cashierdto.setUndeposit_authorized(undeposit_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoCancel_authorized() {
		if(cashierdto != null) {
			return cashierdto.getCancel_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoCancel_authorized(boolean cancel_authorized) {
		if(cashierdto != null) {
			cashierdto.setCancel_authorized(cancel_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoResume_authorized() {
		if(cashierdto != null) {
			return cashierdto.getResume_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoResume_authorized(boolean resume_authorized) {
		if(cashierdto != null) {
			cashierdto.setResume_authorized(resume_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoOriginal_authorized() {
		if(cashierdto != null) {
			return cashierdto.getOriginal_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoOriginal_authorized(boolean original_authorized) {
		if(cashierdto != null) {
			cashierdto.setOriginal_authorized(original_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoEndshift_authorized() {
		if(cashierdto != null) {
			return cashierdto.getEndshift_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoEndshift_authorized(boolean endshift_authorized) {
		if(cashierdto != null) {
			cashierdto.setEndshift_authorized(endshift_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoDeposit_authorized() {
		if(cashierdto != null) {
			return cashierdto.getDeposit_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoDeposit_authorized(boolean deposit_authorized) {
		if(cashierdto != null) {
			cashierdto.setDeposit_authorized(deposit_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoWithdrawal_authorized() {
		if(cashierdto != null) {
			return cashierdto.getWithdrawal_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoWithdrawal_authorized(boolean withdrawal_authorized) {
		if(cashierdto != null) {
			cashierdto.setWithdrawal_authorized(withdrawal_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoMulticlose_authorized() {
		if(cashierdto != null) {
			return cashierdto.getMulticlose_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoMulticlose_authorized(boolean multiclose_authorized) {
		if(cashierdto != null) {
			cashierdto.setMulticlose_authorized(multiclose_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoX_total_authorized() {
		if(cashierdto != null) {
			return cashierdto.getX_total_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoX_total_authorized(boolean x_total_authorized) {
		if(cashierdto != null) {
			cashierdto.setX_total_authorized(x_total_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoX_single_authorized() {
		if(cashierdto != null) {
			return cashierdto.getX_single_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoX_single_authorized(boolean x_single_authorized) {
		if(cashierdto != null) {
			cashierdto.setX_single_authorized(x_single_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoConvert_unauthorized() {
		if(cashierdto != null) {
			return cashierdto.getConvert_unauthorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoConvert_unauthorized(boolean convert_unauthorized) {
		if(cashierdto != null) {
			cashierdto.setConvert_unauthorized(convert_unauthorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	/**
	 * Requires a held cashier, or a NullPointerException follows, and the argument must be a
	 * CashDrawerDto, or the cast throws ClassCastException.
	 */
	public void addToCashierdtoDrawers(IDto drawers) {
		cashierdto.addToDrawers((CashDrawerDto) drawers);
	}

	/**
	 * Same preconditions as addToCashierdtoDrawers: a held cashier and a CashDrawerDto argument.
	 */
	public void removeFromCashierdtoDrawers(IDto drawers) {
		cashierdto.removeFromDrawers((CashDrawerDto) drawers);
	}

	/**
	 * Requires a held cashier; null passes the cast and is handed on to setDrawer as is.
	 */
	public void setCashierdtoDrawer(IDto drawer) {
		cashierdto.setDrawer((CashDrawerDto) drawer);
	}

	/**
	 * Replaces the held cashier and notifies listeners. No DTO service is called, so nothing is
	 * saved.
	 */
	public void setCashierdto(IDto cashierdto) {
		log.debug("firePropertyChange(\"cashierdto\",{},{}", this.cashierdto, (CashierDto)cashierdto);
		// The old value must be captured before the field is overwritten, or the event would carry
		// the new value as both old and new.
		CashierDto old = this.cashierdto;
		// The field is assigned before the notification runs, so listeners that read back through
		// the getters already see the new cashier.
		this.cashierdto = (CashierDto) cashierdto;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// Uses the parameter, which shadows the field. With async firing the event still
				// carries the values from this call, even if the field has changed again before
				// the queue runs it.
				pcs.firePropertyChange("cashierdto", old, cashierdto);
				log.debug("firePropertyChange(\"cashierdto\",{},{} - done ", old, cashierdto);
			}
		};
		// In async mode the event is only queued. It has not been delivered when this method
		// returns, and any exception thrown by a listener is not caught here.
		if(fireAsync) {
			queue.add(r);
		} else {
			// In sync mode, listener exceptions are logged and swallowed, so a failing listener
			// cannot undo the assignment or reach the caller.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Saves the cashier and then reloads it, so the held copy reflects what the service returns
	 * after the save rather than the object passed in. If update throws, there is no reload and no
	 * change event. The "cashierdto" service must be registered under that key.
	 */
	public void updateCashierdto(IDto cashierdto) throws DtoServiceException {
		((IDTOService<CashierDto>) dtoServices.get("cashierdto")).update((CashierDto) cashierdto);
		// The reloaded instance, not the argument, becomes the held cashier, so references to the
		// argument no longer match the held object.
		CashierDto dto = ((IDTOService<CashierDto>) dtoServices.get("cashierdto")).reload((CashierDto) cashierdto);
		// Goes through setCashierdto so listeners see the saved state.
		setCashierdto(dto);
	}

	/**
	 * Discards local edits to the held cashier by replacing it with the service copy, and fires a
	 * change event.
	 */
	public void reloadCashierdto(IDto cashierdto) throws DtoServiceException {
		CashierDto dto = ((IDTOService<CashierDto>) dtoServices.get("cashierdto")).reload((CashierDto) cashierdto);
		setCashierdto(dto);
	}

	/**
	 * Only deletes through the service. The held cashier is not cleared and no change event fires,
	 * so getters keep returning the deleted cashier's values.
	 */
	public void deleteCashierdto(IDto cashierdto) throws DtoServiceException {
		((IDTOService<CashierDto>) dtoServices.get("cashierdto")).delete((CashierDto) cashierdto);
	}

	/**
	 * May return null, unlike the field getters, which fall back to defaults.
	 */
	public IDto getStores() {
		return stores;
	}

	/**
	 * Not guarded: throws NullPointerException when no store is held.
	 */
	public String getStoresId() {
		return stores.getId();
	}

	/**
	 * Returns 0 when no store is held, the same as store number 0.
	 */
	public int getStoresStore_number() {
		if(stores != null) {
			return stores.getStore_number();
		}
		return 0;
	}

	public void setStoresStore_number(int store_number) {
		if(stores != null) {
			stores.setStore_number(store_number);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_type() {
		if(stores != null) {
			return stores.getStore_type();
		}
		return null;
	}

	public void setStoresStore_type(String store_type) {
		if(stores != null) {
			stores.setStore_type(store_type);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_name() {
		if(stores != null) {
			return stores.getStore_name();
		}
		return null;
	}

	public void setStoresStore_name(String store_name) {
		if(stores != null) {
			stores.setStore_name(store_name);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresExternalId() {
		if(stores != null) {
			return stores.getExternalId();
		}
		return null;
	}

	public void setStoresExternalId(String externalId) {
		if(stores != null) {
			stores.setExternalId(externalId);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresCompanyExtension() {
		if(stores != null) {
			return stores.getCompanyExtension();
		}
		return null;
	}

	public void setStoresCompanyExtension(String companyExtension) {
		if(stores != null) {
			stores.setCompanyExtension(companyExtension);
		} else {
			log.debug("storesService is null!");
		}
	}

	/**
	 * Requires a held store, and the argument must be a CountryDto, or the cast throws.
	 */
	public void setStoresCountry(IDto country) {
		stores.setCountry((CountryDto) country);
	}

	public String getStoresStore_phone() {
		if(stores != null) {
			return stores.getStore_phone();
		}
		return null;
	}

	public void setStoresStore_phone(String store_phone) {
		if(stores != null) {
			stores.setStore_phone(store_phone);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_fax() {
		if(stores != null) {
			return stores.getStore_fax();
		}
		return null;
	}

	public void setStoresStore_fax(String store_fax) {
		if(stores != null) {
			stores.setStore_fax(store_fax);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_mail() {
		if(stores != null) {
			return stores.getStore_mail();
		}
		return null;
	}

	public void setStoresStore_mail(String store_mail) {
		if(stores != null) {
			stores.setStore_mail(store_mail);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_url() {
		if(stores != null) {
			return stores.getStore_url();
		}
		return null;
	}

	public void setStoresStore_url(String store_url) {
		if(stores != null) {
			stores.setStore_url(store_url);
		} else {
			log.debug("storesService is null!");
		}
	}

	/**
	 * Requires a held store, and the argument must be a CurrencyDto.
	 */
	public void setStoresCurrency(IDto currency) {
		stores.setCurrency((CurrencyDto) currency);
	}

	public String getStoresStore_manager() {
		if(stores != null) {
			return stores.getStore_manager();
		}
		return null;
	}

	public void setStoresStore_manager(String store_manager) {
		if(stores != null) {
			stores.setStore_manager(store_manager);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_bearbeiter() {
		if(stores != null) {
			return stores.getStore_bearbeiter();
		}
		return null;
	}

	public void setStoresStore_bearbeiter(String store_bearbeiter) {
		if(stores != null) {
			stores.setStore_bearbeiter(store_bearbeiter);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_bank() {
		if(stores != null) {
			return stores.getStore_bank();
		}
		return null;
	}

	public void setStoresStore_bank(String store_bank) {
		if(stores != null) {
			stores.setStore_bank(store_bank);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_bic() {
		if(stores != null) {
			return stores.getStore_bic();
		}
		return null;
	}

	public void setStoresStore_bic(String store_bic) {
		if(stores != null) {
			stores.setStore_bic(store_bic);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_blz() {
		if(stores != null) {
			return stores.getStore_blz();
		}
		return null;
	}

	public void setStoresStore_blz(String store_blz) {
		if(stores != null) {
			stores.setStore_blz(store_blz);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_iban() {
		if(stores != null) {
			return stores.getStore_iban();
		}
		return null;
	}

	public void setStoresStore_iban(String store_iban) {
		if(stores != null) {
			stores.setStore_iban(store_iban);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_konto() {
		if(stores != null) {
			return stores.getStore_konto();
		}
		return null;
	}

	public void setStoresStore_konto(String store_konto) {
		if(stores != null) {
			stores.setStore_konto(store_konto);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresWs_Host() {
		if(stores != null) {
			return stores.getWs_Host();
		}
		return null;
	}

	public void setStoresWs_Host(String ws_Host) {
		if(stores != null) {
			stores.setWs_Host(ws_Host);
		} else {
			log.debug("storesService is null!");
		}
	}

	public int getStoresWs_Port() {
		if(stores != null) {
			return stores.getWs_Port();
		}
		return 0;
	}

	public void setStoresWs_Port(int ws_Port) {
		if(stores != null) {
			stores.setWs_Port(ws_Port);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresWs_Service() {
		if(stores != null) {
			return stores.getWs_Service();
		}
		return null;
	}

	public void setStoresWs_Service(String ws_Service) {
		if(stores != null) {
			stores.setWs_Service(ws_Service);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresWs_Separator() {
		if(stores != null) {
			return stores.getWs_Separator();
		}
		return null;
	}

	public void setStoresWs_Separator(String ws_Separator) {
		if(stores != null) {
			stores.setWs_Separator(ws_Separator);
		} else {
			log.debug("storesService is null!");
		}
	}

	/**
	 * Requires a held store, and the argument must be an McustomerDto.
	 */
	public void setStoresCash_customer(IDto cash_customer) {
		stores.setCash_customer((McustomerDto) cash_customer);
	}

	/**
	 * Same preconditions as setStoresCash_customer.
	 */
	public void setStoresCustomer(IDto customer) {
		stores.setCustomer((McustomerDto) customer);
	}

	/**
	 * Read-only here, with no matching setter; returns 0 when no store is held.
	 */
	public int getStoresEarliestAutoSwitchDay() {
		if(stores != null) {
			return stores.getEarliestAutoSwitchDay();
		}
		return 0;
	}
}
