package net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal;

import net.pelnono.app.pos.common.dtos.CashDrawerBillDto;
import net.pelnono.app.pos.common.dtos.CashDrawerBillInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCoinDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.ChangeReasonDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.DescriptionSelectionDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider for the safe withdrawal state machine. It holds one current close DTO, one
 * currency DTO and one sum in/out DTO; dtoServices, pcs, fireAsync and queue are inherited.
 * Services are looked up by the lowercase keys used below, and a missing key fails with a
 * NullPointerException at the call.
 */
public class SafeWithdrawalDataControl extends AbstractDataProvider {

	private Logger log = LoggerFactory.getLogger(
			"datacontrol.net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal.SafeWithdrawalDataControl");

	private CashDrawerCloseDto cashdrawerclosedto;

	/**
	 * No bill in/out DTO is held by this provider; this only deletes through the service.
	 */
	public void deleteCashdrawerbillinout(IDto cashdrawerbillinout) throws DtoServiceException {
		((IDTOService<CashDrawerBillInOutDto>) (dtoServices.get("cashdrawerbillinout")))
				.delete((CashDrawerBillInOutDto) cashdrawerbillinout);
	}

	public IDto getCashdrawerclosedto() {
		return cashdrawerclosedto;
	}

	/**
	 * Unlike the guarded getters, this and the relation setters and list add/remove methods have
	 * no null check and throw NullPointerException when no DTO is held, so a DTO must be set
	 * first.
	 */
	public String getCashdrawerclosedtoId() {
		return cashdrawerclosedto.getId();
	}

	/**
	 * The argument is cast, so passing any other IDto type throws ClassCastException. The close
	 * DTO's drawer is a day DTO.
	 */
	public void setCashdrawerclosedtoDrawer(IDto drawer) {
		cashdrawerclosedto.setDrawer((CashDrawerDayDto) drawer);
	}

	public DateTime getCashdrawerclosedtoClosingtime() {
		if (cashdrawerclosedto != null) {
			// If the DTO holds no closing time, Joda-Time treats a null instant as the current
			// time, so this returns now rather than null. Null is returned only when no DTO is
			// held.
			return new DateTime((cashdrawerclosedto.getClosingtime()));
		}
		return null;
	}

	/**
	 * A null closingtime fails on toDate() when a DTO is held.
	 */
	public void setCashdrawerclosedtoClosingtime(DateTime closingtime) {
		if (cashdrawerclosedto != null) {
			cashdrawerclosedto.setClosingtime((closingtime.toDate()));
		} else {
			// Logged when no DTO is held; the setter then does nothing.
			log.debug("cashdrawerclosedtoService is null!");
		}
	}

	/**
	 * With no DTO held, boolean getters return false, numeric getters 0 and string getters null,
	 * so a default cannot be told apart from a stored value.
	 */
	public boolean getCashdrawerclosedtoFinished() {
		if (cashdrawerclosedto != null) {
			return (cashdrawerclosedto.getFinished());
		}
		return (boolean) Boolean.FALSE;
	}

	public void setCashdrawerclosedtoFinished(boolean finished) {
		if (cashdrawerclosedto != null) {
			cashdrawerclosedto.setFinished(finished);
		} else {
			log.debug("cashdrawerclosedtoService is null!");
		}
	}

	public void addToCashdrawerclosedtoCurrencies(IDto currencies) {
		cashdrawerclosedto.addToCurrencies((CashDrawerCurrencyDto) currencies);
	}

	public void removeFromCashdrawerclosedtoCurrencies(IDto currencies) {
		cashdrawerclosedto.removeFromCurrencies((CashDrawerCurrencyDto) currencies);
	}

	public void addToCashdrawerclosedtoDrawers(IDto drawers) {
		cashdrawerclosedto.addToDrawers((CashDrawerDayDto) drawers);
	}

	public void removeFromCashdrawerclosedtoDrawers(IDto drawers) {
		cashdrawerclosedto.removeFromDrawers((CashDrawerDayDto) drawers);
	}

