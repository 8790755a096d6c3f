package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;

import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider for the drawer-booking state machine. It holds one cash slip and one cash drawer
 * and exposes their fields as flat getters and setters. When nothing is held, every slip and
 * drawer accessor below falls back to a default instead of failing, except getCashdrawerchkId.
 */
public class DataControl extends AbstractDataProvider {

	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.drawerbooking.DataControl");
	/**
	 * Set through setCashslippayd, update or reload. When null, getters return defaults and
	 * setters drop their value.
	 */
	private CashSlipDto cashslippayd;
	/**
	 * Only read here. The drawer getters return null when it is unset, except getCashdrawerchkId.
	 */
	private CashDrawerDto cashdrawerchk;
	

	/**
	 * Every cashslippayd setter follows this pattern. With no slip held, the value is discarded
	 * and only a debug line is logged, so the caller gets no error.
	 */
	public void setCashslippaydTaxSum_1(Double taxSum_1) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxSum_1(taxSum_1);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Every Double getter here returns 0.0 when no slip is held. A zero amount therefore cannot be
	 * told apart from a missing slip.
	 */
	public Double getCashslippaydTaxNet_1() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxNet_1();
		}
		return 0.0;
	}
	public void setCashslippaydTaxNet_1(Double taxNet_1) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxNet_1(taxNet_1);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxTot_1() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxTot_1();
		}
		return 0.0;
	}
	public void setCashslippaydTaxTot_1(Double taxTot_1) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxTot_1(taxTot_1);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * The tax rates are primitive double and return 0 when no slip is held, unlike the boxed sums
	 * beside them.
	 */
	public double getCashslippaydTaxRate_2() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxRate_2();
		}
		return 0;
	}
	public void setCashslippaydTaxRate_2(double taxRate_2) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxRate_2(taxRate_2);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxSum_2() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxSum_2();
		}
		return 0.0;
	}
	public void setCashslippaydTaxSum_2(Double taxSum_2) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxSum_2(taxSum_2);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxTax_2() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxTax_2();
		}
		return 0.0;
	}
	public void setCashslippaydTaxTax_2(Double taxTax_2) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxTax_2(taxTax_2);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxNet_2() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxNet_2();
		}
		return 0.0;
	}
	public void setCashslippaydTaxNet_2(Double taxNet_2) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxNet_2(taxNet_2);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxTot_2() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxTot_2();
		}
		return 0.0;
	}
	public void setCashslippaydTaxTot_2(Double taxTot_2) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxTot_2(taxTot_2);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public double getCashslippaydTaxRate_3() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxRate_3();
		}
		return 0;
	}
	public void setCashslippaydTaxRate_3(double taxRate_3) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxRate_3(taxRate_3);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxSum_3() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxSum_3();
		}
		return 0.0;
	}
	public void setCashslippaydTaxSum_3(Double taxSum_3) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxSum_3(taxSum_3);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxTax_3() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxTax_3();
		}
		return 0.0;
	}
	public void setCashslippaydTaxTax_3(Double taxTax_3) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxTax_3(taxTax_3);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxNet_3() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxNet_3();
		}
		return 0.0;
	}
	public void setCashslippaydTaxNet_3(Double taxNet_3) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxNet_3(taxNet_3);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxTot_3() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxTot_3();
		}
		return 0.0;
	}
	public void setCashslippaydTaxTot_3(Double taxTot_3) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxTot_3(taxTot_3);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public double getCashslippaydTaxRate_4() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxRate_4();
		}
		return 0;
	}
	public void setCashslippaydTaxRate_4(double taxRate_4) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxRate_4(taxRate_4);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxSum_4() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxSum_4();
		}
		return 0.0;
	}
	public void setCashslippaydTaxSum_4(Double taxSum_4) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxSum_4(taxSum_4);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxTax_4() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxTax_4();
		}
		return 0.0;
	}
	public void setCashslippaydTaxTax_4(Double taxTax_4) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxTax_4(taxTax_4);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxNet_4() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxNet_4();
		}
		return 0.0;
	}
	public void setCashslippaydTaxNet_4(Double taxNet_4) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxNet_4(taxNet_4);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxTot_4() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxTot_4();
		}
		return 0.0;
	}
	public void setCashslippaydTaxTot_4(Double taxTot_4) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxTot_4(taxTot_4);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public double getCashslippaydTaxRate_5() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxRate_5();
		}
		return 0;
	}
	public void setCashslippaydTaxRate_5(double taxRate_5) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxRate_5(taxRate_5);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxSum_5() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxSum_5();
		}
		return 0.0;
	}
	public void setCashslippaydTaxSum_5(Double taxSum_5) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxSum_5(taxSum_5);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxTax_5() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxTax_5();
		}
		return 0.0;
	}
	public void setCashslippaydTaxTax_5(Double taxTax_5) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxTax_5(taxTax_5);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxNet_5() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxNet_5();
		}
		return 0.0;
	}
	public void setCashslippaydTaxNet_5(Double taxNet_5) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxNet_5(taxNet_5);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxTot_5() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxTot_5();
		}
		return 0.0;
	}
	public void setCashslippaydTaxTot_5(Double taxTot_5) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxTot_5(taxTot_5);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxTax() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxTax();
		}
		return 0.0;
	}
	public void setCashslippaydTaxTax(Double taxTax) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxTax(taxTax);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxNet() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxNet();
		}
		return 0.0;
	}
	public void setCashslippaydTaxNet(Double taxNet) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxNet(taxNet);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydNetSum() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getNetSum();
		}
		return 0.0;
	}
	public void setCashslippaydNetSum(Double netSum) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setNetSum(netSum);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydSales() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getSales();
		}
		return 0.0;
	}
	public void setCashslippaydSales(Double sales) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setSales(sales);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydClaims() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getClaims();
		}
		return 0.0;
	}
	public void setCashslippaydClaims(Double claims) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setClaims(claims);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydPostponed() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getPostponed();
		}
		return 0.0;
	}
	public void setCashslippaydPostponed(Double postponed) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setPostponed(postponed);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * The score, update count and status index return 0 when no slip is held, which is the same as
	 * a real zero.
	 */
	public int getCashslippaydScore() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getScore();
		}
		return 0;
	}
	public void setCashslippaydScore(int score) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setScore(score);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public int getCashslippaydUpdcnt() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getUpdcnt();
		}
		return 0;
	}
	public void setCashslippaydUpdcnt(int updcnt) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setUpdcnt(updcnt);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * String fields such as payment methods, signature and the sd* values return null when no slip
	 * is held.
	 */
	public String getCashslippaydPayMeth_1() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getPayMeth_1();
		}
		return null;
	}
	public void setCashslippaydPayMeth_1(String payMeth_1) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setPayMeth_1(payMeth_1);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydPayTot_1() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getPayTot_1();
		}
		return 0.0;
	}
	public void setCashslippaydPayTot_1(Double payTot_1) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setPayTot_1(payTot_1);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydPayMeth_2() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getPayMeth_2();
		}
		return null;
	}
	public void setCashslippaydPayMeth_2(String payMeth_2) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setPayMeth_2(payMeth_2);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydPayTot_2() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getPayTot_2();
		}
		return 0.0;
	}
	public void setCashslippaydPayTot_2(Double payTot_2) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setPayTot_2(payTot_2);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydPayMeth_3() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getPayMeth_3();
		}
		return null;
	}
	public void setCashslippaydPayMeth_3(String payMeth_3) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setPayMeth_3(payMeth_3);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydPayTot_3() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getPayTot_3();
		}
		return 0.0;
	}
	public void setCashslippaydPayTot_3(Double payTot_3) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setPayTot_3(payTot_3);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydPayRet() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getPayRet();
		}
		return 0.0;
	}
	public void setCashslippaydPayRet(Double payRet) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setPayRet(payRet);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydSignature() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getSignature();
		}
		return null;
	}
	public void setCashslippaydSignature(String signature) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setSignature(signature);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydArchiveId() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getArchiveId();
		}
		return null;
	}
	public void setCashslippaydArchiveId(String archiveId) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setArchiveId(archiveId);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydBarcode() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getBarcode();
		}
		return null;
	}
	public void setCashslippaydBarcode(String barcode) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setBarcode(barcode);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydSdId() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getSdId();
		}
		return null;
	}
	public void setCashslippaydSdId(String sdId) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setSdId(sdId);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydSdCode() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getSdCode();
		}
		return null;
	}
	public void setCashslippaydSdCode(String sdCode) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setSdCode(sdCode);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydSdCounter() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getSdCounter();
		}
		return null;
	}
	public void setCashslippaydSdCounter(String sdCounter) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setSdCounter(sdCounter);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydSdData() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getSdData();
		}
		return null;
	}
	public void setCashslippaydSdData(String sdData) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setSdData(sdData);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Both timestamps return 0L when no slip is held, so a missing slip reads as a zero Unix time.
	 */
	public long getCashslippaydTimestampStartUnixTime() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTimestampStartUnixTime();
		}
		return 0L;
	}
	public void setCashslippaydTimestampStartUnixTime(long timestampStartUnixTime) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public long getCashslippaydTimestampEndUnixTime() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTimestampEndUnixTime();
		}
		return 0L;
	}
	public void setCashslippaydTimestampEndUnixTime(long timestampEndUnixTime) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydSdQr() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getSdQr();
		}
		return null;
	}
	public void setCashslippaydSdQr(String sdQr) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setSdQr(sdQr);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public int getCashslippaydStatusIndex() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getStatusIndex();
		}
		return 0;
	}
	public void setCashslippaydStatusIndex(int statusIndex) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setStatusIndex(statusIndex);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}


	public void setCashslippayd(IDto cashslippayd) {
		// Sends "onPayedSelection" only when a state machine is attached and the slip really
		// changes. Null to null sends nothing, and so does replacing a slip with one that equals
		// it. A slip to null, null to a slip, or one slip to a different one does send it. The
		// event is sent before the new slip is stored below.
		if(this.statemachine!=null && (this.cashslippayd!=null || cashslippayd != null) && (this.cashslippayd==null || !this.cashslippayd.equals((CashSlipDto)cashslippayd))) // prevent cyclic notification
		this.statemachine.processEvent(this.statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onPayedSelection"));
		log.debug("firePropertyChange(\"cashslippayd\",{},{}", this.cashslippayd, (CashSlipDto)cashslippayd);
		// buffer the previous value and set the new value
		final CashSlipDto old = this.cashslippayd;
		// The argument must be a CashSlipDto or null, since it is cast here and in the lines
		// above. Passing null clears the slip, so all cashslippayd getters return their defaults
		// afterwards.
		this.cashslippayd = (CashSlipDto)cashslippayd;

		// fire the property change to listeners 
		final Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashslippayd",old,cashslippayd);
				log.debug("firePropertyChange(\"cashslippayd\",{},{} - done ", old, cashslippayd);
			}
		};
		// In async mode the notification only runs when the queue is processed, so listeners see
		// the change after this method returns.
		if (fireAsync) {
			queue.add(r);
		} else {
			// A listener exception is logged and swallowed. The new slip stays stored and the
			// caller does not see the failure.
			try {
				r.run();
			} catch (Exception e) {
				// that's ok
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Writes the slip, then reloads it so the held copy reflects what the service stored. The
	 * reloaded copy goes through setCashslippayd, so listeners are notified and the trigger is
	 * sent whenever the reloaded slip does not equal the held one.
	 */
	public void updateCashslippayd(IDto cashslippayd) throws DtoServiceException {
		((IDTOService<CashSlipDto>)dtoServices.get("cashslippayd")).update((CashSlipDto)cashslippayd);
		// Reloads the argument, not the held slip. The argument therefore becomes the current slip
		// even if a different one was held before.
		CashSlipDto dto =((IDTOService<CashSlipDto>)dtoServices.get("cashslippayd")).reload(((CashSlipDto)cashslippayd));
		this.setCashslippayd(dto);
	}

	/**
	 * Replaces the held slip with a fresh copy of the given one, with the same notification rules
	 * as setCashslippayd.
	 */
	public void reloadCashslippayd(IDto cashslippayd) throws DtoServiceException {
		CashSlipDto dto =((IDTOService<CashSlipDto>)dtoServices.get("cashslippayd")).reload(((CashSlipDto)cashslippayd));
		this.setCashslippayd(dto);
	}

	/**
	 * Only deletes through the service. The held slip is not cleared here, so getters keep
	 * returning the deleted slip's values until setCashslippayd is called.
	 */
	public void deleteCashslippayd(IDto cashslippayd) throws DtoServiceException {
		((IDTOService<CashSlipDto>)dtoServices.get("cashslippayd")).delete((CashSlipDto)cashslippayd);
	}


	/**
	 * Returns the held drawer or null. The accessors below expose its fields.
	 */
	public IDto getCashdrawerchk() {
		return this.cashdrawerchk;
	}

	/**
	 * Requires a drawer to be held. This accessor has no null guard, so with no drawer it throws
	 * NullPointerException instead of returning a default.
	 */
	public String getCashdrawerchkId() {
		return this.cashdrawerchk.getId();
	}

	/**
	 * Returns null both when no drawer is held and when the drawer has no number.
	 */
	public String getCashdrawerchkDrawerNumber() {
		if (this.cashdrawerchk != null) {
		return this.cashdrawerchk.getDrawerNumber();
		}
		return null;
	}
	/**
	 * With no drawer held, the value is dropped and only a debug line is logged.
	 */
	public void setCashdrawerchkDrawerNumber(String drawerNumber) {
		if (this.cashdrawerchk != null) {
			this.cashdrawerchk.setDrawerNumber(drawerNumber);
		} else {
		log.debug("cashdrawerchkService is null!");
		}
	}

	public String getCashdrawerchkDrawerDescription() {
		if (this.cashdrawerchk != null) {
		return this.cashdrawerchk.getDrawerDescription();
		}
		return null;
	}
	public void setCashdrawerchkDrawerDescription(String drawerDescription) {
		if (this.cashdrawerchk != null) {
			this.cashdrawerchk.setDrawerDescription(drawerDescription);
		} else {
		log.debug("cashdrawerchkService is null!");
		}
	}

	public String getCashdrawerchkBarcode() {
		if (this.cashdrawerchk != null) {
		return this.cashdrawerchk.getBarcode();
		}
		return null;
	}

}
