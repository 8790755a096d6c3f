package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashierDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider for the drawer booking state machine. It holds two separate cashier DTOs: cashier,
 * which is replaced through setCashier with a change notification, and cashierdto, which only has
 * field accessors here. Edits to one never show in the other.
 */
public class DataControl extends AbstractDataProvider {
	/**
	 * The logger category is an explicit string rather than the class, so its level is set under
	 * that name.
	 */
	private Logger log = LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.drawerbooking.DataControl");

	/**
	 * Replaced only through setCashier, updateCashier or reloadCashier. All three announce the
	 * change.
	 */
	private CashierDto cashier;

	/**
	 * Kept apart from cashier; no method shown copies between the two.
	 */
	private CashierDto cashierdto;

	/**
	 * Flag setters change the held DTO in place. They fire no property change and persist nothing;
	 * call updateCashier to store the change. With no cashier held, the value is dropped and only
	 * a debug line is logged.
	 */
	public void setCashierDrawer_authorized(boolean drawer_authorized) {
		if (cashier != null) {
			cashier.setDrawer_authorized(drawer_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	/**
	 * With no cashier held this returns false, so a caller cannot tell a missing cashier from a
	 * flag that is off. Boolean.FALSE is unboxed to the primitive return.
	 */
	public boolean getCashierPricing_authorized() {
		if (cashier != null) {
			return cashier.getPricing_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierPricing_authorized(boolean pricing_authorized) {
		if (cashier != null) {
			cashier.setPricing_authorized(pricing_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierPrice_authorized() {
		if (cashier != null) {
			return cashier.getPrice_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierPrice_authorized(boolean price_authorized) {
		if (cashier != null) {
			cashier.setPrice_authorized(price_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	/**
	 * Numeric getters return 0.0 when no cashier is held, which looks the same as a stored zero.
	 */
	public double getCashierPricelim_authorized() {
		if (cashier != null) {
			return cashier.getPricelim_authorized();
		} else {
			return 0.0;
		}
	}

	public void setCashierPricelim_authorized(double pricelim_authorized) {
		if (cashier != null) {
			cashier.setPricelim_authorized(pricelim_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierRebate_authorized() {
		if (cashier != null) {
			return cashier.getRebate_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierRebate_authorized(boolean rebate_authorized) {
		if (cashier != null) {
			cashier.setRebate_authorized(rebate_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierAuthorizing_authorized() {
		if (cashier != null) {
			return cashier.getAuthorizing_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierAuthorizing_authorized(boolean authorizing_authorized) {
		if (cashier != null) {
			cashier.setAuthorizing_authorized(authorizing_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierClaims_authorized() {
		if (cashier != null) {
			return cashier.getClaims_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierClaims_authorized(boolean claims_authorized) {
		if (cashier != null) {
			cashier.setClaims_authorized(claims_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierRefund_authorized() {
		if (cashier != null) {
			return cashier.getRefund_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierRefund_authorized(boolean refund_authorized) {
		if (cashier != null) {
			cashier.setRefund_authorized(refund_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierInvert_authorized() {
		if (cashier != null) {
			return cashier.getInvert_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierInvert_authorized(boolean invert_authorized) {
		if (cashier != null) {
			cashier.setInvert_authorized(invert_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierCloseAtPos() {
		if (cashier != null) {
			return cashier.getCloseAtPos();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierCloseAtPos(boolean closeAtPos) {
		if (cashier != null) {
			cashier.setCloseAtPos(closeAtPos);
		} else {
			log.debug("cashierService is null!");
		}
	}

	/**
	 * Like the other numeric getters, this returns 0.0 without a cashier.
	 */
	public double getCashierMethod_authorized() {
		if (cashier != null) {
			return cashier.getMethod_authorized();
		} else {
			return 0.0;
		}
	}

	public void setCashierMethod_authorized(double method_authorized) {
		if (cashier != null) {
			cashier.setMethod_authorized(method_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierCredit_authorized() {
		if (cashier != null) {
			return cashier.getCredit_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierCredit_authorized(boolean credit_authorized) {
		if (cashier != null) {
			cashier.setCredit_authorized(credit_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierUndeposit_authorized() {
		if (cashier != null) {
			return cashier.getUndeposit_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierUndeposit_authorized(boolean undeposit_authorized) {
		if (cashier != null) {
			cashier.setUndeposit_authorized(undeposit_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierCancel_authorized() {
		if (cashier != null) {
			return cashier.getCancel_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierCancel_authorized(boolean cancel_authorized) {
		if (cashier != null) {
			cashier.setCancel_authorized(cancel_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierResume_authorized() {
		if (cashier != null) {
			return cashier.getResume_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierResume_authorized(boolean resume_authorized) {
		if (cashier != null) {
			cashier.setResume_authorized(resume_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierOriginal_authorized() {
		if (cashier != null) {
			return cashier.getOriginal_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierOriginal_authorized(boolean original_authorized) {
		if (cashier != null) {
			cashier.setOriginal_authorized(original_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierEndshift_authorized() {
		if (cashier != null) {
			return cashier.getEndshift_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierEndshift_authorized(boolean endshift_authorized) {
		if (cashier != null) {
			cashier.setEndshift_authorized(endshift_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierDeposit_authorized() {
		if (cashier != null) {
			return cashier.getDeposit_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierDeposit_authorized(boolean deposit_authorized) {
		if (cashier != null) {
			cashier.setDeposit_authorized(deposit_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierWithdrawal_authorized() {
		if (cashier != null) {
			return cashier.getWithdrawal_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierWithdrawal_authorized(boolean withdrawal_authorized) {
		if (cashier != null) {
			cashier.setWithdrawal_authorized(withdrawal_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierMulticlose_authorized() {
		if (cashier != null) {
			return cashier.getMulticlose_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierMulticlose_authorized(boolean multiclose_authorized) {
		if (cashier != null) {
			cashier.setMulticlose_authorized(multiclose_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierX_total_authorized() {
		if (cashier != null) {
			return cashier.getX_total_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierX_total_authorized(boolean x_total_authorized) {
		if (cashier != null) {
			cashier.setX_total_authorized(x_total_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierX_single_authorized() {
		if (cashier != null) {
			return cashier.getX_single_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierX_single_authorized(boolean x_single_authorized) {
		if (cashier != null) {
			cashier.setX_single_authorized(x_single_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	/**
	 * Follows the same rule as the other flags and returns false with no cashier held.
	 */
	public boolean getCashierConvert_unauthorized() {
		if (cashier != null) {
			return cashier.getConvert_unauthorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierConvert_unauthorized(boolean convert_unauthorized) {
		if (cashier != null) {
			cashier.setConvert_unauthorized(convert_unauthorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	/**
	 * Requires a cashier to be set. Unlike the flag accessors there is no null guard, so this
	 * throws NullPointerException when none is held. It throws ClassCastException if the argument
	 * is not a CashDrawerDto.
	 */
	public void addToCashierDrawers(IDto drawers) {
		cashier.addToDrawers((CashDrawerDto) drawers);
	}

	/**
	 * Same preconditions as addToCashierDrawers: a cashier must be held and the argument must be a
	 * CashDrawerDto.
	 */
	public void removeFromCashierDrawers(IDto drawers) {
		cashier.removeFromDrawers((CashDrawerDto) drawers);
	}

	/**
	 * Same preconditions as addToCashierDrawers. Nothing fires a change event, because the held
	 * DTO is changed in place.
	 */
	public void setCashierDrawer(IDto drawer) {
		cashier.setDrawer((CashDrawerDto) drawer);
	}

	/**
	 * Replaces the held cashier and announces it as property "cashier". The field is assigned
	 * before the event is fired or queued, so a listener that reads back through the getters
	 * already sees the new DTO.
	 */
	public void setCashier(final IDto cashier) {
		log.debug("firePropertyChange(\"cashier\",{},{}", this.cashier, (CashierDto) cashier);
		// The old value is captured in a final local because the runnable may run later on the
		// async path, after this.cashier has changed again.
		final CashierDto old = this.cashier;
		this.cashier = (CashierDto) cashier;
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashier", old, cashier);
				log.debug("firePropertyChange(\"cashier\",{},{} - done ", old, cashier);
			}
		};
		// On the async path the event is queued rather than run here, so the try/catch below does
		// not cover it. Any listener failure surfaces wherever the queue is drained.
		if (fireAsync) {
			queue.add(r);
		} else {
			// On the sync path a listener exception is logged and dropped, so setCashier and
			// updateCashier still return normally after a failing listener.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Persists the DTO, then reloads it and installs the reloaded copy. The held cashier then
	 * reflects what the service stored, not the caller's object. If update throws, nothing is
	 * reloaded and the held cashier stays as it was.
	 */
	public void updateCashier(IDto cashier) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashier")).update((CashierDto) cashier);
		// The service is looked up again under the key "cashier" on each call. An absent entry
		// fails here, after the update has already been sent.
		CashierDto dto = (CashierDto) ((IDTOService) dtoServices.get("cashier")).reload((CashierDto) cashier);
		setCashier(dto);
	}

	/**
	 * Discards local edits to the given DTO and installs the service's copy, firing the same
	 * change event as setCashier.
	 */
	public void reloadCashier(IDto cashier) throws DtoServiceException {
		CashierDto dto = (CashierDto) ((IDTOService) dtoServices.get("cashier")).reload((CashierDto) cashier);
		setCashier(dto);
	}

	/**
	 * Only deletes through the service. The held cashier is not cleared and no change event fires,
	 * so getters keep returning the deleted record's values until setCashier is called.
	 */
	public void deleteCashier(IDto cashier) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashier")).delete((CashierDto) cashier);
	}

	/**
	 * May return null, because nothing shown here assigns cashierdto.
	 */
	public IDto getCashierdto() {
		return cashierdto;
	}

	/**
	 * Has no null guard, unlike the other cashierdto getters, so it throws NullPointerException
	 * when cashierdto is null.
	 */
	public String getCashierdtoId() {
		return cashierdto.getId();
	}

	/**
	 * String getters for cashierdto return null when it is not set, rather than an empty string.
	 */
	public String getCashierdtoName() {
		if (cashierdto != null) {
			return cashierdto.getName();
		} else {
			return null;
		}
	}

	/**
	 * cashierdto setters change that DTO in place with no change event and no persistence. With no
	 * DTO held, the value is dropped and a debug line is logged.
	 */
	public void setCashierdtoName(String name) {
		if (cashierdto != null) {
			cashierdto.setName(name);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public String getCashierdtoFirstName() {
		if (cashierdto != null) {
			return cashierdto.getFirstName();
		} else {
			return null;
		}
	}

	public void setCashierdtoFirstName(String firstName) {
		if (cashierdto != null) {
			cashierdto.setFirstName(firstName);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public String getCashierdtoLastName() {
		if (cashierdto != null) {
			return cashierdto.getLastName();
		} else {
			return null;
		}
	}

	public void setCashierdtoLastName(String lastName) {
		if (cashierdto != null) {
			cashierdto.setLastName(lastName);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public String getCashierdtoPassword() {
		if (cashierdto != null) {
			return cashierdto.getPassword();
		} else {
			return null;
		}
	}

	/**
	 * Stores the given value on the DTO exactly as passed. The same null rule as the other
	 * cashierdto setters applies.
	 */
	public void setCashierdtoPassword(String password) {
		if (cashierdto != null) {
			cashierdto.setPassword(password);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public String getCashierdtoExternalId() {
		if (cashierdto != null) {
			return cashierdto.getExternalId();
		} else {
			return null;
		}
	}

	public void setCashierdtoExternalId(String externalId) {
		if (cashierdto != null) {
			cashierdto.setExternalId(externalId);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	/**
	 * Boolean getters for cashierdto return false when it is not set, matching the cashier
	 * accessors.
	 */
	public boolean getCashierdtoReturn_authorized() {
		if (cashierdto != null) {
			return cashierdto.getReturn_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierdtoReturn_authorized(boolean return_authorized) {
		if (cashierdto != null) {
			cashierdto.setReturn_authorized(return_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoNegate_authorized() {
		if (cashierdto != null) {
			return cashierdto.getNegate_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierdtoNegate_authorized(boolean negate_authorized) {
		if (cashierdto != null) {
			cashierdto.setNegate_authorized(negate_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoRevert_authorized() {
		if (cashierdto != null) {
			return cashierdto.getRevert_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierdtoRevert_authorized(boolean revert_authorized) {
		if (cashierdto != null) {
			cashierdto.setRevert_authorized(revert_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoDrawer_authorized() {
		if (cashierdto != null) {
			return cashierdto.getDrawer_authorized();
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierdtoPrice_authorized(boolean price_authorized) {
		if (cashierdto != null) {
			cashierdto.setPrice_authorized(price_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	/**
	 * Returns 0.0 when cashierdto is not set.
	 */
	public double getCashierdtoPricelim_authorized() {
		if (cashierdto != null) {
			return cashierdto.getPricelim_authorized();
		} else {
			return 0.0;
		}
	}

	public void setCashierdtoPricelim_authorized(double pricelim_authorized) {
		if (cashierdto != null) {
			cashierdto.setPricelim_authorized(pricelim_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoRebate_authorized() {
		if (cashierdto != null) {
			return cashierdto.getRebate_authorized();
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierdtoAuthorizing_authorized(boolean authorizing_authorized) {
		if (cashierdto != null) {
			cashierdto.setAuthorizing_authorized(authorizing_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoClaims_authorized() {
		if (cashierdto != null) {
			return cashierdto.getClaims_authorized();
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierdtoCloseAtPos(boolean closeAtPos) {
		if (cashierdto != null) {
			cashierdto.setCloseAtPos(closeAtPos);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	/**
	 * Returns 0.0 when cashierdto is not set, the same result as a stored zero.
	 */
	public double getCashierdtoMethod_authorized() {
		if (cashierdto != null) {
			return cashierdto.getMethod_authorized();
		} else {
			return 0.0;
		}
	}

	public void setCashierdtoMethod_authorized(double method_authorized) {
		if (cashierdto != null) {
			cashierdto.setMethod_authorized(method_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoCredit_authorized() {
		if (cashierdto != null) {
			return cashierdto.getCredit_authorized();
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierdtoX_total_authorized(boolean x_total_authorized) {
		if (cashierdto != null) {
			cashierdto.setX_total_authorized(x_total_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

}
