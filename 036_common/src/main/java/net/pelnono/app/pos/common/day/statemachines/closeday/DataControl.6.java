package net.pelnono.app.pos.common.day.statemachines.closeday;
import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the DTOs selected by the close-day state machine and exposes their fields as flat
 * properties. Null-guarded getters return 0.0, 0, false or null while no DTO is set, and
 * null-guarded setters then only log and change nothing.
 */
@SuppressWarnings("serial")
public class DataControl extends AbstractDataProvider {

	// Logger
	private Logger log = LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.common.day.statemachines.closeday.DataControl");

	/**
	 * The three currency fields share one type but are independent selections. Only
	 * drawercurrencytbl raises a state machine event when it changes.
	 */
	private CashDrawerCurrencyDto drawercurrencytbl;
	private CashDrawerCurrencyDto closecurrency;
	private CashDrawerCurrencyDto drawercurrency;
	private CashDrawerSumDto drawersumtbl;
	private CashDrawerSumDto drawersumsel;

	public void setDrawercurrencytblColumn7(double column7) {
		if (drawercurrencytbl != null) {
			drawercurrencytbl.setColumn7(column7);
		} else
			log.debug("drawercurrencytblService is null!");
	}

	public double getDrawercurrencytblColumn8() {
		if (drawercurrencytbl != null) {
			return drawercurrencytbl.getColumn8();
		} else
			return 0.0;
	}

	public void setDrawercurrencytblColumn8(double column8) {
		if (drawercurrencytbl != null) {
			drawercurrencytbl.setColumn8(column8);
		} else
			log.debug("drawercurrencytblService is null!");
	}

	public double getDrawercurrencytblColumn9() {
		if (drawercurrencytbl != null) {
			return drawercurrencytbl.getColumn9();
		} else
			return 0.0;
	}

	public void setDrawercurrencytblColumn9(double column9) {
		if (drawercurrencytbl != null) {
			drawercurrencytbl.setColumn9(column9);
		} else
			log.debug("drawercurrencytblService is null!");
	}

	/**
	 * Replaces the selected currency row and fires onCurrencySelection only when the selection
	 * really changes: the event is skipped when both the old and new values are null, or when the
	 * held row equals the new one. Equality uses the DTO's equals, so a reloaded copy that
	 * compares equal fires no event.
	 */
	public void setDrawercurrencytbl(IDto drawercurrencytbl) {
		// a changed selection triggers the currency selection event
		if (statemachine != null && (this.drawercurrencytbl != null || drawercurrencytbl != null)
				&& (this.drawercurrencytbl == null || !this.drawercurrencytbl.equals(drawercurrencytbl))) {
			// The event is raised before the field is replaced, so anything it reads synchronously
			// through this provider still sees the previous row.
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCurrencySelection"));
		}
		log.debug("firePropertyChange(\"drawercurrencytbl\",{},{}",
				this.drawercurrencytbl, (CashDrawerCurrencyDto) drawercurrencytbl);
		// Arguments are evaluated left to right, so the old value is read before the assignment
		// inside the call overwrites the field. Keep this order if the call is split up.
		pcs.firePropertyChange("drawercurrencytbl",this.drawercurrencytbl, 
				this.drawercurrencytbl = (CashDrawerCurrencyDto) drawercurrencytbl);
	}

	/**
	 * Writes the row through the service registered under "drawercurrencytbl", then reloads it and
	 * selects the reloaded copy, so the held row reflects the stored state. The service must be
	 * registered under exactly this key, or the call fails with a NullPointerException. Selecting
	 * the reloaded copy can itself fire onCurrencySelection if it does not equal the row held
	 * before.
	 */
	public void updateDrawercurrencytbl(IDto drawercurrencytbl) {
		((IDTOService)dtoServices.get("drawercurrencytbl")).update((CashDrawerCurrencyDto) drawercurrencytbl);
		CashDrawerCurrencyDto dto = (CashDrawerCurrencyDto)((IDTOService)dtoServices.get("drawercurrencytbl")).reload((CashDrawerCurrencyDto)drawercurrencytbl);
		setDrawercurrencytbl(dto);
	}
	public void reloadDrawercurrencytbl(IDto drawercurrencytbl) {
		CashDrawerCurrencyDto dto = (CashDrawerCurrencyDto)((IDTOService)dtoServices.get("drawercurrencytbl")).reload((CashDrawerCurrencyDto)drawercurrencytbl);
		setDrawercurrencytbl(dto);
	}
	/**
	 * Deleting does not clear the held selection. The field keeps pointing at the deleted row
	 * until it is set again.
	 */
	public void deleteDrawercurrencytbl(IDto drawercurrencytbl) {
		((IDTOService)dtoServices.get("drawercurrencytbl")).delete((CashDrawerCurrencyDto) drawercurrencytbl);
	}