	public void addToCashdrawerclosedtoFollowers(IDto followers) {
		cashdrawerclosedto.addToFollowers((CashDrawerDayDto) followers);
	}

	public void removeFromCashdrawerclosedtoFollowers(IDto followers) {
		cashdrawerclosedto.removeFromFollowers((CashDrawerDayDto) followers);
	}

	public String getCashdrawerclosedtoUsername() {
		if (cashdrawerclosedto != null) {
			return cashdrawerclosedto.getUsername();
		}
		return null;
	}

	public void setCashdrawerclosedtoUsername(String username) {
		if (cashdrawerclosedto != null) {
			cashdrawerclosedto.setUsername(username);
		} else {
			log.debug("cashdrawerclosedtoService is null!");
		}
	}

	public void setCashdrawerclosedtoCashier(IDto cashier) {
		cashdrawerclosedto.setCashier((CashierDto) cashier);
	}

	public boolean getCashdrawerclosedtoDumy() {
		if (cashdrawerclosedto != null) {
			return (cashdrawerclosedto.getDumy());
		}
		return (boolean) Boolean.FALSE;
	}

	public void setCashdrawerclosedtoDumy(boolean dumy) {
		if (cashdrawerclosedto != null) {
			cashdrawerclosedto.setDumy(dumy);
		} else {
			log.debug("cashdrawerclosedtoService is null!");
		}
	}

