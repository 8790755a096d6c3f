package net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal;

import java.util.Date;

import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.ChangeReasonDto;
import net.pelnono.app.pos.common.dtos.CountryDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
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
 * Holds the current cash payment, cash position and sales tax for the safe withdrawal state
 * machine and exposes their fields one at a time. When nothing is held, scalar getters fall back
 * to null, 0 or false, and scalar setters drop the value.
 */
public class SafeWithdrawalDataControl extends AbstractDataProvider {

	private Logger log = LoggerFactory.getLogger(
			"datacontrol.net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal.SafeWithdrawalDataControl");

	private CashPaymentDto cashpaymentdto;

	// //////////////////////////////////////////////////////
	// cashpayment
	// //////////////////////////////////////////////////////

	public void reloadCashpayment(IDto cashpayment) throws DtoServiceException {
		// This uses the "cashpayment" service key, which is separate from the "cashpaymentdto" key
		// used by the methods further down.
		CashPaymentDto dto = (CashPaymentDto) ((IDTOService) dtoServices.get("cashpayment"))
				.reload((CashPaymentDto) cashpayment);
		setCashpayment(dto);
	}

	public void deleteCashpayment(IDto cashpayment) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashpayment")).delete((CashPaymentDto) cashpayment);
	}

	// //////////////////////////////////////////////////////
	// cashpaymentdto
	// //////////////////////////////////////////////////////

	public IDto getCashpaymentdto() {
		return cashpaymentdto;
	}

	/**
	 * There is no null guard here. Calling this without a current dto throws NullPointerException.
	 */
	public String getCashpaymentdtoId() {
		return cashpaymentdto.getId();
	}

	public DateTime getCashpaymentdtoNow() {
		if (cashpaymentdto != null) {
			// Joda treats a null instant as the current time. A held dto with no now value yields
			// the present moment here, not null; only a missing dto yields null.
			return new DateTime(cashpaymentdto.getNow());
		} else {
			return null;
		}
	}

	public void setCashpaymentdtoNow(DateTime now) {
		if (cashpaymentdto != null) {
			// When a dto is held, now must not be null, since toDate() is called on it directly.
			cashpaymentdto.setNow(now.toDate());
		} else {
			log.debug("cashpaymentdtoService is null!");
		}
	}

	/**
	 * Returns 0.0 when no dto is held, so a missing dto cannot be told apart from a real zero
	 * amount.
	 */
	public Double getCashpaymentdtoAmount() {
		if (cashpaymentdto != null) {
			return cashpaymentdto.getAmount();
		} else {
			return 0.0;
		}
	}

	public void setCashpaymentdtoAmount(Double amount) {
		if (cashpaymentdto != null) {
			cashpaymentdto.setAmount(amount);
		} else {
			// Without a dto the amount is discarded; only a debug line records the call.
			log.debug("cashpaymentdtoService is null!");
		}
	}

	public String getCashpaymentdtoReceipt() {
		if (cashpaymentdto != null) {
			return cashpaymentdto.getReceipt();
		} else {
			return null;
		}
	}

	public void setCashpaymentdtoReceipt(String receipt) {
		if (cashpaymentdto != null) {
			cashpaymentdto.setReceipt(receipt);
		} else {
			log.debug("cashpaymentdtoService is null!");
		}
	}

	/**
	 * With no dto held this returns 0, the same as a stored card type of 0.
	 */
	public int getCashpaymentdtoCardTypeID() {
		if (cashpaymentdto != null) {
			return cashpaymentdto.getCardTypeID();
		} else {
			return 0;
		}
	}

	public void setCashpaymentdtoCardTypeID(int cardTypeID) {
		if (cashpaymentdto != null) {
			cashpaymentdto.setCardTypeID(cardTypeID);
		} else {
			log.debug("cashpaymentdtoService is null!");
		}
	}

	public String getCashpaymentdtoRegisterdrawer() {
		if (cashpaymentdto != null) {
			return cashpaymentdto.getRegisterdrawer();
		} else {
			return null;
		}
	}

	public void setCashpaymentdtoRegisterdrawer(String registerdrawer) {
		if (cashpaymentdto != null) {
			cashpaymentdto.setRegisterdrawer(registerdrawer);
		} else {
			log.debug("cashpaymentdtoService is null!");
		}
	}

	/**
	 * Unlike the scalar setters, the reference setters have no null guard and need a current dto.
	 * The argument must be a CashSlipDto or the cast throws ClassCastException.
	 */
	public void setCashpaymentdtoSlip(IDto slip) {
		cashpaymentdto.setSlip((CashSlipDto) slip);
	}

	public void setCashpaymentdtoMethodOfPayment(IDto methodOfPayment) {
		cashpaymentdto.setMethodOfPayment((CashPaymentMethodDto) methodOfPayment);
	}

	public void setCashpaymentdtoDrawer(IDto drawer) {
		cashpaymentdto.setDrawer((CashRegisterDrawersDto) drawer);
	}

	public void setCashpaymentdtoCurency(IDto curency) {
		cashpaymentdto.setCurency((CurrencyDto) curency);
	}

	public String getCashpaymentdtoSignatureBitmap() {
		if (cashpaymentdto != null) {
			return cashpaymentdto.getSignatureBitmap();
		} else {
			return null;
		}
	}

	public void setCashpaymentdtoSignatureBitmap(String signatureBitmap) {
		if (cashpaymentdto != null) {
			cashpaymentdto.setSignatureBitmap(signatureBitmap);
		} else {
			log.debug("cashpaymentdtoService is null!");
		}
	}

	public void setCashpaymentdtoClose(IDto close) {
		cashpaymentdto.setClose((CashDrawerSumDto) close);
	}

	/**
	 * Adds to the held dto's closecount collection. Needs a current dto and a CashDrawerSumDto
	 * argument.
	 */
	public void addToCashpaymentdtoClosecount(IDto closecount) {
		cashpaymentdto.addToClosecount((CashDrawerSumDto) closecount);
	}

	public void removeFromCashpaymentdtoClosecount(IDto closecount) {
		cashpaymentdto.removeFromClosecount((CashDrawerSumDto) closecount);
	}

	/**
	 * Accepts null, which clears the current payment; the event is still built with the old value.
	 */
	public void setCashpaymentdto(IDto cashpaymentdto) {
		log.debug("firePropertyChange(\"cashpaymentdto\",{},{}", this.cashpaymentdto, (CashPaymentDto) cashpaymentdto);
		// The previous value must be read before the field is overwritten. Swapping these two
		// lines would make old and new identical in the event.
		final CashPaymentDto old = this.cashpaymentdto;
		this.cashpaymentdto = (CashPaymentDto) cashpaymentdto;
		// The notification is wrapped so it can run now or later. Because old is captured as final
		// beforehand, a deferred event still reports the value that was replaced.
		Runnable r = new Runnable() {

			@Override
			public void run() {
				// Here cashpaymentdto is the method parameter, not the field. The event therefore
				// carries the value passed to this call, even if the field is reassigned before a
				// queued notification runs.
				pcs.firePropertyChange("cashpaymentdto", old, cashpaymentdto);
				log.debug("firePropertyChange(\"cashpaymentdto\",{},{} - done ", old, cashpaymentdto);
			}
		};
		// With fireAsync set, the runnable is only queued. Any listener exception then surfaces
		// wherever the queue is drained, not in this setter.
		if (fireAsync) {
			queue.add(r);
		} else {
			// When run synchronously, a listener exception is logged and swallowed. The new value
			// stays assigned and the caller never sees the failure.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * The dto is written first and then reloaded. The reloaded instance, not the argument, becomes
	 * the current value and fires a change event.
	 */
	public void updateCashpaymentdto(IDto cashpaymentdto) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashpaymentdto")).update((CashPaymentDto) cashpaymentdto);
		CashPaymentDto dto = (CashPaymentDto) ((IDTOService) dtoServices.get("cashpaymentdto"))
				.reload((CashPaymentDto) cashpaymentdto);
		setCashpaymentdto(dto);
	}

	/**
	 * The held value is replaced by the reloaded instance even if the argument is a different
	 * object from the one currently held.
	 */
	public void reloadCashpaymentdto(IDto cashpaymentdto) throws DtoServiceException {
		CashPaymentDto dto = (CashPaymentDto) ((IDTOService) dtoServices.get("cashpaymentdto"))
				.reload((CashPaymentDto) cashpaymentdto);
		setCashpaymentdto(dto);
	}

	/**
	 * Deleting leaves the held cashpaymentdto reference untouched. It stays current until
	 * setCashpaymentdto is called.
	 */
	public void deleteCashpaymentdto(IDto cashpaymentdto) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashpaymentdto")).delete((CashPaymentDto) cashpaymentdto);
	}

	private CashPositionDto cashposition;

	// //////////////////////////////////////////////////////
	// cashposition
	// //////////////////////////////////////////////////////

	public IDto getCashposition() {
		return cashposition;
	}

	/**
	 * Requires a current position, otherwise this throws NullPointerException.
	 */
	public String getCashpositionId() {
		return cashposition.getId();
	}

	public int getCashpositionNum() {
		if (cashposition != null) {
			return cashposition.getNum();
		} else {
			return 0;
		}
	}

	public void setCashpositionNum(int num) {
		if (cashposition != null) {
			cashposition.setNum(num);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public DateTime getCashpositionNow() {
		if (cashposition != null) {
			// A held position with no now value yields the current time, because Joda reads a null
			// instant as now.
			return new DateTime(cashposition.getNow());
		} else {
			return null;
		}
	}

	public void setCashpositionNow(DateTime now) {
		if (cashposition != null) {
			// When a position is held, now must not be null, since toDate() is called on it
			// directly.
			cashposition.setNow(now.toDate());
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public Double getCashpositionQuantity() {
		if (cashposition != null) {
			return cashposition.getQuantity();
		} else {
			return 0.0;
		}
	}

	public void setCashpositionQuantity(Double quantity) {
		if (cashposition != null) {
			cashposition.setQuantity(quantity);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public Double getCashpositionPrice() {
		if (cashposition != null) {
			return cashposition.getPrice();
		} else {
			return 0.0;
		}
	}

	public void setCashpositionPrice(Double price) {
		if (cashposition != null) {
			cashposition.setPrice(price);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	/**
	 * Uses primitive double, so the absent-position fallback is 0 rather than null.
	 */
	public double getCashpositionRebate() {
		if (cashposition != null) {
			return cashposition.getRebate();
		} else {
			return 0;
		}
	}

	public void setCashpositionRebate(double rebate) {
		if (cashposition != null) {
			cashposition.setRebate(rebate);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public int getCashpositionPoints() {
		if (cashposition != null) {
			return cashposition.getPoints();
		} else {
			return 0;
		}
	}

	public void setCashpositionPoints(int points) {
		if (cashposition != null) {
			cashposition.setPoints(points);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public int getCashpositionPointsNeeded() {
		if (cashposition != null) {
			return cashposition.getPointsNeeded();
		} else {
			return 0;
		}
	}

	public void setCashpositionPointsNeeded(int pointsNeeded) {
		if (cashposition != null) {
			cashposition.setPointsNeeded(pointsNeeded);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public int getCashpositionScored() {
		if (cashposition != null) {
			return cashposition.getScored();
		} else {
			return 0;
		}
	}

	public void setCashpositionScored(int scored) {
		if (cashposition != null) {
			cashposition.setScored(scored);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public int getCashpositionScoreScale() {
		if (cashposition != null) {
			return cashposition.getScoreScale();
		} else {
			return 0;
		}
	}

	public void setCashpositionScoreScale(int scoreScale) {
		if (cashposition != null) {
			cashposition.setScoreScale(scoreScale);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public double getCashpositionLicenceFee() {
		if (cashposition != null) {
			return cashposition.getLicenceFee();
		} else {
			return 0;
		}
	}

	public void setCashpositionLicenceFee(double licenceFee) {
		if (cashposition != null) {
			cashposition.setLicenceFee(licenceFee);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public Double getCashpositionAmount() {
		if (cashposition != null) {
			return cashposition.getAmount();
		} else {
			return 0.0;
		}
	}

	public void setCashpositionAmount(Double amount) {
		if (cashposition != null) {
			cashposition.setAmount(amount);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public Double getCashpositionTax() {
		if (cashposition != null) {
			return cashposition.getTax();
		} else {
			return 0.0;
		}
	}

	public void setCashpositionTax(Double tax) {
		if (cashposition != null) {
			cashposition.setTax(tax);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	/**
	 * Reference setters on the position have no null guard and throw NullPointerException when no
	 * position is held.
	 */
	public void setCashpositionSlip(IDto slip) {
		cashposition.setSlip((CashSlipDto) slip);
	}

	public void setCashpositionShop(IDto shop) {
		cashposition.setShop((CashSlipDto) shop);
	}

	public void setCashpositionProduct(IDto product) {
		cashposition.setProduct((MproductDto) product);
	}

	public void setCashpositionSalestax(IDto salestax) {
		cashposition.setSalestax((SalesTaxDto) salestax);
	}

	public int getCashpositionKind() {
		if (cashposition != null) {
			return cashposition.getKind();
		} else {
			return 0;
		}
	}

	public void setCashpositionKind(int kind) {
		if (cashposition != null) {
			cashposition.setKind(kind);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	/**
	 * Returns false when no position is held, the same as an explicit false.
	 */
	public boolean getCashpositionTaxIncluded() {
		if (cashposition != null) {
			return cashposition.getTaxIncluded();
		} else {
			return false;
		}
	}

	public void setCashpositionTaxIncluded(boolean taxIncluded) {
		if (cashposition != null) {
			cashposition.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public String getCashpositionRebatecode() {
		if (cashposition != null) {
			return cashposition.getRebatecode();
		} else {
			return null;
		}
	}

	public void setCashpositionRebatecode(String rebatecode) {
		if (cashposition != null) {
			cashposition.setRebatecode(rebatecode);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public double getCashpositionCoderebate() {
		if (cashposition != null) {
			return cashposition.getCoderebate();
		} else {
			return 0;
		}
	}

	public void setCashpositionCoderebate(double coderebate) {
		if (cashposition != null) {
			cashposition.setCoderebate(coderebate);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public String getCashpositionPayfree_id() {
		if (cashposition != null) {
			return cashposition.getPayfree_id();
		} else {
			return null;
		}
	}

	public void setCashpositionPayfree_id(String payfree_id) {
		if (cashposition != null) {
			cashposition.setPayfree_id(payfree_id);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public void setCashpositionPricechange(IDto pricechange) {
		cashposition.setPricechange((ChangeReasonDto) pricechange);
	}

	public Double getCashpositionSliprebate() {
		if (cashposition != null) {
			return cashposition.getSliprebate();
		} else {
			return 0.0;
		}
	}

	public void setCashpositionSliprebate(Double sliprebate) {
		if (cashposition != null) {
			cashposition.setSliprebate(sliprebate);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public int getCashpositionRebateControl() {
		if (cashposition != null) {
			return cashposition.getRebateControl();
		} else {
			return 0;
		}
	}

	public void setCashpositionRebateControl(int rebateControl) {
		if (cashposition != null) {
			cashposition.setRebateControl(rebateControl);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public boolean getCashpositionNoRebate() {
		if (cashposition != null) {
			return cashposition.getNoRebate();
		} else {
			return false;
		}
	}

	public void setCashpositionNoRebate(boolean noRebate) {
		if (cashposition != null) {
			cashposition.setNoRebate(noRebate);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public Double getCashpositionGesamtbetrag() {
		if (cashposition != null) {
			return cashposition.getGesamtbetrag();
		} else {
			return 0.0;
		}
	}

	public void setCashpositionGesamtbetrag(Double gesamtbetrag) {
		if (cashposition != null) {
			cashposition.setGesamtbetrag(gesamtbetrag);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public Double getCashpositionNetAmount() {
		if (cashposition != null) {
			return cashposition.getNetAmount();
		} else {
			return 0.0;
		}
	}

	public void setCashpositionNetAmount(Double netAmount) {
		if (cashposition != null) {
			cashposition.setNetAmount(netAmount);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public String getCashpositionReference() {
		if (cashposition != null) {
			return cashposition.getReference();
		} else {
			return null;
		}
	}

	public void setCashpositionReference(String reference) {
		if (cashposition != null) {
			cashposition.setReference(reference);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public String getCashpositionDescription() {
		if (cashposition != null) {
			return cashposition.getDescription();
		} else {
			return null;
		}
	}

	public void setCashpositionDescription(String description) {
		if (cashposition != null) {
			cashposition.setDescription(description);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public String getCashpositionVoucher() {
		if (cashposition != null) {
			return cashposition.getVoucher();
		} else {
			return null;
		}
	}

	public void setCashpositionVoucher(String voucher) {
		if (cashposition != null) {
			cashposition.setVoucher(voucher);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public String getCashpositionUnit() {
		if (cashposition != null) {
			return cashposition.getUnit();
		} else {
			return null;
		}
	}

	public void setCashpositionUnit(String unit) {
		if (cashposition != null) {
			cashposition.setUnit(unit);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public String getCashpositionClaimSelectionsReference() {
		if (cashposition != null) {
			return cashposition.getClaimSelectionsReference();
		} else {
			return null;
		}
	}

	public void setCashpositionClaimSelectionsReference(String claimSelectionsReference) {
		if (cashposition != null) {
			cashposition.setClaimSelectionsReference(claimSelectionsReference);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public String getCashpositionClaimSelectionsClaimId() {
		if (cashposition != null) {
			return cashposition.getClaimSelectionsClaimId();
		} else {
			return null;
		}
	}

	public void setCashpositionClaimSelectionsClaimId(String claimSelectionsClaimId) {
		if (cashposition != null) {
			cashposition.setClaimSelectionsClaimId(claimSelectionsClaimId);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public String getCashpositionClaimSelectionsTargetProductId() {
		if (cashposition != null) {
			return cashposition.getClaimSelectionsTargetProductId();
		} else {
			return null;
		}
	}

	public void setCashpositionClaimSelectionsTargetProductId(String claimSelectionsTargetProductId) {
		if (cashposition != null) {
			cashposition.setClaimSelectionsTargetProductId(claimSelectionsTargetProductId);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	/**
	 * Accepts null, which clears the current position and still fires a change event with the old
	 * value.
	 */
	public void setCashposition(IDto cashposition) {
		log.debug("firePropertyChange(\"cashposition\",{},{}", this.cashposition, (CashPositionDto) cashposition);
		// The previous value is read before assignment so the event can report what was replaced.
		final CashPositionDto old = this.cashposition;
		this.cashposition = (CashPositionDto) cashposition;
		Runnable r = new Runnable() {

			@Override
			public void run() {
				// As in setCashpaymentdto, cashposition here is the parameter, so a queued event
				// reports the value passed to this call.
				pcs.firePropertyChange("cashposition", old, cashposition);
				log.debug("firePropertyChange(\"cashposition\",{},{} - done ", old, cashposition);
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
	 * Same order as for cashpaymentdto: update, then reload. The reloaded instance replaces the
	 * held position.
	 */
	public void updateCashposition(IDto cashposition) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashposition")).update((CashPositionDto) cashposition);
		CashPositionDto dto = (CashPositionDto) ((IDTOService) dtoServices.get("cashposition"))
				.reload((CashPositionDto) cashposition);
		setCashposition(dto);
	}

	public void reloadCashposition(IDto cashposition) throws DtoServiceException {
		CashPositionDto dto = (CashPositionDto) ((IDTOService) dtoServices.get("cashposition"))
				.reload((CashPositionDto) cashposition);
		setCashposition(dto);
	}

	/**
	 * The held cashposition is not cleared by deleting it.
	 */
	public void deleteCashposition(IDto cashposition) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashposition")).delete((CashPositionDto) cashposition);
	}

	private SalesTaxDto salestax;

	// //////////////////////////////////////////////////////
	// salestax
	// //////////////////////////////////////////////////////

	public IDto getSalestax() {
		return salestax;
	}

	/**
	 * Requires a current sales tax, otherwise this throws NullPointerException.
	 */
	public String getSalestaxId() {
		return salestax.getId();
	}

	/**
	 * Needs a current sales tax; the argument must be a CountryDto.
	 */
	public void setSalestaxCountry(IDto country) {
		salestax.setCountry((CountryDto) country);
	}

	public Date getSalestaxValid_from() {
		if (salestax != null) {
			return salestax.getValid_from();
		} else {
			return null;
		}
	}

	public void setSalestaxValid_from(Date valid_from) {
		if (salestax != null) {
			salestax.setValid_from(valid_from);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	/**
	 * A missing sales tax reads as a rate of 0, indistinguishable from a stored zero rate.
	 */
	public double getSalestaxRate() {
		if (salestax != null) {
			return salestax.getRate();
		} else {
			return 0;
		}
	}

	public void setSalestaxRate(double rate) {
		if (salestax != null) {
			salestax.setRate(rate);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	public int getSalestaxIdDSFinvK() {
		if (salestax != null) {
			return salestax.getIdDSFinvK();
		} else {
			return 0;
		}
	}

	public void setSalestaxIdDSFinvK(int idDSFinvK) {
		if (salestax != null) {
			salestax.setIdDSFinvK(idDSFinvK);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	public String getSalestaxIdRate() {
		if (salestax != null) {
			return salestax.getIdRate();
		} else {
			return null;
		}
	}

	public void setSalestaxIdRate(String idRate) {
		if (salestax != null) {
			salestax.setIdRate(idRate);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	public String getSalestaxIdRateIn() {
		if (salestax != null) {
			return salestax.getIdRateIn();
		} else {
			return null;
		}
	}

	public void setSalestaxIdRateIn(String idRateIn) {
		if (salestax != null) {
			salestax.setIdRateIn(idRateIn);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	public String getSalestaxIdRateOut() {
		if (salestax != null) {
			return salestax.getIdRateOut();
		} else {
			return null;
		}
	}

	public void setSalestaxIdRateOut(String idRateOut) {
		if (salestax != null) {
			salestax.setIdRateOut(idRateOut);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	public String getSalestaxIdIn() {
		if (salestax != null) {
			return salestax.getIdIn();
		} else {
			return null;
		}
	}

	public void setSalestaxIdIn(String idIn) {
		if (salestax != null) {
			salestax.setIdIn(idIn);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	public String getSalestaxIdOut() {
		if (salestax != null) {
			return salestax.getIdOut();
		} else {
			return null;
		}
	}

	public void setSalestaxIdOut(String idOut) {
		if (salestax != null) {
			salestax.setIdOut(idOut);
		} else {
			log.debug("salestaxService is null!");
		}
	}

}
