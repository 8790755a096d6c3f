package net.pelnono.app.pos.backoffice.statemachines.safedepositterminal;

import net.pelnono.app.pos.common.dtos.BillingMode;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.DSFinV_PaymentTypes;
import net.pelnono.app.pos.common.dtos.McustomerDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider for the safe deposit terminal state machine. It holds two separate
 * CashPaymentMethodDto instances. Only "cashpaymentmethod" has a setter here that notifies
 * listeners through pcs; the "cashpaymentmethoddto" accessors read and write their object directly
 * and fire no events.
 */
public class SafeDepositDataControl extends AbstractDataProvider {
	// Get logger for this specific data control
	private Logger log = LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safedepositterminal.SafeDepositDataControl");

	/**
	 * May be null. Its scalar getters then return false, null or 0, and its setters do nothing
	 * except write a debug line.
	 */
	private CashPaymentMethodDto cashpaymentmethod;
	/**
	 * Same null rules as cashpaymentmethod, except that getCashpaymentmethoddtoId and the
	 * add/remove methods dereference it unguarded.
	 */
	private CashPaymentMethodDto cashpaymentmethoddto;

	/**
	 * Boolean.FALSE is auto-unboxed, so an unset object reads as plain false, the same as a stored
	 * false.
	 */
	public boolean getCashpaymentmethodOpenDrawer() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getOpenDrawer();
		}
		return Boolean.FALSE;
	}

	/**
	 * A write made while no object is held is lost without any exception. Only the debug line
	 * records it.
	 */
	public void setCashpaymentmethodOpenDrawer(boolean openDrawer) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setOpenDrawer(openDrawer);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	public boolean getCashpaymentmethodUseCashRecycler() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getUseCashRecycler();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethodUseCashRecycler(boolean useCashRecycler) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setUseCashRecycler(useCashRecycler);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	public boolean getCashpaymentmethodPaymentTerminal() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getPaymentTerminal();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethodPaymentTerminal(boolean paymentTerminal) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setPaymentTerminal(paymentTerminal);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	public boolean getCashpaymentmethodEpayGiftcards() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getEpayGiftcards();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethodEpayGiftcards(boolean epayGiftcards) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setEpayGiftcards(epayGiftcards);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	/**
	 * There is no null guard, unlike the scalar accessors. An unset field throws
	 * NullPointerException, and an argument that is not an McustomerDto throws ClassCastException.
	 */
	public void addToCashpaymentmethodCustomers(IDto customers) {
		cashpaymentmethod.addToCustomers((McustomerDto) customers);
	}

	public void removeFromCashpaymentmethodCustomers(IDto customers) {
		cashpaymentmethod.removeFromCustomers((McustomerDto) customers);
	}

	public boolean getCashpaymentmethodChangeA() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getChangeA();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethodChangeA(boolean changeA) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setChangeA(changeA);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	public boolean getCashpaymentmethodClosing_show() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getClosing_show();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethodClosing_show(boolean closing_show) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setClosing_show(closing_show);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	public boolean getCashpaymentmethodClosing_count() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getClosing_count();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethodClosing_count(boolean closing_count) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setClosing_count(closing_count);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	public boolean getCashpaymentmethodInout_show() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getInout_show();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethodInout_show(boolean inout_show) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setInout_show(inout_show);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	public boolean getCashpaymentmethodInout_count() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getInout_count();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethodInout_count(boolean inout_count) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setInout_count(inout_count);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	public boolean getCashpaymentmethodBill() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getBill();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethodBill(boolean bill) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setBill(bill);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	public boolean getCashpaymentmethodForward() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getForward();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethodForward(boolean forward) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setForward(forward);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	public boolean getCashpaymentmethodDeposit() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getDeposit();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethodDeposit(boolean deposit) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setDeposit(deposit);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	/**
	 * Null here means either no object is held or the object stores no payment type. Callers
	 * cannot tell the two apart.
	 */
	public DSFinV_PaymentTypes getCashpaymentmethodDsfinvPaymentType() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getDsfinvPaymentType();
		}
		return null;
	}

	public void setCashpaymentmethodDsfinvPaymentType(
			DSFinV_PaymentTypes dsfinvPaymentType) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setDsfinvPaymentType(dsfinvPaymentType);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	public boolean getCashpaymentmethodSignaturePad() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getSignaturePad();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethodSignaturePad(boolean signaturePad) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setSignaturePad(signaturePad);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	public BillingMode getCashpaymentmethodBillingMode() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getBillingMode();
		}
		return null;
	}

	public void setCashpaymentmethodBillingMode(BillingMode billingMode) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setBillingMode(billingMode);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	public boolean getCashpaymentmethodGeldKarte() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getGeldKarte();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethodGeldKarte(boolean geldKarte) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setGeldKarte(geldKarte);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	public boolean getCashpaymentmethodCheckonline() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getCheckonline();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethodCheckonline(boolean checkonline) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setCheckonline(checkonline);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	public boolean getCashpaymentmethodPtDecision() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getPtDecision();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethodPtDecision(boolean ptDecision) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setPtDecision(ptDecision);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	public boolean getCashpaymentmethodUsePin() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getUsePin();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethodUsePin(boolean usePin) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setUsePin(usePin);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	/**
	 * Same as the customer methods: it fails on an unset field or on an IDto of another type. The
	 * same holds for the sums and suminout remove variants below.
	 */
	public void addToCashpaymentmethodSums(IDto sums) {
		cashpaymentmethod.addToSums((CashDrawerSumDto) sums);
	}

	public void removeFromCashpaymentmethodSums(IDto sums) {
		cashpaymentmethod.removeFromSums((CashDrawerSumDto) sums);
	}

	public void addToCashpaymentmethodSuminout(IDto suminout) {
		cashpaymentmethod.addToSuminout((CashDrawerSumInOutDto) suminout);
	}

	public void removeFromCashpaymentmethodSuminout(IDto suminout) {
		cashpaymentmethod.removeFromSuminout((CashDrawerSumInOutDto) suminout);
	}

	public String getCashpaymentmethodDkname() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getDkname();
		}
		return null;
	}

	public void setCashpaymentmethodDkname(String dkname) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setDkname(dkname);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	/**
	 * The field is replaced immediately, before listeners hear of it, even when notification is
	 * queued. A non-null argument that is not a CashPaymentMethodDto already throws
	 * ClassCastException in the debug call, so the field is left unchanged. Null is accepted and
	 * clears the field.
	 */
	public void setCashpaymentmethod(IDto cashpaymentmethod) {
		log.debug(
				"firePropertyChange(\"cashpaymentmethod\",{},{}",
				this.cashpaymentmethod, (CashPaymentMethodDto) cashpaymentmethod);
		// The old value is captured before assignment so the event carries the real previous
		// object.
		final CashPaymentMethodDto old = this.cashpaymentmethod;
		this.cashpaymentmethod = (CashPaymentMethodDto) cashpaymentmethod;
		Runnable r = new Runnable() {

			@Override
			public void run() {
				// "cashpaymentmethod" here is the method parameter, not the field. A queued event
				// therefore reports the value passed to this call, even if the field has been
				// changed again before the queue runs.
				pcs.firePropertyChange("cashpaymentmethod", old,
						cashpaymentmethod);
				log.debug(
						"firePropertyChange(\"cashpaymentmethod\",{},{} - done ",
						old, cashpaymentmethod);
			}
		};
		// With fireAsync the event is only added to queue. Listeners run later, and any exception
		// they throw is not caught in this method.
		if (fireAsync) {
			queue.add(r);
		} else {
			// In synchronous mode an exception from a listener is logged and dropped. The new
			// value stays assigned either way.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Persists first, then reloads, and installs the reloaded instance, not the argument.
	 * Listeners therefore see the stored state. If update throws DtoServiceException, the reload
	 * and the field change do not happen. The service is looked up under the key
	 * "cashpaymentmethod" in dtoServices.
	 */
	public void updateCashpaymentmethod(IDto cashpaymentmethod)
			throws DtoServiceException {
		((IDTOService<CashPaymentMethodDto>) dtoServices.get("cashpaymentmethod"))
				.update((CashPaymentMethodDto) cashpaymentmethod);
		// The reloaded object becomes the held value. References to the argument kept elsewhere
		// are no longer the object this provider edits.
		CashPaymentMethodDto dto = ((IDTOService<CashPaymentMethodDto>) dtoServices.get("cashpaymentmethod"))
				.reload((CashPaymentMethodDto) cashpaymentmethod);
		setCashpaymentmethod(dto);
	}

	/**
	 * Discards any unsaved edits in the held object by replacing it with the reloaded DTO, and
	 * fires a property change.
	 */
	public void reloadCashpaymentmethod(IDto cashpaymentmethod)
			throws DtoServiceException {
		CashPaymentMethodDto dto = ((IDTOService<CashPaymentMethodDto>) dtoServices.get("cashpaymentmethod"))
				.reload((CashPaymentMethodDto) cashpaymentmethod);
		setCashpaymentmethod(dto);
	}

	/**
	 * Only deletes through the service. The held cashpaymentmethod is neither cleared nor
	 * announced to listeners.
	 */
	public void deleteCashpaymentmethod(IDto cashpaymentmethod)
			throws DtoServiceException {
		((IDTOService<CashPaymentMethodDto>) dtoServices.get("cashpaymentmethod"))
				.delete((CashPaymentMethodDto) cashpaymentmethod);
	}

	/**
	 * Returns the live object, not a copy. Changes made by the caller are visible through every
	 * accessor below.
	 */
	public IDto getCashpaymentmethoddto() {
		return cashpaymentmethoddto;
	}

	/**
	 * Unlike the other dto getters this has no null check, so it throws NullPointerException when
	 * cashpaymentmethoddto is unset.
	 */
	public String getCashpaymentmethoddtoId() {
		return cashpaymentmethoddto.getId();
	}

	/**
	 * Null is returned both when no object is held and when the stored number is null.
	 */
	public String getCashpaymentmethoddtoNum() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getNum();
		}
		return null;
	}

	public void setCashpaymentmethoddtoNum(String num) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setNum(num);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	public String getCashpaymentmethoddtoName() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getName();
		}
		return null;
	}

	public void setCashpaymentmethoddtoName(String name) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setName(name);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	public String getCashpaymentmethoddtoAbreviation() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getAbreviation();
		}
		return null;
	}

	public void setCashpaymentmethoddtoAbreviation(String abreviation) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setAbreviation(abreviation);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	public String getCashpaymentmethoddtoImageName() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getImageName();
		}
		return null;
	}

	public void setCashpaymentmethoddtoImageName(String imageName) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setImageName(imageName);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**
	 * 0 is returned when no object is held. This cannot be told apart from a stored ordering of 0.
	 */
	public int getCashpaymentmethoddtoOrdering() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getOrdering();
		}
		return 0;
	}

	public void setCashpaymentmethoddtoOrdering(int ordering) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setOrdering(ordering);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**
	 * 0 is returned when no object is held. A stored limit of 0.0 reads the same way.
	 */
	public double getCashpaymentmethoddtoLowerLimit() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getLowerLimit();
		}
		return 0;
	}

	public void setCashpaymentmethoddtoLowerLimit(double lowerLimit) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setLowerLimit(lowerLimit);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	public boolean getCashpaymentmethoddtoNeedsDrawer() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getNeedsDrawer();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoNeedsDrawer(boolean needsDrawer) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setNeedsDrawer(needsDrawer);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	public boolean getCashpaymentmethoddtoOpenDrawer() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getOpenDrawer();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoOpenDrawer(boolean openDrawer) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setOpenDrawer(openDrawer);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	public boolean getCashpaymentmethoddtoUseCashRecycler() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getUseCashRecycler();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoUseCashRecycler(boolean useCashRecycler) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setUseCashRecycler(useCashRecycler);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	public boolean getCashpaymentmethoddtoPaymentTerminal() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getPaymentTerminal();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoPaymentTerminal(boolean paymentTerminal) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setPaymentTerminal(paymentTerminal);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	public boolean getCashpaymentmethoddtoEpayGiftcards() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getEpayGiftcards();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoEpayGiftcards(boolean epayGiftcards) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setEpayGiftcards(epayGiftcards);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	public void addToCashpaymentmethoddtoCustomers(IDto customers) {
		cashpaymentmethoddto.addToCustomers((McustomerDto) customers);
	}

	public void removeFromCashpaymentmethoddtoCustomers(IDto customers) {
		cashpaymentmethoddto.removeFromCustomers((McustomerDto) customers);
	}

	public boolean getCashpaymentmethoddtoChangeA() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getChangeA();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoChangeA(boolean changeA) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setChangeA(changeA);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	public boolean getCashpaymentmethoddtoClosing_show() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getClosing_show();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoClosing_show(boolean closing_show) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setClosing_show(closing_show);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	public boolean getCashpaymentmethoddtoClosing_count() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getClosing_count();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoClosing_count(boolean closing_count) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setClosing_count(closing_count);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	public boolean getCashpaymentmethoddtoInout_show() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getInout_show();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoInout_show(boolean inout_show) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setInout_show(inout_show);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	public boolean getCashpaymentmethoddtoInout_count() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getInout_count();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoInout_count(boolean inout_count) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setInout_count(inout_count);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	public boolean getCashpaymentmethoddtoBill() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getBill();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoBill(boolean bill) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setBill(bill);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	public boolean getCashpaymentmethoddtoForward() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getForward();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoForward(boolean forward) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setForward(forward);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	public boolean getCashpaymentmethoddtoDeposit() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getDeposit();
		}
		return Boolean.FALSE;
	}

}
