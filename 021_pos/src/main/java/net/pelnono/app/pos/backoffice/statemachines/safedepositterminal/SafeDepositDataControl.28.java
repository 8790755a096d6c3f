package net.pelnono.app.pos.backoffice.statemachines.safedepositterminal;

import java.util.Date;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.CashSlipTaxDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data control for the safe deposit terminal. It holds accessors, setters, list editors
 * and DTO service calls for the safe drawer, the safe drawer sum, the safe drawer in/out
 * record and the cash slip.
 */
public class SafeDepositDataControl extends AbstractDataProvider {

	private Logger log = LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safedepositterminal.SafeDepositDataControl");

	private CashDrawerDto cashdrawersafedto;
	private CashDrawerSumDto cashdrawersafesumdto;
	private CashDrawerInOutDto cashdrawersafeinout;
	private CashSlipDto cashslippayd;

	// ModelElement: autoAdaptionDay
	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashdrawersafedtoAutoAdaptionDay(boolean autoAdaptionDay) {
		if (cashdrawersafedto != null) {
			cashdrawersafedto.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("cashdrawersafedtoService is null!");
		}
	}

	// ModelElement: deviationInClose
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public boolean getCashdrawersafedtoDeviationInClose() {
		if (cashdrawersafedto != null) {
			return cashdrawersafedto.getDeviationInClose();
		}
		return Boolean.FALSE;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashdrawersafedtoDeviationInClose(boolean deviationInClose) {
		if (cashdrawersafedto != null) {
			cashdrawersafedto.setDeviationInClose(deviationInClose);
		} else {
			log.debug("cashdrawersafedtoService is null!");
		}
	}

	// ModelElement: days
	/** This method passes the changes on this collection to the DTO.
	 * 	@generated
	 */
	public void addToCashdrawersafedtoDays(IDto days) {
		cashdrawersafedto.addToDays((CashDrawerDayDto) days);
	}

	/** This method passes the changes on this collection to the DTO.
	 * 	@generated
	 */
	public void removeFromCashdrawersafedtoDays(IDto days) {
		cashdrawersafedto.removeFromDays((CashDrawerDayDto) days);
	}

	// ModelElement: owners
	/** This method passes the changes on this collection to the DTO.
	 * 	@generated
	 */
	public void addToCashdrawersafedtoOwners(IDto owners) {
		cashdrawersafedto.addToOwners((CashierDto) owners);
	}

	/** This method passes the changes on this collection to the DTO.
	 * 	@generated
	 */
	public void removeFromCashdrawersafedtoOwners(IDto owners) {
		cashdrawersafedto.removeFromOwners((CashierDto) owners);
	}

	// ModelElement: dkname
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public String getCashdrawersafedtoDkname() {
		if (cashdrawersafedto != null) {
			return cashdrawersafedto.getDkname();
		}
		return null;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashdrawersafedtoDkname(String dkname) {
		if (cashdrawersafedto != null) {
			cashdrawersafedto.setDkname(dkname);
		} else {
			log.debug("cashdrawersafedtoService is null!");
		}
	}

	/** This method fires changes of the subject/target to the respective property change
	 * 	support.
	 * 	@generated
	 */
	public void setCashdrawersafedto(IDto cashdrawersafedto) {
		log.debug("firePropertyChange(\"cashdrawersafedto\",{},{}",
				this.cashdrawersafedto, (CashDrawerDto) cashdrawersafedto);
		final CashDrawerDto old = this.cashdrawersafedto;
		this.cashdrawersafedto = (CashDrawerDto) cashdrawersafedto;

		// fire an event for the property
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawersafedto", old,
						cashdrawersafedto);
				log.debug("firePropertyChange(\"cashdrawersafedto\",{},{} - done ",
						old, cashdrawersafedto);
			}
		};
		if (fireAsync) {
			this.queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				this.log.warn("exception in notification ignored!", e);
			}
		}
	}

	@SuppressWarnings("unchecked")
	public void updateCashdrawersafedto(IDto cashdrawersafedto)
			throws DtoServiceException {
		((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawersafedto"))
				.update((CashDrawerDto) cashdrawersafedto);

		CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices
				.get("cashdrawersafedto"))
				.reload((CashDrawerDto) cashdrawersafedto);
		setCashdrawersafedto(dto);
	}

	@SuppressWarnings("unchecked")
	public void reloadCashdrawersafedto(IDto cashdrawersafedto)
			throws DtoServiceException {
		CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices
				.get("cashdrawersafedto"))
				.reload((CashDrawerDto) cashdrawersafedto);
		setCashdrawersafedto(dto);
	}

	@SuppressWarnings("unchecked")
	public void deleteCashdrawersafedto(IDto cashdrawersafedto)
			throws DtoServiceException {
		((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawersafedto"))
				.delete((CashDrawerDto) cashdrawersafedto);
	}

	public IDto getCashdrawersafesumdto() {
		return this.cashdrawersafesumdto;
	}

	public String getCashdrawersafesumdtoId() {
		return this.cashdrawersafesumdto.getId();
	}

	public void setCashdrawersafesumdtoDrawer(IDto drawer) {
		this.cashdrawersafesumdto
				.setDrawer((CashDrawerCurrencyDto) drawer);
	}

	public void setCashdrawersafesumdtoMethod(IDto method) {
		this.cashdrawersafesumdto
				.setMethod((CashPaymentMethodDto) method);
	}

	// ModelElement: name
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public String getCashdrawersafesumdtoName() {
		if (cashdrawersafesumdto != null) {
			return cashdrawersafesumdto.getName();
		}
		return null;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashdrawersafesumdtoName(String name) {
		if (cashdrawersafesumdto != null) {
			cashdrawersafesumdto.setName(name);
		} else {
			log.debug("cashdrawersafesumdtoService is null!");
		}
	}

	// ModelElement: ordering
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public int getCashdrawersafesumdtoOrdering() {
		if (cashdrawersafesumdto != null) {
			return cashdrawersafesumdto.getOrdering();
		}
		return 0;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashdrawersafesumdtoOrdering(int ordering) {
		if (cashdrawersafesumdto != null) {
			cashdrawersafesumdto.setOrdering(ordering);
		} else {
			log.debug("cashdrawersafesumdtoService is null!");
		}
	}

	// ModelElement: amount
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public Double getCashdrawersafesumdtoAmount() {
		if (cashdrawersafesumdto != null) {
			return cashdrawersafesumdto.getAmount();
		}
		return 0.0;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashdrawersafesumdtoAmount(Double amount) {
		if (cashdrawersafesumdto != null) {
			cashdrawersafesumdto.setAmount(amount);
		} else {
			log.debug("cashdrawersafesumdtoService is null!");
		}
	}

	// ModelElement: payments
	/** This method passes the changes on this collection to the DTO.
	 * 	@generated
	 */
	public void addToCashdrawersafesumdtoPayments(IDto payments) {
		cashdrawersafesumdto.addToPayments((CashPaymentDto) payments);
	}

	/** This method passes the changes on this collection to the DTO.
	 * 	@generated
	 */
	public void removeFromCashdrawersafesumdtoPayments(IDto payments) {
		cashdrawersafesumdto.removeFromPayments((CashPaymentDto) payments);
	}

	// ModelElement: locked
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public boolean getCashdrawersafesumdtoLocked() {
		if (cashdrawersafesumdto != null) {
			return cashdrawersafesumdto.getLocked();
		}
		return Boolean.FALSE;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashdrawersafesumdtoLocked(boolean locked) {
		if (cashdrawersafesumdto != null) {
			cashdrawersafesumdto.setLocked(locked);
		} else {
			log.debug("cashdrawersafesumdtoService is null!");
		}
	}

	public void setCashdrawersafesumdtoDifference(IDto difference) {
		this.cashdrawersafesumdto
				.setDifference((CashPaymentDto) difference);
	}

	/** This method fires changes of the subject/target to the respective property change
	 * 	support.
	 * 	@generated
	 */
	public void setCashdrawersafesumdto(IDto cashdrawersafesumdto) {
		log.debug("firePropertyChange(\"cashdrawersafesumdto\",{},{}",
				this.cashdrawersafesumdto, (CashDrawerSumDto) cashdrawersafesumdto);
		final CashDrawerSumDto old = this.cashdrawersafesumdto;
		this.cashdrawersafesumdto = (CashDrawerSumDto) cashdrawersafesumdto;

		// fire an event for the property
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawersafesumdto", old,
						cashdrawersafesumdto);
				log.debug("firePropertyChange(\"cashdrawersafesumdto\",{},{} - done ",
						old, cashdrawersafesumdto);
			}
		};
		if (fireAsync) {
			this.queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				this.log.warn("exception in notification ignored!", e);
			}
		}
	}

	@SuppressWarnings("unchecked")
	public void updateCashdrawersafesumdto(IDto cashdrawersafesumdto)
			throws DtoServiceException {
		((IDTOService<CashDrawerSumDto>) dtoServices
				.get("cashdrawersafesumdto")).update((CashDrawerSumDto) cashdrawersafesumdto);

		CashDrawerSumDto dto = ((IDTOService<CashDrawerSumDto>) dtoServices
				.get("cashdrawersafesumdto")).reload((CashDrawerSumDto) cashdrawersafesumdto);
		setCashdrawersafesumdto(dto);
	}

	@SuppressWarnings("unchecked")
	public void reloadCashdrawersafesumdto(IDto cashdrawersafesumdto)
			throws DtoServiceException {
		CashDrawerSumDto dto = ((IDTOService<CashDrawerSumDto>) dtoServices
				.get("cashdrawersafesumdto")).reload((CashDrawerSumDto) cashdrawersafesumdto);
		setCashdrawersafesumdto(dto);
	}

	@SuppressWarnings("unchecked")
	public void deleteCashdrawersafesumdto(IDto cashdrawersafesumdto)
			throws DtoServiceException {
		((IDTOService<CashDrawerSumDto>) dtoServices
				.get("cashdrawersafesumdto")).delete((CashDrawerSumDto) cashdrawersafesumdto);
	}

	public IDto getCashdrawersafeinout() {
		return this.cashdrawersafeinout;
	}

	public String getCashdrawersafeinoutId() {
		return this.cashdrawersafeinout.getId();
	}

	public void setCashdrawersafeinoutDrawer(IDto drawer) {
		this.cashdrawersafeinout
				.setDrawer((CashDrawerDayDto) drawer);
	}

	// ModelElement: inouttime
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public DateTime getCashdrawersafeinoutInouttime() {
		if (cashdrawersafeinout != null) {
			return new DateTime(cashdrawersafeinout.getInouttime());
		}
		return null;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashdrawersafeinoutInouttime(DateTime inouttime) {
		if (cashdrawersafeinout != null) {
			cashdrawersafeinout.setInouttime(inouttime.toDate());
		} else {
			log.debug("cashdrawersafeinoutService is null!");
		}
	}

	// ModelElement: finished
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public boolean getCashdrawersafeinoutFinished() {
		if (cashdrawersafeinout != null) {
			return cashdrawersafeinout.getFinished();
		}
		return Boolean.FALSE;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashdrawersafeinoutFinished(boolean finished) {
		if (cashdrawersafeinout != null) {
			cashdrawersafeinout.setFinished(finished);
		} else {
			log.debug("cashdrawersafeinoutService is null!");
		}
	}

	// ModelElement: amount
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public int getCashdrawersafeinoutAmount() {
		if (cashdrawersafeinout != null) {
			return cashdrawersafeinout.getAmount();
		}
		return 0;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashdrawersafeinoutAmount(int amount) {
		if (cashdrawersafeinout != null) {
			cashdrawersafeinout.setAmount(amount);
		} else {
			log.debug("cashdrawersafeinoutService is null!");
		}
	}

	// ModelElement: currencies
	/** This method passes the changes on this collection to the DTO.
	 * 	@generated
	 */
	public void addToCashdrawersafeinoutCurrencies(IDto currencies) {
		cashdrawersafeinout.addToCurrencies((CashDrawerInOutCurrencyDto) currencies);
	}

	/** This method passes the changes on this collection to the DTO.
	 * 	@generated
	 */
	public void removeFromCashdrawersafeinoutCurrencies(IDto currencies) {
		cashdrawersafeinout.removeFromCurrencies((CashDrawerInOutCurrencyDto) currencies);
	}

	/** This method fires changes of the subject/target to the respective property change
	 * 	support.
	 * 	@generated
	 */
	public void setCashdrawersafeinout(IDto cashdrawersafeinout) {
		log.debug("firePropertyChange(\"cashdrawersafeinout\",{},{}",
				this.cashdrawersafeinout, (CashDrawerInOutDto) cashdrawersafeinout);
		final CashDrawerInOutDto old = this.cashdrawersafeinout;
		this.cashdrawersafeinout = (CashDrawerInOutDto) cashdrawersafeinout;

		// fire an event for the property
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawersafeinout", old,
						cashdrawersafeinout);
				log.debug("firePropertyChange(\"cashdrawersafeinout\",{},{} - done ",
						old, cashdrawersafeinout);
			}
		};
		if (fireAsync) {
			this.queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				this.log.warn("exception in notification ignored!", e);
			}
		}
	}

	@SuppressWarnings("unchecked")
	public void updateCashdrawersafeinout(IDto cashdrawersafeinout)
			throws DtoServiceException {
		((IDTOService<CashDrawerInOutDto>) dtoServices
				.get("cashdrawersafeinout")).update((CashDrawerInOutDto) cashdrawersafeinout);

		CashDrawerInOutDto dto = ((IDTOService<CashDrawerInOutDto>) dtoServices
				.get("cashdrawersafeinout")).reload((CashDrawerInOutDto) cashdrawersafeinout);
		setCashdrawersafeinout(dto);
	}

	@SuppressWarnings("unchecked")
	public void reloadCashdrawersafeinout(IDto cashdrawersafeinout)
			throws DtoServiceException {
		CashDrawerInOutDto dto = ((IDTOService<CashDrawerInOutDto>) dtoServices
				.get("cashdrawersafeinout")).reload((CashDrawerInOutDto) cashdrawersafeinout);
		setCashdrawersafeinout(dto);
	}

	@SuppressWarnings("unchecked")
	public void deleteCashdrawersafeinout(IDto cashdrawersafeinout)
			throws DtoServiceException {
		((IDTOService<CashDrawerInOutDto>) dtoServices
				.get("cashdrawersafeinout")).delete((CashDrawerInOutDto) cashdrawersafeinout);
	}

	public IDto getCashslippayd() {
		return this.cashslippayd;
	}

	public String getCashslippaydId() {
		return this.cashslippayd.getId();
	}

	// ModelElement: currentDay
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public String getCashslippaydCurrentDay() {
		if (cashslippayd != null) {
			return cashslippayd.getCurrentDay();
		}
		return null;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashslippaydCurrentDay(String currentDay) {
		if (cashslippayd != null) {
			cashslippayd.setCurrentDay(currentDay);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	// ModelElement: now
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public DateTime getCashslippaydNow() {
		if (cashslippayd != null) {
			return new DateTime(cashslippayd.getNow());
		}
		return null;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashslippaydNow(DateTime now) {
		if (cashslippayd != null) {
			cashslippayd.setNow(now.toDate());
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	// ModelElement: cashier
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public String getCashslippaydCashier() {
		if (cashslippayd != null) {
			return cashslippayd.getCashier();
		}
		return null;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashslippaydCashier(String cashier) {
		if (cashslippayd != null) {
			cashslippayd.setCashier(cashier);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	// ModelElement: total
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public Double getCashslippaydTotal() {
		if (cashslippayd != null) {
			return cashslippayd.getTotal();
		}
		return 0.0;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashslippaydTotal(Double total) {
		if (cashslippayd != null) {
			cashslippayd.setTotal(total);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	// ModelElement: weight
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public double getCashslippaydWeight() {
		if (cashslippayd != null) {
			return cashslippayd.getWeight();
		}
		return 0.0;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashslippaydWeight(double weight) {
		if (cashslippayd != null) {
			cashslippayd.setWeight(weight);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	// ModelElement: serial
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public long getCashslippaydSerial() {
		if (cashslippayd != null) {
			return cashslippayd.getSerial();
		}
		return 0;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashslippaydSerial(long serial) {
		if (cashslippayd != null) {
			cashslippayd.setSerial(serial);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	// ModelElement: payed
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public boolean getCashslippaydPayed() {
		if (cashslippayd != null) {
			return cashslippayd.getPayed();
		}
		return Boolean.FALSE;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashslippaydPayed(boolean payed) {
		if (cashslippayd != null) {
			cashslippayd.setPayed(payed);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	// ModelElement: printed
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public boolean getCashslippaydPrinted() {
		if (cashslippayd != null) {
			return cashslippayd.getPrinted();
		}
		return Boolean.FALSE;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashslippaydPrinted(boolean printed) {
		if (cashslippayd != null) {
			cashslippayd.setPrinted(printed);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	// ModelElement: exported
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public boolean getCashslippaydExported() {
		if (cashslippayd != null) {
			return cashslippayd.getExported();
		}
		return Boolean.FALSE;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashslippaydExported(boolean exported) {
		if (cashslippayd != null) {
			cashslippayd.setExported(exported);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	// ModelElement: accounting
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public boolean getCashslippaydAccounting() {
		if (cashslippayd != null) {
			return cashslippayd.getAccounting();
		}
		return Boolean.FALSE;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashslippaydAccounting(boolean accounting) {
		if (cashslippayd != null) {
			cashslippayd.setAccounting(accounting);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	// ModelElement: taxIncluded
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public boolean getCashslippaydTaxIncluded() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxIncluded();
		}
		return Boolean.FALSE;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashslippaydTaxIncluded(boolean taxIncluded) {
		if (cashslippayd != null) {
			cashslippayd.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	// ModelElement: rebate
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public Double getCashslippaydRebate() {
		if (cashslippayd != null) {
			return cashslippayd.getRebate();
		}
		return 0.0;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashslippaydRebate(Double rebate) {
		if (cashslippayd != null) {
			cashslippayd.setRebate(rebate);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	// ModelElement: passedon
	/** This method passes the changes on this collection to the DTO.
	 * 	@generated
	 */
	public void addToCashslippaydPassedon(IDto passedon) {
		cashslippayd.addToPassedon((CashPositionDto) passedon);
	}

	/** This method passes the changes on this collection to the DTO.
	 * 	@generated
	 */
	public void removeFromCashslippaydPassedon(IDto passedon) {
		cashslippayd.removeFromPassedon((CashPositionDto) passedon);
	}

	// ModelElement: positions
	/** This method passes the changes on this collection to the DTO.
	 * 	@generated
	 */
	public void addToCashslippaydPositions(IDto positions) {
		cashslippayd.addToPositions((CashPositionDto) positions);
	}

	/** This method passes the changes on this collection to the DTO.
	 * 	@generated
	 */
	public void removeFromCashslippaydPositions(IDto positions) {
		cashslippayd.removeFromPositions((CashPositionDto) positions);
	}

	public void setCashslippaydCustomer(IDto customer) {
		this.cashslippayd
				.setCustomer((McustomerDto) customer);
	}

	// ModelElement: register
	/** This method passes the reference to the DTO.
	 * 	@generated
	 */
	public void setCashslippaydRegister(IDto register) {
		this.cashslippayd
				.setRegister((CashRegisterDto) register);
	}

	// ModelElement: drawer
	/** This method passes the reference to the DTO.
	 * 	@generated
	 */
	public void setCashslippaydDrawer(IDto drawer) {
		this.cashslippayd
				.setDrawer((CashRegisterDrawersDto) drawer);
	}

	// ModelElement: payments
	/** This method passes the changes on this collection to the DTO.
	 * 	@generated
	 */
	public void addToCashslippaydPayments(IDto payments) {
		cashslippayd.addToPayments((CashPaymentDto) payments);
	}

	/** This method passes the changes on this collection to the DTO.
	 * 	@generated
	 */
	public void removeFromCashslippaydPayments(IDto payments) {
		cashslippayd.removeFromPayments((CashPaymentDto) payments);
	}

	// ModelElement: taxes
	/** This method passes the changes on this collection to the DTO.
	 * 	@generated
	 */
	public void addToCashslippaydTaxes(IDto taxes) {
		cashslippayd.addToTaxes((CashSlipTaxDto) taxes);
	}

	/** This method passes the changes on this collection to the DTO.
	 * 	@generated
	 */
	public void removeFromCashslippaydTaxes(IDto taxes) {
		cashslippayd.removeFromTaxes((CashSlipTaxDto) taxes);
	}

	// ModelElement: taxDate
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public Date getCashslippaydTaxDate() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxDate();
		}
		return null;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashslippaydTaxDate(Date taxDate) {
		if (cashslippayd != null) {
			cashslippayd.setTaxDate(taxDate);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	// ModelElement: status
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public CashSlipState getCashslippaydStatus() {
		if (cashslippayd != null) {
			return cashslippayd.getStatus();
		}
		return null;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashslippaydStatus(CashSlipState status) {
		if (cashslippayd != null) {
			cashslippayd.setStatus(status);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	// ModelElement: receipt
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public int getCashslippaydReceipt() {
		if (cashslippayd != null) {
			return cashslippayd.getReceipt();
		}
		return 0;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashslippaydReceipt(int receipt) {
		if (cashslippayd != null) {
			cashslippayd.setReceipt(receipt);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	// ModelElement: transferState
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public int getCashslippaydTransferState() {
		if (cashslippayd != null) {
			return cashslippayd.getTransferState();
		}
		return 0;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashslippaydTransferState(int transferState) {
		if (cashslippayd != null) {
			cashslippayd.setTransferState(transferState);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	// ModelElement: chargeLicences
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public boolean getCashslippaydChargeLicences() {
		if (cashslippayd != null) {
			return cashslippayd.getChargeLicences();
		}
		return Boolean.FALSE;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashslippaydChargeLicences(boolean chargeLicences) {
		if (cashslippayd != null) {
			cashslippayd.setChargeLicences(chargeLicences);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

}
