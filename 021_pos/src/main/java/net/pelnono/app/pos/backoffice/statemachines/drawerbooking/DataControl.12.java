package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashierDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider for the drawer booking state machine. It exposes the fields of the held cash slip
 * reversal and cashier as flat properties. pcs, queue, fireAsync and dtoServices are inherited
 * from AbstractDataProvider.
 */
public class DataControl extends AbstractDataProvider {
	/**
	 * The logger category is the class name prefixed with "datacontrol.", so this class's debug
	 * output can be switched on separately.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.drawerbooking.DataControl");
	private CashSlipDto cashsliprevers;
	private CashierDto cashier;
	/**
	 * Setters only write through to the held slip. With no slip held, the value is dropped and
	 * only a debug message is logged. Every slip and cashier setter below follows the same rule.
	 */
	public void setCashslipreversTaxSum_2(Double taxSum_2) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxSum_2(taxSum_2);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * With no slip held, boxed numeric getters return 0.0, which cannot be told apart from a
	 * stored zero. A null returned by the slip itself is passed through unchanged.
	 */
	public Double getCashslipreversTaxTax_2() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxTax_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxTax_2(Double taxTax_2) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxTax_2(taxTax_2);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxNet_2() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxNet_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxNet_2(Double taxNet_2) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxNet_2(taxNet_2);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxTot_2() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxTot_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxTot_2(Double taxTot_2) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxTot_2(taxTot_2);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * Primitive double return, so the result is 0.0 when no slip is held.
	 */
	public double getCashslipreversTaxRate_3() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxRate_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxRate_3(double taxRate_3) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxRate_3(taxRate_3);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxSum_3() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxSum_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxSum_3(Double taxSum_3) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxSum_3(taxSum_3);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxTax_3() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxTax_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxTax_3(Double taxTax_3) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxTax_3(taxTax_3);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxNet_3() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxNet_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxNet_3(Double taxNet_3) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxNet_3(taxNet_3);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxTot_3() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxTot_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxTot_3(Double taxTot_3) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxTot_3(taxTot_3);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public double getCashslipreversTaxRate_4() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxRate_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxRate_4(double taxRate_4) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxRate_4(taxRate_4);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxSum_4() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxSum_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxSum_4(Double taxSum_4) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxSum_4(taxSum_4);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxTax_4() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxTax_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxTax_4(Double taxTax_4) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxTax_4(taxTax_4);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxNet_4() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxNet_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxNet_4(Double taxNet_4) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxNet_4(taxNet_4);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxTot_4() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxTot_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxTot_4(Double taxTot_4) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxTot_4(taxTot_4);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public double getCashslipreversTaxRate_5() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxRate_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxRate_5(double taxRate_5) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxRate_5(taxRate_5);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxSum_5() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxSum_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxSum_5(Double taxSum_5) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxSum_5(taxSum_5);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxTax_5() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxTax_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxTax_5(Double taxTax_5) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxTax_5(taxTax_5);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxNet_5() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxNet_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxNet_5(Double taxNet_5) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxNet_5(taxNet_5);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxTot_5() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxTot_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxTot_5(Double taxTot_5) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxTot_5(taxTot_5);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxTax() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxTax();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxTax(Double taxTax) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxTax(taxTax);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxNet() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxNet();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxNet(Double taxNet) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxNet(taxNet);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversNetSum() {
		if (cashsliprevers != null) {
			return cashsliprevers.getNetSum();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversNetSum(Double netSum) {
		if (cashsliprevers != null) {
			cashsliprevers.setNetSum(netSum);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversSales() {
		if (cashsliprevers != null) {
			return cashsliprevers.getSales();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversSales(Double sales) {
		if (cashsliprevers != null) {
			cashsliprevers.setSales(sales);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversClaims() {
		if (cashsliprevers != null) {
			return cashsliprevers.getClaims();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversClaims(Double claims) {
		if (cashsliprevers != null) {
			cashsliprevers.setClaims(claims);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversPostponed() {
		if (cashsliprevers != null) {
			return cashsliprevers.getPostponed();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversPostponed(Double postponed) {
		if (cashsliprevers != null) {
			cashsliprevers.setPostponed(postponed);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * Returns 0 when no slip is held. Updcnt and StatusIndex behave the same way.
	 */
	public int getCashslipreversScore() {
		if (cashsliprevers != null) {
			return cashsliprevers.getScore();
		} else {
			return 0;
		}
	}

	public void setCashslipreversScore(int score) {
		if (cashsliprevers != null) {
			cashsliprevers.setScore(score);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public int getCashslipreversUpdcnt() {
		if (cashsliprevers != null) {
			return cashsliprevers.getUpdcnt();
		} else {
			return 0;
		}
	}

	public void setCashslipreversUpdcnt(int updcnt) {
		if (cashsliprevers != null) {
			cashsliprevers.setUpdcnt(updcnt);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * Text getters return null when no slip is held. Callers therefore see null both for an absent
	 * slip and for an unset field.
	 */
	public String getCashslipreversPayMeth_1() {
		if (cashsliprevers != null) {
			return cashsliprevers.getPayMeth_1();
		} else {
			return null;
		}
	}

	public void setCashslipreversPayMeth_1(String payMeth_1) {
		if (cashsliprevers != null) {
			cashsliprevers.setPayMeth_1(payMeth_1);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversPayTot_1() {
		if (cashsliprevers != null) {
			return cashsliprevers.getPayTot_1();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversPayTot_1(Double payTot_1) {
		if (cashsliprevers != null) {
			cashsliprevers.setPayTot_1(payTot_1);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversPayMeth_2() {
		if (cashsliprevers != null) {
			return cashsliprevers.getPayMeth_2();
		} else {
			return null;
		}
	}

	public void setCashslipreversPayMeth_2(String payMeth_2) {
		if (cashsliprevers != null) {
			cashsliprevers.setPayMeth_2(payMeth_2);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversPayTot_2() {
		if (cashsliprevers != null) {
			return cashsliprevers.getPayTot_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversPayTot_2(Double payTot_2) {
		if (cashsliprevers != null) {
			cashsliprevers.setPayTot_2(payTot_2);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversPayMeth_3() {
		if (cashsliprevers != null) {
			return cashsliprevers.getPayMeth_3();
		} else {
			return null;
		}
	}

	public void setCashslipreversPayMeth_3(String payMeth_3) {
		if (cashsliprevers != null) {
			cashsliprevers.setPayMeth_3(payMeth_3);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversPayTot_3() {
		if (cashsliprevers != null) {
			return cashsliprevers.getPayTot_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversPayTot_3(Double payTot_3) {
		if (cashsliprevers != null) {
			cashsliprevers.setPayTot_3(payTot_3);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversPayRet() {
		if (cashsliprevers != null) {
			return cashsliprevers.getPayRet();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversPayRet(Double payRet) {
		if (cashsliprevers != null) {
			cashsliprevers.setPayRet(payRet);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversSignature() {
		if (cashsliprevers != null) {
			return cashsliprevers.getSignature();
		} else {
			return null;
		}
	}

	public void setCashslipreversSignature(String signature) {
		if (cashsliprevers != null) {
			cashsliprevers.setSignature(signature);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversArchiveId() {
		if (cashsliprevers != null) {
			return cashsliprevers.getArchiveId();
		} else {
			return null;
		}
	}

	public void setCashslipreversArchiveId(String archiveId) {
		if (cashsliprevers != null) {
			cashsliprevers.setArchiveId(archiveId);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversBarcode() {
		if (cashsliprevers != null) {
			return cashsliprevers.getBarcode();
		} else {
			return null;
		}
	}

	public void setCashslipreversBarcode(String barcode) {
		if (cashsliprevers != null) {
			cashsliprevers.setBarcode(barcode);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversSdId() {
		if (cashsliprevers != null) {
			return cashsliprevers.getSdId();
		} else {
			return null;
		}
	}

	public void setCashslipreversSdId(String sdId) {
		if (cashsliprevers != null) {
			cashsliprevers.setSdId(sdId);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversSdCode() {
		if (cashsliprevers != null) {
			return cashsliprevers.getSdCode();
		} else {
			return null;
		}
	}

	public void setCashslipreversSdCode(String sdCode) {
		if (cashsliprevers != null) {
			cashsliprevers.setSdCode(sdCode);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversSdCounter() {
		if (cashsliprevers != null) {
			return cashsliprevers.getSdCounter();
		} else {
			return null;
		}
	}

	public void setCashslipreversSdCounter(String sdCounter) {
		if (cashsliprevers != null) {
			cashsliprevers.setSdCounter(sdCounter);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversSdData() {
		if (cashsliprevers != null) {
			return cashsliprevers.getSdData();
		} else {
			return null;
		}
	}

	public void setCashslipreversSdData(String sdData) {
		if (cashsliprevers != null) {
			cashsliprevers.setSdData(sdData);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * Returns 0 when no slip is held, which is the Unix epoch if read as a time. The end timestamp
	 * getter behaves the same way.
	 */
	public long getCashslipreversTimestampStartUnixTime() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTimestampStartUnixTime();
		} else {
			return 0;
		}
	}

	public void setCashslipreversTimestampStartUnixTime(
			long timestampStartUnixTime) {
		if (cashsliprevers != null) {
			cashsliprevers.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public long getCashslipreversTimestampEndUnixTime() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTimestampEndUnixTime();
		} else {
			return 0;
		}
	}

	public void setCashslipreversTimestampEndUnixTime(
			long timestampEndUnixTime) {
		if (cashsliprevers != null) {
			cashsliprevers.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversSdQr() {
		if (cashsliprevers != null) {
			return cashsliprevers.getSdQr();
		} else {
			return null;
		}
	}

	public void setCashslipreversSdQr(String sdQr) {
		if (cashsliprevers != null) {
			cashsliprevers.setSdQr(sdQr);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public int getCashslipreversStatusIndex() {
		if (cashsliprevers != null) {
			return cashsliprevers.getStatusIndex();
		} else {
			return 0;
		}
	}

	public void setCashslipreversStatusIndex(int statusIndex) {
		if (cashsliprevers != null) {
			cashsliprevers.setStatusIndex(statusIndex);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * Replaces the held slip and fires a "cashsliprevers" property change. The argument must be a
	 * CashSlipDto or null. Any other IDto type fails with ClassCastException in the debug call,
	 * before the field is touched. null is accepted, after which every slip accessor falls back to
	 * its default.
	 */
	public void setCashsliprevers(IDto cashsliprevers) {
		// store the new cash slip reversal and notify listeners, queued when firing asynchronously
		log.debug(
				"firePropertyChange(\"cashsliprevers\",{},{}", this.cashsliprevers, (CashSlipDto) cashsliprevers);
		// Taken before the field is overwritten so that listeners receive the previous slip as the
		// old value.
		final CashSlipDto old = this.cashsliprevers;
		this.cashsliprevers = (CashSlipDto) cashsliprevers;
		// Final copy of the new value for the notification. A later call that replaces the field
		// again does not change what this notification reports, even when it is queued.
		final CashSlipDto cashSliprevers = this.cashsliprevers;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange(
						"cashsliprevers",
						old, cashSliprevers);
				log.debug(
						"firePropertyChange(\"cashsliprevers\",{},{} - done ", old, cashSliprevers);
			}
		};
		// When firing asynchronously the event is only queued. Listeners may then run after this
		// method returns, and after the field has changed again.
		if (fireAsync) {
			queue.add(r);
		} else {
			// In synchronous mode an exception from a listener is logged and swallowed. The new
			// slip stays stored and the caller continues normally.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Writes the slip through the service registered under "cashsliprevers", then reloads it so
	 * the held copy carries what the service stored. If update or reload throws, the held slip is
	 * not replaced and no change is fired.
	 */
	public void updateCashsliprevers(IDto cashsliprevers)
			throws DtoServiceException {
		// update the CashSliprevers via the IDTOService
		((IDTOService<CashSlipDto>) dtoServices.get("cashsliprevers")).update((CashSlipDto) cashsliprevers);
		// and fetch the result again
		CashSlipDto dto = (CashSlipDto) ((IDTOService<CashSlipDto>) dtoServices
				.get("cashsliprevers")).reload((CashSlipDto) cashsliprevers);
		setCashsliprevers(dto);
	}

	/**
	 * Replaces the held slip with a fresh copy from the service. The argument itself is never
	 * stored, only the reloaded result.
	 */
	public void reloadCashsliprevers(IDto cashsliprevers)
			throws DtoServiceException {
		// fetch the CashSliprevers again
		CashSlipDto dto = (CashSlipDto) ((IDTOService<CashSlipDto>) dtoServices
				.get("cashsliprevers")).reload((CashSlipDto) cashsliprevers);
		setCashsliprevers(dto);
	}

	/**
	 * Deletes through the service only. The held slip is left as it is and no change is fired, so
	 * the slip getters keep returning its values afterwards.
	 */
	public void deleteCashsliprevers(IDto cashsliprevers)
			throws DtoServiceException {
		// delete the CashSliprevers
		((IDTOService<CashSlipDto>) dtoServices.get("cashsliprevers")).delete((CashSlipDto) cashsliprevers);
	}

	/**
	 * Returns the held cashier as is, which may be null.
	 */
	public IDto getCashier() {
		return (IDto) cashier;
	}

	/**
	 * Requires a held cashier. With none, the dereference throws NullPointerException, because
	 * there is no null guard here as in the other cashier accessors.
	 */
	public String getCashierId() {
		return (String) cashier.getId();
	}
	/**
	 * Cashier text getters return null while no cashier is held.
	 */
	public String getCashierName() {
		if (cashier != null) {
			return cashier.getName();
		} else {
			return null;
		}
	}

	public void setCashierName(String name) {
		if (cashier != null) {
			cashier.setName(name);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public String getCashierFirstName() {
		if (cashier != null) {
			return cashier.getFirstName();
		} else {
			return null;
		}
	}

	public void setCashierFirstName(String firstName) {
		if (cashier != null) {
			cashier.setFirstName(firstName);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public String getCashierLastName() {
		if (cashier != null) {
			return cashier.getLastName();
		} else {
			return null;
		}
	}

	public void setCashierLastName(String lastName) {
		if (cashier != null) {
			cashier.setLastName(lastName);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public String getCashierPassword() {
		if (cashier != null) {
			return cashier.getPassword();
		} else {
			return null;
		}
	}

	public void setCashierPassword(String password) {
		if (cashier != null) {
			cashier.setPassword(password);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public String getCashierExternalId() {
		if (cashier != null) {
			return cashier.getExternalId();
		} else {
			return null;
		}
	}

	public void setCashierExternalId(String externalId) {
		if (cashier != null) {
			cashier.setExternalId(externalId);
		} else {
			log.debug("cashierService is null!");
		}
	}

	/**
	 * With no cashier held, this permission and the other permission getters below read as false.
	 */
	public boolean getCashierReturn_authorized() {
		if (cashier != null) {
			return cashier.getReturn_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierReturn_authorized(boolean return_authorized) {
		if (cashier != null) {
			cashier.setReturn_authorized(return_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierNegate_authorized() {
		if (cashier != null) {
			return cashier.getNegate_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierNegate_authorized(boolean negate_authorized) {
		if (cashier != null) {
			cashier.setNegate_authorized(negate_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierRevert_authorized() {
		if (cashier != null) {
			return cashier.getRevert_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierRevert_authorized(boolean revert_authorized) {
		if (cashier != null) {
			cashier.setRevert_authorized(revert_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierDrawer_authorized() {
		if (cashier != null) {
			return cashier.getDrawer_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

}
