package net.pelnono.app.pos.common.bof.statemachines.closedrawer;

import net.pelnono.app.pos.common.dtos.BillingMode;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.DSFinV_PaymentTypes;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider for the close-drawer state machine, holding one cash drawer sum, one payment
 * method and one cash slip. Plain field accessors tolerate an unset DTO: getters return null, 0,
 * 0.0 or false, and setters drop the value with a debug log. The Id getters, relation setters and
 * add/remove methods have no such guard and require the DTO to be set. Each cast also requires the
 * argument to be of the expected DTO type, or a ClassCastException follows.
 */
public class CloseDataControl extends AbstractDataProvider {

	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.bof.statemachines.closedrawer.CloseDataControl");

	// dtos
	private CashDrawerSumDto cashdrawersumwrt;
	private CashPaymentMethodDto cashpaymentmethod;
	private CashSlipDto cashslipchk;

	// getters and setters for dto or dto collections
	public IDto getCashdrawersumwrt() {
		return cashdrawersumwrt;
	};

	/**
	 * Requires cashdrawersumwrt to be set. There is no null fallback here, unlike the field
	 * getters below.
	 */
	public String getCashdrawersumwrtId() {
		return cashdrawersumwrt.getId();
	};

	public void setCashdrawersumwrtDrawer(IDto drawer) {
		// The drawer must be a CashDrawerCurrencyDto, and cashdrawersumwrt must be set.
		cashdrawersumwrt.setDrawer((CashDrawerCurrencyDto) drawer);
	};

	public void setCashdrawersumwrtMethod(IDto method) {
		cashdrawersumwrt.setMethod((CashPaymentMethodDto) method);
	};

	public String getCashdrawersumwrtName() {
		if (cashdrawersumwrt != null) {
			return cashdrawersumwrt.getName();
		}
		return null;
	}

	public void setCashdrawersumwrtName(String name) {
		if (cashdrawersumwrt != null) {
			cashdrawersumwrt.setName(name);
		} else {
			// The value is lost. Only a debug line records that no DTO was present.
			log.debug("cashdrawersumwrtService is null!");
		}
	}

	public int getCashdrawersumwrtOrdering() {
		if (cashdrawersumwrt != null) {
			return cashdrawersumwrt.getOrdering();
		}
		return 0;
	}

	public void setCashdrawersumwrtOrdering(int ordering) {
		if (cashdrawersumwrt != null) {
			cashdrawersumwrt.setOrdering(ordering);
		} else {
			log.debug("cashdrawersumwrtService is null!");
		}
	}

	/**
	 * With no DTO the fallback is 0.0 rather than null, so callers cannot tell an unset sum from a
	 * zero amount.
	 */
	public Double getCashdrawersumwrtAmount() {
		if (cashdrawersumwrt != null) {
			return cashdrawersumwrt.getAmount();
		}
		return 0.0;
	}

	public void setCashdrawersumwrtAmount(Double amount) {
		if (cashdrawersumwrt != null) {
			cashdrawersumwrt.setAmount(amount);
		} else {
			log.debug("cashdrawersumwrtService is null!");
		}
	}

	/**
	 * Requires cashdrawersumwrt to be set and the argument to be a CashPaymentDto.
	 */
	public void addToCashdrawersumwrtPayments(IDto payments) {
		cashdrawersumwrt.addToPayments((CashPaymentDto) payments);
	}

	public void removeFromCashdrawersumwrtPayments(IDto payments) {
		cashdrawersumwrt.removeFromPayments((CashPaymentDto) payments);
	}

