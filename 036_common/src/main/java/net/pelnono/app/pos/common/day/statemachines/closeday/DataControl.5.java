package net.pelnono.app.pos.common.day.statemachines.closeday;

import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerZreportDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * Accessors and service-backed update, reload and delete operations for the
 * cash drawer day, close and currency data that the close-day state machine
 * works with.
 */
public class DataControl extends AbstractDataProvider {
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.day.statemachines.closeday.DataControl");

	private CashDrawerDayDto cashdrawerday;
	
	private CashDrawerDayDto cashdrawerdaychk;
	
	private CashDrawerCloseDto cashdrawerclose;
	
	private CashDrawerCloseDto drawerclosetbl;
	
	private CashDrawerCurrencyDto drawercurrencytbl;



	/**
	 * When no day is held the value is dropped and only a debug line is written. A null
	 * closeCalled fails on toDate even when a day is held.
	 */
	public void setCashdrawerdayCloseCalled(DateTime closeCalled) {
		if (cashdrawerday != null) {
			cashdrawerday.setCloseCalled(closeCalled.toDate());
		} else {
			log.debug("cashdrawerdayService is null!");
		}
	}
	public void setCashdrawerdayFinalClose(IDto finalClose) {
		// Unlike the guarded setters, this needs a day to be held and the argument to be a
		// CashDrawerCloseDto; otherwise it throws.
		cashdrawerday.setFinalClose((CashDrawerCloseDto) finalClose);
	}
	/**
	 * Zero stands for no day held, so it cannot be told apart from a stored final id of zero.
	 */
	public long getCashdrawerdayFinalId() {
		if (cashdrawerday != null) {
			return cashdrawerday.getFinalId();
		} else {
			return 0;
		}
	}
	public void setCashdrawerdayFinalId(long finalId) {
		if (cashdrawerday != null) {
			cashdrawerday.setFinalId(finalId);
		} else {
			log.debug("cashdrawerdayService is null!");
		}
	}
	public void setCashdrawerdayPreviousFinal(IDto previousFinal) {
		cashdrawerday.setPreviousFinal((CashDrawerCloseDto) previousFinal);
	}
	public void addToCashdrawerdayFinalReport(IDto finalReport) {
		// The argument must be a CashDrawerZreportDto and a day must be held.
		cashdrawerday.addToFinalReport((CashDrawerZreportDto) finalReport);
	}
	public void removeFromCashdrawerdayFinalReport(IDto finalReport) {
		cashdrawerday.removeFromFinalReport((CashDrawerZreportDto) finalReport);
	}
	public void setCashdrawerday(IDto cashdrawerday) {
		log.debug("firePropertyChange(\"cashdrawerday\",{},{}", this.cashdrawerday, (CashDrawerDayDto) cashdrawerday);
		// The old value is read before the assignment inside the call runs, so listeners receive
		// the previous and the new day in that order.
		pcs.firePropertyChange("cashdrawerday", this.cashdrawerday, this.cashdrawerday = (CashDrawerDayDto) cashdrawerday);
	}
	public void updateCashdrawerday(IDto cashdrawerday) {
		((IDTOService) dtoServices.get("cashdrawerday")).update((CashDrawerDayDto) cashdrawerday);
		CashDrawerDayDto dto = ((IDTOService<CashDrawerDayDto>) dtoServices.get("cashdrawerday")).reload((CashDrawerDayDto) cashdrawerday); 
		setCashdrawerday(dto);
	}
	public void reloadCashdrawerday(IDto cashdrawerday) {
		CashDrawerDayDto dto = ((IDTOService<CashDrawerDayDto>) dtoServices.get("cashdrawerday")).reload((CashDrawerDayDto) cashdrawerday); 
		setCashdrawerday(dto);
	}
	public void deleteCashdrawerday(IDto cashdrawerday) {
		((IDTOService) dtoServices.get("cashdrawerday")).delete((CashDrawerDayDto) cashdrawerday);
	}
	
