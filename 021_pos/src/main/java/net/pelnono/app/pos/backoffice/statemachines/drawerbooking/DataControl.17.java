package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;

import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider for the drawer-booking state machine. It holds one drawer selection, two
 * register-drawer records and one drawer day. Each record is read and written through its own
 * entry in dtoServices, keyed by the property name, and every whole-record setter fires a property
 * change under that same name.
 */
public class DataControl extends AbstractDataProvider {

	private Logger log = LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.drawerbooking.DataControl");

	/**
	 * Drawer currently chosen for booking. Changing it drives the state machine through
	 * "onDrawerSelection".
	 */
	private CashDrawerDto cashdrawernotsafed;

	/**
	 * Served by the "cashregisterdrawers" service.
	 */
	private CashRegisterDrawersDto cashregisterdrawers;

	/**
	 * Same type as cashregisterdrawers but kept and persisted separately through the
	 * "cashregisterdrawerssafe" service. The two are never synchronised here.
	 */
	private CashRegisterDrawersDto cashregisterdrawerssafe;

	private CashDrawerDayDto cashdrawerday;

	/**
	 * Writes through the "cashdrawer" service, reloads, and hands the reloaded DTO to
	 * setCashdrawer. No field of this class holds it.
	 */
	public void updateCashdrawer(IDto cashdrawer) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawer")).update((CashDrawerDto) cashdrawer);
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices
				.get("cashdrawer")).reload((CashDrawerDto) cashdrawer);
		setCashdrawer(dto);
	}

	/**
	 * Reloads through the "cashdrawer" service and passes the result to setCashdrawer.
	 */
	public void reloadCashdrawer(IDto cashdrawer) throws DtoServiceException {
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices
				.get("cashdrawer")).reload((CashDrawerDto) cashdrawer);
		setCashdrawer(dto);
	}

	public void deleteCashdrawer(IDto cashdrawer) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawer"))
				.delete((CashDrawerDto) cashdrawer);
	}
	
	public IDto getCashdrawernotsafed() {
		return cashdrawernotsafed;
	}

	/**
	 * Unlike the other getters, this one has no null guard. It requires a drawer to be held and
	 * throws otherwise.
	 */
	public String getCashdrawernotsafedId() {
		return cashdrawernotsafed.getId();
	}

	public String getCashdrawernotsafedDrawerNumber() {
		if (cashdrawernotsafed != null) {
			return cashdrawernotsafed.getDrawerNumber();
		}
		return null;
	}

	/**
	 * Plain field setters never throw when nothing is held. The value is dropped and only a debug
	 * line is logged.
	 */
	public void setCashdrawernotsafedDrawerNumber(String drawerNumber) {
		if (cashdrawernotsafed != null) {
			cashdrawernotsafed.setDrawerNumber(drawerNumber);
		} else {
			log.debug("cashdrawernotsafedService is null!");
		}

	}

	public String getCashdrawernotsafedDrawerDescription() {
		if (cashdrawernotsafed != null) {
			return cashdrawernotsafed.getDrawerDescription();
		}
		return null;
	}

	public void setCashdrawernotsafedDrawerDescription(String drawerDescription) {
		if (cashdrawernotsafed != null) {
			cashdrawernotsafed.setDrawerDescription(drawerDescription);
		} else {
			log.debug("cashdrawernotsafedService is null!");
		}

	}

	public String getCashdrawernotsafedBarcode() {
		if (cashdrawernotsafed != null) {
			return cashdrawernotsafed.getBarcode();
		}
		return null;
	}

	public void setCashdrawernotsafedBarcode(String barcode) {
		if (cashdrawernotsafed != null) {
			cashdrawernotsafed.setBarcode(barcode);
		} else {
			log.debug("cashdrawernotsafedService is null!");
		}

	}

	/**
	 * Reference setters and the add/remove methods have no null guard. They require a held drawer,
	 * and the cast throws if the argument is another DTO type.
	 */
	public void setCashdrawernotsafedStore(IDto store) {
		cashdrawernotsafed.setStore((MstoreDto) store);
	}

	public void setCashdrawernotsafedCasheer(IDto casheer) {
		cashdrawernotsafed.setCasheer((CashierDto) casheer);
	}

	public String getCashdrawernotsafedCurrentRegister() {
		if (cashdrawernotsafed != null) {
			return cashdrawernotsafed.getCurrentRegister();
		}
		return null;
	}

	public void setCashdrawernotsafedCurrentRegister(String currentRegister) {
		if (cashdrawernotsafed != null) {
			cashdrawernotsafed.setCurrentRegister(currentRegister);
		} else {
			log.debug("cashdrawernotsafedService is null!");
		}

	}

	public java.util.Date getCashdrawernotsafedCurrentBusinessDay() {
		if (cashdrawernotsafed != null) {
			return cashdrawernotsafed.getCurrentBusinessDay();
		}
		return null;
	}

	public void setCashdrawernotsafedCurrentBusinessDay(
			java.util.Date currentBusinessDay) {
		if (cashdrawernotsafed != null) {
			cashdrawernotsafed.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("cashdrawernotsafedService is null!");
		}

	}

	/**
	 * Returns false both when nothing is held and when the flag is stored as false. Callers cannot
	 * tell these apart.
	 */
	public boolean getCashdrawernotsafedSafe() {
		if (cashdrawernotsafed != null) {
			return cashdrawernotsafed.getSafe();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawernotsafedSafe(boolean safe) {
		if (cashdrawernotsafed != null) {
			cashdrawernotsafed.setSafe(safe);
		} else {
			log.debug("cashdrawernotsafedService is null!");
		}

	}

	public boolean getCashdrawernotsafedUnrelatable() {
		if (cashdrawernotsafed != null) {
			return cashdrawernotsafed.getUnrelatable();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawernotsafedUnrelatable(boolean unrelatable) {
		if (cashdrawernotsafed != null) {
			cashdrawernotsafed.setUnrelatable(unrelatable);
		} else {
			log.debug("cashdrawernotsafedService is null!");
		}

	}

	public boolean getCashdrawernotsafedAutoAdaptionDay() {
		if (cashdrawernotsafed != null) {
			return cashdrawernotsafed.getAutoAdaptionDay();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawernotsafedAutoAdaptionDay(boolean autoAdaptionDay) {
		if (cashdrawernotsafed != null) {
			cashdrawernotsafed.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("cashdrawernotsafedService is null!");
		}

	}

	public boolean getCashdrawernotsafedDeviationInClose() {
		if (cashdrawernotsafed != null) {
			return cashdrawernotsafed.getDeviationInClose();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawernotsafedDeviationInClose(
			boolean deviationInClose) {
		if (cashdrawernotsafed != null) {
			cashdrawernotsafed.setDeviationInClose(deviationInClose);
		} else {
			log.debug("cashdrawernotsafedService is null!");
		}

	}

	public void addToCashdrawernotsafedDays(IDto days) {
		cashdrawernotsafed.addToDays((CashDrawerDayDto) days);
	}

	public void removeFromCashdrawernotsafedDays(IDto days) {
		cashdrawernotsafed.removeFromDays((CashDrawerDayDto) days);
	}

	public void addToCashdrawernotsafedOwners(IDto owners) {
		cashdrawernotsafed.addToOwners((CashierDto) owners);
	}

	public void removeFromCashdrawernotsafedOwners(IDto owners) {
		cashdrawernotsafed.removeFromOwners((CashierDto) owners);
	}

	public String getCashdrawernotsafedDkname() {
		if (cashdrawernotsafed != null) {
			return cashdrawernotsafed.getDkname();
		}
		return null;
	}

	public void setCashdrawernotsafedDkname(String dkname) {
		if (cashdrawernotsafed != null) {
			cashdrawernotsafed.setDkname(dkname);
		} else {
			log.debug("cashdrawernotsafedService is null!");
		}

	}

	/**
	 * Replaces the selected drawer and notifies listeners of "cashdrawernotsafed". The state
	 * machine gets "onDrawerSelection" only when the selection actually changes: null to a drawer,
	 * a drawer to null, or a drawer to one that is not equal(). Setting null over null, or an
	 * equal DTO (for example after a reload), raises no trigger.
	 */
	public void setCashdrawernotsafed(IDto cashdrawernotsafed) {
		// a changed drawer selection triggers the state machine
		if (statemachine != null
				&& (this.cashdrawernotsafed != null || cashdrawernotsafed != null)
				&& (this.cashdrawernotsafed == null || !this.cashdrawernotsafed
						.equals((CashDrawerDto) cashdrawernotsafed))) {
			// The trigger is sent while the field still holds the previous drawer, because the new
			// value is stored only below. Keep this order if handlers read the field.
			statemachine.processEvent(statemachine, new MessageEvent(
					MessageEvent.EventType.TRIGGER, "onDrawerSelection"));
		}
		log.debug("firePropertyChange(\"cashdrawernotsafed\",{},{}",
				this.cashdrawernotsafed, (CashDrawerDto) cashdrawernotsafed);
		CashDrawerDto old = this.cashdrawernotsafed;
		this.cashdrawernotsafed = (CashDrawerDto) cashdrawernotsafed;
		// The notification captures the old value and the argument. With fireAsync set, it runs
		// later from the queue. Otherwise it runs now, and any listener exception is logged and
		// swallowed, so the new value stays stored either way.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				DataControl.this.pcs.firePropertyChange("cashdrawernotsafed",
						old, cashdrawernotsafed);
				DataControl.this.log.debug(
						"firePropertyChange(\"cashdrawernotsafed\",{},{} - done ",
						old, cashdrawernotsafed);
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
	 * Update must come before reload so that the reloaded DTO reflects what was just written. The
	 * reloaded instance is then passed through the setter so listeners see the stored state.
	 */
	public void updateCashdrawernotsafed(IDto cashdrawernotsafed)
		throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawernotsafed"))
				.update((CashDrawerDto) cashdrawernotsafed);
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices
				.get("cashdrawernotsafed"))
				.reload((CashDrawerDto) cashdrawernotsafed);
		setCashdrawernotsafed(dto);
	}

	public void reloadCashdrawernotsafed(IDto cashdrawernotsafed)
		throws DtoServiceException {
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices
				.get("cashdrawernotsafed"))
				.reload((CashDrawerDto) cashdrawernotsafed);
		setCashdrawernotsafed(dto);
	}

	/**
	 * Deletes only through the service. The held field is not cleared and no property change is
	 * fired.
	 */
	public void deleteCashdrawernotsafed(IDto cashdrawernotsafed)
		throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawernotsafed"))
				.delete((CashDrawerDto) cashdrawernotsafed);
	}

	public IDto getCashregisterdrawers() {
		return cashregisterdrawers;
	}

	public String getCashregisterdrawersId() {
		return cashregisterdrawers.getId();
	}

	public java.util.Date getCashregisterdrawersBusinessDay() {
		if (cashregisterdrawers != null) {
			return cashregisterdrawers.getBusinessDay();
		}
		return null;
	}

	public void setCashregisterdrawersBusinessDay(java.util.Date businessDay) {
		if (cashregisterdrawers != null) {
			cashregisterdrawers.setBusinessDay(businessDay);
		} else {
			log.debug("cashregisterdrawersService is null!");
		}

	}

	/**
	 * Joda treats a null instant as the current time. A stored null "now" therefore comes back as
	 * the present moment, not null. Null is returned only when no register-drawer record is held.
	 */
	public org.joda.time.DateTime getCashregisterdrawersNow() {
		if (cashregisterdrawers != null) {
			return new org.joda.time.DateTime(cashregisterdrawers.getNow());
		}
		return null;
	}

	/**
	 * A null argument fails on toDate() before the null check on the held record is reached.
	 */
	public void setCashregisterdrawersNow(org.joda.time.DateTime now) {
		if (cashregisterdrawers != null) {
			cashregisterdrawers.setNow(now.toDate());
		} else {
			log.debug("cashregisterdrawersService is null!");
		}

	}

	public void setCashregisterdrawersCashier(IDto cashier) {
		cashregisterdrawers.setCashier((CashierDto) cashier);
	}

	public boolean getCashregisterdrawersClosed() {
		if (cashregisterdrawers != null) {
			return cashregisterdrawers.getClosed();
		}
		return Boolean.FALSE;
	}

	public void setCashregisterdrawersClosed(boolean closed) {
		if (cashregisterdrawers != null) {
			cashregisterdrawers.setClosed(closed);
		} else {
			log.debug("cashregisterdrawersService is null!");
		}

	}

	public boolean getCashregisterdrawersTransit() {
		if (cashregisterdrawers != null) {
			return cashregisterdrawers.getTransit();
		}
		return Boolean.FALSE;
	}

	public void setCashregisterdrawersTransit(boolean transit) {
		if (cashregisterdrawers != null) {
			cashregisterdrawers.setTransit(transit);
		} else {
			log.debug("cashregisterdrawersService is null!");
		}

	}

	public boolean getCashregisterdrawersBalanced() {
		if (cashregisterdrawers != null) {
			return cashregisterdrawers.getBalanced();
		}
		return Boolean.FALSE;
	}

	public void setCashregisterdrawersBalanced(boolean balanced) {
		if (cashregisterdrawers != null) {
			cashregisterdrawers.setBalanced(balanced);
		} else {
			log.debug("cashregisterdrawersService is null!");
		}

	}

	/**
	 * As with "now", a null locked date reads back as the current time.
	 */
	public org.joda.time.DateTime getCashregisterdrawersLocked() {
		if (cashregisterdrawers != null) {
			return new org.joda.time.DateTime(cashregisterdrawers.getLocked());
		}
		return null;
	}

	/**
	 * A null argument throws on toDate(). Unlocking cannot be expressed by passing null here.
	 */
	public void setCashregisterdrawersLocked(org.joda.time.DateTime locked) {
		if (cashregisterdrawers != null) {
			cashregisterdrawers.setLocked(locked.toDate());
		} else {
			log.debug("cashregisterdrawersService is null!");
		}

	}

	public boolean getCashregisterdrawersReplaced() {
		if (cashregisterdrawers != null) {
			return cashregisterdrawers.getReplaced();
		}
		return Boolean.FALSE;
	}

	public void setCashregisterdrawersReplaced(boolean replaced) {
		if (cashregisterdrawers != null) {
			cashregisterdrawers.setReplaced(replaced);
		} else {
			log.debug("cashregisterdrawersService is null!");
		}

	}

	public void setCashregisterdrawersRegister(IDto register) {
		cashregisterdrawers.setRegister((CashRegisterDto) register);
	}

	public void setCashregisterdrawersDrawer(IDto drawer) {
		cashregisterdrawers.setDrawer((CashDrawerDto) drawer);
	}

	/**
	 * No state machine trigger here, only the property change. Notification follows the same async
	 * or synchronous rule as the drawer setter.
	 */
	public void setCashregisterdrawers(IDto cashregisterdrawers) {
		log.debug("firePropertyChange(\"cashregisterdrawers\",{},{}",
				this.cashregisterdrawers,
				(CashRegisterDrawersDto) cashregisterdrawers);
		CashRegisterDrawersDto old = this.cashregisterdrawers;
		this.cashregisterdrawers = (CashRegisterDrawersDto) cashregisterdrawers;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				DataControl.this.pcs.firePropertyChange("cashregisterdrawers",
						old, cashregisterdrawers);
				DataControl.this.log.debug(
						"firePropertyChange(\"cashregisterdrawers\",{},{} - done ",
						old, cashregisterdrawers);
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
	 * Update, then reload, then set, so listeners get the stored version.
	 */
	public void updateCashregisterdrawers(IDto cashregisterdrawers)
		throws DtoServiceException {
		((IDTOService) dtoServices.get("cashregisterdrawers"))
				.update((CashRegisterDrawersDto) cashregisterdrawers);
		CashRegisterDrawersDto dto = (CashRegisterDrawersDto) ((IDTOService) dtoServices
				.get("cashregisterdrawers"))
				.reload((CashRegisterDrawersDto) cashregisterdrawers);
		setCashregisterdrawers(dto);
	}

	public void reloadCashregisterdrawers(IDto cashregisterdrawers)
		throws DtoServiceException {
		CashRegisterDrawersDto dto = (CashRegisterDrawersDto) ((IDTOService) dtoServices
				.get("cashregisterdrawers"))
				.reload((CashRegisterDrawersDto) cashregisterdrawers);
		setCashregisterdrawers(dto);
	}

	/**
	 * The held record is left in place after deletion.
	 */
	public void deleteCashregisterdrawers(IDto cashregisterdrawers)
		throws DtoServiceException {
		((IDTOService) dtoServices.get("cashregisterdrawers"))
				.delete((CashRegisterDrawersDto) cashregisterdrawers);
	}

	public IDto getCashregisterdrawerssafe() {
		return cashregisterdrawerssafe;
	}

	public String getCashregisterdrawerssafeId() {
		return cashregisterdrawerssafe.getId();
	}

	public java.util.Date getCashregisterdrawerssafeBusinessDay() {
		if (cashregisterdrawerssafe != null) {
			return cashregisterdrawerssafe.getBusinessDay();
		}
		return null;
	}

	public void setCashregisterdrawerssafeBusinessDay(
			java.util.Date businessDay) {
		if (cashregisterdrawerssafe != null) {
			cashregisterdrawerssafe.setBusinessDay(businessDay);
		} else {
			log.debug("cashregisterdrawerssafeService is null!");
		}

	}

	/**
	 * A null stored "now" reads back as the current time, as for the other register-drawer record.
	 */
	public org.joda.time.DateTime getCashregisterdrawerssafeNow() {
		if (cashregisterdrawerssafe != null) {
			return new org.joda.time.DateTime(cashregisterdrawerssafe.getNow());
		}
		return null;
	}

	/**
	 * A null argument throws on toDate().
	 */
	public void setCashregisterdrawerssafeNow(org.joda.time.DateTime now) {
		if (cashregisterdrawerssafe != null) {
			cashregisterdrawerssafe.setNow(now.toDate());
		} else {
			log.debug("cashregisterdrawerssafeService is null!");
		}

	}

	public void setCashregisterdrawerssafeCashier(IDto cashier) {
		cashregisterdrawerssafe.setCashier((CashierDto) cashier);
	}

	public boolean getCashregisterdrawerssafeClosed() {
		if (cashregisterdrawerssafe != null) {
			return cashregisterdrawerssafe.getClosed();
		}
		return Boolean.FALSE;
	}

	public void setCashregisterdrawerssafeClosed(boolean closed) {
		if (cashregisterdrawerssafe != null) {
			cashregisterdrawerssafe.setClosed(closed);
		} else {
			log.debug("cashregisterdrawerssafeService is null!");
		}

	}

	public boolean getCashregisterdrawerssafeTransit() {
		if (cashregisterdrawerssafe != null) {
			return cashregisterdrawerssafe.getTransit();
		}
		return Boolean.FALSE;
	}

	public void setCashregisterdrawerssafeTransit(boolean transit) {
		if (cashregisterdrawerssafe != null) {
			cashregisterdrawerssafe.setTransit(transit);
		} else {
			log.debug("cashregisterdrawerssafeService is null!");
		}

	}

	public boolean getCashregisterdrawerssafeBalanced() {
		if (cashregisterdrawerssafe != null) {
			return cashregisterdrawerssafe.getBalanced();
		}
		return Boolean.FALSE;
	}

	public void setCashregisterdrawerssafeBalanced(boolean balanced) {
		if (cashregisterdrawerssafe != null) {
			cashregisterdrawerssafe.setBalanced(balanced);
		} else {
			log.debug("cashregisterdrawerssafeService is null!");
		}

	}

	/**
	 * A null locked date reads back as the current time.
	 */
	public org.joda.time.DateTime getCashregisterdrawerssafeLocked() {
		if (cashregisterdrawerssafe != null) {
			return new org.joda.time.DateTime(cashregisterdrawerssafe.getLocked());
		}
		return null;
	}

	public void setCashregisterdrawerssafeLocked(
			org.joda.time.DateTime locked) {
		if (cashregisterdrawerssafe != null) {
			cashregisterdrawerssafe.setLocked(locked.toDate());
		} else {
			log.debug("cashregisterdrawerssafeService is null!");
		}

	}

	public boolean getCashregisterdrawerssafeReplaced() {
		if (cashregisterdrawerssafe != null) {
			return cashregisterdrawerssafe.getReplaced();
		}
		return Boolean.FALSE;
	}

	public void setCashregisterdrawerssafeReplaced(boolean replaced) {
		if (cashregisterdrawerssafe != null) {
			cashregisterdrawerssafe.setReplaced(replaced);
		} else {
			log.debug("cashregisterdrawerssafeService is null!");
		}

	}

	public void setCashregisterdrawerssafeRegister(IDto register) {
		cashregisterdrawerssafe.setRegister((CashRegisterDto) register);
	}

	public void setCashregisterdrawerssafeDrawer(IDto drawer) {
		cashregisterdrawerssafe.setDrawer((CashDrawerDto) drawer);
	}

	/**
	 * Listener exceptions in synchronous mode are logged and ignored.
	 */
	public void setCashregisterdrawerssafe(IDto cashregisterdrawerssafe) {
		log.debug("firePropertyChange(\"cashregisterdrawerssafe\",{},{}",
				this.cashregisterdrawerssafe,
				(CashRegisterDrawersDto) cashregisterdrawerssafe);
		CashRegisterDrawersDto old = this.cashregisterdrawerssafe;
		this.cashregisterdrawerssafe = (CashRegisterDrawersDto) cashregisterdrawerssafe;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				DataControl.this.pcs.firePropertyChange(
						"cashregisterdrawerssafe", old, cashregisterdrawerssafe);
				DataControl.this.log.debug(
						"firePropertyChange(\"cashregisterdrawerssafe\",{},{} - done ",
						old, cashregisterdrawerssafe);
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
	 * The reload must follow the update to pick up the written state.
	 */
	public void updateCashregisterdrawerssafe(IDto cashregisterdrawerssafe)
		throws DtoServiceException {
		((IDTOService) dtoServices.get("cashregisterdrawerssafe"))
				.update((CashRegisterDrawersDto) cashregisterdrawerssafe);
		CashRegisterDrawersDto dto = (CashRegisterDrawersDto) ((IDTOService) dtoServices
				.get("cashregisterdrawerssafe"))
				.reload((CashRegisterDrawersDto) cashregisterdrawerssafe);
		setCashregisterdrawerssafe(dto);
	}

	public void reloadCashregisterdrawerssafe(IDto cashregisterdrawerssafe)
		throws DtoServiceException {
		CashRegisterDrawersDto dto = (CashRegisterDrawersDto) ((IDTOService) dtoServices
				.get("cashregisterdrawerssafe"))
				.reload((CashRegisterDrawersDto) cashregisterdrawerssafe);
		setCashregisterdrawerssafe(dto);
	}

	public void deleteCashregisterdrawerssafe(IDto cashregisterdrawerssafe)
		throws DtoServiceException {
		((IDTOService) dtoServices.get("cashregisterdrawerssafe"))
				.delete((CashRegisterDrawersDto) cashregisterdrawerssafe);
	}

	public IDto getCashdrawerday() {
		return cashdrawerday;
	}

	/**
	 * Requires a drawer day to be held; there is no null guard.
	 */
	public String getCashdrawerdayId() {
		return cashdrawerday.getId();
	}

	public void setCashdrawerdayDrawer(IDto drawer) {
		cashdrawerday.setDrawer((CashDrawerDto) drawer);
	}

	public java.util.Date getCashdrawerdayBusinessDay() {
		if (cashdrawerday != null) {
			return cashdrawerday.getBusinessDay();
		}
		return null;
	}

	public void setCashdrawerdayBusinessDay(java.util.Date businessDay) {
		if (cashdrawerday != null) {
			cashdrawerday.setBusinessDay(businessDay);
		} else {
			log.debug("cashdrawerdayService is null!");
		}

	}

	/**
	 * Requires a held drawer day, and the argument must be a CashDrawerCloseDto.
	 */
	public void addToCashdrawerdayClosings(IDto closings) {
		cashdrawerday.addToClosings((CashDrawerCloseDto) closings);
	}

}
