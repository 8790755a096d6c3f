package net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal;

import net.pelnono.app.pos.common.dtos.CashDrawerBillDto;
import net.pelnono.app.pos.common.dtos.CashDrawerBillInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCoinDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCoinInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// Safe cash drawer data: getters, setters, update, reload and delete for each DTO,
// and the property-change notification used when a DTO is replaced.
@SuppressWarnings("all")
public class SafeWithdrawalDataControl extends AbstractDataProvider {

	/**
	 * A fixed logger name, not the class, lets logging configuration select all data controls
	 * through the shared "datacontrol." prefix.
	 */
	private Logger log = LoggerFactory.getLogger(
			"datacontrol.net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal.SafeWithdrawalDataControl");

	
	/**
	 * Each held DTO is null until its setter, update or reload runs. The guarded accessors below
	 * treat null as nothing loaded.
	 */
	private CashDrawerCloseDto cashdrawersafeclosedto;
	
	
	private CashDrawerInOutCurrencyDto cashdrawersafeinoutcurrencydto;
	
	
	private CashDrawerCurrencyDto cashdrawersafecurrencydto;
	
	
	private CashDrawerSumInOutDto cashdrawersafesuminout;

	

	/**
	 * Writes straight into the held DTO and fires no property change event. It needs a held DTO
	 * and a CashierDto argument, or the cast fails.
	 */
	public void setCashdrawersafeclosedtoCashier(IDto cashier) {
		cashdrawersafeclosedto.setCashier((CashierDto) cashier);
	}

	/**
	 * Returns false both when no DTO is held and when the flag is false, so callers cannot tell
	 * the two apart.
	 */
	public boolean getCashdrawersafeclosedtoDumy() {
		if (cashdrawersafeclosedto != null) {
		return cashdrawersafeclosedto.getDumy();
		}
		return Boolean.FALSE;
	}

	/**
	 * With no DTO held, the write is dropped and only logged at debug level. Nothing is thrown.
	 */
	public void setCashdrawersafeclosedtoDumy(boolean dumy) {
		if (cashdrawersafeclosedto != null) {
		cashdrawersafeclosedto.setDumy(dumy);
		} else {
			log.debug("cashdrawersafeclosedtoService is null!");
		}
	}

