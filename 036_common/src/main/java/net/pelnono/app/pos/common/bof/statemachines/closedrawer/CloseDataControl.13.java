package net.pelnono.app.pos.common.bof.statemachines.closedrawer;

import net.pelnono.app.pos.common.dtos.CashDrawerBillInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCoinInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCreportDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerZreportDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.DrawerCurrencyColumnDto;
import net.pelnono.app.pos.common.dtos.DrawerCurrencyColumnsDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.ReasonSelectionDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds one current DTO per slot used by the close-drawer state machine. Every set* that replaces
 * a whole DTO notifies listeners through pcs. The service-backed operations look up their service
 * in dtoServices by the slot name.
 */
public class CloseDataControl extends AbstractDataProvider {

	/**
	 * The "datacontrol." prefix puts all data-provider debug output under one logger category.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.bof.statemachines.closedrawer.CloseDataControl");

	private CashDrawerZreportDto rep;

	/**
	 * Field accessors like this one are null-guarded. With no DTO held, a setter only logs at
	 * debug level and a getter returns 0, null or false.
	 */
	public void setRepRowtype(int rowtype) {
		if (rep != null) {
			rep.setRowtype(rowtype);
		} else {
			log.debug("repService is null!");
		}
	}

	/**
	 * 0 is returned both when no rep is held and when the content really is 0. Callers cannot tell
	 * the two apart.
	 */
	public int getRepContent() {
		if (rep != null) {
			return rep.getContent();
		}
		return 0;
	}

	public void setRepContent(int content) {
		if (rep != null) {
			rep.setContent(content);
		} else {
			log.debug("repService is null!");
		}
	}

	/**
	 * Unlike the guarded accessors, this requires rep to be set and throws NullPointerException
	 * otherwise.
	 */
	public void setRepCurrency(IDto currency) {
		rep.setCurrency((CurrencyDto) currency);
	}

	public void setRep(IDto rep) {
		log.debug("firePropertyChange(\"rep\",{},{}", this.rep, (CashDrawerZreportDto) rep);
		// The arguments are evaluated left to right, so the old value is read before the field is
		// assigned. PropertyChangeSupport sends nothing when old and new are equal and non-null,
		// but the field is assigned either way.
		pcs.firePropertyChange("rep", this.rep, this.rep = (CashDrawerZreportDto) rep);
	}

	/**
	 * Update, then reload, then set: the held DTO and the listeners end up with the stored state
	 * rather than the unsaved input. The "rep" key must match the name the service was registered
	 * under, or the lookup gives null.
	 */
	public void updateRep(IDto rep) {
		((IDTOService) dtoServices.get("rep")).update((CashDrawerZreportDto) rep);
		CashDrawerZreportDto dto = (CashDrawerZreportDto) ((IDTOService) dtoServices.get("rep")).reload((CashDrawerZreportDto) rep);
		setRep(dto);
	}

	public void reloadRep(IDto rep) {
		CashDrawerZreportDto dto = (CashDrawerZreportDto) ((IDTOService) dtoServices.get("rep")).reload((CashDrawerZreportDto) rep);
		setRep(dto);
	}

	/**
	 * This removes only the stored record. The held field keeps its reference and no property
	 * change is fired.
	 */
	public void deleteRep(IDto rep) {
		((IDTOService) dtoServices.get("rep")).delete((CashDrawerZreportDto) rep);
	}

	private CashDrawerCreportDto crep;

	public IDto getCrep() {
		return crep;
	}

	/**
	 * Needs crep to be set. There is no null guard here.
	 */
	public String getCrepId() {
		return crep.getId();
	}

	/**
	 * Relation setters like this one have no null guard and need crep to be set.
	 */
	public void setCrepDrawer(IDto drawer) {
		crep.setDrawer((CashDrawerCloseDto) drawer);
	}

	public int getCrepNum() {
		if (crep != null) {
			return crep.getNum();
		}
		return 0;
	}

