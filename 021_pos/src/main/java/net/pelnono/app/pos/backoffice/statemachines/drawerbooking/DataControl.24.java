package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;

import net.pelnono.app.pos.common.dtos.BillingMode;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.DSFinV_PaymentTypes;
import net.pelnono.app.pos.common.dtos.McustomerDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the dtos used by the drawer booking state machine: one cash slip and two separate payment
 * methods. Each property setter swaps the value and then raises a change event. Depending on
 * fireAsync, the event is either queued or fired at once.
 */
public class DataControl extends AbstractDataProvider {

    /** slf4j logger */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.drawerbooking.DataControl");

    /**
     * Starts out null. While it is null, the field getters below return defaults and the field
     * setters do nothing.
     */
    private CashSlipDto cashslipsafedto;

	private CashPaymentMethodDto cashpaymentmethod;

	/**
	 * Kept apart from cashpaymentmethod even though both have the same type. Setting one never
	 * changes the other.
	 */
	private CashPaymentMethodDto cashpaymentmethoddto;

    /**
     * Pattern for every field setter below: the value is written into the held dto only if one is
     * set. Otherwise the write is dropped with a debug log. No change event is fired in either
     * case.
     */
    public void setCashslipsafedtoBarcode(String barcode) {
        if (cashslipsafedto != null) {
            cashslipsafedto.setBarcode(barcode);
        } else {
            log.debug("cashslipsafedtoService is null!");
        }
    }

    /**
     * Pattern for the getters below: null is returned when no slip is held, so callers cannot tell
     * an unset slip from a null field.
     */
    public String getCashslipsafedtoSdId() {
        if (cashslipsafedto != null) {
            return cashslipsafedto.getSdId();
        }
        return null;
    }

    public void setCashslipsafedtoSdId(String sdId) {
        if (cashslipsafedto != null) {
            cashslipsafedto.setSdId(sdId);
        } else {
            log.debug("cashslipsafedtoService is null!");
        }
    }

    public String getCashslipsafedtoSdCode() {
        if (cashslipsafedto != null) {
            return cashslipsafedto.getSdCode();
        }
        return null;
    }

    public void setCashslipsafedtoSdCode(String sdCode) {
        if (cashslipsafedto != null) {
            cashslipsafedto.setSdCode(sdCode);
        } else {
            log.debug("cashslipsafedtoService is null!");
        }
    }

    public String getCashslipsafedtoSdCounter() {
        if (cashslipsafedto != null) {
            return cashslipsafedto.getSdCounter();
        }
        return null;
    }

    public void setCashslipsafedtoSdCounter(String sdCounter) {
        if (cashslipsafedto != null) {
            cashslipsafedto.setSdCounter(sdCounter);
        } else {
            log.debug("cashslipsafedtoService is null!");
        }
    }

    public String getCashslipsafedtoSdData() {
        if (cashslipsafedto != null) {
            return cashslipsafedto.getSdData();
        }
        return null;
    }

    public void setCashslipsafedtoSdData(String sdData) {
        if (cashslipsafedto != null) {
            cashslipsafedto.setSdData(sdData);
        } else {
            log.debug("cashslipsafedtoService is null!");
        }
    }

    /**
     * Returns 0L when no slip is held, which is indistinguishable from a stored time of 0.
     */
    public long getCashslipsafedtoTimestampStartUnixTime() {
        if (cashslipsafedto != null) {
            return cashslipsafedto.getTimestampStartUnixTime();
        }
        return 0L;
    }

    public void setCashslipsafedtoTimestampStartUnixTime(long timestampStartUnixTime) {
        if (cashslipsafedto != null) {
            cashslipsafedto.setTimestampStartUnixTime(timestampStartUnixTime);
        } else {
            log.debug("cashslipsafedtoService is null!");
        }
    }

    public long getCashslipsafedtoTimestampEndUnixTime() {
        if (cashslipsafedto != null) {
            return cashslipsafedto.getTimestampEndUnixTime();
        }
        return 0L;
    }

