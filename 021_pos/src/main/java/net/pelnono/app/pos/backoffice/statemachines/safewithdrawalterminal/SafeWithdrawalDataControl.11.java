package net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal;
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
 * Data provider of the safe withdrawal terminal: accessors, setters and DTO
 * update helpers for the cashier and store data.
 */
public class SafeWithdrawalDataControl extends AbstractDataProvider {

	/**
	 * The logger is looked up by an explicit name with a "datacontrol." prefix rather than by
	 * class. Its level can therefore be set under that prefix, separately from the class's own
	 * package.
	 */
	private Logger log = LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal.SafeWithdrawalDataControl");
	
	private CashierDto cashierdto;

	private MstoreDto stores;

	/*
	 * Boolean
	 */

	public boolean getCashierdtoRevert_authorized() {
		// Every cashier getter falls back to a neutral value when no cashier is set. Booleans
		// return false and the two doubles return 0, so an absent cashier reads as having no
		// authorization.
		if (cashierdto != null) {
			return cashierdto.getRevert_authorized();
		}
		// Boolean.FALSE is unboxed to the primitive false.
		return Boolean.FALSE;
	}

	public void setCashierdtoRevert_authorized(boolean revert_authorized) {
		if (cashierdto != null) {
			cashierdto.setRevert_authorized(revert_authorized);
		} else {
			// Every cashier setter drops the value when no cashier is set. Only a debug line is
			// written and the caller gets no error.
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoDrawer_authorized() {
		if (cashierdto != null) {
			return cashierdto.getDrawer_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoDrawer_authorized(boolean drawer_authorized) {
		if (cashierdto != null) {
			cashierdto.setDrawer_authorized(drawer_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoPricing_authorized() {
		if (cashierdto != null) {
			return cashierdto.getPricing_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoPricing_authorized(boolean pricing_authorized) {
		if (cashierdto != null) {
			cashierdto.setPricing_authorized(pricing_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoPrice_authorized() {
		if (cashierdto != null) {
			return cashierdto.getPrice_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoPrice_authorized(boolean price_authorized) {
		if (cashierdto != null) {
			cashierdto.setPrice_authorized(price_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	/*
	 * Double
	 */

	public double getCashierdtoPricelim_authorized() {
		if (cashierdto != null) {
			return cashierdto.getPricelim_authorized();
		}
		// A return of 0 cannot be told apart from a cashier whose stored limit really is 0.
		return 0;
	}

	public void setCashierdtoPricelim_authorized(double pricelim_authorized) {
		if (cashierdto != null) {
			cashierdto.setPricelim_authorized(pricelim_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	/*
	 * Boolean
	 */

	public boolean getCashierdtoRebate_authorized() {
		if (cashierdto != null) {
			return cashierdto.getRebate_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoRebate_authorized(boolean rebate_authorized) {
		if (cashierdto != null) {
			cashierdto.setRebate_authorized(rebate_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoAuthorizing_authorized() {
		if (cashierdto != null) {
			return cashierdto.getAuthorizing_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoAuthorizing_authorized(
			boolean authorizing_authorized) {
		if (cashierdto != null) {
			cashierdto.setAuthorizing_authorized(authorizing_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoClaims_authorized() {
		if (cashierdto != null) {
			return cashierdto.getClaims_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoClaims_authorized(boolean claims_authorized) {
		if (cashierdto != null) {
			cashierdto.setClaims_authorized(claims_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoRefund_authorized() {
		if (cashierdto != null) {
			return cashierdto.getRefund_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoRefund_authorized(boolean refund_authorized) {
		if (cashierdto != null) {
			cashierdto.setRefund_authorized(refund_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoInvert_authorized() {
		if (cashierdto != null) {
			return cashierdto.getInvert_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoInvert_authorized(boolean invert_authorized) {
		if (cashierdto != null) {
			cashierdto.setInvert_authorized(invert_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoCloseAtPos() {
		if (cashierdto != null) {
			return cashierdto.getCloseAtPos();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoCloseAtPos(boolean closeAtPos) {
		if (cashierdto != null) {
			cashierdto.setCloseAtPos(closeAtPos);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	/*
	 * Double
	 */

	public double getCashierdtoMethod_authorized() {
		if (cashierdto != null) {
			return cashierdto.getMethod_authorized();
		}
		// Same fallback as the price limit: 0 when no cashier is set.
		return 0;
	}

	public void setCashierdtoMethod_authorized(double method_authorized) {
		if (cashierdto != null) {
			cashierdto.setMethod_authorized(method_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	/*
	 * Boolean
	 */

	public boolean getCashierdtoCredit_authorized() {
		if (cashierdto != null) {
			return cashierdto.getCredit_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoCredit_authorized(boolean credit_authorized) {
		if (cashierdto != null) {
			cashierdto.setCredit_authorized(credit_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoUndeposit_authorized() {
		if (cashierdto != null) {
			return cashierdto.getUndeposit_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoUndeposit_authorized(boolean undeposit_authorized) {
		if (cashierdto != null) {
			cashierdto.setUndeposit_authorized(undeposit_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoCancel_authorized() {
		if (cashierdto != null) {
			return cashierdto.getCancel_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoCancel_authorized(boolean cancel_authorized) {
		if (cashierdto != null) {
			cashierdto.setCancel_authorized(cancel_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoResume_authorized() {
		if (cashierdto != null) {
			return cashierdto.getResume_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoResume_authorized(boolean resume_authorized) {
		if (cashierdto != null) {
			cashierdto.setResume_authorized(resume_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoOriginal_authorized() {
		if (cashierdto != null) {
			return cashierdto.getOriginal_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoOriginal_authorized(boolean original_authorized) {
		if (cashierdto != null) {
			cashierdto.setOriginal_authorized(original_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoEndshift_authorized() {
		if (cashierdto != null) {
			return cashierdto.getEndshift_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoEndshift_authorized(boolean endshift_authorized) {
		if (cashierdto != null) {
			cashierdto.setEndshift_authorized(endshift_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoDeposit_authorized() {
		if (cashierdto != null) {
			return cashierdto.getDeposit_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoDeposit_authorized(boolean deposit_authorized) {
		if (cashierdto != null) {
			cashierdto.setDeposit_authorized(deposit_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoWithdrawal_authorized() {
		if (cashierdto != null) {
			return cashierdto.getWithdrawal_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoWithdrawal_authorized(boolean withdrawal_authorized) {
		if (cashierdto != null) {
			cashierdto.setWithdrawal_authorized(withdrawal_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoMulticlose_authorized() {
		if (cashierdto != null) {
			return cashierdto.getMulticlose_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoMulticlose_authorized(boolean multiclose_authorized) {
		if (cashierdto != null) {
			cashierdto.setMulticlose_authorized(multiclose_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoX_total_authorized() {
		if (cashierdto != null) {
			return cashierdto.getX_total_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoX_total_authorized(boolean x_total_authorized) {
		if (cashierdto != null) {
			cashierdto.setX_total_authorized(x_total_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoX_single_authorized() {
		if (cashierdto != null) {
			return cashierdto.getX_single_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoX_single_authorized(boolean x_single_authorized) {
		if (cashierdto != null) {
			cashierdto.setX_single_authorized(x_single_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoConvert_unauthorized() {
		if (cashierdto != null) {
			return cashierdto.getConvert_unauthorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoConvert_unauthorized(boolean convert_unauthorized) {
		if (cashierdto != null) {
			cashierdto.setConvert_unauthorized(convert_unauthorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	/**
	 * Unlike the scalar setters, this has no null guard. A cashier must be set first, and the
	 * argument must be a CashDrawerDto or the cast fails.
	 */
	public void addToCashierdtoDrawers(IDto drawers) {
		cashierdto.addToDrawers((CashDrawerDto) drawers);
	}

	/**
	 * Same precondition as addToCashierdtoDrawers: a cashier must be set and the argument must be
	 * a CashDrawerDto.
	 */
	public void removeFromCashierdtoDrawers(
			IDto drawers) {
		cashierdto
				.removeFromDrawers((CashDrawerDto) drawers);
	}

	/**
	 * Requires a cashier to be set. The argument must be a CashDrawerDto.
	 */
	public void setCashierdtoDrawer(IDto drawer) {
		cashierdto.setDrawer((CashDrawerDto) drawer);
	}

	/**
	 * Replaces the held cashier and tells property listeners about it. The field is already
	 * updated before any listener runs, in both the queued and the direct path.
	 */
	public void setCashierdto(IDto cashierdto) {
		log.debug("firePropertyChange(\"cashierdto\",{},{}",
				this.cashierdto, (CashierDto) cashierdto);
		// The previous value has to be captured before the assignment so listeners receive the
		// real old and new pair. PropertyChangeSupport fires no event when old and new are equal
		// and non-null, so setting the same instance twice notifies nobody.
		final CashierDto old = this.cashierdto;
		this.cashierdto = (CashierDto) cashierdto;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// The new value passed on is the method parameter, which is the same object just
				// stored in the field.
				pcs.firePropertyChange("cashierdto", old, cashierdto);
				log.debug(
						"firePropertyChange(\"cashierdto\",{},{} - done ",
						old, cashierdto);
			}
		};
		// When fireAsync is set, the notification is only queued and runs later. Callers cannot
		// rely on listeners having reacted by the time this method returns.
		if (fireAsync) {
			queue.add(r);
		} else {
			// In the direct path an exception thrown by a listener is logged and swallowed. The
			// assignment stays in effect and the caller never sees the failure.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Persists the cashier, then reloads it and stores the reloaded instance. Listeners therefore
	 * see the state as the service returns it, not the caller's copy. If update throws, nothing is
	 * reloaded and the held cashier is unchanged.
	 */
	@SuppressWarnings("unchecked")
	public void updateCashierdto(IDto cashierdto)
			throws DtoServiceException {
		((IDTOService<CashierDto>) dtoServices
				.get("cashierdto"))
				.update((CashierDto) cashierdto);
		// The reload must follow the update. Reloading first would hand listeners the state from
		// before this change.
		CashierDto dto = ((IDTOService<CashierDto>) dtoServices
				.get("cashierdto"))
				.reload((CashierDto) cashierdto);
		setCashierdto(dto);
	}

	/**
	 * Replaces the held cashier with a fresh copy from the service registered under "cashierdto".
	 * A DtoServiceException leaves the field untouched.
	 */
	@SuppressWarnings("unchecked")
	public void reloadCashierdto(
			IDto cashierdto)
			throws DtoServiceException {
		CashierDto dto = ((IDTOService<CashierDto>) dtoServices
				.get("cashierdto"))
				.reload((CashierDto) cashierdto);
		setCashierdto(dto);
	}

	/**
	 * Only the service delete is called here. The held cashierdto field and its listeners are not
	 * touched by this method.
	 */
	@SuppressWarnings("unchecked")
	public void deleteCashierdto(
			IDto cashierdto)
			throws DtoServiceException {
		((IDTOService<CashierDto>) dtoServices
				.get("cashierdto"))
				.delete((CashierDto) cashierdto);
	}

	/*
	 * stores
	 */
	public IDto getStores() {
		// May return null when no store has been set.
		return stores;
	}

	/**
	 * Requires stores to be set. Unlike the other store getters, there is no null fallback here.
	 */
	public String getStoresId() {
		return stores.getId();
	}

	/*
	 * Integer
	 */

	public int getStoresStore_number() {
		// Store getters fall back when no store is set: ints return 0, booleans false and strings
		// null.
		if (stores != null) {
			return stores.getStore_number();
		}
		return 0;
	}

	public void setStoresStore_number(int store_number) {
		if (stores != null) {
			stores.setStore_number(store_number);
		} else {
			// Every store setter ignores the value when no store is set. Only a debug line is
			// logged.
			log.debug("storesService is null!");
		}
	}

	/*
	 * String
	 */

	public String getStoresStore_type() {
		if (stores != null) {
			return stores.getStore_type();
		}
		// String fields return null rather than an empty string when no store is set, so callers
		// must handle null.
		return null;
	}

	public void setStoresStore_type(String store_type) {
		if (stores != null) {
			stores.setStore_type(store_type);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_name() {
		if (stores != null) {
			return stores.getStore_name();
		}
		return null;
	}

	public void setStoresStore_name(String store_name) {
		if (stores != null) {
			stores.setStore_name(store_name);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresExternalId() {
		if (stores != null) {
			return stores.getExternalId();
		}
		return null;
	}

	public void setStoresExternalId(String externalId) {
		if (stores != null) {
			stores.setExternalId(externalId);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresCompanyExtension() {
		if (stores != null) {
			return stores.getCompanyExtension();
		}
		return null;
	}

	public void setStoresCompanyExtension(String companyExtension) {
		if (stores != null) {
			stores.setCompanyExtension(companyExtension);
		} else {
			log.debug("storesService is null!");
		}
	}

	/**
	 * No null guard: stores must be set, and the argument must be a CountryDto.
	 */
	public void setStoresCountry(IDto country) {
		stores.setCountry((CountryDto) country);
	}

	public String getStoresStore_phone() {
		if (stores != null) {
			return stores.getStore_phone();
		}
		return null;
	}

	public void setStoresStore_phone(String store_phone) {
		if (stores != null) {
			stores.setStore_phone(store_phone);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_fax() {
		if (stores != null) {
			return stores.getStore_fax();
		}
		return null;
	}

	public void setStoresStore_fax(String store_fax) {
		if (stores != null) {
			stores.setStore_fax(store_fax);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_mail() {
		if (stores != null) {
			return stores.getStore_mail();
		}
		return null;
	}

	public void setStoresStore_mail(String store_mail) {
		if (stores != null) {
			stores.setStore_mail(store_mail);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_url() {
		if (stores != null) {
			return stores.getStore_url();
		}
		return null;
	}

	public void setStoresStore_url(String store_url) {
		if (stores != null) {
			stores.setStore_url(store_url);
		} else {
			log.debug("storesService is null!");
		}
	}

	/**
	 * No null guard: stores must be set, and the argument must be a CurrencyDto.
	 */
	public void setStoresCurrency(IDto currency) {
		stores.setCurrency((CurrencyDto) currency);
	}

	public String getStoresStore_manager() {
		if (stores != null) {
			return stores.getStore_manager();
		}
		return null;
	}

	public void setStoresStore_manager(String store_manager) {
		if (stores != null) {
			stores.setStore_manager(store_manager);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_bearbeiter() {
		if (stores != null) {
			return stores.getStore_bearbeiter();
		}
		return null;
	}

	public void setStoresStore_bearbeiter(String store_bearbeiter) {
		if (stores != null) {
			stores.setStore_bearbeiter(store_bearbeiter);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_bank() {
		if (stores != null) {
			return stores.getStore_bank();
		}
		return null;
	}

	public void setStoresStore_bank(String store_bank) {
		if (stores != null) {
			stores.setStore_bank(store_bank);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_bic() {
		if (stores != null) {
			return stores.getStore_bic();
		}
		return null;
	}

	public void setStoresStore_bic(String store_bic) {
		if (stores != null) {
			stores.setStore_bic(store_bic);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_blz() {
		if (stores != null) {
			return stores.getStore_blz();
		}
		return null;
	}

	public void setStoresStore_blz(String store_blz) {
		if (stores != null) {
			stores.setStore_blz(store_blz);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_iban() {
		if (stores != null) {
			return stores.getStore_iban();
		}
		return null;
	}

	public void setStoresStore_iban(String store_iban) {
		if (stores != null) {
			stores.setStore_iban(store_iban);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_konto() {
		if (stores != null) {
			return stores.getStore_konto();
		}
		return null;
	}

	public void setStoresStore_konto(String store_konto) {
		if (stores != null) {
			stores.setStore_konto(store_konto);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresWs_Host() {
		if (stores != null) {
			return stores.getWs_Host();
		}
		return null;
	}

	public void setStoresWs_Host(String ws_Host) {
		if (stores != null) {
			stores.setWs_Host(ws_Host);
		} else {
			log.debug("storesService is null!");
		}
	}

	/*
	 * Integer
	 */

	public int getStoresWs_Port() {
		if (stores != null) {
			return stores.getWs_Port();
		}
		// A port of 0 here means either that no store is set or that the stored port is 0.
		return 0;
	}

	public void setStoresWs_Port(int ws_Port) {
		if (stores != null) {
			stores.setWs_Port(ws_Port);
		} else {
			log.debug("storesService is null!");
		}
	}

	/*
	 * String
	 */

	public String getStoresWs_Service() {
		if (stores != null) {
			return stores.getWs_Service();
		}
		return null;
	}

	public void setStoresWs_Service(String ws_Service) {
		if (stores != null) {
			stores.setWs_Service(ws_Service);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresWs_Separator() {
		if (stores != null) {
			return stores.getWs_Separator();
		}
		return null;
	}

	public void setStoresWs_Separator(String ws_Separator) {
		if (stores != null) {
			stores.setWs_Separator(ws_Separator);
		} else {
			log.debug("storesService is null!");
		}
	}

	/**
	 * No null guard: stores must be set, and the argument must be an McustomerDto.
	 */
	public void setStoresCash_customer(IDto cash_customer) {
		stores.setCash_customer((McustomerDto) cash_customer);
	}

	/**
	 * No null guard: stores must be set, and the argument must be an McustomerDto.
	 */
	public void setStoresCustomer(IDto customer) {
		stores.setCustomer((McustomerDto) customer);
	}

	/*
	 * Integer
	 */

	public int getStoresEarliestAutoSwitchDay() {
		if (stores != null) {
			return stores.getEarliestAutoSwitchDay();
		}
		// 0 is also returned when no store is set, so a real 0 and a missing store look the same.
		return 0;
	}

	public void setStoresEarliestAutoSwitchDay(int earliestAutoSwitchDay) {
		if (stores != null) {
			stores.setEarliestAutoSwitchDay(earliestAutoSwitchDay);
		} else {
			log.debug("storesService is null!");
		}
	}

	public int getStoresNextDaysEarliestStart() {
		if (stores != null) {
			return stores.getNextDaysEarliestStart();
		}
		return 0;
	}

	public void setStoresNextDaysEarliestStart(int nextDaysEarliestStart) {
		if (stores != null) {
			stores.setNextDaysEarliestStart(nextDaysEarliestStart);
		} else {
			log.debug("storesService is null!");
		}
	}

	public int getStoresPreviousDaysLatestEnd() {
		if (stores != null) {
			return stores.getPreviousDaysLatestEnd();
		}
		return 0;
	}

	public void setStoresPreviousDaysLatestEnd(int previousDaysLatestEnd) {
		if (stores != null) {
			stores.setPreviousDaysLatestEnd(previousDaysLatestEnd);
		} else {
			log.debug("storesService is null!");
		}
	}

	/*
	 * Boolean
	 */

	public boolean getStoresBundlePricesScale() {
		if (stores != null) {
			return stores.getBundlePricesScale();
		}
		// false is returned when no store is set, the same as a store with this flag off.
		return Boolean.FALSE;
	}

	public void setStoresBundlePricesScale(boolean bundlePricesScale) {
		if (stores != null) {
			stores.setBundlePricesScale(bundlePricesScale);
		} else {
			log.debug("storesService is null!");
		}
	}

	public boolean getStoresScaleBundlePrice() {
		if (stores != null) {
			return stores.getScaleBundlePrice();
		}
		return Boolean.FALSE;
	}

	public void setStoresScaleBundlePrice(boolean scaleBundlePrice) {
		if (stores != null) {
			stores.setScaleBundlePrice(scaleBundlePrice);
		} else {
			log.debug("storesService is null!");
		}
	}

	public boolean getStoresRebateScanPerItem() {
		if (stores != null) {
			return stores.getRebateScanPerItem();
		}
		return Boolean.FALSE;
	}

	public void setStoresRebateScanPerItem(boolean rebateScanPerItem) {
		if (stores != null) {
			stores.setRebateScanPerItem(rebateScanPerItem);
		} else {
			log.debug("storesService is null!");
		}
	}

	public boolean getStoresCheck_BBD() {
		if (stores != null) {
			return stores.getCheck_BBD();
		}
		return Boolean.FALSE;
	}

	public void setStoresCheck_BBD(boolean check_BBD) {
		if (stores != null) {
			stores.setCheck_BBD(check_BBD);
		} else {
			log.debug("storesService is null!");
		}
	}

	public boolean getStoresLicenceConfirmation() {
		if (stores != null) {
			return stores.getLicenceConfirmation();
		}
		// false is also returned when no store is set. No setter for this flag is offered by this
		// class.
		return Boolean.FALSE;
	}

}
