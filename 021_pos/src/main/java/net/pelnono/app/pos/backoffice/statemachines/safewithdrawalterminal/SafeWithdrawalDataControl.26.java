package net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal;
import java.util.Date;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.ChangeReasonDto;
import net.pelnono.app.pos.common.dtos.DescriptionSelectionDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// Property accessors, change notifications and DTO service calls for the safe withdrawal cash drawer data.
public class SafeWithdrawalDataControl extends AbstractDataProvider {

	/**
	 * The logger category is the class name prefixed with "datacontrol.", so levels for these
	 * notification messages are set under that name.
	 */
	private Logger log = LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal.SafeWithdrawalDataControl");

	/**
	 * Not null-guarded: throws NullPointerException when no sum in/out record is held. An argument
	 * of another type fails the cast, while null passes it.
	 */
	public void setCashdrawersafesuminoutMethod(IDto method) {

		cashdrawersafesuminout.setMethod((CashPaymentMethodDto) method);

	}

	public void setCashdrawersafesuminoutDescription(IDto description) {

		cashdrawersafesuminout.setDescription((DescriptionSelectionDto) description);

	}

	public void setCashdrawersafesuminoutClose(IDto close) {

		cashdrawersafesuminout.setClose((CashDrawerCurrencyDto) close);

	}

	public void setCashdrawersafesuminoutReason(IDto reason) {

		cashdrawersafesuminout.setReason((ChangeReasonDto) reason);

	}

