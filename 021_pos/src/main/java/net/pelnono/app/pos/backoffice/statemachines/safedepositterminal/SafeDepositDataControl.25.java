package net.pelnono.app.pos.backoffice.statemachines.safedepositterminal;

import net.pelnono.app.pos.common.dtos.CashDrawerBillDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCoinDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.ChangeReasonDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.DescriptionSelectionDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeDto;

import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider for the safe deposit terminal state machine. It holds four DTOs and exposes each
 * one field by field. Only the whole-object setters notify listeners, and only setReasonsinout
 * also sends an event to the state machine.
 */
public class SafeDepositDataControl extends org.eclipse.osbp.abstractstatemachine.AbstractDataProvider {

	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safedepositterminal.SafeDepositDataControl");
	/**
	 * The four held DTOs start as null and stay null until their whole-object setter runs.
	 * Relation setters and the Id getters assume they are set.
	 */
	private CashDrawerCloseDto cashdrawerclosedto ;
	private CashDrawerCurrencyDto cashdrawercurrencydto ;
	private CashDrawerSumInOutDto cashdrawersuminout ;
	private ChangeReasonDto reasonsinout ;

	/**
	 * Unlike the scalar setters, this has no null guard. It throws NullPointerException when no
	 * close DTO is held, and ClassCastException when the argument is not a CashierDto. It changes
	 * a field inside the held object and fires no property change.
	 */
	public void setCashdrawerclosedtoCashier(org.eclipse.osbp.dsl.common.datatypes.IDto cashier) {
		this.cashdrawerclosedto.setCashier((CashierDto)cashier);
	}
	/**
	 * With no DTO held this returns false, so callers cannot tell an unset DTO from a false flag.
	 */
	public boolean getCashdrawerclosedtoDumy() {
		if (this.cashdrawerclosedto != null) {
			return ((CashDrawerCloseDto) this.cashdrawerclosedto).getDumy();
		} else {
			return Boolean.FALSE;
		}
	
	}
	/**
	 * With no DTO held the value is dropped and only a debug line is logged. No property change is
	 * fired in either case.
	 */
	public void setCashdrawerclosedtoDumy(boolean dumy) {
		if (this.cashdrawerclosedto != null) {
			this.cashdrawerclosedto.setDumy(dumy);
		} else {
			log.debug("cashdrawerclosedtoService is null!");
		}
	}
	/**
	 * Replaces the held DTO and notifies listeners under the property name "cashdrawerclosedto".
	 * Null is accepted and clears the DTO.
	 */
	public void setCashdrawerclosedto(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawerclosedto) {
		log.debug("firePropertyChange(\"cashdrawerclosedto\",{},{}", this.cashdrawerclosedto, (net.pelnono.app.pos.common.dtos.CashDrawerCloseDto) cashdrawerclosedto);
		
		// The old value must be captured before the field is overwritten, or the notification
		// would report the new value as both old and new.
		final CashDrawerCloseDto old = this.cashdrawerclosedto;
		this.cashdrawerclosedto = (net.pelnono.app.pos.common.dtos.CashDrawerCloseDto) cashdrawerclosedto;
		// The runnable reads the parameter, not the field. A queued notification therefore still
		// reports the value passed here, even if the field changes again before the queue runs.
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashdrawerclosedto", old, cashdrawerclosedto);
				log.debug("firePropertyChange(\"cashdrawerclosedto\",{},{} - done ", old, cashdrawerclosedto);
			}
		};
		// In async mode the notification is only queued, so listeners run later. Any exception
		// they throw is not caught by this method.
		if (fireAsync) {
			queue.add(r);
		} else {
			// In sync mode a failing listener is logged and swallowed. The field is already
			// assigned, so the setter never fails because of a listener.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}
	
	/**
	 * Writes through the service, then reloads and re-sets the DTO. The held copy then reflects
	 * the stored state rather than the caller's object, and listeners are notified. The service is
	 * looked up by the key "cashdrawerclosedto" on each call.
	 */
	public void updateCashdrawerclosedto(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawerclosedto) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawerclosedto")).update((net.pelnono.app.pos.common.dtos.CashDrawerCloseDto) cashdrawerclosedto);
		net.pelnono.app.pos.common.dtos.CashDrawerCloseDto dto = (net.pelnono.app.pos.common.dtos.CashDrawerCloseDto) ((IDTOService) dtoServices.get("cashdrawerclosedto")).reload((net.pelnono.app.pos.common.dtos.CashDrawerCloseDto) cashdrawerclosedto);
		setCashdrawerclosedto(dto);
	}
	
	/**
	 * Replaces the held DTO with the service's reloaded copy and fires a property change, even if
	 * nothing differs.
	 */
	public void reloadCashdrawerclosedto(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawerclosedto) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException {
		net.pelnono.app.pos.common.dtos.CashDrawerCloseDto dto = (net.pelnono.app.pos.common.dtos.CashDrawerCloseDto) ((IDTOService) dtoServices.get("cashdrawerclosedto")).reload((net.pelnono.app.pos.common.dtos.CashDrawerCloseDto) cashdrawerclosedto);
		setCashdrawerclosedto(dto);
	}

	/**
	 * Deletes through the service only. The held field is not cleared and keeps the deleted object
	 * until a setter replaces it.
	 */
	public void deleteCashdrawerclosedto(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawerclosedto) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawerclosedto")).delete((net.pelnono.app.pos.common.dtos.CashDrawerCloseDto) cashdrawerclosedto);
	}

	
	public org.eclipse.osbp.dsl.common.datatypes.IDto getCashdrawercurrencydto() {
		return cashdrawercurrencydto;
	}
	/**
	 * No null guard. This throws NullPointerException when no currency DTO is held.
	 */
	public java.lang.String getCashdrawercurrencydtoId() {
		return cashdrawercurrencydto.getId();
	}

	/**
	 * No null guard and no notification. The drawer must be a CashDrawerCloseDto, or the cast
	 * throws.
	 */
	public void setCashdrawercurrencydtoDrawer(org.eclipse.osbp.dsl.common.datatypes.IDto drawer) {
		this.cashdrawercurrencydto.setDrawer((CashDrawerCloseDto)drawer);
	}
	public void setCashdrawercurrencydtoCurrency(org.eclipse.osbp.dsl.common.datatypes.IDto currency) {
		this.cashdrawercurrencydto.setCurrency((CurrencyDto)currency);
	}
	/**
	 * The add/remove methods pass one element to the held DTO's collection methods. They need a
	 * held DTO and the exact element type, and they fire no property change.
	 */
	public void addToCashdrawercurrencydtoCoins(org.eclipse.osbp.dsl.common.datatypes.IDto coins) {
		this.cashdrawercurrencydto.addToCoins((CashDrawerCoinDto)coins);
	}
	public void removeFromCashdrawercurrencydtoCoins(org.eclipse.osbp.dsl.common.datatypes.IDto coins) {
		this.cashdrawercurrencydto.removeFromCoins((CashDrawerCoinDto)coins);
	}
	public void addToCashdrawercurrencydtoBills(org.eclipse.osbp.dsl.common.datatypes.IDto bills) {
		this.cashdrawercurrencydto.addToBills((CashDrawerBillDto)bills);
	}
	public void removeFromCashdrawercurrencydtoBills(org.eclipse.osbp.dsl.common.datatypes.IDto bills) {
		this.cashdrawercurrencydto.removeFromBills((CashDrawerBillDto)bills);
	}
	public void addToCashdrawercurrencydtoSums(org.eclipse.osbp.dsl.common.datatypes.IDto sums) {
		this.cashdrawercurrencydto.addToSums((CashDrawerSumDto)sums);
	}
	public void removeFromCashdrawercurrencydtoSums(org.eclipse.osbp.dsl.common.datatypes.IDto sums) {
		this.cashdrawercurrencydto.removeFromSums((CashDrawerSumDto)sums);
	}
	public void addToCashdrawercurrencydtoOuts(org.eclipse.osbp.dsl.common.datatypes.IDto outs) {
		this.cashdrawercurrencydto.addToOuts((CashDrawerSumInOutDto)outs);
	}
	public void removeFromCashdrawercurrencydtoOuts(org.eclipse.osbp.dsl.common.datatypes.IDto outs) {
		this.cashdrawercurrencydto.removeFromOuts((CashDrawerSumInOutDto)outs);
	}
	/**
	 * With no DTO held this returns false.
	 */
	public boolean getCashdrawercurrencydtoLocked() {
		if (this.cashdrawercurrencydto != null) {
			return ((CashDrawerCurrencyDto) this.cashdrawercurrencydto).getLocked();
		} else {
			return Boolean.FALSE;
		}
	
	}
	public void setCashdrawercurrencydtoLocked(boolean locked) {
		if (this.cashdrawercurrencydto != null) {
			this.cashdrawercurrencydto.setLocked(locked);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}
	public boolean getCashdrawercurrencydtoDumy() {
		if (this.cashdrawercurrencydto != null) {
			return ((CashDrawerCurrencyDto) this.cashdrawercurrencydto).getDumy();
		} else {
			return Boolean.FALSE;
		}
	
	}
	public void setCashdrawercurrencydtoDumy(boolean dumy) {
		if (this.cashdrawercurrencydto != null) {
			this.cashdrawercurrencydto.setDumy(dumy);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}
	/**
	 * The Column getters return 0.0 when no DTO is held. A missing DTO and a stored zero look the
	 * same.
	 */
	public double getCashdrawercurrencydtoColumn1() {
		if (this.cashdrawercurrencydto != null) {
			return ((CashDrawerCurrencyDto) this.cashdrawercurrencydto).getColumn1();
		} else {
			return 0.0;
		}
	
	}
	/**
	 * The Column setters drop the value and log at debug level when no DTO is held.
	 */
	public void setCashdrawercurrencydtoColumn1(double column1) {
		if (this.cashdrawercurrencydto != null) {
			this.cashdrawercurrencydto.setColumn1(column1);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}
	public double getCashdrawercurrencydtoColumn2() {
		if (this.cashdrawercurrencydto != null) {
			return ((CashDrawerCurrencyDto) this.cashdrawercurrencydto).getColumn2();
		} else {
			return 0.0;
		}
	
	}
	public void setCashdrawercurrencydtoColumn2(double column2) {
		if (this.cashdrawercurrencydto != null) {
			this.cashdrawercurrencydto.setColumn2(column2);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}
	public double getCashdrawercurrencydtoColumn3() {
		if (this.cashdrawercurrencydto != null) {
			return ((CashDrawerCurrencyDto) this.cashdrawercurrencydto).getColumn3();
		} else {
			return 0.0;
		}
	
	}
	public void setCashdrawercurrencydtoColumn3(double column3) {
		if (this.cashdrawercurrencydto != null) {
			this.cashdrawercurrencydto.setColumn3(column3);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}
	public double getCashdrawercurrencydtoColumn4() {
		if (this.cashdrawercurrencydto != null) {
			return ((CashDrawerCurrencyDto) this.cashdrawercurrencydto).getColumn4();
		} else {
			return 0.0;
		}
	
	}
	public void setCashdrawercurrencydtoColumn4(double column4) {
		if (this.cashdrawercurrencydto != null) {
			this.cashdrawercurrencydto.setColumn4(column4);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}
	public double getCashdrawercurrencydtoColumn5() {
		if (this.cashdrawercurrencydto != null) {
			return ((CashDrawerCurrencyDto) this.cashdrawercurrencydto).getColumn5();
		} else {
			return 0.0;
		}
	
	}
	public void setCashdrawercurrencydtoColumn5(double column5) {
		if (this.cashdrawercurrencydto != null) {
			this.cashdrawercurrencydto.setColumn5(column5);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}
	public double getCashdrawercurrencydtoColumn6() {
		if (this.cashdrawercurrencydto != null) {
			return ((CashDrawerCurrencyDto) this.cashdrawercurrencydto).getColumn6();
		} else {
			return 0.0;
		}
	
	}
	public void setCashdrawercurrencydtoColumn6(double column6) {
		if (this.cashdrawercurrencydto != null) {
			this.cashdrawercurrencydto.setColumn6(column6);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}
	public double getCashdrawercurrencydtoColumn7() {
		if (this.cashdrawercurrencydto != null) {
			return ((CashDrawerCurrencyDto) this.cashdrawercurrencydto).getColumn7();
		} else {
			return 0.0;
		}
	
	}
	public void setCashdrawercurrencydtoColumn7(double column7) {
		if (this.cashdrawercurrencydto != null) {
			this.cashdrawercurrencydto.setColumn7(column7);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}
	public double getCashdrawercurrencydtoColumn8() {
		if (this.cashdrawercurrencydto != null) {
			return ((CashDrawerCurrencyDto) this.cashdrawercurrencydto).getColumn8();
		} else {
			return 0.0;
		}
	
	}
	public void setCashdrawercurrencydtoColumn8(double column8) {
		if (this.cashdrawercurrencydto != null) {
			this.cashdrawercurrencydto.setColumn8(column8);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}
	public double getCashdrawercurrencydtoColumn9() {
		if (this.cashdrawercurrencydto != null) {
			return ((CashDrawerCurrencyDto) this.cashdrawercurrencydto).getColumn9();
		} else {
			return 0.0;
		}
	
	}
	public void setCashdrawercurrencydtoColumn9(double column9) {
		if (this.cashdrawercurrencydto != null) {
			this.cashdrawercurrencydto.setColumn9(column9);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}
	/**
	 * Same pattern as setCashdrawerclosedto. The old value is captured first, the parameter is
	 * notified, and listener failures in sync mode are logged and ignored.
	 */
	public void setCashdrawercurrencydto(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawercurrencydto) {
		log.debug("firePropertyChange(\"cashdrawercurrencydto\",{},{}", this.cashdrawercurrencydto, (net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto) cashdrawercurrencydto);
		
		final CashDrawerCurrencyDto old = this.cashdrawercurrencydto;
		this.cashdrawercurrencydto = (net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto) cashdrawercurrencydto;
		Runnable r = new Runnable() {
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
	 * Update is followed by a reload, so the held DTO and the property change reflect the
	 * service's stored state.
	 */
	public void updateCashdrawercurrencydto(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawercurrencydto) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawercurrencydto")).update((net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto) cashdrawercurrencydto);
		net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto dto = (net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto) ((IDTOService) dtoServices.get("cashdrawercurrencydto")).reload((net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto) cashdrawercurrencydto);
		setCashdrawercurrencydto(dto);
	}
	
	public void reloadCashdrawercurrencydto(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawercurrencydto) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException {
		net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto dto = (net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto) ((IDTOService) dtoServices.get("cashdrawercurrencydto")).reload((net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto) cashdrawercurrencydto);
		setCashdrawercurrencydto(dto);
	}

	/**
	 * The held field is left untouched after the delete.
	 */
	public void deleteCashdrawercurrencydto(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawercurrencydto) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawercurrencydto")).delete((net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto) cashdrawercurrencydto);
	}

	
	public org.eclipse.osbp.dsl.common.datatypes.IDto getCashdrawersuminout() {
		return cashdrawersuminout;
	}
	/**
	 * No null guard. This throws NullPointerException when no sum in/out DTO is held.
	 */
	public java.lang.String getCashdrawersuminoutId() {
		return cashdrawersuminout.getId();
	}

	/**
	 * The drawer here must be a CashDrawerInOutCurrencyDto, not the CashDrawerCurrencyDto used by
	 * setCashdrawersuminoutClose.
	 */
	public void setCashdrawersuminoutDrawer(org.eclipse.osbp.dsl.common.datatypes.IDto drawer) {
		this.cashdrawersuminout.setDrawer((CashDrawerInOutCurrencyDto)drawer);
	}
	/**
	 * The String getters return null when no DTO is held, which is the same value as an unset
	 * field.
	 */
	public java.lang.String getCashdrawersuminoutName() {
		if (this.cashdrawersuminout != null) {
			return ((CashDrawerSumInOutDto) this.cashdrawersuminout).getName();
		} else {
			return null;
		}
	
	}
	public void setCashdrawersuminoutName(java.lang.String name) {
		if (this.cashdrawersuminout != null) {
			this.cashdrawersuminout.setName(name);
		} else {
			log.debug("cashdrawersuminoutService is null!");
		}
	}
	public java.lang.String getCashdrawersuminoutPayment() {
		if (this.cashdrawersuminout != null) {
			return ((CashDrawerSumInOutDto) this.cashdrawersuminout).getPayment();
		} else {
			return null;
		}
	
	}
	public void setCashdrawersuminoutPayment(java.lang.String payment) {
		if (this.cashdrawersuminout != null) {
			this.cashdrawersuminout.setPayment(payment);
		} else {
			log.debug("cashdrawersuminoutService is null!");
		}
	}
	public java.lang.String getCashdrawersuminoutRemarks() {
		if (this.cashdrawersuminout != null) {
			return ((CashDrawerSumInOutDto) this.cashdrawersuminout).getRemarks();
		} else {
			return null;
		}
	
	}
	public void setCashdrawersuminoutRemarks(java.lang.String remarks) {
		if (this.cashdrawersuminout != null) {
			this.cashdrawersuminout.setRemarks(remarks);
		} else {
			log.debug("cashdrawersuminoutService is null!");
		}
	}
	public java.lang.String getCashdrawersuminoutInoutdescriptions() {
		if (this.cashdrawersuminout != null) {
			return ((CashDrawerSumInOutDto) this.cashdrawersuminout).getInoutdescriptions();
		} else {
			return null;
		}
	
	}
	public void setCashdrawersuminoutInoutdescriptions(java.lang.String inoutdescriptions) {
		if (this.cashdrawersuminout != null) {
			this.cashdrawersuminout.setInoutdescriptions(inoutdescriptions);
		} else {
			log.debug("cashdrawersuminoutService is null!");
		}
	}
	public java.lang.String getCashdrawersuminoutInoutreasons() {
		if (this.cashdrawersuminout != null) {
			return ((CashDrawerSumInOutDto) this.cashdrawersuminout).getInoutreasons();
		} else {
			return null;
		}
	
	}
	public void setCashdrawersuminoutInoutreasons(java.lang.String inoutreasons) {
		if (this.cashdrawersuminout != null) {
			this.cashdrawersuminout.setInoutreasons(inoutreasons);
		} else {
			log.debug("cashdrawersuminoutService is null!");
		}
	}
	public java.lang.String getCashdrawersuminoutBorderonumber() {
		if (this.cashdrawersuminout != null) {
			return ((CashDrawerSumInOutDto) this.cashdrawersuminout).getBorderonumber();
		} else {
			return null;
		}
	
	}
	public void setCashdrawersuminoutBorderonumber(java.lang.String borderonumber) {
		if (this.cashdrawersuminout != null) {
			this.cashdrawersuminout.setBorderonumber(borderonumber);
		} else {
			log.debug("cashdrawersuminoutService is null!");
		}
	}
	public boolean getCashdrawersuminoutIsdep() {
		if (this.cashdrawersuminout != null) {
			return ((CashDrawerSumInOutDto) this.cashdrawersuminout).getIsdep();
		} else {
			return Boolean.FALSE;
		}
	
	}
	public void setCashdrawersuminoutIsdep(boolean isdep) {
		if (this.cashdrawersuminout != null) {
			this.cashdrawersuminout.setIsdep(isdep);
		} else {
			log.debug("cashdrawersuminoutService is null!");
		}
	}
	/**
	 * Returns 0 when no DTO is held.
	 */
	public int getCashdrawersuminoutOrdering() {
		if (this.cashdrawersuminout != null) {
			return ((CashDrawerSumInOutDto) this.cashdrawersuminout).getOrdering();
		} else {
			return 0;
		}
	
	}
	public void setCashdrawersuminoutOrdering(int ordering) {
		if (this.cashdrawersuminout != null) {
			this.cashdrawersuminout.setOrdering(ordering);
		} else {
			log.debug("cashdrawersuminoutService is null!");
		}
	}
	/**
	 * The 0.0 fallback is boxed to a Double, so an unset DTO yields 0.0, not null. A held DTO
	 * whose amount is null still yields null.
	 */
	public java.lang.Double getCashdrawersuminoutAmount() {
		if (this.cashdrawersuminout != null) {
			return ((CashDrawerSumInOutDto) this.cashdrawersuminout).getAmount();
		} else {
			return 0.0;
		}
	
	}
	public void setCashdrawersuminoutAmount(java.lang.Double amount) {
		if (this.cashdrawersuminout != null) {
			this.cashdrawersuminout.setAmount(amount);
		} else {
			log.debug("cashdrawersuminoutService is null!");
		}
	}
	/**
	 * The relation setters below have no null guard and cast to the listed DTO type. A wrong type
	 * throws ClassCastException.
	 */
	public void setCashdrawersuminoutMethod(org.eclipse.osbp.dsl.common.datatypes.IDto method) {
		this.cashdrawersuminout.setMethod((CashPaymentMethodDto)method);
	}
	public void setCashdrawersuminoutDescription(org.eclipse.osbp.dsl.common.datatypes.IDto description) {
		this.cashdrawersuminout.setDescription((DescriptionSelectionDto)description);
	}
	public void setCashdrawersuminoutClose(org.eclipse.osbp.dsl.common.datatypes.IDto close) {
		this.cashdrawersuminout.setClose((CashDrawerCurrencyDto)close);
	}
	public void setCashdrawersuminoutReason(org.eclipse.osbp.dsl.common.datatypes.IDto reason) {
		this.cashdrawersuminout.setReason((ChangeReasonDto)reason);
	}
	/**
	 * Same notification pattern as the other whole-object setters. Changing fields through the
	 * setters above fires nothing, so listeners only learn of changes through this method.
	 */
	public void setCashdrawersuminout(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawersuminout) {
		log.debug("firePropertyChange(\"cashdrawersuminout\",{},{}", this.cashdrawersuminout, (net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto) cashdrawersuminout);
		
		final CashDrawerSumInOutDto old = this.cashdrawersuminout;
		this.cashdrawersuminout = (net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto) cashdrawersuminout;
		Runnable r = new Runnable() {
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
	
	public void updateCashdrawersuminout(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawersuminout) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawersuminout")).update((net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto) cashdrawersuminout);
		net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto dto = (net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto) ((IDTOService) dtoServices.get("cashdrawersuminout")).reload((net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto) cashdrawersuminout);
		setCashdrawersuminout(dto);
	}
	
	public void reloadCashdrawersuminout(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawersuminout) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException {
		net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto dto = (net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto) ((IDTOService) dtoServices.get("cashdrawersuminout")).reload((net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto) cashdrawersuminout);
		setCashdrawersuminout(dto);
	}

	public void deleteCashdrawersuminout(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawersuminout) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawersuminout")).delete((net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto) cashdrawersuminout);
	}

	
	public org.eclipse.osbp.dsl.common.datatypes.IDto getReasonsinout() {
		return reasonsinout;
	}
	/**
	 * No null guard. This throws NullPointerException when no reason DTO is held.
	 */
	public java.lang.String getReasonsinoutId() {
		return reasonsinout.getId();
	}

	/**
	 * No null guard. The argument must be a SelectionTypeDto.
	 */
	public void setReasonsinoutSelType(org.eclipse.osbp.dsl.common.datatypes.IDto selType) {
		this.reasonsinout.setSelType((SelectionTypeDto)selType);
	}
	public java.lang.String getReasonsinoutReason() {
		if (this.reasonsinout != null) {
			return ((ChangeReasonDto) this.reasonsinout).getReason();
		} else {
			return null;
		}
	
	}
	public void setReasonsinoutReason(java.lang.String reason) {
		if (this.reasonsinout != null) {
			this.reasonsinout.setReason(reason);
		} else {
			log.debug("reasonsinoutService is null!");
		}
	}
	/**
	 * Returns false when no reason DTO is held, just as for an unauthorized reason.
	 */
	public boolean getReasonsinoutAuthorized() {
		if (this.reasonsinout != null) {
			return ((ChangeReasonDto) this.reasonsinout).getAuthorized();
		} else {
			return Boolean.FALSE;
		}
	
	}
	public void setReasonsinoutAuthorized(boolean authorized) {
		if (this.reasonsinout != null) {
			this.reasonsinout.setAuthorized(authorized);
		} else {
			log.debug("reasonsinoutService is null!");
		}
	}
	/**
	 * The only setter that drives the state machine. The event is sent before the field is
	 * assigned, so code reading reasonsinout while it is being processed can still see the old
	 * value.
	 */
	public void setReasonsinout(org.eclipse.osbp.dsl.common.datatypes.IDto reasonsinout) {
		// a changed reason selection triggers the state machine
		if (statemachine != null && (this.reasonsinout != null || reasonsinout != null) && (this.reasonsinout == null || !this.reasonsinout.equals((net.pelnono.app.pos.common.dtos.ChangeReasonDto) reasonsinout))) {
			// The event fires when there is a state machine, at least one side is non-null, and
			// the old value is null or not equal to the new one. Replacing a reason with null also
			// fires, since the non-null old value is compared by equals. Setting an equal DTO
			// sends no event but still fires the property change below.
			statemachine.processEvent(statemachine, new org.eclipse.osbp.ui.api.message.MessageEvent(org.eclipse.osbp.ui.api.message.MessageEvent.EventType.TRIGGER, "onReasonSelection"));
		}
		log.debug("firePropertyChange(\"reasonsinout\",{},{}", this.reasonsinout, (net.pelnono.app.pos.common.dtos.ChangeReasonDto) reasonsinout);
		
		// The old value must be taken before assignment so the property change carries the
		// previous reason.
		final ChangeReasonDto old = this.reasonsinout;
		this.reasonsinout = (net.pelnono.app.pos.common.dtos.ChangeReasonDto) reasonsinout;
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("reasonsinout", old, reasonsinout);
				log.debug("firePropertyChange(\"reasonsinout\",{},{} - done ", old, reasonsinout);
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
}