	public IDto getCashdrawerdaychk() {
		return cashdrawerdaychk;
	}
	public String getCashdrawerdaychkId() {
		// Throws when no day is held; unlike the business-day getter, this has no null guard.
		return cashdrawerdaychk.getId();
	}
	public void setCashdrawerdaychkDrawer(IDto drawer) {
		// The day's drawer is a CashDrawerDto, whereas a closing's drawer is a CashDrawerDayDto.
		cashdrawerdaychk.setDrawer((CashDrawerDto) drawer);
	}
	public java.util.Date getCashdrawerdaychkBusinessDay() {
		if (cashdrawerdaychk != null) {
			return cashdrawerdaychk.getBusinessDay();
		} else {
			return null;
		}
	}
	public void setCashdrawerdaychkBusinessDay(java.util.Date businessDay) {
		if (cashdrawerdaychk != null) {
			cashdrawerdaychk.setBusinessDay(businessDay);
		} else {
			log.debug("cashdrawerdaychkService is null!");
		}
	}
	public void addToCashdrawerdaychkClosings(IDto closings) {
		cashdrawerdaychk.addToClosings((CashDrawerCloseDto) closings);
	}
	public void removeFromCashdrawerdaychkClosings(IDto closings) {
		cashdrawerdaychk.removeFromClosings((CashDrawerCloseDto) closings);
	}
	public org.joda.time.DateTime getCashdrawerdaychkCloseCalled() {
		if (cashdrawerdaychk != null) {
			// Joda treats a null instant as the current time, so a day with no closeCalled yields
			// now rather than null. Only a missing cashdrawerdaychk gives null.
			return new DateTime(cashdrawerdaychk.getCloseCalled());
		} else {
			return null;
		}
	}
	public void setCashdrawerdaychkCloseCalled(DateTime closeCalled) {
		if (cashdrawerdaychk != null) {
			cashdrawerdaychk.setCloseCalled(closeCalled.toDate());
		} else {
			log.debug("cashdrawerdaychkService is null!");
		}
	}
	public void setCashdrawerdaychkFinalClose(IDto finalClose) {
		cashdrawerdaychk.setFinalClose((CashDrawerCloseDto) finalClose);
	}
	/**
	 * Returns zero when no day is held, the same as a stored zero.
	 */
	public long getCashdrawerdaychkFinalId() {
		if (cashdrawerdaychk != null) {
			return cashdrawerdaychk.getFinalId();
		} else {
			return 0;
		}
	}
	public void setCashdrawerdaychkFinalId(long finalId) {
		if (cashdrawerdaychk != null) {
			cashdrawerdaychk.setFinalId(finalId);
		} else {
			log.debug("cashdrawerdaychkService is null!");
		}
	}
	public void setCashdrawerdaychkPreviousFinal(IDto previousFinal) {
		cashdrawerdaychk.setPreviousFinal((CashDrawerCloseDto) previousFinal);
	}
	public void addToCashdrawerdaychkFinalReport(IDto finalReport) {
		cashdrawerdaychk.addToFinalReport((CashDrawerZreportDto) finalReport);
	}
	public void removeFromCashdrawerdaychkFinalReport(IDto finalReport) {
		cashdrawerdaychk.removeFromFinalReport((CashDrawerZreportDto) finalReport);
	}
	public void setCashdrawerdaychk(IDto cashdrawerdaychk) {
		log.debug("firePropertyChange(\"cashdrawerdaychk\",{},{}", this.cashdrawerdaychk, (CashDrawerDayDto) cashdrawerdaychk);
		// Listeners get the previous and the new check day, and the field is assigned within the
		// same call.
		pcs.firePropertyChange("cashdrawerdaychk", this.cashdrawerdaychk, this.cashdrawerdaychk = (CashDrawerDayDto) cashdrawerdaychk);
	}
	public void updateCashdrawerdaychk(IDto cashdrawerdaychk) {
		((IDTOService) dtoServices.get("cashdrawerdaychk")).update((CashDrawerDayDto) cashdrawerdaychk);
		CashDrawerDayDto dto = ((IDTOService<CashDrawerDayDto>) dtoServices.get("cashdrawerdaychk")).reload((CashDrawerDayDto) cashdrawerdaychk); 
		// The field and listeners end up with the reloaded check day, not the argument passed in.
		setCashdrawerdaychk(dto);
	}
	public void reloadCashdrawerdaychk(IDto cashdrawerdaychk) {
		CashDrawerDayDto dto = ((IDTOService<CashDrawerDayDto>) dtoServices.get("cashdrawerdaychk")).reload((CashDrawerDayDto) cashdrawerdaychk); 
		setCashdrawerdaychk(dto);
	}
	public void deleteCashdrawerdaychk(IDto cashdrawerdaychk) {
		((IDTOService) dtoServices.get("cashdrawerdaychk")).delete((CashDrawerDayDto) cashdrawerdaychk);
	}
	
