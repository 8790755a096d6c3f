package net.pelnono.app.pos.common.sis.statemachines.shopinshop;

import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class holds one cash slip, one cash position and one customer as properties for the state
 * machine. Every guarded getter returns a default (0, 0.0, false or null) when its object is
 * unset. Every guarded setter then only logs at debug level and drops the value, so callers cannot
 * tell an unset object from a stored default.
 */
public class SisDataControl extends AbstractDataProvider {

	/**
	 * The logger uses a fixed name with a "datacontrol." prefix, so its level is set under that
	 * category and not under the class name.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.sis.statemachines.shopinshop.SisDataControl");

	private CashSlipDto				cashslipupd;
	private CashPositionDto			cashpositiontbl;
	private McustomerDto			customertbl;

	/**
	 * When no slip is held, the value is lost and only a debug message records it.
	 */
	public void setCashslipupdPayMeth_1(java.lang.String paymeth_1) {
		if (cashslipupd != null) {
			cashslipupd.setPayMeth_1(paymeth_1);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	/**
	 * The 0.0 returned for a missing slip looks the same as a stored zero. Because the return type
	 * is boxed, a null stored on a held slip is passed through as null.
	 */
	public java.lang.Double getCashslipupdPayTot_1() {
		if (cashslipupd!= null) {
			return cashslipupd.getPayTot_1();
		} else
			return 0.0;
	}

	public void setCashslipupdPayTot_1(java.lang.Double paytot_1) {
		if (cashslipupd != null) {
			cashslipupd.setPayTot_1(paytot_1);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	/**
	 * A null result means either that no slip is held or that no second payment method is stored.
	 */
	public java.lang.String getCashslipupdPayMeth_2() {
		if (cashslipupd!= null) {
			return cashslipupd.getPayMeth_2();
		} else
			return null;
	}

	public void setCashslipupdPayMeth_2(java.lang.String paymeth_2) {
		if (cashslipupd != null) {
			cashslipupd.setPayMeth_2(paymeth_2);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public java.lang.Double getCashslipupdPayTot_2() {
		if (cashslipupd!= null) {
			return cashslipupd.getPayTot_2();
		} else
			return 0.0;
	}

	public void setCashslipupdPayTot_2(java.lang.Double paytot_2) {
		if (cashslipupd != null) {
			cashslipupd.setPayTot_2(paytot_2);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public java.lang.String getCashslipupdPayMeth_3() {
		if (cashslipupd!= null) {
			return cashslipupd.getPayMeth_3();
		} else
			return null;
	}

	public void setCashslipupdPayMeth_3(java.lang.String paymeth_3) {
		if (cashslipupd != null) {
			cashslipupd.setPayMeth_3(paymeth_3);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public java.lang.Double getCashslipupdPayTot_3() {
		if (cashslipupd!= null) {
			return cashslipupd.getPayTot_3();
		} else
			return 0.0;
	}

	public void setCashslipupdPayTot_3(java.lang.Double paytot_3) {
		if (cashslipupd != null) {
			cashslipupd.setPayTot_3(paytot_3);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public java.lang.Double getCashslipupdPayRet() {
		if (cashslipupd!= null) {
			return cashslipupd.getPayRet();
		} else
			return 0.0;
	}

	public void setCashslipupdPayRet(java.lang.Double payret) {
		if (cashslipupd != null) {
			cashslipupd.setPayRet(payret);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public java.lang.String getCashslipupdSignature() {
		if (cashslipupd!= null) {
			return cashslipupd.getSignature();
		} else
			return null;
	}

	public void setCashslipupdSignature(java.lang.String signature) {
		if (cashslipupd != null) {
			cashslipupd.setSignature(signature);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public java.lang.String getCashslipupdArchiveId() {
		if (cashslipupd!= null) {
			return cashslipupd.getArchiveId();
		} else
			return null;
	}

	public void setCashslipupdArchiveId(java.lang.String archiveid) {
		if (cashslipupd != null) {
			cashslipupd.setArchiveId(archiveid);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public java.lang.String getCashslipupdBarcode() {
		if (cashslipupd!= null) {
			return cashslipupd.getBarcode();
		} else
			return null;
	}

	public void setCashslipupdBarcode(java.lang.String barcode) {
		if (cashslipupd != null) {
			cashslipupd.setBarcode(barcode);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public java.lang.String getCashslipupdSdId() {
		if (cashslipupd!= null) {
			return cashslipupd.getSdId();
		} else
			return null;
	}

	public void setCashslipupdSdId(java.lang.String sdid) {
		if (cashslipupd != null) {
			cashslipupd.setSdId(sdid);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public java.lang.String getCashslipupdSdCode() {
		if (cashslipupd!= null) {
			return cashslipupd.getSdCode();
		} else
			return null;
	}

	public void setCashslipupdSdCode(java.lang.String sdcode) {
		if (cashslipupd != null) {
			cashslipupd.setSdCode(sdcode);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public java.lang.String getCashslipupdSdCounter() {
		if (cashslipupd!= null) {
			return cashslipupd.getSdCounter();
		} else
			return null;
	}

	public void setCashslipupdSdCounter(java.lang.String sdcounter) {
		if (cashslipupd != null) {
			cashslipupd.setSdCounter(sdcounter);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public java.lang.String getCashslipupdSdData() {
		if (cashslipupd!= null) {
			return cashslipupd.getSdData();
		} else
			return null;
	}

	public void setCashslipupdSdData(java.lang.String sddata) {
		if (cashslipupd != null) {
			cashslipupd.setSdData(sddata);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	/**
	 * When no slip is held this returns 0, which reads as the Unix epoch rather than as "no time".
	 */
	public long getCashslipupdTimestampStartUnixTime() {
		if (cashslipupd!= null) {
			return cashslipupd.getTimestampStartUnixTime();
		} else
			return 0;
	}

	public void setCashslipupdTimestampStartUnixTime(long timestampstartunixtime) {
		if (cashslipupd != null) {
			cashslipupd.setTimestampStartUnixTime(timestampstartunixtime);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public long getCashslipupdTimestampEndUnixTime() {
		if (cashslipupd!= null) {
			return cashslipupd.getTimestampEndUnixTime();
		} else
			return 0;
	}

	public void setCashslipupdTimestampEndUnixTime(long timestampendunixtime) {
		if (cashslipupd != null) {
			cashslipupd.setTimestampEndUnixTime(timestampendunixtime);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	/**
	 * When no slip is held this returns 0, the same as a stored index of 0.
	 */
	public int getCashslipupdStatusIndex() {
		if (cashslipupd!= null) {
			return cashslipupd.getStatusIndex();
		} else
			return 0;
	}

	public void setCashslipupdStatusIndex(int statusindex) {
		if (cashslipupd != null) {
			cashslipupd.setStatusIndex(statusindex);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public void setCashslipupd(IDto	cashslupd) {
		log.debug("firePropertyChange(\"cashslipupd\",{},{}", cashslipupd, (CashSlipDto)cashslupd);
		// The old value is read before the assignment inside the argument list runs, so listeners
		// get the previous slip and the new one, and the field already holds the new slip when
		// they are called. A value that is not a CashSlipDto throws ClassCastException before the
		// event fires. A null is allowed and clears the slip.
		pcs.firePropertyChange("cashslipupd", cashslipupd, (this.cashslipupd = (CashSlipDto)cashslupd));
	}

	/**
	 * The record is written first so that the reload reads back what was just stored. The reloaded
	 * instance, not the one passed in, then becomes the held slip and fires a change. The service
	 * is looked up under the same key as the property name.
	 */
	public void updateCashslipupd(IDto cashslupd) {
		((IDTOService<CashSlipDto>) dtoServices.get("cashslipupd")).update((CashSlipDto) cashslupd);

		CashSlipDto refreshedCashSlipDto =
				(CashSlipDto) ((IDTOService<CashSlipDto>)dtoServices.get("cashslipupd"))
					.reload((CashSlipDto)cashslupd);

		setCashslipupd(refreshedCashSlipDto);
	}

	/**
	 * This re-reads the stored state without writing, then replaces the held slip with the result.
	 */
	public void reloadCashslipupd(IDto cashslupd) {
		CashSlipDto refreshedCashSlipDto =
				(CashSlipDto) ((IDTOService<CashSlipDto>)dtoServices.get("cashslipupd"))
					.reload((CashSlipDto)cashslupd);

		setCashslipupd(refreshedCashSlipDto);
	}

	/**
	 * Only the stored record is deleted. The held slip keeps its value and fires no change, so
	 * getters still return data from the deleted record until setCashslipupd is called.
	 */
	public void deleteCashslipupd(IDto cashslupd) {
		((IDTOService<CashSlipDto>) dtoServices.get("cashslipupd")).delete((CashSlipDto) cashslupd);
	}

	/**
	 * This returns the held position as is, which may be null; callers must check before casting
	 * or dereferencing.
	 */
	public IDto	getCashpositiontbl() {
		return cashpositiontbl;
	}

	/**
	 * Unlike the guarded getters, this has no null check and throws NullPointerException when no
	 * position is held.
	 */
	public java.lang.String getCashpositiontblId() {
		return cashpositiontbl.getId();
	}

	/**
	 * When no position is held this returns 0, which matches a stored number of 0.
	 */
	public int getCashpositiontblNum() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getNum();
		} else
			return 0;
	}

	public void setCashpositiontblNum(int num) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setNum(num);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	/**
	 * A new DateTime is built on every call, so changing the returned object does not change the
	 * position. Joda reads a null instant as the current time, so a position with no stored date
	 * yields "now" rather than null. Only an unset position yields null.
	 */
	public DateTime getCashpositiontblNow() {
		if (cashpositiontbl!= null) {
			return new DateTime(cashpositiontbl.getNow());
		} else
			return null;
	}

	/**
	 * The position must be set and the argument must not be null, because toDate() is called on
	 * it.
	 */
	public void setCashpositiontblNow(DateTime now) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setNow(now.toDate());
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	public java.lang.Double getCashpositiontblQuantity() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getQuantity();
		} else
			return 0.0;
	}

	public void setCashpositiontblQuantity(java.lang.Double quantity) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setQuantity(quantity);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	public java.lang.Double getCashpositiontblPrice() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getPrice();
		} else
			return 0.0;
	}

	public void setCashpositiontblPrice(java.lang.Double price) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setPrice(price);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	/**
	 * The primitive return type means there is no null result; an unset position gives 0.0.
	 */
	public double getCashpositiontblRebate() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getRebate();
		} else
			return 0.0;
	}

	public void setCashpositiontblRebate(double rebate) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setRebate(rebate);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	public int getCashpositiontblPoints() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getPoints();
		} else
			return 0;
	}

	public void setCashpositiontblPoints(int points) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setPoints(points);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	public int getCashpositiontblPointsNeeded() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getPointsNeeded();
		} else
			return 0;
	}

	public void setCashpositiontblPointsNeeded(int pointsneeded) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setPointsNeeded(pointsneeded);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	public double getCashpositiontblLicenceFee() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getLicenceFee();
		} else
			return 0.0;
	}

	public void setCashpositiontblLicenceFee(double licencefee) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setLicenceFee(licencefee);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	public java.lang.Double getCashpositiontblAmount() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getAmount();
		} else
			return 0.0;
	}

	public void setCashpositiontblAmount(java.lang.Double amount) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setAmount(amount);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	public java.lang.Double getCashpositiontblTax() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getTax();
		} else
			return 0.0;
	}

	public void setCashpositiontblTax(java.lang.Double tax) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setTax(tax);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	/**
	 * This has no null guard. It throws NullPointerException when no position is held, and
	 * ClassCastException for anything but a CashSlipDto.
	 */
	public void setCashpositiontblSlip(IDto	slip) {
		cashpositiontbl.setSlip((CashSlipDto) slip);
	}

	/**
	 * This has no null guard, so the position must be set before calling.
	 */
	public void setCashpositiontblShop(IDto	shop) {
		cashpositiontbl.setShop((CashSlipDto) shop);
	}

	public int getCashpositiontblKind() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getKind();
		} else
			return 0;
	}

	public void setCashpositiontblKind(int kind) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setKind(kind);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	/**
	 * Boolean.FALSE is unboxed, so the result is false both for an unset position and for a stored
	 * false.
	 */
	public boolean getCashpositiontblTaxIncluded() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getTaxIncluded();
		} else
			return Boolean.FALSE;
	}

	public void setCashpositiontblTaxIncluded(boolean taxincluded) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setTaxIncluded(taxincluded);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	public java.lang.String getCashpositiontblRebatecode() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getRebatecode();
		} else
			return null;
	}

	public void setCashpositiontblRebatecode(java.lang.String rebatecode) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setRebatecode(rebatecode);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	public double getCashpositiontblCoderebate() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getCoderebate();
		} else
			return 0.0;
	}

	public void setCashpositiontblCoderebate(double coderebate) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setCoderebate(coderebate);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	public java.lang.String getCashpositiontblPayfree_id() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getPayfree_id();
		} else
			return null;
	}

	public void setCashpositiontblPayfree_id(java.lang.String payfree_id) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setPayfree_id(payfree_id);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	public java.lang.Double getCashpositiontblSliprebate() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getSliprebate();
		} else
			return 0.0;
	}

	public void setCashpositiontblSliprebate(java.lang.Double sliprebate) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setSliprebate(sliprebate);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	public int getCashpositiontblRebateControl() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getRebateControl();
		} else
			return 0;
	}

	public void setCashpositiontblRebateControl(int rebatecontrol) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setRebateControl(rebatecontrol);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	public boolean getCashpositiontblNoRebate() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getNoRebate();
		} else
			return Boolean.FALSE;
	}

