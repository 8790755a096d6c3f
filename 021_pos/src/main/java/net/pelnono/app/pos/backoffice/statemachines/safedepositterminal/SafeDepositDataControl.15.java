package net.pelnono.app.pos.backoffice.statemachines.safedepositterminal;
import java.util.Date;
import net.pelnono.app.pos.common.dtos.CashDrawerBillDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCoinDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the current currency, close, drawer, coin and bill DTOs for the safe deposit terminal
 * state machine. Each setX swaps the held instance and fires a property change named after the
 * field, and updateX, reloadX and deleteX go through the IDTOService registered under that same
 * name.
 */
public class SafeDepositDataControl extends AbstractDataProvider {
	/**
	 * The "datacontrol." prefix lets logging for all data controls be configured under one logger
	 * hierarchy.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safedepositterminal.SafeDepositDataControl");
	
	/**
	 * Null until set through setCashdrawercurrency, updateCashdrawercurrency or
	 * reloadCashdrawercurrency. The other four fields follow the same rule for their own names.
	 */
	private CashDrawerCurrencyDto cashdrawercurrency;
	private CashDrawerCloseDto cashdrawerclose;
	private CashDrawerDto cashdrawertbl;
	private CashDrawerCoinDto cashdrawercoin;
	private CashDrawerBillDto cashdrawerbill;
	
