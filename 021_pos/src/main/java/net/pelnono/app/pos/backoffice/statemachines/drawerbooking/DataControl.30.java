package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;
import java.util.Date;
import net.pelnono.app.pos.common.dtos.CashDrawerBillDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCoinDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.DescriptionSelectionDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the three records the drawer booking state machine works on and exposes their fields as
 * flat accessors. Replacing a whole record is announced through pcs, either at once or through the
 * queue when fireAsync is set. Changing a single field is never announced.
 */
public class DataControl extends AbstractDataProvider {
	/**
	 * The "datacontrol." prefix lets the loggers of all data providers be configured together.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol."
			+ DataControl.class.getCanonicalName());

	private CashDrawerCurrencyDto cashdrawersafecurrencydto;

	private CashDrawerSumInOutDto cashdrawersafesuminout;

	private CashDrawerDto cashdrawersafedto;

	/**
	 * A record must be held here, because there is no null check and an empty field throws
	 * NullPointerException. The relation setters and add/remove methods below have the same
	 * precondition.
	 */
	public String getCashdrawersafecurrencydtoId() {
		return this.cashdrawersafecurrencydto.getId();
	}

	/**
	 * The cast throws ClassCastException unless the argument is a CashDrawerCloseDto. Passing null
	 * sets the relation to null.
	 */
	public void setCashdrawersafecurrencydtoDrawer(IDto drawer) {
		this.cashdrawersafecurrencydto.setDrawer((CashDrawerCloseDto) drawer);
	}

	public void setCashdrawersafecurrencydtoCurrency(IDto currency) {
		this.cashdrawersafecurrencydto.setCurrency((CurrencyDto) currency);
	}

	public void addToCashdrawersafecurrencydtoCoins(IDto coins) {
		this.cashdrawersafecurrencydto.addToCoins((CashDrawerCoinDto) coins);
	}

	public void removeFromCashdrawersafecurrencydtoCoins(IDto coins) {
		this.cashdrawersafecurrencydto
				.removeFromCoins((CashDrawerCoinDto) coins);
	}

	public void addToCashdrawersafecurrencydtoBills(IDto bills) {
		this.cashdrawersafecurrencydto.addToBills((CashDrawerBillDto) bills);
	}

	public void removeFromCashdrawersafecurrencydtoBills(IDto bills) {
		this.cashdrawersafecurrencydto
				.removeFromBills((CashDrawerBillDto) bills);
	}

	public void addToCashdrawersafecurrencydtoSums(IDto sums) {
		this.cashdrawersafecurrencydto.addToSums((CashDrawerSumDto) sums);
	}

	public void removeFromCashdrawersafecurrencydtoSums(IDto sums) {
		this.cashdrawersafecurrencydto
				.removeFromSums((CashDrawerSumDto) sums);
	}

	public void addToCashdrawersafecurrencydtoOuts(IDto outs) {
		this.cashdrawersafecurrencydto.addToOuts((CashDrawerSumInOutDto) outs);
	}

	public void removeFromCashdrawersafecurrencydtoOuts(IDto outs) {
		this.cashdrawersafecurrencydto
				.removeFromOuts((CashDrawerSumInOutDto) outs);
	}

	/**
	 * When no record is held, the scalar getters return defaults (false, 0.0, 0 or null) and the
	 * setters only log and drop the value. That way the state machine can read fields before a
	 * record is loaded.
	 */
	public boolean getCashdrawersafecurrencydtoLocked() {
		if (cashdrawersafecurrencydto != null) {
			return cashdrawersafecurrencydto.getLocked();
		}
		// Boolean.FALSE is unboxed here, so the caller receives a plain false.
		return Boolean.FALSE;
	}