	public void setCrepNum(int num) {
		if (crep != null) {
			crep.setNum(num);
		} else {
			log.debug("crepService is null!");
		}
	}

	/**
	 * Returns null both when crep is missing and when the value itself is null.
	 */
	public String getCrepWat() {
		if (crep != null) {
			return crep.getWat();
		}
		return null;
	}

	public void setCrepWat(String wat) {
		if (crep != null) {
			crep.setWat(wat);
		} else {
			log.debug("crepService is null!");
		}
	}

	public String getCrepIndented() {
		if (crep != null) {
			return crep.getIndented();
		}
		return null;
	}

	public void setCrepIndented(String indented) {
		if (crep != null) {
			crep.setIndented(indented);
		} else {
			log.debug("crepService is null!");
		}
	}

	public String getCrepValu() {
		if (crep != null) {
			return crep.getValu();
		}
		return null;
	}

	public void setCrepValu(String valu) {
		if (crep != null) {
			crep.setValu(valu);
		} else {
			log.debug("crepService is null!");
		}
	}

	public String getCrepPsum() {
		if (crep != null) {
			return crep.getPsum();
		}
		return null;
	}

	public void setCrepPsum(String psum) {
		if (crep != null) {
			crep.setPsum(psum);
		} else {
			log.debug("crepService is null!");
		}
	}

	public int getCrepRowtype() {
		if (crep != null) {
			return crep.getRowtype();
		}
		return 0;
	}

	public void setCrepRowtype(int rowtype) {
		if (crep != null) {
			crep.setRowtype(rowtype);
		} else {
			log.debug("crepService is null!");
		}
	}

	public int getCrepContent() {
		if (crep != null) {
			return crep.getContent();
		}
		return 0;
	}

	public void setCrepContent(int content) {
		if (crep != null) {
			crep.setContent(content);
		} else {
			log.debug("crepService is null!");
		}
	}

	public void setCrepCurrency(IDto currency) {
		crep.setCurrency((CurrencyDto) currency);
	}

	public void setCrep(IDto crep) {
		log.debug("firePropertyChange(\"crep\",{},{}", this.crep, (CashDrawerCreportDto) crep);
		pcs.firePropertyChange("crep", this.crep, this.crep = (CashDrawerCreportDto) crep);
	}

	public void updateCrep(IDto crep) {
		((IDTOService) dtoServices.get("crep")).update((CashDrawerCreportDto) crep);
		CashDrawerCreportDto dto = (CashDrawerCreportDto) ((IDTOService) dtoServices.get("crep")).reload((CashDrawerCreportDto) crep);
		setCrep(dto);
	}

	public void reloadCrep(IDto crep) {
		CashDrawerCreportDto dto = (CashDrawerCreportDto) ((IDTOService) dtoServices.get("crep")).reload((CashDrawerCreportDto) crep);
		setCrep(dto);
	}

	public void deleteCrep(IDto crep) {
		((IDTOService) dtoServices.get("crep")).delete((CashDrawerCreportDto) crep);
	}

	private DrawerCurrencyColumnDto curcol;

	public IDto getCurcol() {
		return curcol;
	}

	public String getCurcolId() {
		return curcol.getId();
	}

	/**
	 * Returns 0 when no column is held, so a missing column sorts like one with ordering 0.
	 */
	public int getCurcolOrdering() {
		if (curcol != null) {
			return curcol.getOrdering();
		}
		return 0;
	}

	public void setCurcolOrdering(int ordering) {
		if (curcol != null) {
			curcol.setOrdering(ordering);
		} else {
			log.debug("curcolService is null!");
		}
	}

	public String getCurcolTitle() {
		if (curcol != null) {
			return curcol.getTitle();
		}
		return null;
	}

	public void setCurcolTitle(String title) {
		if (curcol != null) {
			curcol.setTitle(title);
		} else {
			log.debug("curcolService is null!");
		}
	}

	public String getCurcolDescription() {
		if (curcol != null) {
			return curcol.getDescription();
		}
		return null;
	}

