package net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal;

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
 * Data control of the safe withdrawal terminal state machine.
 * Holds property accessors and DTO service operations for the cash
 * payment method and its DTO counterpart, with change notification on set.
 */
public class SafeWithdrawalDataControl extends AbstractDataProvider {

	/**
	 * The logger is looked up by category name rather than by class. The "datacontrol." prefix
	 * places it in its own logger hierarchy, apart from loggers named after classes.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal.SafeWithdrawalDataControl");

	// Transient, local member variables for dtos

	private CashPaymentMethodDto cashpaymentmethod;
	private CashPaymentMethodDto cashpaymentmethoddto;

	// Getters and setters

	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethodInout_count() {

		// The cashpaymentmethod getters and setters all follow this pattern: they read or write
		// straight through to the cached DTO and fire no change event. Only setCashpaymentmethod
		// notifies listeners, and nothing is persisted until updateCashpaymentmethod is called.
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getInout_count();
		}

		// Boolean.FALSE unboxes to false, so having no cached object looks the same as a stored
		// false.
		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethod object
	 */
	public void setCashpaymentmethodInout_count(boolean inout_count) {

		// With no cached object the value is dropped and only a debug line is written; the caller
		// gets no error. The log text names a service, but the reference checked is the cached
		// DTO.
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setInout_count(inout_count);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethodBill() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getBill();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethod object
	 */
	public void setCashpaymentmethodBill(boolean bill) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setBill(bill);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethodForward() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getForward();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethod object
	 */
	public void setCashpaymentmethodForward(boolean forward) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setForward(forward);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethodDeposit() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getDeposit();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethod object
	 */
	public void setCashpaymentmethodDeposit(boolean deposit) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setDeposit(deposit);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	/**
	 * Returns the DSFinV_PaymentTypes value from the cached service object
	 */
	public DSFinV_PaymentTypes getCashpaymentmethodDsfinvPaymentType() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getDsfinvPaymentType();
		}

