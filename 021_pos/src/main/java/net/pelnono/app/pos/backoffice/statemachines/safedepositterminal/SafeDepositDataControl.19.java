package net.pelnono.app.pos.backoffice.statemachines.safedepositterminal;

import java.util.Date;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.CashSlipTaxDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds two cash slips for the safe deposit terminal. Accessors on either slip return a default
 * (null, 0, 0.0 or false) when that slip is unset, and value setters then drop the value with only
 * a debug log. The collection and reference methods further down have no such guard.
 */
@SuppressWarnings("all")
public class SafeDepositDataControl extends AbstractDataProvider {

	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safedepositterminal.SafeDepositDataControl");
	/**
	 * Replaced only through setCashslipdto, which fires a "cashslipdto" change. The field setters
	 * below change this object in place and fire no event.
	 */
	private CashSlipDto cashslipdto;
	/**
	 * Changed in place only. None of the methods here fire an event for this slip.
	 */
	private CashSlipDto cashslipsafedto;
	
	
	/**
	 * A null result can mean the slip is unset or that the stored value is null. Callers cannot
	 * tell the two apart.
	 */
	public String getCashslipdtoPayMeth_3() {
		if(cashslipdto != null) {
			return cashslipdto.getPayMeth_3();
		}
		return null;
	}
	
	/**
	 * When no slip is held, the value is discarded, not kept for later, and the caller gets no
	 * error.
	 */
	public void setCashslipdtoPayMeth_3(String payMeth_3) {
		if(cashslipdto != null){
			cashslipdto.setPayMeth_3(payMeth_3);
		}else{
			log.debug("cashslipdtoService is null!");
		}
	}

	
	public Double getCashslipdtoPayTot_3() {
		if(cashslipdto != null) {
			return cashslipdto.getPayTot_3();
		}
		return 0.0;
	}
	
	public void setCashslipdtoPayTot_3(Double payTot_3) {
		if(cashslipdto != null){
			cashslipdto.setPayTot_3(payTot_3);
		}else{
			log.debug("cashslipdtoService is null!");
		}
	}

	
	public Double getCashslipdtoPayRet() {
		if(cashslipdto != null) {
			return cashslipdto.getPayRet();
		}
		return 0.0;
	}
	
	public void setCashslipdtoPayRet(Double payRet) {
		if(cashslipdto != null){
			cashslipdto.setPayRet(payRet);
		}else{
			log.debug("cashslipdtoService is null!");
		}
	}

	
	public String getCashslipdtoSignature() {
		if(cashslipdto != null) {
			return cashslipdto.getSignature();
		}
		return null;
	}
	
	public void setCashslipdtoSignature(String signature) {
		if(cashslipdto != null){
			cashslipdto.setSignature(signature);
		}else{
			log.debug("cashslipdtoService is null!");
		}
	}

	
	public String getCashslipdtoArchiveId() {
		if(cashslipdto != null) {
			return cashslipdto.getArchiveId();
		}
		return null;
	}
	
	public void setCashslipdtoArchiveId(String archiveId) {
		if(cashslipdto != null){
			cashslipdto.setArchiveId(archiveId);
		}else{
			log.debug("cashslipdtoService is null!");
		}
	}

	
	public String getCashslipdtoBarcode() {
		if(cashslipdto != null) {
			return cashslipdto.getBarcode();
		}
		return null;
	}
	
	public void setCashslipdtoBarcode(String barcode) {
		if(cashslipdto != null){
			cashslipdto.setBarcode(barcode);
		}else{
			log.debug("cashslipdtoService is null!");
		}
	}

	
	public String getCashslipdtoSdId() {
		if(cashslipdto != null) {
			return cashslipdto.getSdId();
		}
		return null;
	}
	
	public void setCashslipdtoSdId(String sdId) {
		if(cashslipdto != null){
			cashslipdto.setSdId(sdId);
		}else{
			log.debug("cashslipdtoService is null!");
		}
	}

	
	public String getCashslipdtoSdCode() {
		if(cashslipdto != null) {
			return cashslipdto.getSdCode();
		}
		return null;
	}
	