	public void setCurcolDescription(String description) {
		if (curcol != null) {
			curcol.setDescription(description);
		} else {
			log.debug("curcolService is null!");
		}
	}

	/**
	 * Needs curcol to be set, like the other relation setters.
	 */
	public void setCurcolSethead(IDto sethead) {
		curcol.setSethead((DrawerCurrencyColumnsDto) sethead);
	}

	public void setCurcolStore(IDto store) {
		curcol.setStore((MstoreDto) store);
	}

	public void setCurcol(IDto curcol) {
		log.debug("firePropertyChange(\"curcol\",{},{}", this.curcol, (DrawerCurrencyColumnDto) curcol);
		pcs.firePropertyChange("curcol", this.curcol, this.curcol = (DrawerCurrencyColumnDto) curcol);
	}

	public void updateCurcol(IDto curcol) {
		((IDTOService) dtoServices.get("curcol")).update((DrawerCurrencyColumnDto) curcol);
		DrawerCurrencyColumnDto dto = (DrawerCurrencyColumnDto) ((IDTOService) dtoServices.get("curcol")).reload((DrawerCurrencyColumnDto) curcol);
		setCurcol(dto);
	}

	public void reloadCurcol(IDto curcol) {
		DrawerCurrencyColumnDto dto = (DrawerCurrencyColumnDto) ((IDTOService) dtoServices.get("curcol")).reload((DrawerCurrencyColumnDto) curcol);
		setCurcol(dto);
	}

	public void deleteCurcol(IDto curcol) {
		((IDTOService) dtoServices.get("curcol")).delete((DrawerCurrencyColumnDto) curcol);
	}

	private DrawerCurrencyColumnsDto curcols;

	public IDto getCurcols() {
		return curcols;
	}

	public String getCurcolsId() {
		return curcols.getId();
	}

	/**
	 * The collection add/remove helpers need curcols to be set and pass the DTO straight to the
	 * held DTO's own list handling.
	 */
	public void addToCurcolsColumns(IDto columns) {
		curcols.addToColumns((DrawerCurrencyColumnDto) columns);
	}

	public void removeFromCurcolsColumns(IDto columns) {
		curcols.removeFromColumns((DrawerCurrencyColumnDto) columns);
	}

	public void addToCurcolsClose(IDto close) {
		curcols.addToClose((CashDrawerCloseDto) close);
	}

	public void removeFromCurcolsClose(IDto close) {
		curcols.removeFromClose((CashDrawerCloseDto) close);
	}

	public void setCurcols(IDto curcols) {
		log.debug("firePropertyChange(\"curcols\",{},{}", this.curcols, (DrawerCurrencyColumnsDto) curcols);
		pcs.firePropertyChange("curcols", this.curcols, this.curcols = (DrawerCurrencyColumnsDto) curcols);
	}

	public void updateCurcols(IDto curcols) {
		((IDTOService) dtoServices.get("curcols")).update((DrawerCurrencyColumnsDto) curcols);
		DrawerCurrencyColumnsDto dto = (DrawerCurrencyColumnsDto) ((IDTOService) dtoServices.get("curcols")).reload((DrawerCurrencyColumnsDto) curcols);
		setCurcols(dto);
	}

	public void reloadCurcols(IDto curcols) {
		DrawerCurrencyColumnsDto dto = (DrawerCurrencyColumnsDto) ((IDTOService) dtoServices.get("curcols")).reload((DrawerCurrencyColumnsDto) curcols);
		setCurcols(dto);
	}

	public void deleteCurcols(IDto curcols) {
		((IDTOService) dtoServices.get("curcols")).delete((DrawerCurrencyColumnsDto) curcols);
	}

	/**
	 * Only name has a guarded accessor here. The sums helpers below dereference the field
	 * directly.
	 */
	private ReasonSelectionDto reasonselectbl;

	public IDto getReasonselectbl() {
		return reasonselectbl;
	}

	public String getReasonselectblId() {
		return reasonselectbl.getId();
	}