	public void setCashdrawercurrency(IDto cashdrawercurrency) {
		 // The cast in this log call runs before the assignment, so a DTO of the wrong type throws
		 // ClassCastException and leaves the field and listeners untouched.
		 log.debug("firePropertyChange(\"cashdrawercurrency\",{},{}",this.cashdrawercurrency, (CashDrawerCurrencyDto) cashdrawercurrency);
		// Captured before the assignment so listeners receive the previous instance as the old
		// value.
		final CashDrawerCurrencyDto old = this.cashdrawercurrency;
		this.cashdrawercurrency = (CashDrawerCurrencyDto) cashdrawercurrency;
		// The Runnable fires with the argument, not the field, so a queued notification still
		// reports this call's value even if the field is replaced again before the queue runs.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawercurrency", old, cashdrawercurrency);
				log.debug("firePropertyChange(\"cashdrawercurrency\",{},{} - done ",old, cashdrawercurrency);				
			}
			
		};
		// With fireAsync the notification is only queued, and any exception from a listener
		// surfaces wherever the queue is drained. Without it, listeners run on the caller's thread
		// and their exceptions are logged and swallowed, so the field keeps the new value either
		// way.
		if(fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch(Exception e) {
				log.warn("exception in notification ignored!",e);
			}
		}
	}
	
	/**
	 * Update first, then reload, so the field ends up holding the stored state rather than the
	 * caller's object. If update throws, nothing is reloaded and the field and listeners stay as
	 * they were.
	 */
	public void updateCashdrawercurrency(IDto cashdrawercurrency) throws DtoServiceException {
		((IDTOService<CashDrawerCurrencyDto>) dtoServices.get("cashdrawercurrency"))
				.update((CashDrawerCurrencyDto) cashdrawercurrency);
		// The reloaded instance replaces the field through the setter, so a property change fires
		// after every successful update.
		CashDrawerCurrencyDto dto = ((IDTOService<CashDrawerCurrencyDto>) dtoServices.get("cashdrawercurrency"))
				.reload((CashDrawerCurrencyDto) cashdrawercurrency);
		setCashdrawercurrency(dto);
	}
	
	/**
	 * Replaces the held DTO with the reloaded one and notifies listeners, discarding any unsaved
	 * changes made through the field setters.
	 */
	public void reloadCashdrawercurrency(IDto cashdrawercurrency) throws DtoServiceException {
		CashDrawerCurrencyDto dto = ((IDTOService<CashDrawerCurrencyDto>) dtoServices.get("cashdrawercurrency"))
				.reload((CashDrawerCurrencyDto) cashdrawercurrency);
		setCashdrawercurrency(dto);
	}
	
	/**
	 * Only the stored record is deleted; the field keeps the old DTO and no property change fires.
	 */
	public void deleteCashdrawercurrency(IDto cashdrawercurrency) throws DtoServiceException {
		((IDTOService<CashDrawerCurrencyDto>) dtoServices.get("cashdrawercurrency"))
				.delete((CashDrawerCurrencyDto) cashdrawercurrency);
	}
	
	public IDto getCashdrawerclose() {
		return cashdrawerclose;
	}
	
	/**
	 * Unlike the scalar getters, this has no null check and throws NullPointerException while no
	 * close DTO is held.
	 */
	public String getCashdrawercloseId() {
		return cashdrawerclose.getId();
	}
	
	
	/**
	 * Reference setters and the addTo/removeFrom methods have no null check. Call them only after
	 * setCashdrawerclose has provided a DTO.
	 */
	public void setCashdrawercloseDrawer(IDto drawer) {
		 cashdrawerclose.setDrawer((CashDrawerDayDto) drawer);
		
	}
	
	
	
	public DateTime getCashdrawercloseClosingtime() {
		if(cashdrawerclose!=null) {
			// Joda treats a null argument as the current instant. A close without a closing time
			// therefore reads as now, not null.
			return new DateTime(cashdrawerclose.getClosingtime());
		}
		return null;
	}
	
	public void setCashdrawercloseClosingtime(DateTime closingtime) {
		if(cashdrawerclose!=null) {
			// The argument is dereferenced here, so a null DateTime throws whenever a close DTO is
			// held.
			cashdrawerclose.setClosingtime(closingtime.toDate());
		} else {
			// With no DTO held, the value is dropped and only a debug entry remains; callers get
			// no error.
			log.debug(String.format("%s", "cashdrawercloseService is null!"));
		}
	}
	public boolean getCashdrawercloseFinished() {
		if(cashdrawerclose!=null) {
			return cashdrawerclose.getFinished(); 
		}
		// Unboxed to false. While nothing is held, this cannot be told apart from a stored false.
		return Boolean.FALSE; 
	}
	public void setCashdrawercloseFinished(boolean finished) {
		if(cashdrawerclose!=null) {
			cashdrawerclose.setFinished(finished);
		} else {
			log.debug(String.format("%s", "cashdrawercloseService is null!"));
		}
	}
	/**
	 * The argument must be a CashDrawerCurrencyDto or the cast throws before the close DTO is
	 * changed.
	 */
	public void addToCashdrawercloseCurrencies(IDto currencies) {
		cashdrawerclose.addToCurrencies((CashDrawerCurrencyDto) currencies);
		
	}
	public void removeFromCashdrawercloseCurrencies(IDto currencies) {
		cashdrawerclose.removeFromCurrencies((CashDrawerCurrencyDto) currencies);
		
	}
	
	public void addToCashdrawercloseDrawers(IDto drawers) {
		cashdrawerclose.addToDrawers((CashDrawerDayDto) drawers);
		
	}
	public void removeFromCashdrawercloseDrawers(IDto drawers) {
		cashdrawerclose.removeFromDrawers((CashDrawerDayDto) drawers);
		
	}
	
	public void addToCashdrawercloseFollowers(IDto followers) {
		cashdrawerclose.addToFollowers((CashDrawerDayDto) followers);
		
	}
	public void removeFromCashdrawercloseFollowers(IDto followers) {
		cashdrawerclose.removeFromFollowers((CashDrawerDayDto) followers);
		
	}
	public String getCashdrawercloseUsername() {
		if(cashdrawerclose!=null) {
			return cashdrawerclose.getUsername(); 
		}
		return null; 
	}
	public void setCashdrawercloseUsername(String username) {
		if(cashdrawerclose!=null) {
			cashdrawerclose.setUsername(username);
		} else {
			log.debug(String.format("%s", "cashdrawercloseService is null!"));
		}
	}
	
	
	public void setCashdrawercloseCashier(IDto cashier) {
		 cashdrawerclose.setCashier((CashierDto) cashier);
		
	}
	public boolean getCashdrawercloseDumy() {
		if(cashdrawerclose!=null) {
			return cashdrawerclose.getDumy(); 
		}
		return Boolean.FALSE; 
	}
	public void setCashdrawercloseDumy(boolean dumy) {
		if(cashdrawerclose!=null) {
			cashdrawerclose.setDumy(dumy);
		} else {
			log.debug(String.format("%s", "cashdrawercloseService is null!"));
		}
	}
	/**
	 * Same pattern as setCashdrawercurrency: a bad cast fails before the swap, and the property
	 * name must match what listeners register for.
	 */
	public void setCashdrawerclose(IDto cashdrawerclose) {
		 log.debug("firePropertyChange(\"cashdrawerclose\",{},{}",this.cashdrawerclose, (CashDrawerCloseDto) cashdrawerclose);
		final CashDrawerCloseDto old = this.cashdrawerclose;
		this.cashdrawerclose = (CashDrawerCloseDto) cashdrawerclose;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawerclose", old, cashdrawerclose);
				log.debug("firePropertyChange(\"cashdrawerclose\",{},{} - done ",old, cashdrawerclose);				
			}
			
		};
		if(fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch(Exception e) {
				log.warn("exception in notification ignored!",e);
			}
		}
	}
	
	/**
	 * The key "cashdrawerclose" must be registered in dtoServices; otherwise the lookup yields
	 * null and the call throws before anything is saved.
	 */
	public void updateCashdrawerclose(IDto cashdrawerclose) throws DtoServiceException {
		((IDTOService<CashDrawerCloseDto>) dtoServices.get("cashdrawerclose"))
				.update((CashDrawerCloseDto) cashdrawerclose);
		CashDrawerCloseDto dto = ((IDTOService<CashDrawerCloseDto>) dtoServices.get("cashdrawerclose"))
				.reload((CashDrawerCloseDto) cashdrawerclose);
		setCashdrawerclose(dto);
	}
	
	public void reloadCashdrawerclose(IDto cashdrawerclose) throws DtoServiceException {
		CashDrawerCloseDto dto = ((IDTOService<CashDrawerCloseDto>) dtoServices.get("cashdrawerclose"))
				.reload((CashDrawerCloseDto) cashdrawerclose);
		setCashdrawerclose(dto);
	}
	
	public void deleteCashdrawerclose(IDto cashdrawerclose) throws DtoServiceException {
		((IDTOService<CashDrawerCloseDto>) dtoServices.get("cashdrawerclose")).delete((CashDrawerCloseDto) cashdrawerclose);
	}
	
	public IDto getCashdrawertbl() {
		return cashdrawertbl;
	}
	
	public String getCashdrawertblId() {
		return cashdrawertbl.getId();
	}
	
	
	/**
	 * Scalar getters return null, false or 0 while no DTO is held, so callers cannot tell an empty
	 * drawer from unset values.
	 */
	public String getCashdrawertblDrawerNumber() {
		if(cashdrawertbl!=null) {
			return cashdrawertbl.getDrawerNumber(); 
		}
		return null; 
	}
	public void setCashdrawertblDrawerNumber(String drawerNumber) {
		if(cashdrawertbl!=null) {
			cashdrawertbl.setDrawerNumber(drawerNumber);
		} else {
			log.debug(String.format("%s", "cashdrawertblService is null!"));
		}
	}
	public String getCashdrawertblDrawerDescription() {
		if(cashdrawertbl!=null) {
			return cashdrawertbl.getDrawerDescription(); 
		}
		return null; 
	}
	public void setCashdrawertblDrawerDescription(String drawerDescription) {
		if(cashdrawertbl!=null) {
			cashdrawertbl.setDrawerDescription(drawerDescription);
		} else {
			log.debug(String.format("%s", "cashdrawertblService is null!"));
		}
	}
	public String getCashdrawertblBarcode() {
		if(cashdrawertbl!=null) {
			return cashdrawertbl.getBarcode(); 
		}
		return null; 
	}
	public void setCashdrawertblBarcode(String barcode) {
		if(cashdrawertbl!=null) {
			cashdrawertbl.setBarcode(barcode);
		} else {
			log.debug(String.format("%s", "cashdrawertblService is null!"));
		}
	}
	
	
	public void setCashdrawertblStore(IDto store) {
		 cashdrawertbl.setStore((MstoreDto) store);
		
	}
	
	
	public void setCashdrawertblCasheer(IDto casheer) {
		 cashdrawertbl.setCasheer((CashierDto) casheer);
		
	}
	public String getCashdrawertblCurrentRegister() {
		if(cashdrawertbl!=null) {
			return cashdrawertbl.getCurrentRegister(); 
		}
		return null; 
	}
	public void setCashdrawertblCurrentRegister(String currentRegister) {
		if(cashdrawertbl!=null) {
			cashdrawertbl.setCurrentRegister(currentRegister);
		} else {
			log.debug(String.format("%s", "cashdrawertblService is null!"));
		}
	}
	public Date getCashdrawertblCurrentBusinessDay() {
		if(cashdrawertbl!=null) {
			return cashdrawertbl.getCurrentBusinessDay(); 
		}
		return null; 
	}
	public void setCashdrawertblCurrentBusinessDay(Date currentBusinessDay) {
		if(cashdrawertbl!=null) {
			cashdrawertbl.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug(String.format("%s", "cashdrawertblService is null!"));
		}
	}
	public boolean getCashdrawertblSafe() {
		if(cashdrawertbl!=null) {
			return cashdrawertbl.getSafe(); 
		}
		return Boolean.FALSE; 
	}
	public void setCashdrawertblSafe(boolean safe) {
		if(cashdrawertbl!=null) {
			cashdrawertbl.setSafe(safe);
		} else {
			log.debug(String.format("%s", "cashdrawertblService is null!"));
		}
	}
	public boolean getCashdrawertblUnrelatable() {
		if(cashdrawertbl!=null) {
			return cashdrawertbl.getUnrelatable(); 
		}
		return Boolean.FALSE; 
	}
	public void setCashdrawertblUnrelatable(boolean unrelatable) {
		if(cashdrawertbl!=null) {
			cashdrawertbl.setUnrelatable(unrelatable);
		} else {
			log.debug(String.format("%s", "cashdrawertblService is null!"));
		}
	}
	public boolean getCashdrawertblAutoAdaptionDay() {
		if(cashdrawertbl!=null) {
			return cashdrawertbl.getAutoAdaptionDay(); 
		}
		return Boolean.FALSE; 
	}
	public void setCashdrawertblAutoAdaptionDay(boolean autoAdaptionDay) {
		if(cashdrawertbl!=null) {
			cashdrawertbl.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug(String.format("%s", "cashdrawertblService is null!"));
		}
	}
	public boolean getCashdrawertblDeviationInClose() {
		if(cashdrawertbl!=null) {
			return cashdrawertbl.getDeviationInClose(); 
		}
		return Boolean.FALSE; 
	}
	public void setCashdrawertblDeviationInClose(boolean deviationInClose) {
		if(cashdrawertbl!=null) {
			cashdrawertbl.setDeviationInClose(deviationInClose);
		} else {
			log.debug(String.format("%s", "cashdrawertblService is null!"));
		}
	}
	
	/**
	 * Throws NullPointerException while no drawer DTO is held; a wrong type throws
	 * ClassCastException before the list changes.
	 */
	public void addToCashdrawertblDays(IDto days) {
		cashdrawertbl.addToDays((CashDrawerDayDto) days);
		
	}
	public void removeFromCashdrawertblDays(IDto days) {
		cashdrawertbl.removeFromDays((CashDrawerDayDto) days);
		
	}
	
	public void addToCashdrawertblOwners(IDto owners) {
		cashdrawertbl.addToOwners((CashierDto) owners);
		
	}
	public void removeFromCashdrawertblOwners(IDto owners) {
		cashdrawertbl.removeFromOwners((CashierDto) owners);
		
	}
	public String getCashdrawertblDkname() {
		if(cashdrawertbl!=null) {
			return cashdrawertbl.getDkname(); 
		}
		return null; 
	}
	public void setCashdrawertblDkname(String dkname) {
		if(cashdrawertbl!=null) {
			cashdrawertbl.setDkname(dkname);
		} else {
			log.debug(String.format("%s", "cashdrawertblService is null!"));
		}
	}
	public void setCashdrawertbl(IDto cashdrawertbl) {
		 log.debug("firePropertyChange(\"cashdrawertbl\",{},{}",this.cashdrawertbl, (CashDrawerDto) cashdrawertbl);
		final CashDrawerDto old = this.cashdrawertbl;
		this.cashdrawertbl = (CashDrawerDto) cashdrawertbl;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawertbl", old, cashdrawertbl);
				log.debug("firePropertyChange(\"cashdrawertbl\",{},{} - done ",old, cashdrawertbl);				
			}
			
		};
		if(fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch(Exception e) {
				log.warn("exception in notification ignored!",e);
			}
		}
	}
	
	public void updateCashdrawertbl(IDto cashdrawertbl) throws DtoServiceException {
		((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawertbl"))
				.update((CashDrawerDto) cashdrawertbl);
		CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawertbl"))
				.reload((CashDrawerDto) cashdrawertbl);
		setCashdrawertbl(dto);
	}
	
	public void reloadCashdrawertbl(IDto cashdrawertbl) throws DtoServiceException {
		CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawertbl"))
				.reload((CashDrawerDto) cashdrawertbl);
		setCashdrawertbl(dto);
	}
	
	public void deleteCashdrawertbl(IDto cashdrawertbl) throws DtoServiceException {
		((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawertbl")).delete((CashDrawerDto) cashdrawertbl);
	}
	
	public IDto getCashdrawercoin() {
		return cashdrawercoin;
	}
	
	public String getCashdrawercoinId() {
		return cashdrawercoin.getId();
	}
	
	
	public void setCashdrawercoinDrawer(IDto drawer) {
		 cashdrawercoin.setDrawer((CashDrawerCurrencyDto) drawer);
		
	}
	public String getCashdrawercoinName() {
		if(cashdrawercoin!=null) {
			return cashdrawercoin.getName(); 
		}
		return null; 
	}
	public void setCashdrawercoinName(String name) {
		if(cashdrawercoin!=null) {
			cashdrawercoin.setName(name);
		} else {
			log.debug(String.format("%s", "cashdrawercoinService is null!"));
		}
	}
	public double getCashdrawercoinFactor() {
		if(cashdrawercoin!=null) {
			return cashdrawercoin.getFactor(); 
		}
			// Returns 0.0 when no coin is held, the same as a stored factor of zero.
			return 0; 
	}
	public void setCashdrawercoinFactor(double factor) {
		if(cashdrawercoin!=null) {
			cashdrawercoin.setFactor(factor);
		} else {
			log.debug(String.format("%s", "cashdrawercoinService is null!"));
		}
	}
	public int getCashdrawercoinOrdering() {
		if(cashdrawercoin!=null) {
			return cashdrawercoin.getOrdering(); 
		}
		return 0; 
	}
	public void setCashdrawercoinOrdering(int ordering) {
		if(cashdrawercoin!=null) {
			cashdrawercoin.setOrdering(ordering);
		} else {
			log.debug(String.format("%s", "cashdrawercoinService is null!"));
		}
	}
	/**
	 * An amount of 0 is returned both for a stored zero and for no coin held.
	 */
	public int getCashdrawercoinAmount() {
		if(cashdrawercoin!=null) {
			return cashdrawercoin.getAmount(); 
		}
		return 0; 
	}
	public void setCashdrawercoinAmount(int amount) {
		if(cashdrawercoin!=null) {
			cashdrawercoin.setAmount(amount);
		} else {
			log.debug(String.format("%s", "cashdrawercoinService is null!"));
		}
	}
	public int getCashdrawercoinContentOfRoll() {
		if(cashdrawercoin!=null) {
			return cashdrawercoin.getContentOfRoll(); 
		}
		return 0; 
	}
	public void setCashdrawercoinContentOfRoll(int contentOfRoll) {
		if(cashdrawercoin!=null) {
			cashdrawercoin.setContentOfRoll(contentOfRoll);
		} else {
			log.debug(String.format("%s", "cashdrawercoinService is null!"));
		}
	}
	public int getCashdrawercoinNumberOfRolls() {
		if(cashdrawercoin!=null) {
			return cashdrawercoin.getNumberOfRolls(); 
		}
		return 0; 
	}
	public void setCashdrawercoinNumberOfRolls(int numberOfRolls) {
		if(cashdrawercoin!=null) {
			cashdrawercoin.setNumberOfRolls(numberOfRolls);
		} else {
			log.debug(String.format("%s", "cashdrawercoinService is null!"));
		}
	}
	public int getCashdrawercoinNof() {
		if(cashdrawercoin!=null) {
			return cashdrawercoin.getNof(); 
		}
		return 0; 
	}
	public void setCashdrawercoinNof(int nof) {
		if(cashdrawercoin!=null) {
			cashdrawercoin.setNof(nof);
		} else {
			log.debug(String.format("%s", "cashdrawercoinService is null!"));
		}
	}
	public void setCashdrawercoin(IDto cashdrawercoin) {
		 log.debug("firePropertyChange(\"cashdrawercoin\",{},{}",this.cashdrawercoin, (CashDrawerCoinDto) cashdrawercoin);
		final CashDrawerCoinDto old = this.cashdrawercoin;
		this.cashdrawercoin = (CashDrawerCoinDto) cashdrawercoin;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawercoin", old, cashdrawercoin);
				log.debug("firePropertyChange(\"cashdrawercoin\",{},{} - done ",old, cashdrawercoin);				
			}
			
		};
		if(fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch(Exception e) {
				log.warn("exception in notification ignored!",e);
			}
		}
	}
	
	public void updateCashdrawercoin(IDto cashdrawercoin) throws DtoServiceException {
		((IDTOService<CashDrawerCoinDto>) dtoServices.get("cashdrawercoin"))
				.update((CashDrawerCoinDto) cashdrawercoin);
		CashDrawerCoinDto dto = ((IDTOService<CashDrawerCoinDto>) dtoServices.get("cashdrawercoin"))
				.reload((CashDrawerCoinDto) cashdrawercoin);
		setCashdrawercoin(dto);
	}
	
	public void reloadCashdrawercoin(IDto cashdrawercoin) throws DtoServiceException {
		CashDrawerCoinDto dto = ((IDTOService<CashDrawerCoinDto>) dtoServices.get("cashdrawercoin"))
				.reload((CashDrawerCoinDto) cashdrawercoin);
		setCashdrawercoin(dto);
	}
	
	public void deleteCashdrawercoin(IDto cashdrawercoin) throws DtoServiceException {
		((IDTOService<CashDrawerCoinDto>) dtoServices.get("cashdrawercoin")).delete((CashDrawerCoinDto) cashdrawercoin);
	}
	
	public IDto getCashdrawerbill() {
		return cashdrawerbill;
	}
	
	/**
	 * No null check; throws NullPointerException while no bill DTO is held, as do the bill
	 * reference setters.
	 */
	public String getCashdrawerbillId() {
		return cashdrawerbill.getId();
	}
	
	
	public void setCashdrawerbillDrawer(IDto drawer) {
		 cashdrawerbill.setDrawer((CashDrawerCurrencyDto) drawer);
		
	}
	public String getCashdrawerbillName() {
		// Returns null with no bill held; the remaining bill getters return 0 in that case.
		if(cashdrawerbill!=null) {
			return cashdrawerbill.getName(); 
		}
		return null; 
	}
	public void setCashdrawerbillName(String name) {
		if(cashdrawerbill!=null) {
			cashdrawerbill.setName(name);
		} else {
			log.debug(String.format("%s", "cashdrawerbillService is null!"));
		}
	}
	public double getCashdrawerbillFactor() {
		if(cashdrawerbill!=null) {
			return cashdrawerbill.getFactor(); 
		}
		return 0; 
	}
	public void setCashdrawerbillFactor(double factor) {
		if(cashdrawerbill!=null) {
			cashdrawerbill.setFactor(factor);
		} else {
			log.debug(String.format("%s", "cashdrawerbillService is null!"));
		}
	}
	public int getCashdrawerbillOrdering() {
		if(cashdrawerbill!=null) {
			return cashdrawerbill.getOrdering(); 
		}
		return 0; 
	}
	public void setCashdrawerbillOrdering(int ordering) {
		if(cashdrawerbill!=null) {
			cashdrawerbill.setOrdering(ordering);
		} else {
			log.debug(String.format("%s", "cashdrawerbillService is null!"));
		}
	}
	public int getCashdrawerbillAmount() {
		if(cashdrawerbill!=null) {
			return cashdrawerbill.getAmount(); 
		}
		return 0; 
	}
	public void setCashdrawerbillAmount(int amount) {
		if(cashdrawerbill!=null) {
			cashdrawerbill.setAmount(amount);
		} else {
			log.debug(String.format("%s", "cashdrawerbillService is null!"));
		}
	}
	public int getCashdrawerbillNof() {
		if(cashdrawerbill!=null) {
			return cashdrawerbill.getNof(); 
		}
		return 0; 
	}
}