	public void setCashslipdtoSdCode(String sdCode) {
		if(cashslipdto != null){
			cashslipdto.setSdCode(sdCode);
		}else{
			log.debug("cashslipdtoService is null!");
		}
	}

	
	public String getCashslipdtoSdCounter() {
		if(cashslipdto != null) {
			return cashslipdto.getSdCounter();
		}
		return null;
	}
	
	public void setCashslipdtoSdCounter(String sdCounter) {
		if(cashslipdto != null){
			cashslipdto.setSdCounter(sdCounter);
		}else{
			log.debug("cashslipdtoService is null!");
		}
	}

	
	public String getCashslipdtoSdData() {
		if(cashslipdto != null) {
			return cashslipdto.getSdData();
		}
		return null;
	}
	
	public void setCashslipdtoSdData(String sdData) {
		if(cashslipdto != null){
			cashslipdto.setSdData(sdData);
		}else{
			log.debug("cashslipdtoService is null!");
		}
	}

	
	/**
	 * The 0 returned for an unset slip looks the same as a stored value of 0.
	 */
	public long getCashslipdtoTimestampStartUnixTime() {
		if(cashslipdto != null) {
			return cashslipdto.getTimestampStartUnixTime();
		}
		return 0l;
	}
	
	public void setCashslipdtoTimestampStartUnixTime(long timestampStartUnixTime) {
		if(cashslipdto != null){
			cashslipdto.setTimestampStartUnixTime(timestampStartUnixTime);
		}else{
			log.debug("cashslipdtoService is null!");
		}
	}

	
	public long getCashslipdtoTimestampEndUnixTime() {
		if(cashslipdto != null) {
			return cashslipdto.getTimestampEndUnixTime();
		}
		return 0l;
	}
	
	public void setCashslipdtoTimestampEndUnixTime(long timestampEndUnixTime) {
		if(cashslipdto != null){
			cashslipdto.setTimestampEndUnixTime(timestampEndUnixTime);
		}else{
			log.debug("cashslipdtoService is null!");
		}
	}

	
	public String getCashslipdtoSdQr() {
		if(cashslipdto != null) {
			return cashslipdto.getSdQr();
		}
		return null;
	}
	
	public void setCashslipdtoSdQr(String sdQr) {
		if(cashslipdto != null){
			cashslipdto.setSdQr(sdQr);
		}else{
			log.debug("cashslipdtoService is null!");
		}
	}

	
	public int getCashslipdtoStatusIndex() {
		if(cashslipdto != null) {
			return cashslipdto.getStatusIndex();
		}
		return 0;
	}
	
