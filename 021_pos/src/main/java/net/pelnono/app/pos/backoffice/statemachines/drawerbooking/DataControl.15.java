package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;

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
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider for the drawer booking state machine. It holds one selected cashier and one store
 * and exposes their fields as flat getter and setter pairs. Guarded accessors tolerate a missing
 * DTO, while the relation setters and getStoresId do not. Only a change of cashier notifies the
 * state machine and property listeners; edits to single fields notify no one.
 */
public class DataControl extends AbstractDataProvider {
	/**
	 * The "datacontrol." prefix puts this logger in its own category, so its output can be
	 * configured apart from the class name.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.drawerbooking.DataControl");
	/**
	 * The selected cashier, null when none. In this class it is replaced only through
	 * setCashierassigned and the update and reload methods that call it.
	 */
	private CashierDto cashierassigned;
	/**
	 * A single store DTO despite the plural name; while it is null the guarded accessors return
	 * defaults and the unguarded ones throw.
	 */
	private MstoreDto stores;

	// --- CASHIERASSIGNED

	public void setCashierassignedPrice_authorized(boolean price_authorized) {
		// Every scalar cashier setter does nothing but log at debug level when no cashier is held.
		// The log text says "Service", but it is the held DTO that is checked.
		if (this.cashierassigned != null) {
			this.cashierassigned.setPrice_authorized(price_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	public double getCashierassignedPricelim_authorized() {
		if (this.cashierassigned != null) {
			return this.cashierassigned.getPricelim_authorized();
		}
		// Without a cashier the getters return a default, 0.0 here and false for flags. That
		// cannot be told apart from a stored value of the same kind.
		return 0.0;
	}

	public void setCashierassignedPricelim_authorized(double pricelim_authorized) {
		if (this.cashierassigned != null) {
			this.cashierassigned.setPricelim_authorized(pricelim_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	public boolean getCashierassignedRebate_authorized() {
		if (this.cashierassigned != null) {
			return this.cashierassigned.getRebate_authorized();
		}
		// Boolean.FALSE is unboxed to false, matching the primitive return type.
		return Boolean.FALSE;
	}

	public void setCashierassignedRebate_authorized(boolean rebate_authorized) {
		if (this.cashierassigned != null) {
			this.cashierassigned.setRebate_authorized(rebate_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	public boolean getCashierassignedAuthorizing_authorized() {
		if (this.cashierassigned != null) {
			return this.cashierassigned.getAuthorizing_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierassignedAuthorizing_authorized(boolean authorizing_authorized) {
		if (this.cashierassigned != null) {
			this.cashierassigned.setAuthorizing_authorized(authorizing_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	public boolean getCashierassignedClaims_authorized() {
		if (this.cashierassigned != null) {
			return this.cashierassigned.getClaims_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierassignedClaims_authorized(boolean claims_authorized) {
		if (this.cashierassigned != null) {
			this.cashierassigned.setClaims_authorized(claims_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	public boolean getCashierassignedRefund_authorized() {
		if (this.cashierassigned != null) {
			return this.cashierassigned.getRefund_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierassignedRefund_authorized(boolean refund_authorized) {
		if (this.cashierassigned != null) {
			this.cashierassigned.setRefund_authorized(refund_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	public boolean getCashierassignedInvert_authorized() {
		if (this.cashierassigned != null) {
			return this.cashierassigned.getInvert_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierassignedInvert_authorized(boolean invert_authorized) {
		if (this.cashierassigned != null) {
			this.cashierassigned.setInvert_authorized(invert_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	public boolean getCashierassignedCloseAtPos() {
		if (this.cashierassigned != null) {
			return this.cashierassigned.getCloseAtPos();
		}
		return Boolean.FALSE;
	}

	public void setCashierassignedCloseAtPos(boolean closeAtPos) {
		if (this.cashierassigned != null) {
			this.cashierassigned.setCloseAtPos(closeAtPos);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	/**
	 * This value is a double, not a flag, so its fallback is 0.0 like the price limit.
	 */
	public double getCashierassignedMethod_authorized() {
		if (this.cashierassigned != null) {
			return this.cashierassigned.getMethod_authorized();
		}
		return 0.0;
	}

	public void setCashierassignedMethod_authorized(double method_authorized) {
		if (this.cashierassigned != null) {
			this.cashierassigned.setMethod_authorized(method_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	public boolean getCashierassignedCredit_authorized() {
		if (this.cashierassigned != null) {
			return this.cashierassigned.getCredit_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierassignedCredit_authorized(boolean credit_authorized) {
		if (this.cashierassigned != null) {
			this.cashierassigned.setCredit_authorized(credit_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	public boolean getCashierassignedUndeposit_authorized() {
		if (this.cashierassigned != null) {
			return this.cashierassigned.getUndeposit_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierassignedUndeposit_authorized(boolean undeposit_authorized) {
		if (this.cashierassigned != null) {
			this.cashierassigned.setUndeposit_authorized(undeposit_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	public boolean getCashierassignedCancel_authorized() {
		if (this.cashierassigned != null) {
			return this.cashierassigned.getCancel_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierassignedCancel_authorized(boolean cancel_authorized) {
		if (this.cashierassigned != null) {
			this.cashierassigned.setCancel_authorized(cancel_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	public boolean getCashierassignedResume_authorized() {
		if (this.cashierassigned != null) {
			return this.cashierassigned.getResume_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierassignedResume_authorized(boolean resume_authorized) {
		if (this.cashierassigned != null) {
			this.cashierassigned.setResume_authorized(resume_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	public boolean getCashierassignedOriginal_authorized() {
		if (this.cashierassigned != null) {
			return this.cashierassigned.getOriginal_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierassignedOriginal_authorized(boolean original_authorized) {
		if (this.cashierassigned != null) {
			this.cashierassigned.setOriginal_authorized(original_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	public boolean getCashierassignedEndshift_authorized() {
		if (this.cashierassigned != null) {
			return this.cashierassigned.getEndshift_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierassignedEndshift_authorized(boolean endshift_authorized) {
		if (this.cashierassigned != null) {
			this.cashierassigned.setEndshift_authorized(endshift_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	public boolean getCashierassignedDeposit_authorized() {
		if (this.cashierassigned != null) {
			return this.cashierassigned.getDeposit_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierassignedDeposit_authorized(boolean deposit_authorized) {
		if (this.cashierassigned != null) {
			this.cashierassigned.setDeposit_authorized(deposit_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	public boolean getCashierassignedWithdrawal_authorized() {
		if (this.cashierassigned != null) {
			return this.cashierassigned.getWithdrawal_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierassignedWithdrawal_authorized(boolean withdrawal_authorized) {
		if (this.cashierassigned != null) {
			this.cashierassigned.setWithdrawal_authorized(withdrawal_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	public boolean getCashierassignedMulticlose_authorized() {
		if (this.cashierassigned != null) {
			return this.cashierassigned.getMulticlose_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierassignedMulticlose_authorized(boolean multiclose_authorized) {
		if (this.cashierassigned != null) {
			this.cashierassigned.setMulticlose_authorized(multiclose_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	public boolean getCashierassignedX_total_authorized() {
		if (this.cashierassigned != null) {
			return this.cashierassigned.getX_total_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierassignedX_total_authorized(boolean x_total_authorized) {
		if (this.cashierassigned != null) {
			this.cashierassigned.setX_total_authorized(x_total_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	public boolean getCashierassignedX_single_authorized() {
		if (this.cashierassigned != null) {
			return this.cashierassigned.getX_single_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierassignedX_single_authorized(boolean x_single_authorized) {
		if (this.cashierassigned != null) {
			this.cashierassigned.setX_single_authorized(x_single_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	public boolean getCashierassignedConvert_unauthorized() {
		if (this.cashierassigned != null) {
			return this.cashierassigned.getConvert_unauthorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierassignedConvert_unauthorized(boolean convert_unauthorized) {
		if (this.cashierassigned != null) {
			this.cashierassigned.setConvert_unauthorized(convert_unauthorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	// --- DRAWERS

	public void addToCashierassignedDrawers(IDto drawers) {
		// Unlike the scalar setters there is no null guard here. With no cashier assigned this
		// throws NullPointerException, and an argument that is not a CashDrawerDto throws
		// ClassCastException. No property change is fired.
		this.cashierassigned.addToDrawers((CashDrawerDto) drawers);
	}

	public void removeFromCashierassignedDrawers(IDto drawers) {
		// Same preconditions as adding: a cashier must be assigned and the argument must be a
		// CashDrawerDto.
		this.cashierassigned.removeFromDrawers((CashDrawerDto) drawers);
	}

	// --- DRAWER

	public void setCashierassignedDrawer(IDto drawer) {
		// A cashier must be assigned and the argument must be a CashDrawerDto, otherwise this
		// throws. No property change is fired.
		this.cashierassigned.setDrawer((CashDrawerDto) drawer);
	}

	/**
	 * Replaces the selected cashier, notifies the state machine on a real change and fires a
	 * "cashierassigned" property change. The argument must be a CashierDto or null, otherwise the
	 * cast throws ClassCastException.
	 */
	public void setCashierassigned(IDto cashierassigned) {
		if (statemachine != null) {
			if ((this.cashierassigned != null) || (cashierassigned != null)) {
				// An event goes to the state machine only when the cashier really changes. That
				// covers null to a cashier, one cashier to another that is not equal, and a
				// cashier to null, since equals on null is false. Two nulls, or an equal cashier,
				// send nothing.
				if (this.cashierassigned == null || !this.cashierassigned.equals((CashierDto) cashierassigned)) {
					// The trigger is issued while the field still holds the previous cashier, so
					// anything reading this provider during that call sees the old value.
					statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCashierSelection"));
				}
			}
		}
		// Logged before the field changes, so the first value is the outgoing cashier.
		log.debug("firePropertyChange(\"cashierassigned\",{},{}", this.cashierassigned, (CashierDto) cashierassigned);
		// The old value is captured before the field is overwritten, so a queued notification
		// still reports the right pair even if another assignment happens before it runs.
		final CashierDto old = this.cashierassigned;
		this.cashierassigned = (CashierDto) cashierassigned;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// Here the new value is the method parameter, which shadows the field. Listeners
				// get the value passed in at call time, not whatever the field holds when the
				// runnable runs.
				pcs.firePropertyChange("cashierassigned", old, cashierassigned);
				log.debug("firePropertyChange(\"cashierassigned\",{},{} - done ", old, cashierassigned);
			}
		};
		// With fireAsync the notification is only queued and happens later. Otherwise it runs now,
		// and any exception from a listener is logged and swallowed, so the assignment still
		// stands.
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
	 * Writes the cashier through the service, then reloads it, so the field holds the service's
	 * copy rather than the object passed in. The reassignment goes through setCashierassigned, so
	 * listeners are notified and the state machine gets an event when the reloaded cashier is not
	 * equal to the previous one.
	 */
	public void updateCashierassigned(IDto cashierassigned) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashierassigned")).update((CashierDto) cashierassigned);
		// tell that the data changed because of the service
		CashierDto dto = (CashierDto) ((IDTOService) this.dtoServices.get("cashierassigned")).reload((CashierDto) cashierassigned);
		// Both update and reload reach the field only through this call, so a failure in update or
		// reload leaves the held cashier unchanged.
		setCashierassigned(dto);
	}

	/**
	 * Same as the second half of update: replaces the held cashier with the service's current
	 * copy.
	 */
	public void reloadCashierassigned(IDto cashierassigned) throws DtoServiceException {
		// tell that the data changed because of the service
		CashierDto dto = (CashierDto) ((IDTOService) this.dtoServices.get("cashierassigned")).reload((CashierDto) cashierassigned);
		setCashierassigned(dto);
	}

	/**
	 * Only deletes through the service; the held cashier is kept and no property change or state
	 * machine event is sent.
	 */
	public void deleteCashierassigned(IDto cashierassigned) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashierassigned")).delete((CashierDto) cashierassigned);
	}

	// --- STORES

	public IDto getStores() {
		// Returns the held DTO itself, so changes made through it show up in every getter here;
		// null when no store is held.
		return stores;
	}

	/**
	 * No null guard: throws NullPointerException when no store is held.
	 */
	public String getStoresId() {
		return this.stores.getId();
	}

	public int getStoresStore_number() {
		// Store getters fall back to 0 for numbers, false for flags and null for strings when no
		// store is held.
		if (this.stores != null) {
			return this.stores.getStore_number();
		}
		return 0;
	}

	public void setStoresStore_number(int store_number) {
		// As with the cashier setters, a missing store makes every scalar store setter a no-op
		// with a debug log.
		if (this.stores != null) {
			this.stores.setStore_number(store_number);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_type() {
		if (this.stores != null) {
			return this.stores.getStore_type();
		}
		return null;
	}

	public void setStoresStore_type(String store_type) {
		if (this.stores != null) {
			this.stores.setStore_type(store_type);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_name() {
		if (this.stores != null) {
			return this.stores.getStore_name();
		}
		return null;
	}

	public void setStoresStore_name(String store_name) {
		if (this.stores != null) {
			this.stores.setStore_name(store_name);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresExternalId() {
		if (this.stores != null) {
			return this.stores.getExternalId();
		}
		return null;
	}

	public void setStoresExternalId(String externalId) {
		if (this.stores != null) {
			this.stores.setExternalId(externalId);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresCompanyExtension() {
		if (this.stores != null) {
			return this.stores.getCompanyExtension();
		}
		return null;
	}

	public void setStoresCompanyExtension(String companyExtension) {
		if (this.stores != null) {
			this.stores.setCompanyExtension(companyExtension);
		} else {
			log.debug("storesService is null!");
		}
	}

	// --- COUNTRY

	public void setStoresCountry(IDto country) {
		// Requires a store to be held, otherwise NullPointerException; the argument must be a
		// CountryDto.
		this.stores.setCountry((CountryDto) country);
	}

	public String getStoresStore_phone() {
		if (this.stores != null) {
			return this.stores.getStore_phone();
		}
		return null;
	}

	public void setStoresStore_phone(String store_phone) {
		if (this.stores != null) {
			this.stores.setStore_phone(store_phone);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_fax() {
		if (this.stores != null) {
			return this.stores.getStore_fax();
		}
		return null;
	}

	public void setStoresStore_fax(String store_fax) {
		if (this.stores != null) {
			this.stores.setStore_fax(store_fax);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_mail() {
		if (this.stores != null) {
			return this.stores.getStore_mail();
		}
		return null;
	}

	public void setStoresStore_mail(String store_mail) {
		if (this.stores != null) {
			this.stores.setStore_mail(store_mail);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_url() {
		if (this.stores != null) {
			return this.stores.getStore_url();
		}
		return null;
	}

	public void setStoresStore_url(String store_url) {
		if (this.stores != null) {
			this.stores.setStore_url(store_url);
		} else {
			log.debug("storesService is null!");
		}
	}

	// --- CURRENCY

	public void setStoresCurrency(IDto currency) {
		// Requires a store to be held, otherwise NullPointerException; the argument must be a
		// CurrencyDto.
		this.stores.setCurrency((CurrencyDto) currency);
	}

	public String getStoresStore_manager() {
		if (this.stores != null) {
			return this.stores.getStore_manager();
		}
		return null;
	}

	public void setStoresStore_manager(String store_manager) {
		if (this.stores != null) {
			this.stores.setStore_manager(store_manager);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_bearbeiter() {
		if (this.stores != null) {
			return this.stores.getStore_bearbeiter();
		}
		return null;
	}

	public void setStoresStore_bearbeiter(String store_bearbeiter) {
		if (this.stores != null) {
			this.stores.setStore_bearbeiter(store_bearbeiter);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_bank() {
		if (this.stores != null) {
			return this.stores.getStore_bank();
		}
		return null;
	}

	public void setStoresStore_bank(String store_bank) {
		if (this.stores != null) {
			this.stores.setStore_bank(store_bank);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_bic() {
		if (this.stores != null) {
			return this.stores.getStore_bic();
		}
		return null;
	}

	public void setStoresStore_bic(String store_bic) {
		if (this.stores != null) {
			this.stores.setStore_bic(store_bic);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_blz() {
		if (this.stores != null) {
			return this.stores.getStore_blz();
		}
		return null;
	}

	public void setStoresStore_blz(String store_blz) {
		if (this.stores != null) {
			this.stores.setStore_blz(store_blz);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_iban() {
		if (this.stores != null) {
			return this.stores.getStore_iban();
		}
		return null;
	}

	public void setStoresStore_iban(String store_iban) {
		if (this.stores != null) {
			this.stores.setStore_iban(store_iban);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_konto() {
		if (this.stores != null) {
			return this.stores.getStore_konto();
		}
		return null;
	}

	public void setStoresStore_konto(String store_konto) {
		if (this.stores != null) {
			this.stores.setStore_konto(store_konto);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresWs_Host() {
		if (this.stores != null) {
			return this.stores.getWs_Host();
		}
		return null;
	}

	public void setStoresWs_Host(String ws_Host) {
		if (this.stores != null) {
			this.stores.setWs_Host(ws_Host);
		} else {
			log.debug("storesService is null!");
		}
	}

	public int getStoresWs_Port() {
		if (this.stores != null) {
			return this.stores.getWs_Port();
		}
		return 0;
	}

	public void setStoresWs_Port(int ws_Port) {
		if (this.stores != null) {
			this.stores.setWs_Port(ws_Port);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresWs_Service() {
		if (this.stores != null) {
			return this.stores.getWs_Service();
		}
		return null;
	}

	public void setStoresWs_Service(String ws_Service) {
		if (this.stores != null) {
			this.stores.setWs_Service(ws_Service);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresWs_Separator() {
		if (this.stores != null) {
			return this.stores.getWs_Separator();
		}
		return null;
	}

	public void setStoresWs_Separator(String ws_Separator) {
		if (this.stores != null) {
			this.stores.setWs_Separator(ws_Separator);
		} else {
			log.debug("storesService is null!");
		}
	}

	// --- CASH_CUSTOMER

	public void setStoresCash_customer(IDto cash_customer) {
		// Requires a store to be held, otherwise NullPointerException; the argument must be a
		// McustomerDto.
		this.stores.setCash_customer((McustomerDto) cash_customer);
	}

	// --- CUSTOMER

	public void setStoresCustomer(IDto customer) {
		// Same preconditions as the cash customer setter: a store must be held and the argument
		// must be a McustomerDto.
		this.stores.setCustomer((McustomerDto) customer);
	}

	public int getStoresEarliestAutoSwitchDay() {
		if (this.stores != null) {
			return this.stores.getEarliestAutoSwitchDay();
		}
		return 0;
	}

	public void setStoresEarliestAutoSwitchDay(int earliestAutoSwitchDay) {
		if (this.stores != null) {
			this.stores.setEarliestAutoSwitchDay(earliestAutoSwitchDay);
		} else {
			log.debug("storesService is null!");
		}
	}

	public int getStoresNextDaysEarliestStart() {
		if (this.stores != null) {
			return this.stores.getNextDaysEarliestStart();
		}
		return 0;
	}

	public void setStoresNextDaysEarliestStart(int nextDaysEarliestStart) {
		if (this.stores != null) {
			this.stores.setNextDaysEarliestStart(nextDaysEarliestStart);
		} else {
			log.debug("storesService is null!");
		}
	}

	public int getStoresPreviousDaysLatestEnd() {
		if (this.stores != null) {
			return this.stores.getPreviousDaysLatestEnd();
		}
		return 0;
	}

	public void setStoresPreviousDaysLatestEnd(int previousDaysLatestEnd) {
		if (this.stores != null) {
			this.stores.setPreviousDaysLatestEnd(previousDaysLatestEnd);
		} else {
			log.debug("storesService is null!");
		}
	}

	public boolean getStoresBundlePricesScale() {
		if (this.stores != null) {
			return this.stores.getBundlePricesScale();
		}
		return Boolean.FALSE;
	}

	public void setStoresBundlePricesScale(boolean bundlePricesScale) {
		if (this.stores != null) {
			this.stores.setBundlePricesScale(bundlePricesScale);
		} else {
			log.debug("storesService is null!");
		}
	}

	public boolean getStoresScaleBundlePrice() {
		if (this.stores != null) {
			return this.stores.getScaleBundlePrice();
		}
		return Boolean.FALSE;
	}

	public void setStoresScaleBundlePrice(boolean scaleBundlePrice) {
		if (this.stores != null) {
			this.stores.setScaleBundlePrice(scaleBundlePrice);
		} else {
			log.debug("storesService is null!");
		}
	}

	public boolean getStoresRebateScanPerItem() {
		if (this.stores != null) {
			return this.stores.getRebateScanPerItem();
		}
		return Boolean.FALSE;
	}

	public void setStoresRebateScanPerItem(boolean rebateScanPerItem) {
		if (this.stores != null) {
			this.stores.setRebateScanPerItem(rebateScanPerItem);
		} else {
			log.debug("storesService is null!");
		}
	}

	public boolean getStoresCheck_BBD() {
		if (this.stores != null) {
			return this.stores.getCheck_BBD();
		}
		return Boolean.FALSE;
	}

	public void setStoresCheck_BBD(boolean check_BBD) {
		if (this.stores != null) {
			this.stores.setCheck_BBD(check_BBD);
		} else {
			log.debug("storesService is null!");
		}
	}

	public boolean getStoresLicenceConfirmation() {
		if (this.stores != null) {
			return this.stores.getLicenceConfirmation();
		}
		return Boolean.FALSE;
	}

	public void setStoresLicenceConfirmation(boolean licenceConfirmation) {
		if (this.stores != null) {
			this.stores.setLicenceConfirmation(licenceConfirmation);
		} else {
			log.debug("storesService is null!");
		}
	}

	public boolean getStoresExternalArchive() {
		if (this.stores != null) {
			return this.stores.getExternalArchive();
		}
		return Boolean.FALSE;
	}

	public void setStoresExternalArchive(boolean externalArchive) {
		if (this.stores != null) {
			this.stores.setExternalArchive(externalArchive);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresArchive() {
		if (this.stores != null) {
			return this.stores.getArchive();
		}
		return null;
	}

	public void setStoresArchive(String archive) {
		if (this.stores != null) {
			this.stores.setArchive(archive);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresArchiveDescription() {
		if (this.stores != null) {
			return this.stores.getArchiveDescription();
		}
		return null;
	}

	public void setStoresArchiveDescription(String archiveDescription) {
		if (this.stores != null) {
			this.stores.setArchiveDescription(archiveDescription);
		} else {
			log.debug("storesService is null!");
		}
	}
}