    public void setCashslipsafedtoTimestampEndUnixTime(long timestampEndUnixTime) {
        if (cashslipsafedto != null) {
            cashslipsafedto.setTimestampEndUnixTime(timestampEndUnixTime);
        } else {
            log.debug("cashslipsafedtoService is null!");
        }
    }

    public String getCashslipsafedtoSdQr() {
        if (cashslipsafedto != null) {
            return cashslipsafedto.getSdQr();
        }
        return null;
    }

    public void setCashslipsafedtoSdQr(String sdQr) {
        if (cashslipsafedto != null) {
            cashslipsafedto.setSdQr(sdQr);
        } else {
            log.debug("cashslipsafedtoService is null!");
        }
    }

    /**
     * Returns 0 when no slip is held, so an unset slip reads the same as status index 0.
     */
    public int getCashslipsafedtoStatusIndex() {
        if (cashslipsafedto != null) {
            return cashslipsafedto.getStatusIndex();
        }
        return 0;
    }

    public void setCashslipsafedtoStatusIndex(int statusIndex) {
        if (cashslipsafedto != null) {
            cashslipsafedto.setStatusIndex(statusIndex);
        } else {
            log.debug("cashslipsafedtoService is null!");
        }
    }

	/**
	 * Swaps in the new cash slip and notifies listeners. The old value is captured before the
	 * field is overwritten, so the event carries the real previous value. The cast means any IDto
	 * that is not a CashSlipDto fails here, before any state changes.
	 */
	public void setCashslipsafedto(IDto cashslipsafedto) {
		log.debug("firePropertyChange(\"cashslipsafedto\",{},{}",this.cashslipsafedto,(CashSlipDto)cashslipsafedto);		
		final CashSlipDto old = this.cashslipsafedto;
		this.cashslipsafedto = (CashSlipDto)cashslipsafedto;
		Runnable r = new Runnable() {
			@Override
		    public void run() {
		        // Inside the Runnable, cashslipsafedto is the method parameter, which hides the
		        // field. The event therefore reports the object that was passed in, even if the
		        // field has been reassigned before a queued Runnable runs.
		        pcs.firePropertyChange("cashslipsafedto", old, cashslipsafedto);
				log.debug("firePropertyChange(\"cashslipsafedto\",{},{} - done ",old,cashslipsafedto);
		    }
		};
		/* defer notification until property change request is returned */
		if (fireAsync) {
			// With fireAsync set, the event is only queued. Listeners see the new value after this
			// call returns, not during it.
			queue.add(r);
		} else {
			// In synchronous mode, a listener that throws is logged and ignored. The field is
			// already updated, so the assignment is never rolled back and the caller never sees
			// the exception.
			try {
				r.run();
			} catch (Exception e) {
		    	log.warn("exception in notification ignored!",e);
			}
		}
		
	}

	/**
	 * Writes the slip through its service, then reloads it so the held copy reflects what was
	 * stored rather than what was sent. If update throws, no reload or notification happens and
	 * the held slip stays as it was.
	 */
	public void updateCashslipsafedto(IDto cashslipsafedto) throws DtoServiceException {
		((IDTOService)dtoServices.get("cashslipsafedto")).update((CashSlipDto)cashslipsafedto);
		// The slip passed in is reloaded, not the held one. The result replaces the field even if
		// a different slip was held before.
		CashSlipDto dto = (CashSlipDto)((IDTOService)dtoServices.get("cashslipsafedto")).reload((CashSlipDto)cashslipsafedto);
		setCashslipsafedto(dto);
	}
	/**
	 * Replaces the held slip with a fresh copy from the service and fires a change event. Edits
	 * made through the field setters above and not yet stored are discarded.
	 */
	public void reloadCashslipsafedto(IDto cashslipsafedto) throws DtoServiceException {
		CashSlipDto dto = (CashSlipDto)((IDTOService)dtoServices.get("cashslipsafedto")).reload((CashSlipDto)cashslipsafedto);
		setCashslipsafedto(dto);
	}
	/**
	 * Deletes through the service only. The held cashslipsafedto field is not cleared and no
	 * change event is fired.
	 */
	public void deleteCashslipsafedto(IDto cashslipsafedto) throws DtoServiceException {
		((IDTOService)dtoServices.get("cashslipsafedto")).delete((CashSlipDto)cashslipsafedto);
	}