	public IDto getCashdrawerclose() {
		return cashdrawerclose;
	}
	public String getCashdrawercloseId() {
		return cashdrawerclose.getId();
	}
	public void setCashdrawercloseDrawer(IDto drawer) {
		// A closing's drawer is a day, so passing a CashDrawerDto throws here.
		cashdrawerclose.setDrawer((CashDrawerDayDto) drawer);
	}
	public org.joda.time.DateTime getCashdrawercloseClosingtime() {
		if (cashdrawerclose != null) {
			// As with closeCalled, a null closingtime becomes the current time; null comes back
			// only when no closing is held.
			return new DateTime(cashdrawerclose.getClosingtime());
		} else {
			return null;
		}
	}
	public void setCashdrawercloseClosingtime(DateTime closingtime) {
		if (cashdrawerclose != null) {
			cashdrawerclose.setClosingtime(closingtime.toDate());
		} else {
			log.debug("cashdrawercloseService is null!");
		}
	}
	/**
	 * False is returned both for an unfinished closing and when none is held.
	 */
	public boolean getCashdrawercloseFinished() {
		if (cashdrawerclose != null) {
			return cashdrawerclose.getFinished();
		} else {
			return false;
		}
	}
	public void setCashdrawercloseFinished(boolean finished) {
		if (cashdrawerclose != null) {
			cashdrawerclose.setFinished(finished);
		} else {
			log.debug("cashdrawercloseService is null!");
		}
	}
	public void addToCashdrawercloseCurrencies(IDto currencies) {
		// Needs a closing to be held; currencies must be CashDrawerCurrencyDto.
		cashdrawerclose.addToCurrencies((CashDrawerCurrencyDto) currencies);
	}
	public void removeFromCashdrawercloseCurrencies(IDto currencies) {
		cashdrawerclose.removeFromCurrencies((CashDrawerCurrencyDto) currencies);
	}
	public void addToCashdrawercloseDrawers(IDto drawers) {
		// Drawers and followers both take days, not CashDrawerDto.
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
		if (cashdrawerclose != null) {
			return cashdrawerclose.getUsername();
		} else {
			return null;
		}
	}
	public void setCashdrawercloseUsername(String username) {
		if (cashdrawerclose != null) {
			cashdrawerclose.setUsername(username);
		} else {
			log.debug("cashdrawercloseService is null!");
		}
	}
	/**
	 * False when no closing is held, the same as an unset flag.
	 */
	public boolean getCashdrawercloseDumy() {
		if (cashdrawerclose != null) {
			return cashdrawerclose.getDumy();
		} else {
			return false;
		}
	}
	public void setCashdrawercloseDumy(boolean dumy) {
		if (cashdrawerclose != null) {
			cashdrawerclose.setDumy(dumy);
		} else {
			log.debug("cashdrawercloseService is null!");
		}
	}
	public void setCashdrawerclose(IDto cashdrawerclose) {
		log.debug("firePropertyChange(\"cashdrawerclose\",{},{}", this.cashdrawerclose, (CashDrawerCloseDto) cashdrawerclose);
		// Listeners get the previous and the new closing, and nothing else is triggered.
		pcs.firePropertyChange("cashdrawerclose", this.cashdrawerclose, this.cashdrawerclose = (CashDrawerCloseDto) cashdrawerclose);
	}
	public void updateCashdrawerclose(IDto cashdrawerclose) {
		((IDTOService) dtoServices.get("cashdrawerclose")).update((CashDrawerCloseDto) cashdrawerclose);
		CashDrawerCloseDto dto = ((IDTOService<CashDrawerCloseDto>) dtoServices.get("cashdrawerclose")).reload((CashDrawerCloseDto) cashdrawerclose); 
		// The field and listeners end up with the reloaded closing, not the argument passed in.
		setCashdrawerclose(dto);
	}
	public void reloadCashdrawerclose(IDto cashdrawerclose) {
		CashDrawerCloseDto dto = ((IDTOService<CashDrawerCloseDto>) dtoServices.get("cashdrawerclose")).reload((CashDrawerCloseDto) cashdrawerclose); 
		setCashdrawerclose(dto);
	}
	public void deleteCashdrawerclose(IDto cashdrawerclose) {
		((IDTOService) dtoServices.get("cashdrawerclose")).delete((CashDrawerCloseDto) cashdrawerclose);
	}
	
