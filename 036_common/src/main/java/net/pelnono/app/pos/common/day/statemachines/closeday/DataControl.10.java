package net.pelnono.app.pos.common.day.statemachines.closeday;

import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider for the close-day state machine, holding one cash slip, one cash payment and one
 * store DTO. Each accessor forwards to the DTO currently held, and listeners learn of a replaced
 * DTO through the property change events fired by the setters.
 */
public class DataControl extends AbstractDataProvider {

	/**
	 * The logger category carries a "datacontrol." prefix instead of the plain class name, so log
	 * levels must be set under this full string for the debug messages below to appear.
	 */
	private Logger log = LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.common.day.statemachines.closeday.DataControl");

	private CashSlipDto cashslipchk;
	private CashPaymentDto cashpay;
	private MstoreDto mystore;

	// ------------------------------------------------------------------
	// region------------cashslipchk---------

	public void setCashslipchkTaxTot_4(Double taxTot_4) {
		// Guard pattern used throughout. While no slip is set, reads return a type default (0.0,
		// 0L, 0 or null), and writes are dropped with only a debug log entry, so values written
		// too early are lost without an exception.
		if (cashslipchk != null) {
			cashslipchk.setTaxTot_4(taxTot_4);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public double getCashslipchkTaxRate_5() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxRate_5();
		} else {
			// A zero here cannot be told apart from a stored zero. For example,
			// getCashslipchkSales returns 0.0 both for an unset slip and for a slip whose sales
			// are 0.0.
			return 0.0;
		}
	}

	public void setCashslipchkTaxRate_5(double taxRate_5) {
		if (cashslipchk != null) {
			cashslipchk.setTaxRate_5(taxRate_5);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxSum_5() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxSum_5();
		} else {
			return 0.0; 
		}
	}

	public void setCashslipchkTaxSum_5(Double taxSum_5) {
		if (cashslipchk != null) {
			cashslipchk.setTaxSum_5(taxSum_5);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTax_5() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxTax_5();
		} else {
			return 0.0; 
		}
	}

	public void setCashslipchkTaxTax_5(Double taxTax_5) {
		if (cashslipchk != null) {
			cashslipchk.setTaxTax_5(taxTax_5);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxNet_5() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxNet_5();
		} else {
			return 0.0; 
		}
	}

	public void setCashslipchkTaxNet_5(Double taxNet_5) {
		if (cashslipchk != null) {
			cashslipchk.setTaxNet_5(taxNet_5);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTot_5() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxTot_5();
		} else {
			return 0.0; 
		}
	}

	public void setCashslipchkTaxTot_5(Double taxTot_5) {
		if (cashslipchk != null) {
			cashslipchk.setTaxTot_5(taxTot_5);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTax() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxTax();
		} else {
			return 0.0; 
		}
	}

	public void setCashslipchkTaxTax(Double taxTax) {
		if (cashslipchk != null) {
			cashslipchk.setTaxTax(taxTax);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxNet() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxNet();
		} else {
			return 0.0; 
		}
	}

