package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;

import net.pelnono.app.pos.common.dtos.CashDrawerBillInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCoinInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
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
 * Holds the DTOs the drawer booking state machine works on. Replacing a whole DTO fires a property
 * change, either queued when fireAsync is set or run at once. Field accessors forward to the held
 * DTO and must cope with it being null.
 */
public class DataControl extends AbstractDataProvider {

	private Logger log = LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.drawerbooking.DataControl");

	private CashDrawerSumInOutDto cashdrawersuminout;

	private DescriptionSelectionDto descriptionsinout;
	private DescriptionSelectionDto descriptionsinoutdto;

	private CashDrawerCloseDto cashdrawersafeclosedto;

	private CashDrawerInOutCurrencyDto cashdrawersafeinoutcurrencydto;

	private CashDrawerCurrencyDto cashdrawersafecurrencydto;

	public void setCashdrawersuminoutInoutdescriptions(String inoutdescriptions) {
		// With no DTO held, the value is dropped and only a debug line is logged. The message says
		// "Service" but the check is on the DTO field.
		if (cashdrawersuminout != null)
			cashdrawersuminout.setInoutdescriptions(inoutdescriptions);
		else
			log.debug("cashdrawersuminoutService is null!");
	}

	public String getCashdrawersuminoutInoutreasons() {
		if (cashdrawersuminout != null)
			return cashdrawersuminout.getInoutreasons();
		return null;
	}

	public void setCashdrawersuminoutInoutreasons(String inoutreasons) {
		if (cashdrawersuminout != null)
			cashdrawersuminout.setInoutreasons(inoutreasons);
		else
			log.debug("cashdrawersuminoutService is null!");
	}

	public String getCashdrawersuminoutBorderonumber() {
		if (cashdrawersuminout != null)
			return cashdrawersuminout.getBorderonumber();
		return null;
	}

	public void setCashdrawersuminoutBorderonumber(String borderonumber) {
		if (cashdrawersuminout != null)
			cashdrawersuminout.setBorderonumber(borderonumber);
		else
			log.debug("cashdrawersuminoutService is null!");
	}

	/**
	 * With no DTO held this returns false, which is the same as a stored false.
	 */
	public boolean getCashdrawersuminoutIsdep() {
		if (cashdrawersuminout != null)
			return cashdrawersuminout.getIsdep();
		return java.lang.Boolean.FALSE;
	}

	public void setCashdrawersuminoutIsdep(boolean isdep) {
		if (cashdrawersuminout != null)
			cashdrawersuminout.setIsdep(isdep);
		else
			log.debug("cashdrawersuminoutService is null!");
	}

	/**
	 * With no DTO held this returns 0, which is the same as a stored ordering of 0.
	 */
	public int getCashdrawersuminoutOrdering() {
		if (cashdrawersuminout != null)
			return cashdrawersuminout.getOrdering();
		return 0;
	}

	public void setCashdrawersuminoutOrdering(int ordering) {
		if (cashdrawersuminout != null)
			cashdrawersuminout.setOrdering(ordering);
		else
			log.debug("cashdrawersuminoutService is null!");
	}

	/**
	 * With no DTO held this returns 0.0 rather than null, so callers cannot tell a missing DTO
	 * from a zero amount.
	 */
	public java.lang.Double getCashdrawersuminoutAmount() {
		if (cashdrawersuminout != null)
			return cashdrawersuminout.getAmount();
		return 0.0;
	}

	public void setCashdrawersuminoutAmount(java.lang.Double amount) {
		if (cashdrawersuminout != null)
			cashdrawersuminout.setAmount(amount);
		else
			log.debug("cashdrawersuminoutService is null!");
	}

	/**
	 * Reference setters have no null guard. The DTO must be set first, or this throws
	 * NullPointerException. The argument must be a CashPaymentMethodDto, or the cast throws
	 * ClassCastException.
	 */
	public void setCashdrawersuminoutMethod(IDto method) {
		cashdrawersuminout.setMethod((CashPaymentMethodDto) method);
	}