	/**
	 * The Boolean.FALSE fallback is unboxed to a plain false.
	 */
	public boolean getCashdrawersumwrtLocked() {
		if (cashdrawersumwrt != null) {
			return cashdrawersumwrt.getLocked();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawersumwrtLocked(boolean locked) {
		if (cashdrawersumwrt != null) {
			cashdrawersumwrt.setLocked(locked);
		} else {
			log.debug("cashdrawersumwrtService is null!");
		}
	}

	/**
	 * Requires cashdrawersumwrt to be set. The difference is stored as a CashPaymentDto.
	 */
	public void setCashdrawersumwrtDifference(IDto difference) {
		cashdrawersumwrt.setDifference((CashPaymentDto) difference);
	};

	public void setCashdrawersumwrt(IDto cashdrawersumwrt) {
		log.debug("firePropertyChange(\"cashdrawersumwrt\",{},{}", this.cashdrawersumwrt,
				(CashDrawerSumDto) cashdrawersumwrt);
		// The old value is read before the assignment inside the argument list runs, because Java
		// evaluates arguments left to right. Listeners therefore get the previous DTO as the old
		// value and the new one as the new value. The field is replaced even when the argument is
		// null.
		pcs.firePropertyChange("cashdrawersumwrt", this.cashdrawersumwrt,
				this.cashdrawersumwrt = (CashDrawerSumDto) cashdrawersumwrt);
	};

	/**
	 * Writes the DTO through the service registered under "cashdrawersumwrt", then reloads it and
	 * installs the reloaded copy. The held DTO then reflects what the service stored rather than
	 * the instance passed in. A missing service entry fails at the update call, before anything is
	 * reloaded.
	 */
	public void updateCashdrawersumwrt(IDto cashdrawersumwrt) {
		((IDTOService) dtoServices.get("cashdrawersumwrt")).update((CashDrawerSumDto) cashdrawersumwrt);
		CashDrawerSumDto dto = (CashDrawerSumDto) ((IDTOService) dtoServices.get("cashdrawersumwrt"))
				.reload((CashDrawerSumDto) cashdrawersumwrt);
		// Going through the setter rather than assigning the field keeps property-change listeners
		// informed of the reloaded DTO.
		setCashdrawersumwrt(dto);
	};

	/**
	 * Discards local changes on the held DTO and replaces it with the service's copy, firing a
	 * property change.
	 */
	public void reloadCashdrawersumwrt(IDto cashdrawersumwrt) {
		CashDrawerSumDto dto = (CashDrawerSumDto) ((IDTOService) dtoServices.get("cashdrawersumwrt"))
				.reload((CashDrawerSumDto) cashdrawersumwrt);
		setCashdrawersumwrt(dto);
	};

	/**
	 * Only the service is told to delete. The field keeps the deleted DTO, so later getters still
	 * return its values until a setter or reload replaces it.
	 */
	public void deleteCashdrawersumwrt(IDto cashdrawersumwrt) {
		((IDTOService) dtoServices.get("cashdrawersumwrt")).delete((CashDrawerSumDto) cashdrawersumwrt);
	}

	public IDto getCashpaymentmethod() {
		return cashpaymentmethod;
	};

	/**
	 * Requires cashpaymentmethod to be set.
	 */
	public String getCashpaymentmethodId() {
		return cashpaymentmethod.getId();
	};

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

	public double getCashpaymentmethodLowerLimit() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getLowerLimit();
		}
		return 0.0;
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
	 * Requires cashpaymentmethod to be set and the argument to be a CashPaymentDto.
	 */
	public void addToCashpaymentmethodPayments(IDto payments) {
		cashpaymentmethod.addToPayments((CashPaymentDto) payments);
	}

	public void removeFromCashpaymentmethodPayments(IDto payments) {
		cashpaymentmethod.removeFromPayments((CashPaymentDto) payments);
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
	 * Requires cashpaymentmethod to be set. Sums are CashDrawerSumDto instances, the same type as
	 * cashdrawersumwrt.
	 */
	public void addToCashpaymentmethodSums(IDto sums) {
		cashpaymentmethod.addToSums((CashDrawerSumDto) sums);
	}

	public void removeFromCashpaymentmethodSums(IDto sums) {
		cashpaymentmethod.removeFromSums((CashDrawerSumDto) sums);
	}

	/**
	 * Requires cashpaymentmethod to be set and the argument to be a CashDrawerSumInOutDto.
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

	public void setCashpaymentmethod(IDto cashpaymentmethod) {
		log.debug("firePropertyChange(\"cashpaymentmethod\",{},{}", this.cashpaymentmethod,
				(CashPaymentMethodDto) cashpaymentmethod);
		// Same evaluation order as for cashdrawersumwrt: the old value is captured before the
		// field is reassigned.
		pcs.firePropertyChange("cashpaymentmethod", this.cashpaymentmethod,
				this.cashpaymentmethod = (CashPaymentMethodDto) cashpaymentmethod);
	};

	/**
	 * Update, then reload, then set, so the held payment method matches what the
	 * "cashpaymentmethod" service stored.
	 */
	public void updateCashpaymentmethod(IDto cashpaymentmethod) {
		((IDTOService) dtoServices.get("cashpaymentmethod")).update((CashPaymentMethodDto) cashpaymentmethod);
		CashPaymentMethodDto dto = (CashPaymentMethodDto) ((IDTOService) dtoServices.get("cashpaymentmethod"))
				.reload((CashPaymentMethodDto) cashpaymentmethod);
		setCashpaymentmethod(dto);
	};

	public void reloadCashpaymentmethod(IDto cashpaymentmethod) {
		CashPaymentMethodDto dto = (CashPaymentMethodDto) ((IDTOService) dtoServices.get("cashpaymentmethod"))
				.reload((CashPaymentMethodDto) cashpaymentmethod);
		setCashpaymentmethod(dto);
	};

	/**
	 * The held cashpaymentmethod is left in place after the service deletes it.
	 */
	public void deleteCashpaymentmethod(IDto cashpaymentmethod) {
		((IDTOService) dtoServices.get("cashpaymentmethod")).delete((CashPaymentMethodDto) cashpaymentmethod);
	}

	public IDto getCashslipchk() {
		return cashslipchk;
	};

	/**
	 * Requires cashslipchk to be set.
	 */
	public String getCashslipchkId() {
		return cashslipchk.getId();
	};

	public String getCashslipchkCurrentDay() {
		if (cashslipchk != null) {
			return cashslipchk.getCurrentDay();
		}
		return null;
	}

	public void setCashslipchkCurrentDay(String currentDay) {
		if (cashslipchk != null) {
			cashslipchk.setCurrentDay(currentDay);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * Returns a new Joda DateTime built from the stored value on each call, so changing the result
	 * does not touch the DTO. Joda treats a null instant as the current time, so an unset value in
	 * a present DTO comes back as now rather than null.
	 */
	public DateTime getCashslipchkNow() {
		if (cashslipchk != null) {
			return new DateTime(cashslipchk.getNow());
		}
		return null;
	}

	/**
	 * The argument must be non-null, because toDate is called on it before anything is stored.
	 */
	public void setCashslipchkNow(DateTime now) {
		if (cashslipchk != null) {
			cashslipchk.setNow(now.toDate());
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkCashier() {
		if (cashslipchk != null) {
			return cashslipchk.getCashier();
		}
		return null;
	}

	public void setCashslipchkCashier(String cashier) {
		if (cashslipchk != null) {
			cashslipchk.setCashier(cashier);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * As with the drawer sum amount, a missing slip reads as a total of 0.0.
	 */
	public Double getCashslipchkTotal() {
		if (cashslipchk != null) {
			return cashslipchk.getTotal();
		}
		return 0.0;
	}

	public void setCashslipchkTotal(Double total) {
		if (cashslipchk != null) {
			cashslipchk.setTotal(total);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public double getCashslipchkWeight() {
		if (cashslipchk != null) {
			return cashslipchk.getWeight();
		}
		return 0.0;
	}

	public void setCashslipchkWeight(double weight) {
		if (cashslipchk != null) {
			cashslipchk.setWeight(weight);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

}
