package net.pelnono.app.pos.backoffice.statemachines.safedepositterminal;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider for the safe deposit terminal state machine. It holds one cash slip and one cash
 * payment method and exposes their fields through flat accessors that check for null. Only
 * replacing the whole slip fires a property change; writing a single field does not.
 */
@SuppressWarnings("all")
public class SafeDepositDataControl extends AbstractDataProvider {
	/**
	 * The logger uses a fixed category string rather than the class, so log configuration has to
	 * address it by this exact name.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safedepositterminal.SafeDepositDataControl");
	
	// item attributes
	private net.pelnono.app.pos.common.dtos.CashSlipDto cashslipsafedto;
	private net.pelnono.app.pos.common.dtos.CashPaymentMethodDto cashpaymentmethod;
	
	/**
	 * As with every setter here, a write with no slip held is dropped and leaves only a debug
	 * line, so callers get no failure signal.
	 */
	public void setCashslipsafedtoTaxSum_3(java.lang.Double taxSum_3) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setTaxSum_3(taxSum_3);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	/**
	 * As with every getter here, having no slip yields a neutral default (0.0, 0 or null). Callers
	 * cannot tell that default apart from a stored zero or null.
	 */
	public java.lang.Double getCashslipsafedtoTaxTax_3() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getTaxTax_3();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxTax_3(java.lang.Double taxTax_3) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setTaxTax_3(taxTax_3);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.Double getCashslipsafedtoTaxNet_3() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getTaxNet_3();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxNet_3(java.lang.Double taxNet_3) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setTaxNet_3(taxNet_3);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.Double getCashslipsafedtoTaxTot_3() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getTaxTot_3();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxTot_3(java.lang.Double taxTot_3) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setTaxTot_3(taxTot_3);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	/**
	 * Rate getters use a primitive double and return 0 when no slip is held.
	 */
	public double getCashslipsafedtoTaxRate_4() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getTaxRate_4();
		}
		return 0;
	}
	
	public void setCashslipsafedtoTaxRate_4(double taxRate_4) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setTaxRate_4(taxRate_4);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.Double getCashslipsafedtoTaxSum_4() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getTaxSum_4();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxSum_4(java.lang.Double taxSum_4) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setTaxSum_4(taxSum_4);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.Double getCashslipsafedtoTaxTax_4() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getTaxTax_4();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxTax_4(java.lang.Double taxTax_4) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setTaxTax_4(taxTax_4);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.Double getCashslipsafedtoTaxNet_4() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getTaxNet_4();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxNet_4(java.lang.Double taxNet_4) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setTaxNet_4(taxNet_4);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.Double getCashslipsafedtoTaxTot_4() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getTaxTot_4();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxTot_4(java.lang.Double taxTot_4) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setTaxTot_4(taxTot_4);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public double getCashslipsafedtoTaxRate_5() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getTaxRate_5();
		}
		return 0;
	}
	
	public void setCashslipsafedtoTaxRate_5(double taxRate_5) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setTaxRate_5(taxRate_5);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.Double getCashslipsafedtoTaxSum_5() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getTaxSum_5();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxSum_5(java.lang.Double taxSum_5) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setTaxSum_5(taxSum_5);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.Double getCashslipsafedtoTaxTax_5() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getTaxTax_5();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxTax_5(java.lang.Double taxTax_5) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setTaxTax_5(taxTax_5);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.Double getCashslipsafedtoTaxNet_5() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getTaxNet_5();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxNet_5(java.lang.Double taxNet_5) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setTaxNet_5(taxNet_5);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.Double getCashslipsafedtoTaxTot_5() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getTaxTot_5();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxTot_5(java.lang.Double taxTot_5) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setTaxTot_5(taxTot_5);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.Double getCashslipsafedtoTaxTax() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getTaxTax();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxTax(java.lang.Double taxTax) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setTaxTax(taxTax);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.Double getCashslipsafedtoTaxNet() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getTaxNet();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxNet(java.lang.Double taxNet) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setTaxNet(taxNet);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.Double getCashslipsafedtoNetSum() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getNetSum();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoNetSum(java.lang.Double netSum) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setNetSum(netSum);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.Double getCashslipsafedtoSales() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getSales();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoSales(java.lang.Double sales) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setSales(sales);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.Double getCashslipsafedtoClaims() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getClaims();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoClaims(java.lang.Double claims) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setClaims(claims);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.Double getCashslipsafedtoPostponed() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getPostponed();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoPostponed(java.lang.Double postponed) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setPostponed(postponed);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public int getCashslipsafedtoScore() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getScore();
		}
		return 0;
	}
	
	public void setCashslipsafedtoScore(int score) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setScore(score);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public int getCashslipsafedtoUpdcnt() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getUpdcnt();
		}
		return 0;
	}
	
	public void setCashslipsafedtoUpdcnt(int updcnt) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setUpdcnt(updcnt);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.String getCashslipsafedtoPayMeth_1() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getPayMeth_1();
		}
		return null;
	}
	
	public void setCashslipsafedtoPayMeth_1(java.lang.String payMeth_1) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setPayMeth_1(payMeth_1);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.Double getCashslipsafedtoPayTot_1() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getPayTot_1();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoPayTot_1(java.lang.Double payTot_1) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setPayTot_1(payTot_1);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.String getCashslipsafedtoPayMeth_2() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getPayMeth_2();
		}
		return null;
	}
	
	public void setCashslipsafedtoPayMeth_2(java.lang.String payMeth_2) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setPayMeth_2(payMeth_2);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.Double getCashslipsafedtoPayTot_2() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getPayTot_2();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoPayTot_2(java.lang.Double payTot_2) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setPayTot_2(payTot_2);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.String getCashslipsafedtoPayMeth_3() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getPayMeth_3();
		}
		return null;
	}
	
	public void setCashslipsafedtoPayMeth_3(java.lang.String payMeth_3) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setPayMeth_3(payMeth_3);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.Double getCashslipsafedtoPayTot_3() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getPayTot_3();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoPayTot_3(java.lang.Double payTot_3) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setPayTot_3(payTot_3);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.Double getCashslipsafedtoPayRet() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getPayRet();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoPayRet(java.lang.Double payRet) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setPayRet(payRet);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.String getCashslipsafedtoSignature() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getSignature();
		}
		return null;
	}
	
	public void setCashslipsafedtoSignature(java.lang.String signature) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setSignature(signature);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.String getCashslipsafedtoArchiveId() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getArchiveId();
		}
		return null;
	}
	
	public void setCashslipsafedtoArchiveId(java.lang.String archiveId) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setArchiveId(archiveId);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.String getCashslipsafedtoBarcode() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getBarcode();
		}
		return null;
	}
	
	public void setCashslipsafedtoBarcode(java.lang.String barcode) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setBarcode(barcode);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.String getCashslipsafedtoSdId() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getSdId();
		}
		return null;
	}
	
	public void setCashslipsafedtoSdId(java.lang.String sdId) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setSdId(sdId);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.String getCashslipsafedtoSdCode() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getSdCode();
		}
		return null;
	}
	
	public void setCashslipsafedtoSdCode(java.lang.String sdCode) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setSdCode(sdCode);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.String getCashslipsafedtoSdCounter() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getSdCounter();
		}
		return null;
	}
	
	public void setCashslipsafedtoSdCounter(java.lang.String sdCounter) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setSdCounter(sdCounter);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.String getCashslipsafedtoSdData() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getSdData();
		}
		return null;
	}
	
	public void setCashslipsafedtoSdData(java.lang.String sdData) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setSdData(sdData);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	/**
	 * With no slip held this returns 0, which as Unix time reads as the epoch rather than as
	 * unset.
	 */
	public long getCashslipsafedtoTimestampStartUnixTime() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getTimestampStartUnixTime();
		}
		return 0;
	}
	
	public void setCashslipsafedtoTimestampStartUnixTime(long timestampStartUnixTime) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public long getCashslipsafedtoTimestampEndUnixTime() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getTimestampEndUnixTime();
		}
		return 0;
	}
	
	public void setCashslipsafedtoTimestampEndUnixTime(long timestampEndUnixTime) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.String getCashslipsafedtoSdQr() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getSdQr();
		}
		return null;
	}
	
	public void setCashslipsafedtoSdQr(java.lang.String sdQr) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setSdQr(sdQr);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public int getCashslipsafedtoStatusIndex() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getStatusIndex();
		}
		return 0;
	}
	
	public void setCashslipsafedtoStatusIndex(int statusIndex) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setStatusIndex(statusIndex);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
		
	/**
	 * Replaces the held slip and announces the change under the property name "cashslipsafedto".
	 * Depending on fireAsync, the announcement happens at once or through the queue.
	 */
	public void setCashslipsafedto(IDto cashslipsafedto) {
		// The cast in this log call runs before the field is touched. An IDto of another type
		// therefore fails here and the held slip stays as it was, while null passes the cast and
		// clears the slip.
		log.debug("firePropertyChange(\"cashslipsafedto\",{},{}", this.cashslipsafedto,(net.pelnono.app.pos.common.dtos.CashSlipDto) cashslipsafedto);
		// The previous slip is captured first so the change event can carry both old and new
		// values after the field is overwritten.
		net.pelnono.app.pos.common.dtos.CashSlipDto old = this.cashslipsafedto;
		this.cashslipsafedto = (net.pelnono.app.pos.common.dtos.CashSlipDto) cashslipsafedto;

		Runnable r = new Runnable() {
				@Override
				public void run() {
					// This fires with the argument, not the field. A queued event still reports
					// the slip passed in here even if a later call has replaced the field by the
					// time the queue runs it.
					pcs.firePropertyChange("cashslipsafedto", old, cashslipsafedto);
					log.debug("firePropertyChange(\"cashslipsafedto\",{},{} - done ",old,cashslipsafedto);
				}
			};
		// In both branches the field has already been replaced, so readers can see the new slip
		// before listeners are told about it.
		if(fireAsync) {
			// deliver the notification later through the queue
			queue.add(r);
		} else {
			// deliver the notification at once
			try {
				r.run();
			} catch (Exception e) {
				// A failing listener is logged and swallowed. The new slip stays held and the
				// caller never sees the exception.
				log.warn("exception in notification ignored!",e);
			}
		}
	}
	
	// service delegates for item CashSlipDto

	public void updateCashslipsafedto(IDto cashslipsafedto) throws DtoServiceException {
		((IDTOService<net.pelnono.app.pos.common.dtos.CashSlipDto>) dtoServices.get("cashslipsafedto")).update((net.pelnono.app.pos.common.dtos.CashSlipDto) cashslipsafedto);
		// The update is followed by a reload so the held slip reflects the stored state rather
		// than the caller's copy. If the update throws, neither the reload nor the replacement
		// happens.
		net.pelnono.app.pos.common.dtos.CashSlipDto dto = (net.pelnono.app.pos.common.dtos.CashSlipDto) ((IDTOService<net.pelnono.app.pos.common.dtos.CashSlipDto>) dtoServices.get("cashslipsafedto")).reload((net.pelnono.app.pos.common.dtos.CashSlipDto) cashslipsafedto);
		// Going through the setter rather than the field makes listeners learn of the reloaded
		// copy.
		setCashslipsafedto(dto);
	}
	
	/**
	 * Swaps in the reloaded copy with a change notification, which discards any changes made
	 * through the field setters that were not stored.
	 */
	public void reloadCashslipsafedto(IDto cashslipsafedto) throws DtoServiceException {
		net.pelnono.app.pos.common.dtos.CashSlipDto dto = (net.pelnono.app.pos.common.dtos.CashSlipDto) ((IDTOService<net.pelnono.app.pos.common.dtos.CashSlipDto>) dtoServices.get("cashslipsafedto")).reload((net.pelnono.app.pos.common.dtos.CashSlipDto) cashslipsafedto);
		setCashslipsafedto(dto);
	}
	
	/**
	 * The held slip is left in place after the delete, so the accessors keep reading the deleted
	 * slip until another one is set.
	 */
	public void deleteCashslipsafedto(IDto cashslipsafedto) throws DtoServiceException {
		((IDTOService<net.pelnono.app.pos.common.dtos.CashSlipDto>) dtoServices.get("cashslipsafedto")).delete((net.pelnono.app.pos.common.dtos.CashSlipDto) cashslipsafedto);
	}
	/**
	 * Returns null while no payment method is held.
	 */
	public IDto getCashpaymentmethod() {
		return this.cashpaymentmethod;
	}

	/**
	 * Unlike the other payment method accessors, this one has no null guard. A payment method must
	 * be held before calling it.
	 */
	public String getCashpaymentmethodId() {
		return this.cashpaymentmethod.getId();
	}
	
	public java.lang.String getCashpaymentmethodNum() {
		if (this.cashpaymentmethod != null) {
			return this.cashpaymentmethod.getNum();
		}
		return null;
	}
	
	/**
	 * Payment method setters follow the same rule: with no payment method held, the value is
	 * dropped and only a debug line is logged.
	 */
	public void setCashpaymentmethodNum(java.lang.String num) {
		if (this.cashpaymentmethod != null) {
			this.cashpaymentmethod.setNum(num);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	
	public java.lang.String getCashpaymentmethodName() {
		if (this.cashpaymentmethod != null) {
			return this.cashpaymentmethod.getName();
		}
		return null;
	}
	
	public void setCashpaymentmethodName(java.lang.String name) {
		if (this.cashpaymentmethod != null) {
			this.cashpaymentmethod.setName(name);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	
	public java.lang.String getCashpaymentmethodAbreviation() {
		if (this.cashpaymentmethod != null) {
			return this.cashpaymentmethod.getAbreviation();
		}
		return null;
	}
	
	public void setCashpaymentmethodAbreviation(java.lang.String abreviation) {
		if (this.cashpaymentmethod != null) {
			this.cashpaymentmethod.setAbreviation(abreviation);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	
	public java.lang.String getCashpaymentmethodImageName() {
		if (this.cashpaymentmethod != null) {
			return this.cashpaymentmethod.getImageName();
		}
		return null;
	}
	
	public void setCashpaymentmethodImageName(java.lang.String imageName) {
		if (this.cashpaymentmethod != null) {
			this.cashpaymentmethod.setImageName(imageName);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	
	public int getCashpaymentmethodOrdering() {
		if (this.cashpaymentmethod != null) {
			return this.cashpaymentmethod.getOrdering();
		}
		return 0;
	}
	
	public void setCashpaymentmethodOrdering(int ordering) {
		if (this.cashpaymentmethod != null) {
			this.cashpaymentmethod.setOrdering(ordering);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	
	public double getCashpaymentmethodLowerLimit() {
		if (this.cashpaymentmethod != null) {
			return this.cashpaymentmethod.getLowerLimit();
		}
		return 0;
	}
	
	public void setCashpaymentmethodLowerLimit(double lowerLimit) {
		if (this.cashpaymentmethod != null) {
			this.cashpaymentmethod.setLowerLimit(lowerLimit);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	
	/**
	 * Boolean.FALSE unboxes to false, so with no payment method held the drawer is reported as not
	 * needed.
	 */
	public boolean getCashpaymentmethodNeedsDrawer() {
		if (this.cashpaymentmethod != null) {
			return this.cashpaymentmethod.getNeedsDrawer();
		}
		return Boolean.FALSE;
	}
	
	public void setCashpaymentmethodNeedsDrawer(boolean needsDrawer) {
		if (this.cashpaymentmethod != null) {
			this.cashpaymentmethod.setNeedsDrawer(needsDrawer);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	

}
