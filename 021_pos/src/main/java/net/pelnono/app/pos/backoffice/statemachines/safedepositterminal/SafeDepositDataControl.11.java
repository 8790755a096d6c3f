package net.pelnono.app.pos.backoffice.statemachines.safedepositterminal;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashierDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// Accessors and change handlers for the cash slip reversal and cashier data,
// along with the update, reload and delete operations for both.
public class SafeDepositDataControl extends AbstractDataProvider {

	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safedepositterminal.SafeDepositDataControl");
	/**
	 * The slip all cashsliprevers accessors work on. While it is null, getters return 0.0, 0L, 0
	 * or null, and setters drop the value with only a debug log.
	 */
	private CashSlipDto cashsliprevers;
	/**
	 * Same null rule as the slip. While it is null, cashier getters return false, 0.0 or null, and
	 * setters discard the value.
	 */
	private CashierDto cashier;
	/**
	 * Held apart from cashier; setCashier and the cashier accessors never touch it.
	 */
	private CashierDto cashierdto;

	/**
	 * Returns 0.0 when no slip is held, which callers cannot tell apart from a real zero total.
	 */
	public Double getCashslipreversPayTot_1() {
		if (cashsliprevers != null) {
			return cashsliprevers.getPayTot_1();
		}
		return 0.0;
	}