	/**
	 * The id and relation accessors below have no null guard. closecurrency must be set before
	 * they are called, or they throw a NullPointerException.
	 */
	public IDto getClosecurrency() {return closecurrency; }

	public String getClosecurrencyId() {	
		return closecurrency.getId();
	}

	/**
	 * The drawer of a currency row must be a CashDrawerCloseDto. Any other IDto fails the cast
	 * with a ClassCastException.
	 */
	public void setClosecurrencyDrawer(IDto drawer)	{ closecurrency.setDrawer((CashDrawerCloseDto)drawer); }

	public void addToClosecurrencySums(IDto sums) { closecurrency.addToSums((CashDrawerSumDto)sums); }
	
	public void removeFromClosecurrencySums(IDto sums) { closecurrency.removeFromSums((CashDrawerSumDto)sums); }
	
	public void addToClosecurrencyOuts(IDto outs) { closecurrency.addToOuts((CashDrawerSumInOutDto)outs); }
	
	public void removeFromClosecurrencyOuts(IDto outs) { closecurrency.removeFromOuts((CashDrawerSumInOutDto)outs); }
	
	/**
	 * Returns false while no row is held, so the result cannot tell "unlocked" apart from "nothing
	 * selected".
	 */
	public boolean getClosecurrencyLocked() {
		if (closecurrency != null) {
			return closecurrency.getLocked();
		} else
			return Boolean.FALSE;
	}

	public void setClosecurrencyLocked(boolean locked) {
		if (closecurrency != null) {
			closecurrency.setLocked(locked);
		} else
			log.debug("closecurrencyService is null!");
	}

	public boolean getClosecurrencyDumy() {
		if (closecurrency != null) {
			return closecurrency.getDumy();
		} else
			return Boolean.FALSE;
	}

	public void setClosecurrencyDumy(boolean dumy) {
		if (closecurrency != null) {
			closecurrency.setDumy(dumy);
		} else
			log.debug("closecurrencyService is null!");
	}

	public double getClosecurrencyColumn1() {
		if (closecurrency != null) {
			return closecurrency.getColumn1();
		} else
			return 0.0;
	}

	public void setClosecurrencyColumn1(double column1) {
		if (closecurrency != null) {
			closecurrency.setColumn1(column1);
		} else
			log.debug("closecurrencyService is null!");
	}

	public double getClosecurrencyColumn2() {
		if (closecurrency != null) {
			return closecurrency.getColumn2();
		} else
			return 0.0;
	}

	public void setClosecurrencyColumn2(double column2) {
		if (closecurrency != null) {
			closecurrency.setColumn2(column2);
		} else
			log.debug("closecurrencyService is null!");
	}

	public double getClosecurrencyColumn3() {
		if (closecurrency != null) {
			return closecurrency.getColumn3();
		} else
			return 0.0;
	}

	public void setClosecurrencyColumn3(double column3) {
		if (closecurrency != null) {
			closecurrency.setColumn3(column3);
		} else
			log.debug("closecurrencyService is null!");
	}

	public double getClosecurrencyColumn4() {
		if (closecurrency != null) {
			return closecurrency.getColumn4();
		} else
			return 0.0;
	}

	public void setClosecurrencyColumn4(double column4) {
		if (closecurrency != null) {
			closecurrency.setColumn4(column4);
		} else
			log.debug("closecurrencyService is null!");
	}

	public double getClosecurrencyColumn5() {
		if (closecurrency != null) {
			return closecurrency.getColumn5();
		} else
			return 0.0;
	}

