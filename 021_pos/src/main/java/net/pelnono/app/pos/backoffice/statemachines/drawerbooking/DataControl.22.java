package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;

import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Flattened property access to a cash slip and a second cash slip for the drawer booking state
 * machine. Every accessor tolerates a missing slip: getters return a default and setters become
 * logged no-ops.
 */
public class DataControl extends AbstractDataProvider {
	/**
	 * The "datacontrol." prefix lets this class's logging be configured separately from the
	 * default category for the class name.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol." + DataControl.class.getCanonicalName());

	/**
	 * Replaced only through setCashslipdto, so every change of the slip object raises the
	 * "cashslipdto" property change.
	 */
	private CashSlipDto cashslipdto;
	
	private CashSlipDto cashslipsafedto;

	/**
	 * Setters never fail on a missing slip; the value is dropped and only a debug line is written,
	 * so a write made before a slip is set is lost.
	 */
	public void setCashslipdtoTaxTax_3(Double taxTax_3) {
		if (cashslipdto != null) {
			cashslipdto.setTaxTax_3(taxTax_3);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	/**
	 * With no slip held the getter returns 0.0, which cannot be told apart from a slip whose
	 * stored value is zero.
	 */
	public Double getCashslipdtoTaxNet_3() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxNet_3();
		}
		return 0.0;
	}
	
	public void setCashslipdtoTaxNet_3(Double taxNet_3) {
		if (cashslipdto != null) {
			cashslipdto.setTaxNet_3(taxNet_3);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public Double getCashslipdtoTaxTot_3() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxTot_3();
		}
		return 0.0;
	}
	
	public void setCashslipdtoTaxTot_3(Double taxTot_3) {
		if (cashslipdto != null) {
			cashslipdto.setTaxTot_3(taxTot_3);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	/**
	 * Primitive getters return 0.0 with no slip, matching the boxed getters.
	 */
	public double getCashslipdtoTaxRate_4() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxRate_4();
		}
		return 0.0;
	}
	
	public void setCashslipdtoTaxRate_4(double taxRate_4) {
		if (cashslipdto != null) {
			cashslipdto.setTaxRate_4(taxRate_4);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public Double getCashslipdtoTaxSum_4() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxSum_4();
		}
		return 0.0;
	}
	
	public void setCashslipdtoTaxSum_4(Double taxSum_4) {
		if (cashslipdto != null) {
			cashslipdto.setTaxSum_4(taxSum_4);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public Double getCashslipdtoTaxTax_4() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxTax_4();
		}
		return 0.0;
	}
	
	public void setCashslipdtoTaxTax_4(Double taxTax_4) {
		if (cashslipdto != null) {
			cashslipdto.setTaxTax_4(taxTax_4);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public Double getCashslipdtoTaxNet_4() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxNet_4();
		}
		return 0.0;
	}
	
	public void setCashslipdtoTaxNet_4(Double taxNet_4) {
		if (cashslipdto != null) {
			cashslipdto.setTaxNet_4(taxNet_4);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public Double getCashslipdtoTaxTot_4() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxTot_4();
		}
		return 0.0;
	}
	
	public void setCashslipdtoTaxTot_4(Double taxTot_4) {
		if (cashslipdto != null) {
			cashslipdto.setTaxTot_4(taxTot_4);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public double getCashslipdtoTaxRate_5() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxRate_5();
		}
		return 0.0;
	}
	
	public void setCashslipdtoTaxRate_5(double taxRate_5) {
		if (cashslipdto != null) {
			cashslipdto.setTaxRate_5(taxRate_5);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public Double getCashslipdtoTaxSum_5() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxSum_5();
		}
		return 0.0;
	}
	
	public void setCashslipdtoTaxSum_5(Double taxSum_5) {
		if (cashslipdto != null) {
			cashslipdto.setTaxSum_5(taxSum_5);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public Double getCashslipdtoTaxTax_5() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxTax_5();
		}
		return 0.0;
	}
	