	public void setCashslipchkTaxNet(Double taxNet) {
		if (cashslipchk != null) {
			cashslipchk.setTaxNet(taxNet);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkNetSum() {
		if (cashslipchk != null) {
			return cashslipchk.getNetSum();
		} else {
			return 0.0; 
		}
	}

	public void setCashslipchkNetSum(Double netSum) {
		if (cashslipchk != null) {
			cashslipchk.setNetSum(netSum);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkSales() {
		if (cashslipchk != null) {
			return cashslipchk.getSales();
		} else {
			return 0.0; 
		}
	}

	public void setCashslipchkSales(Double sales) {
		if (cashslipchk != null) {
			cashslipchk.setSales(sales);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkClaims() {
		if (cashslipchk != null) {
			return cashslipchk.getClaims();
		} else {
			return 0.0; 
		}
	}

	public void setCashslipchkClaims(Double claims) {
		if (cashslipchk != null) {
			cashslipchk.setClaims(claims);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkPayMeth_1() {
		if (cashslipchk != null) {
			return cashslipchk.getPayMeth_1();
		} else {
			// String fields read as null when no slip is set, so callers must handle null even for
			// fields the slip always fills.
			return null; 
		}
	}

	public void setCashslipchkPayMeth_1(String payMeth_1) {
		if (cashslipchk != null) {
			cashslipchk.setPayMeth_1(payMeth_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkPayTot_1() {
		if (cashslipchk != null) {
			return cashslipchk.getPayTot_1();
		} else {
			return 0.0; 
		}
	}

	public void setCashslipchkPayTot_1(Double payTot_1) {
		if (cashslipchk != null) {
			cashslipchk.setPayTot_1(payTot_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkPayMeth_2() {
		if (cashslipchk != null) {
			return cashslipchk.getPayMeth_2();
		} else {
			return null; 
		}
	}

	public void setCashslipchkPayMeth_2(String payMeth_2) {
		if (cashslipchk != null) {
			cashslipchk.setPayMeth_2(payMeth_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkPayTot_2() {
		if (cashslipchk != null) {
			return cashslipchk.getPayTot_2();
		} else {
			return 0.0; 
		}
	}

	public void setCashslipchkPayTot_2(Double payTot_2) {
		if (cashslipchk != null) {
			cashslipchk.setPayTot_2(payTot_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkPayMeth_3() {
		if (cashslipchk != null) {
			return cashslipchk.getPayMeth_3();
		} else {
			return null; 
		}
	}

	public void setCashslipchkPayMeth_3(String payMeth_3) {
		if (cashslipchk != null) {
			cashslipchk.setPayMeth_3(payMeth_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkPayTot_3() {
		if (cashslipchk != null) {
			return cashslipchk.getPayTot_3();
		} else {
			return 0.0; 
		}
	}

	public void setCashslipchkPayTot_3(Double payTot_3) {
		if (cashslipchk != null) {
			cashslipchk.setPayTot_3(payTot_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkPayRet() {
		if (cashslipchk != null) {
			return cashslipchk.getPayRet();
		} else {
			return 0.0; 
		}
	}

	public void setCashslipchkPayRet(Double payRet) {
		if (cashslipchk != null) {
			cashslipchk.setPayRet(payRet);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkSignature() {
		if (cashslipchk != null) {
			return cashslipchk.getSignature();
		} else {
			return null; 
		}
	}

	public void setCashslipchkSignature(String signature) {
		if (cashslipchk != null) {
			cashslipchk.setSignature(signature);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkArchiveId() {
		if (cashslipchk != null) {
			return cashslipchk.getArchiveId();
		} else {
			return null; 
		}
	}

	public void setCashslipchkArchiveId(String archiveId) {
		if (cashslipchk != null) {
			cashslipchk.setArchiveId(archiveId);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkBarcode() {
		if (cashslipchk != null) {
			return cashslipchk.getBarcode();
		} else {
			return null; 
		}
	}

	public void setCashslipchkBarcode(String barcode) {
		if (cashslipchk != null) {
			cashslipchk.setBarcode(barcode);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkSdId() {
		if (cashslipchk != null) {
			return cashslipchk.getSdId();
		} else {
			return null; 
		}
	}

	public void setCashslipchkSdId(String sdId) {
		if (cashslipchk != null) {
			cashslipchk.setSdId(sdId);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkSdCode() {
		if (cashslipchk != null) {
			return cashslipchk.getSdCode();
		} else {
			return null; 
		}
	}

	public void setCashslipchkSdCode(String sdCode) {
		if (cashslipchk != null) {
			cashslipchk.setSdCode(sdCode);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkSdCounter() {
		if (cashslipchk != null) {
			return cashslipchk.getSdCounter();
		} else {
			return null; 
		}
	}

	public void setCashslipchkSdCounter(String sdCounter) {
		if (cashslipchk != null) {
			cashslipchk.setSdCounter(sdCounter);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkSdData() {
		if (cashslipchk != null) {
			return cashslipchk.getSdData();
		} else {
			return null; 
		}
	}

	public void setCashslipchkSdData(String sdData) {
		if (cashslipchk != null) {
			cashslipchk.setSdData(sdData);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public long getCashslipchkTimestampStartUnixTime() {
		if (cashslipchk != null) {
			return cashslipchk.getTimestampStartUnixTime();
		} else {
			// An unset slip reads as Unix time zero, not as a missing value, so a zero timestamp
			// may mean no slip at all.
			return 0L; 
		}
	}

	public void setCashslipchkTimestampStartUnixTime(long timestampStartUnixTime) {
		if (cashslipchk != null) {
			cashslipchk.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public long getCashslipchkTimestampEndUnixTime() {
		if (cashslipchk != null) {
			return cashslipchk.getTimestampEndUnixTime();
		} else {
			return 0L; 
		}
	}

	public void setCashslipchkTimestampEndUnixTime(long timestampEndUnixTime) {
		if (cashslipchk != null) {
			cashslipchk.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public int getCashslipchkStatusIndex() {
		if (cashslipchk != null) {
			return cashslipchk.getStatusIndex();
		} else {
			// Status index 0 is returned both for an unset slip and for a slip whose status index
			// is 0.
			return 0; 
		}
	}

	public void setCashslipchkStatusIndex(int statusIndex) {
		if (cashslipchk != null) {
			cashslipchk.setStatusIndex(statusIndex);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public void setCashslipchk(IDto cashslipchk) {
		// The cast in this log call runs before the field changes, so an IDto of another type
		// throws ClassCastException and leaves the current slip in place.
		log.debug("firePropertyChange(\"cashslipchk\",{},{}", this.cashslipchk, (CashSlipDto) cashslipchk);
		// The old value is read before the assignment inside the argument list runs, so listeners
		// receive the previous and the new slip while the field already holds the new one. A null
		// argument passes the cast and clears the field.
		pcs.firePropertyChange("cashslipchk", this.cashslipchk, this.cashslipchk = (CashSlipDto) cashslipchk);
	}

	public void updateCashslipchk(IDto cashslipchk) {
		((IDTOService) dtoServices.get("cashslipchk")).update((CashSlipDto) cashslipchk);
		// Reload runs after update so the field ends up holding the object the service returns,
		// not the caller's instance. Swapping the two calls would store the reloaded object before
		// the write happens.
		CashSlipDto dto = (CashSlipDto) ((IDTOService) dtoServices.get("cashslipchk"))
				.reload((CashSlipDto) cashslipchk);
		setCashslipchk(dto);
	}

	public void reloadCashslipchk(IDto cashslipchk) {
		// The field takes the reloaded object, so other references to the previous slip are no
		// longer what this provider reads and writes.
		CashSlipDto dto = (CashSlipDto) ((IDTOService) dtoServices.get("cashslipchk"))
				.reload((CashSlipDto) cashslipchk);
		setCashslipchk(dto);
	}

	/**
	 * Only the service call happens here. The field keeps pointing at the deleted slip until
	 * setCashslipchk is called again.
	 */
	public void deleteCashslipchk(IDto cashslipchk) {
		((IDTOService) dtoServices.get("cashslipchk")).delete((CashSlipDto) cashslipchk);
	}

	// endregion

	// ------------------------------------------------------------------

	// region------------cashpay---------

	public IDto getCashpay() {
		// Returns the field as it is, which may be null. The typed getters below guard against
		// that, but getCashpayId does not.
		return cashpay;

	}

	public String getCashpayId() {
		// Unlike the guarded accessors, this has no null check and throws NullPointerException
		// until setCashpay has supplied a payment.
		return cashpay.getId();
	}

	public DateTime getCashpayNow() {
		if (cashpay != null) {
			// If the DTO holds no date, Joda treats a null instant as the current time, so this
			// returns now rather than null. Null comes back only when no payment is set.
			return new DateTime(cashpay.getNow());
		} else {
			return null;
		}
	}

	public void setCashpayNow(DateTime now) {
		if (cashpay != null) {
			// A null argument throws NullPointerException here while a payment is set. It is
			// ignored only when no payment is set.
			cashpay.setNow(now.toDate());
		} else {
			log.debug("cashpayService is null!");
		}
	}

	public Double getCashpayAmount() {
		if (cashpay != null) {
			return cashpay.getAmount();
		} else {
			return 0.0;
		}
	}

	public void setCashpayAmount(Double amount) {
		if (cashpay != null) {
			cashpay.setAmount(amount);
		} else {
			log.debug("cashpayService is null!");
		}
	}

	public String getCashpayReceipt() {
		if (cashpay != null) {
			return cashpay.getReceipt();
		} else {
			return null;
		}
	}

	public void setCashpayReceipt(String receipt) {
		if (cashpay != null) {
			cashpay.setReceipt(receipt);
		} else {
			log.debug("cashpayService is null!");
		}
	}

	public int getCashpayCardTypeID() {
		if (cashpay != null) {
			return cashpay.getCardTypeID();
		} else {
			return 0;
		}
	}

	public void setCashpayCardTypeID(int cardTypeID) {
		if (cashpay != null) {
			cashpay.setCardTypeID(cardTypeID);
		} else {
			log.debug("cashpayService is null!");
		}
	}

	public String getCashpayRegisterdrawer() {
		if (cashpay != null) {
			return cashpay.getRegisterdrawer();
		} else {
			return null;
		}
	}

	public void setCashpayRegisterdrawer(String registerdrawer) {
		if (cashpay != null) {
			cashpay.setRegisterdrawer(registerdrawer);
		} else {
			log.debug("cashpayService is null!");
		}
	}

	public void setCashpaySlip(IDto slip) {
		// These relation setters are unguarded. They throw NullPointerException without a current
		// payment and ClassCastException when the IDto is not a CashSlipDto.
		cashpay.setSlip((CashSlipDto) slip);
	}

	public void setCashpayDrawer(IDto drawer) {
		// Requires a current payment and a CashRegisterDrawersDto argument, otherwise it throws.
		cashpay.setDrawer((CashRegisterDrawersDto) drawer);
	}

	public String getCashpaySignatureBitmap() {
		if (cashpay != null) {
			return cashpay.getSignatureBitmap();
		} else {
			return null;
		}
	}

	public void setCashpaySignatureBitmap(String signatureBitmap) {
		if (cashpay != null) {
			cashpay.setSignatureBitmap(signatureBitmap);
		} else {
			log.debug("cashpayService is null!");
		}
	}

	public void setCashpayClose(IDto close) {
		// Close and closecount both take CashDrawerSumDto, and like the other relation setters
		// they throw without a current payment.
		cashpay.setClose((CashDrawerSumDto) close);
	}

	public void addToCashpayClosecount(IDto closecount) {
		// No duplicate or null check happens here. The DTO method gets the argument as it is.
		cashpay.addToClosecount((CashDrawerSumDto) closecount);
	}

	public void removeFromCashpayClosecount(IDto closecount) {
		cashpay.removeFromClosecount((CashDrawerSumDto) closecount);
	}

	public void setCashpay(IDto cashpay) {
		log.debug("firePropertyChange(\"cashpay\",{},{}", this.cashpay, (CashPaymentDto) cashpay);
		// As with the slip, the old payment is captured before the field is reassigned, and an
		// IDto of the wrong type fails at the cast in the log call above without touching the
		// field.
		pcs.firePropertyChange("cashpay", this.cashpay, this.cashpay = (CashPaymentDto) cashpay);
	}

	public void updateCashpay(IDto cashpay) {
		((IDTOService) dtoServices.get("cashpay")).update((CashPaymentDto) cashpay);
		CashPaymentDto dto = (CashPaymentDto) ((IDTOService) dtoServices.get("cashpay"))
				.reload((CashPaymentDto) cashpay);
		// Same update-then-reload order as updateCashslipchk, and listeners are notified through
		// setCashpay.
		setCashpay(dto);
	}

	public void reloadCashpay(IDto cashpay) {
		CashPaymentDto dto = (CashPaymentDto) ((IDTOService) dtoServices.get("cashpay"))
				.reload((CashPaymentDto) cashpay);
		setCashpay(dto);
	}

	public void deleteCashpay(IDto cashpay) {
		((IDTOService) dtoServices.get("cashpay")).delete((CashPaymentDto) cashpay);
	}

	// endregion

	// ------------------------------------------------------------------

	// region------------mystore---------

	public IDto getMystore() {
		// Returns the field as it is, which may be null. getMystoreId is the only store accessor
		// that does not guard against that.
		return mystore;

	}

	public String getMystoreId() {
		// Like getCashpayId, this has no null check and throws while no store is held.
		return mystore.getId();
	}

	public int getMystoreStore_number() {
		if (mystore != null) {
			return mystore.getStore_number();
		} else {
			// Store number 0 is the default for a missing store and cannot be told apart from a
			// stored 0.
			return 0;
		}
	}

	public void setMystoreStore_number(int store_number) {
		if (mystore != null) {
			mystore.setStore_number(store_number);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_type() {
		if (mystore != null) {
			return mystore.getStore_type();
		} else {
			return null;
		}
	}

	public void setMystoreStore_type(String store_type) {
		if (mystore != null) {
			mystore.setStore_type(store_type);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_name() {
		if (mystore != null) {
			return mystore.getStore_name();
		} else {
			return null;
		}
	}

	public void setMystoreStore_name(String store_name) {
		if (mystore != null) {
			mystore.setStore_name(store_name);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_street_address() {
		if (mystore != null) {
			return mystore.getStore_street_address();
		} else {
			return null;
		}
	}

	public void setMystoreStore_street_address(String store_street_address) {
		if (mystore != null) {
			mystore.setStore_street_address(store_street_address);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_postal_code() {
		if (mystore != null) {
			return mystore.getStore_postal_code();
		} else {
			return null;
		}
	}

	public void setMystoreStore_postal_code(String store_postal_code) {
		if (mystore != null) {
			mystore.setStore_postal_code(store_postal_code);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_city() {
		if (mystore != null) {
			return mystore.getStore_city();
		} else {
			return null;
		}
	}

	public void setMystoreStore_city(String store_city) {
		if (mystore != null) {
			mystore.setStore_city(store_city);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_state() {
		if (mystore != null) {
			return mystore.getStore_state();
		} else {
			return null;
		}
	}

	public void setMystoreStore_state(String store_state) {
		if (mystore != null) {
			mystore.setStore_state(store_state);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_country() {
		if (mystore != null) {
			return mystore.getStore_country();
		} else {
			return null;
		}
	}

	public void setMystoreStore_country(String store_country) {
		if (mystore != null) {
			mystore.setStore_country(store_country);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_phone() {
		if (mystore != null) {
			return mystore.getStore_phone();
		} else {
			return null;
		}
	}

	public void setMystoreStore_phone(String store_phone) {
		if (mystore != null) {
			mystore.setStore_phone(store_phone);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_fax() {
		if (mystore != null) {
			return mystore.getStore_fax();
		} else {
			return null;
		}
	}

	public void setMystoreStore_fax(String store_fax) {
		if (mystore != null) {
			mystore.setStore_fax(store_fax);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_mail() {
		if (mystore != null) {
			return mystore.getStore_mail();
		} else {
			return null;
		}
	}

	public void setMystoreStore_mail(String store_mail) {
		if (mystore != null) {
			mystore.setStore_mail(store_mail);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_url() {
		if (mystore != null) {
			return mystore.getStore_url();
		} else {
			return null;
		}
	}

	public void setMystoreStore_url(String store_url) {
		if (mystore != null) {
			mystore.setStore_url(store_url);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_manager() {
		if (mystore != null) {
			return mystore.getStore_manager();
		} else {
			return null;
		}
	}

	public void setMystoreStore_manager(String store_manager) {
		if (mystore != null) {
			mystore.setStore_manager(store_manager);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_bearbeiter() {
		if (mystore != null) {
			return mystore.getStore_bearbeiter();
		} else {
			return null;
		}
	}

	public void setMystoreStore_bearbeiter(String store_bearbeiter) {
		if (mystore != null) {
			mystore.setStore_bearbeiter(store_bearbeiter);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_bank() {
		if (mystore != null) {
			return mystore.getStore_bank();
		} else {
			return null;
		}
	}

	public void setMystoreStore_bank(String store_bank) {
		if (mystore != null) {
			mystore.setStore_bank(store_bank);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_bic() {
		if (mystore != null) {
			return mystore.getStore_bic();
		} else {
			return null;
		}
	}

}
