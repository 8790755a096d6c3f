package net.pelnono.app.pos.backoffice.statemachines.safedepositterminal;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.ChangeReasonDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider for the safe deposit terminal state machine. It holds three DTOs: cashslipparked,
 * cashposiupdate and cashsliprevers. Each field accessor is null-guarded. While the DTO is unset,
 * getters return a default (0.0, 0, 0L, false or null) and setters drop the value after a debug
 * log.
 */
public class SafeDepositDataControl extends AbstractDataProvider {

	/**
	 * The logger name is an explicit string, not the class, so log configuration must match this
	 * "datacontrol." prefixed name.
	 */
	private Logger log = LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safedepositterminal.SafeDepositDataControl");

	private CashSlipDto cashslipparked;

	private CashPositionDto cashposiupdate;

	private CashSlipDto cashsliprevers;

	/**
	 * Writes go straight to the held DTO and are not persisted or announced. Call
	 * updateCashslipparked to store them.
	 */
	public void setCashslipparkedPayMeth_3(String payMeth_3) {
		if (cashslipparked != null) {
			cashslipparked.setPayMeth_3(payMeth_3);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	/**
	 * Returns 0.0 rather than null when no slip is held, so callers cannot tell "no slip" from a
	 * zero total.
	 */
	public Double getCashslipparkedPayTot_3() {
		if (cashslipparked != null) {
			return cashslipparked.getPayTot_3();
		}
		return 0.0;
	}

	public void setCashslipparkedPayTot_3(Double payTot_3) {
		if (cashslipparked != null) {
			cashslipparked.setPayTot_3(payTot_3);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	public Double getCashslipparkedPayRet() {
		if (cashslipparked != null) {
			return cashslipparked.getPayRet();
		}
		return 0.0;
	}

	public void setCashslipparkedPayRet(Double payRet) {
		if (cashslipparked != null) {
			cashslipparked.setPayRet(payRet);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	public String getCashslipparkedSignature() {
		if (cashslipparked != null) {
			return cashslipparked.getSignature();
		}
		return null;
	}

	public void setCashslipparkedSignature(String signature) {
		if (cashslipparked != null) {
			cashslipparked.setSignature(signature);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	public String getCashslipparkedArchiveId() {
		if (cashslipparked != null) {
			return cashslipparked.getArchiveId();
		}
		return null;
	}

	public void setCashslipparkedArchiveId(String archiveId) {
		if (cashslipparked != null) {
			cashslipparked.setArchiveId(archiveId);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	public String getCashslipparkedBarcode() {
		if (cashslipparked != null) {
			return cashslipparked.getBarcode();
		}
		return null;
	}

	public void setCashslipparkedBarcode(String barcode) {
		if (cashslipparked != null) {
			cashslipparked.setBarcode(barcode);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	public String getCashslipparkedSdId() {
		if (cashslipparked != null) {
			return cashslipparked.getSdId();
		}
		return null;
	}

	public void setCashslipparkedSdId(String sdId) {
		if (cashslipparked != null) {
			cashslipparked.setSdId(sdId);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	public String getCashslipparkedSdCode() {
		if (cashslipparked != null) {
			return cashslipparked.getSdCode();
		}
		return null;
	}

	public void setCashslipparkedSdCode(String sdCode) {
		if (cashslipparked != null) {
			cashslipparked.setSdCode(sdCode);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	public String getCashslipparkedSdCounter() {
		if (cashslipparked != null) {
			return cashslipparked.getSdCounter();
		}
		return null;
	}

	public void setCashslipparkedSdCounter(String sdCounter) {
		if (cashslipparked != null) {
			cashslipparked.setSdCounter(sdCounter);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	public String getCashslipparkedSdData() {
		if (cashslipparked != null) {
			return cashslipparked.getSdData();
		}
		return null;
	}

	public void setCashslipparkedSdData(String sdData) {
		if (cashslipparked != null) {
			cashslipparked.setSdData(sdData);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	/**
	 * Returns 0L when no slip is held.
	 */
	public long getCashslipparkedTimestampStartUnixTime() {
		if (cashslipparked != null) {
			return cashslipparked.getTimestampStartUnixTime();
		}
		return 0L;
	}

	public void setCashslipparkedTimestampStartUnixTime(long timestampStartUnixTime) {
		if (cashslipparked != null) {
			cashslipparked.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	public long getCashslipparkedTimestampEndUnixTime() {
		if (cashslipparked != null) {
			return cashslipparked.getTimestampEndUnixTime();
		}
		return 0L;
	}

	public void setCashslipparkedTimestampEndUnixTime(long timestampEndUnixTime) {
		if (cashslipparked != null) {
			cashslipparked.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	public String getCashslipparkedSdQr() {
		if (cashslipparked != null) {
			return cashslipparked.getSdQr();
		}
		return null;
	}

	public void setCashslipparkedSdQr(String sdQr) {
		if (cashslipparked != null) {
			cashslipparked.setSdQr(sdQr);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	public int getCashslipparkedStatusIndex() {
		if (cashslipparked != null) {
			return cashslipparked.getStatusIndex();
		}
		return 0;
	}

	public void setCashslipparkedStatusIndex(int statusIndex) {
		if (cashslipparked != null) {
			cashslipparked.setStatusIndex(statusIndex);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	public void setCashslipparked(IDto cashslipparked) {
		// The casts in these log arguments run first. A non-CashSlipDto argument throws
		// ClassCastException here, before the field is touched. A null argument passes the cast
		// and clears the slip.
		log.debug("firePropertyChange(\"cashslipparked\",{},{}", this.cashslipparked, (CashSlipDto) cashslipparked);
		// Capture the previous value before overwriting, so the event carries both old and new.
		final CashSlipDto old = this.cashslipparked;
		// The field is assigned before any listener runs. Even with async delivery, listeners
		// reading this provider already see the new slip.
		this.cashslipparked = (CashSlipDto) cashslipparked;
		// Final copy needed for capture by the anonymous Runnable below.
		final CashSlipDto cashslipparked2 = (CashSlipDto) cashslipparked;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				SafeDepositDataControl.this.pcs.firePropertyChange("cashslipparked", old, cashslipparked2);
				SafeDepositDataControl.this.log.debug("firePropertyChange(\"cashslipparked\",{},{} - done ", old,
						cashslipparked2);
			}
		};
		// In async mode the notification is only queued, so this method returns before listeners
		// have run. Exceptions from the queued Runnable are not caught here.
		if (fireAsync) {
			queue.add(r);
		} else {
			// Synchronous listener failures are logged and swallowed. The field keeps its new
			// value either way.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Order matters. Update persists the changes, reload fetches the stored state, and only then
	 * is the field replaced and listeners notified. If update or reload throws, the field stays
	 * unchanged.
	 */
	public void updateCashslipparked(IDto cashslipparked) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashslipparked")).update((CashSlipDto) cashslipparked);
		CashSlipDto dto = (CashSlipDto) ((IDTOService) this.dtoServices.get("cashslipparked"))
				.reload((CashSlipDto) cashslipparked);
		setCashslipparked(dto);
	}

	/**
	 * Replaces the held slip with the stored version, discarding any unsaved changes made through
	 * the setters above.
	 */
	public void reloadCashslipparked(IDto cashslipparked) throws DtoServiceException {
		CashSlipDto dto = (CashSlipDto) ((IDTOService) this.dtoServices.get("cashslipparked"))
				.reload((CashSlipDto) cashslipparked);
		setCashslipparked(dto);
	}

	/**
	 * Only deletes through the service. The field still references the deleted slip until
	 * setCashslipparked is called.
	 */
	public void deleteCashslipparked(IDto cashslipparked) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashslipparked")).delete((CashSlipDto) cashslipparked);
	}

	/**
	 * Returns the raw DTO, which may be null.
	 */
	public IDto getCashposiupdate() {
		return this.cashposiupdate;
	}

	/**
	 * No null guard here. This must only be called once cashposiupdate is set.
	 */
	public String getCashposiupdateId() {
		return cashposiupdate.getId();
	}

	public int getCashposiupdateNum() {
		if (cashposiupdate != null) {
			return cashposiupdate.getNum();
		}
		return 0;
	}

	public void setCashposiupdateNum(int num) {
		if (cashposiupdate != null) {
			cashposiupdate.setNum(num);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * Returns a new DateTime wrapping the stored date on every call. Changing the result does not
	 * change the DTO. If the DTO's date is null, Joda's DateTime(Object) yields the current time.
	 */
	public DateTime getCashposiupdateNow() {
		if (cashposiupdate != null) {
			return new DateTime(cashposiupdate.getNow());
		}
		return null;
	}

	/**
	 * The DTO must be set and now must not be null, because toDate() is called on it.
	 */
	public void setCashposiupdateNow(DateTime now) {
		if (cashposiupdate != null) {
			cashposiupdate.setNow(now.toDate());
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public Double getCashposiupdateQuantity() {
		if (cashposiupdate != null) {
			return cashposiupdate.getQuantity();
		}
		return 0.0;
	}

	public void setCashposiupdateQuantity(Double quantity) {
		if (cashposiupdate != null) {
			cashposiupdate.setQuantity(quantity);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public Double getCashposiupdatePrice() {
		if (cashposiupdate != null) {
			return cashposiupdate.getPrice();
		}
		return 0.0;
	}

	public void setCashposiupdatePrice(Double price) {
		if (cashposiupdate != null) {
			cashposiupdate.setPrice(price);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * Primitive double, so the no-position default is 0.0 without boxing. The boxed Double getters
	 * return 0.0 too.
	 */
	public double getCashposiupdateRebate() {
		if (cashposiupdate != null) {
			return cashposiupdate.getRebate();
		}
		return 0.0;
	}

	public void setCashposiupdateRebate(double rebate) {
		if (cashposiupdate != null) {
			cashposiupdate.setRebate(rebate);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public int getCashposiupdatePoints() {
		if (cashposiupdate != null) {
			return cashposiupdate.getPoints();
		}
		return 0;
	}

	public void setCashposiupdatePoints(int points) {
		if (cashposiupdate != null) {
			cashposiupdate.setPoints(points);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public int getCashposiupdatePointsNeeded() {
		if (cashposiupdate != null) {
			return cashposiupdate.getPointsNeeded();
		}
		return 0;
	}

	public void setCashposiupdatePointsNeeded(int pointsNeeded) {
		if (cashposiupdate != null) {
			cashposiupdate.setPointsNeeded(pointsNeeded);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public int getCashposiupdateScored() {
		if (cashposiupdate != null) {
			return cashposiupdate.getScored();
		}
		return 0;
	}

	public void setCashposiupdateScored(int scored) {
		if (cashposiupdate != null) {
			cashposiupdate.setScored(scored);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public int getCashposiupdateScoreScale() {
		if (cashposiupdate != null) {
			return cashposiupdate.getScoreScale();
		}
		return 0;
	}

	public void setCashposiupdateScoreScale(int scoreScale) {
		if (cashposiupdate != null) {
			cashposiupdate.setScoreScale(scoreScale);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public double getCashposiupdateLicenceFee() {
		if (cashposiupdate != null) {
			return cashposiupdate.getLicenceFee();
		}
		return 0.0;
	}

	public void setCashposiupdateLicenceFee(double licenceFee) {
		if (cashposiupdate != null) {
			cashposiupdate.setLicenceFee(licenceFee);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public Double getCashposiupdateAmount() {
		if (cashposiupdate != null) {
			return cashposiupdate.getAmount();
		}
		return 0.0;
	}

	public void setCashposiupdateAmount(Double amount) {
		if (cashposiupdate != null) {
			cashposiupdate.setAmount(amount);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public Double getCashposiupdateTax() {
		if (cashposiupdate != null) {
			return cashposiupdate.getTax();
		}
		return 0.0;
	}

	public void setCashposiupdateTax(Double tax) {
		if (cashposiupdate != null) {
			cashposiupdate.setTax(tax);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * Reference setters have no null guard. cashposiupdate must already be set, and the argument
	 * must be of the cast type or a ClassCastException follows.
	 */
	public void setCashposiupdateSlip(IDto slip) {
		cashposiupdate.setSlip((CashSlipDto) slip);
	}

	public void setCashposiupdateShop(IDto shop) {
		cashposiupdate.setShop((CashSlipDto) shop);
	}

	public void setCashposiupdateProduct(IDto product) {
		cashposiupdate.setProduct((MproductDto) product);
	}

	public void setCashposiupdateSalestax(IDto salestax) {
		cashposiupdate.setSalestax((SalesTaxDto) salestax);
	}

	public int getCashposiupdateKind() {
		if (cashposiupdate != null) {
			return cashposiupdate.getKind();
		}
		return 0;
	}

	public void setCashposiupdateKind(int kind) {
		if (cashposiupdate != null) {
			cashposiupdate.setKind(kind);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * Boolean.FALSE is unboxed, so the result is plain false when no position is held.
	 */
	public boolean getCashposiupdateTaxIncluded() {
		if (cashposiupdate != null) {
			return cashposiupdate.getTaxIncluded();
		}
		return Boolean.FALSE;
	}

	public void setCashposiupdateTaxIncluded(boolean taxIncluded) {
		if (cashposiupdate != null) {
			cashposiupdate.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public String getCashposiupdateRebatecode() {
		if (cashposiupdate != null) {
			return cashposiupdate.getRebatecode();
		}
		return null;
	}

	public void setCashposiupdateRebatecode(String rebatecode) {
		if (cashposiupdate != null) {
			cashposiupdate.setRebatecode(rebatecode);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public double getCashposiupdateCoderebate() {
		if (cashposiupdate != null) {
			return cashposiupdate.getCoderebate();
		}
		return 0.0;
	}

	public void setCashposiupdateCoderebate(double coderebate) {
		if (cashposiupdate != null) {
			cashposiupdate.setCoderebate(coderebate);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public String getCashposiupdatePayfree_id() {
		if (cashposiupdate != null) {
			return cashposiupdate.getPayfree_id();
		}
		return null;
	}

	public void setCashposiupdatePayfree_id(String payfree_id) {
		if (cashposiupdate != null) {
			cashposiupdate.setPayfree_id(payfree_id);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * Like the other reference setters, this requires a held position and a ChangeReasonDto
	 * argument.
	 */
	public void setCashposiupdatePricechange(IDto pricechange) {
		cashposiupdate.setPricechange((ChangeReasonDto) pricechange);
	}

	public Double getCashposiupdateSliprebate() {
		if (cashposiupdate != null) {
			return cashposiupdate.getSliprebate();
		}
		return 0.0;
	}

	public void setCashposiupdateSliprebate(Double sliprebate) {
		if (cashposiupdate != null) {
			cashposiupdate.setSliprebate(sliprebate);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public int getCashposiupdateRebateControl() {
		if (cashposiupdate != null) {
			return cashposiupdate.getRebateControl();
		}
		return 0;
	}

	public void setCashposiupdateRebateControl(int rebateControl) {
		if (cashposiupdate != null) {
			cashposiupdate.setRebateControl(rebateControl);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public boolean getCashposiupdateNoRebate() {
		if (cashposiupdate != null) {
			return cashposiupdate.getNoRebate();
		}
		return Boolean.FALSE;
	}

	public void setCashposiupdateNoRebate(boolean noRebate) {
		if (cashposiupdate != null) {
			cashposiupdate.setNoRebate(noRebate);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public Double getCashposiupdateGesamtbetrag() {
		if (cashposiupdate != null) {
			return cashposiupdate.getGesamtbetrag();
		}
		return 0.0;
	}

	public void setCashposiupdateGesamtbetrag(Double gesamtbetrag) {
		if (cashposiupdate != null) {
			cashposiupdate.setGesamtbetrag(gesamtbetrag);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public Double getCashposiupdateNetAmount() {
		if (cashposiupdate != null) {
			return cashposiupdate.getNetAmount();
		}
		return 0.0;
	}

	public void setCashposiupdateNetAmount(Double netAmount) {
		if (cashposiupdate != null) {
			cashposiupdate.setNetAmount(netAmount);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public String getCashposiupdateReference() {
		if (cashposiupdate != null) {
			return cashposiupdate.getReference();
		}
		return null;
	}

	public void setCashposiupdateReference(String reference) {
		if (cashposiupdate != null) {
			cashposiupdate.setReference(reference);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public String getCashposiupdateDescription() {
		if (cashposiupdate != null) {
			return cashposiupdate.getDescription();
		}
		return null;
	}

	public void setCashposiupdateDescription(String description) {
		if (cashposiupdate != null) {
			cashposiupdate.setDescription(description);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public String getCashposiupdateVoucher() {
		if (cashposiupdate != null) {
			return cashposiupdate.getVoucher();
		}
		return null;
	}

	public void setCashposiupdateVoucher(String voucher) {
		if (cashposiupdate != null) {
			cashposiupdate.setVoucher(voucher);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public String getCashposiupdateUnit() {
		if (cashposiupdate != null) {
			return cashposiupdate.getUnit();
		}
		return null;
	}

	public void setCashposiupdateUnit(String unit) {
		if (cashposiupdate != null) {
			cashposiupdate.setUnit(unit);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public String getCashposiupdateClaimSelectionsReference() {
		if (cashposiupdate != null) {
			return cashposiupdate.getClaimSelectionsReference();
		}
		return null;
	}

	public void setCashposiupdateClaimSelectionsReference(String claimSelectionsReference) {
		if (cashposiupdate != null) {
			cashposiupdate.setClaimSelectionsReference(claimSelectionsReference);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public String getCashposiupdateClaimSelectionsClaimId() {
		if (cashposiupdate != null) {
			return cashposiupdate.getClaimSelectionsClaimId();
		}
		return null;
	}

	public void setCashposiupdateClaimSelectionsClaimId(String claimSelectionsClaimId) {
		if (cashposiupdate != null) {
			cashposiupdate.setClaimSelectionsClaimId(claimSelectionsClaimId);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public String getCashposiupdateClaimSelectionsTargetProductId() {
		if (cashposiupdate != null) {
			return cashposiupdate.getClaimSelectionsTargetProductId();
		}
		return null;
	}

	public void setCashposiupdateClaimSelectionsTargetProductId(String claimSelectionsTargetProductId) {
		if (cashposiupdate != null) {
			cashposiupdate.setClaimSelectionsTargetProductId(claimSelectionsTargetProductId);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * Same notification contract as setCashslipparked. The cast in the log call rejects a wrong
	 * type before the field changes. The field is assigned before firing. Firing is queued when
	 * fireAsync is set, otherwise run inline with listener exceptions logged and ignored.
	 */
	public void setCashposiupdate(IDto cashposiupdate) {
		log.debug("firePropertyChange(\"cashposiupdate\",{},{}", this.cashposiupdate, (CashPositionDto) cashposiupdate);
		final CashPositionDto old = this.cashposiupdate;
		this.cashposiupdate = (CashPositionDto) cashposiupdate;
		final CashPositionDto cashposiupdate2 = (CashPositionDto) cashposiupdate;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				SafeDepositDataControl.this.pcs.firePropertyChange("cashposiupdate", old, cashposiupdate2);
				SafeDepositDataControl.this.log.debug("firePropertyChange(\"cashposiupdate\",{},{} - done ", old,
						cashposiupdate2);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Update, then reload, then set, so listeners see the persisted position. A
	 * DtoServiceException leaves the field as it was.
	 */
	public void updateCashposiupdate(IDto cashposiupdate) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashposiupdate")).update((CashPositionDto) cashposiupdate);
		CashPositionDto dto = (CashPositionDto) ((IDTOService) this.dtoServices.get("cashposiupdate"))
				.reload((CashPositionDto) cashposiupdate);
		setCashposiupdate(dto);
	}

	/**
	 * Discards unsaved setter changes on the held position by replacing it with the stored
	 * version.
	 */
	public void reloadCashposiupdate(IDto cashposiupdate) throws DtoServiceException {
		CashPositionDto dto = (CashPositionDto) ((IDTOService) this.dtoServices.get("cashposiupdate"))
				.reload((CashPositionDto) cashposiupdate);
		setCashposiupdate(dto);
	}

	/**
	 * Does not clear the field. The deleted position stays held until setCashposiupdate is called.
	 */
	public void deleteCashposiupdate(IDto cashposiupdate) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashposiupdate")).delete((CashPositionDto) cashposiupdate);
	}

	public IDto getCashsliprevers() {
		return this.cashsliprevers;
	}

	/**
	 * No null guard. This requires cashsliprevers to be set.
	 */
	public String getCashslipreversId() {
		return cashsliprevers.getId();
	}

	/**
	 * Returns null when no reversal slip is held.
	 */
	public String getCashslipreversCurrentDay() {
		if (cashsliprevers != null) {
			return cashsliprevers.getCurrentDay();
		}
		return null;
	}

	public void setCashslipreversCurrentDay(String currentDay) {
		if (cashsliprevers != null) {
			cashsliprevers.setCurrentDay(currentDay);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * Builds a new DateTime from the stored date each call. Returns null only when no reversal
	 * slip is held.
	 */
	public DateTime getCashslipreversNow() {
		if (cashsliprevers != null) {
			return new DateTime(cashsliprevers.getNow());
		}
		return null;
	}

}
