package net.pelnono.app.pos.backoffice.statemachines.safedepositterminal;
import java.util.Date;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the three dtos the safe deposit terminal works on. Only setCashdrawersafecurrencydto and
 * setCashdrawersafesuminout notify listeners. The per-field setters change the held dto in place
 * and fire no event, so listeners bound to the whole dto do not see those edits.
 */
public class SafeDepositDataControl extends AbstractDataProvider {
	/**
	 * The logger category is this fixed string with a "datacontrol." prefix, not the class, so log
	 * configuration must target this exact name.
	 */
	private Logger log = LoggerFactory.getLogger(
			"datacontrol.net.pelnono.app.pos.backoffice.statemachines.safedepositterminal.SafeDepositDataControl");

	/**
	 * Null until setCashdrawersafecurrencydto runs. The scalar getters and setters below tolerate
	 * that, but the reference and collection setters do not.
	 */
	private CashDrawerCurrencyDto cashdrawersafecurrencydto;
	/**
	 * Null until setCashdrawersafesuminout runs. Every accessor below checks for null except
	 * getCashdrawersafesuminoutId and the reference setters.
	 */
	private CashDrawerSumInOutDto cashdrawersafesuminout;
	/**
	 * Every accessor below checks for null except getCashdrawersafedtoId and the store and casheer
	 * setters.
	 */
	private CashDrawerDto cashdrawersafedto;

	// <editor-fold defaultstate="collapsed" desc="cashdrawersafecurrencydto">

	public void setCashdrawersafecurrencydtoDrawer(IDto drawer) {
		// A dto must be held, or this throws NullPointerException. The argument must be a
		// CashDrawerCloseDto, or the cast throws ClassCastException. A null argument passes the
		// cast unchanged.
		cashdrawersafecurrencydto.setDrawer((net.pelnono.app.pos.common.dtos.CashDrawerCloseDto) drawer);
	}

	public void setCashdrawersafecurrencydtoCurrency(IDto currency) {
		cashdrawersafecurrencydto.setCurrency((net.pelnono.app.pos.common.dtos.CurrencyDto) currency);
	}

	/**
	 * The same preconditions apply to all the coin, bill, sum and out add/remove methods below: a
	 * held dto, and an argument of the cast type.
	 */
	public void addToCashdrawersafecurrencydtoCoins(IDto coins) {
		cashdrawersafecurrencydto.addToCoins((net.pelnono.app.pos.common.dtos.CashDrawerCoinDto) coins);
	}

	public void removeFromCashdrawersafecurrencydtoCoins(IDto coins) {
		cashdrawersafecurrencydto.removeFromCoins((net.pelnono.app.pos.common.dtos.CashDrawerCoinDto) coins);
	}

	public void addToCashdrawersafecurrencydtoBills(IDto bills) {
		cashdrawersafecurrencydto.addToBills((net.pelnono.app.pos.common.dtos.CashDrawerBillDto) bills);
	}

	public void removeFromCashdrawersafecurrencydtoBills(IDto bills) {
		cashdrawersafecurrencydto.removeFromBills((net.pelnono.app.pos.common.dtos.CashDrawerBillDto) bills);
	}

	public void addToCashdrawersafecurrencydtoSums(IDto sums) {
		cashdrawersafecurrencydto.addToSums((net.pelnono.app.pos.common.dtos.CashDrawerSumDto) sums);
	}

	public void removeFromCashdrawersafecurrencydtoSums(IDto sums) {
		cashdrawersafecurrencydto.removeFromSums((net.pelnono.app.pos.common.dtos.CashDrawerSumDto) sums);
	}

	public void addToCashdrawersafecurrencydtoOuts(IDto outs) {
		cashdrawersafecurrencydto.addToOuts((net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto) outs);
	}

	public void removeFromCashdrawersafecurrencydtoOuts(IDto outs) {
		cashdrawersafecurrencydto.removeFromOuts((net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto) outs);
	}

	/**
	 * Getter for locked
	 */
	public boolean getCashdrawersafecurrencydtoLocked() {
		// With no dto held this reads as false. The matching setter only logs at debug level, so a
		// write made before a dto is set is lost without an error.
		if (cashdrawersafecurrencydto != null) {
			return cashdrawersafecurrencydto.getLocked();
		}
		return Boolean.FALSE;
	}