	public void setClosecurrencyColumn5(double column5) {
		if (closecurrency != null) {
			closecurrency.setColumn5(column5);
		} else
			log.debug("closecurrencyService is null!");
	}

	public double getClosecurrencyColumn6() {
		if (closecurrency != null) {
			return closecurrency.getColumn6();
		} else
			return 0.0;
	}

	public void setClosecurrencyColumn6(double column6) {
		if (closecurrency != null) {
			closecurrency.setColumn6(column6);
		} else
			log.debug("closecurrencyService is null!");
	}

	public double getClosecurrencyColumn7() {
		if (closecurrency != null) {
			return closecurrency.getColumn7();
		} else
			return 0.0;
	}

	public void setClosecurrencyColumn7(double column7) {
		if (closecurrency != null) {
			closecurrency.setColumn7(column7);
		} else
			log.debug("closecurrencyService is null!");
	}

	public double getClosecurrencyColumn8() {
		if (closecurrency != null) {
			return closecurrency.getColumn8();
		} else
			return 0.0;
	}

	public void setClosecurrencyColumn8(double column8) {
		if (closecurrency != null) {
			closecurrency.setColumn8(column8);
		} else
			log.debug("closecurrencyService is null!");
	}

	public double getClosecurrencyColumn9() {
		if (closecurrency != null) {
			return closecurrency.getColumn9();
		} else
			return 0.0;
	}

	public void setClosecurrencyColumn9(double column9) {
		if (closecurrency != null) {
			closecurrency.setColumn9(column9);
		} else
			log.debug("closecurrencyService is null!");
	}

	/**
	 * Unlike setDrawercurrencytbl, this only fires the property change and never raises a state
	 * machine event.
	 */
	public void setClosecurrency(IDto closecurrency) {
		log.debug("firePropertyChange(\"closecurrency\",{},{}",this.closecurrency, (CashDrawerCurrencyDto) closecurrency);
		pcs.firePropertyChange("closecurrency",this.closecurrency,
				this.closecurrency = (CashDrawerCurrencyDto) closecurrency);
	}

	/**
	 * Stores, reloads and re-selects through the service registered under "closecurrency". That
	 * key must be registered in dtoServices.
	 */
	public void updateClosecurrency(IDto closecurrency) {
		((IDTOService)dtoServices.get("closecurrency")).update((CashDrawerCurrencyDto) closecurrency);
		CashDrawerCurrencyDto dto = (CashDrawerCurrencyDto)((IDTOService)dtoServices.get("closecurrency")).reload((CashDrawerCurrencyDto)closecurrency);
		setClosecurrency(dto);
	}
	public void reloadClosecurrency(IDto closecurrency) {
		CashDrawerCurrencyDto dto = (CashDrawerCurrencyDto)((IDTOService)dtoServices.get("closecurrency")).reload((CashDrawerCurrencyDto)closecurrency);
		setClosecurrency(dto);
	}
	/**
	 * The held closecurrency stays set after the delete.
	 */
	public void deleteClosecurrency(IDto closecurrency) {
		((IDTOService)dtoServices.get("closecurrency")).delete((CashDrawerCurrencyDto) closecurrency);
	}

	public IDto getDrawercurrency() {return drawercurrency; }

	/**
	 * Precondition: drawercurrency is set. There is no null guard here or on the relation methods
	 * below.
	 */
	public String getDrawercurrencyId() {	
		return drawercurrency.getId();
	}

	public void setDrawercurrencyDrawer(IDto drawer)	{ drawercurrency.setDrawer((CashDrawerCloseDto)drawer); }

	public void addToDrawercurrencySums(IDto sums) { drawercurrency.addToSums((CashDrawerSumDto)sums); }
	
	public void removeFromDrawercurrencySums(IDto sums) { drawercurrency.removeFromSums((CashDrawerSumDto)sums); }
	
	public void addToDrawercurrencyOuts(IDto outs) { drawercurrency.addToOuts((CashDrawerSumInOutDto)outs); }
	
	public void removeFromDrawercurrencyOuts(IDto outs) { drawercurrency.removeFromOuts((CashDrawerSumInOutDto)outs); }
	