	public void setCashdrawersafecurrencydtoLocked(boolean locked) {
		if (cashdrawersafecurrencydto != null) {
			cashdrawersafecurrencydto.setLocked(locked);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	public boolean getCashdrawersafecurrencydtoDumy() {
		if (cashdrawersafecurrencydto != null) {
			return cashdrawersafecurrencydto.getDumy();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawersafecurrencydtoDumy(boolean dumy) {
		if (cashdrawersafecurrencydto != null) {
			cashdrawersafecurrencydto.setDumy(dumy);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	/**
	 * Column1 to Column9 follow the same pattern. Each returns 0.0 when no record is held.
	 */
	public double getCashdrawersafecurrencydtoColumn1() {
		if (cashdrawersafecurrencydto != null) {
			return cashdrawersafecurrencydto.getColumn1();
		}
		return 0.0;
	}

	public void setCashdrawersafecurrencydtoColumn1(double column1) {
		if (cashdrawersafecurrencydto != null) {
			cashdrawersafecurrencydto.setColumn1(column1);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	public double getCashdrawersafecurrencydtoColumn2() {
		if (cashdrawersafecurrencydto != null) {
			return cashdrawersafecurrencydto.getColumn2();
		}
		return 0.0;
	}

	public void setCashdrawersafecurrencydtoColumn2(double column2) {
		if (cashdrawersafecurrencydto != null) {
			cashdrawersafecurrencydto.setColumn2(column2);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	public double getCashdrawersafecurrencydtoColumn3() {
		if (cashdrawersafecurrencydto != null) {
			return cashdrawersafecurrencydto.getColumn3();
		}
		return 0.0;
	}

	public void setCashdrawersafecurrencydtoColumn3(double column3) {
		if (cashdrawersafecurrencydto != null) {
			cashdrawersafecurrencydto.setColumn3(column3);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	public double getCashdrawersafecurrencydtoColumn4() {
		if (cashdrawersafecurrencydto != null) {
			return cashdrawersafecurrencydto.getColumn4();
		}
		return 0.0;
	}

	public void setCashdrawersafecurrencydtoColumn4(double column4) {
		if (cashdrawersafecurrencydto != null) {
			cashdrawersafecurrencydto.setColumn4(column4);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	public double getCashdrawersafecurrencydtoColumn5() {
		if (cashdrawersafecurrencydto != null) {
			return cashdrawersafecurrencydto.getColumn5();
		}
		return 0.0;
	}

	public void setCashdrawersafecurrencydtoColumn5(double column5) {
		if (cashdrawersafecurrencydto != null) {
			cashdrawersafecurrencydto.setColumn5(column5);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	public double getCashdrawersafecurrencydtoColumn6() {
		if (cashdrawersafecurrencydto != null) {
			return cashdrawersafecurrencydto.getColumn6();
		}
		return 0.0;
	}

	public void setCashdrawersafecurrencydtoColumn6(double column6) {
		if (cashdrawersafecurrencydto != null) {
			cashdrawersafecurrencydto.setColumn6(column6);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	public double getCashdrawersafecurrencydtoColumn7() {
		if (cashdrawersafecurrencydto != null) {
			return cashdrawersafecurrencydto.getColumn7();
		}
		return 0.0;
	}

	public void setCashdrawersafecurrencydtoColumn7(double column7) {
		if (cashdrawersafecurrencydto != null) {
			cashdrawersafecurrencydto.setColumn7(column7);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	public double getCashdrawersafecurrencydtoColumn8() {
		if (cashdrawersafecurrencydto != null) {
			return cashdrawersafecurrencydto.getColumn8();
		}
		return 0.0;
	}

	public void setCashdrawersafecurrencydtoColumn8(double column8) {
		if (cashdrawersafecurrencydto != null) {
			cashdrawersafecurrencydto.setColumn8(column8);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	public double getCashdrawersafecurrencydtoColumn9() {
		if (cashdrawersafecurrencydto != null) {
			return cashdrawersafecurrencydto.getColumn9();
		}
		return 0.0;
	}

	public void setCashdrawersafecurrencydtoColumn9(double column9) {
		if (cashdrawersafecurrencydto != null) {
			cashdrawersafecurrencydto.setColumn9(column9);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	/**
	 * Replaces the held record and announces the change under the property name
	 * "cashdrawersafecurrencydto". The argument must be a CashDrawerCurrencyDto or null.
	 */
	public void setCashdrawersafecurrencydto(final IDto cashdrawersafecurrencydto) {
		// The cast in this log call runs before the field is assigned. A wrong argument type
		// therefore throws without changing any state.
		log.debug("firePropertyChange(\"cashdrawersafecurrencydto\",{},{}",
				this.cashdrawersafecurrencydto, (CashDrawerCurrencyDto) cashdrawersafecurrencydto);
		// The old value is captured before assignment, so listeners receive the true previous
		// record even when the event is delivered later from the queue.
		final CashDrawerCurrencyDto old = this.cashdrawersafecurrencydto;
		this.cashdrawersafecurrencydto = (CashDrawerCurrencyDto) cashdrawersafecurrencydto;
		// Inside run the name refers to the final parameter, not the field. A queued event
		// therefore carries the value passed to this call, even if the field has been replaced
		// again before the queue runs.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawersafecurrencydto", old,
						cashdrawersafecurrencydto);
				log.debug(
						"firePropertyChange(\"cashdrawersafecurrencydto\",{},{} - done ",
						old, cashdrawersafecurrencydto);
			}
		};
		// With fireAsync set, the event is only queued and listeners have not run when this method
		// returns. The field itself is already updated.
		if (fireAsync) {
			queue.add(r);
		} else {
			// In synchronous mode a listener's exception is logged and swallowed. The new value
			// stays in place and the caller never sees the failure.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Persists the record, then reloads it, then makes the reloaded copy current. Listeners
	 * therefore see the stored state rather than the object that was passed in. A
	 * DtoServiceException from update stops the method before anything is reloaded or replaced.
	 */
	public void updateCashdrawersafecurrencydto(IDto cashdrawersafecurrencydto)
			throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawersafecurrencydto")).update(
				(CashDrawerCurrencyDto) cashdrawersafecurrencydto);
		// The reload has to follow the update, otherwise it would fetch the state from before this
		// save.
		CashDrawerCurrencyDto dto = (CashDrawerCurrencyDto) ((IDTOService) dtoServices.get(
				"cashdrawersafecurrencydto")).reload(
				(CashDrawerCurrencyDto) cashdrawersafecurrencydto);
		setCashdrawersafecurrencydto(dto);
	}

	/**
	 * Makes the service's copy of the record current and fires a change, discarding any unsaved
	 * edits held here.
	 */
	public void reloadCashdrawersafecurrencydto(IDto cashdrawersafecurrencydto)
			throws DtoServiceException {
		CashDrawerCurrencyDto dto = (CashDrawerCurrencyDto) ((IDTOService) dtoServices.get(
				"cashdrawersafecurrencydto")).reload(
				(CashDrawerCurrencyDto) cashdrawersafecurrencydto);
		setCashdrawersafecurrencydto(dto);
	}

	/**
	 * Only deletes through the service. The held record is not cleared and no change is announced.
	 */
	public void deleteCashdrawersafecurrencydto(IDto cashdrawersafecurrencydto)
			throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawersafecurrencydto")).delete(
				(CashDrawerCurrencyDto) cashdrawersafecurrencydto);
	}

	public IDto getCashdrawersafesuminout() {
		return cashdrawersafesuminout;
	}

	/**
	 * A record must be held, as with the currency record's Id getter.
	 */
	public String getCashdrawersafesuminoutId() {
		return this.cashdrawersafesuminout.getId();
	}

	/**
	 * The cast requires a CashDrawerInOutCurrencyDto, not a CashDrawerCurrencyDto, even though the
	 * setter for the close relation takes the latter.
	 */
	public void setCashdrawersafesuminoutDrawer(IDto drawer) {
		this.cashdrawersafesuminout.setDrawer((CashDrawerInOutCurrencyDto) drawer);
	}

	public String getCashdrawersafesuminoutName() {
		if (cashdrawersafesuminout != null) {
			return cashdrawersafesuminout.getName();
		}
		return null;
	}

	public void setCashdrawersafesuminoutName(String name) {
		if (cashdrawersafesuminout != null) {
			cashdrawersafesuminout.setName(name);
		} else {
			log.debug("cashdrawersafesuminoutService is null!");
		}
	}

	public String getCashdrawersafesuminoutPayment() {
		if (cashdrawersafesuminout != null) {
			return cashdrawersafesuminout.getPayment();
		}
		return null;
	}

	public void setCashdrawersafesuminoutPayment(String payment) {
		if (cashdrawersafesuminout != null) {
			cashdrawersafesuminout.setPayment(payment);
		} else {
			log.debug("cashdrawersafesuminoutService is null!");
		}
	}

	public String getCashdrawersafesuminoutRemarks() {
		if (cashdrawersafesuminout != null) {
			return cashdrawersafesuminout.getRemarks();
		}
		return null;
	}

	public void setCashdrawersafesuminoutRemarks(String remarks) {
		if (cashdrawersafesuminout != null) {
			cashdrawersafesuminout.setRemarks(remarks);
		} else {
			log.debug("cashdrawersafesuminoutService is null!");
		}
	}

	public String getCashdrawersafesuminoutInoutdescriptions() {
		if (cashdrawersafesuminout != null) {
			return cashdrawersafesuminout.getInoutdescriptions();
		}
		return null;
	}

	public void setCashdrawersafesuminoutInoutdescriptions(
			String inoutdescriptions) {
		if (cashdrawersafesuminout != null) {
			cashdrawersafesuminout.setInoutdescriptions(inoutdescriptions);
		} else {
			log.debug("cashdrawersafesuminoutService is null!");
		}
	}

	public String getCashdrawersafesuminoutInoutreasons() {
		if (cashdrawersafesuminout != null) {
			return cashdrawersafesuminout.getInoutreasons();
		}
		return null;
	}

	public void setCashdrawersafesuminoutInoutreasons(String inoutreasons) {
		if (cashdrawersafesuminout != null) {
			cashdrawersafesuminout.setInoutreasons(inoutreasons);
		} else {
			log.debug("cashdrawersafesuminoutService is null!");
		}
	}

	public String getCashdrawersafesuminoutBorderonumber() {
		if (cashdrawersafesuminout != null) {
			return cashdrawersafesuminout.getBorderonumber();
		}
		return null;
	}

	public void setCashdrawersafesuminoutBorderonumber(String borderonumber) {
		if (cashdrawersafesuminout != null) {
			cashdrawersafesuminout.setBorderonumber(borderonumber);
		} else {
			log.debug("cashdrawersafesuminoutService is null!");
		}
	}

	public boolean getCashdrawersafesuminoutIsdep() {
		if (cashdrawersafesuminout != null) {
			return cashdrawersafesuminout.getIsdep();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawersafesuminoutIsdep(boolean isdep) {
		if (cashdrawersafesuminout != null) {
			cashdrawersafesuminout.setIsdep(isdep);
		} else {
			log.debug("cashdrawersafesuminoutService is null!");
		}
	}

	public int getCashdrawersafesuminoutOrdering() {
		if (cashdrawersafesuminout != null) {
			return cashdrawersafesuminout.getOrdering();
		}
		return 0;
	}

	public void setCashdrawersafesuminoutOrdering(int ordering) {
		if (cashdrawersafesuminout != null) {
			cashdrawersafesuminout.setOrdering(ordering);
		} else {
			log.debug("cashdrawersafesuminoutService is null!");
		}
	}

	/**
	 * When no record is held this returns 0.0, not null, unlike the String getters of this record.
	 */
	public Double getCashdrawersafesuminoutAmount() {
		if (cashdrawersafesuminout != null) {
			return cashdrawersafesuminout.getAmount();
		}
		return 0.0;
	}

	public void setCashdrawersafesuminoutAmount(Double amount) {
		if (cashdrawersafesuminout != null) {
			cashdrawersafesuminout.setAmount(amount);
		} else {
			log.debug("cashdrawersafesuminoutService is null!");
		}
	}

	/**
	 * Method, description and close have no null guard, so a record must be held. The argument
	 * must match the cast type or null.
	 */
	public void setCashdrawersafesuminoutMethod(IDto method) {
		this.cashdrawersafesuminout.setMethod((CashPaymentMethodDto) method);
	}

	public void setCashdrawersafesuminoutDescription(IDto description) {
		this.cashdrawersafesuminout
				.setDescription((DescriptionSelectionDto) description);
	}

	public void setCashdrawersafesuminoutClose(IDto close) {
		this.cashdrawersafesuminout.setClose((CashDrawerCurrencyDto) close);
	}

	/**
	 * Follows the same order as the currency record setter. The cast, the capture of the old value
	 * and the assignment all happen before the event is fired or queued under
	 * "cashdrawersafesuminout".
	 */
	public void setCashdrawersafesuminout(final IDto cashdrawersafesuminout) {
		log.debug("firePropertyChange(\"cashdrawersafesuminout\",{},{}",
				this.cashdrawersafesuminout, (CashDrawerSumInOutDto) cashdrawersafesuminout);
		final CashDrawerSumInOutDto old = this.cashdrawersafesuminout;
		this.cashdrawersafesuminout = (CashDrawerSumInOutDto) cashdrawersafesuminout;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawersafesuminout", old,
						cashdrawersafesuminout);
				log.debug("firePropertyChange(\"cashdrawersafesuminout\",{},{} - done ",
						old, cashdrawersafesuminout);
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
	 * Update, then reload, then replace the held record, with the same ordering reasons as for the
	 * currency record.
	 */
	public void updateCashdrawersafesuminout(IDto cashdrawersafesuminout)
			throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawersafesuminout")).update(
				(CashDrawerSumInOutDto) cashdrawersafesuminout);
		CashDrawerSumInOutDto dto = (CashDrawerSumInOutDto) ((IDTOService) dtoServices.get(
				"cashdrawersafesuminout")).reload(
				(CashDrawerSumInOutDto) cashdrawersafesuminout);
		setCashdrawersafesuminout(dto);
	}

	public void reloadCashdrawersafesuminout(IDto cashdrawersafesuminout)
			throws DtoServiceException {
		CashDrawerSumInOutDto dto = (CashDrawerSumInOutDto) ((IDTOService) dtoServices.get(
				"cashdrawersafesuminout")).reload(
				(CashDrawerSumInOutDto) cashdrawersafesuminout);
		setCashdrawersafesuminout(dto);
	}

	/**
	 * The held record is not cleared and no change is announced.
	 */
	public void deleteCashdrawersafesuminout(IDto cashdrawersafesuminout)
			throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawersafesuminout")).delete(
				(CashDrawerSumInOutDto) cashdrawersafesuminout);
	}

	public IDto getCashdrawersafedto() {
		return cashdrawersafedto;
	}

	/**
	 * A record must be held. The store and casheer setters below have the same precondition.
	 */
	public String getCashdrawersafedtoId() {
		return this.cashdrawersafedto.getId();
	}

	public String getCashdrawersafedtoDrawerNumber() {
		if (cashdrawersafedto != null) {
			return cashdrawersafedto.getDrawerNumber();
		}
		return null;
	}

	public void setCashdrawersafedtoDrawerNumber(String drawerNumber) {
		if (cashdrawersafedto != null) {
			cashdrawersafedto.setDrawerNumber(drawerNumber);
		} else {
			log.debug("cashdrawersafedtoService is null!");
		}
	}

	public String getCashdrawersafedtoDrawerDescription() {
		if (cashdrawersafedto != null) {
			return cashdrawersafedto.getDrawerDescription();
		}
		return null;
	}

	public void setCashdrawersafedtoDrawerDescription(String drawerDescription) {
		if (cashdrawersafedto != null) {
			cashdrawersafedto.setDrawerDescription(drawerDescription);
		} else {
			log.debug("cashdrawersafedtoService is null!");
		}
	}

	public String getCashdrawersafedtoBarcode() {
		if (cashdrawersafedto != null) {
			return cashdrawersafedto.getBarcode();
		}
		return null;
	}

	public void setCashdrawersafedtoBarcode(String barcode) {
		if (cashdrawersafedto != null) {
			cashdrawersafedto.setBarcode(barcode);
		} else {
			log.debug("cashdrawersafedtoService is null!");
		}
	}

	/**
	 * The cast requires a MstoreDto, and the casheer setter requires a CashierDto. Any other type
	 * throws ClassCastException.
	 */
	public void setCashdrawersafedtoStore(IDto store) {
		this.cashdrawersafedto.setStore((MstoreDto) store);
	}

	public void setCashdrawersafedtoCasheer(IDto casheer) {
		this.cashdrawersafedto.setCasheer((CashierDto) casheer);
	}

	public String getCashdrawersafedtoCurrentRegister() {
		if (cashdrawersafedto != null) {
			return cashdrawersafedto.getCurrentRegister();
		}
		return null;
	}

	public void setCashdrawersafedtoCurrentRegister(String currentRegister) {
		if (cashdrawersafedto != null) {
			cashdrawersafedto.setCurrentRegister(currentRegister);
		} else {
			log.debug("cashdrawersafedtoService is null!");
		}
	}

	public Date getCashdrawersafedtoCurrentBusinessDay() {
		if (cashdrawersafedto != null) {
			return cashdrawersafedto.getCurrentBusinessDay();
		}
		return null;
	}

	public void setCashdrawersafedtoCurrentBusinessDay(
			Date currentBusinessDay) {
		if (cashdrawersafedto != null) {
			cashdrawersafedto.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("cashdrawersafedtoService is null!");
		}
	}

	/**
	 * When no record is held, this flag and the ones below read as false, and writes to them are
	 * only logged.
	 */
	public boolean getCashdrawersafedtoSafe() {
		if (cashdrawersafedto != null) {
			return cashdrawersafedto.getSafe();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawersafedtoSafe(boolean safe) {
		if (cashdrawersafedto != null) {
			cashdrawersafedto.setSafe(safe);
		} else {
			log.debug("cashdrawersafedtoService is null!");
		}
	}

	public boolean getCashdrawersafedtoUnrelatable() {
		if (cashdrawersafedto != null) {
			return cashdrawersafedto.getUnrelatable();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawersafedtoUnrelatable(boolean unrelatable) {
		if (cashdrawersafedto != null) {
			cashdrawersafedto.setUnrelatable(unrelatable);
		} else {
			log.debug("cashdrawersafedtoService is null!");
		}
	}

	public boolean getCashdrawersafedtoAutoAdaptionDay() {
		if (cashdrawersafedto != null) {
			return cashdrawersafedto.getAutoAdaptionDay();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawersafedtoAutoAdaptionDay(boolean autoAdaptionDay) {
		if (cashdrawersafedto != null) {
			cashdrawersafedto.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("cashdrawersafedtoService is null!");
		}
	}

	public boolean getCashdrawersafedtoDeviationInClose() {
		if (cashdrawersafedto != null) {
			return cashdrawersafedto.getDeviationInClose();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawersafedtoDeviationInClose(boolean deviationInClose) {
		if (cashdrawersafedto != null) {
			cashdrawersafedto.setDeviationInClose(deviationInClose);
		} else {
			log.debug("cashdrawersafedtoService is null!");
		}
	}
}
