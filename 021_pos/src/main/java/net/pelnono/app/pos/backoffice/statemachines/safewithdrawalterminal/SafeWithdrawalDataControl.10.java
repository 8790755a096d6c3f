package net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashierDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Backing data for the safe withdrawal terminal state machine. It holds a cash slip
 * (cashsliprevers), a cashier and a separate cashierdto, and exposes their fields as flat
 * accessors. Replacing a whole dto is announced through pcs.
 */
public class SafeWithdrawalDataControl extends AbstractDataProvider {
	/**
	 * The logger is named with a "datacontrol." prefix rather than the class, so its level is
	 * configured under that name.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal.SafeWithdrawalDataControl");

	/**
	 * Every flattened slip getter returns a neutral value when no slip is set, here null. A
	 * missing slip therefore cannot be told apart from an empty field.
	 */
	public String getCashslipreversSignature() {
		if (this.cashsliprevers != null) {
			return this.cashsliprevers.getSignature();
		}
		return null;
	}

	/**
	 * Every flattened slip setter does nothing when no slip is set; the value is dropped and only
	 * a debug line is logged. Changing a single field never fires a property change; only
	 * replacing the whole slip does.
	 */
	public void setCashslipreversSignature(final String signature) {
		if (this.cashsliprevers != null) {
			this.cashsliprevers.setSignature(signature);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversArchiveId() {
		if (this.cashsliprevers != null) {
			return this.cashsliprevers.getArchiveId();
		}
		return null;
	}

	public void setCashslipreversArchiveId(final String archiveId) {
		if (this.cashsliprevers != null) {
			this.cashsliprevers.setArchiveId(archiveId);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversBarcode() {
		if (this.cashsliprevers != null) {
			return this.cashsliprevers.getBarcode();
		}
		return null;
	}

	public void setCashslipreversBarcode(final String barcode) {
		if (this.cashsliprevers != null) {
			this.cashsliprevers.setBarcode(barcode);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversSdId() {
		if (this.cashsliprevers != null) {
			return this.cashsliprevers.getSdId();
		}
		return null;
	}

	public void setCashslipreversSdId(final String sdId) {
		if (this.cashsliprevers != null) {
			this.cashsliprevers.setSdId(sdId);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversSdCode() {
		if (this.cashsliprevers != null) {
			return this.cashsliprevers.getSdCode();
		}
		return null;
	}

	public void setCashslipreversSdCode(final String sdCode) {
		if (this.cashsliprevers != null) {
			this.cashsliprevers.setSdCode(sdCode);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversSdCounter() {
		if (this.cashsliprevers != null) {
			return this.cashsliprevers.getSdCounter();
		}
		return null;
	}

	public void setCashslipreversSdCounter(final String sdCounter) {
		if (this.cashsliprevers != null) {
			this.cashsliprevers.setSdCounter(sdCounter);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversSdData() {
		if (this.cashsliprevers != null) {
			return this.cashsliprevers.getSdData();
		}
		return null;
	}

	public void setCashslipreversSdData(final String sdData) {
		if (this.cashsliprevers != null) {
			this.cashsliprevers.setSdData(sdData);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * Returns 0L without a slip, the same value as a stored zero timestamp.
	 */
	public long getCashslipreversTimestampStartUnixTime() {
		if (this.cashsliprevers != null) {
			return this.cashsliprevers.getTimestampStartUnixTime();
		}
		return 0L;
	}

	public void setCashslipreversTimestampStartUnixTime(final long timestampStartUnixTime) {
		if (this.cashsliprevers != null) {
			this.cashsliprevers.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public long getCashslipreversTimestampEndUnixTime() {
		if (this.cashsliprevers != null) {
			return this.cashsliprevers.getTimestampEndUnixTime();
		}
		return 0L;
	}

	public void setCashslipreversTimestampEndUnixTime(final long timestampEndUnixTime) {
		if (this.cashsliprevers != null) {
			this.cashsliprevers.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversSdQr() {
		if (this.cashsliprevers != null) {
			return this.cashsliprevers.getSdQr();
		}
		return null;
	}

	public void setCashslipreversSdQr(final String sdQr) {
		if (this.cashsliprevers != null) {
			this.cashsliprevers.setSdQr(sdQr);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * Returns 0 without a slip, so index 0 also stands for no slip at all.
	 */
	public int getCashslipreversStatusIndex() {
		if (this.cashsliprevers != null) {
			return this.cashsliprevers.getStatusIndex();
		}
		return 0;
	}

	public void setCashslipreversStatusIndex(final int statusIndex) {
		if (this.cashsliprevers != null) {
			this.cashsliprevers.setStatusIndex(statusIndex);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * Assigned only in setCashsliprevers, so every replacement of the whole slip goes through the
	 * change notification.
	 */
	private CashSlipDto cashsliprevers;

	public void setCashsliprevers(IDto _cashsliprevers) {
		log.debug("firePropertyChange(\"cashsliprevers\",{},{}", cashsliprevers, (CashSlipDto) _cashsliprevers);
		// The cast in these log arguments runs first. An argument that is not a CashSlipDto throws
		// ClassCastException before any state changes. Null passes the cast and clears the slip.
		final CashSlipDto old = cashsliprevers;
		// The field is replaced before listeners are told, so a listener that reads back through
		// this provider already sees the new slip.
		cashsliprevers = (CashSlipDto) _cashsliprevers;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// The uncast parameter is passed as the new value. It is the same reference the
				// field now holds.
				pcs.firePropertyChange("cashsliprevers", old, _cashsliprevers);
				log.debug("firePropertyChange(\"cashsliprevers\",{},{} - done ", old, _cashsliprevers);
			}
		};
		// With fireAsync set, the setter only queues the notification and returns. Listeners run
		// when the queue is processed, possibly after later setters have changed the field again.
		if (fireAsync){
		queue.add(r);
		} else {
			// On the synchronous path a listener exception is logged and dropped. The new value
			// stays assigned and the caller never sees the failure.
			try {
				r.run();
			} catch (Exception e){
				log.warn("exception in notification ignored!",e);
			}
		}
	}

	/**
	 * Writes the slip through the service registered under "cashsliprevers", then reloads it. The
	 * field ends up holding the persisted state rather than the caller's object. If update throws,
	 * neither the reload nor the setter runs and the field keeps its previous slip.
	 */
	public void updateCashsliprevers(IDto _cashsliprevers) throws DtoServiceException {
		((IDTOService<CashSlipDto>) dtoServices.get("cashsliprevers")).update((CashSlipDto) _cashsliprevers);
		CashSlipDto dto = (CashSlipDto) ((IDTOService<CashSlipDto>) dtoServices.get("cashsliprevers")).reload((CashSlipDto) _cashsliprevers);
		setCashsliprevers(dto);
	}

	/**
	 * Replaces the field with the service's copy and fires the usual change notification.
	 */
	public void reloadCashsliprevers(IDto _cashsliprevers) throws DtoServiceException {
		CashSlipDto dto = (CashSlipDto) ((IDTOService<CashSlipDto>) dtoServices.get("cashsliprevers")).reload((CashSlipDto) _cashsliprevers);
		setCashsliprevers(dto);
	}

	/**
	 * Deletes through the service only. The field and listeners are left untouched, so the
	 * provider can still hold the deleted slip afterwards.
	 */
	public void deleteCashsliprevers(IDto _cashsliprevers) throws DtoServiceException {
		((IDTOService<CashSlipDto>) dtoServices.get("cashsliprevers")).delete((CashSlipDto) _cashsliprevers);
	}

	private CashierDto cashier;

	public IDto getCashier() {
		return cashier;
	}

	/**
	 * Unlike the guarded accessors, this dereferences cashier directly. It throws
	 * NullPointerException when no cashier is set.
	 */
	public String getCashierId() {
		return cashier.getId();
	}

	public String getCashierName() {
		if (this.cashier != null) {
			return this.cashier.getName();
		}
		return null;
	}

	/**
	 * Cashier setters follow the same rule as the slip setters. The value is dropped with a debug
	 * log when no cashier is loaded, and no change notification is sent.
	 */
	public void setCashierName(final String name) {
		if (this.cashier != null) {
			this.cashier.setName(name);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public String getCashierFirstName() {
		if (this.cashier != null) {
			return this.cashier.getFirstName();
		}
		return null;
	}

	public void setCashierFirstName(final String firstName) {
		if (this.cashier != null) {
			this.cashier.setFirstName(firstName);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public String getCashierLastName() {
		if (this.cashier != null) {
			return this.cashier.getLastName();
		}
		return null;
	}

	public void setCashierLastName(final String lastName) {
		if (this.cashier != null) {
			this.cashier.setLastName(lastName);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public String getCashierPassword() {
		if (this.cashier != null) {
			return this.cashier.getPassword();
		}
		return null;
	}

	/**
	 * The password is read and written as a plain String on the dto, and this provider does not
	 * transform it.
	 */
	public void setCashierPassword(final String password) {
		if (this.cashier != null) {
			this.cashier.setPassword(password);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public String getCashierExternalId() {
		if (this.cashier != null) {
			return this.cashier.getExternalId();
		}
		return null;
	}

	public void setCashierExternalId(final String externalId) {
		if (this.cashier != null) {
			this.cashier.setExternalId(externalId);
		} else {
			log.debug("cashierService is null!");
		}
	}

	/**
	 * Boolean.FALSE is unboxed to false, so every authorization getter reports not authorized when
	 * no cashier is loaded.
	 */
	public boolean getCashierReturn_authorized() {
		if (this.cashier != null) {
			return this.cashier.getReturn_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierReturn_authorized(final boolean return_authorized) {
		if (this.cashier != null) {
			this.cashier.setReturn_authorized(return_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierNegate_authorized() {
		if (this.cashier != null) {
			return this.cashier.getNegate_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierNegate_authorized(final boolean negate_authorized) {
		if (this.cashier != null) {
			this.cashier.setNegate_authorized(negate_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierRevert_authorized() {
		if (this.cashier != null) {
			return this.cashier.getRevert_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierRevert_authorized(final boolean revert_authorized) {
		if (this.cashier != null) {
			this.cashier.setRevert_authorized(revert_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierDrawer_authorized() {
		if (this.cashier != null) {
			return this.cashier.getDrawer_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierDrawer_authorized(final boolean drawer_authorized) {
		if (this.cashier != null) {
			this.cashier.setDrawer_authorized(drawer_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierPricing_authorized() {
		if (this.cashier != null) {
			return this.cashier.getPricing_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierPricing_authorized(final boolean pricing_authorized) {
		if (this.cashier != null) {
			this.cashier.setPricing_authorized(pricing_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierPrice_authorized() {
		if (this.cashier != null) {
			return this.cashier.getPrice_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierPrice_authorized(final boolean price_authorized) {
		if (this.cashier != null) {
			this.cashier.setPrice_authorized(price_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	/**
	 * Numeric cashier values fall back to 0.0 when no cashier is loaded, the same as a stored
	 * zero.
	 */
	public double getCashierPricelim_authorized() {
		if (this.cashier != null) {
			return this.cashier.getPricelim_authorized();
		}
		return 0d;
	}

	public void setCashierPricelim_authorized(final double pricelim_authorized) {
		if (this.cashier != null) {
			this.cashier.setPricelim_authorized(pricelim_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierRebate_authorized() {
		if (this.cashier != null) {
			return this.cashier.getRebate_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierRebate_authorized(final boolean rebate_authorized) {
		if (this.cashier != null) {
			this.cashier.setRebate_authorized(rebate_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierAuthorizing_authorized() {
		if (this.cashier != null) {
			return this.cashier.getAuthorizing_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierAuthorizing_authorized(final boolean authorizing_authorized) {
		if (this.cashier != null) {
			this.cashier.setAuthorizing_authorized(authorizing_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierClaims_authorized() {
		if (this.cashier != null) {
			return this.cashier.getClaims_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierClaims_authorized(final boolean claims_authorized) {
		if (this.cashier != null) {
			this.cashier.setClaims_authorized(claims_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierRefund_authorized() {
		if (this.cashier != null) {
			return this.cashier.getRefund_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierRefund_authorized(final boolean refund_authorized) {
		if (this.cashier != null) {
			this.cashier.setRefund_authorized(refund_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierInvert_authorized() {
		if (this.cashier != null) {
			return this.cashier.getInvert_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierInvert_authorized(final boolean invert_authorized) {
		if (this.cashier != null) {
			this.cashier.setInvert_authorized(invert_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierCloseAtPos() {
		if (this.cashier != null) {
			return this.cashier.getCloseAtPos();
		}
		return Boolean.FALSE;
	}

	public void setCashierCloseAtPos(final boolean closeAtPos) {
		if (this.cashier != null) {
			this.cashier.setCloseAtPos(closeAtPos);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public double getCashierMethod_authorized() {
		if (this.cashier != null) {
			return this.cashier.getMethod_authorized();
		}
		return 0d;
	}

	public void setCashierMethod_authorized(final double method_authorized) {
		if (this.cashier != null) {
			this.cashier.setMethod_authorized(method_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierCredit_authorized() {
		if (this.cashier != null) {
			return this.cashier.getCredit_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierCredit_authorized(final boolean credit_authorized) {
		if (this.cashier != null) {
			this.cashier.setCredit_authorized(credit_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierUndeposit_authorized() {
		if (this.cashier != null) {
			return this.cashier.getUndeposit_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierUndeposit_authorized(final boolean undeposit_authorized) {
		if (this.cashier != null) {
			this.cashier.setUndeposit_authorized(undeposit_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierCancel_authorized() {
		if (this.cashier != null) {
			return this.cashier.getCancel_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierCancel_authorized(final boolean cancel_authorized) {
		if (this.cashier != null) {
			this.cashier.setCancel_authorized(cancel_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierResume_authorized() {
		if (this.cashier != null) {
			return this.cashier.getResume_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierResume_authorized(final boolean resume_authorized) {
		if (this.cashier != null) {
			this.cashier.setResume_authorized(resume_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierOriginal_authorized() {
		if (this.cashier != null) {
			return this.cashier.getOriginal_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierOriginal_authorized(final boolean original_authorized) {
		if (this.cashier != null) {
			this.cashier.setOriginal_authorized(original_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierEndshift_authorized() {
		if (this.cashier != null) {
			return this.cashier.getEndshift_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierEndshift_authorized(final boolean endshift_authorized) {
		if (this.cashier != null) {
			this.cashier.setEndshift_authorized(endshift_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierDeposit_authorized() {
		if (this.cashier != null) {
			return this.cashier.getDeposit_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierDeposit_authorized(final boolean deposit_authorized) {
		if (this.cashier != null) {
			this.cashier.setDeposit_authorized(deposit_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierWithdrawal_authorized() {
		if (this.cashier != null) {
			return this.cashier.getWithdrawal_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierWithdrawal_authorized(final boolean withdrawal_authorized) {
		if (this.cashier != null) {
			this.cashier.setWithdrawal_authorized(withdrawal_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierMulticlose_authorized() {
		if (this.cashier != null) {
			return this.cashier.getMulticlose_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierMulticlose_authorized(final boolean multiclose_authorized) {
		if (this.cashier != null) {
			this.cashier.setMulticlose_authorized(multiclose_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierX_total_authorized() {
		if (this.cashier != null) {
			return this.cashier.getX_total_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierX_total_authorized(final boolean x_total_authorized) {
		if (this.cashier != null) {
			this.cashier.setX_total_authorized(x_total_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierX_single_authorized() {
		if (this.cashier != null) {
			return this.cashier.getX_single_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierX_single_authorized(final boolean x_single_authorized) {
		if (this.cashier != null) {
			this.cashier.setX_single_authorized(x_single_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierConvert_unauthorized() {
		if (this.cashier != null) {
			return this.cashier.getConvert_unauthorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierConvert_unauthorized(final boolean convert_unauthorized) {
		if (this.cashier != null) {
			this.cashier.setConvert_unauthorized(convert_unauthorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	/**
	 * The drawer methods also need a cashier to be set. They change the cashier's drawers in place
	 * without any property-change notification, and the argument must be a CashDrawerDto.
	 */
	public void addToCashierDrawers(IDto _cashierdrawers) {
		this.cashier.addToDrawers((CashDrawerDto) _cashierdrawers);
	}

	public void removeFromCashierDrawers(IDto _cashierdrawers) {
		this.cashier.removeFromDrawers((CashDrawerDto) _cashierdrawers);
	}

	public void setCashierDrawer(IDto _cashierdrawer) {
		this.cashier.setDrawer((CashDrawerDto) _cashierdrawer);
	}

	/**
	 * Same sequence as setCashsliprevers: save the old cashier, assign, then notify either
	 * immediately or through the queue.
	 */
	public void setCashier(IDto _cashier) {
		log.debug("firePropertyChange(\"cashier\",{},{}", cashier, (CashierDto) _cashier);
		final CashierDto old = cashier;
		cashier = (CashierDto) _cashier;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashier", old, _cashier);
				log.debug("firePropertyChange(\"cashier\",{},{} - done ", old, _cashier);
			}
		};
		if (fireAsync){
		queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e){
				log.warn("exception in notification ignored!",e);
			}
		}
	}

	/**
	 * Update then reload, as for the slip. A DtoServiceException from update leaves the current
	 * cashier in place.
	 */
	public void updateCashier(IDto _cashier) throws DtoServiceException {
		((IDTOService<CashierDto>) dtoServices.get("cashier")).update((CashierDto) _cashier);
		CashierDto dto = (CashierDto) ((IDTOService<CashierDto>) dtoServices.get("cashier")).reload((CashierDto) _cashier);
		setCashier(dto);
	}

	public void reloadCashier(IDto _cashier) throws DtoServiceException {
		CashierDto dto = (CashierDto) ((IDTOService<CashierDto>) dtoServices.get("cashier")).reload((CashierDto) _cashier);
		setCashier(dto);
	}

	/**
	 * As with the slip, the cashier field is not cleared after deletion.
	 */
	public void deleteCashier(IDto _cashier) throws DtoServiceException {
		((IDTOService<CashierDto>) dtoServices.get("cashier")).delete((CashierDto) _cashier);
	}

	/**
	 * Held independently of cashier. The cashierdto accessors below read and write only this
	 * instance.
	 */
	private CashierDto cashierdto;

	public IDto getCashierdto() {
		return cashierdto;
	}

	/**
	 * Throws NullPointerException when cashierdto is null, while the other cashierdto accessors
	 * fall back to a default instead.
	 */
	public String getCashierdtoId() {
		return cashierdto.getId();
	}

	public String getCashierdtoName() {
		if (this.cashierdto != null) {
			return this.cashierdto.getName();
		}
		return null;
	}

	public void setCashierdtoName(final String name) {
		if (this.cashierdto != null) {
			this.cashierdto.setName(name);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public String getCashierdtoFirstName() {
		if (this.cashierdto != null) {
			return this.cashierdto.getFirstName();
		}
		return null;
	}

	public void setCashierdtoFirstName(final String firstName) {
		if (this.cashierdto != null) {
			this.cashierdto.setFirstName(firstName);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public String getCashierdtoLastName() {
		if (this.cashierdto != null) {
			return this.cashierdto.getLastName();
		}
		return null;
	}

	public void setCashierdtoLastName(final String lastName) {
		if (this.cashierdto != null) {
			this.cashierdto.setLastName(lastName);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public String getCashierdtoPassword() {
		if (this.cashierdto != null) {
			return this.cashierdto.getPassword();
		}
		return null;
	}

	public void setCashierdtoPassword(final String password) {
		if (this.cashierdto != null) {
			this.cashierdto.setPassword(password);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public String getCashierdtoExternalId() {
		if (this.cashierdto != null) {
			return this.cashierdto.getExternalId();
		}
		return null;
	}

	public void setCashierdtoExternalId(final String externalId) {
		if (this.cashierdto != null) {
			this.cashierdto.setExternalId(externalId);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoReturn_authorized() {
		if (this.cashierdto != null) {
			return this.cashierdto.getReturn_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoReturn_authorized(final boolean return_authorized) {
		if (this.cashierdto != null) {
			this.cashierdto.setReturn_authorized(return_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoNegate_authorized() {
		if (this.cashierdto != null) {
			return this.cashierdto.getNegate_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoNegate_authorized(final boolean negate_authorized) {
		if (this.cashierdto != null) {
			this.cashierdto.setNegate_authorized(negate_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

}