    /**
     * Returned as IDto without a copy. Changes made by the caller go into the held instance.
     */
    public IDto getCashpaymentmethod() {
        return cashpaymentmethod;
    }

    /**
     * Unlike the other getters, this one has no null guard. It requires cashpaymentmethod to be
     * set.
     */
    public String getCashpaymentmethodId() {
        return cashpaymentmethod.getId();
    }

    public String getCashpaymentmethodNum() {
        if (cashpaymentmethod != null) {
            return cashpaymentmethod.getNum();
        }
        return null;
    }

    public void setCashpaymentmethodNum(String num) {
        if (cashpaymentmethod != null) {
            cashpaymentmethod.setNum(num);
        } else {
            log.debug("cashpaymentmethodService is null!");
        }
    }

    public String getCashpaymentmethodName() {
        if (cashpaymentmethod != null) {
            return cashpaymentmethod.getName();
        }
        return null;
    }

    public void setCashpaymentmethodName(String name) {
        if (cashpaymentmethod != null) {
            cashpaymentmethod.setName(name);
        } else {
            log.debug("cashpaymentmethodService is null!");
        }
    }

    public String getCashpaymentmethodAbreviation() {
        if (cashpaymentmethod != null) {
            return cashpaymentmethod.getAbreviation();
        }
        return null;
    }

    public void setCashpaymentmethodAbreviation(String abreviation) {
        if (cashpaymentmethod != null) {
            cashpaymentmethod.setAbreviation(abreviation);
        } else {
            log.debug("cashpaymentmethodService is null!");
        }
    }

    public String getCashpaymentmethodImageName() {
        if (cashpaymentmethod != null) {
            return cashpaymentmethod.getImageName();
        }
        return null;
    }

    public void setCashpaymentmethodImageName(String imageName) {
        if (cashpaymentmethod != null) {
            cashpaymentmethod.setImageName(imageName);
        } else {
            log.debug("cashpaymentmethodService is null!");
        }
    }

    /**
     * Returns 0 when no payment method is held, the same as an ordering of 0.
     */
    public int getCashpaymentmethodOrdering() {
        if (cashpaymentmethod != null) {
            return cashpaymentmethod.getOrdering();
        }
        return 0;
    }

    public void setCashpaymentmethodOrdering(int ordering) {
        if (cashpaymentmethod != null) {
            cashpaymentmethod.setOrdering(ordering);
        } else {
            log.debug("cashpaymentmethodService is null!");
        }
    }

    /**
     * Returns 0.0 when no payment method is held, the same as a real lower limit of 0.
     */
    public double getCashpaymentmethodLowerLimit() {
        if (cashpaymentmethod != null) {
            return cashpaymentmethod.getLowerLimit();
        }
        return 0.0D;
    }

    public void setCashpaymentmethodLowerLimit(double lowerLimit) {
        if (cashpaymentmethod != null) {
            cashpaymentmethod.setLowerLimit(lowerLimit);
        } else {
            log.debug("cashpaymentmethodService is null!");
        }
    }

    public boolean getCashpaymentmethodNeedsDrawer() {
        if (cashpaymentmethod != null) {
            return cashpaymentmethod.getNeedsDrawer();
        }
        // Boolean.FALSE is unboxed to false. From here on, every flag getter reads false when no
        // payment method is held.
        return Boolean.FALSE;
    }

    public void setCashpaymentmethodNeedsDrawer(boolean needsDrawer) {
        if (cashpaymentmethod != null) {
            cashpaymentmethod.setNeedsDrawer(needsDrawer);
        } else {
            log.debug("cashpaymentmethodService is null!");
        }
    }