	public boolean getDrawercurrencyLocked() {
		if (drawercurrency != null) {
			return drawercurrency.getLocked();
		} else
			return Boolean.FALSE;
	}

	public void setDrawercurrencyLocked(boolean locked) {
		if (drawercurrency != null) {
			drawercurrency.setLocked(locked);
		} else
			log.debug("drawercurrencyService is null!");
	}

	public boolean getDrawercurrencyDumy() {
		if (drawercurrency != null) {
			return drawercurrency.getDumy();
		} else
			return Boolean.FALSE;
	}

	public void setDrawercurrencyDumy(boolean dumy) {
		if (drawercurrency != null) {
			drawercurrency.setDumy(dumy);
		} else
			log.debug("drawercurrencyService is null!");
	}

	public double getDrawercurrencyColumn1() {
		if (drawercurrency != null) {
			return drawercurrency.getColumn1();
		} else
			return 0.0;
	}

	public void setDrawercurrencyColumn1(double column1) {
		if (drawercurrency != null) {
			drawercurrency.setColumn1(column1);
		} else
			log.debug("drawercurrencyService is null!");
	}

	public double getDrawercurrencyColumn2() {
		if (drawercurrency != null) {
			return drawercurrency.getColumn2();
		} else
			return 0.0;
	}

	public void setDrawercurrencyColumn2(double column2) {
		if (drawercurrency != null) {
			drawercurrency.setColumn2(column2);
		} else
			log.debug("drawercurrencyService is null!");
	}

	public double getDrawercurrencyColumn3() {
		if (drawercurrency != null) {
			return drawercurrency.getColumn3();
		} else
			return 0.0;
	}

	public void setDrawercurrencyColumn3(double column3) {
		if (drawercurrency != null) {
			drawercurrency.setColumn3(column3);
		} else
			log.debug("drawercurrencyService is null!");
	}

	public double getDrawercurrencyColumn4() {
		if (drawercurrency != null) {
			return drawercurrency.getColumn4();
		} else
			return 0.0;
	}

	public void setDrawercurrencyColumn4(double column4) {
		if (drawercurrency != null) {
			drawercurrency.setColumn4(column4);
		} else
			log.debug("drawercurrencyService is null!");
	}

	public double getDrawercurrencyColumn5() {
		if (drawercurrency != null) {
			return drawercurrency.getColumn5();
		} else
			return 0.0;
	}

	public void setDrawercurrencyColumn5(double column5) {
		if (drawercurrency != null) {
			drawercurrency.setColumn5(column5);
		} else
			log.debug("drawercurrencyService is null!");
	}

	public double getDrawercurrencyColumn6() {
		if (drawercurrency != null) {
			return drawercurrency.getColumn6();
		} else
			return 0.0;
	}

	public void setDrawercurrencyColumn6(double column6) {
		if (drawercurrency != null) {
			drawercurrency.setColumn6(column6);
		} else
			log.debug("drawercurrencyService is null!");
	}

	public double getDrawercurrencyColumn7() {
		if (drawercurrency != null) {
			return drawercurrency.getColumn7();
		} else
			return 0.0;
	}

	public void setDrawercurrencyColumn7(double column7) {
		if (drawercurrency != null) {
			drawercurrency.setColumn7(column7);
		} else
			log.debug("drawercurrencyService is null!");
	}

	public double getDrawercurrencyColumn8() {
		if (drawercurrency != null) {
			return drawercurrency.getColumn8();
		} else
			return 0.0;
	}

	public void setDrawercurrencyColumn8(double column8) {
		if (drawercurrency != null) {
			drawercurrency.setColumn8(column8);
		} else
			log.debug("drawercurrencyService is null!");
	}

	public double getDrawercurrencyColumn9() {
		if (drawercurrency != null) {
			return drawercurrency.getColumn9();
		} else
			return 0.0;
	}

	public void setDrawercurrencyColumn9(double column9) {
		if (drawercurrency != null) {
			drawercurrency.setColumn9(column9);
		} else
			log.debug("drawercurrencyService is null!");
	}