	public void setCashdrawersafesuminout(IDto cashdrawersafesuminout) {

		log.debug("firePropertyChange(\"cashdrawersafesuminout\",{},{}", this.cashdrawersafesuminout,
				(CashDrawerSumInOutDto) cashdrawersafesuminout);

		// Captured before the field is overwritten so listeners get the previous record as the old
		// value.
		final CashDrawerSumInOutDto old = this.cashdrawersafesuminout;

		this.cashdrawersafesuminout = (CashDrawerSumInOutDto) cashdrawersafesuminout;

		// The listener reports the argument of this call as the new value, because the parameter
		// shadows the field. A queued event therefore keeps this value even if the field is
		// reassigned before the queue runs.
		Runnable r = new Runnable() {

			public void run() {
				pcs.firePropertyChange("cashdrawersafesuminout", old, cashdrawersafesuminout);
				log.debug("firePropertyChange(\"cashdrawersafesuminout\",{},{} - done ", old, cashdrawersafesuminout);
			}
		};
		// In async mode the event is only queued, and the field already holds the new value before
		// any listener runs. In the synchronous path a listener exception is logged and dropped,
		// so the assignment stands either way.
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
	 * Persists first, then reloads so the held record matches what the service stored, then
	 * notifies through the setter. If update or reload throws, the held record stays as it was and
	 * no event fires.
	 */
	public void updateCashdrawersafesuminout(IDto cashdrawersafesuminout) throws DtoServiceException {

		((IDTOService) dtoServices.get("cashdrawersafesuminout")).update((CashDrawerSumInOutDto) cashdrawersafesuminout);
		CashDrawerSumInOutDto dto = (CashDrawerSumInOutDto) ((IDTOService) dtoServices.get("cashdrawersafesuminout"))
				.reload((CashDrawerSumInOutDto) cashdrawersafesuminout);
		setCashdrawersafesuminout(dto);

	}

	/**
	 * Replaces the held record with the service copy and notifies listeners, whether or not
	 * anything changed.
	 */
	public void reloadCashdrawersafesuminout(IDto cashdrawersafesuminout) throws DtoServiceException {

		CashDrawerSumInOutDto dto = (CashDrawerSumInOutDto) ((IDTOService) dtoServices.get("cashdrawersafesuminout"))
				.reload((CashDrawerSumInOutDto) cashdrawersafesuminout);
		setCashdrawersafesuminout(dto);

	}

	/**
	 * Only deletes through the service. The field keeps referring to the deleted record and no
	 * change is fired, so callers must reset it themselves if the view should clear.
	 */
	public void deleteCashdrawersafesuminout(IDto cashdrawersafesuminout) throws DtoServiceException {

		((IDTOService) dtoServices.get("cashdrawersafesuminout")).delete((CashDrawerSumInOutDto) cashdrawersafesuminout);

	}

	/**
	 * Throws NullPointerException when no drawer is held; the argument must be a CashDrawerDayDto.
	 */
	public void addToCashdrawersafedtoDays(IDto days) {

		cashdrawersafedto.addToDays((CashDrawerDayDto) days);

	}

	public void removeFromCashdrawersafedtoDays(IDto days) {

		cashdrawersafedto.removeFromDays((CashDrawerDayDto) days);

	}

	public void addToCashdrawersafedtoOwners(IDto owners) {

		cashdrawersafedto.addToOwners((CashierDto) owners);

	}

	public void removeFromCashdrawersafedtoOwners(IDto owners) {

		cashdrawersafedto.removeFromOwners((CashierDto) owners);

	}

	public void setCashdrawersafedto(IDto cashdrawersafedto) {

		log.debug("firePropertyChange(\"cashdrawersafedto\",{},{}", this.cashdrawersafedto,
				(CashDrawerDto) cashdrawersafedto);

		final CashDrawerDto old = this.cashdrawersafedto;

		this.cashdrawersafedto = (CashDrawerDto) cashdrawersafedto;

		Runnable r = new Runnable() {

			public void run() {
				pcs.firePropertyChange("cashdrawersafedto", old, cashdrawersafedto);
				log.debug("firePropertyChange(\"cashdrawersafedto\",{},{} - done ", old, cashdrawersafedto);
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
	 * Same update, reload and notify order as for the sum in/out record; a failure leaves the held
	 * drawer unchanged.
	 */
	public void updateCashdrawersafedto(IDto cashdrawersafedto) throws DtoServiceException {

		((IDTOService) dtoServices.get("cashdrawersafedto")).update((CashDrawerDto) cashdrawersafedto);
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("cashdrawersafedto"))
				.reload((CashDrawerDto) cashdrawersafedto);
		setCashdrawersafedto(dto);

	}

	public void reloadCashdrawersafedto(IDto cashdrawersafedto) throws DtoServiceException {

		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("cashdrawersafedto"))
				.reload((CashDrawerDto) cashdrawersafedto);
		setCashdrawersafedto(dto);

	}

	public void deleteCashdrawersafedto(IDto cashdrawersafedto) throws DtoServiceException {

		((IDTOService) dtoServices.get("cashdrawersafedto")).delete((CashDrawerDto) cashdrawersafedto);

	}

	public IDto getCashdrawersafesumdto() {
		return cashdrawersafesumdto;
	}

	/**
	 * Not null-guarded: throws NullPointerException when no sum record is held.
	 */
	public String getCashdrawersafesumdtoId() {
		return cashdrawersafesumdto.getId();
	}

	public void setCashdrawersafesumdtoDrawer(IDto drawer) {

		cashdrawersafesumdto.setDrawer((CashDrawerCurrencyDto) drawer);

	}

	public void setCashdrawersafesumdtoMethod(IDto method) {

		cashdrawersafesumdto.setMethod((CashPaymentMethodDto) method);

	}

	/**
	 * Null-guarded accessors: with no sum record held, getters return null, 0, 0.0 or false, and
	 * setters drop the value after a debug log.
	 */
	public String getCashdrawersafesumdtoName() {
		if (cashdrawersafesumdto != null)
			return cashdrawersafesumdto.getName();
		return null;
	}

	public void setCashdrawersafesumdtoName(String name) {
		if (cashdrawersafesumdto != null)
			cashdrawersafesumdto.setName(name);
		else
			log.debug("cashdrawersafesumdtoService is null!");
	}

	public int getCashdrawersafesumdtoOrdering() {
		if (cashdrawersafesumdto != null)
			return cashdrawersafesumdto.getOrdering();
		return 0;
	}

	public void setCashdrawersafesumdtoOrdering(int ordering) {
		if (cashdrawersafesumdto != null)
			cashdrawersafesumdto.setOrdering(ordering);
		else
			log.debug("cashdrawersafesumdtoService is null!");
	}

	public Double getCashdrawersafesumdtoAmount() {
		if (cashdrawersafesumdto != null)
			return cashdrawersafesumdto.getAmount();
		return 0.0;
	}

	public void setCashdrawersafesumdtoAmount(Double amount) {
		if (cashdrawersafesumdto != null)
			cashdrawersafesumdto.setAmount(amount);
		else
			log.debug("cashdrawersafesumdtoService is null!");
	}

	/**
	 * Throws NullPointerException when no sum record is held; the argument must be a
	 * CashPaymentDto.
	 */
	public void addToCashdrawersafesumdtoPayments(IDto payments) {

		cashdrawersafesumdto.addToPayments((CashPaymentDto) payments);

	}

	public void removeFromCashdrawersafesumdtoPayments(IDto payments) {

		cashdrawersafesumdto.removeFromPayments((CashPaymentDto) payments);

	}

	/**
	 * Boolean.FALSE is unboxed, so the result is false when no sum record is held.
	 */
	public boolean getCashdrawersafesumdtoLocked() {
		if (cashdrawersafesumdto != null)
			return cashdrawersafesumdto.getLocked();
		return Boolean.FALSE;
	}

	public void setCashdrawersafesumdtoLocked(boolean locked) {
		if (cashdrawersafesumdto != null)
			cashdrawersafesumdto.setLocked(locked);
		else
			log.debug("cashdrawersafesumdtoService is null!");
	}

	public void setCashdrawersafesumdtoDifference(IDto difference) {

		cashdrawersafesumdto.setDifference((CashPaymentDto) difference);

	}

	public void setCashdrawersafesumdto(IDto cashdrawersafesumdto) {

		log.debug("firePropertyChange(\"cashdrawersafesumdto\",{},{}", this.cashdrawersafesumdto,
				(CashDrawerSumDto) cashdrawersafesumdto);

		final CashDrawerSumDto old = this.cashdrawersafesumdto;

		this.cashdrawersafesumdto = (CashDrawerSumDto) cashdrawersafesumdto;

		Runnable r = new Runnable() {

			public void run() {
				pcs.firePropertyChange("cashdrawersafesumdto", old, cashdrawersafesumdto);
				log.debug("firePropertyChange(\"cashdrawersafesumdto\",{},{} - done ", old, cashdrawersafesumdto);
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
	 * Same update, reload and notify order; a failure leaves the held sum record unchanged.
	 */
	public void updateCashdrawersafesumdto(IDto cashdrawersafesumdto) throws DtoServiceException {

		((IDTOService) dtoServices.get("cashdrawersafesumdto")).update((CashDrawerSumDto) cashdrawersafesumdto);
		CashDrawerSumDto dto = (CashDrawerSumDto) ((IDTOService) dtoServices.get("cashdrawersafesumdto"))
				.reload((CashDrawerSumDto) cashdrawersafesumdto);
		setCashdrawersafesumdto(dto);

	}

	public void reloadCashdrawersafesumdto(IDto cashdrawersafesumdto) throws DtoServiceException {

		CashDrawerSumDto dto = (CashDrawerSumDto) ((IDTOService) dtoServices.get("cashdrawersafesumdto"))
				.reload((CashDrawerSumDto) cashdrawersafesumdto);
		setCashdrawersafesumdto(dto);

	}

	public void deleteCashdrawersafesumdto(IDto cashdrawersafesumdto) throws DtoServiceException {

		((IDTOService) dtoServices.get("cashdrawersafesumdto")).delete((CashDrawerSumDto) cashdrawersafesumdto);

	}

	public IDto getCashdrawersafeinout() {
		return cashdrawersafeinout;
	}

	/**
	 * Not null-guarded: throws NullPointerException when no in/out record is held.
	 */
	public String getCashdrawersafeinoutId() {
		return cashdrawersafeinout.getId();
	}

	public void setCashdrawersafeinoutDrawer(IDto drawer) {

		cashdrawersafeinout.setDrawer((CashDrawerDayDto) drawer);

	}

	/**
	 * A null inouttime on the held record reaches Joda's object constructor, which treats null as
	 * the current instant, so an unset time reads as now. Null is returned only when no in/out
	 * record is held.
	 */
	public DateTime getCashdrawersafeinoutInouttime() {
		if (cashdrawersafeinout != null)
			return new DateTime(cashdrawersafeinout.getInouttime());
		return null;
	}

	/**
	 * Throws on a null argument while a record is held, because the value is converted to a Date
	 * before storing.
	 */
	public void setCashdrawersafeinoutInouttime(DateTime inouttime) {
		if (cashdrawersafeinout != null)
			cashdrawersafeinout.setInouttime(inouttime.toDate());
		else
			log.debug("cashdrawersafeinoutService is null!");
	}

	public boolean getCashdrawersafeinoutFinished() {
		if (cashdrawersafeinout != null)
			return cashdrawersafeinout.getFinished();
		return Boolean.FALSE;
	}

	public void setCashdrawersafeinoutFinished(boolean finished) {
		if (cashdrawersafeinout != null)
			cashdrawersafeinout.setFinished(finished);
		else
			log.debug("cashdrawersafeinoutService is null!");
	}

	/**
	 * This amount is an int, unlike the Double amounts of the sum records; 0 when no record is
	 * held.
	 */
	public int getCashdrawersafeinoutAmount() {
		if (cashdrawersafeinout != null)
			return cashdrawersafeinout.getAmount();
		return 0;
	}

	public void setCashdrawersafeinoutAmount(int amount) {
		if (cashdrawersafeinout != null)
			cashdrawersafeinout.setAmount(amount);
		else
			log.debug("cashdrawersafeinoutService is null!");
	}

	/**
	 * Throws NullPointerException when no in/out record is held; the argument must be a
	 * CashDrawerInOutCurrencyDto.
	 */
	public void addToCashdrawersafeinoutCurrencies(IDto currencies) {

		cashdrawersafeinout.addToCurrencies((CashDrawerInOutCurrencyDto) currencies);

	}

	public void removeFromCashdrawersafeinoutCurrencies(IDto currencies) {

		cashdrawersafeinout.removeFromCurrencies((CashDrawerInOutCurrencyDto) currencies);

	}

	public void setCashdrawersafeinout(IDto cashdrawersafeinout) {

		log.debug("firePropertyChange(\"cashdrawersafeinout\",{},{}", this.cashdrawersafeinout,
				(CashDrawerInOutDto) cashdrawersafeinout);

		final CashDrawerInOutDto old = this.cashdrawersafeinout;

		this.cashdrawersafeinout = (CashDrawerInOutDto) cashdrawersafeinout;

		Runnable r = new Runnable() {

			public void run() {
				pcs.firePropertyChange("cashdrawersafeinout", old, cashdrawersafeinout);
				log.debug("firePropertyChange(\"cashdrawersafeinout\",{},{} - done ", old, cashdrawersafeinout);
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
	 * Same update, reload and notify order; a failure leaves the held in/out record unchanged.
	 */
	public void updateCashdrawersafeinout(IDto cashdrawersafeinout) throws DtoServiceException {

		((IDTOService) dtoServices.get("cashdrawersafeinout")).update((CashDrawerInOutDto) cashdrawersafeinout);
		CashDrawerInOutDto dto = (CashDrawerInOutDto) ((IDTOService) dtoServices.get("cashdrawersafeinout"))
				.reload((CashDrawerInOutDto) cashdrawersafeinout);
		setCashdrawersafeinout(dto);

	}

	public void reloadCashdrawersafeinout(IDto cashdrawersafeinout) throws DtoServiceException {

		CashDrawerInOutDto dto = (CashDrawerInOutDto) ((IDTOService) dtoServices.get("cashdrawersafeinout"))
				.reload((CashDrawerInOutDto) cashdrawersafeinout);
		setCashdrawersafeinout(dto);

	}

	public void deleteCashdrawersafeinout(IDto cashdrawersafeinout) throws DtoServiceException {

		((IDTOService) dtoServices.get("cashdrawersafeinout")).delete((CashDrawerInOutDto) cashdrawersafeinout);

	}

	/**
	 * Null until set; replaced by the setter and by update and reload, never by delete.
	 */
	private CashDrawerSumInOutDto cashdrawersafesuminout;

	/**
	 * With no sum in/out record held this reads 0 and the setter below only logs at debug level.
	 */
	public int getCashdrawersafesuminoutOrdering() {
		if (cashdrawersafesuminout != null)
			return cashdrawersafesuminout.getOrdering();
		return 0;
	}

	public void setCashdrawersafesuminoutOrdering(int ordering) {
		if (cashdrawersafesuminout != null)
			cashdrawersafesuminout.setOrdering(ordering);
		else
			log.debug("cashdrawersafesuminoutService is null!");
	}

	public Double getCashdrawersafesuminoutAmount() {
		if (cashdrawersafesuminout != null)
			return cashdrawersafesuminout.getAmount();
		return 0.0;
	}

	public void setCashdrawersafesuminoutAmount(Double amount) {
		if (cashdrawersafesuminout != null)
			cashdrawersafesuminout.setAmount(amount);
		else
			log.debug("cashdrawersafesuminoutService is null!");
	}

	private CashDrawerDto cashdrawersafedto;

	private CashDrawerSumDto cashdrawersafesumdto;

	private CashDrawerInOutDto cashdrawersafeinout;

	/**
	 * Read only by the accessors below; nothing in this class assigns it.
	 */
	private CashDrawerDto cashdrawerchk;

	public IDto getCashdrawersafedto() {
		return cashdrawersafedto;
	}

	/**
	 * Not null-guarded: throws NullPointerException when no drawer is held.
	 */
	public String getCashdrawersafedtoId() {
		return cashdrawersafedto.getId();
	}

	public String getCashdrawersafedtoDrawerNumber() {
		if (cashdrawersafedto != null)
			return cashdrawersafedto.getDrawerNumber();
		return null;
	}

	public void setCashdrawersafedtoDrawerNumber(String drawerNumber) {
		if (cashdrawersafedto != null)
			cashdrawersafedto.setDrawerNumber(drawerNumber);
		else
			log.debug("cashdrawersafedtoService is null!");
	}

	public String getCashdrawersafedtoDrawerDescription() {
		if (cashdrawersafedto != null)
			return cashdrawersafedto.getDrawerDescription();
		return null;
	}

	public void setCashdrawersafedtoDrawerDescription(String drawerDescription) {
		if (cashdrawersafedto != null)
			cashdrawersafedto.setDrawerDescription(drawerDescription);
		else
			log.debug("cashdrawersafedtoService is null!");
	}

	public String getCashdrawersafedtoBarcode() {
		if (cashdrawersafedto != null)
			return cashdrawersafedto.getBarcode();
		return null;
	}

	public void setCashdrawersafedtoBarcode(String barcode) {
		if (cashdrawersafedto != null)
			cashdrawersafedto.setBarcode(barcode);
		else
			log.debug("cashdrawersafedtoService is null!");
	}

	/**
	 * Unlike the guarded drawer setters, this throws when no drawer is held.
	 */
	public void setCashdrawersafedtoStore(IDto store) {
		cashdrawersafedto.setStore((MstoreDto) store);
	}

	public void setCashdrawersafedtoCasheer(IDto casheer) {
		cashdrawersafedto.setCasheer((CashierDto) casheer);
	}

	public String getCashdrawersafedtoCurrentRegister() {
		if (cashdrawersafedto != null)
			return cashdrawersafedto.getCurrentRegister();
		return null;
	}

	public void setCashdrawersafedtoCurrentRegister(String currentRegister) {
		if (cashdrawersafedto != null)
			cashdrawersafedto.setCurrentRegister(currentRegister);
		else
			log.debug("cashdrawersafedtoService is null!");
	}

	public Date getCashdrawersafedtoCurrentBusinessDay() {
		if (cashdrawersafedto != null)
			return cashdrawersafedto.getCurrentBusinessDay();
		return null;
	}

	public void setCashdrawersafedtoCurrentBusinessDay(Date currentBusinessDay) {
		if (cashdrawersafedto != null)
			cashdrawersafedto.setCurrentBusinessDay(currentBusinessDay);
		else
			log.debug("cashdrawersafedtoService is null!");
	}

	public boolean getCashdrawersafedtoSafe() {
		if (cashdrawersafedto != null)
			return cashdrawersafedto.getSafe();
		return Boolean.FALSE;
	}

	public void setCashdrawersafedtoSafe(boolean safe) {
		if (cashdrawersafedto != null)
			cashdrawersafedto.setSafe(safe);
		else
			log.debug("cashdrawersafedtoService is null!");
	}

	public boolean getCashdrawersafedtoUnrelatable() {
		if (cashdrawersafedto != null)
			return cashdrawersafedto.getUnrelatable();
		return Boolean.FALSE;
	}

	public void setCashdrawersafedtoUnrelatable(boolean unrelatable) {
		if (cashdrawersafedto != null)
			cashdrawersafedto.setUnrelatable(unrelatable);
		else
			log.debug("cashdrawersafedtoService is null!");
	}

	public boolean getCashdrawersafedtoAutoAdaptionDay() {
		if (cashdrawersafedto != null)
			return cashdrawersafedto.getAutoAdaptionDay();
		return Boolean.FALSE;
	}

	public void setCashdrawersafedtoAutoAdaptionDay(boolean autoAdaptionDay) {
		if (cashdrawersafedto != null)
			cashdrawersafedto.setAutoAdaptionDay(autoAdaptionDay);
		else
			log.debug("cashdrawersafedtoService is null!");
	}

	public boolean getCashdrawersafedtoDeviationInClose() {
		if (cashdrawersafedto != null)
			return cashdrawersafedto.getDeviationInClose();
		return Boolean.FALSE;
	}

	public void setCashdrawersafedtoDeviationInClose(boolean deviationInClose) {
		if (cashdrawersafedto != null)
			cashdrawersafedto.setDeviationInClose(deviationInClose);
		else
			log.debug("cashdrawersafedtoService is null!");
	}

	public String getCashdrawersafedtoDkname() {
		if (cashdrawersafedto != null)
			return cashdrawersafedto.getDkname();
		return null;
	}

	public void setCashdrawersafedtoDkname(String dkname) {
		if (cashdrawersafedto != null)
			cashdrawersafedto.setDkname(dkname);
		else
			log.debug("cashdrawersafedtoService is null!");
	}

	public IDto getCashdrawerchk() {
		return cashdrawerchk;
	}

	/**
	 * Not null-guarded: throws NullPointerException while cashdrawerchk is null.
	 */
	public String getCashdrawerchkId() {
		return cashdrawerchk.getId();
	}

	public String getCashdrawerchkDrawerNumber() {
		if (cashdrawerchk != null)
			return cashdrawerchk.getDrawerNumber();
		return null;
	}

}