    public boolean getCashpaymentmethodOpenDrawer() {
        if (cashpaymentmethod != null) {
            return cashpaymentmethod.getOpenDrawer();
        }
        return Boolean.FALSE;
    }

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
     * Collection changes go straight to the held payment method with no null guard. A payment
     * method must be set first. The argument must be an McustomerDto, otherwise the cast fails.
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
        if (cashpaymentmethod != null){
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
     * Returns null when no payment method is held. Enum callers must handle null.
     */
    public DSFinV_PaymentTypes getCashpaymentmethodDsfinvPaymentType() {
        if (cashpaymentmethod != null) {
            return cashpaymentmethod.getDsfinvPaymentType();
        }
        return null;
    }

    public void setCashpaymentmethodDsfinvPaymentType(DSFinV_PaymentTypes dsfinvPaymentType) {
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
     * Requires a held payment method. The argument must be a CashDrawerSumDto.
     */
    public void addToCashpaymentmethodSums(IDto sums) {
        cashpaymentmethod.addToSums((CashDrawerSumDto) sums);
    }

    public void removeFromCashpaymentmethodSums(IDto sums) {
        cashpaymentmethod.removeFromSums((CashDrawerSumDto) sums);
    }

    /**
     * Requires a held payment method. The argument must be a CashDrawerSumInOutDto.
     */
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
	 * Same swap-and-notify rule as setCashslipsafedto, applied to cashpaymentmethod. Old value is
	 * captured first. Events are queued when fireAsync is set. Listener exceptions are logged and
	 * ignored in synchronous mode.
	 */
	public void setCashpaymentmethod(IDto cashpaymentmethod) {
		log.debug("firePropertyChange(\"cashpaymentmethod\",{},{}",this.cashpaymentmethod,(CashPaymentMethodDto)cashpaymentmethod);		
		final CashPaymentMethodDto old = this.cashpaymentmethod;
		this.cashpaymentmethod = (CashPaymentMethodDto)cashpaymentmethod;
		Runnable r = new Runnable() {
			@Override
		    public void run() {
		        // cashpaymentmethod here is the parameter, not the field, so the event reports the
		        // object passed in.
		        pcs.firePropertyChange("cashpaymentmethod", old, cashpaymentmethod);
				log.debug("firePropertyChange(\"cashpaymentmethod\",{},{} - done ",old,cashpaymentmethod);
		    }
		};
		/* defer notification until property change request is returned */
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
		    	log.warn("exception in notification ignored!",e);
			}
		}
		
	}

	/**
	 * Update, then reload, then set, so that listeners see the stored state. A DtoServiceException
	 * from update leaves the held payment method unchanged.
	 */
	public void updateCashpaymentmethod(IDto cashpaymentmethod) throws DtoServiceException {
		((IDTOService)dtoServices.get("cashpaymentmethod")).update((CashPaymentMethodDto)cashpaymentmethod);
		CashPaymentMethodDto dto = (CashPaymentMethodDto)((IDTOService)dtoServices.get("cashpaymentmethod")).reload((CashPaymentMethodDto)cashpaymentmethod);
		setCashpaymentmethod(dto);
	}
	/**
	 * Overwrites the held payment method with the reloaded one, dropping any unsaved field edits.
	 */
	public void reloadCashpaymentmethod(IDto cashpaymentmethod) throws DtoServiceException {
		CashPaymentMethodDto dto = (CashPaymentMethodDto)((IDTOService)dtoServices.get("cashpaymentmethod")).reload((CashPaymentMethodDto)cashpaymentmethod);
		setCashpaymentmethod(dto);
	}
	/**
	 * The held cashpaymentmethod is kept after deletion and no event is fired.
	 */
	public void deleteCashpaymentmethod(IDto cashpaymentmethod) throws DtoServiceException {
		((IDTOService)dtoServices.get("cashpaymentmethod")).delete((CashPaymentMethodDto)cashpaymentmethod);
	}

    /**
     * Returned as IDto. Callers share the held instance.
     */
    public IDto getCashpaymentmethoddto() {
        return cashpaymentmethoddto;
    }

    /**
     * No null guard. It requires cashpaymentmethoddto to be set.
     */
    public String getCashpaymentmethoddtoId() {
        return cashpaymentmethoddto.getId();
    }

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

}