	public void setCashslipdtoStatusIndex(int statusIndex) {
		if(cashslipdto != null){
			cashslipdto.setStatusIndex(statusIndex);
		}else{
			log.debug("cashslipdtoService is null!");
		}
	}

	
	/**
	 * The argument must be a CashSlipDto or null. Any other IDto throws ClassCastException.
	 */
	public void setCashslipdto(final IDto cashslipdto) {
		// The cast in this log argument runs before the field is assigned. A wrong type therefore
		// fails here and leaves the held slip unchanged.
		log.debug("firePropertyChange(\"cashslipdto\",{},{}", this.cashslipdto,
			(CashSlipDto) cashslipdto);
		// Captured before the field is replaced, so the event carries the previous slip as its old
		// value.
		final CashSlipDto old = this.cashslipdto;
		this.cashslipdto = (CashSlipDto) cashslipdto;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// The new value is the method argument, which is the same object just stored in
				// the field.
				pcs.firePropertyChange("cashslipdto", old, cashslipdto);
				log.debug("firePropertyChange(\"cashslipdto\",{},{} - done ", old,
					cashslipdto);
			}
		};
		// When queued, listeners are told later. An exception in that case is not caught here.
		if(fireAsync){
			queue.add(r);
		} else {
			// The field is already replaced before listeners run. An exception from a listener is
			// logged and ignored, and it does not undo the assignment.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}
	
	/**
	 * Writes the slip through the "cashslipdto" service. It then holds the reloaded copy, not the
	 * object passed in, so later reads see the stored state. If update throws, nothing is reloaded
	 * and the held slip stays as it was.
	 */
	public void updateCashslipdto(IDto cashslipdto) throws DtoServiceException {
		((IDTOService<CashSlipDto>)dtoServices.get("cashslipdto")).update((CashSlipDto)cashslipdto);
		// The reload must come after the update, or the held slip would reflect the state from
		// before the write.
		CashSlipDto ret = ((IDTOService<CashSlipDto>)dtoServices.get("cashslipdto")).reload((CashSlipDto)cashslipdto);
		setCashslipdto(ret);
	}
	
	/**
	 * Replaces the held slip with the service's copy and fires the change event.
	 */
	public void reloadCashslipdto(IDto cashslipdto) throws DtoServiceException {
		CashSlipDto ret = ((IDTOService<CashSlipDto>)dtoServices.get("cashslipdto")).reload((CashSlipDto)cashslipdto);
		setCashslipdto(ret);
	}
	
	/**
	 * Deletes through the service only. The held cashslipdto field keeps its current reference.
	 */
	public void deleteCashslipdto(IDto cashslipdto) throws DtoServiceException {
		((IDTOService<CashSlipDto>)dtoServices.get("cashslipdto")).delete((CashSlipDto)cashslipdto);
	}

	
	
	/**
	 * May return null when no slip is held.
	 */
	public IDto getCashslipsafedto() {
		return cashslipsafedto;
	}
	
	/**
	 * Unlike the other accessors, this has no null check and requires cashslipsafedto to be set.
	 */
	public String getCashslipsafedtoId() {
		return cashslipsafedto.getId();
	}
	
	public String getCashslipsafedtoCurrentDay() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getCurrentDay();
		}
		return null;
	}
	
	public void setCashslipsafedtoCurrentDay(String currentDay) {
		if(cashslipsafedto != null){
			cashslipsafedto.setCurrentDay(currentDay);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	/**
	 * Joda's DateTime constructor treats a null argument as the current instant. If the stored
	 * date is null, this returns the current time, not null.
	 */
	public DateTime getCashslipsafedtoNow() {
		if(cashslipsafedto != null) {
			return new DateTime(cashslipsafedto.getNow());
		}
		return null;
	}
	
	/**
	 * The slip must be set and now must be non-null, since now.toDate() is called before storing.
	 */
	public void setCashslipsafedtoNow(DateTime now) {
		if(cashslipsafedto != null){
			cashslipsafedto.setNow(now.toDate());
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public String getCashslipsafedtoCashier() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getCashier();
		}
		return null;
	}
	
	public void setCashslipsafedtoCashier(String cashier) {
		if(cashslipsafedto != null){
			cashslipsafedto.setCashier(cashier);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public Double getCashslipsafedtoTotal() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getTotal();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTotal(Double total) {
		if(cashslipsafedto != null){
			cashslipsafedto.setTotal(total);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public double getCashslipsafedtoWeight() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getWeight();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoWeight(double weight) {
		if(cashslipsafedto != null){
			cashslipsafedto.setWeight(weight);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public long getCashslipsafedtoSerial() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getSerial();
		}
		return 0l;
	}
	
	public void setCashslipsafedtoSerial(long serial) {
		if(cashslipsafedto != null){
			cashslipsafedto.setSerial(serial);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	/**
	 * Boolean.FALSE unboxes to false, so an unset slip reads as not payed.
	 */
	public boolean getCashslipsafedtoPayed() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getPayed();
		}
		return Boolean.FALSE;
	}
	
	public void setCashslipsafedtoPayed(boolean payed) {
		if(cashslipsafedto != null){
			cashslipsafedto.setPayed(payed);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public boolean getCashslipsafedtoPrinted() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getPrinted();
		}
		return Boolean.FALSE;
	}
	
	public void setCashslipsafedtoPrinted(boolean printed) {
		if(cashslipsafedto != null){
			cashslipsafedto.setPrinted(printed);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public boolean getCashslipsafedtoExported() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getExported();
		}
		return Boolean.FALSE;
	}
	
	public void setCashslipsafedtoExported(boolean exported) {
		if(cashslipsafedto != null){
			cashslipsafedto.setExported(exported);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public boolean getCashslipsafedtoAccounting() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getAccounting();
		}
		return Boolean.FALSE;
	}
	
	public void setCashslipsafedtoAccounting(boolean accounting) {
		if(cashslipsafedto != null){
			cashslipsafedto.setAccounting(accounting);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public boolean getCashslipsafedtoTaxIncluded() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getTaxIncluded();
		}
		return Boolean.FALSE;
	}
	
	public void setCashslipsafedtoTaxIncluded(boolean taxIncluded) {
		if(cashslipsafedto != null){
			cashslipsafedto.setTaxIncluded(taxIncluded);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public Double getCashslipsafedtoRebate() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getRebate();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoRebate(Double rebate) {
		if(cashslipsafedto != null){
			cashslipsafedto.setRebate(rebate);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	/**
	 * These add and remove methods have no null check and need cashslipsafedto to be set. The
	 * argument must be a CashPositionDto, or the cast throws.
	 */
	public void addToCashslipsafedtoPassedon(IDto passedon) {
		cashslipsafedto.addToPassedon((CashPositionDto)passedon);
	}
	
	public void removeFromCashslipsafedtoPassedon(IDto passedon) {
		cashslipsafedto.removeFromPassedon((CashPositionDto)passedon);
	}
	

	
	/**
	 * Same preconditions as the passedon methods: the slip must be set and the argument must be a
	 * CashPositionDto.
	 */
	public void addToCashslipsafedtoPositions(IDto positions) {
		cashslipsafedto.addToPositions((CashPositionDto)positions);
	}
	
	public void removeFromCashslipsafedtoPositions(IDto positions) {
		cashslipsafedto.removeFromPositions((CashPositionDto)positions);
	}
	

	
	/**
	 * These reference setters need the slip to be set. Each argument is cast to the matching DTO
	 * type, so a wrong type throws ClassCastException.
	 */
	public void setCashslipsafedtoCustomer(IDto customer) {
		cashslipsafedto.setCustomer((McustomerDto)customer);
	}
	
	public void setCashslipsafedtoRegister(IDto register) {
		cashslipsafedto.setRegister((CashRegisterDto)register);
	}
	
	public void setCashslipsafedtoDrawer(IDto drawer) {
		cashslipsafedto.setDrawer((CashRegisterDrawersDto)drawer);
	}
	

	
	/**
	 * The slip must be set. The argument must be a CashPaymentDto.
	 */
	public void addToCashslipsafedtoPayments(IDto payments) {
		cashslipsafedto.addToPayments((CashPaymentDto)payments);
	}
	
	public void removeFromCashslipsafedtoPayments(IDto payments) {
		cashslipsafedto.removeFromPayments((CashPaymentDto)payments);
	}
	

	
	/**
	 * The slip must be set. The argument must be a CashSlipTaxDto.
	 */
	public void addToCashslipsafedtoTaxes(IDto taxes) {
		cashslipsafedto.addToTaxes((CashSlipTaxDto)taxes);
	}
	
	public void removeFromCashslipsafedtoTaxes(IDto taxes) {
		cashslipsafedto.removeFromTaxes((CashSlipTaxDto)taxes);
	}
	

	
	public Date getCashslipsafedtoTaxDate() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getTaxDate();
		}
		return null;
	}
	
	public void setCashslipsafedtoTaxDate(Date taxDate) {
		if(cashslipsafedto != null){
			cashslipsafedto.setTaxDate(taxDate);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	/**
	 * Returns null both when the slip is unset and when no status is stored.
	 */
	public CashSlipState getCashslipsafedtoStatus() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getStatus();
		}
		return null;
	}
	
	public void setCashslipsafedtoStatus(CashSlipState status) {
		if(cashslipsafedto != null){
			cashslipsafedto.setStatus(status);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public int getCashslipsafedtoReceipt() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getReceipt();
		}
		return 0;
	}
	
	public void setCashslipsafedtoReceipt(int receipt) {
		if(cashslipsafedto != null){
			cashslipsafedto.setReceipt(receipt);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	/**
	 * Returns 0 for an unset slip, the same as a stored state of 0.
	 */
	public int getCashslipsafedtoTransferState() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getTransferState();
		}
		return 0;
	}
	
	public void setCashslipsafedtoTransferState(int transferState) {
		if(cashslipsafedto != null){
			cashslipsafedto.setTransferState(transferState);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public boolean getCashslipsafedtoChargeLicences() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getChargeLicences();
		}
		return Boolean.FALSE;
	}
	
	public void setCashslipsafedtoChargeLicences(boolean chargeLicences) {
		if(cashslipsafedto != null){
			cashslipsafedto.setChargeLicences(chargeLicences);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public String getCashslipsafedtoExtClass() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getExtClass();
		}
		return null;
	}
	
	public void setCashslipsafedtoExtClass(String extClass) {
		if(cashslipsafedto != null){
			cashslipsafedto.setExtClass(extClass);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public double getCashslipsafedtoTaxRate_1() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getTaxRate_1();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxRate_1(double taxRate_1) {
		if(cashslipsafedto != null){
			cashslipsafedto.setTaxRate_1(taxRate_1);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public Double getCashslipsafedtoTaxTax_1() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getTaxTax_1();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxTax_1(Double taxTax_1) {
		if(cashslipsafedto != null){
			cashslipsafedto.setTaxTax_1(taxTax_1);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public Double getCashslipsafedtoTaxSum_1() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getTaxSum_1();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxSum_1(Double taxSum_1) {
		if(cashslipsafedto != null){
			cashslipsafedto.setTaxSum_1(taxSum_1);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public Double getCashslipsafedtoTaxNet_1() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getTaxNet_1();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxNet_1(Double taxNet_1) {
		if(cashslipsafedto != null){
			cashslipsafedto.setTaxNet_1(taxNet_1);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public Double getCashslipsafedtoTaxTot_1() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getTaxTot_1();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxTot_1(Double taxTot_1) {
		if(cashslipsafedto != null){
			cashslipsafedto.setTaxTot_1(taxTot_1);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public double getCashslipsafedtoTaxRate_2() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getTaxRate_2();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxRate_2(double taxRate_2) {
		if(cashslipsafedto != null){
			cashslipsafedto.setTaxRate_2(taxRate_2);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public Double getCashslipsafedtoTaxSum_2() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getTaxSum_2();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxSum_2(Double taxSum_2) {
		if(cashslipsafedto != null){
			cashslipsafedto.setTaxSum_2(taxSum_2);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public Double getCashslipsafedtoTaxTax_2() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getTaxTax_2();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxTax_2(Double taxTax_2) {
		if(cashslipsafedto != null){
			cashslipsafedto.setTaxTax_2(taxTax_2);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public Double getCashslipsafedtoTaxNet_2() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getTaxNet_2();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxNet_2(Double taxNet_2) {
		if(cashslipsafedto != null){
			cashslipsafedto.setTaxNet_2(taxNet_2);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public Double getCashslipsafedtoTaxTot_2() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getTaxTot_2();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxTot_2(Double taxTot_2) {
		if(cashslipsafedto != null){
			cashslipsafedto.setTaxTot_2(taxTot_2);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public double getCashslipsafedtoTaxRate_3() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getTaxRate_3();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxRate_3(double taxRate_3) {
		if(cashslipsafedto != null){
			cashslipsafedto.setTaxRate_3(taxRate_3);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public Double getCashslipsafedtoTaxSum_3() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getTaxSum_3();
		}
		return 0.0;
	}

} // end of class