	public void setCashslipdtoTaxTax_5(Double taxTax_5) {
		if (cashslipdto != null) {
			cashslipdto.setTaxTax_5(taxTax_5);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public Double getCashslipdtoTaxNet_5() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxNet_5();
		}
		return 0.0;
	}
	
	public void setCashslipdtoTaxNet_5(Double taxNet_5) {
		if (cashslipdto != null) {
			cashslipdto.setTaxNet_5(taxNet_5);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public Double getCashslipdtoTaxTot_5() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxTot_5();
		}
		return 0.0;
	}
	
	public void setCashslipdtoTaxTot_5(Double taxTot_5) {
		if (cashslipdto != null) {
			cashslipdto.setTaxTot_5(taxTot_5);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public Double getCashslipdtoTaxTax() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxTax();
		}
		return 0.0;
	}
	
	public void setCashslipdtoTaxTax(Double taxTax) {
		if (cashslipdto != null) {
			cashslipdto.setTaxTax(taxTax);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public Double getCashslipdtoTaxNet() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxNet();
		}
		return 0.0;
	}
	
	public void setCashslipdtoTaxNet(Double taxNet) {
		if (cashslipdto != null) {
			cashslipdto.setTaxNet(taxNet);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public Double getCashslipdtoNetSum() {
		if (cashslipdto != null) {
			return cashslipdto.getNetSum();
		}
		return 0.0;
	}
	
	public void setCashslipdtoNetSum(Double netSum) {
		if (cashslipdto != null) {
			cashslipdto.setNetSum(netSum);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public Double getCashslipdtoSales() {
		if (cashslipdto != null) {
			return cashslipdto.getSales();
		}
		return 0.0;
	}
	
	public void setCashslipdtoSales(Double sales) {
		if (cashslipdto != null) {
			cashslipdto.setSales(sales);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public Double getCashslipdtoClaims() {
		if (cashslipdto != null) {
			return cashslipdto.getClaims();
		}
		return 0.0;
	}
	
	public void setCashslipdtoClaims(Double claims) {
		if (cashslipdto != null) {
			cashslipdto.setClaims(claims);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public Double getCashslipdtoPostponed() {
		if (cashslipdto != null) {
			return cashslipdto.getPostponed();
		}
		return 0.0;
	}
	
	public void setCashslipdtoPostponed(Double postponed) {
		if (cashslipdto != null) {
			cashslipdto.setPostponed(postponed);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	/**
	 * Integer fields such as score, updcnt and statusIndex read as 0 while no slip is held.
	 */
	public int getCashslipdtoScore() {
		if (cashslipdto != null) {
			return cashslipdto.getScore();
		}
		return 0;
	}
	
	public void setCashslipdtoScore(int score) {
		if (cashslipdto != null) {
			cashslipdto.setScore(score);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public int getCashslipdtoUpdcnt() {
		if (cashslipdto != null) {
			return cashslipdto.getUpdcnt();
		}
		return 0;
	}
	
	public void setCashslipdtoUpdcnt(int updcnt) {
		if (cashslipdto != null) {
			cashslipdto.setUpdcnt(updcnt);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	/**
	 * String fields read as null, not an empty string, while no slip is held.
	 */
	public String getCashslipdtoPayMeth_1() {
		if (cashslipdto != null) {
			return cashslipdto.getPayMeth_1();
		}
		return null;
	}
	
	public void setCashslipdtoPayMeth_1(String payMeth_1) {
		if (cashslipdto != null) {
			cashslipdto.setPayMeth_1(payMeth_1);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public Double getCashslipdtoPayTot_1() {
		if (cashslipdto != null) {
			return cashslipdto.getPayTot_1();
		}
		return 0.0;
	}
	
	public void setCashslipdtoPayTot_1(Double payTot_1) {
		if (cashslipdto != null) {
			cashslipdto.setPayTot_1(payTot_1);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public String getCashslipdtoPayMeth_2() {
		if (cashslipdto != null) {
			return cashslipdto.getPayMeth_2();
		}
		return null;
	}
	
	public void setCashslipdtoPayMeth_2(String payMeth_2) {
		if (cashslipdto != null) {
			cashslipdto.setPayMeth_2(payMeth_2);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public Double getCashslipdtoPayTot_2() {
		if (cashslipdto != null) {
			return cashslipdto.getPayTot_2();
		}
		return 0.0;
	}
	
	public void setCashslipdtoPayTot_2(Double payTot_2) {
		if (cashslipdto != null) {
			cashslipdto.setPayTot_2(payTot_2);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public String getCashslipdtoPayMeth_3() {
		if (cashslipdto != null) {
			return cashslipdto.getPayMeth_3();
		}
		return null;
	}
	
	public void setCashslipdtoPayMeth_3(String payMeth_3) {
		if (cashslipdto != null) {
			cashslipdto.setPayMeth_3(payMeth_3);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public Double getCashslipdtoPayTot_3() {
		if (cashslipdto != null) {
			return cashslipdto.getPayTot_3();
		}
		return 0.0;
	}
	
	public void setCashslipdtoPayTot_3(Double payTot_3) {
		if (cashslipdto != null) {
			cashslipdto.setPayTot_3(payTot_3);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public Double getCashslipdtoPayRet() {
		if (cashslipdto != null) {
			return cashslipdto.getPayRet();
		}
		return 0.0;
	}
	
	public void setCashslipdtoPayRet(Double payRet) {
		if (cashslipdto != null) {
			cashslipdto.setPayRet(payRet);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public String getCashslipdtoSignature() {
		if (cashslipdto != null) {
			return cashslipdto.getSignature();
		}
		return null;
	}
	
	public void setCashslipdtoSignature(String signature) {
		if (cashslipdto != null) {
			cashslipdto.setSignature(signature);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public String getCashslipdtoArchiveId() {
		if (cashslipdto != null) {
			return cashslipdto.getArchiveId();
		}
		return null;
	}
	
	public void setCashslipdtoArchiveId(String archiveId) {
		if (cashslipdto != null) {
			cashslipdto.setArchiveId(archiveId);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public String getCashslipdtoBarcode() {
		if (cashslipdto != null) {
			return cashslipdto.getBarcode();
		}
		return null;
	}
	
	public void setCashslipdtoBarcode(String barcode) {
		if (cashslipdto != null) {
			cashslipdto.setBarcode(barcode);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public String getCashslipdtoSdId() {
		if (cashslipdto != null) {
			return cashslipdto.getSdId();
		}
		return null;
	}
	
	public void setCashslipdtoSdId(String sdId) {
		if (cashslipdto != null) {
			cashslipdto.setSdId(sdId);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public String getCashslipdtoSdCode() {
		if (cashslipdto != null) {
			return cashslipdto.getSdCode();
		}
		return null;
	}
	
	public void setCashslipdtoSdCode(String sdCode) {
		if (cashslipdto != null) {
			cashslipdto.setSdCode(sdCode);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public String getCashslipdtoSdCounter() {
		if (cashslipdto != null) {
			return cashslipdto.getSdCounter();
		}
		return null;
	}
	
	public void setCashslipdtoSdCounter(String sdCounter) {
		if (cashslipdto != null) {
			cashslipdto.setSdCounter(sdCounter);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public String getCashslipdtoSdData() {
		if (cashslipdto != null) {
			return cashslipdto.getSdData();
		}
		return null;
	}
	
	public void setCashslipdtoSdData(String sdData) {
		if (cashslipdto != null) {
			cashslipdto.setSdData(sdData);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	/**
	 * Both timestamps read as 0 with no slip held, the same value as the Unix epoch.
	 */
	public long getCashslipdtoTimestampStartUnixTime() {
		if (cashslipdto != null) {
			return cashslipdto.getTimestampStartUnixTime();
		}
		return 0;
	}
	
	public void setCashslipdtoTimestampStartUnixTime(long timestampStartUnixTime) {
		if (cashslipdto != null) {
			cashslipdto.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public long getCashslipdtoTimestampEndUnixTime() {
		if (cashslipdto != null) {
			return cashslipdto.getTimestampEndUnixTime();
		}
		return 0;
	}
	
	public void setCashslipdtoTimestampEndUnixTime(long timestampEndUnixTime) {
		if (cashslipdto != null) {
			cashslipdto.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public String getCashslipdtoSdQr() {
		if (cashslipdto != null) {
			return cashslipdto.getSdQr();
		}
		return null;
	}
	
	public void setCashslipdtoSdQr(String sdQr) {
		if (cashslipdto != null) {
			cashslipdto.setSdQr(sdQr);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public int getCashslipdtoStatusIndex() {
		if (cashslipdto != null) {
			return cashslipdto.getStatusIndex();
		}
		return 0;
	}
	
	public void setCashslipdtoStatusIndex(int statusIndex) {
		if (cashslipdto != null) {
			cashslipdto.setStatusIndex(statusIndex);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public void setCashslipdto(IDto cashslipdto) {
		// The cast runs here, before the field is touched, so a non-CashSlipDto argument throws
		// ClassCastException and leaves both the held slip and the listeners unchanged.
		log.debug("firePropertyChange(\"cashslipdto\",{},{}", this.cashslipdto, (CashSlipDto) cashslipdto);
		// Capture the previous slip before overwriting, so the change event carries both old and
		// new values; reading the field inside the runnable would report the new slip twice.
		final CashSlipDto old = this.cashslipdto;
		this.cashslipdto = (CashSlipDto) cashslipdto;
		
		// The runnable is built now but may run later, so it uses the captured old value and the
		// parameter, not a later read of the field.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashslipdto", old, cashslipdto);
				log.debug("firePropertyChange(\"cashslipdto\",{},{} - done ", old, cashslipdto);
			}
		};
		// When fireAsync is set the event is only queued and listeners see it later, so code that
		// reads listener state right after this call must not rely on it having been updated yet.
		if (fireAsync) {
			queue.add(r);
		} else {
			// In the synchronous path an exception thrown by a listener is logged and dropped, so
			// the new slip stays assigned even if a listener fails.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	} 
	
	/**
	 * Writes the given slip, then swaps in a freshly reloaded copy so the held object and the
	 * listeners reflect what the service stored. The reload must follow the update; before it, the
	 * reload would return the previous persisted state.
	 */
	public void updateCashslipdto(IDto cashslipdto) throws DtoServiceException {
 		((IDTOService<CashSlipDto>) dtoServices.get("cashslipdto")).update((CashSlipDto) cashslipdto);
 		CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices.get("cashslipdto")).reload((CashSlipDto) cashslipdto);
		// Routing through setCashslipdto keeps the assignment and the change event together.
		setCashslipdto(dto);
	}
	
	/**
	 * Replaces the held slip with the service's current copy and fires a change event, discarding
	 * any unsaved edits made through the setters below.
	 */
	public void reloadCashslipdto(IDto cashslipdto) throws DtoServiceException {
		CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices.get("cashslipdto")).reload((CashSlipDto) cashslipdto);
		setCashslipdto(dto);
	}
	
	/**
	 * Only the service is called here; the held cashslipdto reference is not cleared and still
	 * answers the getters after the delete.
	 */
	public void deleteCashslipdto(IDto cashslipdto) throws DtoServiceException {
		((IDTOService<CashSlipDto>) dtoServices.get("cashslipdto")).delete((CashSlipDto) cashslipdto);
	}
	
	// property access for: cashslipsafedto 
	public IDto getCashslipsafedto() {
		// Returns null while no safe slip is held; callers must check before using the result.
		return cashslipsafedto;
	}
	/**
	 * Unlike the other accessors this has no null guard, so it throws NullPointerException while
	 * no safe slip is held.
	 */
	public String getCashslipsafedtoId() {
		return cashslipsafedto.getId();
	}
	
	public String getCashslipsafedtoCurrentDay() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getCurrentDay();
		}
		return null;
	}
	
	public void setCashslipsafedtoCurrentDay(String currentDay) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setCurrentDay(currentDay);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	} 
	
	/**
	 * Each call wraps the stored value in a new DateTime, so callers get a separate object and
	 * changing it does not alter the slip.
	 */
	public DateTime getCashslipsafedtoNow() {
		if (cashslipsafedto != null) {
			return new DateTime(cashslipsafedto.getNow());
		}
		return null;
	}
	
	/**
	 * A null argument throws NullPointerException here while a safe slip is held; with no slip
	 * held it is only logged.
	 */
	public void setCashslipsafedtoNow(DateTime now) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setNow(now.toDate());
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	} 
	
	public String getCashslipsafedtoCashier() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getCashier();
		}
		return null;
	}
	
	public void setCashslipsafedtoCashier(String cashier) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setCashier(cashier);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	} 
	
	public Double getCashslipsafedtoTotal() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTotal();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTotal(Double total) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTotal(total);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	} 
	
	public double getCashslipsafedtoWeight() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getWeight();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoWeight(double weight) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setWeight(weight);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	} 
	
	public long getCashslipsafedtoSerial() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getSerial();
		}
		return 0;
	}
	
	public void setCashslipsafedtoSerial(long serial) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setSerial(serial);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	} 
	
	/**
	 * Boolean.FALSE unboxes to false, so a missing safe slip reads as not paid; the other flags
	 * below behave the same way.
	 */
	public boolean getCashslipsafedtoPayed() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getPayed();
		}
		return Boolean.FALSE;
	}
	
	public void setCashslipsafedtoPayed(boolean payed) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setPayed(payed);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	} 
	
	public boolean getCashslipsafedtoPrinted() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getPrinted();
		}
		return Boolean.FALSE;
	}
	
	public void setCashslipsafedtoPrinted(boolean printed) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setPrinted(printed);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	} 
	
	public boolean getCashslipsafedtoExported() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getExported();
		}
		return Boolean.FALSE;
	}
	
	public void setCashslipsafedtoExported(boolean exported) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setExported(exported);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	} 
	
	public boolean getCashslipsafedtoAccounting() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getAccounting();
		}
		return Boolean.FALSE;
	}
	
	public void setCashslipsafedtoAccounting(boolean accounting) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setAccounting(accounting);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	} 
	
	public boolean getCashslipsafedtoTaxIncluded() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxIncluded();
		}
		return Boolean.FALSE;
	}
	
	public void setCashslipsafedtoTaxIncluded(boolean taxIncluded) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	} 
	
	public Double getCashslipsafedtoRebate() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getRebate();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoRebate(Double rebate) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setRebate(rebate);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	} 
	
	/**
	 * No null guard: calling this while cashslipsafedto is null throws NullPointerException, and
	 * an argument that is not a CashPositionDto throws ClassCastException.
	 */
	public void addToCashslipsafedtoPassedon(IDto _passedon) {
		CashPositionDto passedon = (CashPositionDto) _passedon;
		cashslipsafedto.addToPassedon(passedon);
	}
	
	/**
	 * Same preconditions as the add method: a held safe slip and a CashPositionDto argument.
	 */
	public void removeFromCashslipsafedtoPassedon(IDto _passedon) {
		CashPositionDto passedon = (CashPositionDto) _passedon;
		cashslipsafedto.removeFromPassedon(passedon);
	}
	
	/**
	 * Same preconditions as the passedon methods: a held safe slip and a CashPositionDto argument.
	 */
	public void addToCashslipsafedtoPositions(IDto _positions) {
		CashPositionDto positions = (CashPositionDto) _positions;
		cashslipsafedto.addToPositions(positions);
	}
	
}