		// Enum and String getters return null when nothing is cached, which callers cannot tell
		// apart from a property that is really null.
		return null;

	}

	/** 
	 * Sets the DSFinV_PaymentTypes value into the cashpaymentmethod object
	 */
	public void setCashpaymentmethodDsfinvPaymentType(DSFinV_PaymentTypes dsfinvPaymentType) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setDsfinvPaymentType(dsfinvPaymentType);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethodSignaturePad() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getSignaturePad();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethod object
	 */
	public void setCashpaymentmethodSignaturePad(boolean signaturePad) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setSignaturePad(signaturePad);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	/**
	 * Returns the BillingMode value from the cached service object
	 */
	public BillingMode getCashpaymentmethodBillingMode() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getBillingMode();
		}

		return null;

	}

	/** 
	 * Sets the BillingMode value into the cashpaymentmethod object
	 */
	public void setCashpaymentmethodBillingMode(BillingMode billingMode) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setBillingMode(billingMode);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethodGeldKarte() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getGeldKarte();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethod object
	 */
	public void setCashpaymentmethodGeldKarte(boolean geldKarte) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setGeldKarte(geldKarte);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethodCheckonline() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getCheckonline();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethod object
	 */
	public void setCashpaymentmethodCheckonline(boolean checkonline) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setCheckonline(checkonline);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethodPtDecision() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getPtDecision();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethod object
	 */
	public void setCashpaymentmethodPtDecision(boolean ptDecision) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setPtDecision(ptDecision);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethodUsePin() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getUsePin();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethod object
	 */
	public void setCashpaymentmethodUsePin(boolean usePin) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setUsePin(usePin);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	/**
	 * Unlike the property setters, this has no null guard. It requires a cached cashpaymentmethod
	 * and throws NullPointerException otherwise. Any argument other than a CashDrawerSumDto throws
	 * ClassCastException.
	 */
	public void addToCashpaymentmethodSums(IDto sums) {
		cashpaymentmethod.addToSums((CashDrawerSumDto) sums);
	}

	public void removeFromCashpaymentmethodSums(IDto sums) {
		cashpaymentmethod.removeFromSums((CashDrawerSumDto) sums);
	}
	/**
	 * Same precondition as the sums methods, and the argument must be a CashDrawerSumInOutDto.
	 */
	public void addToCashpaymentmethodSuminout(IDto suminout) {
		cashpaymentmethod.addToSuminout((CashDrawerSumInOutDto) suminout);
	}

	public void removeFromCashpaymentmethodSuminout(IDto suminout) {
		cashpaymentmethod.removeFromSuminout((CashDrawerSumInOutDto) suminout);
	}

	/**
	 * Returns the String value from the cached service object
	 */
	public String getCashpaymentmethodDkname() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getDkname();
		}

		return null;

	}

	/** 
	 * Sets the String value into the cashpaymentmethod object
	 */
	public void setCashpaymentmethodDkname(String dkname) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setDkname(dkname);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	/**
	 * Replaces the cached cashpaymentmethod and notifies listeners under the property name
	 * "cashpaymentmethod". Any IDto that is not a CashPaymentMethodDto fails the cast with a
	 * ClassCastException before the field changes. Null passes the cast and clears the cache;
	 * after that the guarded getters return defaults and the setters only log.
	 */
	public void setCashpaymentmethod(IDto cashpaymentmethod) {
		log.debug("firePropertyChange(\"cashpaymentmethod\",{},{}", this.cashpaymentmethod,
				(CashPaymentMethodDto) cashpaymentmethod);
		// The old value must be captured before the assignment below, or the event would report
		// the new value as both old and new.
		final CashPaymentMethodDto old = this.cashpaymentmethod;
		this.cashpaymentmethod = (CashPaymentMethodDto) cashpaymentmethod;
		Runnable r = new Runnable() {
			public void run() {
				// Fires with the parameter instead of re-reading the field. A queued notification
				// therefore still reports the value passed to this call, even if a later set has
				// replaced the field by the time the queue runs.
				pcs.firePropertyChange("cashpaymentmethod", old, cashpaymentmethod);
				log.debug("firePropertyChange(\"cashpaymentmethod\",{},{} - done ", old, cashpaymentmethod);
			};
		};
		// In asynchronous mode the event is only queued, so listeners may see it after this method
		// returns and after later changes. The field itself is already updated in both modes.
		if (fireAsync) {
			queue.add(r);
		} else {
			// In synchronous mode a failing listener never reaches the caller. The field keeps the
			// new value even if notification stopped partway.
			try {
				// log and ignore the error
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Persists the given DTO, then reloads it and caches the reloaded object. Update must come
	 * before reload, or the reload would return the stored state from before this change. If
	 * either call throws DtoServiceException, the cache is left as it was and no event fires.
	 */
	public void updateCashpaymentmethod(IDto cashpaymentmethod) throws DtoServiceException {

		((IDTOService<CashPaymentMethodDto>) dtoServices.get("cashpaymentmethod"))
				.update((CashPaymentMethodDto) cashpaymentmethod);

		// after update we want the data in the cashpaymentmethod to be also fresh in the UI
		CashPaymentMethodDto dto = (CashPaymentMethodDto) ((IDTOService<CashPaymentMethodDto>) dtoServices
				.get("cashpaymentmethod")).reload((CashPaymentMethodDto) cashpaymentmethod);

		// Going through setCashpaymentmethod fires the change event, so listeners receive the
		// reloaded object rather than the one passed in.
		setCashpaymentmethod(dto);

	}

	/**
	 * The cached object is replaced by whatever the service reloads, and the change event fires.
	 * In-place edits made through the setters below are lost unless they were saved first.
	 */
	public void reloadCashpaymentmethod(IDto cashpaymentmethod) throws DtoServiceException {
		CashPaymentMethodDto dto = (CashPaymentMethodDto) ((IDTOService<CashPaymentMethodDto>) dtoServices
				.get("cashpaymentmethod")).reload((CashPaymentMethodDto) cashpaymentmethod);
		setCashpaymentmethod(dto);
	}

	/**
	 * Only removes the stored record. The cached cashpaymentmethod is not cleared and no change
	 * event fires, so the getters keep returning the deleted object's values until something else
	 * is set.
	 */
	public void deleteCashpaymentmethod(IDto cashpaymentmethod) throws DtoServiceException {
		((IDTOService<CashPaymentMethodDto>) dtoServices.get("cashpaymentmethod"))
				.delete((CashPaymentMethodDto) cashpaymentmethod);
	}
	/**
	 * Returns the cached object itself, which is null until it is assigned. Changes made through
	 * the returned reference fire no change notification.
	 */
	public IDto getCashpaymentmethoddto() {
		return cashpaymentmethoddto;
	}

	/**
	 * Requires a cached cashpaymentmethoddto; unlike the other getters, there is no null check
	 * here.
	 */
	public String getCashpaymentmethoddtoId() {
		return cashpaymentmethoddto.getId();
	}
	/**
	 * Returns the String value from the cached service object
	 */
	public String getCashpaymentmethoddtoNum() {

		// The cashpaymentmethoddto accessors mirror the cashpaymentmethod ones, but they read and
		// write only the cashpaymentmethoddto field, never cashpaymentmethod.
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getNum();
		}

		return null;

	}

	/** 
	 * Sets the String value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoNum(String num) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setNum(num);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the String value from the cached service object
	 */
	public String getCashpaymentmethoddtoName() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getName();
		}

		return null;

	}

	/** 
	 * Sets the String value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoName(String name) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setName(name);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the String value from the cached service object
	 */
	public String getCashpaymentmethoddtoAbreviation() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getAbreviation();
		}

		return null;

	}

	/** 
	 * Sets the String value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoAbreviation(String abreviation) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setAbreviation(abreviation);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the String value from the cached service object
	 */
	public String getCashpaymentmethoddtoImageName() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getImageName();
		}

		return null;

	}

	/** 
	 * Sets the String value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoImageName(String imageName) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setImageName(imageName);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the int value from the cached service object
	 */
	public int getCashpaymentmethoddtoOrdering() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getOrdering();
		}

		// 0 is returned both when nothing is cached and when the stored ordering is 0.
		return 0;

	}

	/** 
	 * Sets the int value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoOrdering(int ordering) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setOrdering(ordering);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the double value from the cached service object
	 */
	public double getCashpaymentmethoddtoLowerLimit() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getLowerLimit();
		}

		// Likewise 0d means either no cached object or a stored lower limit of 0.
		return 0d;

	}

	/** 
	 * Sets the double value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoLowerLimit(double lowerLimit) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setLowerLimit(lowerLimit);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethoddtoNeedsDrawer() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getNeedsDrawer();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoNeedsDrawer(boolean needsDrawer) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setNeedsDrawer(needsDrawer);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethoddtoOpenDrawer() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getOpenDrawer();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoOpenDrawer(boolean openDrawer) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setOpenDrawer(openDrawer);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethoddtoUseCashRecycler() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getUseCashRecycler();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoUseCashRecycler(boolean useCashRecycler) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setUseCashRecycler(useCashRecycler);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethoddtoPaymentTerminal() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getPaymentTerminal();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoPaymentTerminal(boolean paymentTerminal) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setPaymentTerminal(paymentTerminal);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethoddtoEpayGiftcards() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getEpayGiftcards();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoEpayGiftcards(boolean epayGiftcards) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setEpayGiftcards(epayGiftcards);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Requires a cached cashpaymentmethoddto and a McustomerDto argument; there is no null guard.
	 */
	public void addToCashpaymentmethoddtoCustomers(IDto customers) {
		cashpaymentmethoddto.addToCustomers((McustomerDto) customers);
	}

	public void removeFromCashpaymentmethoddtoCustomers(IDto customers) {
		cashpaymentmethoddto.removeFromCustomers((McustomerDto) customers);
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethoddtoChangeA() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getChangeA();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoChangeA(boolean changeA) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setChangeA(changeA);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethoddtoClosing_show() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getClosing_show();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoClosing_show(boolean closing_show) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setClosing_show(closing_show);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethoddtoClosing_count() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getClosing_count();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoClosing_count(boolean closing_count) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setClosing_count(closing_count);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethoddtoInout_show() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getInout_show();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoInout_show(boolean inout_show) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setInout_show(inout_show);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethoddtoInout_count() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getInout_count();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoInout_count(boolean inout_count) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setInout_count(inout_count);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethoddtoBill() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getBill();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoBill(boolean bill) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setBill(bill);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethoddtoForward() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getForward();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoForward(boolean forward) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setForward(forward);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethoddtoDeposit() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getDeposit();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoDeposit(boolean deposit) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setDeposit(deposit);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the DSFinV_PaymentTypes value from the cached service object
	 */
	public DSFinV_PaymentTypes getCashpaymentmethoddtoDsfinvPaymentType() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getDsfinvPaymentType();
		}

		return null;

	}

	/** 
	 * Sets the DSFinV_PaymentTypes value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoDsfinvPaymentType(DSFinV_PaymentTypes dsfinvPaymentType) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setDsfinvPaymentType(dsfinvPaymentType);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethoddtoSignaturePad() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getSignaturePad();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoSignaturePad(boolean signaturePad) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setSignaturePad(signaturePad);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the BillingMode value from the cached service object
	 */
	public BillingMode getCashpaymentmethoddtoBillingMode() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getBillingMode();
		}

		return null;

	}

	/** 
	 * Sets the BillingMode value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoBillingMode(BillingMode billingMode) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setBillingMode(billingMode);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethoddtoGeldKarte() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getGeldKarte();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoGeldKarte(boolean geldKarte) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setGeldKarte(geldKarte);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethoddtoCheckonline() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getCheckonline();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoCheckonline(boolean checkonline) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setCheckonline(checkonline);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethoddtoPtDecision() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getPtDecision();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoPtDecision(boolean ptDecision) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setPtDecision(ptDecision);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethoddtoUsePin() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getUsePin();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoUsePin(boolean usePin) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setUsePin(usePin);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Same preconditions as the cashpaymentmethod sums methods, applied to the
	 * cashpaymentmethoddto field.
	 */
	public void addToCashpaymentmethoddtoSums(IDto sums) {
		cashpaymentmethoddto.addToSums((CashDrawerSumDto) sums);
	}

	public void removeFromCashpaymentmethoddtoSums(IDto sums) {
		cashpaymentmethoddto.removeFromSums((CashDrawerSumDto) sums);
	}

	public void addToCashpaymentmethoddtoSuminout(IDto suminout) {
		cashpaymentmethoddto.addToSuminout((CashDrawerSumInOutDto) suminout);
	}

}