	public void setCashdrawersafeclosedto(IDto cashdrawersafeclosedto) {
            // The cast in this log call runs before the field is touched. An argument of the wrong
            // type throws ClassCastException and leaves the old DTO in place.
            log.debug("firePropertyChange(\"cashdrawersafeclosedto\",{},{}",
			this.cashdrawersafeclosedto,  (CashDrawerCloseDto) cashdrawersafeclosedto);
		// The previous value is captured before the swap so listeners receive the real old value.
		final CashDrawerCloseDto old = this.cashdrawersafeclosedto;
		this.cashdrawersafeclosedto = (CashDrawerCloseDto) cashdrawersafeclosedto;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// The new value sent is the argument captured at call time, not a later read of
				// the field. A queued notification still reports this call's value even if another
				// set runs before the queue drains.
				pcs.firePropertyChange("cashdrawersafeclosedto", old, cashdrawersafeclosedto);
                   	         log.debug("firePropertyChange(\"cashdrawersafeclosedto\",{},{} - done ",
				   	  old, cashdrawersafeclosedto);
			}
		};
		
		// In async mode the event goes out only when the inherited queue is drained. The field is
		// already replaced by then.
		if (fireAsync) {
			queue.add(r);
		} else {
			// A listener exception is logged and swallowed. The new value stays set and the caller
			// sees no error.
			try {
			    r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
		
	}

	/**
	 * Needs a service registered under "cashdrawersafeclosedto". The update runs before the reload
	 * so the held DTO reflects what the service returns rather than the passed instance. If the
	 * update throws, nothing is reloaded and the held DTO is unchanged.
	 */
	public void updateCashdrawersafeclosedto(IDto cashdrawersafeclosedto) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawersafeclosedto")).update((CashDrawerCloseDto) cashdrawersafeclosedto);
		// If the update succeeds but the reload throws, the stored change is kept while the held
		// DTO and listeners stay on the old state.
		CashDrawerCloseDto dto = (CashDrawerCloseDto) ((IDTOService) dtoServices.get("cashdrawersafeclosedto")).reload((CashDrawerCloseDto) cashdrawersafeclosedto);
		setCashdrawersafeclosedto(dto);
	}

	/**
	 * Replaces the held DTO with whatever the service reloads and fires a change event, even when
	 * no update was made.
	 */
	public void reloadCashdrawersafeclosedto(IDto cashdrawersafeclosedto) throws DtoServiceException {
		CashDrawerCloseDto dto = (CashDrawerCloseDto) ((IDTOService) dtoServices.get("cashdrawersafeclosedto")).reload((CashDrawerCloseDto) cashdrawersafeclosedto);
		setCashdrawersafeclosedto(dto);
	}

	/**
	 * Deletes through the service only. The held field is not cleared and no change event fires,
	 * so it can still refer to the deleted record.
	 */
	public void deleteCashdrawersafeclosedto(IDto cashdrawersafeclosedto) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawersafeclosedto")).delete((CashDrawerCloseDto) cashdrawersafeclosedto);
	}

	public IDto getCashdrawersafeinoutcurrencydto() {
		return cashdrawersafeinoutcurrencydto;
	}

	/**
	 * Unlike the guarded accessors, this one needs a held DTO.
	 */
	public String getCashdrawersafeinoutcurrencydtoId() {
		return cashdrawersafeinoutcurrencydto.getId();
	}

	public void setCashdrawersafeinoutcurrencydtoDrawer(IDto drawer) {
		cashdrawersafeinoutcurrencydto.setDrawer((CashDrawerInOutDto) drawer);
	}

	public void setCashdrawersafeinoutcurrencydtoCurrency(IDto currency) {
		cashdrawersafeinoutcurrencydto.setCurrency((CurrencyDto) currency);
	}

	/**
	 * Changes the held DTO's collection in place, with no change event from this data control. The
	 * argument must be a CashDrawerCoinInOutDto.
	 */
	public void addToCashdrawersafeinoutcurrencydtoInoutcoins(IDto inoutcoins) {
		cashdrawersafeinoutcurrencydto.addToInoutcoins((CashDrawerCoinInOutDto) inoutcoins);
	}

	public void removeFromCashdrawersafeinoutcurrencydtoInoutcoins(IDto inoutcoins) {
		cashdrawersafeinoutcurrencydto.removeFromInoutcoins((CashDrawerCoinInOutDto) inoutcoins);
	}

	public void addToCashdrawersafeinoutcurrencydtoInoutbills(IDto inoutbills) {
		cashdrawersafeinoutcurrencydto.addToInoutbills((CashDrawerBillInOutDto) inoutbills);
	}

	public void removeFromCashdrawersafeinoutcurrencydtoInoutbills(IDto inoutbills) {
		cashdrawersafeinoutcurrencydto.removeFromInoutbills((CashDrawerBillInOutDto) inoutbills);
	}

	public void addToCashdrawersafeinoutcurrencydtoSums(IDto sums) {
		cashdrawersafeinoutcurrencydto.addToSums((CashDrawerSumInOutDto) sums);
	}

	public void removeFromCashdrawersafeinoutcurrencydtoSums(IDto sums) {
		cashdrawersafeinoutcurrencydto.removeFromSums((CashDrawerSumInOutDto) sums);
	}

	/**
	 * Follows the same capture, cast and notification rules as setCashdrawersafeclosedto.
	 */
	public void setCashdrawersafeinoutcurrencydto(IDto cashdrawersafeinoutcurrencydto) {
            log.debug("firePropertyChange(\"cashdrawersafeinoutcurrencydto\",{},{}",
			this.cashdrawersafeinoutcurrencydto,  (CashDrawerInOutCurrencyDto) cashdrawersafeinoutcurrencydto);
		final CashDrawerInOutCurrencyDto old = this.cashdrawersafeinoutcurrencydto;
		this.cashdrawersafeinoutcurrencydto = (CashDrawerInOutCurrencyDto) cashdrawersafeinoutcurrencydto;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawersafeinoutcurrencydto", old, cashdrawersafeinoutcurrencydto);
                   	         log.debug("firePropertyChange(\"cashdrawersafeinoutcurrencydto\",{},{} - done ",
				   	  old, cashdrawersafeinoutcurrencydto);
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
	 * Needs a service registered under "cashdrawersafeinoutcurrencydto". A failing update leaves
	 * the held DTO unchanged.
	 */
	public void updateCashdrawersafeinoutcurrencydto(IDto cashdrawersafeinoutcurrencydto) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawersafeinoutcurrencydto")).update((CashDrawerInOutCurrencyDto) cashdrawersafeinoutcurrencydto);
		CashDrawerInOutCurrencyDto dto = (CashDrawerInOutCurrencyDto) ((IDTOService) dtoServices.get("cashdrawersafeinoutcurrencydto")).reload((CashDrawerInOutCurrencyDto) cashdrawersafeinoutcurrencydto);
		setCashdrawersafeinoutcurrencydto(dto);
	}

	public void reloadCashdrawersafeinoutcurrencydto(IDto cashdrawersafeinoutcurrencydto) throws DtoServiceException {
		CashDrawerInOutCurrencyDto dto = (CashDrawerInOutCurrencyDto) ((IDTOService) dtoServices.get("cashdrawersafeinoutcurrencydto")).reload((CashDrawerInOutCurrencyDto) cashdrawersafeinoutcurrencydto);
		setCashdrawersafeinoutcurrencydto(dto);
	}

	public void deleteCashdrawersafeinoutcurrencydto(IDto cashdrawersafeinoutcurrencydto) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawersafeinoutcurrencydto")).delete((CashDrawerInOutCurrencyDto) cashdrawersafeinoutcurrencydto);
	}

	public IDto getCashdrawersafecurrencydto() {
		return cashdrawersafecurrencydto;
	}

	public String getCashdrawersafecurrencydtoId() {
		return cashdrawersafecurrencydto.getId();
	}

	/**
	 * The drawer link here is a CashDrawerCloseDto, not the CashDrawerInOutDto used by the in/out
	 * currency DTO.
	 */
	public void setCashdrawersafecurrencydtoDrawer(IDto drawer) {
		cashdrawersafecurrencydto.setDrawer((CashDrawerCloseDto) drawer);
	}

	public void setCashdrawersafecurrencydtoCurrency(IDto currency) {
		cashdrawersafecurrencydto.setCurrency((CurrencyDto) currency);
	}

	public void addToCashdrawersafecurrencydtoCoins(IDto coins) {
		cashdrawersafecurrencydto.addToCoins((CashDrawerCoinDto) coins);
	}

	public void removeFromCashdrawersafecurrencydtoCoins(IDto coins) {
		cashdrawersafecurrencydto.removeFromCoins((CashDrawerCoinDto) coins);
	}

	public void addToCashdrawersafecurrencydtoBills(IDto bills) {
		cashdrawersafecurrencydto.addToBills((CashDrawerBillDto) bills);
	}

	public void removeFromCashdrawersafecurrencydtoBills(IDto bills) {
		cashdrawersafecurrencydto.removeFromBills((CashDrawerBillDto) bills);
	}

	public void addToCashdrawersafecurrencydtoSums(IDto sums) {
		cashdrawersafecurrencydto.addToSums((CashDrawerSumDto) sums);
	}

	public void removeFromCashdrawersafecurrencydtoSums(IDto sums) {
		cashdrawersafecurrencydto.removeFromSums((CashDrawerSumDto) sums);
	}

	/**
	 * Outs take CashDrawerSumInOutDto entries, the same type as the in/out currency DTO's sums.
	 */
	public void addToCashdrawersafecurrencydtoOuts(IDto outs) {
		cashdrawersafecurrencydto.addToOuts((CashDrawerSumInOutDto) outs);
	}

	public void removeFromCashdrawersafecurrencydtoOuts(IDto outs) {
		cashdrawersafecurrencydto.removeFromOuts((CashDrawerSumInOutDto) outs);
	}

	/**
	 * Returns false when no DTO is held, the same as an unlocked DTO.
	 */
	public boolean getCashdrawersafecurrencydtoLocked() {
		if (cashdrawersafecurrencydto != null) {
		return cashdrawersafecurrencydto.getLocked();
		}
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
	 * Each column getter returns 0.0 when no DTO is held, so an empty state reads as all zeros.
	 * Each matching setter drops the write.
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
	 * Follows the same capture, cast and notification rules as setCashdrawersafeclosedto.
	 */
	public void setCashdrawersafecurrencydto(IDto cashdrawersafecurrencydto) {
            log.debug("firePropertyChange(\"cashdrawersafecurrencydto\",{},{}",
			this.cashdrawersafecurrencydto,  (CashDrawerCurrencyDto) cashdrawersafecurrencydto);
		final CashDrawerCurrencyDto old = this.cashdrawersafecurrencydto;
		this.cashdrawersafecurrencydto = (CashDrawerCurrencyDto) cashdrawersafecurrencydto;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawersafecurrencydto", old, cashdrawersafecurrencydto);
                   	         log.debug("firePropertyChange(\"cashdrawersafecurrencydto\",{},{} - done ",
				   	  old, cashdrawersafecurrencydto);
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
	 * Needs a service registered under "cashdrawersafecurrencydto". A failing update leaves the
	 * held DTO unchanged.
	 */
	public void updateCashdrawersafecurrencydto(IDto cashdrawersafecurrencydto) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawersafecurrencydto")).update((CashDrawerCurrencyDto) cashdrawersafecurrencydto);
		CashDrawerCurrencyDto dto = (CashDrawerCurrencyDto) ((IDTOService) dtoServices.get("cashdrawersafecurrencydto")).reload((CashDrawerCurrencyDto) cashdrawersafecurrencydto);
		setCashdrawersafecurrencydto(dto);
	}

	public void reloadCashdrawersafecurrencydto(IDto cashdrawersafecurrencydto) throws DtoServiceException {
		CashDrawerCurrencyDto dto = (CashDrawerCurrencyDto) ((IDTOService) dtoServices.get("cashdrawersafecurrencydto")).reload((CashDrawerCurrencyDto) cashdrawersafecurrencydto);
		setCashdrawersafecurrencydto(dto);
	}

	/**
	 * The held DTO is not cleared after the delete.
	 */
	public void deleteCashdrawersafecurrencydto(IDto cashdrawersafecurrencydto) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawersafecurrencydto")).delete((CashDrawerCurrencyDto) cashdrawersafecurrencydto);
	}

	public IDto getCashdrawersafesuminout() {
		return cashdrawersafesuminout;
	}

	public String getCashdrawersafesuminoutId() {
		return cashdrawersafesuminout.getId();
	}

	/**
	 * The drawer link here is a CashDrawerInOutCurrencyDto.
	 */
	public void setCashdrawersafesuminoutDrawer(IDto drawer) {
		cashdrawersafesuminout.setDrawer((CashDrawerInOutCurrencyDto) drawer);
	}

	/**
	 * The string getters return null when no DTO is held, the same value as an unset field.
	 */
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

	public void setCashdrawersafesuminoutInoutdescriptions(String inoutdescriptions) {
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

	/**
	 * Returns false when no DTO is held.
	 */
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

	
}