	public void setCashslipreversPayTot_1(Double payTot_1) {
		if (cashsliprevers != null) {
			cashsliprevers.setPayTot_1(payTot_1);
		} else {
			// Reached only when no slip is held; the value is discarded.
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversPayMeth_2() {
		if (cashsliprevers != null) {
			return cashsliprevers.getPayMeth_2();
		}
		return null;
	}

	public void setCashslipreversPayMeth_2(String payMeth_2) {
		if (cashsliprevers != null) {
			cashsliprevers.setPayMeth_2(payMeth_2);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversPayTot_2() {
		if (cashsliprevers != null) {
			return cashsliprevers.getPayTot_2();
		}
		return 0.0;
	}

	public void setCashslipreversPayTot_2(Double payTot_2) {
		if (cashsliprevers != null) {
			cashsliprevers.setPayTot_2(payTot_2);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversPayMeth_3() {
		if (cashsliprevers != null) {
			return cashsliprevers.getPayMeth_3();
		}
		return null;
	}

	public void setCashslipreversPayMeth_3(String payMeth_3) {
		if (cashsliprevers != null) {
			cashsliprevers.setPayMeth_3(payMeth_3);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversPayTot_3() {
		if (cashsliprevers != null) {
			return cashsliprevers.getPayTot_3();
		}
		return 0.0;
	}

	public void setCashslipreversPayTot_3(Double payTot_3) {
		if (cashsliprevers != null) {
			cashsliprevers.setPayTot_3(payTot_3);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversPayRet() {
		if (cashsliprevers != null) {
			return cashsliprevers.getPayRet();
		}
		return 0.0;
	}

	public void setCashslipreversPayRet(Double payRet) {
		if (cashsliprevers != null) {
			cashsliprevers.setPayRet(payRet);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversSignature() {
		if (cashsliprevers != null) {
			return cashsliprevers.getSignature();
		}
		return null;
	}

	public void setCashslipreversSignature(String signature) {
		if (cashsliprevers != null) {
			cashsliprevers.setSignature(signature);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversArchiveId() {
		if (cashsliprevers != null) {
			return cashsliprevers.getArchiveId();
		}
		return null;
	}

	public void setCashslipreversArchiveId(String archiveId) {
		if (cashsliprevers != null) {
			cashsliprevers.setArchiveId(archiveId);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversBarcode() {
		if (cashsliprevers != null) {
			return cashsliprevers.getBarcode();
		}
		return null;
	}

	public void setCashslipreversBarcode(String barcode) {
		if (cashsliprevers != null) {
			cashsliprevers.setBarcode(barcode);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversSdId() {
		if (cashsliprevers != null) {
			return cashsliprevers.getSdId();
		}
		return null;
	}

	public void setCashslipreversSdId(String sdId) {
		if (cashsliprevers != null) {
			cashsliprevers.setSdId(sdId);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversSdCode() {
		if (cashsliprevers != null) {
			return cashsliprevers.getSdCode();
		}
		return null;
	}

	public void setCashslipreversSdCode(String sdCode) {
		if (cashsliprevers != null) {
			cashsliprevers.setSdCode(sdCode);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversSdCounter() {
		if (cashsliprevers != null) {
			return cashsliprevers.getSdCounter();
		}
		return null;
	}

	public void setCashslipreversSdCounter(String sdCounter) {
		if (cashsliprevers != null) {
			cashsliprevers.setSdCounter(sdCounter);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversSdData() {
		if (cashsliprevers != null) {
			return cashsliprevers.getSdData();
		}
		return null;
	}

	public void setCashslipreversSdData(String sdData) {
		if (cashsliprevers != null) {
			cashsliprevers.setSdData(sdData);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * 0L without a slip, so a missing slip reads the same as a zero timestamp.
	 */
	public long getCashslipreversTimestampStartUnixTime() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTimestampStartUnixTime();
		}
		return 0L;
	}

	public void setCashslipreversTimestampStartUnixTime(long timestampStartUnixTime) {
		if (cashsliprevers != null) {
			cashsliprevers.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public long getCashslipreversTimestampEndUnixTime() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTimestampEndUnixTime();
		}
		return 0L;
	}

	public void setCashslipreversTimestampEndUnixTime(long timestampEndUnixTime) {
		if (cashsliprevers != null) {
			cashsliprevers.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversSdQr() {
		if (cashsliprevers != null) {
			return cashsliprevers.getSdQr();
		}
		return null;
	}

	public void setCashslipreversSdQr(String sdQr) {
		if (cashsliprevers != null) {
			cashsliprevers.setSdQr(sdQr);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * 0 without a slip, the same as a real status index of 0.
	 */
	public int getCashslipreversStatusIndex() {
		if (cashsliprevers != null) {
			return cashsliprevers.getStatusIndex();
		}
		return 0;
	}

	public void setCashslipreversStatusIndex(int statusIndex) {
		if (cashsliprevers != null) {
			cashsliprevers.setStatusIndex(statusIndex);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * Swaps in the new slip and notifies listeners of "cashsliprevers". The cast in the log call
	 * is evaluated first, so an argument that is not a CashSlipDto throws ClassCastException
	 * before the field changes. Null passes the cast and clears the slip.
	 */
	public void setCashsliprevers(IDto cashsliprevers) {
		log.debug("firePropertyChange(\"cashsliprevers\",{},{}", this.cashsliprevers, (CashSlipDto) cashsliprevers);

		// Captured before the assignment so the event carries the previous slip as its old value.
		CashSlipDto old = this.cashsliprevers;
		this.cashsliprevers = (CashSlipDto) cashsliprevers;
		// Inside the runnable, cashsliprevers names the method parameter, not the field. A queued
		// event therefore reports the value passed in, even if the field has been replaced again
		// before the event runs.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashsliprevers", old, cashsliprevers);
				log.debug("firePropertyChange(\"cashsliprevers\",{},{} - done ", old, cashsliprevers);
			}
		};
		// With fireAsync the event is only queued while the field is already updated, so readers
		// see the new slip before listeners hear of it. Exceptions thrown when the queued runnable
		// runs later are not caught here.
		if (fireAsync) {
			queue.add(r);
		} else {
			// In the synchronous path a listener failure is logged and swallowed. The assignment
			// stands and the caller never sees the exception.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Writes the slip, reloads it so the held copy reflects what the service stored, then fires a
	 * change with that reloaded copy. If update throws, neither the reload nor the field change
	 * happens.
	 */
	public void updateCashsliprevers(IDto cashsliprevers) throws DtoServiceException {
		((IDTOService<CashSlipDto>) dtoServices.get("cashsliprevers"))
				.update((CashSlipDto) cashsliprevers);
		CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices.get("cashsliprevers"))
				.reload((CashSlipDto) cashsliprevers);
		setCashsliprevers(dto);

	}

	/**
	 * Replaces the held slip with a fresh copy from the service and notifies listeners with it.
	 */
	public void reloadCashsliprevers(IDto cashsliprevers) throws DtoServiceException {
		CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices.get("cashsliprevers"))
				.reload((CashSlipDto) cashsliprevers);
		setCashsliprevers(dto);
	}

	/**
	 * Deletes through the service only. The held slip and its listeners are left as they are, so
	 * the getters keep returning the deleted slip's values until setCashsliprevers is called.
	 */
	public void deleteCashsliprevers(IDto cashsliprevers) throws DtoServiceException {
		((IDTOService<CashSlipDto>) dtoServices.get("cashsliprevers"))
				.delete((CashSlipDto) cashsliprevers);
	}

	/**
	 * Returns the held DTO as is, or null when no cashier is set.
	 */
	public IDto getCashier() {
		return this.cashier;
	}

	/**
	 * Precondition: a cashier must be held. Unlike the field getters there is no null guard here,
	 * so this throws NullPointerException when none is set.
	 */
	public String getCashierId() {
		return this.cashier.getId();
	}

	public String getCashierName() {
		if (cashier != null) {
			return cashier.getName();
		}
		return null;
	}

	public void setCashierName(String name) {
		if (cashier != null) {
			cashier.setName(name);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public String getCashierFirstName() {
		if (cashier != null) {
			return cashier.getFirstName();
		}
		return null;
	}

	public void setCashierFirstName(String firstName) {
		if (cashier != null) {
			cashier.setFirstName(firstName);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public String getCashierLastName() {
		if (cashier != null) {
			return cashier.getLastName();
		}
		return null;
	}

	public void setCashierLastName(String lastName) {
		if (cashier != null) {
			cashier.setLastName(lastName);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public String getCashierPassword() {
		if (cashier != null) {
			return cashier.getPassword();
		}
		return null;
	}

	public void setCashierPassword(String password) {
		if (cashier != null) {
			cashier.setPassword(password);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public String getCashierExternalId() {
		if (cashier != null) {
			return cashier.getExternalId();
		}
		return null;
	}

	public void setCashierExternalId(String externalId) {
		if (cashier != null) {
			cashier.setExternalId(externalId);
		} else {
			log.debug("cashierService is null!");
		}
	}

	/**
	 * Boolean.FALSE unboxes to false, so having no cashier reads as not authorized. The other
	 * boolean getters below follow the same rule.
	 */
	public boolean getCashierReturn_authorized() {
		if (cashier != null) {
			return cashier.getReturn_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierReturn_authorized(boolean return_authorized) {
		if (cashier != null) {
			cashier.setReturn_authorized(return_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierNegate_authorized() {
		if (cashier != null) {
			return cashier.getNegate_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierNegate_authorized(boolean negate_authorized) {
		if (cashier != null) {
			cashier.setNegate_authorized(negate_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierRevert_authorized() {
		if (cashier != null) {
			return cashier.getRevert_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierRevert_authorized(boolean revert_authorized) {
		if (cashier != null) {
			cashier.setRevert_authorized(revert_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierDrawer_authorized() {
		if (cashier != null) {
			return cashier.getDrawer_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierDrawer_authorized(boolean drawer_authorized) {
		if (cashier != null) {
			cashier.setDrawer_authorized(drawer_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierPricing_authorized() {
		if (cashier != null) {
			return cashier.getPricing_authorized();
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
	}

	public void setCashierPrice_authorized(boolean price_authorized) {
		if (cashier != null) {
			cashier.setPrice_authorized(price_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	/**
	 * 0.0 without a cashier, which cannot be told apart from a stored limit of zero.
	 */
	public double getCashierPricelim_authorized() {
		if (cashier != null) {
			return cashier.getPricelim_authorized();
		}
		return 0.0;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
	}

	public void setCashierCloseAtPos(boolean closeAtPos) {
		if (cashier != null) {
			cashier.setCloseAtPos(closeAtPos);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public double getCashierMethod_authorized() {
		if (cashier != null) {
			return cashier.getMethod_authorized();
		}
		return 0.0;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
	}

	public void setCashierX_single_authorized(boolean x_single_authorized) {
		if (cashier != null) {
			cashier.setX_single_authorized(x_single_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierConvert_unauthorized() {
		if (cashier != null) {
			return cashier.getConvert_unauthorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierConvert_unauthorized(boolean convert_unauthorized) {
		if (cashier != null) {
			cashier.setConvert_unauthorized(convert_unauthorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	/**
	 * Requires a held cashier and a CashDrawerDto argument, with no null guard. The change goes
	 * straight into the DTO and fires no property change event.
	 */
	public void addToCashierDrawers(IDto drawers) {
		cashier.addToDrawers((CashDrawerDto) drawers);
	}

	/**
	 * Same preconditions as addToCashierDrawers, and likewise no event is fired.
	 */
	public void removeFromCashierDrawers(IDto drawers) {
		cashier.removeFromDrawers((CashDrawerDto) drawers);
	}

	/**
	 * Same preconditions as addToCashierDrawers; the drawer is set on the DTO without notifying
	 * listeners.
	 */
	public void setCashierDrawer(IDto drawer) {
		cashier.setDrawer((CashDrawerDto) drawer);
	}

	/**
	 * Same notification scheme as setCashsliprevers. The cast runs first, the old value is
	 * captured, and the event is fired now or queued depending on fireAsync. Listener exceptions
	 * are swallowed only in the synchronous path.
	 */
	public void setCashier(IDto cashier) {
		log.debug("firePropertyChange(\"cashier\",{},{}", this.cashier, (CashierDto) cashier);

		CashierDto old = this.cashier;
		this.cashier = (CashierDto) cashier;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashier", old, cashier);
				log.debug("firePropertyChange(\"cashier\",{},{} - done ", old, cashier);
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
	 * Update, reload, then setCashier with the reloaded copy, so the held cashier and the event
	 * both carry the stored state.
	 */
	public void updateCashier(IDto cashier) throws DtoServiceException {
		((IDTOService<CashierDto>) dtoServices.get("cashier")).update((CashierDto) cashier);
		CashierDto dto = ((IDTOService<CashierDto>) dtoServices.get("cashier"))
				.reload((CashierDto) cashier);
		setCashier(dto);

	}

	public void reloadCashier(IDto cashier) throws DtoServiceException {
		CashierDto dto = ((IDTOService<CashierDto>) dtoServices.get("cashier"))
				.reload((CashierDto) cashier);
		setCashier(dto);
	}

	/**
	 * The held cashier stays in place after the delete.
	 */
	public void deleteCashier(IDto cashier) throws DtoServiceException {
		((IDTOService<CashierDto>) dtoServices.get("cashier")).delete((CashierDto) cashier);
	}

	public IDto getCashierdto() {
		return this.cashierdto;
	}

	/**
	 * Same precondition as getCashierId: this throws NullPointerException while cashierdto is
	 * null.
	 */
	public String getCashierdtoId() {
		return this.cashierdto.getId();
	}

}