	public String getReasonselectblName() {
		if (reasonselectbl != null) {
			return reasonselectbl.getName();
		}
		return null;
	}

	public void setReasonselectblName(String name) {
		if (reasonselectbl != null) {
			reasonselectbl.setName(name);
		} else {
			log.debug("reasonselectblService is null!");
		}
	}

	/**
	 * Throws NullPointerException when no reason selection is held.
	 */
	public void addToReasonselectblSums(IDto sums) {
		reasonselectbl.addToSums((CashDrawerSumInOutDto) sums);
	}

	public void removeFromReasonselectblSums(IDto sums) {
		reasonselectbl.removeFromSums((CashDrawerSumInOutDto) sums);
	}

	public void setReasonselectbl(IDto reasonselectbl) {
		log.debug("firePropertyChange(\"reasonselectbl\",{},{}", this.reasonselectbl, (ReasonSelectionDto) reasonselectbl);
		pcs.firePropertyChange("reasonselectbl", this.reasonselectbl, this.reasonselectbl = (ReasonSelectionDto) reasonselectbl);
	}

	public void updateReasonselectbl(IDto reasonselectbl) {
		((IDTOService) dtoServices.get("reasonselectbl")).update((ReasonSelectionDto) reasonselectbl);
		ReasonSelectionDto dto = (ReasonSelectionDto) ((IDTOService) dtoServices.get("reasonselectbl")).reload((ReasonSelectionDto) reasonselectbl);
		setReasonselectbl(dto);
	}

	public void reloadReasonselectbl(IDto reasonselectbl) {
		ReasonSelectionDto dto = (ReasonSelectionDto) ((IDTOService) dtoServices.get("reasonselectbl")).reload((ReasonSelectionDto) reasonselectbl);
		setReasonselectbl(dto);
	}

	public void deleteReasonselectbl(IDto reasonselectbl) {
		((IDTOService) dtoServices.get("reasonselectbl")).delete((ReasonSelectionDto) reasonselectbl);
	}

	/**
	 * The only slot whose replacement also drives the state machine; see setCashdrawerout.
	 */
	private CashDrawerSumInOutDto cashdrawerout;

	public IDto getCashdrawerout() {
		return cashdrawerout;
	}

	public String getCashdraweroutId() {
		return cashdrawerout.getId();
	}

	public void setCashdraweroutDrawer(IDto drawer) {
		cashdrawerout.setDrawer((CashDrawerInOutCurrencyDto) drawer);
	}

	public String getCashdraweroutName() {
		if (cashdrawerout != null) {
			return cashdrawerout.getName();
		}
		return null;
	}

	public void setCashdraweroutName(String name) {
		if (cashdrawerout != null) {
			cashdrawerout.setName(name);
		} else {
			log.debug("cashdraweroutService is null!");
		}
	}

	public String getCashdraweroutPayment() {
		if (cashdrawerout != null) {
			return cashdrawerout.getPayment();
		}
		return null;
	}

	public void setCashdraweroutPayment(String payment) {
		if (cashdrawerout != null) {
			cashdrawerout.setPayment(payment);
		} else {
			log.debug("cashdraweroutService is null!");
		}
	}

	public String getCashdraweroutRemarks() {
		if (cashdrawerout != null) {
			return cashdrawerout.getRemarks();
		}
		return null;
	}

	public void setCashdraweroutRemarks(String remarks) {
		if (cashdrawerout != null) {
			cashdrawerout.setRemarks(remarks);
		} else {
			log.debug("cashdraweroutService is null!");
		}
	}

	public String getCashdraweroutInoutdescriptions() {
		if (cashdrawerout != null) {
			return cashdrawerout.getInoutdescriptions();
		}
		return null;
	}

	public void setCashdraweroutInoutdescriptions(String inoutdescriptions) {
		if (cashdrawerout != null) {
			cashdrawerout.setInoutdescriptions(inoutdescriptions);
		} else {
			log.debug("cashdraweroutService is null!");
		}
	}