	/**
	 * Fires only a property change. The old value is captured before the assignment in the
	 * argument list.
	 */
	public void setDrawercurrency(IDto drawercurrency) {
		log.debug("firePropertyChange(\"drawercurrency\",{},{}",this.drawercurrency, (CashDrawerCurrencyDto) drawercurrency);
		pcs.firePropertyChange("drawercurrency",this.drawercurrency,
				this.drawercurrency = (CashDrawerCurrencyDto) drawercurrency);
	}

	/**
	 * Stores, reloads and re-selects through the service registered under "drawercurrency".
	 */
	public void updateDrawercurrency(IDto drawercurrency) {
		((IDTOService)dtoServices.get("drawercurrency")).update((CashDrawerCurrencyDto) drawercurrency);
		CashDrawerCurrencyDto dto = (CashDrawerCurrencyDto)((IDTOService)dtoServices.get("drawercurrency")).reload((CashDrawerCurrencyDto)drawercurrency);
		setDrawercurrency(dto);
	}
	public void reloadDrawercurrency(IDto drawercurrency) {
		CashDrawerCurrencyDto dto = (CashDrawerCurrencyDto)((IDTOService)dtoServices.get("drawercurrency")).reload((CashDrawerCurrencyDto)drawercurrency);
		setDrawercurrency(dto);
	}
	public void deleteDrawercurrency(IDto drawercurrency) {
		((IDTOService)dtoServices.get("drawercurrency")).delete((CashDrawerCurrencyDto) drawercurrency);
	}

	public IDto getDrawersumtbl() {
		return drawersumtbl;
	}

	/**
	 * Precondition: drawersumtbl is set. There is no null guard.
	 */
	public String getDrawersumtblId() {
		return drawersumtbl.getId();
	}

	/**
	 * The drawer of a sum row is a CashDrawerCurrencyDto, not the CashDrawerCloseDto used by
	 * currency rows. The cast fails for any other type.
	 */
	public void setDrawersumtblDrawer(IDto drawer) {
		drawersumtbl.setDrawer((CashDrawerCurrencyDto)drawer);
	}

	public String getDrawersumtblName() {
		if (drawersumtbl != null) {
			return drawersumtbl.getName();
		} else
			return null;
	}

	public void setDrawersumtblName(String name) {
		if (drawersumtbl != null) {
			drawersumtbl.setName(name);
		} else
			log.debug("drawersumtblService is null!");
	}

	/**
	 * Returns 0 while no sum row is held, which is indistinguishable from a real ordering of 0.
	 */
	public int getDrawersumtblOrdering() {
		if (drawersumtbl != null) {
			return drawersumtbl.getOrdering();
		} else
			return 0;
	}

	public void setDrawersumtblOrdering(int ordering) {
		if (drawersumtbl != null) {
			drawersumtbl.setOrdering(ordering);
		} else
			log.debug("drawersumtblService is null!");
	}

	/**
	 * Returns 0.0 while no sum row is held, so an empty selection reads as a zero amount.
	 */
	public Double getDrawersumtblAmount() {
		if (drawersumtbl != null) {
			return drawersumtbl.getAmount();
		} else
			return 0.0;
	}

	/**
	 * The boxed Double is passed through unchanged, so a null amount reaches the DTO.
	 */
	public void setDrawersumtblAmount(Double amount) {
		if (drawersumtbl != null) {
			drawersumtbl.setAmount(amount);
		} else
			log.debug("drawersumtblService is null!");
	}

	/**
	 * No null guard, so drawersumtbl must be set before payments are added or removed.
	 */
	public void addToDrawersumtblPayments(IDto payments)	{
		drawersumtbl.addToPayments((CashPaymentDto)payments);
	}
	
	public void removeFromDrawersumtblPayments(IDto payments)	{
		drawersumtbl.removeFromPayments((CashPaymentDto)payments);
	}
	
	public boolean getDrawersumtblLocked() {
		if (drawersumtbl != null) {
			return drawersumtbl.getLocked();
		} else
			return Boolean.FALSE;
	}