	public void setCashdrawerclosedto(IDto cashdrawerclosedto) {
		log.debug("firePropertyChange(\"cashdrawerclosedto\",{},{}", this.cashdrawerclosedto,
				(CashDrawerCloseDto) cashdrawerclosedto);
		// The previous DTO is captured before the assignment so the change event carries both
		// values; reading the field afterwards would report the new DTO as old.
		final CashDrawerCloseDto old = this.cashdrawerclosedto;
		this.cashdrawerclosedto = (CashDrawerCloseDto) cashdrawerclosedto;

		Runnable r = new Runnable() {
			@Override
			public void run() {
				// The new value here is the method parameter captured by the Runnable, not the
				// field, so a queued notification reports the argument of this call even if the
				// field has been replaced again before the queue runs.
				pcs.firePropertyChange("cashdrawerclosedto", old, cashdrawerclosedto);
				log.debug("firePropertyChange(\"cashdrawerclosedto\",{},{} - done ", old, cashdrawerclosedto);
			}
		};
		// When fireAsync is set the event is only queued, so listeners see the change later; the
		// field is already updated at that point and callers reading it directly see the new DTO
		// before any listener does. Exceptions thrown by a queued notification are not caught
		// here.
		if (fireAsync) {
			queue.add(r);
		} else {
			// In the synchronous case a failing listener must not undo the assignment or reach the
			// caller, so the exception is logged and dropped; the field keeps the new DTO.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Update first, then reload, so the held DTO and the change event carry the reloaded instance
	 * rather than the edited argument. If update throws, no reload happens and the held DTO stays
	 * unchanged.
	 */
	public void updateCashdrawerclosedto(IDto cashdrawerclosedto) throws DtoServiceException {
		((IDTOService<CashDrawerCloseDto>) (dtoServices.get("cashdrawerclosedto")))
				.update((CashDrawerCloseDto) cashdrawerclosedto);
		CashDrawerCloseDto dto = ((IDTOService<CashDrawerCloseDto>) (dtoServices.get("cashdrawerclosedto")))
				.reload((CashDrawerCloseDto) cashdrawerclosedto);
		setCashdrawerclosedto(dto);
	}

	/**
	 * Replaces the held DTO with the reloaded instance and fires a change event, even when the
	 * reload returns the same state.
	 */
	public void reloadCashdrawerclosedto(IDto cashdrawerclosedto) throws DtoServiceException {
		CashDrawerCloseDto dto = ((IDTOService<CashDrawerCloseDto>) (dtoServices.get("cashdrawerclosedto")))
				.reload((CashDrawerCloseDto) cashdrawerclosedto);
		setCashdrawerclosedto(dto);
	}

	/**
	 * Only deletes through the service; the held DTO is not cleared, so getters keep returning the
	 * deleted instance until a new one is set.
	 */
	public void deleteCashdrawerclosedto(IDto cashdrawerclosedto) throws DtoServiceException {
		((IDTOService<CashDrawerCloseDto>) (dtoServices.get("cashdrawerclosedto")))
				.delete((CashDrawerCloseDto) cashdrawerclosedto);
	}

	/**
	 * Current currency DTO; null until set, and the guarded accessors below fall back to defaults
	 * while it is null.
	 */
	private CashDrawerCurrencyDto cashdrawercurrencydto;

	public IDto getCashdrawercurrencydto() {
		return cashdrawercurrencydto;
	}

	public String getCashdrawercurrencydtoId() {
		return cashdrawercurrencydto.getId();
	}

	public void setCashdrawercurrencydtoDrawer(IDto drawer) {
		// A currency DTO's drawer is a close DTO, linking it to the close held above.
		cashdrawercurrencydto.setDrawer((CashDrawerCloseDto) drawer);
	}

	public void setCashdrawercurrencydtoCurrency(IDto currency) {
		cashdrawercurrencydto.setCurrency((CurrencyDto) currency);
	}

	public void addToCashdrawercurrencydtoCoins(IDto coins) {
		cashdrawercurrencydto.addToCoins((CashDrawerCoinDto) coins);
	}

	public void removeFromCashdrawercurrencydtoCoins(IDto coins) {
		cashdrawercurrencydto.removeFromCoins((CashDrawerCoinDto) coins);
	}

	public void addToCashdrawercurrencydtoBills(IDto bills) {
		cashdrawercurrencydto.addToBills((CashDrawerBillDto) bills);
	}

	public void removeFromCashdrawercurrencydtoBills(IDto bills) {
		cashdrawercurrencydto.removeFromBills((CashDrawerBillDto) bills);
	}

	public void addToCashdrawercurrencydtoSums(IDto sums) {
		cashdrawercurrencydto.addToSums((CashDrawerSumDto) sums);
	}

	public void removeFromCashdrawercurrencydtoSums(IDto sums) {
		cashdrawercurrencydto.removeFromSums((CashDrawerSumDto) sums);
	}

	public void addToCashdrawercurrencydtoOuts(IDto outs) {
		cashdrawercurrencydto.addToOuts((CashDrawerSumInOutDto) outs);
	}

	public void removeFromCashdrawercurrencydtoOuts(IDto outs) {
		cashdrawercurrencydto.removeFromOuts((CashDrawerSumInOutDto) outs);
	}

	public boolean getCashdrawercurrencydtoLocked() {
		if (cashdrawercurrencydto != null) {
			return (cashdrawercurrencydto.getLocked());
		}
		return (boolean) Boolean.FALSE;
	}

	public void setCashdrawercurrencydtoLocked(boolean locked) {
		if (cashdrawercurrencydto != null) {
			cashdrawercurrencydto.setLocked(locked);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}

	public boolean getCashdrawercurrencydtoDumy() {
		if (cashdrawercurrencydto != null) {
			return (cashdrawercurrencydto.getDumy());
		}
		return (boolean) Boolean.FALSE;
	}

	public void setCashdrawercurrencydtoDumy(boolean dumy) {
		if (cashdrawercurrencydto != null) {
			cashdrawercurrencydto.setDumy(dumy);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}

	/**
	 * With no DTO held this returns 0.0, the same as a stored zero.
	 */
	public double getCashdrawercurrencydtoColumn1() {
		if (cashdrawercurrencydto != null) {
			return (cashdrawercurrencydto.getColumn1());
		}
		return (double) 0.0;
	}

	public void setCashdrawercurrencydtoColumn1(double column1) {
		if (cashdrawercurrencydto != null) {
			cashdrawercurrencydto.setColumn1(column1);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}

	public double getCashdrawercurrencydtoColumn2() {
		if (cashdrawercurrencydto != null) {
			return (cashdrawercurrencydto.getColumn2());
		}
		return (double) 0.0;
	}

	public void setCashdrawercurrencydtoColumn2(double column2) {
		if (cashdrawercurrencydto != null) {
			cashdrawercurrencydto.setColumn2(column2);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}

	public double getCashdrawercurrencydtoColumn3() {
		if (cashdrawercurrencydto != null) {
			return (cashdrawercurrencydto.getColumn3());
		}
		return (double) 0.0;
	}

	public void setCashdrawercurrencydtoColumn3(double column3) {
		if (cashdrawercurrencydto != null) {
			cashdrawercurrencydto.setColumn3(column3);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}

	public double getCashdrawercurrencydtoColumn4() {
		if (cashdrawercurrencydto != null) {
			return (cashdrawercurrencydto.getColumn4());
		}
		return (double) 0.0;
	}

	public void setCashdrawercurrencydtoColumn4(double column4) {
		if (cashdrawercurrencydto != null) {
			cashdrawercurrencydto.setColumn4(column4);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}

	public double getCashdrawercurrencydtoColumn5() {
		if (cashdrawercurrencydto != null) {
			return (cashdrawercurrencydto.getColumn5());
		}
		return (double) 0.0;
	}

	public void setCashdrawercurrencydtoColumn5(double column5) {
		if (cashdrawercurrencydto != null) {
			cashdrawercurrencydto.setColumn5(column5);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}

	public double getCashdrawercurrencydtoColumn6() {
		if (cashdrawercurrencydto != null) {
			return (cashdrawercurrencydto.getColumn6());
		}
		return (double) 0.0;
	}

	public void setCashdrawercurrencydtoColumn6(double column6) {
		if (cashdrawercurrencydto != null) {
			cashdrawercurrencydto.setColumn6(column6);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}

	public double getCashdrawercurrencydtoColumn7() {
		if (cashdrawercurrencydto != null) {
			return (cashdrawercurrencydto.getColumn7());
		}
		return (double) 0.0;
	}

	public void setCashdrawercurrencydtoColumn7(double column7) {
		if (cashdrawercurrencydto != null) {
			cashdrawercurrencydto.setColumn7(column7);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}

	public double getCashdrawercurrencydtoColumn8() {
		if (cashdrawercurrencydto != null) {
			return (cashdrawercurrencydto.getColumn8());
		}
		return (double) 0.0;
	}

	public void setCashdrawercurrencydtoColumn8(double column8) {
		if (cashdrawercurrencydto != null) {
			cashdrawercurrencydto.setColumn8(column8);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}

	public double getCashdrawercurrencydtoColumn9() {
		if (cashdrawercurrencydto != null) {
			return (cashdrawercurrencydto.getColumn9());
		}
		return (double) 0.0;
	}

	public void setCashdrawercurrencydtoColumn9(double column9) {
		if (cashdrawercurrencydto != null) {
			cashdrawercurrencydto.setColumn9(column9);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}

	/**
	 * Same notification rules as the close DTO setter: old value captured first, the parameter
	 * reported as new value, queued when fireAsync is set.
	 */
	public void setCashdrawercurrencydto(IDto cashdrawercurrencydto) {
		log.debug("firePropertyChange(\"cashdrawercurrencydto\",{},{}", this.cashdrawercurrencydto,
				(CashDrawerCurrencyDto) cashdrawercurrencydto);
		final CashDrawerCurrencyDto old = this.cashdrawercurrencydto;
		this.cashdrawercurrencydto = (CashDrawerCurrencyDto) cashdrawercurrencydto;

		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawercurrencydto", old, cashdrawercurrencydto);
				log.debug("firePropertyChange(\"cashdrawercurrencydto\",{},{} - done ", old, cashdrawercurrencydto);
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
	 * Same update-then-reload order as for the close DTO; the reloaded instance becomes the held
	 * currency DTO.
	 */
	public void updateCashdrawercurrencydto(IDto cashdrawercurrencydto) throws DtoServiceException {
		((IDTOService<CashDrawerCurrencyDto>) (dtoServices.get("cashdrawercurrencydto")))
				.update((CashDrawerCurrencyDto) cashdrawercurrencydto);
		CashDrawerCurrencyDto dto = ((IDTOService<CashDrawerCurrencyDto>) (dtoServices.get("cashdrawercurrencydto")))
				.reload((CashDrawerCurrencyDto) cashdrawercurrencydto);
		setCashdrawercurrencydto(dto);
	}

	public void reloadCashdrawercurrencydto(IDto cashdrawercurrencydto) throws DtoServiceException {
		CashDrawerCurrencyDto dto = ((IDTOService<CashDrawerCurrencyDto>) (dtoServices.get("cashdrawercurrencydto")))
				.reload((CashDrawerCurrencyDto) cashdrawercurrencydto);
		setCashdrawercurrencydto(dto);
	}

	public void deleteCashdrawercurrencydto(IDto cashdrawercurrencydto) throws DtoServiceException {
		((IDTOService<CashDrawerCurrencyDto>) (dtoServices.get("cashdrawercurrencydto")))
				.delete((CashDrawerCurrencyDto) cashdrawercurrencydto);
	}

	/**
	 * Current sum in/out DTO; null until set.
	 */
	private CashDrawerSumInOutDto cashdrawersuminout;

	public IDto getCashdrawersuminout() {
		return cashdrawersuminout;
	}

	public String getCashdrawersuminoutId() {
		return cashdrawersuminout.getId();
	}

	public void setCashdrawersuminoutDrawer(IDto drawer) {
		// A sum in/out's drawer is an in/out currency DTO, while its close relation below is a
		// currency DTO.
		cashdrawersuminout.setDrawer((CashDrawerInOutCurrencyDto) drawer);
	}

	public String getCashdrawersuminoutName() {
		if (cashdrawersuminout != null) {
			return cashdrawersuminout.getName();
		}
		return null;
	}

	public void setCashdrawersuminoutName(String name) {
		if (cashdrawersuminout != null) {
			cashdrawersuminout.setName(name);
		} else {
			log.debug("cashdrawersuminoutService is null!");
		}
	}

	public String getCashdrawersuminoutPayment() {
		if (cashdrawersuminout != null) {
			return cashdrawersuminout.getPayment();
		}
		return null;
	}

	public void setCashdrawersuminoutPayment(String payment) {
		if (cashdrawersuminout != null) {
			cashdrawersuminout.setPayment(payment);
		} else {
			log.debug("cashdrawersuminoutService is null!");
		}
	}

	public String getCashdrawersuminoutRemarks() {
		if (cashdrawersuminout != null) {
			return cashdrawersuminout.getRemarks();
		}
		return null;
	}

	public void setCashdrawersuminoutRemarks(String remarks) {
		if (cashdrawersuminout != null) {
			cashdrawersuminout.setRemarks(remarks);
		} else {
			log.debug("cashdrawersuminoutService is null!");
		}
	}

	public String getCashdrawersuminoutInoutdescriptions() {
		if (cashdrawersuminout != null) {
			return cashdrawersuminout.getInoutdescriptions();
		}
		return null;
	}

	public void setCashdrawersuminoutInoutdescriptions(String inoutdescriptions) {
		if (cashdrawersuminout != null) {
			cashdrawersuminout.setInoutdescriptions(inoutdescriptions);
		} else {
			log.debug("cashdrawersuminoutService is null!");
		}
	}

	public String getCashdrawersuminoutInoutreasons() {
		if (cashdrawersuminout != null) {
			return cashdrawersuminout.getInoutreasons();
		}
		return null;
	}

	public void setCashdrawersuminoutInoutreasons(String inoutreasons) {
		if (cashdrawersuminout != null) {
			cashdrawersuminout.setInoutreasons(inoutreasons);
		} else {
			log.debug("cashdrawersuminoutService is null!");
		}
	}

	public String getCashdrawersuminoutBorderonumber() {
		if (cashdrawersuminout != null) {
			return cashdrawersuminout.getBorderonumber();
		}
		return null;
	}

	public void setCashdrawersuminoutBorderonumber(String borderonumber) {
		if (cashdrawersuminout != null) {
			cashdrawersuminout.setBorderonumber(borderonumber);
		} else {
			log.debug("cashdrawersuminoutService is null!");
		}
	}

	public boolean getCashdrawersuminoutIsdep() {
		if (cashdrawersuminout != null) {
			return (cashdrawersuminout.getIsdep());
		}
		return (boolean) Boolean.FALSE;
	}

	public void setCashdrawersuminoutIsdep(boolean isdep) {
		if (cashdrawersuminout != null) {
			cashdrawersuminout.setIsdep(isdep);
		} else {
			log.debug("cashdrawersuminoutService is null!");
		}
	}

	/**
	 * Ordering defaults to 0 when no DTO is held.
	 */
	public int getCashdrawersuminoutOrdering() {
		if (cashdrawersuminout != null) {
			return (cashdrawersuminout.getOrdering());
		}
		return (int) 0;
	}

	public void setCashdrawersuminoutOrdering(int ordering) {
		if (cashdrawersuminout != null) {
			cashdrawersuminout.setOrdering(ordering);
		} else {
			log.debug("cashdrawersuminoutService is null!");
		}
	}

	/**
	 * Returns a boxed 0.0 when no DTO is held; the setter passes null through to the DTO
	 * unchanged.
	 */
	public Double getCashdrawersuminoutAmount() {
		if (cashdrawersuminout != null) {
			return (cashdrawersuminout.getAmount());
		}
		return (Double) 0.0;
	}

	public void setCashdrawersuminoutAmount(Double amount) {
		if (cashdrawersuminout != null) {
			cashdrawersuminout.setAmount(amount);
		} else {
			log.debug("cashdrawersuminoutService is null!");
		}
	}

	public void setCashdrawersuminoutMethod(IDto method) {
		cashdrawersuminout.setMethod((CashPaymentMethodDto) method);
	}

	public void setCashdrawersuminoutDescription(IDto description) {
		cashdrawersuminout.setDescription((DescriptionSelectionDto) description);
	}

	public void setCashdrawersuminoutClose(IDto close) {
		cashdrawersuminout.setClose((CashDrawerCurrencyDto) close);
	}

	public void setCashdrawersuminoutReason(IDto reason) {
		cashdrawersuminout.setReason((ChangeReasonDto) reason);
	}

	/**
	 * Same notification rules as the close DTO setter apply to the sum in/out.
	 */
	public void setCashdrawersuminout(IDto cashdrawersuminout) {
		log.debug("firePropertyChange(\"cashdrawersuminout\",{},{}", this.cashdrawersuminout,
				(CashDrawerSumInOutDto) cashdrawersuminout);
		final CashDrawerSumInOutDto old = this.cashdrawersuminout;
		this.cashdrawersuminout = (CashDrawerSumInOutDto) cashdrawersuminout;

		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawersuminout", old, cashdrawersuminout);
				log.debug("firePropertyChange(\"cashdrawersuminout\",{},{} - done ", old, cashdrawersuminout);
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
	 * The reloaded instance, not the argument, becomes the held sum in/out and is what listeners
	 * receive.
	 */
	public void updateCashdrawersuminout(IDto cashdrawersuminout) throws DtoServiceException {
		((IDTOService<CashDrawerSumInOutDto>) (dtoServices.get("cashdrawersuminout")))
				.update((CashDrawerSumInOutDto) cashdrawersuminout);
		CashDrawerSumInOutDto dto = ((IDTOService<CashDrawerSumInOutDto>) (dtoServices.get("cashdrawersuminout")))
				.reload((CashDrawerSumInOutDto) cashdrawersuminout);
		setCashdrawersuminout(dto);
	}

}