	public String getCashdraweroutInoutreasons() {
		if (cashdrawerout != null) {
			return cashdrawerout.getInoutreasons();
		}
		return null;
	}

	public void setCashdraweroutInoutreasons(String inoutreasons) {
		if (cashdrawerout != null) {
			cashdrawerout.setInoutreasons(inoutreasons);
		} else {
			log.debug("cashdraweroutService is null!");
		}
	}

	public String getCashdraweroutBorderonumber() {
		if (cashdrawerout != null) {
			return cashdrawerout.getBorderonumber();
		}
		return null;
	}

	public void setCashdraweroutBorderonumber(String borderonumber) {
		if (cashdrawerout != null) {
			cashdrawerout.setBorderonumber(borderonumber);
		} else {
			log.debug("cashdraweroutService is null!");
		}
	}

	/**
	 * Boolean.FALSE is unboxed, so the result with no DTO held is plain false.
	 */
	public boolean getCashdraweroutIsdep() {
		if (cashdrawerout != null) {
			return cashdrawerout.getIsdep();
		}
		return Boolean.FALSE;
	}

	public void setCashdraweroutIsdep(boolean isdep) {
		if (cashdrawerout != null) {
			cashdrawerout.setIsdep(isdep);
		} else {
			log.debug("cashdraweroutService is null!");
		}
	}

	public int getCashdraweroutOrdering() {
		if (cashdrawerout != null) {
			return cashdrawerout.getOrdering();
		}
		return 0;
	}

	public void setCashdraweroutOrdering(int ordering) {
		if (cashdrawerout != null) {
			cashdrawerout.setOrdering(ordering);
		} else {
			log.debug("cashdraweroutService is null!");
		}
	}

	/**
	 * Returns 0.0 when no DTO is held, so a missing row reads the same as a zero amount.
	 */
	public Double getCashdraweroutAmount() {
		if (cashdrawerout != null) {
			return cashdrawerout.getAmount();
		}
		return 0.0;
	}

	public void setCashdraweroutAmount(Double amount) {
		if (cashdrawerout != null) {
			cashdrawerout.setAmount(amount);
		} else {
			log.debug("cashdraweroutService is null!");
		}
	}

	/**
	 * Method, reasons and close need cashdrawerout to be set. There is no null guard here.
	 */
	public void setCashdraweroutMethod(IDto method) {
		cashdrawerout.setMethod((CashPaymentMethodDto) method);
	}

	public void setCashdraweroutReasons(IDto reasons) {
		cashdrawerout.setReasons((ReasonSelectionDto) reasons);
	}

	public void setCashdraweroutClose(IDto close) {
		cashdrawerout.setClose((CashDrawerCurrencyDto) close);
	}

	/**
	 * Fires only when a state machine is attached and the value really changes. Null to null never
	 * fires, and a new instance that equals() the held one does not fire either.
	 */
	public void setCashdrawerout(IDto cashdrawerout) {
		// a changed selection triggers the state machine
		if ((statemachine != null) && (this.cashdrawerout != null || cashdrawerout != null)
				&& (this.cashdrawerout == null || !this.cashdrawerout.equals((CashDrawerSumInOutDto) cashdrawerout))) {
			// The trigger is sent before the field is reassigned and before listeners get the
			// property change.
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onOutSelection"));
		}
		log.debug("firePropertyChange(\"cashdrawerout\",{},{}", this.cashdrawerout, (CashDrawerSumInOutDto) cashdrawerout);
		pcs.firePropertyChange("cashdrawerout", this.cashdrawerout, this.cashdrawerout = (CashDrawerSumInOutDto) cashdrawerout);
	}