	/**
	 * Setter for locked
	 */
	public void setCashdrawersafecurrencydtoLocked(boolean locked) {
		if (cashdrawersafecurrencydto != null) {
			cashdrawersafecurrencydto.setLocked(locked);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	/**
	 * Getter for dumy
	 */
	public boolean getCashdrawersafecurrencydtoDumy() {
		if (cashdrawersafecurrencydto != null) {
			return cashdrawersafecurrencydto.getDumy();
		}
		return Boolean.FALSE;
	}

	/**
	 * Setter for dumy
	 */
	public void setCashdrawersafecurrencydtoDumy(boolean dumy) {
		if (cashdrawersafecurrencydto != null) {
			cashdrawersafecurrencydto.setDumy(dumy);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	/**
	 * Getter for column1
	 */
	public double getCashdrawersafecurrencydtoColumn1() {
		// The column getters return 0.0 when no dto is held, which cannot be told apart from a
		// stored zero.
		if (cashdrawersafecurrencydto != null) {
			return cashdrawersafecurrencydto.getColumn1();
		}
		return 0.0;
	}

	/**
	 * Setter for column1
	 */
	public void setCashdrawersafecurrencydtoColumn1(double column1) {
		if (cashdrawersafecurrencydto != null) {
			cashdrawersafecurrencydto.setColumn1(column1);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	/**
	 * Getter for column2
	 */
	public double getCashdrawersafecurrencydtoColumn2() {
		if (cashdrawersafecurrencydto != null) {
			return cashdrawersafecurrencydto.getColumn2();
		}
		return 0.0;
	}

	/**
	 * Setter for column2
	 */
	public void setCashdrawersafecurrencydtoColumn2(double column2) {
		if (cashdrawersafecurrencydto != null) {
			cashdrawersafecurrencydto.setColumn2(column2);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	/**
	 * Getter for column3
	 */
	public double getCashdrawersafecurrencydtoColumn3() {
		if (cashdrawersafecurrencydto != null) {
			return cashdrawersafecurrencydto.getColumn3();
		}
		return 0.0;
	}

	/**
	 * Setter for column3
	 */
	public void setCashdrawersafecurrencydtoColumn3(double column3) {
		if (cashdrawersafecurrencydto != null) {
			cashdrawersafecurrencydto.setColumn3(column3);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	/**
	 * Getter for column4
	 */
	public double getCashdrawersafecurrencydtoColumn4() {
		if (cashdrawersafecurrencydto != null) {
			return cashdrawersafecurrencydto.getColumn4();
		}
		return 0.0;
	}

	/**
	 * Setter for column4
	 */
	public void setCashdrawersafecurrencydtoColumn4(double column4) {
		if (cashdrawersafecurrencydto != null) {
			cashdrawersafecurrencydto.setColumn4(column4);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	/**
	 * Getter for column5
	 */
	public double getCashdrawersafecurrencydtoColumn5() {
		if (cashdrawersafecurrencydto != null) {
			return cashdrawersafecurrencydto.getColumn5();
		}
		return 0.0;
	}

	/**
	 * Setter for column5
	 */
	public void setCashdrawersafecurrencydtoColumn5(double column5) {
		if (cashdrawersafecurrencydto != null) {
			cashdrawersafecurrencydto.setColumn5(column5);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	/**
	 * Getter for column6
	 */
	public double getCashdrawersafecurrencydtoColumn6() {
		if (cashdrawersafecurrencydto != null) {
			return cashdrawersafecurrencydto.getColumn6();
		}
		return 0.0;
	}

	/**
	 * Setter for column6
	 */
	public void setCashdrawersafecurrencydtoColumn6(double column6) {
		if (cashdrawersafecurrencydto != null) {
			cashdrawersafecurrencydto.setColumn6(column6);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	/**
	 * Getter for column7
	 */
	public double getCashdrawersafecurrencydtoColumn7() {
		if (cashdrawersafecurrencydto != null) {
			return cashdrawersafecurrencydto.getColumn7();
		}
		return 0.0;
	}

	/**
	 * Setter for column7
	 */
	public void setCashdrawersafecurrencydtoColumn7(double column7) {
		if (cashdrawersafecurrencydto != null) {
			cashdrawersafecurrencydto.setColumn7(column7);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	/**
	 * Getter for column8
	 */
	public double getCashdrawersafecurrencydtoColumn8() {
		if (cashdrawersafecurrencydto != null) {
			return cashdrawersafecurrencydto.getColumn8();
		}
		return 0.0;
	}

	/**
	 * Setter for column8
	 */
	public void setCashdrawersafecurrencydtoColumn8(double column8) {
		if (cashdrawersafecurrencydto != null) {
			cashdrawersafecurrencydto.setColumn8(column8);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	/**
	 * Getter for column9
	 */
	public double getCashdrawersafecurrencydtoColumn9() {
		if (cashdrawersafecurrencydto != null) {
			return cashdrawersafecurrencydto.getColumn9();
		}
		return 0.0;
	}

	/**
	 * Setter for column9
	 */
	public void setCashdrawersafecurrencydtoColumn9(double column9) {
		if (cashdrawersafecurrencydto != null) {
			cashdrawersafecurrencydto.setColumn9(column9);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	public void setCashdrawersafecurrencydto(IDto cashdrawersafecurrencydto) {
		log.debug("firePropertyChange(\"cashdrawersafecurrencydto\",{},{}", this.cashdrawersafecurrencydto,
				(CashDrawerCurrencyDto) cashdrawersafecurrencydto);
		// The previous value is captured before the field is replaced, so the event can carry both
		// the old and the new value.
		CashDrawerCurrencyDto old = this.cashdrawersafecurrencydto;
		this.cashdrawersafecurrencydto = (net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto) cashdrawersafecurrencydto;
		// The task uses the argument, not the field. A queued event therefore still reports the
		// value from this call, even if the field is replaced again before the queue runs.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawersafecurrencydto", old, cashdrawersafecurrencydto);
				log.debug("firePropertyChange(\"cashdrawersafecurrencydto\",{},{} - done ", old,
						cashdrawersafecurrencydto);
			}
		};
		// When fireAsync is set, the event only goes onto the queue and listeners see it later.
		// Otherwise it runs at once, and any listener exception is logged and dropped. In both
		// cases the field is already assigned.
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
	 * Writes through the service registered under "cashdrawersafecurrencydto", then reloads it.
	 * This way the held dto and the listeners get the server's state, not the local argument. If
	 * update throws, nothing is reloaded and the held dto stays as it was.
	 */
	public void updateCashdrawersafecurrencydto(IDto cashdrawersafecurrencydto) throws DtoServiceException {
		((IDTOService<CashDrawerCurrencyDto>) dtoServices.get("cashdrawersafecurrencydto"))
				.update((net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto) cashdrawersafecurrencydto);

		// read updated dtos from server and update gui providers
		CashDrawerCurrencyDto dto = ((IDTOService<CashDrawerCurrencyDto>) dtoServices.get("cashdrawersafecurrencydto"))
				.reload((net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto) cashdrawersafecurrencydto);
		setCashdrawersafecurrencydto(dto);
	}

	/**
	 * Replaces the held dto with the server's copy and notifies listeners, even when the argument
	 * is not the dto currently held.
	 */
	public void reloadCashdrawersafecurrencydto(IDto cashdrawersafecurrencydto) throws DtoServiceException {
		CashDrawerCurrencyDto dto = ((IDTOService<CashDrawerCurrencyDto>) dtoServices.get("cashdrawersafecurrencydto"))
				.reload((net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto) cashdrawersafecurrencydto);
		setCashdrawersafecurrencydto(dto);
	}

	/**
	 * Deletes through the service only. The held dto and the listeners are not touched, so a
	 * caller deleting the held dto has to set a replacement itself.
	 */
	public void deleteCashdrawersafecurrencydto(IDto cashdrawersafecurrencydto) throws DtoServiceException {
		((IDTOService<CashDrawerCurrencyDto>) dtoServices.get("cashdrawersafecurrencydto"))
				.delete((net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto) cashdrawersafecurrencydto);

	}

	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="cashdrawersafesuminout">
	public IDto getCashdrawersafesuminout() {
		return cashdrawersafesuminout;
	}

	/**
	 * getter for Id method
	 */
	public String getCashdrawersafesuminoutId() {
		// Unlike the other getters, this has no null check and throws NullPointerException when no
		// dto is held.
		return cashdrawersafesuminout.getId();
	}

	public void setCashdrawersafesuminoutDrawer(IDto drawer) {
		// A dto must be held and the argument must be a CashDrawerInOutCurrencyDto. The method,
		// description, close and reason setters below follow the same rule with their own cast
		// types.
		cashdrawersafesuminout.setDrawer((net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto) drawer);
	}

	/**
	 * Getter for name
	 */
	public String getCashdrawersafesuminoutName() {
		if (cashdrawersafesuminout != null) {
			return cashdrawersafesuminout.getName();
		}
		return null;
	}

	/**
	 * Setter for name
	 */
	public void setCashdrawersafesuminoutName(String name) {
		if (cashdrawersafesuminout != null) {
			cashdrawersafesuminout.setName(name);
		} else {
			log.debug("cashdrawersafesuminoutService is null!");
		}
	}

	/**
	 * Getter for payment
	 */
	public String getCashdrawersafesuminoutPayment() {
		if (cashdrawersafesuminout != null) {
			return cashdrawersafesuminout.getPayment();
		}
		return null;
	}

	/**
	 * Setter for payment
	 */
	public void setCashdrawersafesuminoutPayment(String payment) {
		if (cashdrawersafesuminout != null) {
			cashdrawersafesuminout.setPayment(payment);
		} else {
			log.debug("cashdrawersafesuminoutService is null!");
		}
	}

	/**
	 * Getter for remarks
	 */
	public String getCashdrawersafesuminoutRemarks() {
		if (cashdrawersafesuminout != null) {
			return cashdrawersafesuminout.getRemarks();
		}
		return null;
	}

	/**
	 * Setter for remarks
	 */
	public void setCashdrawersafesuminoutRemarks(String remarks) {
		if (cashdrawersafesuminout != null) {
			cashdrawersafesuminout.setRemarks(remarks);
		} else {
			log.debug("cashdrawersafesuminoutService is null!");
		}
	}

	/**
	 * Getter for inoutdescriptions
	 */
	public String getCashdrawersafesuminoutInoutdescriptions() {
		if (cashdrawersafesuminout != null) {
			return cashdrawersafesuminout.getInoutdescriptions();
		}
		return null;
	}

	/**
	 * Setter for inoutdescriptions
	 */
	public void setCashdrawersafesuminoutInoutdescriptions(String inoutdescriptions) {
		if (cashdrawersafesuminout != null) {
			cashdrawersafesuminout.setInoutdescriptions(inoutdescriptions);
		} else {
			log.debug("cashdrawersafesuminoutService is null!");
		}
	}

	/**
	 * Getter for inoutreasons
	 */
	public String getCashdrawersafesuminoutInoutreasons() {
		if (cashdrawersafesuminout != null) {
			return cashdrawersafesuminout.getInoutreasons();
		}
		return null;
	}

	/**
	 * Setter for inoutreasons
	 */
	public void setCashdrawersafesuminoutInoutreasons(String inoutreasons) {
		if (cashdrawersafesuminout != null) {
			cashdrawersafesuminout.setInoutreasons(inoutreasons);
		} else {
			log.debug("cashdrawersafesuminoutService is null!");
		}
	}

	/**
	 * Getter for borderonumber
	 */
	public String getCashdrawersafesuminoutBorderonumber() {
		if (cashdrawersafesuminout != null) {
			return cashdrawersafesuminout.getBorderonumber();
		}
		return null;
	}

	/**
	 * Setter for borderonumber
	 */
	public void setCashdrawersafesuminoutBorderonumber(String borderonumber) {
		if (cashdrawersafesuminout != null) {
			cashdrawersafesuminout.setBorderonumber(borderonumber);
		} else {
			log.debug("cashdrawersafesuminoutService is null!");
		}
	}

	/**
	 * Getter for isdep
	 */
	public boolean getCashdrawersafesuminoutIsdep() {
		if (cashdrawersafesuminout != null) {
			return cashdrawersafesuminout.getIsdep();
		}
		return Boolean.FALSE;
	}

	/**
	 * Setter for isdep
	 */
	public void setCashdrawersafesuminoutIsdep(boolean isdep) {
		if (cashdrawersafesuminout != null) {
			cashdrawersafesuminout.setIsdep(isdep);
		} else {
			log.debug("cashdrawersafesuminoutService is null!");
		}
	}

	/**
	 * Getter for ordering
	 */
	public int getCashdrawersafesuminoutOrdering() {
		if (cashdrawersafesuminout != null) {
			return cashdrawersafesuminout.getOrdering();
		}
		return 0;
	}

	/**
	 * Setter for ordering
	 */
	public void setCashdrawersafesuminoutOrdering(int ordering) {
		if (cashdrawersafesuminout != null) {
			cashdrawersafesuminout.setOrdering(ordering);
		} else {
			log.debug("cashdrawersafesuminoutService is null!");
		}
	}

	/**
	 * Getter for amount
	 */
	public Double getCashdrawersafesuminoutAmount() {
		// Returns 0.0, not null, when no dto is held, although the return type is Double.
		if (cashdrawersafesuminout != null) {
			return cashdrawersafesuminout.getAmount();
		}
		return 0.0;
	}

	/**
	 * Setter for amount
	 */
	public void setCashdrawersafesuminoutAmount(Double amount) {
		if (cashdrawersafesuminout != null) {
			cashdrawersafesuminout.setAmount(amount);
		} else {
			log.debug("cashdrawersafesuminoutService is null!");
		}
	}

	public void setCashdrawersafesuminoutMethod(IDto method) {
		cashdrawersafesuminout.setMethod((net.pelnono.app.pos.common.dtos.CashPaymentMethodDto) method);
	}

	public void setCashdrawersafesuminoutDescription(IDto description) {
		cashdrawersafesuminout
				.setDescription((net.pelnono.app.pos.common.dtos.DescriptionSelectionDto) description);
	}

	public void setCashdrawersafesuminoutClose(IDto close) {
		cashdrawersafesuminout.setClose((net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto) close);
	}

	public void setCashdrawersafesuminoutReason(IDto reason) {
		cashdrawersafesuminout.setReason((net.pelnono.app.pos.common.dtos.ChangeReasonDto) reason);
	}

	/**
	 * Follows the same notification rules as setCashdrawersafecurrencydto: the old value is
	 * captured first, the event is queued or run inline, and listener exceptions are dropped.
	 */
	public void setCashdrawersafesuminout(IDto cashdrawersafesuminout) {
		log.debug("firePropertyChange(\"cashdrawersafesuminout\",{},{}", this.cashdrawersafesuminout,
				(CashDrawerSumInOutDto) cashdrawersafesuminout);
		CashDrawerSumInOutDto old = this.cashdrawersafesuminout;
		this.cashdrawersafesuminout = (net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto) cashdrawersafesuminout;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawersafesuminout", old, cashdrawersafesuminout);
				log.debug("firePropertyChange(\"cashdrawersafesuminout\",{},{} - done ", old, cashdrawersafesuminout);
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
	 * Writes through the service registered under "cashdrawersafesuminout", then reloads, so the
	 * held dto reflects the server. If update throws, the held dto is unchanged.
	 */
	public void updateCashdrawersafesuminout(IDto cashdrawersafesuminout) throws DtoServiceException {
		((IDTOService<CashDrawerSumInOutDto>) dtoServices.get("cashdrawersafesuminout"))
				.update((net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto) cashdrawersafesuminout);

		// read updated dtos from server and update gui providers
		CashDrawerSumInOutDto dto = ((IDTOService<CashDrawerSumInOutDto>) dtoServices.get("cashdrawersafesuminout"))
				.reload((net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto) cashdrawersafesuminout);
		setCashdrawersafesuminout(dto);
	}

	public void reloadCashdrawersafesuminout(IDto cashdrawersafesuminout) throws DtoServiceException {
		CashDrawerSumInOutDto dto = ((IDTOService<CashDrawerSumInOutDto>) dtoServices.get("cashdrawersafesuminout"))
				.reload((net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto) cashdrawersafesuminout);
		setCashdrawersafesuminout(dto);
	}

	/**
	 * Deletes through the service only. The held dto is neither cleared nor announced to
	 * listeners.
	 */
	public void deleteCashdrawersafesuminout(IDto cashdrawersafesuminout) throws DtoServiceException {
		((IDTOService<CashDrawerSumInOutDto>) dtoServices.get("cashdrawersafesuminout"))
				.delete((net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto) cashdrawersafesuminout);

	}

	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="cashdrawersafedto">
	public IDto getCashdrawersafedto() {
		// Returns null when no dto is held.
		return cashdrawersafedto;
	}

	/**
	 * getter for Id method
	 */
	public String getCashdrawersafedtoId() {
		// Has no null check and throws NullPointerException when no dto is held.
		return cashdrawersafedto.getId();
	}

	/**
	 * Getter for drawerNumber
	 */
	public String getCashdrawersafedtoDrawerNumber() {
		if (cashdrawersafedto != null) {
			return cashdrawersafedto.getDrawerNumber();
		}
		return null;
	}

	/**
	 * Setter for drawerNumber
	 */
	public void setCashdrawersafedtoDrawerNumber(String drawerNumber) {
		if (cashdrawersafedto != null) {
			cashdrawersafedto.setDrawerNumber(drawerNumber);
		} else {
			log.debug("cashdrawersafedtoService is null!");
		}
	}

	/**
	 * Getter for drawerDescription
	 */
	public String getCashdrawersafedtoDrawerDescription() {
		if (cashdrawersafedto != null) {
			return cashdrawersafedto.getDrawerDescription();
		}
		return null;
	}

	/**
	 * Setter for drawerDescription
	 */
	public void setCashdrawersafedtoDrawerDescription(String drawerDescription) {
		if (cashdrawersafedto != null) {
			cashdrawersafedto.setDrawerDescription(drawerDescription);
		} else {
			log.debug("cashdrawersafedtoService is null!");
		}
	}

	/**
	 * Getter for barcode
	 */
	public String getCashdrawersafedtoBarcode() {
		if (cashdrawersafedto != null) {
			return cashdrawersafedto.getBarcode();
		}
		return null;
	}

	/**
	 * Setter for barcode
	 */
	public void setCashdrawersafedtoBarcode(String barcode) {
		if (cashdrawersafedto != null) {
			cashdrawersafedto.setBarcode(barcode);
		} else {
			log.debug("cashdrawersafedtoService is null!");
		}
	}

	/**
	 * A dto must be held and the argument must be a MstoreDto. The casheer setter below has the
	 * same rule, with CashierDto.
	 */
	public void setCashdrawersafedtoStore(IDto store) {
		cashdrawersafedto.setStore((net.pelnono.app.pos.common.dtos.MstoreDto) store);
	}

	public void setCashdrawersafedtoCasheer(IDto casheer) {
		cashdrawersafedto.setCasheer((net.pelnono.app.pos.common.dtos.CashierDto) casheer);
	}

	/**
	 * Getter for currentRegister
	 */
	public String getCashdrawersafedtoCurrentRegister() {
		if (cashdrawersafedto != null) {
			return cashdrawersafedto.getCurrentRegister();
		}
		return null;
	}

	/**
	 * Setter for currentRegister
	 */
	public void setCashdrawersafedtoCurrentRegister(String currentRegister) {
		if (cashdrawersafedto != null) {
			cashdrawersafedto.setCurrentRegister(currentRegister);
		} else {
			log.debug("cashdrawersafedtoService is null!");
		}
	}

	/**
	 * Getter for currentBusinessDay
	 */
	public Date getCashdrawersafedtoCurrentBusinessDay() {
		if (cashdrawersafedto != null) {
			return cashdrawersafedto.getCurrentBusinessDay();
		}
		return null;
	}

	/**
	 * Setter for currentBusinessDay
	 */
	public void setCashdrawersafedtoCurrentBusinessDay(Date currentBusinessDay) {
		if (cashdrawersafedto != null) {
			cashdrawersafedto.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("cashdrawersafedtoService is null!");
		}
	}

	/**
	 * Getter for safe
	 */
	public boolean getCashdrawersafedtoSafe() {
		if (cashdrawersafedto != null) {
			return cashdrawersafedto.getSafe();
		}
		// With no dto held, the boolean getters in this group read as false, and their setters
		// only log.
		return Boolean.FALSE;
	}

	/**
	 * Setter for safe
	 */
	public void setCashdrawersafedtoSafe(boolean safe) {
		if (cashdrawersafedto != null) {
			cashdrawersafedto.setSafe(safe);
		} else {
			log.debug("cashdrawersafedtoService is null!");
		}
	}

	/**
	 * Getter for unrelatable
	 */
	public boolean getCashdrawersafedtoUnrelatable() {
		if (cashdrawersafedto != null) {
			return cashdrawersafedto.getUnrelatable();
		}
		return Boolean.FALSE;
	}

	/**
	 * Setter for unrelatable
	 */
	public void setCashdrawersafedtoUnrelatable(boolean unrelatable) {
		if (cashdrawersafedto != null) {
			cashdrawersafedto.setUnrelatable(unrelatable);
		} else {
			log.debug("cashdrawersafedtoService is null!");
		}
	}

	/**
	 * Getter for autoAdaptionDay
	 */
	public boolean getCashdrawersafedtoAutoAdaptionDay() {
		if (cashdrawersafedto != null) {
			return cashdrawersafedto.getAutoAdaptionDay();
		}
		return Boolean.FALSE;
	}

	// </editor-fold>

}