	public void setCashpositiontblNoRebate(boolean norebate) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setNoRebate(norebate);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	public java.lang.Double getCashpositiontblGesamtbetrag() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getGesamtbetrag();
		} else
			return 0.0;
	}

	public void setCashpositiontblGesamtbetrag(java.lang.Double gesamtbetrag) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setGesamtbetrag(gesamtbetrag);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	public java.lang.Double getCashpositiontblNetAmount() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getNetAmount();
		} else
			return 0.0;
	}

	public void setCashpositiontblNetAmount(java.lang.Double netamount) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setNetAmount(netamount);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	public java.lang.String getCashpositiontblReference() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getReference();
		} else
			return null;
	}

	public void setCashpositiontblReference(java.lang.String reference) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setReference(reference);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	public java.lang.String getCashpositiontblDescription() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getDescription();
		} else
			return null;
	}

	public void setCashpositiontblDescription(java.lang.String description) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setDescription(description);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	public java.lang.String getCashpositiontblVoucher() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getVoucher();
		} else
			return null;
	}

	public void setCashpositiontblVoucher(java.lang.String voucher) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setVoucher(voucher);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	public java.lang.String getCashpositiontblUnit() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getUnit();
		} else
			return null;
	}

	public void setCashpositiontblUnit(java.lang.String unit) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setUnit(unit);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	public java.lang.String getCashpositiontblClaimSelectionsReference() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getClaimSelectionsReference();
		} else
			return null;
	}

	public void setCashpositiontblClaimSelectionsReference(java.lang.String claimselectionsreference) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setClaimSelectionsReference(claimselectionsreference);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	public java.lang.String getCashpositiontblClaimSelectionsTargetProductId() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getClaimSelectionsTargetProductId();
		} else
			return null;
	}

	public void setCashpositiontblClaimSelectionsTargetProductId(java.lang.String claimselectionstargetproductid) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setClaimSelectionsTargetProductId(claimselectionstargetproductid);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	public void setCashpositiontbl(IDto	cashposition) {
		log.debug("firePropertyChange(\"cashpositiontbl\",{},{}", cashpositiontbl, (CashPositionDto)cashposition);
		// The old value is captured before the assignment, so listeners see both positions and the
		// field is already updated. A non-CashPositionDto argument throws ClassCastException.
		pcs.firePropertyChange("cashpositiontbl", cashpositiontbl, (this.cashpositiontbl = (CashPositionDto)cashposition));
	}

	/**
	 * The update is done before the reload, and the reloaded instance replaces the held position
	 * and notifies listeners.
	 */
	public void updateCashpositiontbl(IDto cashposition) {
		((IDTOService<CashPositionDto>) dtoServices.get("cashpositiontbl")).update((CashPositionDto) cashposition);

		CashPositionDto refreshedCashPositionDto =
				(CashPositionDto) ((IDTOService<CashPositionDto>)dtoServices.get("cashpositiontbl"))
					.reload((CashPositionDto)cashposition);

		setCashpositiontbl(refreshedCashPositionDto);
	}

	/**
	 * The reloaded instance replaces the held position even if nothing changed, and the change is
	 * fired through setCashpositiontbl.
	 */
	public void reloadCashpositiontbl(IDto cashposition) {
		CashPositionDto refreshedCashPositionDto =
				(CashPositionDto) ((IDTOService<CashPositionDto>)dtoServices.get("cashpositiontbl"))
					.reload((CashPositionDto)cashposition);

		setCashpositiontbl(refreshedCashPositionDto);
	}

	/**
	 * The held position is not cleared, so its getters keep returning the deleted record's values.
	 */
	public void deleteCashpositiontbl(IDto cashposition) {
		((IDTOService<CashPositionDto>) dtoServices.get("cashpositiontbl")).delete((CashPositionDto) cashposition);
	}

	/**
	 * This may return null when no customer has been set.
	 */
	public IDto	getCustomertbl() {
		return customertbl;
	}

	/**
	 * This has no null check and throws NullPointerException when no customer is held.
	 */
	public java.lang.String getCustomertblId() {
		return customertbl.getId();
	}

	/**
	 * When no customer is held this returns 0, the same as a stored account number of 0.
	 */
	public long getCustomertblAccount_num() {
		if (customertbl!= null) {
			return customertbl.getAccount_num();
		} else
			return 0;
	}

	public void setCustomertblAccount_num(long account_num) {
		if (customertbl != null) {
			customertbl.setAccount_num(account_num);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public java.lang.String getCustomertblFullname() {
		if (customertbl!= null) {
			return customertbl.getFullname();
		} else
			return null;
	}

	public void setCustomertblFullname(java.lang.String fullname) {
		if (customertbl != null) {
			customertbl.setFullname(fullname);
		} else {
			log.debug("customertblService is null!");
		}
	}

}