	/**
	 * Runs through setCashdrawerout, so a reload that returns an object not equal to the held one
	 * also raises onOutSelection.
	 */
	public void updateCashdrawerout(IDto cashdrawerout) {
		((IDTOService) dtoServices.get("cashdrawerout")).update((CashDrawerSumInOutDto) cashdrawerout);
		// The reloaded instance replaces the one passed in, so later edits must go to
		// getCashdrawerout(), not to the caller's copy.
		CashDrawerSumInOutDto dto = (CashDrawerSumInOutDto) ((IDTOService) dtoServices.get("cashdrawerout")).reload((CashDrawerSumInOutDto) cashdrawerout);
		setCashdrawerout(dto);
	}

	public void reloadCashdrawerout(IDto cashdrawerout) {
		CashDrawerSumInOutDto dto = (CashDrawerSumInOutDto) ((IDTOService) dtoServices.get("cashdrawerout")).reload((CashDrawerSumInOutDto) cashdrawerout);
		setCashdrawerout(dto);
	}

	public void deleteCashdrawerout(IDto cashdrawerout) {
		((IDTOService) dtoServices.get("cashdrawerout")).delete((CashDrawerSumInOutDto) cashdrawerout);
	}

	/**
	 * Only the id and collection helpers exist for this slot, and all of them need the field to be
	 * set.
	 */
	private CashDrawerInOutCurrencyDto cashdrawerinoutcurrency;

	public IDto getCashdrawerinoutcurrency() {
		return cashdrawerinoutcurrency;
	}

	public String getCashdrawerinoutcurrencyId() {
		return cashdrawerinoutcurrency.getId();
	}

	public void setCashdrawerinoutcurrencyCurrency(IDto currency) {
		cashdrawerinoutcurrency.setCurrency((CurrencyDto) currency);
	}

	/**
	 * Coins, bills and sums each have their own add/remove pair. Each pair acts on the held DTO in
	 * place and fires no property change.
	 */
	public void addToCashdrawerinoutcurrencyInoutcoins(IDto inoutcoins) {
		cashdrawerinoutcurrency.addToInoutcoins((CashDrawerCoinInOutDto) inoutcoins);
	}

	public void removeFromCashdrawerinoutcurrencyInoutcoins(IDto inoutcoins) {
		cashdrawerinoutcurrency.removeFromInoutcoins((CashDrawerCoinInOutDto) inoutcoins);
	}

	public void addToCashdrawerinoutcurrencyInoutbills(IDto inoutbills) {
		cashdrawerinoutcurrency.addToInoutbills((CashDrawerBillInOutDto) inoutbills);
	}

	public void removeFromCashdrawerinoutcurrencyInoutbills(IDto inoutbills) {
		cashdrawerinoutcurrency.removeFromInoutbills((CashDrawerBillInOutDto) inoutbills);
	}

	public void addToCashdrawerinoutcurrencySums(IDto sums) {
		cashdrawerinoutcurrency.addToSums((CashDrawerSumInOutDto) sums);
	}

	public void removeFromCashdrawerinoutcurrencySums(IDto sums) {
		cashdrawerinoutcurrency.removeFromSums((CashDrawerSumInOutDto) sums);
	}

	/**
	 * Replacing this DTO notifies listeners but, unlike cashdrawerout, does not trigger the state
	 * machine.
	 */
	public void setCashdrawerinoutcurrency(IDto cashdrawerinoutcurrency) {
		log.debug("firePropertyChange(\"cashdrawerinoutcurrency\",{},{}", this.cashdrawerinoutcurrency, (CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
		pcs.firePropertyChange("cashdrawerinoutcurrency", this.cashdrawerinoutcurrency, this.cashdrawerinoutcurrency = (CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
	}

	/**
	 * Same update, reload, set order as the other slots, so the held value is the reloaded
	 * instance.
	 */
	public void updateCashdrawerinoutcurrency(IDto cashdrawerinoutcurrency) {
		((IDTOService) dtoServices.get("cashdrawerinoutcurrency")).update((CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
		CashDrawerInOutCurrencyDto dto = (CashDrawerInOutCurrencyDto) ((IDTOService) dtoServices.get("cashdrawerinoutcurrency")).reload((CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
		setCashdrawerinoutcurrency(dto);
	}

}