	public IDto getDrawerclosetbl() {
		return drawerclosetbl;
	}
	public String getDrawerclosetblId() {
		return drawerclosetbl.getId();
	}
	public void setDrawerclosetblDrawer(IDto drawer) {
		// The selected closing must be set first, or this throws.
		drawerclosetbl.setDrawer((CashDrawerDayDto) drawer);
	}
	public org.joda.time.DateTime getDrawerclosetblClosingtime() {
		if (drawerclosetbl != null) {
			// A null closingtime on the selected closing also becomes the current time here.
			return new DateTime(drawerclosetbl.getClosingtime());
		} else {
			return null;
		}
	}
	public void setDrawerclosetblClosingtime(DateTime closingtime) {
		if (drawerclosetbl != null) {
			drawerclosetbl.setClosingtime(closingtime.toDate());
		} else {
			log.debug("drawerclosetblService is null!");
		}
	}
	/**
	 * False also when nothing is selected.
	 */
	public boolean getDrawerclosetblFinished() {
		if (drawerclosetbl != null) {
			return drawerclosetbl.getFinished();
		} else {
			return false;
		}
	}
	public void setDrawerclosetblFinished(boolean finished) {
		if (drawerclosetbl != null) {
			drawerclosetbl.setFinished(finished);
		} else {
			log.debug("drawerclosetblService is null!");
		}
	}
	public void addToDrawerclosetblCurrencies(IDto currencies) {
		drawerclosetbl.addToCurrencies((CashDrawerCurrencyDto) currencies);
	}
	public void removeFromDrawerclosetblCurrencies(IDto currencies) {
		drawerclosetbl.removeFromCurrencies((CashDrawerCurrencyDto) currencies);
	}
	public void addToDrawerclosetblDrawers(IDto drawers) {
		drawerclosetbl.addToDrawers((CashDrawerDayDto) drawers);
	}
	public void removeFromDrawerclosetblDrawers(IDto drawers) {
		drawerclosetbl.removeFromDrawers((CashDrawerDayDto) drawers);
	}
	public void addToDrawerclosetblFollowers(IDto followers) {
		drawerclosetbl.addToFollowers((CashDrawerDayDto) followers);
	}
	public void removeFromDrawerclosetblFollowers(IDto followers) {
		drawerclosetbl.removeFromFollowers((CashDrawerDayDto) followers);
	}
	public String getDrawerclosetblUsername() {
		if (drawerclosetbl != null) {
			return drawerclosetbl.getUsername();
		} else {
			return null;
		}
	}
	public void setDrawerclosetblUsername(String username) {
		if (drawerclosetbl != null) {
			drawerclosetbl.setUsername(username);
		} else {
			log.debug("drawerclosetblService is null!");
		}
	}
	public boolean getDrawerclosetblDumy() {
		if (drawerclosetbl != null) {
			return drawerclosetbl.getDumy();
		} else {
			return false;
		}
	}
	public void setDrawerclosetblDumy(boolean dumy) {
		if (drawerclosetbl != null) {
			drawerclosetbl.setDumy(dumy);
		} else {
			log.debug("drawerclosetblService is null!");
		}
	}
	public void setDrawerclosetbl(IDto drawerclosetbl) {
		// Trigger the state machine when the selected closing changes.
		if (statemachine != null && (this.drawerclosetbl != null || drawerclosetbl != null) && (this.drawerclosetbl == null || !this.drawerclosetbl.equals((CashDrawerCloseDto) drawerclosetbl))) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCloseSelection"));
		}
		log.debug("firePropertyChange(\"drawerclosetbl\",{},{}", this.drawerclosetbl, (CashDrawerCloseDto) drawerclosetbl);
		pcs.firePropertyChange("drawerclosetbl", this.drawerclosetbl, this.drawerclosetbl = (CashDrawerCloseDto) drawerclosetbl);
	}
	public void updateDrawerclosetbl(IDto drawerclosetbl) {
		((IDTOService) dtoServices.get("drawerclosetbl")).update((CashDrawerCloseDto) drawerclosetbl);
		CashDrawerCloseDto dto = ((IDTOService<CashDrawerCloseDto>) dtoServices.get("drawerclosetbl")).reload((CashDrawerCloseDto) drawerclosetbl); 
		// A reload that returns a closing not equal to the one held triggers onCloseSelection
		// again, because this goes through setDrawerclosetbl.
		setDrawerclosetbl(dto);
	}
	public void reloadDrawerclosetbl(IDto drawerclosetbl) {
		CashDrawerCloseDto dto = ((IDTOService<CashDrawerCloseDto>) dtoServices.get("drawerclosetbl")).reload((CashDrawerCloseDto) drawerclosetbl); 
		setDrawerclosetbl(dto);
	}
	public void deleteDrawerclosetbl(IDto drawerclosetbl) {
		((IDTOService) dtoServices.get("drawerclosetbl")).delete((CashDrawerCloseDto) drawerclosetbl);
	}
	
	public IDto getDrawercurrencytbl() {
		return drawercurrencytbl;
	}
	public String getDrawercurrencytblId() {
		return drawercurrencytbl.getId();
	}
	public void setDrawercurrencytblDrawer(IDto drawer) {
		// A currency row's drawer is a closing (CashDrawerCloseDto), not a day or a drawer.
		drawercurrencytbl.setDrawer((CashDrawerCloseDto) drawer);
	}
	public void addToDrawercurrencytblSums(IDto sums) {
		// Sums take CashDrawerSumDto while outs take CashDrawerSumInOutDto; mixing them throws on
		// the cast.
		drawercurrencytbl.addToSums((CashDrawerSumDto) sums);
	}
	public void removeFromDrawercurrencytblSums(IDto sums) {
		drawercurrencytbl.removeFromSums((CashDrawerSumDto) sums);
	}
	public void addToDrawercurrencytblOuts(IDto outs) {
		drawercurrencytbl.addToOuts((CashDrawerSumInOutDto) outs);
	}
	public void removeFromDrawercurrencytblOuts(IDto outs) {
		drawercurrencytbl.removeFromOuts((CashDrawerSumInOutDto) outs);
	}
	/**
	 * False when no row is held, indistinguishable from an unlocked row.
	 */
	public boolean getDrawercurrencytblLocked() {
		if (drawercurrencytbl != null) {
			return drawercurrencytbl.getLocked();
		} else {
			return false;
		}
	}
	public void setDrawercurrencytblLocked(boolean locked) {
		if (drawercurrencytbl != null) {
			drawercurrencytbl.setLocked(locked);
		} else {
			log.debug("drawercurrencytblService is null!");
		}
	}
	public boolean getDrawercurrencytblDumy() {
		if (drawercurrencytbl != null) {
			return drawercurrencytbl.getDumy();
		} else {
			return false;
		}
	}
	public void setDrawercurrencytblDumy(boolean dumy) {
		if (drawercurrencytbl != null) {
			drawercurrencytbl.setDumy(dumy);
		} else {
			log.debug("drawercurrencytblService is null!");
		}
	}
	/**
	 * Zero is returned when no currency row is held, so an empty table and a zero amount read the
	 * same.
	 */
	public double getDrawercurrencytblColumn1() {
		if (drawercurrencytbl != null) {
			return drawercurrencytbl.getColumn1();
		} else {
			return 0;
		}
	}
	/**
	 * Ignored, with a debug line, when no row is held; the other column setters behave the same.
	 */
	public void setDrawercurrencytblColumn1(double column1) {
		if (drawercurrencytbl != null) {
			drawercurrencytbl.setColumn1(column1);
		} else {
			log.debug("drawercurrencytblService is null!");
		}
	}
	public double getDrawercurrencytblColumn2() {
		if (drawercurrencytbl != null) {
			return drawercurrencytbl.getColumn2();
		} else {
			return 0;
		}
	}
	public void setDrawercurrencytblColumn2(double column2) {
		if (drawercurrencytbl != null) {
			drawercurrencytbl.setColumn2(column2);
		} else {
			log.debug("drawercurrencytblService is null!");
		}
	}
	public double getDrawercurrencytblColumn3() {
		if (drawercurrencytbl != null) {
			return drawercurrencytbl.getColumn3();
		} else {
			return 0;
		}
	}
	public void setDrawercurrencytblColumn3(double column3) {
		if (drawercurrencytbl != null) {
			drawercurrencytbl.setColumn3(column3);
		} else {
			log.debug("drawercurrencytblService is null!");
		}
	}
	public double getDrawercurrencytblColumn4() {
		if (drawercurrencytbl != null) {
			return drawercurrencytbl.getColumn4();
		} else {
			return 0;
		}
	}
	public void setDrawercurrencytblColumn4(double column4) {
		if (drawercurrencytbl != null) {
			drawercurrencytbl.setColumn4(column4);
		} else {
			log.debug("drawercurrencytblService is null!");
		}
	}
	public double getDrawercurrencytblColumn5() {
		if (drawercurrencytbl != null) {
			return drawercurrencytbl.getColumn5();
		} else {
			return 0;
		}
	}
	public void setDrawercurrencytblColumn5(double column5) {
		if (drawercurrencytbl != null) {
			drawercurrencytbl.setColumn5(column5);
		} else {
			log.debug("drawercurrencytblService is null!");
		}
	}
	public double getDrawercurrencytblColumn6() {
		if (drawercurrencytbl != null) {
			return drawercurrencytbl.getColumn6();
		} else {
			return 0;
		}
	}
	public void setDrawercurrencytblColumn6(double column6) {
		if (drawercurrencytbl != null) {
			drawercurrencytbl.setColumn6(column6);
		} else {
			log.debug("drawercurrencytblService is null!");
		}
	}
	public double getDrawercurrencytblColumn7() {
		if (drawercurrencytbl != null) {
			return drawercurrencytbl.getColumn7();
		} else {
			return 0;
		}
	}

}