	public void setCashdrawersuminoutDescription(IDto description) {
		cashdrawersuminout.setDescription((DescriptionSelectionDto) description);
	}

	/**
	 * The argument must be a CashDrawerCurrencyDto, even though the property is named close.
	 */
	public void setCashdrawersuminoutClose(IDto close) {
		cashdrawersuminout.setClose((CashDrawerCurrencyDto) close);
	}

	public void setCashdrawersuminout(IDto cashdrawersuminout) {
		log.debug("firePropertyChange(\"cashdrawersuminout\",{},{}", this.cashdrawersuminout,
				(CashDrawerSumInOutDto) cashdrawersuminout);
		final CashDrawerSumInOutDto old = this.cashdrawersuminout;
		this.cashdrawersuminout = (CashDrawerSumInOutDto) cashdrawersuminout;
		// The runnable captures the old value and the incoming parameter, which shadows the field.
		// A queued notification therefore reports the values from this call, even if the field is
		// replaced again before the queue runs.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawersuminout", old, cashdrawersuminout);
				log.debug("firePropertyChange(\"cashdrawersuminout\",{},{} - done ", old, cashdrawersuminout);

			}
		};
		// Only the synchronous path catches listener exceptions. It logs them and carries on, so a
		// failing listener never undoes the assignment made above. Queued runnables are not
		// guarded here.
		if (fireAsync)
			queue.add(r);
		else
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
	}

	/**
	 * The update is followed by a reload, so the held DTO is the instance the service returns
	 * rather than the caller's object. The change event then carries that reloaded instance. The
	 * service is looked up under the property name, so the key must match it.
	 */
	public void updateCashdrawersuminout(IDto cashdrawersuminout) throws DtoServiceException {
		((IDTOService<CashDrawerSumInOutDto>) dtoServices.get("cashdrawersuminout"))
				.update((CashDrawerSumInOutDto) cashdrawersuminout);
		CashDrawerSumInOutDto dto = ((IDTOService<CashDrawerSumInOutDto>) dtoServices.get("cashdrawersuminout"))
				.reload((CashDrawerSumInOutDto) cashdrawersuminout);
		setCashdrawersuminout(dto);
	}

	/**
	 * Replaces the held DTO with the service's reload of the given one and notifies listeners.
	 */
	public void reloadCashdrawersuminout(IDto cashdrawersuminout) throws DtoServiceException {
		CashDrawerSumInOutDto dto = ((IDTOService<CashDrawerSumInOutDto>) dtoServices.get("cashdrawersuminout"))
				.reload((CashDrawerSumInOutDto) cashdrawersuminout);
		setCashdrawersuminout(dto);
	}

	/**
	 * Deleting does not clear the held field and fires no change. Listeners keep seeing the
	 * deleted DTO until a setter replaces it.
	 */
	public void deleteCashdrawersuminout(IDto cashdrawersuminout) throws DtoServiceException {
		((IDTOService<CashDrawerSumInOutDto>) dtoServices.get("cashdrawersuminout"))
				.delete((CashDrawerSumInOutDto) cashdrawersuminout);
	}

	public IDto getDescriptionsinout() {
		return descriptionsinout;
	}

	/**
	 * Unlike the name accessors, this has no null guard and throws if no description is held.
	 */
	public String getDescriptionsinoutId() {
		return descriptionsinout.getId();
	}

	public String getDescriptionsinoutName() {
		if (descriptionsinout != null)
			return descriptionsinout.getName();
		return null;
	}

	public void setDescriptionsinoutName(String name) {
		if (descriptionsinout != null)
			descriptionsinout.setName(name);
		else
			log.debug("descriptionsinoutService is null!");
	}

	/**
	 * Requires a held description. The argument must be a CashDrawerSumInOutDto.
	 */
	public void addToDescriptionsinoutSums(IDto sums) {
		descriptionsinout.addToSums((CashDrawerSumInOutDto) sums);
	}

	public void removeFromDescriptionsinoutSums(IDto sums) {
		descriptionsinout.removeFromSums((CashDrawerSumInOutDto) sums);
	}

	/**
	 * Same notification pattern as setCashdrawersuminout. This field is separate from
	 * descriptionsinoutdto even though both have the same type.
	 */
	public void setDescriptionsinout(IDto descriptionsinout) {
		log.debug("firePropertyChange(\"descriptionsinout\",{},{}", this.descriptionsinout,
				(DescriptionSelectionDto) descriptionsinout);
		final DescriptionSelectionDto old = this.descriptionsinout;
		this.descriptionsinout = (DescriptionSelectionDto) descriptionsinout;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("descriptionsinout", old, descriptionsinout);
				log.debug("firePropertyChange(\"descriptionsinout\",{},{} - done ", old, descriptionsinout);

			}
		};
		if (fireAsync)
			queue.add(r);
		else
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
	}

	/**
	 * Uses the "descriptionsinout" service, not the one for descriptionsinoutdto.
	 */
	public void updateDescriptionsinout(IDto descriptionsinout) throws DtoServiceException {
		((IDTOService<DescriptionSelectionDto>) dtoServices.get("descriptionsinout"))
				.update((DescriptionSelectionDto) descriptionsinout);
		DescriptionSelectionDto dto = ((IDTOService<DescriptionSelectionDto>) dtoServices.get("descriptionsinout"))
				.reload((DescriptionSelectionDto) descriptionsinout);
		setDescriptionsinout(dto);
	}

	public void reloadDescriptionsinout(IDto descriptionsinout) throws DtoServiceException {
		DescriptionSelectionDto dto = ((IDTOService<DescriptionSelectionDto>) dtoServices.get("descriptionsinout"))
				.reload((DescriptionSelectionDto) descriptionsinout);
		setDescriptionsinout(dto);
	}

	public void deleteDescriptionsinout(IDto descriptionsinout) throws DtoServiceException {
		((IDTOService<DescriptionSelectionDto>) dtoServices.get("descriptionsinout"))
				.delete((DescriptionSelectionDto) descriptionsinout);
	}

	public IDto getDescriptionsinoutdto() {
		return descriptionsinoutdto;
	}

	public String getDescriptionsinoutdtoId() {
		return descriptionsinoutdto.getId();
	}

	public String getDescriptionsinoutdtoName() {
		if (descriptionsinoutdto != null)
			return descriptionsinoutdto.getName();
		return null;
	}

	public void setDescriptionsinoutdtoName(String name) {
		if (descriptionsinoutdto != null)
			descriptionsinoutdto.setName(name);
		else
			log.debug("descriptionsinoutdtoService is null!");
	}

	public void addToDescriptionsinoutdtoSums(IDto sums) {
		descriptionsinoutdto.addToSums((CashDrawerSumInOutDto) sums);
	}

	public void removeFromDescriptionsinoutdtoSums(IDto sums) {
		descriptionsinoutdto.removeFromSums((CashDrawerSumInOutDto) sums);
	}

	/**
	 * Same notification pattern as setCashdrawersuminout, under the property name
	 * "descriptionsinoutdto".
	 */
	public void setDescriptionsinoutdto(IDto descriptionsinoutdto) {
		log.debug("firePropertyChange(\"descriptionsinoutdto\",{},{}", this.descriptionsinoutdto,
				(DescriptionSelectionDto) descriptionsinoutdto);
		final DescriptionSelectionDto old = this.descriptionsinoutdto;
		this.descriptionsinoutdto = (DescriptionSelectionDto) descriptionsinoutdto;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("descriptionsinoutdto", old, descriptionsinoutdto);
				log.debug("firePropertyChange(\"descriptionsinoutdto\",{},{} - done ", old, descriptionsinoutdto);

			}
		};
		if (fireAsync)
			queue.add(r);
		else
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
	}

	/**
	 * Uses the "descriptionsinoutdto" service entry, not the one for descriptionsinout.
	 */
	public void updateDescriptionsinoutdto(IDto descriptionsinoutdto) throws DtoServiceException {
		((IDTOService<DescriptionSelectionDto>) dtoServices.get("descriptionsinoutdto"))
				.update((DescriptionSelectionDto) descriptionsinoutdto);
		DescriptionSelectionDto dto = ((IDTOService<DescriptionSelectionDto>) dtoServices.get("descriptionsinoutdto"))
				.reload((DescriptionSelectionDto) descriptionsinoutdto);
		setDescriptionsinoutdto(dto);
	}

	public void reloadDescriptionsinoutdto(IDto descriptionsinoutdto) throws DtoServiceException {
		DescriptionSelectionDto dto = ((IDTOService<DescriptionSelectionDto>) dtoServices.get("descriptionsinoutdto"))
				.reload((DescriptionSelectionDto) descriptionsinoutdto);
		setDescriptionsinoutdto(dto);
	}

	public void deleteDescriptionsinoutdto(IDto descriptionsinoutdto) throws DtoServiceException {
		((IDTOService<DescriptionSelectionDto>) dtoServices.get("descriptionsinoutdto"))
				.delete((DescriptionSelectionDto) descriptionsinoutdto);
	}

	public IDto getCashdrawersafeclosedto() {
		return cashdrawersafeclosedto;
	}

	/**
	 * Throws if no close DTO is held.
	 */
	public String getCashdrawersafeclosedtoId() {
		return cashdrawersafeclosedto.getId();
	}

	public void setCashdrawersafeclosedtoDrawer(IDto drawer) {
		cashdrawersafeclosedto.setDrawer((CashDrawerDayDto) drawer);
	}

	/**
	 * Joda's DateTime treats a null argument as the current instant. A close DTO without a closing
	 * time therefore reads as now, not null.
	 */
	public DateTime getCashdrawersafeclosedtoClosingtime() {
		if (cashdrawersafeclosedto != null)
			return new DateTime(cashdrawersafeclosedto.getClosingtime());
		return null;
	}

	/**
	 * A null closingtime throws NullPointerException on toDate() whenever a close DTO is held.
	 */
	public void setCashdrawersafeclosedtoClosingtime(DateTime closingtime) {
		if (cashdrawersafeclosedto != null)
			cashdrawersafeclosedto.setClosingtime(closingtime.toDate());
		else
			log.debug("cashdrawersafeclosedtoService is null!");
	}

	public boolean getCashdrawersafeclosedtoFinished() {
		if (cashdrawersafeclosedto != null)
			return cashdrawersafeclosedto.getFinished();
		return java.lang.Boolean.FALSE;
	}

	public void setCashdrawersafeclosedtoFinished(boolean finished) {
		if (cashdrawersafeclosedto != null)
			cashdrawersafeclosedto.setFinished(finished);
		else
			log.debug("cashdrawersafeclosedtoService is null!");
	}

	/**
	 * Collection add and remove calls go straight to the held close DTO. They need it to be set
	 * and fire no change event from this class.
	 */
	public void addToCashdrawersafeclosedtoCurrencies(IDto currencies) {
		cashdrawersafeclosedto.addToCurrencies((CashDrawerCurrencyDto) currencies);
	}

	public void removeFromCashdrawersafeclosedtoCurrencies(IDto currencies) {
		cashdrawersafeclosedto.removeFromCurrencies((CashDrawerCurrencyDto) currencies);
	}

	/**
	 * Drawers and followers both take CashDrawerDayDto values but are separate collections on the
	 * close DTO.
	 */
	public void addToCashdrawersafeclosedtoDrawers(IDto drawers) {
		cashdrawersafeclosedto.addToDrawers((CashDrawerDayDto) drawers);
	}

	public void removeFromCashdrawersafeclosedtoDrawers(IDto drawers) {
		cashdrawersafeclosedto.removeFromDrawers((CashDrawerDayDto) drawers);
	}

	public void addToCashdrawersafeclosedtoFollowers(IDto followers) {
		cashdrawersafeclosedto.addToFollowers((CashDrawerDayDto) followers);
	}

	public void removeFromCashdrawersafeclosedtoFollowers(IDto followers) {
		cashdrawersafeclosedto.removeFromFollowers((CashDrawerDayDto) followers);
	}

	public String getCashdrawersafeclosedtoUsername() {
		if (cashdrawersafeclosedto != null)
			return cashdrawersafeclosedto.getUsername();
		return null;
	}

	public void setCashdrawersafeclosedtoUsername(String username) {
		if (cashdrawersafeclosedto != null)
			cashdrawersafeclosedto.setUsername(username);
		else
			log.debug("cashdrawersafeclosedtoService is null!");
	}

	/**
	 * The argument must be a CashierDto. There is no null guard on the held DTO.
	 */
	public void setCashdrawersafeclosedtoCashier(IDto cashier) {
		cashdrawersafeclosedto.setCashier((CashierDto) cashier);
	}

	/**
	 * Returns false when no close DTO is held, the same as a stored false.
	 */
	public boolean getCashdrawersafeclosedtoDumy() {
		if (cashdrawersafeclosedto != null)
			return cashdrawersafeclosedto.getDumy();
		return java.lang.Boolean.FALSE;
	}

	public void setCashdrawersafeclosedtoDumy(boolean dumy) {
		if (cashdrawersafeclosedto != null)
			cashdrawersafeclosedto.setDumy(dumy);
		else
			log.debug("cashdrawersafeclosedtoService is null!");
	}

	/**
	 * Same notification pattern as setCashdrawersuminout, under the property name
	 * "cashdrawersafeclosedto".
	 */
	public void setCashdrawersafeclosedto(IDto cashdrawersafeclosedto) {
		log.debug("firePropertyChange(\"cashdrawersafeclosedto\",{},{}", this.cashdrawersafeclosedto,
				(CashDrawerCloseDto) cashdrawersafeclosedto);
		final CashDrawerCloseDto old = this.cashdrawersafeclosedto;
		this.cashdrawersafeclosedto = (CashDrawerCloseDto) cashdrawersafeclosedto;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawersafeclosedto", old, cashdrawersafeclosedto);
				log.debug("firePropertyChange(\"cashdrawersafeclosedto\",{},{} - done ", old, cashdrawersafeclosedto);

			}
		};
		if (fireAsync)
			queue.add(r);
		else
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
	}

	/**
	 * Update then reload, so the held close DTO reflects what the service returns.
	 */
	public void updateCashdrawersafeclosedto(IDto cashdrawersafeclosedto) throws DtoServiceException {
		((IDTOService<CashDrawerCloseDto>) dtoServices.get("cashdrawersafeclosedto"))
				.update((CashDrawerCloseDto) cashdrawersafeclosedto);
		CashDrawerCloseDto dto = ((IDTOService<CashDrawerCloseDto>) dtoServices.get("cashdrawersafeclosedto"))
				.reload((CashDrawerCloseDto) cashdrawersafeclosedto);
		setCashdrawersafeclosedto(dto);
	}

	public void reloadCashdrawersafeclosedto(IDto cashdrawersafeclosedto) throws DtoServiceException {
		CashDrawerCloseDto dto = ((IDTOService<CashDrawerCloseDto>) dtoServices.get("cashdrawersafeclosedto"))
				.reload((CashDrawerCloseDto) cashdrawersafeclosedto);
		setCashdrawersafeclosedto(dto);
	}

	public void deleteCashdrawersafeclosedto(IDto cashdrawersafeclosedto) throws DtoServiceException {
		((IDTOService<CashDrawerCloseDto>) dtoServices.get("cashdrawersafeclosedto"))
				.delete((CashDrawerCloseDto) cashdrawersafeclosedto);
	}

	public IDto getCashdrawersafeinoutcurrencydto() {
		return cashdrawersafeinoutcurrencydto;
	}

	public String getCashdrawersafeinoutcurrencydtoId() {
		return cashdrawersafeinoutcurrencydto.getId();
	}

	/**
	 * The argument must be a CashDrawerInOutDto. The held currency DTO must be set first.
	 */
	public void setCashdrawersafeinoutcurrencydtoDrawer(IDto drawer) {
		cashdrawersafeinoutcurrencydto.setDrawer((CashDrawerInOutDto) drawer);
	}

	public void setCashdrawersafeinoutcurrencydtoCurrency(IDto currency) {
		cashdrawersafeinoutcurrencydto.setCurrency((CurrencyDto) currency);
	}

	/**
	 * Coins, bills and sums are separate collections. Each cast must match its element type or
	 * throws ClassCastException.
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
	 * Same notification pattern as setCashdrawersuminout, under the property name
	 * "cashdrawersafeinoutcurrencydto".
	 */
	public void setCashdrawersafeinoutcurrencydto(IDto cashdrawersafeinoutcurrencydto) {
		log.debug("firePropertyChange(\"cashdrawersafeinoutcurrencydto\",{},{}", this.cashdrawersafeinoutcurrencydto,
				(CashDrawerInOutCurrencyDto) cashdrawersafeinoutcurrencydto);
		final CashDrawerInOutCurrencyDto old = this.cashdrawersafeinoutcurrencydto;
		this.cashdrawersafeinoutcurrencydto = (CashDrawerInOutCurrencyDto) cashdrawersafeinoutcurrencydto;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawersafeinoutcurrencydto", old, cashdrawersafeinoutcurrencydto);
				log.debug("firePropertyChange(\"cashdrawersafeinoutcurrencydto\",{},{} - done ", old,
						cashdrawersafeinoutcurrencydto);

			}
		};
		if (fireAsync)
			queue.add(r);
		else
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
	}

	/**
	 * Update then reload through the "cashdrawersafeinoutcurrencydto" service. Listeners then
	 * receive the reloaded instance.
	 */
	public void updateCashdrawersafeinoutcurrencydto(IDto cashdrawersafeinoutcurrencydto) throws DtoServiceException {
		((IDTOService<CashDrawerInOutCurrencyDto>) dtoServices.get("cashdrawersafeinoutcurrencydto"))
				.update((CashDrawerInOutCurrencyDto) cashdrawersafeinoutcurrencydto);
		CashDrawerInOutCurrencyDto dto = ((IDTOService<CashDrawerInOutCurrencyDto>) dtoServices
				.get("cashdrawersafeinoutcurrencydto")).reload((CashDrawerInOutCurrencyDto) cashdrawersafeinoutcurrencydto);
		setCashdrawersafeinoutcurrencydto(dto);
	}

	public void reloadCashdrawersafeinoutcurrencydto(IDto cashdrawersafeinoutcurrencydto) throws DtoServiceException {
		CashDrawerInOutCurrencyDto dto = ((IDTOService<CashDrawerInOutCurrencyDto>) dtoServices.get("cashdrawersafeinoutcurrencydto"))
				.reload((CashDrawerInOutCurrencyDto) cashdrawersafeinoutcurrencydto);
		setCashdrawersafeinoutcurrencydto(dto);
	}

	public void deleteCashdrawersafeinoutcurrencydto(IDto cashdrawersafeinoutcurrencydto) throws DtoServiceException {
		((IDTOService<CashDrawerInOutCurrencyDto>) dtoServices.get("cashdrawersafeinoutcurrencydto"))
				.delete((CashDrawerInOutCurrencyDto) cashdrawersafeinoutcurrencydto);
	}

	/**
	 * Returns the held DTO as is, possibly null.
	 */
	public IDto getCashdrawersafecurrencydto() {
		return cashdrawersafecurrencydto;
	}

}