	public void setDrawersumtblLocked(boolean locked) {
		if (drawersumtbl != null) {
			drawersumtbl.setLocked(locked);
		} else
			log.debug("drawersumtblService is null!");
	}

	
	/**
	 * The difference is stored as a CashPaymentDto. No null guard applies, so drawersumtbl must be
	 * set.
	 */
	public void setDrawersumtblDifference(IDto difference)	{
		drawersumtbl.setDifference((CashPaymentDto)difference);
	}

	/**
	 * Assigns the field inside the property change call after the old value has been read. No
	 * state machine event is raised.
	 */
	public void setDrawersumtbl(IDto drawersumtbl) {
		log.debug("firePropertyChange(\"drawersumtbl\",{},{}",
				this.drawersumtbl, (CashDrawerSumDto) drawersumtbl);
		pcs.firePropertyChange("drawersumtbl",this.drawersumtbl, 
				this.drawersumtbl = (CashDrawerSumDto) drawersumtbl);
	}

	/**
	 * Stores, reloads and re-selects through the service registered under "drawersumtbl".
	 */
	public void updateDrawersumtbl(IDto drawersumtbl) {
		((IDTOService)dtoServices.get("drawersumtbl")).update((CashDrawerSumDto) drawersumtbl);
		CashDrawerSumDto dto = (CashDrawerSumDto)((IDTOService)dtoServices.get("drawersumtbl")).reload((CashDrawerSumDto)drawersumtbl);
		setDrawersumtbl(dto);
	}
	public void reloadDrawersumtbl(IDto drawersumtbl) {
		CashDrawerSumDto dto = (CashDrawerSumDto)((IDTOService)dtoServices.get("drawersumtbl")).reload((CashDrawerSumDto)drawersumtbl);
		setDrawersumtbl(dto);
	}
	/**
	 * The held drawersumtbl stays set after the delete.
	 */
	public void deleteDrawersumtbl(IDto drawersumtbl) {
		((IDTOService)dtoServices.get("drawersumtbl")).delete((CashDrawerSumDto) drawersumtbl);
	}

	public IDto getDrawersumsel() {
		return drawersumsel;
	}

	/**
	 * Precondition: drawersumsel is set. The id, drawer and payment methods of this selection have
	 * no null guard.
	 */
	public String getDrawersumselId() {
		return drawersumsel.getId();
	}

	/**
	 * Expects a CashDrawerCurrencyDto, as for drawersumtbl.
	 */
	public void setDrawersumselDrawer(IDto drawer) {
		drawersumsel.setDrawer((CashDrawerCurrencyDto)drawer);
	}

	public String getDrawersumselName() {
		if (drawersumsel != null) {
			return drawersumsel.getName();
		} else
			return null;
	}

	public void setDrawersumselName(String name) {
		if (drawersumsel != null) {
			drawersumsel.setName(name);
		} else
			log.debug("drawersumselService is null!");
	}

	public int getDrawersumselOrdering() {
		if (drawersumsel != null) {
			return drawersumsel.getOrdering();
		} else
			return 0;
	}

	public void setDrawersumselOrdering(int ordering) {
		if (drawersumsel != null) {
			drawersumsel.setOrdering(ordering);
		} else
			log.debug("drawersumselService is null!");
	}

	/**
	 * Falls back to 0.0 while nothing is selected, like getDrawersumtblAmount.
	 */
	public Double getDrawersumselAmount() {
		if (drawersumsel != null) {
			return drawersumsel.getAmount();
		} else
			return 0.0;
	}

	public void setDrawersumselAmount(Double amount) {
		if (drawersumsel != null) {
			drawersumsel.setAmount(amount);
		} else
			log.debug("drawersumselService is null!");
	}

	public void addToDrawersumselPayments(IDto payments)	{
		drawersumsel.addToPayments((CashPaymentDto)payments);
	}
	
	public void removeFromDrawersumselPayments(IDto payments)	{
		drawersumsel.removeFromPayments((CashPaymentDto)payments);
	}
	
	public boolean getDrawersumselLocked() {
		if (drawersumsel != null) {
			return drawersumsel.getLocked();
		} else
			return Boolean.FALSE;
	}

	public void setDrawersumselLocked(boolean locked) {
		if (drawersumsel != null) {
			drawersumsel.setLocked(locked);
		} else
			log.debug("drawersumselService is null!");
	}

}
